/*
 * Shows a horizontally paging, endlessly looping carousel of images loaded from a list of URLs,
 * and draws indicator dots over its bottom edge. The adapter reports Integer.MAX_VALUE items and
 * maps each position back into the URL list by modulo. The view starts in the middle of that range
 * so it can scroll either way. A Handler advances one page every five seconds: attaching to a
 * window or lifting a finger restarts that timer, and touching down or detaching stops it. The
 * current page is read from the child at the top-left corner, and the dots are repainted when
 * scrolling settles.
 */
package com.bravevik.qxt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bravevik.qxt.utils.GlideUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner的View
 */
public class BannerView extends RecyclerView {
    
    /**
     * Banner轮播的时间间隔
     */
    private static final long BANNER_INTERVAL = 5000;
    /**
     * 轮播
     */
    private static final int MSG_SCROLL_TO_NEXT = 1;
    /**
     * Banner图的链接地址
     */
    private List<String> bannerUrlList = new ArrayList<>();
    
    private boolean initPosition = false;
    
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper pagerHelper;
    private InnerBannerAdapter bannerAdapter;

    public BannerView(Context context) {
        super(context);
        init();
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    /**
     * Copies the URLs into the view's own list, so later changes to the caller's list have no
     * effect; null leaves the list empty. invalidate() redraws the dots, whose count follows the
     * list size.
     */
    public void setBannerUrlList(List<String> bannerUrlList) {
        this.bannerUrlList.clear();
        if (bannerUrlList != null) {
            this.bannerUrlList.addAll(bannerUrlList);
        }
        bannerAdapter.notifyDataSetChanged();
        this.invalidate();
    }

    /**
     * 触摸事件分发
     * @param ev 触摸事件
     * @return 事件分发结果
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pausing on DOWN and restarting on UP or CANCEL keeps the timer from interrupting a
        // manual swipe, and the next automatic advance comes a full interval after the finger
        // leaves.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //手指按下时停止轮播
                stopPlay();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //手指抬起时开始轮播
                startPlay();
                break;
            default:
                break;
        }
        // The event is always passed on, so the RecyclerView still handles the swipe itself.
        return super.dispatchTouchEvent(ev);
    }
    
    /**
     * View被Window附着时开始轮播
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }
    
    /**
     * View从Window分离时停止轮播
     */
    @Override
    protected void onDetachedFromWindow() {
        // Stopped before super so that no queued scroll message is left to run against a detached
        // view.
        stopPlay();
        super.onDetachedFromWindow();
    }

    /**
     * 绘制分发
     * @param canvas 绘制的画布
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the dots appear on top of the images.
        super.dispatchDraw(canvas);
        //若Banner图列表为空，终止绘制
        if (bannerUrlList.size() == 0) {
            return;
        }
        //绘制圆的像素长度
        int diameter = (int) dp2px(8);
        //绘制圆之间的间隔
        int interval = (int) dp2px(8);
        //计算绘画所需的长度
        int totalLength = bannerUrlList.size() * diameter + (bannerUrlList.size() - 1) * interval;
        // Example: at density 2, dp2px(8) is 16.5 and casts to 16. For 3 URLs totalLength is 3*16
        // + 2*16 = 80, and on a 1080-pixel width positionX is (1080 - 80 + 16) / 2 = 508. That is
        // the centre of the first dot, whose left edge at 500 centres the row.
        int positionY = (int) (getMeasuredHeight() - dp2px(8) - diameter);
        int positionX = (getMeasuredWidth() - totalLength + diameter) / 2;
        //未被选中画笔
        Paint grayPaint = new Paint();
        grayPaint.setColor(0x33ffffff);
        grayPaint.setAntiAlias(true);
        //被选中画笔
        Paint whitePaint = new Paint();
        whitePaint.setColor(0xAAffffff);
        whitePaint.setAntiAlias(true);
        //半径
        int radius = diameter / 2;
        //遍历Banner图列表，绘制指示器圆点
        for (int i = 0; i < bannerUrlList.size(); i++) {
            // Only the dot whose index equals getBannerPosition() gets the brighter paint.
            canvas.drawCircle(positionX, positionY, radius, i == getBannerPosition() ? whitePaint : grayPaint);
            positionX += diameter + interval;
        }
    }
    
    private void init() {
        // The snap helper makes each fling settle on exactly one full-width page.
        pagerHelper = new PagerSnapHelper();
        pagerHelper.attachToRecyclerView(this);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        bannerAdapter = new InnerBannerAdapter();
        setAdapter(bannerAdapter);
        // Starting at Integer.MAX_VALUE / 2 (1073741823) leaves about a billion items on each
        // side; with 3 URLs, 1073741823 % 3 is 0, so the first URL shows first.
        scrollToPosition(Integer.MAX_VALUE / 2);
    }

    /**
     * 开始播放
     */
    private void startPlay() {
        // Removing first keeps at most one pending advance, so repeated calls restart the wait
        // instead of queueing extra scrolls.
        handler.removeMessages(MSG_SCROLL_TO_NEXT);
        handler.sendEmptyMessageDelayed(MSG_SCROLL_TO_NEXT, BANNER_INTERVAL);
    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        handler.removeMessages(MSG_SCROLL_TO_NEXT);
    }

    /**
     * 获取真实的位置
     * @return position 位置
     */
    private int getRealPosition() {
        // The child under (0, 0) is the page covering the left edge; during a scroll it may still
        // be the outgoing page. With no child laid out it returns 0.
        View view = findChildViewUnder(0, 0);
        if (view != null) {
            return getChildAdapterPosition(view);
        }
        return 0;
    }
    
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the view.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SCROLL_TO_NEXT:
                    // This is an adapter position, not a list index; the adapter's modulo turns it
                    // into the URL shown.
                    int nextPosition = getRealPosition() + 1;
                    if (!initPosition) {
                        smoothScrollToPosition(nextPosition);
                    } else {
                        smoothScrollToPosition(nextPosition);
                    }
                    // Re-posting keeps the carousel advancing until stopPlay() clears the queue.
                    handler.removeMessages(MSG_SCROLL_TO_NEXT);
                    handler.sendEmptyMessageDelayed(MSG_SCROLL_TO_NEXT, BANNER_INTERVAL);
                    break;
                default:
                    break;
            }
        }
    };
    
    /**
     * Example: position 1073741825 with 3 URLs gives 1073741825 % 3 = 2; an empty list gives 0.
     */
    public int getBannerPosition() {
        if (bannerUrlList.size() > 0) {
            return getRealPosition() % bannerUrlList.size();
        }
        return 0;
    }

    /**
     * 滚动状态变为静止时，刷新自己
     * @param state 新的滚动状态
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The highlighted dot changes only after the page has snapped into place.
        if (state == SCROLL_STATE_IDLE) {
            invalidate();
        }
    }
    
    private class InnerBannerVH extends RecyclerView.ViewHolder {

        public InnerBannerVH(@NonNull View itemView) {
            super(itemView);
        }
        public void bindData(int position, String bannerUrl) {
            //若Banner图的Url为空
            if (TextUtils.isEmpty(bannerUrl)) {
                Glide.clear(itemView);
                ((ImageView) itemView).setImageDrawable(null);
                //终止执行
                return;
            }
            GlideUtils.INSTANCE.showImageView(itemView.getContext(), ((ImageView) itemView), bannerUrl);
        }
    }

    /**
     * Banner图适配器
     */
    private class InnerBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Each page fills the RecyclerView and crops its image to cover it, which is the only
            // kind of view bindData casts to.
            ImageView imageView = new ImageView(viewGroup.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new InnerBannerVH(imageView);
        }

        /**
         * With an empty list every page is bound with a null URL and so shows nothing.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            //若Banner图列表长度大于0
            if (bannerUrlList.size() > 0) {
                //获取真实的位置
                int realPosition = position % bannerUrlList.size();
                //绑定数据
                ((InnerBannerVH) holder).bindData(realPosition, bannerUrlList.get(realPosition));
            } else {
                //列表为空时绑定空数据
                ((InnerBannerVH) holder).bindData(0, null);
            }
        }

        /**
         * Only the modulo of a position ever reaches bannerUrlList, so this count just makes the
         * list effectively endless.
         */
        @Override
        public int getItemCount() {
            //Integer的最大值
            return Integer.MAX_VALUE;
        }
    }
    
    /**
     * The added 0.5 rounds to nearest when callers cast the result to int.
     */
    private float dp2px(float value) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return value * density + 0.5f;
    }
}
