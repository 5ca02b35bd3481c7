/*
 * Wires five views on the account-security screen to the activity's click handlers. The
 * constructor finds each view by id under a root view, keeps it in a field and gives it a
 * debouncing listener that calls one no-argument handler. unbind() later detaches those listeners
 * and drops every reference, and may run only once.
 */
package com.bravevik.qxt.ui.mine.accountsecurity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View backView;
    private View changePhoneView;
    private View changePasswdView;
    private View bindWeixinView;
    private View bindQQView;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the activity's whole
   * window.
   */
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
      // findRequiredView returns the view or throws when the id is absent, so every field is
      // non-null once construction finishes; the string only names the handler in that error.
      view = Utils.findRequiredView(source, R.id.ivTitleLeft, "method 'onBackClicked'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onBackClicked();
          }
      });

    view = Utils.findRequiredView(source, R.id.flChangePhone, "method 'onChangePhoneClicked'");
    changePhoneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onChangePhoneClicked();
          }
      });
      view = Utils.findRequiredView(source,R.id.flChangePasswd, "method 'onChangePasswdClicked'");
      changePasswdView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onChangePasswdClicked();
          }
      });
      view = Utils.findRequiredView(source,R.id.flBindWeixin, "method 'onBindWeixinClicked'");
      bindWeixinView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onBindWeixinClicked();
          }
      });

      view = Utils.findRequiredView(source,R.id.flBindQQ, "method 'onBindQQClicked'");
      bindQQView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onBindQQClicked();
          }
      });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind fails here, before it can touch the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners hold the constructor's target parameter, not this field, so detaching them is
    // what releases the activity.
    backView.setOnClickListener(null);
    backView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    changePasswdView.setOnClickListener(null);
    changePasswdView = null;
    bindWeixinView.setOnClickListener(null);
    bindWeixinView = null;
    bindQQView.setOnClickListener(null);
    bindQQView = null;
  }
}
