package com.bravino.code.mvp.base;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.bravino.code.R;

/**
 * Base for the app's own dialogs (style R.style.dialog: no title, transparent frame). Subclasses
 * call the four-argument setContentView in their constructor, which also binds their views, then
 * place the window with setGravity and optionally setAnimations.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(FragmentActivity activity) {
        super(activity, R.style.dialog);
    }

    /**
     * Sets the layout, sizes the window (pixels or LayoutParams.MATCH_PARENT/WRAP_CONTENT) and
     * binds the subclass's views, so they can be used as soon as this returns. cancelable decides
     * whether back and a touch outside close the dialog.
     */
    public void setContentView(int layoutResID, int width, int height, boolean cancelable) {
        setContentView(layoutResID);
        getWindow().setLayout(width, height);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        ButterKnife.bind(this);
    }

    /**
     * Where the window sits on screen, e.g. Gravity.CENTER or Gravity.BOTTOM.
     */
    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    /**
     * Window enter/exit animation style, e.g. R.style.AnimBottom.
     */
    public void setAnimations(int animationStyle) {
        getWindow().setWindowAnimations(animationStyle);
    }
}
