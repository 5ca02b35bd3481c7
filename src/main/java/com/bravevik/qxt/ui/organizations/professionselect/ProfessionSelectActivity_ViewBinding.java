package com.bravevik.qxt.ui.organizations.professionselect;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

/**
 * Binds back and finish taps to ProfessionSelectActivity.
 */
public final class ProfessionSelectActivity_ViewBinding implements Unbinder {
  private ProfessionSelectActivity target;

  private View view2131296613;

  private View view2131296312;

  public ProfessionSelectActivity_ViewBinding(ProfessionSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfessionSelectActivity_ViewBinding(final ProfessionSelectActivity target, View source) {
    this.target = target;

    View view;
    // The back handler here is onBack, not onBackClicked as in the sibling screens. Renaming it in
    // the activity breaks this call.
    view = Utils.findRequiredView(source, R.id.iv_back1, "method 'onBack'");
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, 2131296312, "method 'onFinishClicked'");
    view2131296312 = view;
    // Debounced, so a fast double tap on finish runs onFinishClicked once.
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

    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
  }
}
