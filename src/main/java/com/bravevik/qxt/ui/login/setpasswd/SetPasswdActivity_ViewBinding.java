/*
 * Connects the set-password activity's views to its methods. The back, show-password,
 * service-terms and create-account views get debounced click listeners. Both password fields get
 * text watchers that forward every edit to onTextChanged. All lookups happen in the constructor,
 * and the first missing id aborts the binding with an exception. unbind may run once; it
 * unregisters every listener and nulls every reference, so the activity can be released while the
 * views live on.
 */
package com.bravevik.qxt.ui.login.setpasswd;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class SetPasswdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
   */
  private SetPasswdActivity target;

  private View cornerTitleBarView;

  private View tvShowPassWdView;

  private View tvServiceTermView;

  private View createAccountView;

  private View etPasswd1View;

  private TextWatcher etPasswd1TextWatcher;

  private View etPasswd2View;

  private TextWatcher etPasswd2TextWatcher;

  /**
   * Uses the decor view as the search root, so setContentView must have been called before this
   * constructor.
   */
  public SetPasswdActivity_ViewBinding(SetPasswdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswdActivity_ViewBinding(final SetPasswdActivity target, View source) {
    this.target = target;

    View view;
    // The whole title bar is the click target for going back; findRequiredView throws if its id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.cornerTitleBar, "method 'onBackClicked'");
    cornerTitleBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShowPassWd, "method 'showPasswd'");
    tvShowPassWdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPasswd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvServiceTerm, "method 'jumpServiceTerm'");
    tvServiceTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpServiceTerm();
      }
    });
    view = Utils.findRequiredView(source, R.id.createAccount, "method 'onCreateAccountClicked'");
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateAccountClicked();
      }
    });
    // etPasswd1 and etPasswd2 both call the same parameterless onTextChanged, so the activity
    // cannot tell which field changed and must read both itself. The cast below requires this view
    // to be a TextView.
    view = Utils.findRequiredView(source, R.id.etPasswd1, "method 'onTextChanged'");
    etPasswd1View = view;
    // Kept in a field so unbind can remove exactly this instance; removeTextChangedListener
    // matches by the instance it was given.
    etPasswd1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      // Empty by design; only onTextChanged reaches the activity.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPasswd1TextWatcher);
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
    SetPasswdActivity target = this.target;
    // Calling unbind twice throws here rather than failing on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cornerTitleBarView.setOnClickListener(null);
    cornerTitleBarView = null;
    tvShowPassWdView.setOnClickListener(null);
    tvShowPassWdView = null;
    tvServiceTermView.setOnClickListener(null);
    tvServiceTermView = null;
    createAccountView.setOnClickListener(null);
    createAccountView = null;
    ((TextView) etPasswd1View).removeTextChangedListener(etPasswd1TextWatcher);
    // Released only after the matching remove call, which needs this same instance.
    etPasswd1TextWatcher = null;
    etPasswd1View = null;
    ((TextView) etPasswd2View).removeTextChangedListener(etPasswd2TextWatcher);
    etPasswd2TextWatcher = null;
    etPasswd2View = null;
  }
}
