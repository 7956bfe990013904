/*
 * Connects a Fragment_Home to its inflated layout. The constructor looks up five required views by
 * id and stores them in the fragment's fields. It also puts debouncing click listeners on seven
 * views, and all of them forward to onViewClicked. unbind undoes both steps, and because it clears
 * target on the first call, a second call throws IllegalStateException.
 */
package com.solvaza.lenovo.ft.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaza.lenovo.ft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Fragment_Home_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind uses this to detect a repeated call.
   */
  private Fragment_Home target;

  /**
   * References to the clickable views are kept only so that unbind can detach their listeners.
   */
  private View hardNewsView;

  private View hotArticleView;

  private View dynamicView;

  private View observeView;

  private View informationView;

  private View marketMsgView;

  private View bigViewView;

  @UiThread
  public Fragment_Home_ViewBinding(final Fragment_Home target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type; the quoted field name goes into that exception's message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.homeList = Utils.findRequiredViewAsType(source, R.id.home_list, "field 'homeList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.freshLayout, "field 'freshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.hard_news, "method 'onViewClicked'");
    hardNewsView = view;
    // The debouncing listener ignores clicks in quick succession, so a fast double tap opens a
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_article, "method 'onViewClicked'");
    hotArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamic, "method 'onViewClicked'");
    dynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.observe, "method 'onViewClicked'");
    observeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.information, "method 'onViewClicked'");
    informationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.market_msg, "method 'onViewClicked'");
    marketMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.big_view, "method 'onViewClicked'");
    bigViewView = view;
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
    Fragment_Home target = this.target;
    // Guards against unbinding twice, which would otherwise reach the listener calls below on
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the fragment's async callbacks see that its view has been destroyed.
    target.title = null;
    target.viewPager = null;
    target.homeList = null;
    target.progressBar = null;
    target.freshLayout = null;

    // Detaching each listener drops its reference to the fragment held in the anonymous class.
    hardNewsView.setOnClickListener(null);
    hardNewsView = null;
    hotArticleView.setOnClickListener(null);
    hotArticleView = null;
    dynamicView.setOnClickListener(null);
    dynamicView = null;
    observeView.setOnClickListener(null);
    observeView = null;
    informationView.setOnClickListener(null);
    informationView = null;
    marketMsgView.setOnClickListener(null);
    marketMsgView = null;
    bigViewView.setOnClickListener(null);
    bigViewView = null;
  }
}
