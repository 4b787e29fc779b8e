package com.bravino.code.view;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Image view that draws its picture cropped to a circle (gift pictures, head images). The
 * cropping is CircleImageView's.
 */
public class CustomRoundImageView extends CircleImageView {

    public CustomRoundImageView(Context context) {
        super(context);
    }

    public CustomRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
