/*
 * Attaches FindPasswdActivity's back, clear and obtain-verify-code views to onBackClicked, clear
 * and onObtainVerifyCodeClicked. The views are looked up under one root, and each is stored in its
 * own field so unbind can later detach that same instance. unbind throws if it is called again.
 */
package com.bravevik.qxt.ui.login.findpasswd;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class FindPasswdActivity_ViewBinding implements Unbinder {
  private FindPasswdActivity target;

  private View view7f090165;

  /**
   * Holds the ivClear view from construction until unbind, and is null afterwards.
   */
  private View view7f090169;

  private View view7f09003d;

  /**
   * Binds against the decor view, which contains the whole window, so ids anywhere in the content
   * layout are found.
   */
  public FindPasswdActivity_ViewBinding(FindPasswdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswdActivity_ViewBinding(final FindPasswdActivity target, View source) {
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
    // Every id must resolve in this activity's layout or construction throws.
    view = Utils.findRequiredView(source, R.id.ivClear, "method 'clear'");
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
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
    // target is set only in the constructor and cleared here, so it marks whether the bindings are
    // still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090165.setOnClickListener(null);
    view7f090165 = null;
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
    view7f09003d.setOnClickListener(null);
    view7f09003d = null;
  }
}
