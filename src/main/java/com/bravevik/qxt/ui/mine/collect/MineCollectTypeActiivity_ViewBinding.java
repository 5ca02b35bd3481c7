/*
 * Binds the single back button of the collection-type screen to the activity's onBackClicked and
 * undoes that once in unbind().
 */
package com.bravevik.qxt.ui.mine.collect;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class MineCollectTypeActiivity_ViewBinding implements Unbinder {
  private MineCollectTypeActiivity target;

  private View backView;

  public MineCollectTypeActiivity_ViewBinding(MineCollectTypeActiivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCollectTypeActiivity_ViewBinding(final MineCollectTypeActiivity target, View source) {
    this.target = target;

    View view;
    // Throws if ivTitleLeft is not under source, so backView is always set when unbind runs.
    view = Utils.findRequiredView(source, R.id.ivTitleLeft, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineCollectTypeActiivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops its hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
