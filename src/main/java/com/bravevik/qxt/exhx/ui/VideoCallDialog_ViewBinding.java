package com.bravevik.qxt.exhx.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

/**
 * Binds the four call-choice buttons of a dialog to its handlers.
 */
public final class VideoCallDialog_ViewBinding implements Unbinder {
  private VideoCallDialog target;

  private View view2131296915;

  private View view2131296911;

  private View view2131296525;

  private View view2131296912;

  public VideoCallDialog_ViewBinding(VideoCallDialog target) {
    // getWindow here is the dialog's window, so the views are searched in the dialog's layout, not
    // the owner activity's. Binding before the dialog's content is set makes the first lookup
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public VideoCallDialog_ViewBinding(VideoCallDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.flVoiceCall, "method 'onVoiceCallClicked'");
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceCallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.flVideoCall, "method 'onVideoCallClicked'");
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoCallClicked();
      }
    });
    // This ID is given as a literal, unlike its neighbours. Its lookup is still required.
    view = Utils.findRequiredView(source, 2131296525, "method 'onVideoCallWithExtraCamera'");
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoCallWithExtraCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.flVideoCallWithUsbCamera, "method 'onVideoCallWithUsbCamera'");
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoCallWithUsbCamera();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each detached listener releases its captured reference to the dialog.
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
  }
}
