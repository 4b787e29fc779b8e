package com.bravino.code.view.alipayrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * Collapsible header at the top of a CoordinatorLayout (Alipay home screen style). The header
 * scrolls up by at most {@link #getScrollRange()} (its height minus its android:minHeight, so the
 * lowest minHeight pixels stay visible when collapsed). Its {@link Behavior} moves it:
 * <ul>
 * <li>scrolling the content up (a nested scroll from the list) first collapses the header;</li>
 * <li>the list hands its leftover downward scroll to {@link Behavior#scroll} to expand it;</li>
 * <li>the header can be dragged and flung directly; the part of a fling the header cannot take
 * goes to the {@link OnHeaderFlingUnConsumedListener};</li>
 * <li>{@link Behavior#checkSnap} settles a half-open header fully open or fully collapsed.</li>
 * </ul>
 * The content below it uses {@link APScrollingBehavior} to follow the header's bottom edge.
 * Children stack vertically unless the layout sets android:orientation.
 */
public class APHeaderView extends LinearLayout implements CoordinatorLayout.AttachedBehavior {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private Behavior mBehavior;
    private OnHeaderFlingUnConsumedListener mOnHeaderFlingUnConsumedListener;

    public APHeaderView(Context context) {
        this(context, null);
    }

    public APHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "orientation") == null) {
            setOrientation(VERTICAL);
        }
    }

    /**
     * The behavior that moves this header: the one in its CoordinatorLayout params when that is a
     * {@link Behavior}, else the default one that CoordinatorLayout attaches.
     */
    @NonNull
    @Override
    public Behavior getBehavior() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) lp).getBehavior() instanceof Behavior) {
            return (Behavior) ((CoordinatorLayout.LayoutParams) lp).getBehavior();
        }
        if (mBehavior == null) {
            mBehavior = new Behavior();
        }
        return mBehavior;
    }

    /**
     * How far the header can scroll up: its measured height minus its minimum height.
     */
    public int getScrollRange() {
        return Math.max(0, getMeasuredHeight() - ViewCompat.getMinimumHeight(this));
    }

    public void setOnHeaderFlingUnConsumedListener(OnHeaderFlingUnConsumedListener listener) {
        mOnHeaderFlingUnConsumedListener = listener;
    }

    /**
     * Receives the part of a header fling the header could not absorb (it was already fully
     * open or collapsed), step by step while the fling runs.
     */
    public interface OnHeaderFlingUnConsumedListener {
        /**
         * @param header    the flung header
         * @param velocityX horizontal leftover, always 0 (the header only moves vertically)
         * @param velocityY vertical leftover of this fling step in pixels, in touch direction:
         *                  positive while the finger's fling moves down, negative while it moves up
         * @return how much of it was used; 0 ends the fling
         */
        int onFlingUnConsumed(APHeaderView header, int velocityX, int velocityY);
    }

    /**
     * Moves the header inside its CoordinatorLayout: keeps its offset from the laid-out position
     * in [-scrollRange, 0], reacts to nested scrolls, drags and flings, and snaps it open or shut.
     */
    public static class Behavior extends CoordinatorLayout.Behavior<APHeaderView> {
        private static final int INVALID_POINTER = -1;
        private static final int MAX_SNAP_DURATION = 300;

        /** Current offset of the header's top from its laid-out position; 0 = fully open. */
        private int mOffset;
        private ValueAnimator mSnapAnimator;
        private OverScroller mScroller;
        private Runnable mFlingRunnable;

        private boolean mIsBeingDragged;
        private int mActivePointerId = INVALID_POINTER;
        private int mLastMotionY;
        private int mTouchSlop = -1;
        private VelocityTracker mVelocityTracker;

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, APHeaderView child, int layoutDirection) {
            parent.onLayoutChild(child, layoutDirection);
            // The range may have changed with the new measure; the offset is kept inside it.
            mOffset = Math.max(-child.getScrollRange(), Math.min(0, mOffset));
            ViewCompat.offsetTopAndBottom(child, mOffset);
            return true;
        }

        /**
         * Moves the header by a scroll amount dy (positive collapses it, negative opens it) with
         * its offset kept within [minOffset, maxOffset].
         *
         * @return the part of dy that the header took
         */
        public int scroll(CoordinatorLayout parent, APHeaderView header, int dy, int minOffset, int maxOffset) {
            return setOffset(parent, header, mOffset - dy, minOffset, maxOffset);
        }

        /**
         * Moves a half-open header to the nearer end: collapsed when it is more than half
         * collapsed, open otherwise. A fully open or collapsed header stays as it is.
         */
        public void checkSnap(CoordinatorLayout parent, APHeaderView header) {
            final int range = header.getScrollRange();
            if (mOffset < 0 && mOffset > -range) {
                animateOffsetTo(parent, header, mOffset < -range / 2 ? -range : 0);
            }
        }

        /**
         * @return the consumed scroll amount: old offset minus new offset
         */
        private int setOffset(CoordinatorLayout parent, APHeaderView header, int newOffset, int minOffset, int maxOffset) {
            newOffset = Math.max(minOffset, Math.min(maxOffset, newOffset));
            final int oldOffset = mOffset;
            if (newOffset == oldOffset) {
                return 0;
            }
            ViewCompat.offsetTopAndBottom(header, newOffset - oldOffset);
            mOffset = newOffset;
            // The content below follows right away instead of at the next pre-draw.
            parent.dispatchDependentViewsChanged(header);
            return oldOffset - newOffset;
        }

        private void animateOffsetTo(final CoordinatorLayout parent, final APHeaderView header, int target) {
            stopAnimations();
            final int range = header.getScrollRange();
            final int distance = Math.abs(target - mOffset);
            mSnapAnimator = ValueAnimator.ofInt(mOffset, target);
            mSnapAnimator.setDuration(range == 0 ? 0 : Math.max(100, MAX_SNAP_DURATION * distance / range));
            mSnapAnimator.addUpdateListener(animation ->
                    setOffset(parent, header, (int) animation.getAnimatedValue(), -range, 0));
            mSnapAnimator.start();
        }

        private void stopAnimations() {
            if (mSnapAnimator != null) {
                mSnapAnimator.cancel();
                mSnapAnimator = null;
            }
            if (mScroller != null && !mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
            mFlingRunnable = null;
        }

        // ---- nested scrolling from the content below ----

        @Override
        public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull APHeaderView child,
                                           @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
            final boolean started = (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0 && child.getScrollRange() > 0;
            if (started) {
                stopAnimations();
            }
            return started;
        }

        @Override
        public void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull APHeaderView child,
                                      @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
            // Scrolling the content up collapses the header before the content moves. Opening
            // happens only through scroll(), called by the list once it reaches its top.
            if (dy > 0 && mOffset > -child.getScrollRange()) {
                consumed[1] = scroll(parent, child, dy, -child.getScrollRange(), 0);
            }
        }

        // ---- dragging and flinging the header itself ----

        @Override
        public boolean onInterceptTouchEvent(CoordinatorLayout parent, APHeaderView child, MotionEvent ev) {
            if (mTouchSlop < 0) {
                mTouchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    mIsBeingDragged = false;
                    final int x = (int) ev.getX();
                    final int y = (int) ev.getY();
                    if (parent.isPointInChildBounds(child, x, y) && child.getScrollRange() > 0) {
                        mLastMotionY = y;
                        mActivePointerId = ev.getPointerId(0);
                        ensureVelocityTracker();
                        stopAnimations();
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (mActivePointerId == INVALID_POINTER) {
                        break;
                    }
                    final int pointerIndex = ev.findPointerIndex(mActivePointerId);
                    if (pointerIndex == -1) {
                        break;
                    }
                    final int y = (int) ev.getY(pointerIndex);
                    if (Math.abs(y - mLastMotionY) > mTouchSlop) {
                        mIsBeingDragged = true;
                        mLastMotionY = y;
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    resetTouch();
                    break;
                default:
                    break;
            }
            if (mVelocityTracker != null) {
                mVelocityTracker.addMovement(ev);
            }
            return mIsBeingDragged;
        }

        @Override
        public boolean onTouchEvent(CoordinatorLayout parent, APHeaderView child, MotionEvent ev) {
            if (mTouchSlop < 0) {
                mTouchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    final int x = (int) ev.getX();
                    final int y = (int) ev.getY();
                    if (!parent.isPointInChildBounds(child, x, y) || child.getScrollRange() == 0) {
                        return false;
                    }
                    mLastMotionY = y;
                    mActivePointerId = ev.getPointerId(0);
                    ensureVelocityTracker();
                    stopAnimations();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    final int pointerIndex = ev.findPointerIndex(mActivePointerId);
                    if (pointerIndex == -1) {
                        return false;
                    }
                    final int y = (int) ev.getY(pointerIndex);
                    int dy = mLastMotionY - y;
                    if (!mIsBeingDragged && Math.abs(dy) > mTouchSlop) {
                        mIsBeingDragged = true;
                        dy = dy > 0 ? dy - mTouchSlop : dy + mTouchSlop;
                    }
                    if (mIsBeingDragged) {
                        mLastMotionY = y;
                        scroll(parent, child, dy, -child.getScrollRange(), 0);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                    if (mVelocityTracker != null) {
                        mVelocityTracker.addMovement(ev);
                        mVelocityTracker.computeCurrentVelocity(1000);
                        final float yVelocity = mVelocityTracker.getYVelocity(mActivePointerId);
                        final int minFling = ViewConfiguration.get(parent.getContext()).getScaledMinimumFlingVelocity();
                        if (mIsBeingDragged && Math.abs(yVelocity) > minFling) {
                            fling(parent, child, (int) yVelocity);
                        } else {
                            checkSnap(parent, child);
                        }
                    }
                    resetTouch();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    resetTouch();
                    break;
                default:
                    break;
            }
            if (mVelocityTracker != null) {
                mVelocityTracker.addMovement(ev);
            }
            return true;
        }

        private void ensureVelocityTracker() {
            if (mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain();
            }
        }

        private void resetTouch() {
            mIsBeingDragged = false;
            mActivePointerId = INVALID_POINTER;
            if (mVelocityTracker != null) {
                mVelocityTracker.recycle();
                mVelocityTracker = null;
            }
        }

        /**
         * Flings the header with the finger's velocity (positive = downwards, opening). Whatever
         * the header cannot take goes to the header's fling listener on each step.
         */
        private void fling(final CoordinatorLayout parent, final APHeaderView header, int velocityY) {
            stopAnimations();
            if (mScroller == null) {
                mScroller = new OverScroller(header.getContext());
            }
            // The scroller runs without bounds; the header's own range is applied per step.
            mScroller.fling(0, 0, 0, velocityY, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
            if (mFlingRunnable != null) {
                header.removeCallbacks(mFlingRunnable);
            }
            mFlingRunnable = new Runnable() {
                private int mLastY = 0;

                @Override
                public void run() {
                    if (mFlingRunnable != this) {
                        return;
                    }
                    if (!mScroller.computeScrollOffset()) {
                        checkSnap(parent, header);
                        return;
                    }
                    final int currY = mScroller.getCurrY();
                    final int delta = currY - mLastY;
                    mLastY = currY;
                    // delta > 0 moves the header down (opens it): a scroll of -delta.
                    final int consumed = -scroll(parent, header, -delta, -header.getScrollRange(), 0);
                    final int leftover = delta - consumed;
                    if (leftover != 0) {
                        final OnHeaderFlingUnConsumedListener listener = header.mOnHeaderFlingUnConsumedListener;
                        if (listener == null || listener.onFlingUnConsumed(header, 0, leftover) == 0) {
                            mScroller.abortAnimation();
                            checkSnap(parent, header);
                            return;
                        }
                    }
                    ViewCompat.postOnAnimation(header, this);
                }
            };
            ViewCompat.postOnAnimation(header, mFlingRunnable);
        }
    }
}
