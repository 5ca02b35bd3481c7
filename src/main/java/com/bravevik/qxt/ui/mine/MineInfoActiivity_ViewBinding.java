/*
 * Binds five views of the personal-info activity to its back, sex, avatar upload, sign and
 * nickname handlers, then releases them on unbind. The constructor finds each view under a root,
 * saves it in a field and sets a debouncing listener that calls a no-argument method on the
 * activity. Unbind clears each listener through the saved fields.
 */
package com.bravevik.qxt.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class MineInfoActiivity_ViewBinding implements Unbinder {
  private MineInfoActiivity target;

  private View backView;

  private View sexClickView;

  private View uploadImgView;

  private View siginClickView;

  private View nicknameClickView;

  public MineInfoActiivity_ViewBinding(MineInfoActiivity target) {
    // Searches the window's decor view, so this must run after the activity's content is set or
    // the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MineInfoActiivity_ViewBinding(final MineInfoActiivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sex, "method 'sexClick'");
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sexClick();
      }
    });
    // These handlers take no arguments, so the clicked view is discarded and each id maps to
    // exactly one method.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "method 'uploadImg'");
    uploadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSign, "method 'siginClick'");
    siginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.siginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_nickname, "method 'updetaNicknameClick'");
    nicknameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updetaNicknameClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first marks the binding as spent, so a repeated unbind throws here instead of
    // touching views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    uploadImgView.setOnClickListener(null);
    uploadImgView = null;
    siginClickView.setOnClickListener(null);
    siginClickView = null;
    nicknameClickView.setOnClickListener(null);
    nicknameClickView = null;
  }
}
