/*
 * Subscribes an observer so the request runs on RxJava's IO scheduler and every callback, errors
 * included, arrives on the Android main thread.
 */
package com.garvalia.http;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HttpConnect {

    public static <T> void networkRequest(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
