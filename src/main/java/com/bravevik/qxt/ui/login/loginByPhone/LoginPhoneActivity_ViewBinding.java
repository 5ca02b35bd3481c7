package com.bravevik.qxt.ui.login.loginByPhone;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

/**
 * Connects LoginPhoneActivity's click handlers to its views; unbind() reverses this and can run
 * only once.
 */
public final class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  private View view2131296619;

  private View view2131296617;

  private View view2131296317;

  private View view2131297134;

  private View view2131296644;

  private View view2131296643;

  /**
   * Lookups start at the window's decor view, so the activity's content view must already be set.
   */
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ivClose is absent from the layout; the quoted method name appears in that error.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClicked'");
    view2131296619 = view;
    // Debouncing drops a click that arrives before the main thread re-enables clicks, so a double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClear, "method 'clearPhone'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvObtainVerifyCode, "method 'obtainVerifyCode'");
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.obtainVerifyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginByPasswd, "method 'jumpToLoginByPasswd'");
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToLoginByPasswd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLoginByWeichat, "method 'onLoginByWeichatClicked'");
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginByWeichatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLoginByQq, "method 'onLoginByQQClicked'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginByQQClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // A second unbind() fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners lets the views drop their references to the activity.
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
  }
}
