/*
 * Builds a centred horizontal row with a small spinner and a 14sp label. SmartRefreshLayout drives
 * it through onStateChanged, which maps each new refresh state to a label string and shows the
 * spinner only in the Refreshing state. The colour is passed once, through the protected
 * three-argument constructor, and is used for both the text and the spinner, so a subclass picks
 * its colour by calling that constructor.
 */
package com.bravino.code.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravino.code.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Pull-to-refresh header for SmartRefreshLayout: a line of text that follows the refresh state
 * ("下拉刷新", "释放立即刷新", "正在刷新...", "刷新完成") with a spinner while refreshing. This
 * one draws in grey, for light backgrounds; {@link CustomWhiteRefreshHeader} draws in white for
 * coloured title areas.
 */
public class CustomGreyRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * Starts GONE and stays GONE in every state except Refreshing, so in those states the label is
     * centred on its own.
     */
    private final ProgressBar mProgress;
    private final TextView mTitle;

    public CustomGreyRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomGreyRefreshHeader(Context context, AttributeSet attrs) {
        // Resolves the grey colour resource and hands it to the protected constructor, which
        // builds all the child views.
        this(context, attrs, context.getResources().getColor(R.color.widget_refresh_header_grey));
    }

    /**
     * @param color colour of the text and the spinner
     */
    protected CustomGreyRefreshHeader(Context context, AttributeSet attrs, int color) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.widget_refresh_header_height));

        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgress.setVisibility(GONE);
        // setIndeterminateTintList exists only from API 21, so on older devices the spinner keeps
        // the colour from its theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mProgress.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
        int size = getResources().getDimensionPixelSize(R.dimen.widget_refresh_header_progress);
        LayoutParams progressLp = new LayoutParams(size, size);
        // Leaves a gap of half the spinner size before the text; for example, a 20px spinner gets
        // a 10px right margin.
        progressLp.rightMargin = size / 2;
        addView(mProgress, progressLp);

        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitle.setTextColor(color);
        // Starts with the same text as the PullDownToRefresh state, so the header reads correctly
        // before the first state change arrives.
        mTitle.setText(R.string.widget_refresh_pull_down);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // None and PullDownToRefresh share the pull text, so a reset header looks the same as one
        // being pulled. Every other state falls to default and leaves the text and spinner
        // unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                show(R.string.widget_refresh_pull_down, false);
                break;
            case ReleaseToRefresh:
                show(R.string.widget_refresh_release, false);
                break;
            case Refreshing:
                show(R.string.widget_refresh_refreshing, true);
                break;
            case RefreshFinish:
                show(R.string.widget_refresh_finish, false);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the text and the spinner visibility in one call, so the two always change together.
     */
    private void show(int textRes, boolean refreshing) {
        mTitle.setText(textRes);
        mProgress.setVisibility(refreshing ? VISIBLE : GONE);
    }
}
