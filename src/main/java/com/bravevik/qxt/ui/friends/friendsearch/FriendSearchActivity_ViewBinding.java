/*
 * Connects FriendSearchActivity to two views: a back button that calls onBack, and a keyword field
 * whose every text change calls onSearchTextChanged. The constructor finds both views and attaches
 * the listeners. unbind may be called only once; it detaches both so the views stop calling into
 * the activity.
 */
package com.bravevik.qxt.ui.friends.friendsearch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class FriendSearchActivity_ViewBinding implements Unbinder {
  private FriendSearchActivity target;

  private View view7f090165;

  private View view7f0900c1;

  /**
   * Kept so that unbind can remove this exact watcher instance, since a TextView holds a list of
   * watchers rather than a single one.
   */
  private TextWatcher view7f0900c1TextWatcher;

  public FriendSearchActivity_ViewBinding(FriendSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendSearchActivity_ViewBinding(final FriendSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBack'");
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.etKeywords, "method 'onSearchTextChanged'");
    view7f0900c1 = view;
    view7f0900c1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900c1TextWatcher);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090165.setOnClickListener(null);
    view7f090165 = null;
    ((TextView) view7f0900c1).removeTextChangedListener(view7f0900c1TextWatcher);
    view7f0900c1TextWatcher = null;
    view7f0900c1 = null;
  }
}
