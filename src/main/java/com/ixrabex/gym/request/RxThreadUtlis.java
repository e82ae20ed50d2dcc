package com.ixrabex.gym.request;

import a.a.a.b.a_2;
import a.a.i_2;

public class RxThreadUtlis {
    /**
     * Generic per call, so one helper serves any T, and the output type always equals the input
     * type.
     */
    public static <T> i_2<T, T> rxSchedulerHelper(){
        // Each call builds a new lambda that applies b(...) first and then a(...) to the upstream
        // it receives.
        return upstream -> upstream.b(a.a.h.a_2.b())
                .a(a_2.a());
    }
}
