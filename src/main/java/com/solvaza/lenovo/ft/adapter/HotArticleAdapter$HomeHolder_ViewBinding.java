/*
 * Fills HomeHolder's image, title and time views from its row view and clears them in unbind. A
 * missing id or a wrong view type throws during construction, and a second unbind throws because
 * target is already null.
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

public class HotArticleAdapter$HomeHolder_ViewBinding implements Unbinder {
  private HotArticleAdapter.HomeHolder target;

  @UiThread
  public HotArticleAdapter$HomeHolder_ViewBinding(HotArticleAdapter.HomeHolder target, View source) {
    this.target = target;

    // Same three ids as BaseAdapter's holder, since both adapters inflate item_home.
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", RoundedImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotArticleAdapter.HomeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg = null;
    target.itemTitle = null;
    target.itemTime = null;
  }
}
