package com.bravino.code.mvp.base;

import com.bravino.code.App;
import com.bravino.code.di.component.AppComponent;

import java.lang.ref.WeakReference;

/**
 * Base MVP presenter. Holds the App (and through it the Dagger AppComponent that provides the
 * APIService) and a weak reference to the attached view, so a finished screen is not kept alive
 * by a request still in flight. Concrete, so screens without their own presenter can use it
 * directly.
 */
public class BasePresenter<V extends BaseView> {

    private final App app;
    private WeakReference<V> viewRef;

    public BasePresenter(App app) {
        this.app = app;
    }

    public App getApp() {
        return app;
    }

    /**
     * The application-wide component built in App.onCreate.
     */
    public AppComponent getAppComponent() {
        return app.getAppCommponent();
    }

    /**
     * Called by BaseFragment once the presenter is created.
     */
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * Called by BaseFragment in onDestroy; later results are no longer delivered.
     */
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * The attached view, or null once it has been detached or collected.
     */
    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }
}
