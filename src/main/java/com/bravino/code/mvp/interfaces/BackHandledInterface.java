package com.bravino.code.mvp.interfaces;

import com.bravino.code.mvp.base.BaseFragment;

/**
 * Implemented by activities that host BaseFragments which may handle the back key: a fragment
 * registers itself as the selected one, and removes itself again when it pops.
 */
public interface BackHandledInterface {

    void setSelectedFragment(BaseFragment selectedFragment);

    void popBackSelectedFragment(BaseFragment selectedFragment);
}
