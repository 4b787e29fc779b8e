/*
 * Builds a horizontal row in code: the constructor creates a title view and a value view, styles
 * them and adds them in that order. The title is read once from the layout's text attribute, and
 * afterwards only the value can change, through setSubTitle.
 */
package com.bravino.code.mvp.new_utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravino.code.R;

/**
 * One row of a settings/profile list: a title at the start and a value (the sub title) at the
 * end, e.g. "姓名 ........ 张三". The title is the layout's android:text; the value is set with
 * {@link #setSubTitle(CharSequence)}.
 */
public class SuperTextView extends LinearLayout {

    /**
     * Holds a single attribute, so the text is read at index 0 of the TypedArray.
     */
    private static final int[] ATTRS = {android.R.attr.text};

    private final TextView mTitleView;
    private final TextView mSubTitleView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.widget_super_text_min_height));
        // Default side padding is applied only when the layout set neither side; padding from the
        // layout stays as given.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int padding = getResources().getDimensionPixelSize(R.dimen.widget_super_text_padding);
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        }

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence title = a.getText(0);
        // Recycled right after the one read, since the array is not needed again.
        a.recycle();

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTitleView.setTextColor(getResources().getColor(R.color.widget_super_text_title));
        mTitleView.setText(title);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mSubTitleView = new TextView(context);
        mSubTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mSubTitleView.setTextColor(getResources().getColor(R.color.widget_super_text_sub_title));
        mSubTitleView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mSubTitleView.setSingleLine(true);
        mSubTitleView.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 makes the value take all the width left after the title, so
        // long values are cut with an ellipsis instead of pushing the title aside.
        LayoutParams subLp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        subLp.leftMargin = getResources().getDimensionPixelSize(R.dimen.widget_super_text_padding);
        addView(mSubTitleView, subLp);
    }

    /**
     * Sets the value shown at the end of the row.
     */
    public void setSubTitle(CharSequence subTitle) {
        mSubTitleView.setText(subTitle);
    }
}
