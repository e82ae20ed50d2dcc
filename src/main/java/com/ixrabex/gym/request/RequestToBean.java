package com.ixrabex.gym.request;

import com.google.gson.Gson;

/**
 * 类描述：json--》bean
 */
public class RequestToBean {
    /**
     * 返回主要实体类
     *
     * @param response
     * @return
     */
    public static RequestBaseBean GsonToBean(String response) {
        // Same as GsonToBean(response, RequestBaseBean.class). Every method here builds a new Gson
        // per call, so nothing is shared between calls.
        return new Gson().fromJson(response, RequestBaseBean.class);
    }

    /**
     * 其他实体类
     *
     * @param json
     * @param clazz
     * @return
     */
    public static <T> T GsonToBean(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }

    /**
     * bean--》json
     *
     * @param mBaseBean
     * @return
     */
    public static String GsonToString(RequestBaseBean mBaseBean) {
        return new Gson().toJson(mBaseBean);
    }


}
