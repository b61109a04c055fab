/*
 * Finds the three view fields of LiveLineMatchActivity by id under a root view and stores them on
 * the activity, after the base binding has set its own; unbind clears them again before releasing
 * the base.
 */
package com.rendano.views.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.rendano.R;

public class LiveLineMatchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveLineMatchActivity target;

  @UiThread
  public LiveLineMatchActivity_ViewBinding(LiveLineMatchActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveLineMatchActivity_ViewBinding(LiveLineMatchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveLineMatchActivity target = this.target;
    // Nulling target before the fields makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main = null;
    target.rv = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
