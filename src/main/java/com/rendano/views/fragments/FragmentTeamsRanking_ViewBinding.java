/*
 * Connects FragmentTeamsRanking's bound fields to views in its inflated layout and routes clicks
 * from the three tab buttons to its onClick. The constructor finds each required view, casts it to
 * the field's type and keeps the button views so unbind can detach their listeners. unbind undoes
 * all of this and may run only once per binding.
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

public class FragmentTeamsRanking_ViewBinding implements Unbinder {
  private FragmentTeamsRanking target;

  /**
   * Each of these three fields holds one tab button found in the constructor, kept only so unbind
   * can remove its listener.
   */
  private View view2131296311;

  private View view2131296316;

  private View view2131296321;

  @UiThread
  public FragmentTeamsRanking_ViewBinding(final FragmentTeamsRanking target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so a layout
    // change that drops a button shows up at bind time.
    view = Utils.findRequiredView(source, R.id.btnODI, "field 'btnODI' and method 'onClick'");
    target.btnODI = Utils.castView(view, R.id.btnODI, "field 'btnODI'", MyButtonRegular.class);
    view2131296311 = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, which forwards
    // the view to the fragment's onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnT20, "field 'btnT20' and method 'onClick'");
    target.btnT20 = Utils.castView(view, R.id.btnT20, "field 'btnT20'", MyButtonRegular.class);
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTest, "field 'btnTest' and method 'onClick'");
    target.btnTest = Utils.castView(view, R.id.btnTest, "field 'btnTest'", MyButtonRegular.class);
    view2131296321 = view;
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
    FragmentTeamsRanking target = this.target;
    // target is nulled before anything else, so a second unbind throws instead of running on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnODI = null;
    target.btnT20 = null;
    target.btnTest = null;
    target.main = null;
    target.recyclerView = null;

    // Removing the listeners drops their references to the fragment, letting it be collected while
    // the buttons may still exist.
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
