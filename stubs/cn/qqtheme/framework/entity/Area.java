// Stand-in for AndroidPicker (cn.qqtheme.framework), not the real library: only the members this project calls.
package cn.qqtheme.framework.entity;

/**
 * A region with its code and name, e.g. areaId "110000", areaName "北京市". Setters are there
 * for the JSON parser.
 */
public abstract class Area {

    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
