/*
 * Wires ProfessionSelectActivity's back view to onBack and btFinish to onFinishClicked, each
 * through a debouncing click listener. unbind detaches both and may run only once.
 */
package com.bravevik.qxt.ui.organizations.professionselect;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class ProfessionSelectActivity_ViewBinding implements Unbinder {
  private ProfessionSelectActivity target;

  private View ivBack1View;

  private View btFinishView;

  /**
   * Uses the decor view as root, so the layout must already be in the window.
   */
  public ProfessionSelectActivity_ViewBinding(ProfessionSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfessionSelectActivity_ViewBinding(final ProfessionSelectActivity target, View source) {
    this.target = target;

    View view;
    // Unlike the other bindings nearby, the back view here calls onBack, not onBackClicked. The
    // quoted string is used only in the missing-view error.
    view = Utils.findRequiredView(source, R.id.iv_back1, "method 'onBack'");
    ivBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btFinish, "method 'onFinishClicked'");
    btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivBack1View.setOnClickListener(null);
    ivBack1View = null;
    btFinishView.setOnClickListener(null);
    btFinishView = null;
  }
}
