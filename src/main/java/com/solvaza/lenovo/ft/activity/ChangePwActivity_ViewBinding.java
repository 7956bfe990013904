/*
 * Connects ChangePwActivity to its layout. The constructor looks up the three EditText fields and
 * sends l_goback and go_login clicks to onViewClicked, and unbind undoes every one of those steps.
 * ButterKnife.bind in the activity's onCreate is what creates this object.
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

public class ChangePwActivity_ViewBinding implements Unbinder {
  private ChangePwActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View goBackView;

  private View loginView;

  @UiThread
  public ChangePwActivity_ViewBinding(final ChangePwActivity target, View source) {
    this.target = target;

    View view;
    target.lPutYouPhone = Utils.findRequiredViewAsType(source, R.id.l_put_you_phone, "field 'lPutYouPhone'", EditText.class);
    target.putYoutOldPw = Utils.findRequiredViewAsType(source, R.id.put_yout_old_pw, "field 'putYoutOldPw'", EditText.class);
    target.putYouNewPw = Utils.findRequiredViewAsType(source, R.id.put_you_new_pw, "field 'putYouNewPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.l_goback, "method 'onViewClicked'");
    goBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one is
    // handled, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_login, "method 'onViewClicked'");
    loginView = view;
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
    ChangePwActivity target = this.target;
    // unbind works only once: target is nulled right after this check, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.lPutYouPhone = null;
    target.putYoutOldPw = null;
    target.putYouNewPw = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
