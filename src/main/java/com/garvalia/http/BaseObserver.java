/*
 * An RxJava Observer that passes each value to onHandleSuccess and turns any error into a short
 * Toast, using errMsg or a fixed default.
 */
package com.garvalia.http;

import android.content.Context;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    private Context context;
    private String errMsg;

    /** errMsg: what the user is told when the request fails, or null. */
    public BaseObserver(Context context, String errMsg) {
        this.context = context;
        this.errMsg = errMsg;
    }

    protected abstract void onHandleSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onHandleSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // A Toast must be shown from a thread with a Looper, and HttpConnect delivers onError on
        // the main thread.
        Toast.makeText(context, errMsg != null ? errMsg : "网络请求失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
