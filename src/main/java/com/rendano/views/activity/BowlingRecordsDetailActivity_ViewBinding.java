/*
 * Hooks BowlingRecordsDetailActivity's annotated fields to views found in its layout and sends
 * clicks on the three format buttons to its onClick. After the superclass constructor, each view
 * is found by id, cast and assigned to the activity, and the button views are also stored here for
 * later listener removal. unbind nulls those fields and listeners, throws on a repeat call, and
 * finishes with the superclass unbind.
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

public class BowlingRecordsDetailActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private BowlingRecordsDetailActivity target;

  private View btnODIView;

  private View btnT20View;

  private View btnTestView;

  @UiThread
  public BowlingRecordsDetailActivity_ViewBinding(BowlingRecordsDetailActivity target)
  {
    // With no explicit root, views are searched for in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BowlingRecordsDetailActivity_ViewBinding(final BowlingRecordsDetailActivity target,
      View source)
  {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the text identifies the field and method in
    // the error.
    view = Utils.findRequiredView(source, R.id.btnODI, "field 'btnODI' and method 'onClick'");
    target.btnODI = Utils.castView(view, R.id.btnODI, "field 'btnODI'", MyButtonRegular.class);
    btnODIView = view;
    // Clicks coming right after another are dropped, so a rapid double tap calls onClick once.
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
    BowlingRecordsDetailActivity target = this.target;
    // target is cleared before anything else, so calling unbind twice fails here instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnODI = null;
    target.btnT20 = null;
    target.btnTest = null;
    target.main = null;
    target.recyclerView = null;

    // Detaching the listeners means the buttons no longer reach the activity through these
    // callbacks.
    btnODIView.setOnClickListener(null);
    btnODIView = null;
    btnT20View.setOnClickListener(null);
    btnT20View = null;
    btnTestView.setOnClickListener(null);
    btnTestView = null;

    super.unbind();
  }
}
