/*
 * Connects a Fragment_Industry to its inflated layout: the constructor fills its title, tab and
 * pager fields from required views, and unbind sets them back to null. A second call to unbind
 * throws IllegalStateException.
 */
package com.solvaza.lenovo.ft.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaza.lenovo.ft.R;

public class Fragment_Industry_ViewBinding implements Unbinder {
  private Fragment_Industry target;

  @UiThread
  public Fragment_Industry_ViewBinding(Fragment_Industry target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.industryTab = Utils.findRequiredViewAsType(source, R.id.industry_tab, "field 'industryTab'", TabLayout.class);
    target.industryPager = Utils.findRequiredViewAsType(source, R.id.industry_pager, "field 'industryPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Industry target = this.target;
    // target is cleared here, so a second unbind is refused here rather than clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.industryTab = null;
    target.industryPager = null;
  }
}
