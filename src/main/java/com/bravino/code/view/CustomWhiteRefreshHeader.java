package com.bravino.code.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bravino.code.R;

/**
 * The pull-to-refresh header of {@link CustomGreyRefreshHeader} drawn in white, for screens whose
 * refresh area sits on a coloured background.
 */
public class CustomWhiteRefreshHeader extends CustomGreyRefreshHeader {

    public CustomWhiteRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomWhiteRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, context.getResources().getColor(R.color.widget_refresh_header_white));
    }
}
