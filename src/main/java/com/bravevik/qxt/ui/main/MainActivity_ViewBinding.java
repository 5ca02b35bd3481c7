/*
 * Wires the main activity's menu header and four menu rows to click handlers, and later detaches
 * them. The constructor finds each view by id under a source view, keeps it in a field, and
 * installs a debouncing listener that forwards to the activity. The header calls menuHeader, and
 * the four rows share onMainMenuClicked, which receives the tapped view so it can tell them apart.
 * Unbind uses the same fields to remove every listener and drop the references, so it must follow
 * construction and may run only once.
 */
package com.bravevik.qxt.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class MainActivity_ViewBinding implements Unbinder {
  /**
   * Unbind sets this to null, which is how a second unbind call is detected.
   */
  private MainActivity target;

  private View llMenuHeaderView;

  private View mainMenuView1;

  private View mainMenuView2;

  private View mainMenuView3;

  private View mainMenuView4;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // attached or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is missing, naming the
    // handler that needed the view.
    view = Utils.findRequiredView(source, R.id.llMenuHeader, "method 'menuHeader'");
    llMenuHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuHeader();
      }
    });
    view = Utils.findRequiredView(source, R.id.llMenuOrganization, "method 'onMainMenuClicked'");
    mainMenuView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMenuFriendSearch, "method 'onMainMenuClicked'");
    mainMenuView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMenuCollect, "method 'onMainMenuClicked'");
    mainMenuView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMenuSetting, "method 'onMainMenuClicked'");
    mainMenuView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainMenuClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llMenuHeaderView.setOnClickListener(null);
    llMenuHeaderView = null;
    mainMenuView1.setOnClickListener(null);
    mainMenuView1 = null;
    mainMenuView2.setOnClickListener(null);
    mainMenuView2 = null;
    mainMenuView3.setOnClickListener(null);
    mainMenuView3 = null;
    mainMenuView4.setOnClickListener(null);
    mainMenuView4 = null;
  }
}
