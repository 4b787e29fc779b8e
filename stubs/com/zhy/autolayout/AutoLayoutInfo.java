// Stand-in for AutoLayout (com.zhy.autolayout), not the real library: only the members this project calls.
package com.zhy.autolayout;

/**
 * The px sizes a child's layout attributes ask to be scaled. The stand-in layouts use dp and do
 * not scale, so it holds nothing.
 */
public class AutoLayoutInfo {
}
