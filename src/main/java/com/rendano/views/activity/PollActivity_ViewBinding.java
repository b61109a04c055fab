/*
 * ButterKnife view binding for the poll screen. The constructors look up six required views by id
 * under the source view and store them in the activity's fields; a missing view or one of the
 * wrong type fails the binding. The one-argument form binds against the window's decor view.
 * unbind nulls those fields and then lets the base class clear its own, and it can run only once
 * per binding.
 */
package com.rendano.views.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.rendano.R;
import com.rendano.others.custom_view.MyTextViewRegular;

/**
 * Binds the poll's question, options, chart and submit button for PollActivity. The base class
 * binds the shared views.
 */
public class PollActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PollActivity target;

  @UiThread
  public PollActivity_ViewBinding(PollActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PollActivity_ViewBinding(PollActivity target, View source) {
    // The base binding runs first, so the shared views are set before the poll-specific ones.
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ListView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'pieChart'", PieChart.class);
    target.txtNoChart = Utils.findRequiredViewAsType(source, R.id.txtNoChart, "field 'txtNoChart'", TextView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txtQuestion, "field 'txtQuestion'", MyTextViewRegular.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", ImageView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PollActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.pieChart = null;
    target.txtNoChart = null;
    target.txtQuestion = null;
    target.btnSubmit = null;
    target.main = null;

    super.unbind();
  }
}
