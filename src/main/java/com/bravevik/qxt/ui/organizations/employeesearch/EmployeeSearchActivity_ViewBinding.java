/*
 * Wires EmployeeSearchActivity's back view to onBackClicked and reports every change to the
 * etKeywords text field through onKeywordsChanged. The text watcher is kept in a field because
 * unbind must remove that same instance, and unbind then drops both view references.
 */
package com.bravevik.qxt.ui.organizations.employeesearch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class EmployeeSearchActivity_ViewBinding implements Unbinder {
  private EmployeeSearchActivity target;

  private View ivBack1View;

  private View etKeywordsView;

  private TextWatcher etKeywordsTextWatcher;

  public EmployeeSearchActivity_ViewBinding(EmployeeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeSearchActivity_ViewBinding(final EmployeeSearchActivity target, View source) {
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
    // Throws if etKeywords is missing, and the later cast to TextView requires the view to be a
    // TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.etKeywords, "method 'onKeywordsChanged'");
    etKeywordsView = view;
    etKeywordsTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Fires on every edit, including text set from code, and passes no details on, so the
        // handler must read the field itself.
        target.onKeywordsChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etKeywordsTextWatcher);
  }

  @Override
  public void unbind() {
    // A second unbind call fails here because target is cleared on the first.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivBack1View.setOnClickListener(null);
    ivBack1View = null;
    ((TextView) etKeywordsView).removeTextChangedListener(etKeywordsTextWatcher);
    etKeywordsTextWatcher = null;
    etKeywordsView = null;
  }
}
