/*
 * Connects a NewsAdapter.NewsHolder to its row view. The constructor looks up the image, title and
 * time views by id and stores them in the holder's fields. unbind nulls those fields, so the
 * holder stops referring to the views.
 */
package com.solvaza.lenovo.ft.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaza.lenovo.ft.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewsAdapter$NewsHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsHolder target;

  @UiThread
  public NewsAdapter$NewsHolder_ViewBinding(NewsAdapter.NewsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another view type, so the row
    // layout must contain all three ids.
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", RoundedImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.NewsHolder target = this.target;
    // A second unbind finds the target already null and throws; it does not pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg = null;
    target.itemTitle = null;
    target.itemTime = null;
  }
}
