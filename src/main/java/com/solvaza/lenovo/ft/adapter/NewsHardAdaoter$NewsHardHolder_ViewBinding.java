/*
 * Connects a NewsHardAdaoter.NewsHardHolder to its row view. The image, title and time views are
 * found by id and stored in the holder; unbind drops them again. Each instance serves one holder
 * and allows exactly one unbind.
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

public class NewsHardAdaoter$NewsHardHolder_ViewBinding implements Unbinder {
  private NewsHardAdaoter.NewsHardHolder target;

  @UiThread
  public NewsHardAdaoter$NewsHardHolder_ViewBinding(NewsHardAdaoter.NewsHardHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw while the holder is being built,
    // before anything is bound.
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", RoundedImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsHardAdaoter.NewsHardHolder target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg = null;
    target.itemTitle = null;
    target.itemTime = null;
  }
}
