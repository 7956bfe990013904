/*
 * Connects FIVActivity to its layout. It binds six view fields and sends fiv_back and submit
 * clicks to onViewClicked. Those two views are both fields and listener targets, so each is looked
 * up once with findRequiredView and then typed with castView. The other views use
 * findRequiredViewAsType. Each lookup gets a description string that names the field and, where
 * there is one, the method, so an id missing from the layout fails with an exception that names
 * what needed it.
 */
package com.solvaza.lenovo.ft.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaza.lenovo.ft.R;

public class FIVActivity_ViewBinding implements Unbinder {
  private FIVActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View fivBackView;

  private View submitView;

  @UiThread
  public FIVActivity_ViewBinding(final FIVActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fiv_back, "field 'fivBack' and method 'onViewClicked'");
    target.fivBack = Utils.castView(view, R.id.fiv_back, "field 'fivBack'", ImageView.class);
    fivBackView = view;
    // The debouncing listener stops a double tap from running onViewClicked twice, so one submit
    // tap clears the advice field once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fivTitle = Utils.findRequiredViewAsType(source, R.id.fiv_title, "field 'fivTitle'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.advice = Utils.findRequiredViewAsType(source, R.id.advice, "field 'advice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FIVActivity target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six view fields in the activity are nulled so it no longer refers to the views after
    // unbinding.
    target.fivBack = null;
    target.fivTitle = null;
    target.background = null;
    target.advice = null;
    target.submit = null;
    target.content = null;

    fivBackView.setOnClickListener(null);
    fivBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
