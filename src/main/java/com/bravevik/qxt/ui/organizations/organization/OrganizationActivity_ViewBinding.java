/*
 * Wires OrganizationActivity's back view, tvCompany and flSearchBar to onBackClicked,
 * onCompanyClicked and onSearchBarClicked through debouncing click listeners. The constructor
 * resolves all three views before returning, and unbind clears each listener so the views no
 * longer hold the activity.
 */
package com.bravevik.qxt.ui.organizations.organization;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class OrganizationActivity_ViewBinding implements Unbinder {
  private OrganizationActivity target;

  private View ivBack1View;

  private View tvCompanyView;

  private View flSearchBarView;

  /**
   * Looks up views under the window's decor view, so call it only after the content view is set.
   */
  public OrganizationActivity_ViewBinding(OrganizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrganizationActivity_ViewBinding(final OrganizationActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.tvCompany, "method 'onCompanyClicked'");
    tvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.flSearchBar, "method 'onSearchBarClicked'");
    flSearchBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBarClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a repeat call, since target is nulled the first time.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener releases the anonymous class that captured the activity, so a view
    // that outlives the activity does not keep it alive.
    ivBack1View.setOnClickListener(null);
    ivBack1View = null;
    tvCompanyView.setOnClickListener(null);
    tvCompanyView = null;
    flSearchBarView.setOnClickListener(null);
    flSearchBarView = null;
  }
}
