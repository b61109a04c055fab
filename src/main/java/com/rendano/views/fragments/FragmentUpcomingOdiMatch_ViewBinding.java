/*
 * Binds FragmentUpcomingOdiMatch's main layout and RecyclerView from the inflated view. unbind
 * clears both fields and may run only once.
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

public class FragmentUpcomingOdiMatch_ViewBinding implements Unbinder {
  private FragmentUpcomingOdiMatch target;

  @UiThread
  public FragmentUpcomingOdiMatch_ViewBinding(FragmentUpcomingOdiMatch target, View source) {
    this.target = target;

    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentUpcomingOdiMatch target = this.target;
    // Nulling target first makes any repeated unbind throw instead of acting on a released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main = null;
    target.recyclerView = null;
  }
}
