/*
 * Connects LoginActivity to its layout. The constructor looks up the phone and password fields and
 * wires the login, register and back views to the activity's single onViewClicked, which tells
 * them apart by the clicked view; unbind undoes all of it. The three clickable views are kept in
 * fields only so unbind can detach their listeners. The binding holds the activity until unbind,
 * and unbind may run once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginView;

  private View registerView;

  private View goBackView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout has no such id or the view is not an EditText,
    // so a layout change fails here at once rather than later with a null field.
    target.lPutYouPhone = Utils.findRequiredViewAsType(source, R.id.l_put_you_phone, "field 'lPutYouPhone'", EditText.class);
    target.putYouPw = Utils.findRequiredViewAsType(source, R.id.put_you_pw, "field 'putYouPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.go_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_account, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_goback, "method 'onViewClicked'");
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lPutYouPhone = null;
    target.putYouPw = null;

    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
