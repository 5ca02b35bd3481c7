/*
 * Connects eleven views in the profile fragment's layout to the fragment's click and openMineInfo
 * handlers, and removes those connections on unbind. Each view is found by id under the supplied
 * source view, stored in its own field, and given a debouncing listener. Most rows go to the
 * shared click(View) method, which receives the tapped view so it can tell them apart, while the
 * avatar and a touch overlay open the info screen directly. The stored fields let unbind reach
 * each view to clear its listener, so unbind must follow construction and may run only once.
 */
package com.bravevik.qxt.ui.main.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View tvMyCardView;

  private View clickAndInfoView;

  private View tvDynamicView;

  private View llCertificationView;

  private View llCollectView;

  private View ivSettingView;

  private View clickViewA;

  private View clickViewB;

  private View clickViewC;

  private View openInfoViewA;

  private View openInfoViewB;

  /**
   * Only a source view is accepted here, so the caller supplies the fragment's inflated root. If
   * any listed id is absent from it, findRequiredView throws, and views bound earlier in this
   * constructor keep the listeners already set on them.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_my_card, "method 'click'");
    tvMyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The nickname view feeds two handlers: click runs first with the view, then openMineInfo, so
    // both fire on a single tap.
    view = Utils.findRequiredView(source, R.id.tv_user_nickname, "method 'click' and method 'openMineInfo'");
    clickAndInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
        target.openMineInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynamic, "method 'click'");
    tvDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certification, "method 'click'");
    llCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'click'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'click'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here the fields are named clickViewA to clickViewC rather than by id: A holds ll_fans,
    // B holds tv_follow and C holds ll_organization, which matters when matching them up in
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'click'");
    clickViewA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "method 'click'");
    clickViewB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_organization, "method 'click'");
    clickViewC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The avatar and the vUserDetailsTouchable overlay both call openMineInfo without passing the
    // view, so that handler cannot tell which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "method 'openMineInfo'");
    openInfoViewA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMineInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.vUserDetailsTouchable, "method 'openMineInfo'");
    openInfoViewB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMineInfo();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws instead of dereferencing the view fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvMyCardView.setOnClickListener(null);
    tvMyCardView = null;
    clickAndInfoView.setOnClickListener(null);
    clickAndInfoView = null;
    tvDynamicView.setOnClickListener(null);
    tvDynamicView = null;
    llCertificationView.setOnClickListener(null);
    llCertificationView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    clickViewA.setOnClickListener(null);
    clickViewA = null;
    clickViewB.setOnClickListener(null);
    clickViewB = null;
    clickViewC.setOnClickListener(null);
    clickViewC = null;
    openInfoViewA.setOnClickListener(null);
    openInfoViewA = null;
    openInfoViewB.setOnClickListener(null);
    openInfoViewB = null;
  }
}
