/*
 * Fills six view fields of BaseActivityAdapter from a root view the caller supplies and clears
 * them again on unbind. Unlike the activity bindings, it attaches no listeners and writes straight
 * into the target's fields, which therefore cannot be private.
 */
package com.bravevik.qxt.ui.organizations.organization;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public class BaseActivityAdapter_ViewBinding implements Unbinder {
  private BaseActivityAdapter target;

  public BaseActivityAdapter_ViewBinding(BaseActivityAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, for example a
    // tvCompany that is not a TextView.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    target.llProfession = Utils.findRequiredViewAsType(source, R.id.llProfession, "field 'llProfession'", LinearLayout.class);
    target.tvProfessionName = Utils.findRequiredViewAsType(source, R.id.tvProfessionName, "field 'tvProfessionName'", TextView.class);
    target.tvAddEmployee = Utils.findRequiredViewAsType(source, R.id.tvAddEmployee, "field 'tvAddEmployee'", TextView.class);
    target.tvAddProfession = Utils.findRequiredViewAsType(source, R.id.tvAddProfession, "field 'tvAddProfession'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // adapter.
    BaseActivityAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompany = null;
    target.llProfession = null;
    target.tvProfessionName = null;
    target.tvAddEmployee = null;
    target.tvAddProfession = null;
    target.llEmpty = null;
  }
}
