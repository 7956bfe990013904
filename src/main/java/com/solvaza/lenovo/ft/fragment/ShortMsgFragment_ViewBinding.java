/*
 * Connects ShortMsgFragment's five view fields to views found in an inflated layout, and sets them
 * back to null on unbind.
 */
package com.solvaza.lenovo.ft.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaza.lenovo.ft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShortMsgFragment_ViewBinding implements Unbinder {
  private ShortMsgFragment target;

  /**
   * Looks each id up under source and casts it to the field's type; the quoted field name goes
   * into the exception thrown when a view is missing or has another type.
   */
  @UiThread
  public ShortMsgFragment_ViewBinding(ShortMsgFragment target, View source) {
    this.target = target;

    target.listTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'listTitle'", TextView.class);
    target.listBack = Utils.findRequiredViewAsType(source, R.id.list_back, "field 'listBack'", ImageView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.freshLayout, "field 'freshLayout'", SmartRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws instead of running twice; the
    // nulled fields are what the fragment's finishLoading checks to see that its view is gone.
    ShortMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listTitle = null;
    target.listBack = null;
    target.recycle = null;
    target.freshLayout = null;
    target.progressBar = null;
  }
}
