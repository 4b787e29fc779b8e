// Stand-in for AndroidPicker (cn.qqtheme.framework), not the real library: only the members this project calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Three linked wheels: province, city, county. Turning a wheel refills the wheels to its right.
 */
public class AddressPicker extends WheelPicker {

    /**
     * Called on confirm; city or county is null where the chosen parent has none.
     */
    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final List<Province> provinces;
    private boolean hideProvince;
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private OnAddressPickListener listener;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker countyWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    /**
     * Hides the province wheel (for data with a single province).
     */
    public void setHideProvince(boolean hide) {
        hideProvince = hide;
    }

    /**
     * Preselects by names; a name that is not found selects the first entry of its level.
     */
    public void setSelectedItem(String province, String city, String county) {
        provinceIndex = indexOf(provinces, province);
        cityIndex = indexOf(cities(provinceIndex), city);
        countyIndex = indexOf(counties(provinceIndex, cityIndex), county);
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        provinceWheel = createWheel();
        cityWheel = createWheel();
        countyWheel = createWheel();
        provinceWheel.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        row.addView(provinceWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(cityWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(countyWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        setItems(provinceWheel, names(provinces), provinceIndex);
        setItems(cityWheel, names(cities(provinceIndex)), cityIndex);
        setItems(countyWheel, names(counties(provinceIndex, cityIndex)), countyIndex);

        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            provinceIndex = newVal;
            cityIndex = 0;
            countyIndex = 0;
            setItems(cityWheel, names(cities(provinceIndex)), 0);
            setItems(countyWheel, names(counties(provinceIndex, 0)), 0);
        });
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            cityIndex = newVal;
            countyIndex = 0;
            setItems(countyWheel, names(counties(provinceIndex, cityIndex)), 0);
        });
        countyWheel.setOnValueChangedListener((picker, oldVal, newVal) -> countyIndex = newVal);
        return row;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onAddressPicked(at(provinces, provinceIndex),
                    at(cities(provinceIndex), cityIndex),
                    at(counties(provinceIndex, cityIndex), countyIndex));
        }
    }

    private List<City> cities(int province) {
        Province p = at(provinces, province);
        return p == null || p.getCities() == null ? Collections.<City>emptyList() : p.getCities();
    }

    private List<County> counties(int province, int city) {
        City c = at(cities(province), city);
        return c == null || c.getCounties() == null ? Collections.<County>emptyList() : c.getCounties();
    }

    private static <A> A at(List<A> list, int index) {
        return index < list.size() ? list.get(index) : null;
    }

    private static int indexOf(List<? extends Area> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    private static String[] names(List<? extends Area> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getAreaName();
        }
        return names;
    }
}
