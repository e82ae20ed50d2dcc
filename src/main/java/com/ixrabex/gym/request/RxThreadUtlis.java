package com.ixrabex.gym.request;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableTransformer;

public class RxThreadUtlis {
    /**
     * Generic per call, so one helper serves any T, and the output type always equals the input
     * type.
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper(){
        // Each call builds a new lambda that applies subscribeOn(...) first and then observeOn(...) to the upstream
        // it receives.
        return upstream -> upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
