/*
 * Hooks BindPhoneActivity's back button and its obtain-verify-code text to their click handlers,
 * and removes those hooks on unbind. Each handler runs through a debouncing listener, which
 * ignores repeat clicks delivered before it re-enables itself.
 */
package com.bravevik.qxt.ui.login.bindphone;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view7f090165;

  private View view7f09003d;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClicked'");
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // If the view is missing, this description string appears in the exception message and names
    // the handler that needed it.
    view = Utils.findRequiredView(source, R.id.tvObtainVerifyCode, "method 'onObtainVerifyCodeClicked'");
    view7f09003d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onObtainVerifyCodeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call fails fast here, because the first call nulls target before doing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090165.setOnClickListener(null);
    view7f090165 = null;
    view7f09003d.setOnClickListener(null);
    view7f09003d = null;
  }
}
