/*
 * Places a CoordinatorLayout child directly below an APHeaderView sibling and keeps it stuck to
 * the header's bottom edge as the header moves. Because layoutDependsOn marks the header as a
 * dependency, the parent measures and lays out the header first, and calls onDependentViewChanged
 * each time the header changes. Measuring and layout both find the header through findHeader,
 * which takes the first one among the dependencies. Measuring sizes the child from the header's
 * collapsed height. Layout and the change callback both put the child's top at the header's bottom
 * plus the child's top margin.
 */
package com.bravino.code.view.alipayrefresh;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Behavior for the scrolling content under an {@link APHeaderView} in a CoordinatorLayout: the
 * content is laid out right below the header and moves with the header's bottom edge. It is
 * measured tall enough to fill the screen below the collapsed header, so nothing is left empty
 * when the header is collapsed.
 */
public class APScrollingBehavior extends CoordinatorLayout.Behavior<View> {

    public APScrollingBehavior() {
    }

    public APScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Declaring the header a dependency makes CoordinatorLayout handle it before this child
        // and call onDependentViewChanged whenever it moves or resizes.
        return dependency instanceof APHeaderView;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed,
                                  int parentHeightMeasureSpec, int heightUsed) {
        final int childLpHeight = child.getLayoutParams().height;
        if (childLpHeight != ViewGroup.LayoutParams.MATCH_PARENT && childLpHeight != ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Returning false leaves fixed-height children to CoordinatorLayout's default
            // measuring.
            return false;
        }
        final APHeaderView header = findHeader(parent.getDependencies(child));
        if (header == null) {
            return false;
        }
        int available = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        // An unspecified height spec carries size 0, so the parent's current height is used
        // instead.
        if (available == 0) {
            available = parent.getHeight();
        }
        // Height left below the header when it is fully collapsed.
        final int collapsedHeaderHeight = header.getMeasuredHeight() - header.getScrollRange();
        // Example: available 1920 px and a header measured at 600 with a scroll range of 450 give
        // a collapsed height of 150, so the child gets 1770 px; the max keeps the result at 0 or
        // above if the header is taller than the space.
        final int height = Math.max(0, available - collapsedHeaderHeight);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(height,
                childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
        parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightSpec, heightUsed);
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        final APHeaderView header = findHeader(parent.getDependencies(child));
        if (header == null) {
            return false;
        }
        final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        final int left = parent.getPaddingLeft() + lp.leftMargin;
        final int top = header.getBottom() + lp.topMargin;
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        return true;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // Example: the header's bottom moves from 600 to 400, the margin is 0 and the child's top
        // is 600, so the offset is -200 and the child shifts up by 200.
        final int offset = dependency.getBottom() + lp.topMargin - child.getTop();
        if (offset == 0) {
            // False tells the parent the child did not move when it is already aligned.
            return false;
        }
        ViewCompat.offsetTopAndBottom(child, offset);
        return true;
    }

    private static APHeaderView findHeader(List<View> views) {
        for (View view : views) {
            if (view instanceof APHeaderView) {
                return (APHeaderView) view;
            }
        }
        return null;
    }
}
