/*
 * Connects the collection screen's seven clickable views to the activity. Back, the right title
 * icon and the search text each call their own handler, while the four type entries tv_pic,
 * tv_audio, tv_file and tv_chat all call jumpCollectType. The constructor finds and wires every
 * view; unbind() detaches the listeners and clears the fields and target, and a second unbind
 * throws.
 */
package com.bravevik.qxt.ui.mine.collect;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevik.qxt.R;

public final class MineCollectActiivity_ViewBinding implements Unbinder {
  private MineCollectActiivity target;

  private View backView;
    private View showSearchView;
    private View searchView;
    private View picView;
    private View audioView;
    private View fileView;
    private View chatView;

  public MineCollectActiivity_ViewBinding(MineCollectActiivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is searched by id for all seven views; any absent id throws from findRequiredView.
   */
  public MineCollectActiivity_ViewBinding(final MineCollectActiivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivTitleLeft, "method 'onBackClicked'");
    backView = view;
    // Clicks go through ButterKnife's debouncing listener, so a rapid second tap is ignored rather
    // than calling the handler again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
      view = Utils.findRequiredView(source, R.id.ivTitleRight, "method 'showSearch'");
      showSearchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.showSearch();
          }
      });
      view = Utils.findRequiredView(source, R.id.tvSearch, "method 'search'");
      searchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.search();
          }

      });

      // The four type views share one handler and pass in the clicked view, which is the only
      // thing that tells the handler which entry was tapped; for example, a tap on tv_audio hands
      // the tv_audio view to jumpCollectType.
      view = Utils.findRequiredView(source, R.id.tv_pic, "method 'jumpCollectType'");
      picView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.jumpCollectType(clickedView);
          }
      });
      view = Utils.findRequiredView(source, R.id.tv_audio, "method 'jumpCollectType'");
      audioView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.jumpCollectType(clickedView);
          }
      });
      view = Utils.findRequiredView(source, R.id.tv_file, "method 'jumpCollectType'");
      fileView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.jumpCollectType(clickedView);
          }
      });
      view = Utils.findRequiredView(source, R.id.tv_chat, "method 'jumpCollectType'");
      chatView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.jumpCollectType(clickedView);
          }
      });
  }

  @Override
  public void unbind() {
    MineCollectActiivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the seven views has its listener removed before its field is cleared; a skipped view
    // would keep calling into the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    showSearchView.setOnClickListener(null);
    showSearchView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    picView.setOnClickListener(null);
    picView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    fileView.setOnClickListener(null);
    fileView = null;
    chatView.setOnClickListener(null);
    chatView = null;
  }
}
