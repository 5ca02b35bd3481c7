package com.bravevik.qxt.ui.organizations.organization;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

/**
 * Binds back, company and search-bar taps to OrganizationActivity.
 */
public final class OrganizationActivity_ViewBinding implements Unbinder {
  private OrganizationActivity target;

  private View view2131296613;

  private View view2131297110;

  private View view2131296513;

  public OrganizationActivity_ViewBinding(OrganizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrganizationActivity_ViewBinding(final OrganizationActivity target, View source) {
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
    // The company label acts as a button here. Removing the tvCompany id from the layout makes
    // construction throw.
    view = Utils.findRequiredView(source, R.id.tvCompany, "method 'onCompanyClicked'");
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.flSearchBar, "method 'onSearchBarClicked'");
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBarClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The check runs before the views are cleared. A repeated unbind fails with a clear message
    // instead of a NullPointerException below.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners capture the activity, so detaching them keeps the views from calling it after
    // unbind.
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
  }
}
