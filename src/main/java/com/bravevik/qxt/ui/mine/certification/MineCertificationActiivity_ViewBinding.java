/*
 * Binds three views of the certification screen to handlers on the activity, using the same
 * find-view-then-attach-listener pattern, and unbind() reverses this once.
 */
package com.bravevik.qxt.ui.mine.certification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class MineCertificationActiivity_ViewBinding implements Unbinder {
  private MineCertificationActiivity target;

  private View backView;
    private View rlIdCardView;
    private View idCardArrowView;

  public MineCertificationActiivity_ViewBinding(MineCertificationActiivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source; a failure on a later id leaves the
   * earlier listeners already attached.
   */
  public MineCertificationActiivity_ViewBinding(final MineCertificationActiivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivTitleLeft, "method 'onBack'");
    backView = view;
    // DebouncingOnClickListener ignores a rapid repeated click, so a double tap does not run
    // onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
      view = Utils.findRequiredView(source, R.id.rlIDCard, "method 'jumpIdCard'");
      rlIdCardView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.jumpIdCard();
          }
      });

      // This arrow and the rlIDCard row both call jumpIdCard, so a tap on either does the same
      // thing; each still needs its own field so that unbind can detach both.
      view = Utils.findRequiredView(source, R.id.ivRightId, "method 'jumpIdCard'");
      idCardArrowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.jumpIdCard();
          }
      });
  }

    @Override
    public void unbind() {
        MineCertificationActiivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        backView.setOnClickListener(null);
        backView = null;
        rlIdCardView.setOnClickListener(null);
        rlIdCardView = null;
        idCardArrowView.setOnClickListener(null);
        idCardArrowView = null;
    }
}
