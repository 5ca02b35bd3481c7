package com.bravevik.qxt.ui.login.resetpasswd;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

/**
 * Binds ResetPasswdActivity's clicks and its two password fields' text changes; unbind() reverses
 * this once.
 */
public final class ResetPasswdActivity_ViewBinding implements Unbinder {
  private ResetPasswdActivity target;

  private View view2131296662;

  private View view2131296613;

  private View view2131296321;

  private View view2131296443;

  private TextWatcher view2131296443TextWatcher;

  private View view2131296444;

  private TextWatcher view2131296444TextWatcher;

  public ResetPasswdActivity_ViewBinding(ResetPasswdActivity target) {
    // Lookups start at the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswdActivity_ViewBinding(final ResetPasswdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvShowPassWd, "method 'showPasswd'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPasswd();
      }
    });
    // A click anywhere on cornerTitleBar counts as going back.
    view = Utils.findRequiredView(source, R.id.cornerTitleBar, "method 'onBackClicked'");
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btResetPasswd, "method 'onResetPasswdClicked'");
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetPasswdClicked();
      }
    });
    // Both password fields report to the same onTextChanged(), which takes no arguments and so
    // must read the fields itself.
    view = Utils.findRequiredView(source, R.id.etPasswd1, "method 'onTextChanged'");
    view2131296443 = view;
    // Kept in a field because removal needs this same instance. The cast below throws if etPasswd1
    // is not a TextView.
    view2131296443TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      // Only onTextChanged forwards, so the handler runs once per edit.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296443TextWatcher);
    view = Utils.findRequiredView(source, R.id.etPasswd2, "method 'onTextChanged'");
    view2131296444 = view;
    view2131296444TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296444TextWatcher);
  }

  @Override
  public void unbind() {
    ResetPasswdActivity target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    ((TextView) view2131296443).removeTextChangedListener(view2131296443TextWatcher);
    // Nulled only after the removal above, which needs the original instance to detach it.
    view2131296443TextWatcher = null;
    view2131296443 = null;
    ((TextView) view2131296444).removeTextChangedListener(view2131296444TextWatcher);
    view2131296444TextWatcher = null;
    view2131296444 = null;
  }
}
