/*
 * Connects a FragmentAboutUs to its inflated layout. The constructor looks up the two cards and
 * the version text by id, stores them into the fragment's fields and routes both card clicks to
 * onViewClicked. unbind undoes this exactly once, nulling the fragment's fields and detaching the
 * listeners; a second call throws IllegalStateException.
 */
package com.rendano.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendano.R;

public class FragmentAboutUs_ViewBinding implements Unbinder {
  private FragmentAboutUs target;

  /**
   * The card views are kept here, apart from the fragment's fields, so unbind can still detach
   * their listeners after it has cleared the fragment.
   */
  private View cvAboutUsView;
  private View cvCoptyRightView;

  @UiThread
  public FragmentAboutUs_ViewBinding(FragmentAboutUs target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout, so a missing card fails at
    // bind time rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.cvAboutUs, "field 'cvAboutUs' and method 'onViewClicked'");
    target.cvAboutUs = Utils.castView(view, R.id.cvAboutUs, "field 'cvAboutUs'", CardView.class);
    cvAboutUsView = view;
    // The debouncing listener folds rapid repeat taps into a single onViewClicked call, so a
    // double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvCoptyRight, "field 'cvCoptyRight' and method 'onViewClicked'");
    target.cvCoptyRight = Utils.castView(view, R.id.cvCoptyRight, "field 'cvCoptyRight'", CardView.class);
    cvCoptyRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txtVersion, "field 'txtVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAboutUs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above before it touches a view.
    this.target = null;

    target.cvAboutUs = null;
    target.cvCoptyRight = null;
    target.txtVersion = null;

    cvAboutUsView.setOnClickListener(null);
    cvAboutUsView = null;
    cvCoptyRightView.setOnClickListener(null);
    cvCoptyRightView = null;
  }
}
