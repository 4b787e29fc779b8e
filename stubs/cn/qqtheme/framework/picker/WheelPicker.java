// Stand-in for AndroidPicker (cn.qqtheme.framework), not the real library: only the members this project calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Bottom dialog with a cancel/confirm bar above one or more wheels. The wheels are platform
 * NumberPickers; the style setters apply to every wheel the subclass creates.
 */
public abstract class WheelPicker {

    protected final Activity activity;
    private final Dialog dialog;

    private boolean cycleDisable;
    private int textSizeSp = 16;
    private float dividerRatio;
    private boolean shadowVisible;
    private int shadowColor = 0xFFCCCCCC;
    private int shadowAlpha = 100;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /**
     * True stops the wheels from wrapping around from the last item to the first.
     */
    public void setCycleDisable(boolean disable) {
        cycleDisable = disable;
    }

    /**
     * Item text size in sp (applied from Android 10, where NumberPicker allows it).
     */
    public void setTextSize(int sp) {
        textSizeSp = sp;
    }

    /**
     * Share of the wheel width left free at the ends of the two selection lines; 0 draws them
     * across the full width.
     */
    public void setDividerRatio(float ratio) {
        dividerRatio = ratio;
    }

    /**
     * Shades the band of the selected item with the colour at the given alpha (0-255).
     */
    public void setShadowColor(int color, int alpha) {
        shadowColor = color;
        shadowAlpha = alpha;
        shadowVisible = true;
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView confirm = barButton("确定");
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, dp(48), 1f));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        root.addView(makeCenterView(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The wheels below the bar.
     */
    protected abstract View makeCenterView();

    /**
     * Called after the confirm button closed the dialog.
     */
    protected abstract void onSubmit();

    /**
     * A wheel with this picker's style.
     */
    protected NumberPicker createWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        // Blocks the soft keyboard that NumberPicker's text field would otherwise open.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setBackground(new SelectionBackground());
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    activity.getResources().getDisplayMetrics()));
            wheel.setSelectionDividerHeight(0);
        }
        return wheel;
    }

    /**
     * Replaces the items of a wheel and selects one; an empty list shows one blank item.
     */
    protected void setItems(NumberPicker wheel, String[] items, int selected) {
        String[] shown = items.length == 0 ? new String[]{""} : items;
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setValue(Math.min(selected, shown.length - 1));
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    private TextView barButton(String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#0090FF"));
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        return button;
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Wheel background: the optional shadow band behind the middle (selected) row and the
     * selection lines above and below it.
     */
    private class SelectionBackground extends Drawable {

        private final Paint paint = new Paint();

        @Override
        public void draw(Canvas canvas) {
            int w = getBounds().width();
            int h = getBounds().height();
            float top = h / 3f;
            float bottom = h * 2f / 3f;
            if (shadowVisible) {
                paint.setColor((shadowAlpha << 24) | (shadowColor & 0x00FFFFFF));
                canvas.drawRect(0, top, w, bottom, paint);
            }
            float inset = w * dividerRatio / 2f;
            paint.setColor(0xFFDDDDDD);
            float line = activity.getResources().getDisplayMetrics().density;
            canvas.drawRect(inset, top, w - inset, top + line, paint);
            canvas.drawRect(inset, bottom - line, w - inset, bottom, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
