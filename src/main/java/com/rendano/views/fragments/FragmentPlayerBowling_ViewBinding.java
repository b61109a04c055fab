/*
 * Connects FragmentPlayerBowling to its layout. The constructor stores the RecyclerView with id rv
 * in the fragment, and unbind clears that field and drops this object's reference to the fragment.
 */
package com.rendano.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendano.R;

public class FragmentPlayerBowling_ViewBinding implements Unbinder {
  private FragmentPlayerBowling target;

  @UiThread
  public FragmentPlayerBowling_ViewBinding(FragmentPlayerBowling target, View source) {
    this.target = target;

    // Throws if the view with id rv is missing from source or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPlayerBowling target = this.target;
    // The target is nulled on the first call, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
