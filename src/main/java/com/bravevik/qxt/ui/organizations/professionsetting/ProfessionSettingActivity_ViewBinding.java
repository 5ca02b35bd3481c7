package com.bravevik.qxt.ui.organizations.professionsetting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

/**
 * Binds six taps to ProfessionSettingActivity: back, finish, name, hidden switch, introduction and
 * delete.
 */
public final class ProfessionSettingActivity_ViewBinding implements Unbinder {
  private ProfessionSettingActivity target;

  private View view2131296613;

  private View view2131296312;

  private View view2131296510;

  private View view2131296509;

  private View view2131296498;

  private View view2131297114;

  public ProfessionSettingActivity_ViewBinding(ProfessionSettingActivity target) {
    // Uses the decor view as the root, so every bound id must exist anywhere in the window once
    // content is set.
    this(target, target.getWindow().getDecorView());
  }

  public ProfessionSettingActivity_ViewBinding(final ProfessionSettingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back1, "method 'onBack'");
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, 2131296312, "method 'onFinish'");
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
    // Calls inputProessionName with that exact spelling. The activity method must keep the name or
    // this file stops compiling.
    view = Utils.findRequiredView(source, R.id.flProfessionName, "method 'inputProessionName'");
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputProessionName();
      }
    });
    // The whole flProfessionHiden frame takes the tap and calls onProfessionHidenSwitch.
    view = Utils.findRequiredView(source, R.id.flProfessionHiden, "method 'onProfessionHidenSwitch'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfessionHidenSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.flIntroduction, "method 'inputProfessionDescription'");
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputProfessionDescription();
      }
    });
    // Deletion is debounced like the other taps, so a quick double tap calls deleteProfession
    // once.
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'deleteProfession'");
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteProfession();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes unbind single-use. A second call throws before touching the
    // cleared views.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every listener captures the activity, so all six are detached before their references are
    // dropped.
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
  }
}
