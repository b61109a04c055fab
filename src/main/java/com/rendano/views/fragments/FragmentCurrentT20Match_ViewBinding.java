/*
 * Binds FragmentCurrentT20Match's main and recyclerView fields to views in the inflated layout,
 * failing if either id is missing or has the wrong type. unbind nulls both fields and may be
 * called only once.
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

public class FragmentCurrentT20Match_ViewBinding implements Unbinder {
  private FragmentCurrentT20Match target;

  @UiThread
  public FragmentCurrentT20Match_ViewBinding(FragmentCurrentT20Match target, View source) {
    this.target = target;

    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCurrentT20Match target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main = null;
    target.recyclerView = null;
  }
}
