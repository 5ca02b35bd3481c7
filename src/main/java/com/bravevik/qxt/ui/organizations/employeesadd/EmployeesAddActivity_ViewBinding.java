/*
 * Wires two views of EmployeesAddActivity to its handlers: iv_back1 calls onBackClicked and
 * flVisit calls onVisit. Each uses a debouncing click listener that ignores clicks in quick
 * succession. The constructor finds and wires both views at once, and unbind detaches them and can
 * run only once.
 */
package com.bravevik.qxt.ui.organizations.employeesadd;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class EmployeesAddActivity_ViewBinding implements Unbinder {
  private EmployeesAddActivity target;

  private View ivBack1View;

  private View flVisitView;

  /**
   * Searches the window's decor view, so the activity's content view must be set first or the
   * required lookups below throw.
   */
  public EmployeesAddActivity_ViewBinding(EmployeesAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmployeesAddActivity_ViewBinding(final EmployeesAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back1, "method 'onBackClicked'");
    ivBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.flVisit, "method 'onVisit'");
    flVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisit();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivBack1View.setOnClickListener(null);
    ivBack1View = null;
    flVisitView.setOnClickListener(null);
    flVisitView = null;
  }
}
