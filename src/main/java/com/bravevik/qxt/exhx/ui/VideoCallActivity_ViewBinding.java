/*
 * Hooks eleven controls of VideoCallActivity's call screen to handler methods on the activity:
 * hang up, reject, answer, camera switch, mute, speaker, recording, screenshot, mask, floating
 * window and whiteboard. The constructor finds each view under a root, stores it in a matching
 * field and sets a debounced listener. That listener forwards the click with no arguments and does
 * not pass the clicked view on. unbind() later clears every listener and field in the same order
 * and refuses a second call.
 */
package com.bravevik.qxt.exhx.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class VideoCallActivity_ViewBinding implements Unbinder {
  private VideoCallActivity target;

  private View ivHangUpView;

  private View ivRejectView;

  private View ivAnswerView;

  private View ivSwitchCameraView;

  private View ivSilenceView;

  private View ivSpeakerOnView;

  private View ivRecordVideoView;

  private View ivScreenShotView;

  private View clMaskView;

  private View ivTurningToFloatWindowView;

  private View ivShowWhiteBoardView;

  /**
   * Convenience form for the activity itself: the whole window, reached through its decor view,
   * serves as the lookup root.
   */
  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must exist under source. findRequiredView throws IllegalStateException whose message
   * names the handler, for example 'onAnswerClicked' when ivAnswer is absent. Because lookups run
   * top to bottom, a missing view stops construction and no later view gets a listener.
   */
  public VideoCallActivity_ViewBinding(VideoCallActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivHangUp, "method 'onHangUpClickedd'");
    ivHangUpView = view;
    // Because of debouncing, two taps on hang up reach onHangUpClickedd only once when the second
    // lands before the main thread has re-enabled clicks. This keeps the hang-up logic from
    // running twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHangUpClickedd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivReject, "method 'onRejectClicked'");
    ivRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAnswer, "method 'onAnswerClicked'");
    ivAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSwitchCamera, "method 'onSwitchCameraClicked'");
    ivSwitchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchCameraClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSilence, "method 'onSilenceClicked'");
    ivSilenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSilenceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSpeakerOn, "method 'onSpeekerOnClicked'");
    ivSpeakerOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeekerOnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRecordVideo, "method 'onRecordVideoClicked'");
    ivRecordVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScreenShot, "method 'onScreenShotClicked'");
    ivScreenShotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenShotClicked();
      }
    });
    // clMask is bound like the buttons, so a tap on the mask area is routed to onMaskClicked as
    // well.
    view = Utils.findRequiredView(source, R.id.clMask, "method 'onMaskClicked'");
    clMaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaskClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTurningToFloatWindow, "method 'onTurningToFloatWindow'");
    ivTurningToFloatWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTurningToFloatWindow();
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
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call fail fast. The listeners still hold the activity
    // through the captured constructor parameter, so each one is removed below before its field is
    // dropped.
    target = null;

    ivHangUpView.setOnClickListener(null);
    ivHangUpView = null;
    ivRejectView.setOnClickListener(null);
    ivRejectView = null;
    ivAnswerView.setOnClickListener(null);
    ivAnswerView = null;
    ivSwitchCameraView.setOnClickListener(null);
    ivSwitchCameraView = null;
    ivSilenceView.setOnClickListener(null);
    ivSilenceView = null;
    ivSpeakerOnView.setOnClickListener(null);
    ivSpeakerOnView = null;
    ivRecordVideoView.setOnClickListener(null);
    ivRecordVideoView = null;
    ivScreenShotView.setOnClickListener(null);
    ivScreenShotView = null;
    clMaskView.setOnClickListener(null);
    clMaskView = null;
    ivTurningToFloatWindowView.setOnClickListener(null);
    ivTurningToFloatWindowView = null;
    ivShowWhiteBoardView.setOnClickListener(null);
    ivShowWhiteBoardView = null;
  }
}
