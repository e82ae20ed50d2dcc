/*
 * Lets the user edit a profile introduction and save it through two chained server calls. initView
 * fills the input from an intent extra, then replaces it with the introduction from the locally
 * stored user info JSON when that is present and non-empty. The header alter button runs
 * testReview, which posts the trimmed text and, on a ConcernBean reply, calls setUserIntroInfo.
 * That method sends the text with the stored user and token numbers to updateUserMsg and closes
 * the screen on a UserInfoBean reply. One loading dialog is shown before the first call and is
 * dismissed on an error or at the end of the chain.
 */
package com.ixrabex.gym.ui.ac;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RequestToBean;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.ConcernBean;
import com.ixrabex.gym.request.modle.UserInfoBean;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.HashMap;
import java.util.Map;

public class UpdateMineIntroAc extends BaseAc {

    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.layout_head_update_name_alter)
    Button layoutHeadUpdateNameAlter;
    @BindView(R.id.update_mine_intor_et_input)
    EditText updateMineIntorEtInput;
    /**
     * Log tag taken from the runtime class name, used by the log line in setUserIntroInfo.
     */
    private String TAG = this.getClass().getSimpleName();
    @Override
    protected int setLayout() {
        return R.layout.ac_update_mine_intor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The alter button is made visible so this screen has a way to submit.
        layoutHeadUpdateNameAlter.setVisibility(View.VISIBLE);
        layoutHeadTvTitle.setText("输入您的简介");
        // The caller's extra only seeds the input; the stored introduction below takes its place
        // when one exists.
        updateMineIntorEtInput.setText(getIntent().getStringExtra("upadate_miane_info_intro"));

        // Parses the cached user info JSON; the null check below covers a missing or unparsable
        // record.
        UserInfoBean.DataBean dataBean = RequestToBean.GsonToBean(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);

        if (dataBean != null) {
            // A null or empty stored introduction keeps the extra's text. Otherwise the stored
            // text wins and the cursor moves to its end, so a 12-character introduction puts the
            // selection at 12.
            if (dataBean.getIntroduction() != null && !dataBean.getIntroduction().equals("")) {
                updateMineIntorEtInput.setText(dataBean.getIntroduction());
                updateMineIntorEtInput.setSelection(dataBean.getIntroduction().length());
            }
        }


    }

    @Override
    protected void initData() {

    }

    /**
     * Both header buttons share this handler. Back finishes without saving, and alter starts the
     * save chain.
     */
    @OnClick({R.id.layout_head_update_name_alter, R.id.layout_head_btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_head_btn_back:
                finish();
                break;
            case R.id.layout_head_update_name_alter:
                testReview();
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
     * First step of the save. The input is trimmed, so "   " becomes "" and only a toast appears,
     * with no request. Otherwise the text is posted under the key "str" and the dialog stays up
     * until an error or the final step.
     */
    private void testReview() {
        String str = updateMineIntorEtInput.getText().toString().trim();
        if (str.equals("")) {
            ToastUtils.showShort("请输入简介");
            return;
        }
        showLoading("修改中", true);
        Map<String, String> map = new HashMap<>();
        map.put("str", str);
        // rxSchedulerHelper supplies the threading, and onActicty ties the callbacks to this
        // activity.
        RequestManager.getInstance().getApi.testReview(map).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {

            @Override
            protected BaseAc onActicty() {
                return UpdateMineIntroAc.this;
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
                // Only a ConcernBean reply moves on to the update; str is captured from the
                // enclosing method.
                if (requestBaseBean instanceof ConcernBean) {
                    setUserIntroInfo(str);
                }
            }
        });
    }

    /**
     * Second step. The parsed user info is used only as a gate: if it is null, the dialog is
     * dismissed and nothing is sent. Otherwise the introduction goes out together with the stored
     * user and token numbers.
     */
    private void setUserIntroInfo(String introduction) {

        UserInfoBean.DataBean dataBean = RequestToBean.GsonToBean(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);

        if (dataBean == null) {
            dismissLoading();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("introduction", introduction);
        Log.e(TAG, "----数据----" + introduction);
        RequestManager.getInstance().getApi.updateUserMsg(map).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {


            @Override
            protected BaseAc onActicty() {
                return UpdateMineIntroAc.this;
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

                // On a UserInfoBean reply, the server message is shown, the dialog closes and the
                // screen finishes.
                if (requestBaseBean instanceof UserInfoBean) {
                    ToastUtils.showShort(requestBaseBean.getMsg());
                    dismissLoading();
                    finish();
                }
            }
        });

    }
}
