package com.bravevik.qxt.exhx.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

/**
 * Binds eleven click handlers. If any ID is absent from the layout, construction throws partway,
 * leaving earlier listeners attached.
 */
public final class VideoCallActivity_ViewBinding implements Unbinder {
  private VideoCallActivity target;

  private View view2131296754;

  private View view2131296779;

  private View view2131296739;

  private View view2131296789;

  private View view2131296784;

  private View view2131296788;

  private View view2131296777;

  private View view2131296781;

  private View view2131297068;

  private View view2131297259;

  private View view2131296514;

  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    // The root is this activity's decor view, so call this only once its content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoCallActivity_ViewBinding(VideoCallActivity target, View source) {
    this.target = target;

    View view;
    // The handler name ends in a doubled d. VoiceCallActivity binds the same ID to
    // onHangUpClicked, so the two targets must keep their own spellings.
    view = Utils.findRequiredView(source, 2131296754, "method 'onHangUpClickedd'");
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHangUpClickedd();
      }
    });
    // Reject and answer use the same IDs as VoiceCallActivity. Any layout used by either activity
    // must define both.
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
    // Because of the shared debounce, a tap here right after another button's tap is ignored, not
    // queued.
    view = Utils.findRequiredView(source, 2131296789, "method 'onSwitchCameraClicked'");
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchCameraClicked();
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
    view = Utils.findRequiredView(source, 2131296777, "method 'onRecordVideoClicked'");
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131296781, "method 'onScreenShotClicked'");
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenShotClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clMask, "method 'onMaskClicked'");
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaskClicked();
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
    // After this check passes, the listeners are always released on the first call; later calls
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners hold the constructor's target directly. Only detaching them frees the activity
    // after unbind.
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
  }
}
