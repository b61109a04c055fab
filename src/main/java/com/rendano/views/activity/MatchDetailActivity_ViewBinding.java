/*
 * Looks up the 39 views of MatchDetailActivity by id under the given root view, checks each
 * against its field's type and stores it on the activity, then clears all of them in unbind. The
 * base binding runs first in the constructor and last in unbind, so its fields are set before
 * these and released after them. Every lookup is required: if an id is missing from the layout or
 * its view has another class, the library throws and names the field in its message. Construction
 * therefore has to follow setContentView, and unbind may run only once.
 */
package com.rendano.views.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.internal.Utils;

import com.rendano.R;
import com.rendano.others.custom_view.MyTextViewThin;

public class MatchDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private MatchDetailActivity target;

  @UiThread
  public MatchDetailActivity_ViewBinding(MatchDetailActivity target) {
    // Searches from the window's decor view, so setContentView must have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchDetailActivity_ViewBinding(MatchDetailActivity target, View source) {
    // The base class binds its own fields first; a failure there stops this constructor before any
    // field below is touched.
    super(target, source);

    this.target = target;

    // Lookups run in alphabetical order of field name and are independent of each other, so the
    // order only decides which missing id is reported first; fields before a failing lookup stay
    // assigned.
    target.imgExpendTeam1 = Utils.findRequiredViewAsType(source, R.id.imgExpendTeam1, "field 'imgExpendTeam1'", ImageView.class);
    target.imgExpendTeam12ndInning = Utils.findRequiredViewAsType(source, R.id.imgExpendTeam12ndInning, "field 'imgExpendTeam12ndInning'", ImageView.class);
    target.imgExpendTeam2 = Utils.findRequiredViewAsType(source, R.id.imgExpendTeam2, "field 'imgExpendTeam2'", ImageView.class);
    target.imgExpendTeam22ndInning = Utils.findRequiredViewAsType(source, R.id.imgExpendTeam22ndInning, "field 'imgExpendTeam22ndInning'", ImageView.class);
    // Ten LinearLayout fields in all, from here through main.
    target.llExpendTeam1 = Utils.findRequiredViewAsType(source, R.id.llExpendTeam1, "field 'llExpendTeam1'", LinearLayout.class);
    target.llExpendTeam2 = Utils.findRequiredViewAsType(source, R.id.llExpendTeam2, "field 'llExpendTeam2'", LinearLayout.class);
    target.llExpendTeam3 = Utils.findRequiredViewAsType(source, R.id.llExpendTeam3, "field 'llExpendTeam3'", LinearLayout.class);
    target.llExpendTeam4 = Utils.findRequiredViewAsType(source, R.id.llExpendTeam4, "field 'llExpendTeam4'", LinearLayout.class);
    target.llTeam1ScoreBoard = Utils.findRequiredViewAsType(source, R.id.llTeam1ScoreBoard, "field 'llTeam1ScoreBoard'", LinearLayout.class);
    target.llTeam1ScoreBoard2ndInning = Utils.findRequiredViewAsType(source, R.id.llTeam1ScoreBoard2ndInning, "field 'llTeam1ScoreBoard2ndInning'", LinearLayout.class);
    target.llTeam2ScoreBoard = Utils.findRequiredViewAsType(source, R.id.llTeam2ScoreBoard, "field 'llTeam2ScoreBoard'", LinearLayout.class);
    target.llTeam2ScoreBoard2ndInning = Utils.findRequiredViewAsType(source, R.id.llTeam2ScoreBoard2ndInning, "field 'llTeam2ScoreBoard2ndInning'", LinearLayout.class);
    target.llTestData = Utils.findRequiredViewAsType(source, R.id.llTestData, "field 'llTestData'", LinearLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    // Eight RecyclerView fields; this class sets no adapter or layout manager on them.
    target.rvBattingTeam1 = Utils.findRequiredViewAsType(source, R.id.rvBattingTeam1, "field 'rvBattingTeam1'", RecyclerView.class);
    target.rvBattingTeam12ndInning = Utils.findRequiredViewAsType(source, R.id.rvBattingTeam12ndInning, "field 'rvBattingTeam12ndInning'", RecyclerView.class);
    target.rvBattingTeam2 = Utils.findRequiredViewAsType(source, R.id.rvBattingTeam2, "field 'rvBattingTeam2'", RecyclerView.class);
    target.rvBattingTeam22ndInning = Utils.findRequiredViewAsType(source, R.id.rvBattingTeam22ndInning, "field 'rvBattingTeam22ndInning'", RecyclerView.class);
    target.rvBowlingTeam1 = Utils.findRequiredViewAsType(source, R.id.rvBowlingTeam1, "field 'rvBowlingTeam1'", RecyclerView.class);
    target.rvBowlingTeam12ndInning = Utils.findRequiredViewAsType(source, R.id.rvBowlingTeam12ndInning, "field 'rvBowlingTeam12ndInning'", RecyclerView.class);
    target.rvBowlingTeam2 = Utils.findRequiredViewAsType(source, R.id.rvBowlingTeam2, "field 'rvBowlingTeam2'", RecyclerView.class);
    target.rvBowlingTeam22ndInning = Utils.findRequiredViewAsType(source, R.id.rvBowlingTeam22ndInning, "field 'rvBowlingTeam22ndInning'", RecyclerView.class);
    // Four ScrollView fields, then the single SwipeRefreshLayout.
    target.scrollViewTeam1 = Utils.findRequiredViewAsType(source, R.id.scrollViewTeam1, "field 'scrollViewTeam1'", ScrollView.class);
    target.scrollViewTeam12ndInning = Utils.findRequiredViewAsType(source, R.id.scrollViewTeam12ndInning, "field 'scrollViewTeam12ndInning'", ScrollView.class);
    target.scrollViewTeam2 = Utils.findRequiredViewAsType(source, R.id.scrollViewTeam2, "field 'scrollViewTeam2'", ScrollView.class);
    target.scrollViewTeam22ndInning = Utils.findRequiredViewAsType(source, R.id.scrollViewTeam22ndInning, "field 'scrollViewTeam22ndInning'", ScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Twelve fields typed as the custom MyTextViewThin; the layout must declare that class or a
    // subclass at these ids, or the type check fails.
    target.txtFallOfWicketTeam1 = Utils.findRequiredViewAsType(source, R.id.txtFallOfWicketTeam1, "field 'txtFallOfWicketTeam1'", MyTextViewThin.class);
    target.txtFallOfWicketTeam12ndInning = Utils.findRequiredViewAsType(source, R.id.txtFallOfWicketTeam12ndInning, "field 'txtFallOfWicketTeam12ndInning'", MyTextViewThin.class);
    target.txtFallOfWicketTeam2 = Utils.findRequiredViewAsType(source, R.id.txtFallOfWicketTeam2, "field 'txtFallOfWicketTeam2'", MyTextViewThin.class);
    target.txtFallOfWicketTeam22ndInning = Utils.findRequiredViewAsType(source, R.id.txtFallOfWicketTeam22ndInning, "field 'txtFallOfWicketTeam22ndInning'", MyTextViewThin.class);
    target.txtTeam1 = Utils.findRequiredViewAsType(source, R.id.txtTeam1, "field 'txtTeam1'", MyTextViewThin.class);
    target.txtTeam12ndInning = Utils.findRequiredViewAsType(source, R.id.txtTeam12ndInning, "field 'txtTeam12ndInning'", MyTextViewThin.class);
    target.txtTeam1Score = Utils.findRequiredViewAsType(source, R.id.txtTeam1Score, "field 'txtTeam1Score'", MyTextViewThin.class);
    target.txtTeam1Score2ndInning = Utils.findRequiredViewAsType(source, R.id.txtTeam1Score2ndInning, "field 'txtTeam1Score2ndInning'", MyTextViewThin.class);
    target.txtTeam2 = Utils.findRequiredViewAsType(source, R.id.txtTeam2, "field 'txtTeam2'", MyTextViewThin.class);
    target.txtTeam22ndInning = Utils.findRequiredViewAsType(source, R.id.txtTeam22ndInning, "field 'txtTeam22ndInning'", MyTextViewThin.class);
    target.txtTeam2Score = Utils.findRequiredViewAsType(source, R.id.txtTeam2Score, "field 'txtTeam2Score'", MyTextViewThin.class);
    target.txtTeam2Score2ndInning = Utils.findRequiredViewAsType(source, R.id.txtTeam2Score2ndInning, "field 'txtTeam2Score2ndInning'", MyTextViewThin.class);
  }

  @Override
  public void unbind() {
    MatchDetailActivity target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind throw
    // IllegalStateException rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the activity stops referencing its views; a
    // field added above needs a matching line here.
    target.imgExpendTeam1 = null;
    target.imgExpendTeam12ndInning = null;
    target.imgExpendTeam2 = null;
    target.imgExpendTeam22ndInning = null;
    target.llExpendTeam1 = null;
    target.llExpendTeam2 = null;
    target.llExpendTeam3 = null;
    target.llExpendTeam4 = null;
    target.llTeam1ScoreBoard = null;
    target.llTeam1ScoreBoard2ndInning = null;
    target.llTeam2ScoreBoard = null;
    target.llTeam2ScoreBoard2ndInning = null;
    target.llTestData = null;
    target.main = null;
    target.rvBattingTeam1 = null;
    target.rvBattingTeam12ndInning = null;
    target.rvBattingTeam2 = null;
    target.rvBattingTeam22ndInning = null;
    target.rvBowlingTeam1 = null;
    target.rvBowlingTeam12ndInning = null;
    target.rvBowlingTeam2 = null;
    target.rvBowlingTeam22ndInning = null;
    target.scrollViewTeam1 = null;
    target.scrollViewTeam12ndInning = null;
    target.scrollViewTeam2 = null;
    target.scrollViewTeam22ndInning = null;
    target.swipeRefreshLayout = null;
    target.txtFallOfWicketTeam1 = null;
    target.txtFallOfWicketTeam12ndInning = null;
    target.txtFallOfWicketTeam2 = null;
    target.txtFallOfWicketTeam22ndInning = null;
    target.txtTeam1 = null;
    target.txtTeam12ndInning = null;
    target.txtTeam1Score = null;
    target.txtTeam1Score2ndInning = null;
    target.txtTeam2 = null;
    target.txtTeam22ndInning = null;
    target.txtTeam2Score = null;
    target.txtTeam2Score2ndInning = null;

    // The base class is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
