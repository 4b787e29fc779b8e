package com.bravino.code.mvp.base;

/**
 * Base MVP view: the callbacks every presenter may use to report the state of a request.
 * Screen-specific view interfaces in mvp.view extend it.
 */
public interface BaseView {

    /**
     * A request is about to start.
     */
    void showProgress();

    /**
     * A request has finished (or, for some presenters, has been subscribed).
     */
    void onCompleted();

    /**
     * A request failed with the given error.
     */
    void onError(Throwable e);
}
