/*
 * Connects a FragmentAllRounderRanking to its inflated layout. The constructor finds the three tab
 * buttons, the container main and the list rv, stores them into the fragment's fields and routes
 * each button click to onClick. unbind reverses this exactly once, nulling the five fields and
 * removing the three button listeners; a second call throws IllegalStateException.
 */
package com.rendano.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendano.R;
import com.rendano.others.custom_view.MyButtonRegular;

public class FragmentAllRounderRanking_ViewBinding implements Unbinder {
  private FragmentAllRounderRanking target;

  /**
   * The button views are kept here so unbind can detach their listeners after the fragment's
   * fields are cleared; main and rv get no listener, so they are not kept.
   */
  private View btnODIView;
  private View btnT20View;
  private View btnTestView;

  @UiThread
  public FragmentAllRounderRanking_ViewBinding(FragmentAllRounderRanking target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, so a layout without one of
    // these ids fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.btnODI, "field 'btnODI' and method 'onClick'");
    target.btnODI = Utils.castView(view, R.id.btnODI, "field 'btnODI'", MyButtonRegular.class);
    btnODIView = view;
    // The debouncing listener folds rapid repeat taps into a single onClick call, so a double tap
    // refilters once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnT20, "field 'btnT20' and method 'onClick'");
    target.btnT20 = Utils.castView(view, R.id.btnT20, "field 'btnT20'", MyButtonRegular.class);
    btnT20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTest, "field 'btnTest' and method 'onClick'");
    target.btnTest = Utils.castView(view, R.id.btnTest, "field 'btnTest'", MyButtonRegular.class);
    btnTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAllRounderRanking target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeat call fails the check above before it touches any view.
    this.target = null;

    target.btnODI = null;
    target.btnT20 = null;
    target.btnTest = null;
    target.main = null;
    target.recyclerView = null;

    btnODIView.setOnClickListener(null);
    btnODIView = null;
    btnT20View.setOnClickListener(null);
    btnT20View = null;
    btnTestView.setOnClickListener(null);
    btnTestView = null;
  }
}
