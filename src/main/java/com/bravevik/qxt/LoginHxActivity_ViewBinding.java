/*
 * Connects the login activity's tv_login view to its login method through a debounced click
 * listener, and unbind detaches that listener and drops both references so the activity can be
 * released.
 */
package com.bravevik.qxt;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LoginHxActivity_ViewBinding implements Unbinder {
  private LoginHxActivity target;

  private View view7f09003b;

  public LoginHxActivity_ViewBinding(LoginHxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginHxActivity_ViewBinding(final LoginHxActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'login'");
    view7f09003b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09003b.setOnClickListener(null);
    view7f09003b = null;
  }
}
