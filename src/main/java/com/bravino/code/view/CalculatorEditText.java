package com.bravino.code.view;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Display field of the calculator (formula and result). Its text size shrinks in steps when the
 * text gets too wide for the field and grows back when it fits again: the size from the layout is
 * the largest, half of it the smallest. A size change is announced to an
 * {@link OnTextSizeChangeListener} just before it is applied, so the listener can animate from
 * the old size. The field is typed into through the calculator's own keypad, so it opens no soft
 * keyboard and no text selection menu.
 */
public class CalculatorEditText extends AppCompatEditText {

    /** Number of steps between the smallest and the largest text size. */
    private static final int SIZE_STEPS = 3;

    private static final ActionMode.Callback NO_SELECTION_ACTION_MODE_CALLBACK = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Returning false cancels the selection menu.
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    };

    private final Paint mTempPaint = new TextPaint();
    private float mMaximumTextSize;
    private float mMinimumTextSize;
    private float mStepTextSize;
    /** Width available to the text, known after the first measure; -1 before. */
    private int mWidthConstraint = -1;
    private OnTextSizeChangeListener mOnTextSizeChangeListener;

    public CalculatorEditText(Context context) {
        super(context);
        init();
    }

    public CalculatorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalculatorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The size set in the layout is the largest one.
        mMaximumTextSize = getTextSize();
        mMinimumTextSize = mMaximumTextSize / 2;
        mStepTextSize = (mMaximumTextSize - mMinimumTextSize) / SIZE_STEPS;

        setCustomSelectionActionModeCallback(NO_SELECTION_ACTION_MODE_CALLBACK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setShowSoftInputOnFocus(false);
        }
    }

    public void setOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        mOnTextSizeChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Keeps a long press from starting selection handles on the display.
            cancelLongPress();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mWidthConstraint = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getVariableTextSize(getText().toString()));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // A fixed-width field is not measured again on every edit, so the size is adapted here.
        if (mWidthConstraint >= 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getVariableTextSize(text.toString()));
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        final float oldTextSize = getTextSize();
        final float newTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        if (mOnTextSizeChangeListener != null && newTextSize != oldTextSize) {
            // Called before the change: getTextSize() on the view still returns the old size.
            mOnTextSizeChangeListener.onTextSizeChanged(this, newTextSize);
        }
        super.setTextSize(unit, size);
    }

    /**
     * The largest text size (in pixels) at which the given text fits the field's width, between
     * the smallest and the largest size in steps. Before the field is measured, or when it has no
     * room to vary, this is the current text size.
     */
    public float getVariableTextSize(String text) {
        if (mWidthConstraint < 0 || mMaximumTextSize <= mMinimumTextSize) {
            return getTextSize();
        }

        mTempPaint.set(getPaint());
        float lastFitTextSize = mMinimumTextSize;
        while (lastFitTextSize < mMaximumTextSize) {
            final float nextSize = Math.min(lastFitTextSize + mStepTextSize, mMaximumTextSize);
            mTempPaint.setTextSize(nextSize);
            if (mTempPaint.measureText(text) > mWidthConstraint) {
                break;
            }
            lastFitTextSize = nextSize;
        }
        return lastFitTextSize;
    }

    /**
     * Told about a coming change of the text size.
     */
    public interface OnTextSizeChangeListener {
        /**
         * @param textView    the field, still at its old size
         * @param newTextSize the size in pixels it is about to get
         */
        void onTextSizeChanged(TextView textView, float newTextSize);
    }
}
