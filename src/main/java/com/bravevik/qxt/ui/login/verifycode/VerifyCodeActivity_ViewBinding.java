/*
 * Connects the verify-code activity's back, verify and resend-SMS views to activity methods
 * through debounced click listeners, and lets unbind detach them exactly once.
 */
package com.bravevik.qxt.ui.login.verifycode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class VerifyCodeActivity_ViewBinding implements Unbinder {
  private VerifyCodeActivity target;

  private View cornerTitleBarView;

  private View btVerifyView;

  private View tvResendSmsView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyCodeActivity_ViewBinding(final VerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the title bar id is missing; the whole title bar acts as the back control.
    view = Utils.findRequiredView(source, R.id.cornerTitleBar, "method 'jumpToBack'");
    cornerTitleBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btVerify, "method 'onVerifyClicked'");
    btVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVerifyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResendSms, "method 'onResendClicked'");
    tvResendSmsView = view;
    // The debounce keeps a quick double tap on resend from calling onResendClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyCodeActivity target = this.target;
    // A repeated unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cornerTitleBarView.setOnClickListener(null);
    cornerTitleBarView = null;
    btVerifyView.setOnClickListener(null);
    btVerifyView = null;
    tvResendSmsView.setOnClickListener(null);
    tvResendSmsView = null;
  }
}
