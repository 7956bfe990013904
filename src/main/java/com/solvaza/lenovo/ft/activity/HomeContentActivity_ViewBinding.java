/*
 * Connects HomeContentActivity to its layout. It binds test_tv, title, progressBar and goBack, and
 * sends go_back clicks to onViewClicked. unbind clears the fields and the listener and may be
 * called only once.
 */
package com.solvaza.lenovo.ft.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaza.lenovo.ft.R;

public class HomeContentActivity_ViewBinding implements Unbinder {
  private HomeContentActivity target;

  /**
   * go_back is kept so unbind can remove its listener.
   */
  private View goBackView;

  @UiThread
  public HomeContentActivity_ViewBinding(final HomeContentActivity target, View source) {
    this.target = target;

    View view;
    target.test_tv = Utils.findRequiredViewAsType(source, R.id.test_tv, "field 'test_tv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'goBack' and method 'onViewClicked'");
    target.goBack = Utils.castView(view, R.id.go_back, "field 'goBack'", ImageView.class);
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onViewClicked takes no View here, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeContentActivity target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.test_tv = null;
    target.title = null;
    target.progressBar = null;
    target.goBack = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
