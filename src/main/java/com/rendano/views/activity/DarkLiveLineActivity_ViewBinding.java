/*
 * Binds DarkLiveLineActivity's recyclerView from its layout after the superclass binding, and
 * nulls it again on unbind, which throws if the bindings were already cleared.
 */
package com.rendano.views.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.rendano.R;

public class DarkLiveLineActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private DarkLiveLineActivity target;

  @UiThread
  public DarkLiveLineActivity_ViewBinding(DarkLiveLineActivity target)
  {
    // With no root view given, the lookup uses the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DarkLiveLineActivity_ViewBinding(DarkLiveLineActivity target, View source)
  {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with id rv or it is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind()
  {
    DarkLiveLineActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
