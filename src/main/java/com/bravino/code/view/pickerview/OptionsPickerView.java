package com.bravino.code.view.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bravino.code.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Picker for one option out of a list, shown in a dialog: a caller-supplied top bar layout
 * (see {@link Builder#setLayoutRes}) above a single-choice list of the options. The option
 * texts are the items' getPickerViewText() when they have one, otherwise their toString().
 * {@link #returnData()} reports the checked option to the {@link OnOptionsSelectListener};
 * picking is one level deep, so the second and third indexes it reports are always 0.
 * Built through {@link Builder}; {@link Builder#isDialog(boolean) isDialog(true)} centres the
 * dialog, otherwise it sits at the bottom of the screen.
 */
public class OptionsPickerView {

    private final Dialog mDialog;
    private final ListView mListView;
    private final View mDecorView;
    private final OnOptionsSelectListener mListener;
    private final ArrayAdapter<String> mAdapter;

    private OptionsPickerView(Builder builder) {
        mListener = builder.mListener;
        mDialog = new Dialog(builder.mContext, R.style.widget_Dialog);

        LinearLayout root = new LinearLayout(builder.mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.mContext.getResources().getColor(R.color.widget_picker_background));
        if (builder.mLayoutRes != 0) {
            View top = LayoutInflater.from(builder.mContext).inflate(builder.mLayoutRes, root, false);
            root.addView(top);
            if (builder.mCustomListener != null) {
                builder.mCustomListener.customLayout(top);
            }
        }

        mListView = new ListView(builder.mContext);
        mListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        mAdapter = new ArrayAdapter<>(builder.mContext, android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
        mListView.setAdapter(mAdapter);
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                builder.mContext.getResources().getDimensionPixelSize(R.dimen.widget_picker_list_height)));
        mDecorView = root;

        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(builder.mIsDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
    }

    /**
     * Sets the options; the first one is checked.
     */
    public void setPicker(List<?> options) {
        mAdapter.clear();
        for (Object option : options) {
            mAdapter.add(getPickerText(option));
        }
        mListView.clearChoices();
        mAdapter.notifyDataSetChanged();
        if (!options.isEmpty()) {
            mListView.setItemChecked(0, true);
        }
    }

    /**
     * Reports the checked option to the listener; nothing is reported when the list is empty.
     */
    public void returnData() {
        int position = mListView.getCheckedItemPosition();
        if (mListener != null && position != AbsListView.INVALID_POSITION) {
            mListener.onOptionsSelect(position, 0, 0, mDecorView);
        }
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * getPickerViewText() of an option bean when it declares one (the picker's convention for
     * display text), otherwise its toString().
     */
    private static String getPickerText(Object option) {
        try {
            Method method = option.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(option));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(option);
        }
    }

    /**
     * Receives the picked option when {@link #returnData()} runs.
     */
    public interface OnOptionsSelectListener {
        /**
         * @param options1 index of the picked option
         * @param option2  second level index, always 0
         * @param options3 third level index, always 0
         * @param v        the picker's content view
         */
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    /**
     * Called with the inflated top bar so the caller can wire its buttons.
     */
    public interface CustomListener {
        void customLayout(View v);
    }

    /**
     * Collects the picker's settings; {@link #build()} makes the picker.
     */
    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;
        private int mLayoutRes;
        private CustomListener mCustomListener;
        private boolean mIsDialog;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        /**
         * Layout shown above the list (typically cancel / title / confirm), handed to the
         * listener after inflation.
         */
        public Builder setLayoutRes(int res, CustomListener listener) {
            mLayoutRes = res;
            mCustomListener = listener;
            return this;
        }

        /**
         * True: centred dialog; false: at the bottom of the screen.
         */
        public Builder isDialog(boolean isDialog) {
            mIsDialog = isDialog;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
