// Stand-in for AndroidPicker (cn.qqtheme.framework), not the real library: only the members this project calls.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A city and its counties; JSON: {"areaId", "areaName", "counties": [County...]}.
 */
public class City extends Area {

    private List<County> counties = new ArrayList<>();

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }
}
