/*
 * Routes nine clickable views of the password login screen to LoginPasswordActivity handlers:
 * closing, clearing the account, showing the password, switching to phone or verify-code login,
 * finding the password, submitting the login, and the ivLoginByWeichat and ivLoginByQq icons. The
 * constructor binds them in a fixed order and aborts at the first id missing from the layout, so
 * views bound before that point keep their listeners. unbind clears every listener and reference,
 * and may run only once.
 */
package com.bravevik.qxt.ui.login.loginByPassword;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class LoginPasswordActivity_ViewBinding implements Unbinder {
  private LoginPasswordActivity target;

  private View view7f09016b;

  private View view7f09016a;

  private View view7f090196;

  private View view7f09036f;

  private View view7f090361;

  private View view7f09003b;

  private View view7f09017f;

  private View view7f090184;

  private View view7f090183;

  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The field names do not follow binding order; each field is paired with the view assigned right
   * after its lookup, and unbind must use the same pairing.
   */
  public LoginPasswordActivity_ViewBinding(final LoginPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClicked'");
    view7f09016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClearAccount, "method 'clearAccount'");
    view7f09016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAccount();
      }
    });
    // tvShowPassWd only triggers showPasswd; whether the password field's visibility toggles is up
    // to the activity.
    view = Utils.findRequiredView(source, R.id.tvShowPassWd, "method 'showPasswd'");
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPasswd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginByPhone, "method 'jumpToLoginByPhone'");
    view7f09036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToLoginByPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFindPasswd, "method 'jumpToFindPasswd'");
    view7f090361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToFindPasswd();
      }
    });
    // tv_login is the one snake-case id here; the lookup uses it exactly as written, so renaming
    // it in the layout also requires changing this line.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onLoginClicked'");
    view7f09003b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginByVerifyCode, "method 'onVerifyCodeClicked'");
    view7f09017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyCodeClicked();
      }
    });
    // Both icon logins are bound last, so a layout missing either one fails only after the seven
    // earlier listeners are set.
    view = Utils.findRequiredView(source, R.id.ivLoginByWeichat, "method 'onLoginByWeichatClicked'");
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginByWeichatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLoginByQq, "method 'onLoginByQQClicked'");
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginByQQClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means that even if a later line in this method failed, this binder
    // would already be marked as cleared.
    target = null;

    // Each listener is removed before its field is cleared; every view field is non-null here,
    // because the constructor either set all nine or threw.
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
    view7f090361.setOnClickListener(null);
    view7f090361 = null;
    view7f09003b.setOnClickListener(null);
    view7f09003b = null;
    view7f09017f.setOnClickListener(null);
    view7f09017f = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
  }
}
