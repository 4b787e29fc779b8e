// Stand-in for AndroidPicker (cn.qqtheme.framework), not the real library: only the members this project calls.
package cn.qqtheme.framework.entity;

/**
 * A county or district; JSON: {"areaId", "areaName"}.
 */
public class County extends Area {
}
