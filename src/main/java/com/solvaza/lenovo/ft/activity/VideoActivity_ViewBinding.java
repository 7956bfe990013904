/*
 * Connects VideoActivity's views to its fields and wires the back button, then undoes both in
 * unbind. The constructor looks up each id in source and throws if one is missing or has another
 * view type. unbind clears the fields and the click listener and may run only once.
 */
package com.solvaza.lenovo.ft.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.solvaza.lenovo.ft.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View videoBackView;

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.jiaozi = Utils.findRequiredViewAsType(source, R.id.jiaozi, "field 'jiaozi'", JZVideoPlayerStandard.class);
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.video_tv, "field 'mtitle'", TextView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", RelativeLayout.class);
    // The back view is kept in a field only so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.video_back, "method 'onViewClicked'");
    videoBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, then
    // calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jiaozi = null;
    target.mtitle = null;
    target.videoTitle = null;

    videoBackView.setOnClickListener(null);
    videoBackView = null;
  }
}
