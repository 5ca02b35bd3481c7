/*
 * Wires three views of EmployeeSelectActivity to their handlers: iv_back1 to onBackClicked,
 * llResultPan to onSearchResultPanClicked and btFinish to onFinishClicked. All three use
 * debouncing click listeners, so repeat clicks in quick succession are ignored. unbind detaches
 * every listener in the order they were attached.
 */
package com.bravevik.qxt.ui.organizations.employeeselect;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class EmployeeSelectActivity_ViewBinding implements Unbinder {
  private EmployeeSelectActivity target;

  private View ivBack1View;

  private View llResultPanView;

  private View btFinishView;

  /**
   * Binds against the decor view, which needs the content view already set.
   */
  public EmployeeSelectActivity_ViewBinding(EmployeeSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeSelectActivity_ViewBinding(final EmployeeSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted method name if its id is missing from source, so a layout
    // lacking any of these three views fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.iv_back1, "method 'onBackClicked'");
    ivBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llResultPan, "method 'onSearchResultPanClicked'");
    llResultPanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchResultPanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btFinish, "method 'onFinishClicked'");
    btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivBack1View.setOnClickListener(null);
    ivBack1View = null;
    llResultPanView.setOnClickListener(null);
    llResultPanView = null;
    btFinishView.setOnClickListener(null);
    btFinishView = null;
  }
}
