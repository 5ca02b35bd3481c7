/*
 * Connects the phone-login activity's views to its handler methods. It looks up six views by id
 * under a root view and gives each one a debounced click listener that calls a no-argument method
 * on the activity. It also keeps each view, so that unbind can detach it later. The constructor
 * does all the wiring at once, and unbind may follow only once, after which these listeners no
 * longer reach the activity.
 */
package com.bravevik.qxt.ui.login.loginByPhone;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class LoginPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  private LoginPhoneActivity target;

  private View ivCloseView;

  private View ivClearView;

  private View tvObtainVerifyCodeView;

  private View tvLoginByPasswdView;

  private View ivLoginByWeichatView;

  private View ivLoginByQqView;

  /**
   * Searches from the window's decor view, so any id in the activity's layout is found; the
   * content view must already be set, or the first lookup throws.
   */
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the quoted text names the
    // handler in that error message.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClicked'");
    ivCloseView = view;
    // The debouncing listener ignores a further click that arrives before its posted re-enable has
    // run on the main thread, so a quick double tap calls onCloseClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClear, "method 'clearPhone'");
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvObtainVerifyCode, "method 'obtainVerifyCode'");
    tvObtainVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.obtainVerifyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginByPasswd, "method 'jumpToLoginByPasswd'");
    tvLoginByPasswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToLoginByPasswd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLoginByWeichat, "method 'onLoginByWeichatClicked'");
    ivLoginByWeichatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginByWeichatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLoginByQq, "method 'onLoginByQQClicked'");
    ivLoginByQqView = view;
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
    // Because target is cleared first, a second unbind fails here instead of calling
    // setOnClickListener on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvObtainVerifyCodeView.setOnClickListener(null);
    tvObtainVerifyCodeView = null;
    tvLoginByPasswdView.setOnClickListener(null);
    tvLoginByPasswdView = null;
    ivLoginByWeichatView.setOnClickListener(null);
    ivLoginByWeichatView = null;
    ivLoginByQqView.setOnClickListener(null);
    ivLoginByQqView = null;
  }
}
