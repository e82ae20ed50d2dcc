/*
 * Lets the user change a nickname through three chained server calls. initView fills the input
 * from an intent extra and places the cursor at its end. The header alter button runs
 * detectionNickName, which checks the name with the server. testReview then posts it for a further
 * check, and a ConcernBean reply leads to alterUserName. alterUserName saves the name through
 * updateUserMsg with the stored user and token numbers and closes the screen. One loading dialog
 * spans the chain and is dismissed on an error, a taken-name message, missing user info, or after
 * the save.
 */
package com.ixrabex.gym.ui.ac;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.ConcernBean;
import com.ixrabex.gym.request.modle.UserInfoBean;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.HashMap;
import java.util.Map;

public class UpdateMineNameAc extends BaseAc {

    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.layout_head_update_name_alter)
    Button layoutHeadUpdateNameAlter;
    @BindView(R.id.mine_update_mine_name_input)
    EditText mineUpdateMineNameInput;
    /**
     * Name passed in by the caller; it is used only to prefill the input.
     */
    private String oldeName;
    private String TAG = this.getClass().getSimpleName();
    @Override
    protected int setLayout() {
        return R.layout.ac_mine_update_mine_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        layoutHeadUpdateNameAlter.setVisibility(View.VISIBLE);
        layoutHeadTvTitle.setText("输入您的昵称");
        // The cursor is placed after the prefilled name, so a 5-character name puts the selection
        // at 5.
        oldeName = getIntent().getStringExtra("upadate_miane_info_name");
        mineUpdateMineNameInput.setText(oldeName);
        mineUpdateMineNameInput.setSelection(oldeName.length());
    }

    @Override
    protected void initData() {

    }

    /**
     * Back finishes without saving, and alter starts the three-step chain.
     */
    @OnClick({R.id.layout_head_update_name_alter, R.id.layout_head_btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_head_btn_back:
                finish();
                break;
            case R.id.layout_head_update_name_alter:
                detectionNickName();
                break;
        }
    }


    @Override
    protected void receiveEvent(Event event) {

    }


    @Override
    protected void receiveStickyEvent(Event stickyEvent) {

    }

    /**
     * First step. The input is trimmed, and an empty result shows a toast with no request.
     * Otherwise the dialog is shown and the name is sent under the key "nickName".
     */
    private void detectionNickName() {
        String name = mineUpdateMineNameInput.getText().toString().trim();

        if (name.isEmpty()) {
            ToastUtils.showShort("请输入昵称");
            return;
        }

        showLoading("修改中", true);
        Map<String, String> map = new HashMap<>();
        map.put("nickName", name);
        RequestManager.getInstance().getApi.detectionNiceName(map).compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected Activity onActicty() {
                        return UpdateMineNameAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean requestBaseBean) {
                        dismissLoading();
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                        // Only an exact match of the server message with this text stops the flow
                        // and shows it as a toast. Any other message counts as a pass and moves on
                        // to testReview.
                        if (requestBaseBean.getMsg().equals("昵称已被占用")) {
                            dismissLoading();
                            ToastUtils.showShort("昵称已被占用");
                        } else {
                            testReview(name);
                        }
                    }
                });
    }

    /**
     * Second step, with the dialog from detectionNickName still showing. The name is posted under
     * the key "str", and only a ConcernBean reply goes on to alterUserName.
     */
    private void testReview(final String name) {
        Map<String, String> map = new HashMap<>();
        map.put("str", name);
        RequestManager.getInstance().getApi.testReview(map).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected BaseAc onActicty() {
                return UpdateMineNameAc.this;
            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }

            @Override
            protected void onRequestErro(RequestBaseBean requestBaseBean) {
                dismissLoading();
            }

            @Override
            protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                if (requestBaseBean instanceof ConcernBean) {
                    alterUserName(name);
                }
            }
        });
    }


    /**
     * Final step. The stored user info is parsed with fastjson and used only as a gate: null
     * dismisses the dialog and sends nothing.
     */
    private void alterUserName(final String name) {

        UserInfoBean.DataBean dataBean = JSON.parseObject(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
        if (dataBean == null) {
            dismissLoading();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("nickName", name);
        Log.e(TAG, "----数据----" + name);
        RequestManager.getInstance().getApi.updateUserMsg(map).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected BaseAc onActicty() {
                return UpdateMineNameAc.this;
            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }

            @Override
            protected void onRequestErro(RequestBaseBean requestBaseBean) {
                dismissLoading();
            }

            @Override
            protected void onRequestScceed(RequestBaseBean requestBaseBean) {

                // On a UserInfoBean reply, the dialog closes, the server message is shown and the
                // screen finishes.
                if (requestBaseBean instanceof UserInfoBean) {
                    dismissLoading();
                    ToastUtils.showShort(requestBaseBean.getMsg());
                    finish();
                }
            }
        });

    }
}
