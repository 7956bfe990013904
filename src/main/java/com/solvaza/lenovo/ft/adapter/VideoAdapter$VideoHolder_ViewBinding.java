/*
 * Connects a VideoAdapter.VideoHolder to its row. The picture and title views are found by id and
 * stored in the holder, and clicks on the play view are routed to the holder's onViewClicked
 * through a debouncing listener. unbind clears the two fields and removes the play view's
 * listener.
 */
package com.solvaza.lenovo.ft.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaza.lenovo.ft.R;

public class VideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  private VideoAdapter.VideoHolder target;

  private View playView;

  @UiThread
  public VideoAdapter$VideoHolder_ViewBinding(final VideoAdapter.VideoHolder target, View source) {
    this.target = target;

    View view;
    target.vidioPic = Utils.findRequiredViewAsType(source, R.id.vidio_pic, "field 'vidioPic'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vidio_play, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener; without it the play view would keep calling
    // into the released holder.
    playView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable is posted to the main
    // thread, so a quick double tap starts the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAdapter.VideoHolder target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vidioPic = null;
    target.title = null;

    playView.setOnClickListener(null);
    playView = null;
  }
}
