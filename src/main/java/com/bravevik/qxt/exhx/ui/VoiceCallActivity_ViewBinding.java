package com.bravevik.qxt.exhx.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

/**
 * Binds eight click handlers, mostly sharing IDs with VideoCallActivity. Hang-up goes to
 * onHangUpClicked, not the doubled-d name.
 */
public final class VoiceCallActivity_ViewBinding implements Unbinder {
  private VoiceCallActivity target;

  private View view2131296754;

  private View view2131296779;

  private View view2131296739;

  private View view2131296784;

  private View view2131296788;

  private View view2131296778;

  private View view2131297259;

  private View view2131296514;

  public VoiceCallActivity_ViewBinding(VoiceCallActivity target) {
    // The lookups use the decor view, so bind only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceCallActivity_ViewBinding(VoiceCallActivity target, View source) {
    this.target = target;

    View view;
    // If any of the eight IDs is missing, this constructor throws and later handlers stay
    // unattached.
    view = Utils.findRequiredView(source, 2131296754, "method 'onHangUpClicked'");
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHangUpClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131296779, "method 'onRejectClicked'");
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131296739, "method 'onAnswerClicked'");
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131296784, "method 'onSilenceClicked'");
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSilenceClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131296788, "method 'onSpeekerOnClicked'");
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeekerOnClicked();
      }
    });
    // The record button here has its own ID, separate from VideoCallActivity's record button,
    // though the method name is the same.
    view = Utils.findRequiredView(source, 2131296778, "method 'onRecordVideoClicked'");
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTurningToFloatWindow, "method 'onTurningToFloatWindow'");
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTurningToFloatWindow();
      }
    });
    // The shared whiteboard ID is bound in all three call screens.
    view = Utils.findRequiredView(source, 2131296514, "method 'onShowWhiteBoardClicked'");
    view2131296514 = view;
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
    target = null;

    // Detaching every listener, not just nulling target, is what lets the activity be collected.
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
  }
}
