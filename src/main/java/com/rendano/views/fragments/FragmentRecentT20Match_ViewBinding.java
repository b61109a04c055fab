/*
 * Connects FragmentRecentT20Match to its layout. The constructor stores the LinearLayout with id
 * main and the RecyclerView with id rv in the fragment. unbind sets both fields to null and
 * forgets the fragment.
 */
package com.rendano.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendano.R;

public class FragmentRecentT20Match_ViewBinding implements Unbinder {
  private FragmentRecentT20Match target;

  @UiThread
  public FragmentRecentT20Match_ViewBinding(FragmentRecentT20Match target, View source) {
    this.target = target;

    // Throws if main is absent from source or is of another type, and in that case the rv lookup
    // is skipped.
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRecentT20Match target = this.target;
    // The target is nulled on the first call, so any second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main = null;
    target.recyclerView = null;
  }
}
