/*
 * Connects nine clickable views in ExEaseChatFragment's layout to handler methods on the fragment
 * and removes those hooks again. Only a two-argument constructor exists here, so the caller
 * supplies the root view instead of a window. Each view is looked up, kept in its own field and
 * given a debounced listener. unbind() later clears every listener and field and may run just
 * once.
 */
package com.bravevik.qxt.exhx.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class ExEaseChatFragment_ViewBinding implements Unbinder {
  private ExEaseChatFragment target;

  private View ivBackView;

  private View ivMenuView;

  private View ivShowWhiteBoardView;

  private View ivHintCloseView;

  private View ivWhiteboardHintView;

  private View tvWhiteboardHintView;

  private View tvRepostView;

  /**
   * Each findRequiredView call throws IllegalStateException naming the handler when the id is
   * absent under source, so a layout missing any of these nine views fails here rather than at
   * click time. The listeners capture the target parameter itself, not the field.
   */
  public ExEaseChatFragment_ViewBinding(ExEaseChatFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
    // clicking after the previous one, so a quick double tap on back triggers onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMenu, "method 'onMenuClicked'");
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStartPaymentChat, "method 'onStartPaymentChat'");
    ivStartPaymentChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartPaymentChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrintScreen, "method 'onScreenShotClicked'");
    llPrintScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenShotClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShowWhiteBoard, "method 'onShowWhiteBoardClicked'");
    ivShowWhiteBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowWhiteBoardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHintClose, "method 'hideHint'");
    ivHintCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideHint();
      }
    });
    // ivWhiteboardHint and tvWhiteboardHint both route to openWhiteboard, so tapping either the
    // icon or the text of the hint runs the same action; each keeps its own field so both can be
    // released.
    view = Utils.findRequiredView(source, R.id.ivWhiteboardHint, "method 'openWhiteboard'");
    ivWhiteboardHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWhiteboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWhiteboardHint, "method 'openWhiteboard'");
    tvWhiteboardHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWhiteboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRepost, "method 'doRepostList'");
    tvRepostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRepostList();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field alone would not release the fragment, because each listener holds the
    // constructor's target parameter; the lines below remove the listeners so the views stop
    // referencing it.
    target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivStartPaymentChatView.setOnClickListener(null);
    ivStartPaymentChatView = null;
    llPrintScreenView.setOnClickListener(null);
    llPrintScreenView = null;
    ivShowWhiteBoardView.setOnClickListener(null);
    ivShowWhiteBoardView = null;
    ivHintCloseView.setOnClickListener(null);
    ivHintCloseView = null;
    ivWhiteboardHintView.setOnClickListener(null);
    ivWhiteboardHintView = null;
    tvWhiteboardHintView.setOnClickListener(null);
    tvWhiteboardHintView = null;
    tvRepostView.setOnClickListener(null);
    tvRepostView = null;
  }

  private View ivStartPaymentChatView;

  private View llPrintScreenView;
}
