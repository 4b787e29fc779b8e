package com.bravino.code.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.ImageView;

/**
 * Small view helpers.
 */
public class Jarvis {

    /**
     * Tints the image currently shown by the view with the given colours. The drawable is wrapped
     * and mutated first, so other views sharing the same resource keep their colour; this also
     * works below API 21.
     */
    public static void setDrawableColor(ImageView imageView, ColorStateList colors) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null)
            return;
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintList(wrapped, colors);
        imageView.setImageDrawable(wrapped);
    }
}
