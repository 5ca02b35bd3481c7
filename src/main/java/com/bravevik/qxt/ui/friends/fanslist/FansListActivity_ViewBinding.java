/*
 * Wires the back button of a FansListActivity layout to the activity's onBackClicked handler and
 * undoes that wiring on request. The constructor looks the view up and attaches a debouncing click
 * listener. unbind may run only once; it detaches the listener and drops both references.
 */
package com.bravevik.qxt.ui.friends.fanslist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class FansListActivity_ViewBinding implements Unbinder {
  private FansListActivity target;

  private View view7f090165;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs or the lookup fails.
   */
  public FansListActivity_ViewBinding(FansListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FansListActivity_ViewBinding(final FansListActivity target, View source) {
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
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090165.setOnClickListener(null);
    view7f090165 = null;
  }
}
