/*
 * Base for fragments: onCreateView inflates getLayout, and onViewCreated binds ButterKnife views,
 * runs initEventAndData, writes title() into a header title view if the layout has one, runs
 * iniView and marks the fragment prepared. lazyLoad runs only when isVisible, set from
 * setUserVisibleHint, and isPrepared are both true, so whichever happens second triggers it. As in
 * the activity base, EventBus registration follows isRegisterEventBus between onStart and onStop,
 * with empty default handlers.
 */
package com.ixrabex.gym.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDailog;
import com.ixrabex.gym.R;
import com.ixrabex.gym.utlis.eventbus.Event;
import com.ixrabex.gym.utlis.eventbus.EventBusUtlis;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFr extends Fragment {
    public Context mContext;

    private Unbinder mUnBinder;

    private View mView;

    /**
     * Set by casting the attach context, so a host context that is not an Activity throws
     * ClassCastException.
     */
    private Activity mActivity;

    private LayoutInflater mInflater;

    /**
     * 标志位标志Fragment已经初始化完成。
     */
    public boolean isPrepared;

    private LoadingDailog loadingDailog;

    /**
     * Fragment当前状态是否可见。
     */
    public boolean isVisible;

    /* 是否初始化 */
    protected boolean isInit = false;

    /* 是否加载完成 */
    protected boolean isLoad = false;

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("数据--FRAGMENT--", getActivity().getPackageName());
    }

    @Override
    public void onAttach(Context context) {
        mActivity = (Activity) context;
        mContext = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // isInit becomes true once the view exists.
        mView = inflater.inflate(getLayout(), null);
        isInit = true;
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Views are bound before the subclass setup calls, so they can use them.
        mUnBinder = ButterKnife.bind(this, view);
        mInflater = onGetLayoutInflater(savedInstanceState);
        initEventAndData();
        setTitle();
        iniView();
        // Set only after setup, so lazyLoad never runs before the views are bound and initialized.
        isPrepared = true;
        baseLazyLoad();
    }

    /**
     * Example: if setUserVisibleHint(true) comes before the view exists, this skips because
     * isPrepared is false; onViewCreated later sets it and calls this again, and the load happens
     * then.
     */
    private void baseLazyLoad() {
        if (isVisible && isPrepared) {
            lazyLoad();
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isPrepared is never reset, so each later switch back to visible runs lazyLoad again.
        if (isVisibleToUser) {
            isVisible = true;
            baseLazyLoad();
        } else {
            isVisible = false;
        }
    }

    protected abstract String title();

    protected abstract void lazyLoad();

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    protected abstract void iniView();

    private void setTitle() {
        // Returns null when the layout has no header title; then title() is not called.
        View v = mView.findViewById(R.id.layout_head_tv_title);
        if (v != null) {
            TextView titleView = (TextView) v;
            titleView.setText(title());
        }
    }

    /**
     * 加载布局
     * @param msg 提示信息
     */
    public void showLoading(String msg, boolean cancleAble) {
        // Dismisses any earlier dialog so only one is shown.
        dismissLoading();
        loadingDailog = new LoadingDailog.Builder(mContext)
                .setMessage(msg)
                .setShowMessage(cancleAble) // 是否可返回
                .setCancelable(false) // 是否可触摸
                .setCancelOutside(false) // 背景是否可显示
                .create();
        loadingDailog.show();
    }

    public void dismissLoading() {
        if (loadingDailog != null){
            Log.e("","");
            loadingDailog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * Subclasses return true to get events.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Empty by default, so subclasses override it only when they handle events.
     */
    protected void receiveEvent(Event event) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers here and unregisters in onStop, so events arrive only while the fragment is
        // started.
        if (isRegisterEventBus()) {
            EventBusUtlis.register(this);
        }
    }

    /**
     * Being sticky, events posted before registration are delivered when onStart registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(Event event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    /**
     * 接受粘性事件消息，存储在全局中的
     *
     * @param event 事件实体对象
     */
    protected void receiveStickyEvent(Event event) {

    }

    @Override
    public void onStop() {
        super.onStop();
        if (isRegisterEventBus()) {
            EventBusUtlis.unregister(this);
        }
    }
}
