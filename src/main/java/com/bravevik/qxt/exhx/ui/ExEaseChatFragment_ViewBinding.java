package com.bravevik.qxt.exhx.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

/**
 * Binds nine click handlers on a fragment. There is no target-only constructor, so the caller must
 * pass the fragment's inflated root as source.
 */
public final class ExEaseChatFragment_ViewBinding implements Unbinder {
  private ExEaseChatFragment target;

  private View view2131296613;

  private View view2131302075;

  private View view2131296514;

  private View view2131297232;

  private View view2131296769;

  private View view2131296770;

  private View view2131297162;

  public ExEaseChatFragment_ViewBinding(ExEaseChatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is not under source. A later lookup failing leaves the
    // earlier listeners attached, with no Unbinder returned to clear them.
    view = Utils.findRequiredView(source, 2131296613, "method 'onBackClicked'");
    view2131296613 = view;
    // The debouncing listener ignores clicks until a re-enable posted to the main thread runs. The
    // flag is shared by all such listeners, so a quick tap on another button is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMenu, "method 'onMenuClicked'");
    view2131302075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStartPaymentChat, "method 'onStartPaymentChat'");
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartPaymentChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrintScreen, "method 'onScreenShotClicked'");
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenShotClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131296514, "method 'onShowWhiteBoardClicked'");
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowWhiteBoardClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131297232, "method 'hideHint'");
    view2131297232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideHint();
      }
    });
    // Two separate views both call openWhiteboard. Each lookup is required, so both must stay in
    // the layout.
    view = Utils.findRequiredView(source, 2131296769, "method 'openWhiteboard'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWhiteboard();
      }
    });
    view = Utils.findRequiredView(source, 2131296770, "method 'openWhiteboard'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWhiteboard();
      }
    });
    view = Utils.findRequiredView(source, 2131297162, "method 'doRepostList'");
    view2131297162 = view;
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
    target = null;

    // Each listener captured the constructor's target argument, not the field. Nulling the field
    // alone keeps the fragment reachable, so every listener is detached here.
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131302075.setOnClickListener(null);
    view2131302075 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131297232.setOnClickListener(null);
    view2131297232 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
  }

  private View view2131296534;

  private View view2131296680;
}
