/*
 * Binds RegisterActivity's phone, code and password fields and routes clicks on the register and
 * back views to onViewClicked; unbind clears the three fields, detaches both listeners and drops
 * the activity.
 */
package com.solvaza.lenovo.ft.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaza.lenovo.ft.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View registerView;

  private View goBackView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the id is missing from the layout or the view is not an
    // EditText.
    target.rPutYouPhone = Utils.findRequiredViewAsType(source, R.id.r_put_you_phone, "field 'rPutYouPhone'", EditText.class);
    target.putYouCode = Utils.findRequiredViewAsType(source, R.id.put_you_code, "field 'putYouCode'", EditText.class);
    target.rPutYouPw = Utils.findRequiredViewAsType(source, R.id.r_put_you_pw, "field 'rPutYouPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.go_register, "method 'onViewClicked'");
    registerView = view;
    // The debouncing listener drops a click that arrives before the previous one's frame is done,
    // which helps keep a quick double tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_goback, "method 'onViewClicked'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rPutYouPhone = null;
    target.putYouCode = null;
    target.rPutYouPw = null;

    registerView.setOnClickListener(null);
    registerView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
