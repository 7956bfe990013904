/*
 * Fills the three row views of BaseAdapter.baseHolder from the inflated item view and clears them
 * again in unbind. Each lookup throws if its id is missing from the row layout or has another view
 * type. A second unbind throws, since target is already null by then.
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

public class BaseAdapter$baseHolder_ViewBinding implements Unbinder {
  private BaseAdapter.baseHolder target;

  @UiThread
  public BaseAdapter$baseHolder_ViewBinding(BaseAdapter.baseHolder target, View source) {
    this.target = target;

    // All three ids must exist in item_home, the layout BaseAdapter inflates for every row.
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", RoundedImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAdapter.baseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg = null;
    target.itemTitle = null;
    target.itemTime = null;
  }
}
