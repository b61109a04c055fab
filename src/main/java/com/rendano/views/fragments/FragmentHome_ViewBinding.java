/*
 * Connects FragmentHome's annotated fields and click method to the inflated layout. The
 * constructor looks up each required view in source, casts it and assigns it to the target's
 * field. For six tiles it also keeps the view and attaches a debouncing listener that forwards to
 * onViewClicked. unbind reverses all of this once, nulling the fields and removing the listeners;
 * a second call throws IllegalStateException.
 */
package com.rendano.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendano.R;
import com.rd.PageIndicatorView;

public class FragmentHome_ViewBinding implements Unbinder {
  private FragmentHome target;

  /**
   * Each of these six fields keeps one clickable tile, so unbind can still clear its listener
   * after the target's fields are nulled.
   */
  private View view2131296451;

  private View view2131296457;

  private View view2131296462;

  private View view2131296463;

  private View view2131296479;

  private View view2131296480;

  /**
   * findRequiredView fails with the given description when an id is absent from source, so every
   * view named here must exist in the inflated layout.
   */
  @UiThread
  public FragmentHome_ViewBinding(final FragmentHome target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llCurrentMatch, "field 'llCurrentMatch' and method 'onViewClicked'");
    target.llCurrentMatch = Utils.castView(view, R.id.llCurrentMatch, "field 'llCurrentMatch'", LinearLayout.class);
    view2131296451 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not kept for
    // unbind.
    target.llFeaturedVideo = Utils.findRequiredViewAsType(source, R.id.llFeaturedVideo, "field 'llFeaturedVideo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llLiveLine, "field 'llLiveLine' and method 'onViewClicked'");
    target.llLiveLine = Utils.castView(view, R.id.llLiveLine, "field 'llLiveLine'", LinearLayout.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPolls, "field 'llPolls' and method 'onViewClicked'");
    target.llPolls = Utils.castView(view, R.id.llPolls, "field 'llPolls'", LinearLayout.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRecentMatch, "field 'llRecentMatch' and method 'onViewClicked'");
    target.llRecentMatch = Utils.castView(view, R.id.llRecentMatch, "field 'llRecentMatch'", LinearLayout.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUpcomingMatche, "field 'llUpcomingMatche' and method 'onViewClicked'");
    target.llUpcomingMatche = Utils.castView(view, R.id.llUpcomingMatche, "field 'llUpcomingMatche'", LinearLayout.class);
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUpcomingMatcheRate, "field 'llUpcomingMatcheRate' and method 'onViewClicked'");
    target.llUpcomingMatcheRate = Utils.castView(view, R.id.llUpcomingMatcheRate, "field 'llUpcomingMatcheRate'", LinearLayout.class);
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtNewsTitle = Utils.findRequiredViewAsType(source, R.id.txtNewsTitle, "field 'txtNewsTitle'", TextView.class);
    target.viewPagerVideo = Utils.findRequiredViewAsType(source, R.id.viewPagerVideo, "field 'viewPagerVideo'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHome target = this.target;
    // Clearing target before anything else makes unbind one-shot and turns a repeated call into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCurrentMatch = null;
    target.llFeaturedVideo = null;
    target.llLiveLine = null;
    target.llPolls = null;
    target.llRecentMatch = null;
    target.llUpcomingMatche = null;
    target.llUpcomingMatcheRate = null;
    target.pageIndicatorView = null;
    target.swipeRefreshLayout = null;
    target.txtNewsTitle = null;
    target.viewPagerVideo = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listeners that call onViewClicked.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
  }
}
