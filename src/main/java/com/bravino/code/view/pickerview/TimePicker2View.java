package com.bravino.code.view.pickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bravino.code.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Picker for a time range: a start and an end date-time, each chosen with a row of number wheels
 * (year, month, day, hour, minute, second; {@link Builder#setType} picks the visible ones). It is
 * shown as an overlay on the screen's content view (or on the view given to
 * {@link Builder#setDecorView}): a tinted mask over the screen with the picker at the bottom, a
 * title bar with cancel, title and confirm. Confirm reports both times to the
 * {@link OnTimeSelectListener} and closes the picker; cancel, a tap on the mask or the back key
 * close it. Wheels never leave the range given by {@link Builder#setRangDate}.
 */
public class TimePicker2View {

    /** Calendar fields of the wheels, in display order. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /** Years offered when no range is given. */
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final Builder mBuilder;
    private final ViewGroup mDecorView;
    private final FrameLayout mRootView;
    private final Section mStartSection;
    private final Section mEndSection;

    private TimePicker2View(Builder builder) {
        mBuilder = builder;
        final Context context = builder.mContext;
        mDecorView = builder.mDecorView != null ? builder.mDecorView
                : (ViewGroup) ((Activity) context).findViewById(android.R.id.content);

        // Mask over the whole screen; a tap on it closes the picker.
        mRootView = new FrameLayout(context);
        mRootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRootView.setBackgroundColor(builder.mBackgroundColor);
        mRootView.setOnClickListener(v -> dismiss());
        mRootView.setFocusable(true);
        mRootView.setFocusableInTouchMode(true);
        mRootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && isShowing()) {
                dismiss();
                return true;
            }
            return keyCode == KeyEvent.KEYCODE_BACK && isShowing();
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // Taps inside the picker must not reach the mask.
        content.setClickable(true);
        FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        mRootView.addView(content, contentLp);

        content.addView(createTitleBar(context));
        content.addView(createDivider(context));
        mStartSection = new Section(context, context.getString(R.string.widget_picker_start_time),
                builder.mStartMin, builder.mStartMax, builder.mStartDate);
        content.addView(mStartSection.mView);
        content.addView(createDivider(context));
        mEndSection = new Section(context, context.getString(R.string.widget_picker_end_time),
                builder.mEndMin, builder.mEndMax, builder.mEndDate);
        content.addView(mEndSection.mView);
    }

    private View createTitleBar(Context context) {
        TitleBar bar = new TitleBar(context);
        bar.setBackgroundColor(mBuilder.mTitleBgColor);

        TextView cancel = bar.addText(context.getString(R.string.widget_picker_cancel), mBuilder.mCancelColor, Gravity.START);
        cancel.setOnClickListener(v -> dismiss());

        TextView title = bar.addText(mBuilder.mTitleText == null ? "" : mBuilder.mTitleText, mBuilder.mTitleColor, Gravity.CENTER);
        title.setClickable(false);

        TextView submit = bar.addText(context.getString(R.string.widget_picker_submit), mBuilder.mSubmitColor, Gravity.END);
        submit.setOnClickListener(v -> {
            if (mBuilder.mListener != null) {
                mBuilder.mListener.onTimeSelect(mStartSection.getTime().getTime(), v, mEndSection.getTime().getTime());
            }
            mStartSection.confirm();
            mEndSection.confirm();
            dismiss();
        });
        return bar;
    }

    private View createDivider(Context context) {
        View divider = new View(context);
        divider.setBackgroundColor(mBuilder.mDividerColor);
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 1)));
        return divider;
    }

    /**
     * Puts the picker over the screen, showing the times last confirmed or set.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        mStartSection.restore();
        mEndSection.restore();
        mDecorView.addView(mRootView);
        mRootView.requestFocus();
    }

    public void dismiss() {
        mDecorView.removeView(mRootView);
    }

    public boolean isShowing() {
        return mRootView.getParent() != null;
    }

    private static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Title bar: cancel at the start, title in the middle, confirm at the end.
     */
    private static final class TitleBar extends FrameLayout {
        TitleBar(Context context) {
            super(context);
            setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 44)));
        }

        TextView addText(String text, int color, int gravity) {
            TextView view = new TextView(getContext());
            view.setText(text);
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setGravity(Gravity.CENTER);
            int padding = dp(getContext(), 16);
            view.setPadding(padding, 0, padding, 0);
            addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, gravity | Gravity.CENTER_VERTICAL));
            return view;
        }
    }

    /**
     * One date-time: a caption and a row of wheels, kept within [min, max].
     */
    private final class Section {
        final LinearLayout mView;
        private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
        private final Calendar mMin;
        private final Calendar mMax;
        /** The time shown; hidden wheels keep the values of the time that was set. */
        private final Calendar mTime = Calendar.getInstance();
        /** The time last confirmed or set; shown again when the picker reopens. */
        private final Calendar mConfirmed = Calendar.getInstance();

        Section(Context context, String caption, Calendar min, Calendar max, Calendar initial) {
            mMin = min;
            mMax = max;
            if (initial != null) {
                mTime.setTimeInMillis(initial.getTimeInMillis());
            }

            mView = new LinearLayout(context);
            mView.setOrientation(LinearLayout.VERTICAL);
            int padding = dp(context, 8);
            mView.setPadding(padding, padding, padding, 0);

            TextView captionView = new TextView(context);
            captionView.setText(caption);
            captionView.setTextColor(Color.DKGRAY);
            captionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.mContentSize);
            mView.addView(captionView);

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            mView.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            final int minYear = mMin != null ? mMin.get(Calendar.YEAR) : DEFAULT_START_YEAR;
            final int maxYear = mMax != null ? mMax.get(Calendar.YEAR) : DEFAULT_END_YEAR;
            final int[][] bounds = {{minYear, maxYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
            for (int i = 0; i < FIELDS.length; i++) {
                NumberPicker wheel = new NumberPicker(context);
                wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                wheel.setMinValue(bounds[i][0]);
                wheel.setMaxValue(bounds[i][1]);
                final String label = mBuilder.mLabels[i];
                if (!mBuilder.mCenterLabel && label != null && label.length() > 0) {
                    // Label on every row, e.g. "2024年".
                    wheel.setFormatter(value -> value + label);
                }
                wheel.setOnValueChangedListener((picker, oldVal, newVal) -> readWheels());
                mWheels[i] = wheel;
                if (!mBuilder.mType[i]) {
                    continue;
                }
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                if (mBuilder.mCenterLabel && label != null && label.length() > 0) {
                    // Label once, beside the selected row.
                    TextView labelView = new TextView(context);
                    labelView.setText(label);
                    labelView.setTextColor(Color.DKGRAY);
                    labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.mContentSize);
                    row.addView(labelView);
                }
            }
            clampAndShow();
            confirm();
        }

        /** Takes the wheel values, fitting the day into the month. */
        private void readWheels() {
            Calendar time = (Calendar) mTime.clone();
            time.set(Calendar.DAY_OF_MONTH, 1);
            time.set(Calendar.YEAR, mWheels[0].getValue());
            time.set(Calendar.MONTH, mWheels[1].getValue() - 1);
            time.set(Calendar.DAY_OF_MONTH, Math.min(mWheels[2].getValue(), time.getActualMaximum(Calendar.DAY_OF_MONTH)));
            time.set(Calendar.HOUR_OF_DAY, mWheels[3].getValue());
            time.set(Calendar.MINUTE, mWheels[4].getValue());
            time.set(Calendar.SECOND, mWheels[5].getValue());
            mTime.setTimeInMillis(time.getTimeInMillis());
            clampAndShow();
        }

        /** Pulls the time into [min, max] and turns the wheels to it. */
        private void clampAndShow() {
            if (mMin != null && mTime.before(mMin)) {
                mTime.setTimeInMillis(mMin.getTimeInMillis());
            }
            if (mMax != null && mTime.after(mMax)) {
                mTime.setTimeInMillis(mMax.getTimeInMillis());
            }
            mWheels[2].setMaxValue(mTime.getActualMaximum(Calendar.DAY_OF_MONTH));
            for (int i = 0; i < FIELDS.length; i++) {
                int value = mTime.get(FIELDS[i]);
                mWheels[i].setValue(FIELDS[i] == Calendar.MONTH ? value + 1 : value);
            }
        }

        Calendar getTime() {
            return (Calendar) mTime.clone();
        }

        /** Keeps the shown time as the confirmed one. */
        private void confirm() {
            mConfirmed.setTimeInMillis(mTime.getTimeInMillis());
        }

        /** Turns the wheels back to the confirmed time. */
        private void restore() {
            mTime.setTimeInMillis(mConfirmed.getTimeInMillis());
            clampAndShow();
        }
    }

    /**
     * Receives the confirmed range.
     */
    public interface OnTimeSelectListener {
        /**
         * @param date  the start time
         * @param v     the confirm button
         * @param date1 the end time
         */
        void onTimeSelect(Date date, View v, Date date1);
    }

    /**
     * Collects the picker's settings; {@link #build()} makes the picker.
     */
    public static class Builder {
        private final Context mContext;
        private final OnTimeSelectListener mListener;
        private boolean[] mType = {true, true, true, true, true, true};
        private String[] mLabels = {"", "", "", "", "", ""};
        private boolean mCenterLabel = true;
        private int mDividerColor = Color.LTGRAY;
        private int mContentSize = 16;
        private Calendar mStartDate;
        private Calendar mEndDate;
        private Calendar mStartMin;
        private Calendar mStartMax;
        private Calendar mEndMin;
        private Calendar mEndMax;
        private int mBackgroundColor = 0x66000000;
        private ViewGroup mDecorView;
        private String mTitleText;
        private int mTitleBgColor = Color.WHITE;
        private int mTitleColor = Color.BLACK;
        private int mSubmitColor = Color.BLUE;
        private int mCancelColor = Color.BLUE;

        /**
         * @param context  the screen (an Activity unless a decor view is given)
         * @param listener gets the confirmed range
         */
        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        /**
         * Which wheels show: year, month, day, hour, minute, second.
         */
        public Builder setType(boolean[] type) {
            mType = type;
            return this;
        }

        /**
         * Unit labels of the wheels, in the order of {@link #setType}; "" for none.
         */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            mLabels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * True: each label appears once beside its wheel; false: on every row of the wheel.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            mCenterLabel = centerLabel;
            return this;
        }

        /**
         * Colour of the lines between the title bar and the two times.
         */
        public Builder setDividerColor(int dividerColor) {
            mDividerColor = dividerColor;
            return this;
        }

        /**
         * Text size in sp of the captions and labels.
         */
        public Builder setContentSize(int contentSize) {
            mContentSize = contentSize;
            return this;
        }

        /**
         * Times shown first for the start and the end.
         */
        public Builder setDate(Calendar startDate, Calendar endDate) {
            mStartDate = startDate;
            mEndDate = endDate;
            return this;
        }

        /**
         * Earliest and latest allowed start, then earliest and latest allowed end.
         */
        public Builder setRangDate(Calendar startMin, Calendar startMax, Calendar endMin, Calendar endMax) {
            mStartMin = startMin;
            mStartMax = startMax;
            mEndMin = endMin;
            mEndMax = endMax;
            return this;
        }

        /**
         * Colour (ARGB) of the mask over the screen behind the picker.
         */
        public Builder setBackgroundId(int backgroundColor) {
            mBackgroundColor = backgroundColor;
            return this;
        }

        /**
         * View the picker is shown in; null means the Activity's content view.
         */
        public Builder setDecorView(ViewGroup decorView) {
            mDecorView = decorView;
            return this;
        }

        public Builder setTitleText(String titleText) {
            mTitleText = titleText;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            mTitleBgColor = titleBgColor;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            mTitleColor = titleColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            mSubmitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            mCancelColor = cancelColor;
            return this;
        }

        public TimePicker2View build() {
            return new TimePicker2View(this);
        }
    }
}
