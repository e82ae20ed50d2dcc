/*
 * Base observer that turns each reply into success, error or a redirect to the login screen.
 * onNext routes on the reply's code, and onError maps transport failures through RetrofitException
 * into the same onRequestErro callback, so subclasses handle server and network errors in one
 * place.
 */
package com.ixrabex.gym.request;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.ixrabex.gym.ui.ac.LoginAc;
import com.ixrabex.gym.utlis.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RequestSubscribe implements Observer<RequestBaseBean> {

    @Override
    public void onSubscribe(final Disposable s) {
        // onRequestCancel is checked only once, at subscribe time; after dispose none of the
        // callbacks below are expected to run.
        Log.e("数据--请求-", "-----------");
        // When onRequestCancel() returns true the request is dropped right after subscribing.
        //       什么时候取消请求
        if (onRequestCancel()) {
            s.dispose();
        }
    }

    @Override
    public void onNext(RequestBaseBean mBaseBean) {

        // Codes 0 and 1 both count as success; any code not listed, for example 404, reaches
        // default, which calls onRequestErro and then toasts the server's msg.
        switch (mBaseBean.getCode()) {
            case 0:
            case 1:
                onRequestScceed(mBaseBean);
                break;
            // There is no break here, so after the toast control continues into the next group and
            // onRequestErro also runs for code 500.
            case 500:
                // 服务器错误 需要查找为什么 展示错误
                ToastUtils.showShort(mBaseBean.getMsg());
            case 10015:
            case 10032:
            case 10030:
            case 10039:
            case 10050:
            case 10051:
            case 500100:
            case 500400:
                // 非法参数
                onRequestErro(mBaseBean);
                break;
            case 10027:
            case 10029:
                // 登录已过期
                ToastUtils.showShort("登录失效");
                // onActicty is called three times, so it must return the same non-null Activity
                // each time; the current screen is finished after LoginAc starts, and
                // onRequestErro is not called for these codes.
                onActicty().startActivity(new Intent(onActicty(), LoginAc.class));
                onActicty().finish();
                break;
            default:
                // 展示错误
                onRequestErro(mBaseBean);
                ToastUtils.showShort(mBaseBean.getMsg());
                break;
        }

    }

    @Override
    public void onError(final Throwable t) {

        // Whatever the mapped code, the bean passed to onRequestErro carries only mThrowable.code,
        // and the text shown to the user is mThrowable.message.
        final RetrofitException.ResponeThrowable mThrowable = RetrofitException.retrofitException(t);
        RequestBaseBean baseBean;
        // 对我们的 错误 进行分类 并且展示
        switch (mThrowable.code) {
            case 1000:
            case 1001:
            case 1002:
            case 1003:
            case 1005:
                baseBean = new RequestBaseBean(mThrowable.code, "");

                break;
            default:
                baseBean = new RequestBaseBean(mThrowable.code, "");
        }

        // 直接展示错误信息
        onRequestErro(baseBean);
        ToastUtils.showShort(mThrowable.message);
    }

    /**
     * 取消
     *
     * @return
     */
    protected abstract boolean onRequestCancel();

    /**
     * 成功
     *
     * @param mBaseBean
     */
    protected abstract void onRequestScceed(RequestBaseBean mBaseBean);

    /**
     * 请求错误
     *
     * @param mBaseBean
     */
    protected abstract void onRequestErro(RequestBaseBean mBaseBean);

    /**
     * 获取当前界面 原因 跳转界面使用
     *
     * @return
     */
    protected abstract Activity onActicty();

    @Override
    public void onComplete() {

    }
}
