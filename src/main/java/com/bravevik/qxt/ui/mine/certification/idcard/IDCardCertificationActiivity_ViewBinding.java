/*
 * Binds the ID-card certification screen. The constructor attaches debounced click listeners that
 * call onBack, send, selectFrontal and selectReverse on the activity, one view each. unbind()
 * detaches all four and clears the target, after which the binding cannot be reused.
 */
package com.bravevik.qxt.ui.mine.certification.idcard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class IDCardCertificationActiivity_ViewBinding implements Unbinder {
  private IDCardCertificationActiivity target;

  private View backView;
    private View sendView;
    private View selectFrontalView;
    private View selectReverseView;

  /**
   * Convenience form for an activity: binds against its window's decor view.
   */
  public IDCardCertificationActiivity_ViewBinding(IDCardCertificationActiivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IDCardCertificationActiivity_ViewBinding(final IDCardCertificationActiivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivTitleLeft, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
      // Lookups run in field order, so a missing btSend id throws after the back button is already
      // wired.
      view = Utils.findRequiredView(source, R.id.btSend, "method 'send'");
      sendView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              // The listener calls the captured target directly; once unbind has removed the
              // listener, no further calls reach the activity.
              target.send();
          }
      });

      view = Utils.findRequiredView(source, R.id.llFrontal, "method 'selectFrontal'");
      selectFrontalView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.selectFrontal();
          }
      });

      view = Utils.findRequiredView(source, R.id.llReverse, "method 'selectReverse'");
      selectReverseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.selectReverse();
          }
      });
  }

  @Override
  public void unbind() {
    IDCardCertificationActiivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view loses its listener and then its field, so this binding keeps no reference to the
    // layout afterwards.
    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    selectFrontalView.setOnClickListener(null);
    selectFrontalView = null;
    selectReverseView.setOnClickListener(null);
    selectReverseView = null;
  }
}
