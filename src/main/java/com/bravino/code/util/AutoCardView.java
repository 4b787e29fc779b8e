/*
 * Provides a CardView whose children can use AutoLayout attributes. Children inflated from XML get
 * LayoutParams carrying the AutoLayoutInfo read from their attributes. Before each measure pass
 * the helper adjusts the children using that info, except in the layout editor.
 */
package com.bravino.code.util;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhy.autolayout.AutoLayoutInfo;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class AutoCardView extends CardView {

    /**
     * The helper is bound to this view and reads each child's LayoutParams through the
     * AutoLayoutParams interface.
     */
    private final AutoLayoutHelper mHelper = new AutoLayoutHelper(this);

    public AutoCardView(Context context) {
        super(context);
    }

    public AutoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public AutoCardView.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returning this class's LayoutParams is what gives XML children an AutoLayoutInfo;
        // without it they would get plain FrameLayout params.
        return new AutoCardView.LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are adjusted before super.onMeasure so that the measure pass already sees the
        // adjusted sizes.
        if (!isInEditMode())
            mHelper.adjustChildren();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }


    public static class LayoutParams extends FrameLayout.LayoutParams implements AutoLayoutHelper.AutoLayoutParams {
        private AutoLayoutInfo mAutoLayoutInfo;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Only this constructor reads attributes, so params built by the other constructors
            // hold a null AutoLayoutInfo unless copied from another instance.
            mAutoLayoutInfo = AutoLayoutHelper.getAutoLayoutInfo(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, int gravity) {
            super(width, height, gravity);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(FrameLayout.LayoutParams source) {
            // The cast selects the MarginLayoutParams superclass constructor, which copies size
            // and margins but not gravity, so gravity is set on the next line.
            super((ViewGroup.MarginLayoutParams) source);
            this.gravity = source.gravity;
        }

        public LayoutParams(LayoutParams source) {
            // The copy constructor keeps the source's AutoLayoutInfo, so copied params lay out the
            // same way.
            this((FrameLayout.LayoutParams) source);
            mAutoLayoutInfo = source.mAutoLayoutInfo;
        }

        @Override
        public AutoLayoutInfo getAutoLayoutInfo() {
            return mAutoLayoutInfo;
        }
    }

}
