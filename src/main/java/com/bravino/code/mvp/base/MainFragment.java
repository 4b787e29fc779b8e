package com.bravino.code.mvp.base;

import android.support.v4.app.Fragment;

/**
 * Plain fragment base for the integral pages hosted by ContentActivity. Those fragments inflate
 * and bind their own layout, so nothing is added on top of the support Fragment.
 */
public class MainFragment extends Fragment {
}
