/*
 * Connects the four choices of VideoCallDialog (voice call, video call, call with an IP camera and
 * call with a USB camera) to its handler methods and releases them on unbind(). Views are resolved
 * once under a root view, stored in fields and given debounced listeners that call into the
 * dialog.
 */
package com.bravevik.qxt.exhx.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class VideoCallDialog_ViewBinding implements Unbinder {
  private VideoCallDialog target;

  private View flVoiceCallView;

  private View flVideoCallView;

  private View flVideoCallWithIpCameraView;

  private View flVideoCallWithUsbCameraView;

  /**
   * For a dialog, the decor view of the dialog's own window is the root, so the dialog's content
   * must be set before this runs.
   */
  public VideoCallDialog_ViewBinding(VideoCallDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoCallDialog_ViewBinding(VideoCallDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.flVoiceCall, "method 'onVoiceCallClicked'");
    flVoiceCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceCallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.flVideoCall, "method 'onVideoCallClicked'");
    flVideoCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoCallClicked();
      }
    });
    // The IP-camera entry forwards to onVideoCallWithExtraCamera. The handler name in the
    // description string is what a missing-view exception would report.
    view = Utils.findRequiredView(source, R.id.flVideoCallWithIpCamera, "method 'onVideoCallWithExtraCamera'");
    flVideoCallWithIpCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoCallWithExtraCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.flVideoCallWithUsbCamera, "method 'onVideoCallWithUsbCamera'");
    flVideoCallWithUsbCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoCallWithUsbCamera();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws if already unbound. Afterwards none of the four entries responds to taps.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    flVoiceCallView.setOnClickListener(null);
    flVoiceCallView = null;
    flVideoCallView.setOnClickListener(null);
    flVideoCallView = null;
    flVideoCallWithIpCameraView.setOnClickListener(null);
    flVideoCallWithIpCameraView = null;
    flVideoCallWithUsbCameraView.setOnClickListener(null);
    flVideoCallWithUsbCameraView = null;
  }
}
