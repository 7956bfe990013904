/*
 * Connects HardNewFragment's five view fields to views of one inflated layout, and later clears
 * them. The constructor looks up each id in source and assigns the view to target. unbind nulls
 * the same fields and forgets target, so each binding can be cleared only once.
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

/**
 * Fills HardNewFragment's five view fields from the inflated layout. findRequiredViewAsType fails
 * at once if an id is missing or has another type, so the layout has to contain all five.
 */
public class HardNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the binding as cleared.
   */
  private HardNewFragment target;

  @UiThread
  public HardNewFragment_ViewBinding(HardNewFragment target, View source) {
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
    HardNewFragment target = this.target;
    // target is checked before it is cleared, so only the first unbind does any work and later
    // calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, HardNewFragment sees null views, which is what its finishLoading tests for.
    target.listTitle = null;
    target.listBack = null;
    target.recycle = null;
    target.freshLayout = null;
    target.progressBar = null;
  }
}
