/*
 * Binds the collection-details screen. Back, the right title icon, the file-open button and the
 * audio icon each get a debounced listener that calls onBackClicked, more, openFile or playAudio
 * on the activity, and unbind() detaches all four once.
 */
package com.bravevik.qxt.ui.mine.collect.details;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class CollectDetailsActiivity_ViewBinding implements Unbinder {
  private CollectDetailsActiivity target;

  private View backView;
    private View moreView;
    private View openFileView;
    private View playAudioView;

  /**
   * Binds against the activity window's decor view; use the two-argument constructor to bind
   * against another root.
   */
  public CollectDetailsActiivity_ViewBinding(CollectDetailsActiivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectDetailsActiivity_ViewBinding(final CollectDetailsActiivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivTitleLeft, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
      view = Utils.findRequiredView(source, R.id.ivTitleRight, "method 'more'");
      moreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.more();
          }
      });

      // bt_file_open and ivAudio are required lookups too, so source must contain both ids or
      // construction throws.
      view = Utils.findRequiredView(source, R.id.bt_file_open, "method 'openFile'");
      openFileView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.openFile();
          }
      });

      view = Utils.findRequiredView(source, R.id.ivAudio, "method 'playAudio'");
      playAudioView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.playAudio();
          }
          });

  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field first marks the binding as cleared before
    // the views are touched.
    CollectDetailsActiivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The anonymous listeners captured the constructor's target, so removing them is what stops
    // each view from referencing the activity.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    openFileView.setOnClickListener(null);
    openFileView = null;
    playAudioView.setOnClickListener(null);
    playAudioView = null;
  }
}
