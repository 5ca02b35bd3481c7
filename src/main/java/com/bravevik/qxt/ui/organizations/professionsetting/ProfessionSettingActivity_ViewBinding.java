/*
 * Wires six views of ProfessionSettingActivity to back, finish, name, hidden-switch, introduction
 * and delete handlers. Every view gets a debouncing click listener and its own field, so unbind
 * can detach it later. The constructor binds the views in a fixed sequence and unbind clears them
 * in the same sequence. The only shared state is target, which unbind nulls first.
 */
package com.bravevik.qxt.ui.organizations.professionsetting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class ProfessionSettingActivity_ViewBinding implements Unbinder {
  private ProfessionSettingActivity target;

  private View ivBack1View;

  private View btFinishView;

  private View flProfessionNameView;

  private View flProfessionHidenView;

  private View flIntroductionView;

  private View tvDeleteView;

  /**
   * Needs the activity's content view already set, since the lookups run against the decor view.
   */
  public ProfessionSettingActivity_ViewBinding(ProfessionSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any of the six ids is missing from source, the constructor stops with an exception, and
   * listeners attached before the failing lookup stay on their views.
   */
  public ProfessionSettingActivity_ViewBinding(final ProfessionSettingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back1, "method 'onBack'");
    ivBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btFinish, "method 'onFinish'");
    btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.flProfessionName, "method 'inputProessionName'");
    flProfessionNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputProessionName();
      }
    });
    // The handler runs on a click of the flProfessionHiden container, and nothing here reads or
    // sets any switch state.
    view = Utils.findRequiredView(source, R.id.flProfessionHiden, "method 'onProfessionHidenSwitch'");
    flProfessionHidenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfessionHidenSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.flIntroduction, "method 'inputProfessionDescription'");
    flIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputProfessionDescription();
      }
    });
    // Delete shares the debounce with the other listeners, so a quick second tap is ignored rather
    // than calling deleteProfession twice.
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'deleteProfession'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteProfession();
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
    flProfessionNameView.setOnClickListener(null);
    flProfessionNameView = null;
    flProfessionHidenView.setOnClickListener(null);
    flProfessionHidenView = null;
    flIntroductionView.setOnClickListener(null);
    flIntroductionView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
