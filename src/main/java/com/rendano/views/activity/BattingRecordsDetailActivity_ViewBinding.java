/*
 * Connects BattingRecordsDetailActivity's annotated fields to views in its layout and routes
 * clicks on the three tab buttons to its onClick. The superclass constructor runs first. Then each
 * required view is looked up by id, cast and stored in the activity, and each button's View is
 * also kept here so unbind can detach its listener. unbind nulls every field it set, throws if
 * called a second time, and then lets the superclass release its bindings.
 */
package com.rendano.views.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendano.R;
import com.rendano.others.custom_view.MyButtonRegular;

public class BattingRecordsDetailActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private BattingRecordsDetailActivity target;

  private View btnODIView;

  private View btnT20View;

  private View btnTestView;

  @UiThread
  public BattingRecordsDetailActivity_ViewBinding(BattingRecordsDetailActivity target)
  {
    // When only the activity is given, lookups search its window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BattingRecordsDetailActivity_ViewBinding(final BattingRecordsDetailActivity target,
      View source)
  {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btnODI, "field 'btnODI' and method 'onClick'");
    target.btnODI = Utils.castView(view, R.id.btnODI, "field 'btnODI'", MyButtonRegular.class);
    btnODIView = view;
    // The debouncing listener ignores a click that follows another almost at once, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnT20, "field 'btnT20' and method 'onClick'");
    target.btnT20 = Utils.castView(view, R.id.btnT20, "field 'btnT20'", MyButtonRegular.class);
    btnT20View = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTest, "field 'btnTest' and method 'onClick'");
    target.btnTest = Utils.castView(view, R.id.btnTest, "field 'btnTest'", MyButtonRegular.class);
    btnTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind()
  {
    BattingRecordsDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnODI = null;
    target.btnT20 = null;
    target.btnTest = null;
    target.main = null;
    target.recyclerView = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity through
    // the click callbacks.
    btnODIView.setOnClickListener(null);
    btnODIView = null;
    btnT20View.setOnClickListener(null);
    btnT20View = null;
    btnTestView.setOnClickListener(null);
    btnTestView = null;

    super.unbind();
  }
}
