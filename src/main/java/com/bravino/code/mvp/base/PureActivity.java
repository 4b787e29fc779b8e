package com.bravino.code.mvp.base;

import android.content.Context;
import android.os.Bundle;

/**
 * Base activity for screens without a toolbar: on top of MyBaseActivity (AppManager registration,
 * network hooks) it sets the layout returned by getRootViewId() and then calls initUI(), so views
 * can be looked up there. ButterKnife is not bound here; subclasses with a view binding call
 * ButterKnife.bind(this) themselves after super.onCreate.
 */
public abstract class PureActivity extends MyBaseActivity {

    /**
     * This activity, for code that needs a Context.
     */
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getRootViewId());
        initUI();
    }

    /**
     * Layout resource of the screen.
     */
    public abstract int getRootViewId();

    /**
     * Called once the layout is set.
     */
    public abstract void initUI();
}
