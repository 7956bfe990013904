/*
 * Binds VidioListActivity's four views and wires the go_back click, and undoes both in unbind. The
 * go_back view is looked up once and serves both as the goBack field and as the click source. Any
 * missing id or wrong view type throws in the constructor; unbind clears the fields and the
 * listener and may run only once.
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

public class VidioListActivity_ViewBinding implements Unbinder {
  private VidioListActivity target;

  private View goBackView;

  @UiThread
  public VidioListActivity_ViewBinding(final VidioListActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports both uses in
    // its error.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'goBack' and method 'onViewClicked'");
    // Throws if the view found under go_back is not an ImageView.
    target.goBack = Utils.castView(view, R.id.go_back, "field 'goBack'", ImageView.class);
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.vidioListt = Utils.findRequiredViewAsType(source, R.id.vidio_listt, "field 'vidioListt'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VidioListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goBack = null;
    target.title = null;
    target.progressBar = null;
    target.vidioListt = null;

    // The anonymous listener holds target, so detaching it drops that last reference from the
    // view.
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
