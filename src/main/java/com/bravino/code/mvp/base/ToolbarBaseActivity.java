package com.bravino.code.mvp.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.util.AppManager;

/**
 * Base activity for screens whose layout has a Toolbar (id toolbar) with its own title TextView.
 * onCreate runs prepareContentView(), sets the layout from contentViewLayoutRes(), binds the views
 * (the subclass's _ViewBinding, which extends ToolbarBaseActivity_ViewBinding and so also fills
 * toolbar) and then calls initToolbar(), where subclasses set their title and menu. The toolbar
 * is used directly, not as the support action bar, so menus are inflated on it.
 */
public abstract class ToolbarBaseActivity extends AppCompatActivity {

    /**
     * Bound by ToolbarBaseActivity_ViewBinding.
     */
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareContentView();
        setContentView(contentViewLayoutRes());
        // initToolbar (and subclass code right after super.onCreate) uses bound views.
        ButterKnife.bind(this);
        initToolbar();
    }

    @Override
    protected void onDestroy() {
        // Some subclasses register themselves with AppManager; drop them so the stack only holds
        // live screens.
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
        super.onDestroy();
    }

    /**
     * Layout resource of the screen; it must contain a Toolbar with id toolbar.
     */
    protected abstract int contentViewLayoutRes();

    /**
     * Runs before the layout is set, for window settings such as the screen orientation.
     */
    protected void prepareContentView() {
    }

    /**
     * Gives the toolbar a back arrow that closes the screen. Subclasses call super first, then set
     * their title and menu.
     */
    protected void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.btn_back);
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
