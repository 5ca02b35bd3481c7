package com.bravevik.qxt.ui.organizations.employeeselect;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

/**
 * Binds back, search-result panel and finish taps to EmployeeSelectActivity.
 */
public final class EmployeeSelectActivity_ViewBinding implements Unbinder {
  private EmployeeSelectActivity target;

  private View view2131296613;

  private View view2131297294;

  private View view2131296312;

  public EmployeeSelectActivity_ViewBinding(EmployeeSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeSelectActivity_ViewBinding(final EmployeeSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back1, "method 'onBackClicked'");
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // Throws IllegalStateException naming onSearchResultPanClicked if the layout lacks this view,
    // rather than failing later on a null.
    view = Utils.findRequiredView(source, 2131297294, "method 'onSearchResultPanClicked'");
    view2131297294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchResultPanClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131296312, "method 'onFinishClicked'");
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw here, before it reaches the already nulled
    // view fields.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener holds the activity, so it is detached before the view reference is dropped.
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
  }
}
