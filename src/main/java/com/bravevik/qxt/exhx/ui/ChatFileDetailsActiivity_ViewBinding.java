/*
 * Wires three clickable views of ChatFileDetailsActiivity's layout to handler methods on that
 * screen and later detaches them. The constructor finds each view under a root view, keeps it in a
 * field and installs a debounced listener that calls back into the target; unbind() reverses this.
 * Construction must come before unbind(), and unbind() may run only once.
 */
package com.bravevik.qxt.exhx.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class ChatFileDetailsActiivity_ViewBinding implements Unbinder {
  private ChatFileDetailsActiivity target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole window
   * hierarchy. The content must already be set on the window, or the lookups below throw.
   */
  public ChatFileDetailsActiivity_ViewBinding(ChatFileDetailsActiivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatFileDetailsActiivity_ViewBinding(ChatFileDetailsActiivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_file_open, "method 'openFile'");
    btFileOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'more'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btFileOpenView.setOnClickListener(null);
    btFileOpenView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }

  private View btFileOpenView;

  private View ivMoreView;
}
