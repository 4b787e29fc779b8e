package com.bravino.code.mvp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravino.code.App;
import com.bravino.code.mvp.activity.ContentActivity;
import com.bravino.code.mvp.interfaces.BackHandledInterface;
import com.bravino.code.view.LoadingDialog;

/**
 * Base MVP fragment.
 * <ul>
 * <li>onCreate: createPresenter(), and the fragment is attached to it as its view when it
 * implements BaseView.</li>
 * <li>onCreateView: inflates getRootViewId() once per view lifetime (a second call returns the
 * same root) and binds the fragment's views through its _ViewBinding. Subclasses that bind
 * again themselves after super.onCreateView get the same views.</li>
 * <li>onActivityCreated: initUI() then initData(), so both run after the subclass's
 * onCreateView/onViewCreated code.</li>
 * <li>onStart/onDestroy: reports itself to a host implementing BackHandledInterface, which then
 * asks onBackPressed() first.</li>
 * </ul>
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment {

    /**
     * The host activity, set in onAttach.
     */
    protected Context context;

    private P presenter;
    private View rootView;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    public abstract P createPresenter();

    /**
     * Layout resource of the fragment.
     */
    public abstract int getRootViewId();

    /**
     * Sets up the views; runs each time the view is created, before initData.
     */
    public abstract void initUI();

    /**
     * Loads the data; runs each time the view is created, after initUI.
     */
    public abstract void initData();

    /**
     * Asked by the host activity when back is pressed; true means the fragment handled it.
     */
    public abstract boolean onBackPressed();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // Fragments declared as BaseFragment<BaseView, ...> without implementing BaseView only use
        // the presenter for getApp(); they are not attached.
        if (this instanceof BaseView) {
            presenter.attachView((V) this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getRootViewId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof BackHandledInterface) {
            ((BackHandledInterface) getActivity()).setSelectedFragment(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() instanceof BackHandledInterface) {
            ((BackHandledInterface) getActivity()).popBackSelectedFragment(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public P getPresenter() {
        return presenter;
    }

    public App getApp() {
        return (App) getActivity().getApplication();
    }

    /**
     * Intent for ContentActivity showing the page with the given "key_fragment" number.
     */
    public Intent getFragmentIntent(int key) {
        Intent intent = new Intent(getActivity(), ContentActivity.class);
        intent.putExtra("key_fragment", key);
        return intent;
    }

    /**
     * The intent the host activity was started with.
     */
    public Intent getIntent() {
        return getActivity().getIntent();
    }

    /**
     * Closes the host activity.
     */
    public void finish() {
        getActivity().finish();
    }

    /**
     * Shows a modal "加载中" dialog until dismissLoading is called.
     */
    public void showLoading() {
        dismissLoading();
        loadingDialog = new LoadingDialog(getActivity(), "加载中");
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.close();
            loadingDialog = null;
        }
    }
}
