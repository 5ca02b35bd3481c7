/*
 * Binds four controls of RemoteWhiteBoardActivity's layout (voice state, shrink, back and
 * print-screen) to methods on the activity, and detaches them on unbind(). Views are resolved once
 * in the constructor and held in fields so unbind() can reach them. Each click passes through a
 * debounced listener into the target.
 */
package com.bravevik.qxt.exhx.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class RemoteWhiteBoardActivity_ViewBinding implements Unbinder {
  private RemoteWhiteBoardActivity target;

  private View ivVoiceStateView;

  private View ivShrinkView;

  private View ivBackView;

  public RemoteWhiteBoardActivity_ViewBinding(RemoteWhiteBoardActivity target) {
    // Resolves ids against the window's decor view, so the activity's content must already be set
    // on its window, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public RemoteWhiteBoardActivity_ViewBinding(RemoteWhiteBoardActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in order, so if ivVoiceState is missing, the exception stops the constructor
    // before any later view is bound.
    view = Utils.findRequiredView(source, R.id.ivVoiceState, "method 'setVoiceState'");
    ivVoiceStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVoiceState();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShrink, "method 'shrink'");
    ivShrinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shrink();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrintScreen, "method 'getScreen'");
    llPrintScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getScreen();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on repeat calls. After the first call the four views keep no listener, so taps on
    // them do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivVoiceStateView.setOnClickListener(null);
    ivVoiceStateView = null;
    ivShrinkView.setOnClickListener(null);
    ivShrinkView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llPrintScreenView.setOnClickListener(null);
    llPrintScreenView = null;
  }

  private View llPrintScreenView;
}
