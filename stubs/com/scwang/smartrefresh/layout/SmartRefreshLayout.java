// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not the real library: only the members this project calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Pull-to-refresh and load-more container around one content view.
 * <p>
 * Pulling down while the content is at its top shows the header; releasing past the header's
 * height starts a refresh and calls {@link OnRefreshListener#onRefresh}. Pulling up while the
 * content is at its end does the same for the footer and {@link OnLoadmoreListener#onLoadmore};
 * with auto load-more on, reaching the end by scrolling starts it too. finishRefresh /
 * finishLoadmore close the header or footer again. Header, footer and content are moved
 * together by translation; the header sits above the top edge and the footer below the bottom.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_MS = 250;

    private final int touchSlop;
    private final int defaultExtent;
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::checkAutoLoadmore;

    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableAutoLoadmore = true;
    private boolean loadmoreFinished;

    private RefreshState state = RefreshState.None;
    /** Current offset of the content: above 0 the header shows, below 0 the footer. */
    private int offset;
    private float dragStartY;
    private boolean dragging;
    private boolean pullingDown;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultExtent = (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Header or footer views declared in XML take their roles; the other child is the content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (footer == null && child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
            }
        }
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        addView(newHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = newFooter;
        addView(newFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    /**
     * Whether reaching the end of the content by scrolling starts a load-more (default true).
     */
    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        enableAutoLoadmore = enable;
        return this;
    }

    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    /**
     * Whether setLoadmoreFinished(true) marked that there is no more data.
     */
    public boolean isLoadmoreFinished() {
        return loadmoreFinished;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            if (state == RefreshState.Refreshing) {
                setState(RefreshState.RefreshFinish);
                animateTo(0, () -> setState(RefreshState.None));
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        post(() -> {
            if (state == RefreshState.Loading) {
                setState(RefreshState.LoadFinish);
                animateTo(0, () -> setState(RefreshState.None));
            }
        });
        return this;
    }

    @Override
    public RefreshLayout setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        return this;
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = content();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && content != null) {
            // Header and footer sit outside the bounds, so only the content sets a wrapped height.
            setMeasuredDimension(getMeasuredWidth(),
                    content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        if (header != null) {
            View v = header.getView();
            v.layout(0, -v.getMeasuredHeight(), width, 0);
        }
        if (footer != null) {
            View v = footer.getView();
            v.layout(0, height, width, height + v.getMeasuredHeight());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragStartY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragStartY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                if (dragging) {
                    drag(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Starts a drag when the finger moved past the slop towards an edge the content cannot
     * scroll beyond.
     */
    private void startDragIfPulled(float y) {
        if (dragging || state != RefreshState.None) {
            return;
        }
        float dy = y - dragStartY;
        View content = content();
        if (dy > touchSlop && refreshListener != null && !canScroll(content, -1)) {
            pullingDown = true;
        } else if (dy < -touchSlop && canLoadmore() && !canScroll(content, 1)) {
            pullingDown = false;
        } else {
            return;
        }
        dragging = true;
        dragStartY = y;
        if (animator != null) {
            animator.cancel();
        }
        setState(pullingDown ? RefreshState.PullDownToRefresh : RefreshState.PullUpToLoad);
    }

    private void drag(float y) {
        int distance = (int) ((y - dragStartY) * DRAG_RATE);
        if (pullingDown) {
            moveTo(Math.max(distance, 0));
            setState(offset >= headerExtent() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            moveTo(Math.min(distance, 0));
            setState(-offset >= footerExtent() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.Refreshing);
            animateTo(headerExtent(), null);
            refreshListener.onRefresh(this);
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoadmore();
        } else {
            animateTo(0, () -> setState(RefreshState.None));
        }
    }

    /**
     * Starts a refresh as if the header had been pulled past its height and released: the header
     * shows and the refresh listener runs. Returns false while a refresh or load is running.
     */
    public boolean autoRefresh() {
        if (state != RefreshState.None || refreshListener == null) {
            return false;
        }
        setState(RefreshState.Refreshing);
        animateTo(headerExtent(), null);
        refreshListener.onRefresh(this);
        return true;
    }

    private void startLoadmore() {
        setState(RefreshState.Loading);
        animateTo(-footerExtent(), null);
        loadmoreListener.onLoadmore(this);
    }

    /**
     * Scroll hook: starts a load-more once the content has been scrolled to its end.
     */
    private void checkAutoLoadmore() {
        if (enableAutoLoadmore && !dragging && state == RefreshState.None && canLoadmore()) {
            View content = content();
            if (content != null && canScroll(content, -1) && !canScroll(content, 1)) {
                startLoadmore();
            }
        }
    }

    // ---- helpers ----

    private boolean canLoadmore() {
        return loadmoreListener != null && !loadmoreFinished;
    }

    /**
     * The first child that is neither header nor footer.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    /**
     * Whether the view, or any visible view inside it, can still scroll in the direction
     * (negative = up, positive = down).
     */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private int headerExtent() {
        int h = header == null ? 0 : header.getView().getHeight();
        return h > 0 ? h : defaultExtent;
    }

    private int footerExtent() {
        int h = footer == null ? 0 : footer.getView().getHeight();
        return h > 0 ? h : defaultExtent;
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        View content = content();
        if (content != null) {
            content.setTranslationY(newOffset);
        }
        if (header != null) {
            header.getView().setTranslationY(Math.max(newOffset, 0));
        }
        if (footer != null) {
            footer.getView().setTranslationY(Math.min(newOffset, 0));
        }
    }

    private void animateTo(int target, final Runnable onEnd) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue()));
        if (onEnd != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) {
                        onEnd.run();
                    }
                }
            });
        }
        animator.start();
    }

    private void setState(RefreshState newState) {
        if (newState == state) {
            return;
        }
        RefreshState old = state;
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, old, newState);
        }
    }
}
