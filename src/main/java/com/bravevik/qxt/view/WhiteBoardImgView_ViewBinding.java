/*
 * Connects a WhiteBoardImgView to the views of its layout. The constructor looks up each required
 * view by id, stores most of them in the target's fields, and attaches click listeners that call
 * the target's handler methods. Each view that gets a listener is also kept in a field here, so
 * unbind() can remove the listener and drop the reference. The target's views must exist before
 * construction, and unbind() may run only once.
 */
package com.bravevik.qxt.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public class WhiteBoardImgView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind(); a null value means the bindings are already
   * cleared.
   */
  private WhiteBoardImgView target;

  /**
   * Each of the fourteen viewXXX fields keeps one view that received a click listener, so unbind()
   * can detach it later.
   */
  private View view7f09018b;

  private View view7f090175;

  private View view7f090169;

  private View view7f0901a5;

  private View view7f0901ec;

  private View view7f0901ea;

  private View view7f0901eb;

  private View view7f090211;

  private View view7f090212;

  private View view7f090213;

  private View view7f090163;

  private View view7f090180;

  private View view7f090172;

  private View view7f090173;

  /**
   * Uses the target itself as the root to search; passing it as the View source requires
   * WhiteBoardImgView to be a View.
   */
  @UiThread
  public WhiteBoardImgView_ViewBinding(WhiteBoardImgView target) {
    this(target, target);
  }

  @UiThread
  public WhiteBoardImgView_ViewBinding(WhiteBoardImgView target, View source) {
    this.target = target;

    // Reused for each lookup: a view that is both a field and a click target is found once, cast
    // for the field, then given its listener.
    View view;
    // Throws if the id is missing from the source or the view has the wrong type; the quoted text
    // names the field in that error.
    target.ivShrink = Utils.findRequiredViewAsType(source, R.id.ivShrink, "field 'ivShrink'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivPalette, "field 'ivPalette' and method 'onPaletteClick'");
    target.ivPalette = Utils.castView(view, R.id.ivPalette, "field 'ivPalette'", ImageView.class);
    view7f09018b = view;
    // The debouncing listener drops further clicks, on this or any other debounced view, until the
    // main thread runs its posted re-enable, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaletteClick();
      }
    });
    target.llMenuColorSize = Utils.findRequiredViewAsType(source, R.id.llMenuColorSize, "field 'llMenuColorSize'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivEraser, "field 'ivEraser' and method 'onEraserClicked'");
    target.ivEraser = Utils.castView(view, R.id.ivEraser, "field 'ivEraser'", ImageView.class);
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEraserClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClearClicked'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUndo, "field 'ivUndo' and method 'undo'");
    target.ivUndo = Utils.castView(view, R.id.ivUndo, "field 'ivUndo'", ImageView.class);
    view7f0901a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.undo();
      }
    });
    // The colour handler receives the clicked view, so one method serves all three colour views
    // and can tell them apart.
    view = Utils.findRequiredView(source, R.id.llColorRed, "field 'ivColorRed' and method 'onColorsClicked'");
    target.ivColorRed = Utils.castView(view, R.id.llColorRed, "field 'ivColorRed'", LinearLayout.class);
    view7f0901ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llColorBlue, "field 'ivColorGreen' and method 'onColorsClicked'");
    target.ivColorGreen = Utils.castView(view, R.id.llColorBlue, "field 'ivColorGreen'", LinearLayout.class);
    view7f0901ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llColorGreen, "field 'ivColorBlue' and method 'onColorsClicked'");
    target.ivColorBlue = Utils.castView(view, R.id.llColorGreen, "field 'ivColorBlue'", LinearLayout.class);
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorsClicked(p0);
      }
    });
    // The size views are not stored on the target; only listeners are bound, and setPenWidth gets
    // the clicked view so it can tell the three apart.
    view = Utils.findRequiredView(source, R.id.llSize1, "method 'setPenWidth'");
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPenWidth(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSize2, "method 'setPenWidth'");
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPenWidth(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSize3, "method 'setPenWidth'");
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPenWidth(p0);
      }
    });
    // The last four views also have no target field, and their handlers take no arguments.
    view = Utils.findRequiredView(source, R.id.ivAdd, "method 'addImage'");
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImgOk, "method 'upLoadImg'");
    view7f090180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upLoadImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDel, "method 'imgCancel'");
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDownload, "method 'imgSave'");
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteBoardImgView target = this.target;
    // A second call throws, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching any fields marks this binding as spent.
    this.target = null;

    // Nulling the target's fields stops the target from holding on to these views after unbinding.
    target.ivShrink = null;
    target.ivPalette = null;
    target.llMenuColorSize = null;
    target.ivEraser = null;
    target.ivClear = null;
    target.ivUndo = null;
    target.ivColorRed = null;
    target.ivColorGreen = null;
    target.ivColorBlue = null;

    // Each listener holds the target, so removing them stops the views from keeping the target
    // reachable and stops late clicks from reaching it after unbinding.
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f090173.setOnClickListener(null);
    view7f090173 = null;
  }
}
