/*
 * Binds three clickable views of FriendSelectActivity to their own no-argument handlers: the back
 * button, the result panel and the finish button. The constructor looks up each view, failing if
 * it is absent, and wraps each call in a debouncing listener. unbind releases them in the same
 * order and may run only once.
 */
package com.bravevik.qxt.ui.friends.friendselect;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class FriendSelectActivity_ViewBinding implements Unbinder {
  private FriendSelectActivity target;

  private View view7f090038;

  private View view7f090165;

  private View view7f09040e;

  public FriendSelectActivity_ViewBinding(FriendSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendSelectActivity_ViewBinding(final FriendSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClicked'");
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // Any view, not just a button, accepts a click listener, and setting one makes the view
    // clickable, so this whole container responds to taps.
    view = Utils.findRequiredView(source, R.id.llResultPan, "method 'onSearchResultPanClicked'");
    view7f09040e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchResultPanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btFinish, "method 'onFinishClicked'");
    view7f090038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The listeners captured the constructor's target parameter, not this field, so clearing the
    // field alone would leave the activity reachable; the setOnClickListener(null) calls below cut
    // that link.
    target = null;

    view7f090165.setOnClickListener(null);
    view7f090165 = null;
    view7f09040e.setOnClickListener(null);
    view7f09040e = null;
    view7f090038.setOnClickListener(null);
    view7f090038 = null;
  }
}
