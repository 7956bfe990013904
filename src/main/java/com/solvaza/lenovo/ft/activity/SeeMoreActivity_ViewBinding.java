/*
 * Binds SeeMoreActivity's title, back arrow, list, refresh layout and progress bar, and sends a
 * click on the back arrow to the no-argument onViewClicked. unbind clears all five fields and the
 * back listener and may run only once.
 */
package com.solvaza.lenovo.ft.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaza.lenovo.ft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeeMoreActivity_ViewBinding implements Unbinder {
  private SeeMoreActivity target;

  private View listBackView;

  @UiThread
  public SeeMoreActivity_ViewBinding(final SeeMoreActivity target, View source) {
    this.target = target;

    View view;
    target.listTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'listTitle'", TextView.class);
    // The back arrow is found once and serves both as the listBack field and as the click source.
    view = Utils.findRequiredView(source, R.id.list_back, "field 'listBack' and method 'onViewClicked'");
    target.listBack = Utils.castView(view, R.id.list_back, "field 'listBack'", ImageView.class);
    listBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the no-argument onViewClicked, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // Views are found from the source given at bind time; a missing id or a wrong class throws
    // here, before onCreate goes on to use freshLayout.
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.freshLayout, "field 'freshLayout'", SmartRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listTitle = null;
    target.listBack = null;
    target.recycle = null;
    target.freshLayout = null;
    target.progressBar = null;

    listBackView.setOnClickListener(null);
    listBackView = null;
  }
}
