/*
 * Connects the password-reset activity's views to its methods. Three views get debounced click
 * listeners, and the two password fields each get a text watcher that calls the activity's
 * onTextChanged on every edit. The constructor does every lookup and registration. unbind, allowed
 * once, removes each listener and drops the stored references, so the views stop calling into the
 * activity.
 */
package com.bravevik.qxt.ui.login.resetpasswd;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class ResetPasswdActivity_ViewBinding implements Unbinder {
  private ResetPasswdActivity target;

  private View tvShowPassWdView;

  private View cornerTitleBarView;

  private View btResetPasswdView;

  private View etPasswd1View;

  /**
   * Stored so that unbind can pass this same instance to removeTextChangedListener, since a new
   * watcher would not match the registered one.
   */
  private TextWatcher etPasswd1TextWatcher;

  private View etPasswd2View;

  private TextWatcher etPasswd2TextWatcher;

  /**
   * Searches from the window's decor view, so the layout must be in place before this runs.
   */
  public ResetPasswdActivity_ViewBinding(ResetPasswdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswdActivity_ViewBinding(final ResetPasswdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvShowPassWd, "method 'showPasswd'");
    tvShowPassWdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPasswd();
      }
    });
    view = Utils.findRequiredView(source, R.id.cornerTitleBar, "method 'onBackClicked'");
    cornerTitleBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btResetPasswd, "method 'onResetPasswdClicked'");
    btResetPasswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetPasswdClicked();
      }
    });
    // Both password fields route to the same no-argument onTextChanged, so the activity gets
    // neither the changed field nor its text and must read the fields itself. The view is cast to
    // TextView before the watcher is added, so a non-TextView with this id raises
    // ClassCastException.
    view = Utils.findRequiredView(source, R.id.etPasswd1, "method 'onTextChanged'");
    etPasswd1View = view;
    etPasswd1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      // Left empty because the interface requires it; only the during-change callback is
      // forwarded.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPasswd1TextWatcher);
    // Same pattern as etPasswd1, with its own watcher instance, so each field's listener can be
    // removed separately.
    view = Utils.findRequiredView(source, R.id.etPasswd2, "method 'onTextChanged'");
    etPasswd2View = view;
    etPasswd2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPasswd2TextWatcher);
  }

  @Override
  public void unbind() {
    ResetPasswdActivity target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvShowPassWdView.setOnClickListener(null);
    tvShowPassWdView = null;
    cornerTitleBarView.setOnClickListener(null);
    cornerTitleBarView = null;
    btResetPasswdView.setOnClickListener(null);
    btResetPasswdView = null;
    ((TextView) etPasswd1View).removeTextChangedListener(etPasswd1TextWatcher);
    // The watcher reference is dropped only after the remove call has used it; clearing it earlier
    // would leave the registered listener in place.
    etPasswd1TextWatcher = null;
    etPasswd1View = null;
    ((TextView) etPasswd2View).removeTextChangedListener(etPasswd2TextWatcher);
    etPasswd2TextWatcher = null;
    etPasswd2View = null;
  }
}
