/*
 * Base for activities: onCreate sets the layout from setLayout, binds ButterKnife views, stores
 * the context, adds the activity to ActivityTaskManager, then calls initData before initView.
 * Subclasses that return true from isRegisterEventBus are registered on EventBus in onStart and
 * unregistered in onStop. Their Event objects reach receiveEvent or receiveStickyEvent on the main
 * thread. showLoading and dismissLoading manage a single loading dialog.
 */
package com.ixrabex.gym.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.ixrabex.gym.utlis.eventbus.Event;
import com.ixrabex.gym.utlis.eventbus.EventBusUtlis;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseAc extends AppCompatActivity {
    /**
     * Null until onCreate sets it to this activity.
     */
    public Context mContext;

    /**
     * Holds the latest dialog only, because showLoading dismisses the old one before replacing it.
     */
    private LoadingDailog loadingDailog;

    private long exitTime = 0;

    private static Boolean isExit = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up views in it;
        // initView runs after binding so the views are ready.
        setContentView(setLayout());
        ButterKnife.bind(this);
        mContext = this;
        ActivityTaskManager.addActivity(this);
        // initData runs first, so initView can use the data it sets up.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mContext refers to this activity at this point.
        EventBusUtlis.unregister(mContext);
    }

    /**
     * Null events are dropped; subclasses get the rest on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * Subclasses override this to return true to receive events.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits delivery to the time the activity is
        // started.
        if (isRegisterEventBus()) {
            EventBusUtlis.register(this);
        }
    }

    /**
     * Being sticky, an event posted before registration is still delivered when onStart registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(Event event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isRegisterEventBus()) {
            EventBusUtlis.unregister(this);
        }
    }

    /**
     * 设置布局文件
     */
    protected abstract int setLayout();

    /**
     * 初始化一些数据信息
     */
    protected abstract void initData();

    /**
     * 初始化组件
     */
    protected abstract void initView();

    /**
     * 接收快速信息
     */
    protected abstract void receiveEvent(Event event);

    /**
     * 接受粘性事件消息，存储在全局中的
     *
     * @param event 事件实体对象
     */
    protected abstract void receiveStickyEvent(Event event);

    /**
     * 加载布局
     * @param msg 提示信息
     */
    public void showLoading(String msg, boolean cancleAble) {
        // Closes any open dialog first so dialogs don't stack.
        dismissLoading();
        // Cancelable and cancel-outside are always false here; only the message flag comes from
        // the caller.
        loadingDailog = new LoadingDailog.Builder(mContext)
                .setMessage(msg)
                .setShowMessage(cancleAble) // 是否可返回
                .setCancelable(false) // 是否可触摸
                .setCancelOutside(false) // 背景是否可显示
                .create();
        loadingDailog.show();
    }

    public void dismissLoading() {
        // The null check covers calls made before any showLoading.
        if (loadingDailog != null){
            Log.e("","");
            loadingDailog.dismiss();
        }
    }
}
