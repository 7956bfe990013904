/*
 * Binds Fragment_Mine to its inflated view. title and mineNick become fields, and clicks on the
 * nickname, change password, feedback, intro and version views all go to onViewClicked, which
 * tells them apart by id. unbind drops the fragment, nulls both fields and detaches all five
 * listeners; the fragment calls it from onDestroyView.
 */
package com.solvaza.lenovo.ft.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaza.lenovo.ft.R;

public class Fragment_Mine_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private Fragment_Mine target;

  private View mineNickView;

  private View changePwView;

  private View feedbackView;

  private View introView;

  private View versionView;

  @UiThread
  public Fragment_Mine_ViewBinding(final Fragment_Mine target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // mine_nick is both a field and a click source, so it is found once and cast, unlike the four
    // click-only views after it.
    view = Utils.findRequiredView(source, R.id.mine_nick, "field 'mineNick' and method 'onViewClicked'");
    target.mineNick = Utils.castView(view, R.id.mine_nick, "field 'mineNick'", TextView.class);
    mineNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view needs no field: only its listener's view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.change_pw, "method 'onViewClicked'");
    changePwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.intro, "method 'onViewClicked'");
    introView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.version, "method 'onViewClicked'");
    versionView = view;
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
    Fragment_Mine target = this.target;
    // Unbinding twice for one bind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mineNick = null;

    // Removing the listeners means the views no longer reach this binding's target through them.
    mineNickView.setOnClickListener(null);
    mineNickView = null;
    changePwView.setOnClickListener(null);
    changePwView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    introView.setOnClickListener(null);
    introView = null;
    versionView.setOnClickListener(null);
    versionView = null;
  }
}
