/*
 * Connects FragmentPlayerInfo to its layout. The constructor looks up the image view and six text
 * views by id and stores each one in the matching fragment field. unbind sets every one of those
 * fields to null and drops the reference to the fragment. Lookups run in the order written, so the
 * first missing or wrongly typed view throws and later fields stay unset.
 */
package com.rendano.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendano.R;
import com.rendano.others.custom_view.MyTextViewThin;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentPlayerInfo_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until the first unbind call, and serves as the marker
   * that tells whether bindings are still live.
   */
  private FragmentPlayerInfo target;

  /**
   * Must run on the UI thread. source is the fragment's inflated root view.
   */
  @UiThread
  public FragmentPlayerInfo_ViewBinding(FragmentPlayerInfo target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or if the view found is not the requested
    // class; the field-name text appears in that error.
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", CircleImageView.class);
    target.txtBattingStyle = Utils.findRequiredViewAsType(source, R.id.txtBattingStyle, "field 'txtBattingStyle'", MyTextViewThin.class);
    target.txtBirthPlace = Utils.findRequiredViewAsType(source, R.id.txtBirthPlace, "field 'txtBirthPlace'", MyTextViewThin.class);
    target.txtBorn = Utils.findRequiredViewAsType(source, R.id.txtBorn, "field 'txtBorn'", MyTextViewThin.class);
    target.txtBowlingStyle = Utils.findRequiredViewAsType(source, R.id.txtBowlingStyle, "field 'txtBowlingStyle'", MyTextViewThin.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", MyTextViewThin.class);
    target.txtRole = Utils.findRequiredViewAsType(source, R.id.txtRole, "field 'txtRole'", MyTextViewThin.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPlayerInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so any later call fails at the check
    // above instead of clearing twice.
    this.target = null;

    target.imgPlayer = null;
    target.txtBattingStyle = null;
    target.txtBirthPlace = null;
    target.txtBorn = null;
    target.txtBowlingStyle = null;
    target.txtName = null;
    target.txtRole = null;
  }
}
