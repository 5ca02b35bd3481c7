package com.bravevik.qxt.ui.login.setpasswd;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

/**
 * Binds SetPasswdActivity's clicks and its two password fields' text changes; unbind() reverses
 * this and can run only once.
 */
public final class SetPasswdActivity_ViewBinding implements Unbinder {
  private SetPasswdActivity target;

  private View view2131296613;

  private View view2131296662;

  private View view2131297167;

  private View view2131296311;

  private View view2131296445;

  private TextWatcher view2131296445TextWatcher;

  private View view2131296446;

  private TextWatcher view2131296446TextWatcher;

  public SetPasswdActivity_ViewBinding(SetPasswdActivity target) {
    // Lookups start at the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswdActivity_ViewBinding(final SetPasswdActivity target, View source) {
    this.target = target;

    View view;
    // A click anywhere on cornerTitleBar counts as going back.
    view = Utils.findRequiredView(source, R.id.cornerTitleBar, "method 'onBackClicked'");
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShowPassWd, "method 'showPasswd'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPasswd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvServiceTerm, "method 'jumpServiceTerm'");
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpServiceTerm();
      }
    });
    view = Utils.findRequiredView(source, R.id.createAccount, "method 'onCreateAccountClicked'");
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateAccountClicked();
      }
    });
    // This id is a literal rather than an R.id constant, so it must be kept in step with the
    // resource ids by hand; a mismatch makes this lookup throw.
    view = Utils.findRequiredView(source, 2131296445, "method 'onTextChanged'");
    view2131296445 = view;
    // Held in a field because removal needs this same instance. The cast below throws if the view
    // is not a TextView.
    view2131296445TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296445TextWatcher);
    view = Utils.findRequiredView(source, 2131296446, "method 'onTextChanged'");
    view2131296446 = view;
    view2131296446TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296446TextWatcher);
  }

  @Override
  public void unbind() {
    SetPasswdActivity target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    ((TextView) view2131296445).removeTextChangedListener(view2131296445TextWatcher);
    // Nulled only after the removal above, which needs the original instance to detach it.
    view2131296445TextWatcher = null;
    view2131296445 = null;
    ((TextView) view2131296446).removeTextChangedListener(view2131296446TextWatcher);
    view2131296446TextWatcher = null;
    view2131296446 = null;
  }
}
