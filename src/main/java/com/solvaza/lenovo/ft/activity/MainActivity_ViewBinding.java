/*
 * Binds MainActivity's three tab TextViews and sends a click on any of them to onViewClicked,
 * which picks the tab by view id. Each tab's view is looked up once and used both as the field and
 * as the click source. unbind clears the fields and listeners and may run only once.
 */
package com.solvaza.lenovo.ft.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaza.lenovo.ft.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tabHomeView;

  private View tabIndustryView;

  private View tabMineView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'onViewClicked'");
    // castView throws if the view with this id is not a TextView, naming the field in its message.
    target.tabHome = Utils.castView(view, R.id.tab_home, "field 'tabHome'", TextView.class);
    // Kept so unbind can remove this listener without looking the view up again.
    tabHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_industry, "field 'tabIndustry' and method 'onViewClicked'");
    target.tabIndustry = Utils.castView(view, R.id.tab_industry, "field 'tabIndustry'", TextView.class);
    tabIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine, "field 'tabMine' and method 'onViewClicked'");
    target.tabMine = Utils.castView(view, R.id.tab_mine, "field 'tabMine'", TextView.class);
    tabMineView = view;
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
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding allows one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHome = null;
    target.tabIndustry = null;
    target.tabMine = null;

    tabHomeView.setOnClickListener(null);
    tabHomeView = null;
    tabIndustryView.setOnClickListener(null);
    tabIndustryView = null;
    tabMineView.setOnClickListener(null);
    tabMineView = null;
  }
}
