package com.bravino.code.mvp.base;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * Rx observer for API calls whose caller only cares about the response: each emitted item goes to
 * onResponse, and a failed request shows a toast that names the kind of network error (the same
 * texts the presenters use).
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private static final String TAG = "BaseObserver";

    private final Context context;

    public BaseObserver(Context context) {
        this.context = context;
    }

    /**
     * Receives the parsed response on the thread the observable was observed on.
     */
    public abstract void onResponse(T t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onResponse(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            //服务器连接超时
            Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            //连接失败
            Toast.makeText(context, "连接失败", Toast.LENGTH_SHORT).show();
        } else {
            //未知异常
            Log.e(TAG, "onError: " + e.getMessage());
            Toast.makeText(context, "检查网络状态", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {
    }
}
