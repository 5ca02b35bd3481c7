package com.bravevik.qxt.ui.login.verifycode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

/**
 * Binds VerifyCodeActivity's three click handlers; unbind() reverses this once.
 */
public final class VerifyCodeActivity_ViewBinding implements Unbinder {
  private VerifyCodeActivity target;

  private View view2131296613;

  private View view2131296326;

  private View view2131297163;

  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target) {
    // Lookups start at the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyCodeActivity_ViewBinding(final VerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if cornerTitleBar is absent; a click anywhere on it runs jumpToBack().
    view = Utils.findRequiredView(source, R.id.cornerTitleBar, "method 'jumpToBack'");
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btVerify, "method 'onVerifyClicked'");
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVerifyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResendSms, "method 'onResendClicked'");
    view2131297163 = view;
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
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the listeners lets the views stop referencing the activity.
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
  }
}
