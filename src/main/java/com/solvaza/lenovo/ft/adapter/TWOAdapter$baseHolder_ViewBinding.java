/*
 * Connects a TWOAdapter.baseHolder to its row by finding the title and time text views by id and
 * storing them in the holder. unbind clears both fields and may run only once.
 */
package com.solvaza.lenovo.ft.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaza.lenovo.ft.R;

public class TWOAdapter$baseHolder_ViewBinding implements Unbinder {
  private TWOAdapter.baseHolder target;

  @UiThread
  public TWOAdapter$baseHolder_ViewBinding(TWOAdapter.baseHolder target, View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    // The layout must provide both ids with TextView types, or construction throws.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TWOAdapter.baseHolder target = this.target;
    // Unbinding an already cleared binding throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.time = null;
  }
}
