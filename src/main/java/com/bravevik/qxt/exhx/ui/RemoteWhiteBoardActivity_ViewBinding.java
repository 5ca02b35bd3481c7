package com.bravevik.qxt.exhx.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

/**
 * Binds four click handlers on the activity's window. The handlers are called directly, so
 * renaming a method in the activity means changing it here too.
 */
public final class RemoteWhiteBoardActivity_ViewBinding implements Unbinder {
  private RemoteWhiteBoardActivity target;

  private View view2131296679;

  private View view2131296664;

  private View view2131296613;

  public RemoteWhiteBoardActivity_ViewBinding(RemoteWhiteBoardActivity target) {
    // The lookups run against the decor view, so call this only after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public RemoteWhiteBoardActivity_ViewBinding(RemoteWhiteBoardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131296679, "method 'setVoiceState'");
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVoiceState();
      }
    });
    view = Utils.findRequiredView(source, 2131296664, "method 'shrink'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shrink();
      }
    });
    view = Utils.findRequiredView(source, 2131296613, "method 'back'");
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // This screenshot ID is the same one ExEaseChatFragment binds, but here it calls getScreen.
    view = Utils.findRequiredView(source, R.id.llPrintScreen, "method 'getScreen'");
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getScreen();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners drops their captured reference to the activity. Nulling target does
    // not do this.
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
  }

  private View view2131296680;
}
