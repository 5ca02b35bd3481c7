/*
 * Binds the eight controls of VoiceCallActivity's call screen to methods on the activity and
 * undoes that on unbind(): hang up, reject, answer, mute, speaker, recording, floating window and
 * whiteboard. Each view is looked up under a root, kept in a field and given a debounced listener
 * that forwards the click. unbind() removes the listeners and fields and may run only once.
 */
package com.bravevik.qxt.exhx.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class VoiceCallActivity_ViewBinding implements Unbinder {
  private VoiceCallActivity target;

  private View ivHangUpView;

  private View ivRejectView;

  private View ivAnswerView;

  private View ivSilenceView;

  private View ivSpeakerOnView;

  private View ivRecordVoiceView;

  private View ivTurningToFloatWindowView;

  private View ivShowWhiteBoardView;

  /**
   * Looks the ids up across the activity's whole window via its decor view.
   */
  public VoiceCallActivity_ViewBinding(VoiceCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the listed order, and findRequiredView throws IllegalStateException when an id
   * is absent. The layout must therefore contain all eight views, or construction stops partway.
   */
  public VoiceCallActivity_ViewBinding(VoiceCallActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivHangUp, "method 'onHangUpClicked'");
    ivHangUpView = view;
    // Without debouncing, a double tap on hang up could call onHangUpClicked twice. The listener
    // drops a click that arrives before clicks are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHangUpClicked();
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
    view = Utils.findRequiredView(source, R.id.ivRecordVoice, "method 'onRecordVideoClicked'");
    ivRecordVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordVideoClicked();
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
    // Dropping the field first makes a second unbind() throw. The removals below are still
    // required, because each listener captured the constructor's target parameter and would keep
    // the activity reachable from its view.
    target = null;

    ivHangUpView.setOnClickListener(null);
    ivHangUpView = null;
    ivRejectView.setOnClickListener(null);
    ivRejectView = null;
    ivAnswerView.setOnClickListener(null);
    ivAnswerView = null;
    ivSilenceView.setOnClickListener(null);
    ivSilenceView = null;
    ivSpeakerOnView.setOnClickListener(null);
    ivSpeakerOnView = null;
    ivRecordVoiceView.setOnClickListener(null);
    ivRecordVoiceView = null;
    ivTurningToFloatWindowView.setOnClickListener(null);
    ivTurningToFloatWindowView = null;
    // After this no field references a view, so the binding no longer keeps the layout alive.
    ivShowWhiteBoardView.setOnClickListener(null);
    ivShowWhiteBoardView = null;
  }
}
