/*
 * Hooks eight settings-screen rows to the settings activity's handlers and detaches them on
 * unbind. The about and disclaimer rows share click(View), which gets the tapped view so it can
 * tell them apart. The other six each forward to their own no-argument method:
 * setNotificationType, onBackClicked, downloadApk for flCheck, onAccountSecurityClicked,
 * clearCache and onExitClicked. Every view is stored in a field so unbind can clear its listener,
 * and unbind throws if it is called again after clearing.
 */
package com.bravevik.qxt.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class SettingActiivity_ViewBinding implements Unbinder {
  private SettingActiivity target;

  private View flAboutView;

  private View flDisclaimerView;

  private View flMessageNotificationView;

  private View backView;

  private View flCheckView;

  private View flAccountSecurityView;

  private View flCacheView;

  private View tvExitView;

  public SettingActiivity_ViewBinding(SettingActiivity target) {
    // Uses the decor view as the search root, which requires the content layout to be in place
    // before construction.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActiivity_ViewBinding(final SettingActiivity target, View source) {
    this.target = target;

    View view;
    // Through the debouncing listener, a fast second tap is dropped before it reaches click, so
    // one burst of taps does not run the handler twice.
    view = Utils.findRequiredView(source, R.id.flAbout, "method 'click'");
    flAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flDisclaimer, "method 'click'");
    flDisclaimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flMessageNotification, "method 'setNotificationType'");
    flMessageNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNotificationType();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.flCheck, "method 'downloadApk'");
    flCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadApk();
      }
    });
    view = Utils.findRequiredView(source, R.id.flAccountSecurity, "method 'onAccountSecurityClicked'");
    flAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountSecurityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.flCache, "method 'clearCache'");
    flCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCache();
      }
    });
    // The exit row is bound last, so if any earlier id were missing, the constructor would already
    // have thrown and this listener would not be set.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onExitClicked'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a double unbind, since target doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each view's listener is cleared before its field is nulled, because once the reference is
    // dropped the listener could no longer be removed.
    flAboutView.setOnClickListener(null);
    flAboutView = null;
    flDisclaimerView.setOnClickListener(null);
    flDisclaimerView = null;
    flMessageNotificationView.setOnClickListener(null);
    flMessageNotificationView = null;
    backView.setOnClickListener(null);
    backView = null;
    flCheckView.setOnClickListener(null);
    flCheckView = null;
    flAccountSecurityView.setOnClickListener(null);
    flAccountSecurityView = null;
    flCacheView.setOnClickListener(null);
    flCacheView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
