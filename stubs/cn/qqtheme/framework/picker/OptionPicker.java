// Stand-in for AndroidPicker (cn.qqtheme.framework), not the real library: only the members this project calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Arrays;
import java.util.List;

/**
 * Picks one text item from a single wheel.
 */
public class OptionPicker extends WheelPicker {

    /**
     * Called on confirm with the picked position and text.
     */
    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final List<String> items;
    private int selectedIndex;
    private OnOptionPickListener listener;
    private NumberPicker wheel;

    public OptionPicker(Activity activity, List<String> items) {
        super(activity);
        this.items = items;
    }

    public OptionPicker(Activity activity, String[] items) {
        this(activity, Arrays.asList(items));
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * Preselects the item with this text; unknown text keeps the current selection.
     */
    public void setSelectedItem(String item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            selectedIndex = index;
        }
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        wheel = createWheel();
        setItems(wheel, items.toArray(new String[0]), selectedIndex);
        return wheel;
    }

    @Override
    protected void onSubmit() {
        if (listener != null && !items.isEmpty()) {
            int index = wheel.getValue();
            listener.onOptionPicked(index, items.get(index));
        }
    }
}
