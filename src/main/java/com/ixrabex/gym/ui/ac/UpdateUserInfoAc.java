/*
 * Collects a nickname, birthday, sex and avatar to finish sign-up, then logs in by phone code or
 * by WeChat depending on the "login_type" intent extra. initData reads the extras, and for phone
 * login (type 1) it fetches avatar choices at once. For type 2, initView prefills the avatar and
 * nickname from the stored WeChat profile. Pressing complete runs three requests in a chain:
 * nickname availability, then testReview on the nickname, then phoneLogin or weChatLogin, each
 * started only from the previous success callback under one loading dialog. The fields sex, time,
 * img and userHeadImg are filled by the pickers and read when the final request is built; on
 * success the user data, token and user number go to SPUtils and IndexAc replaces this screen.
 */
package com.ixrabex.gym.ui.ac;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.android.walle.WalleChannelReader;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RequestToBean;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.ConcernBean;
import com.ixrabex.gym.request.modle.LoginBean;
import com.ixrabex.gym.request.modle.UserHeadImgBean;
import com.ixrabex.gym.request.modle.WXUserInfo;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.AppUtli;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 完善个人信息页面
public class UpdateUserInfoAc extends BaseAc {

    private static final String TAG = "UpdateUserInfoAc";

    @BindView(R.id.update_user_info_input_name)
    EditText updateUserInfoInputName;
    @BindView(R.id.update_user_info_input_time)
    TextView updateUserInfoInputTime;

    @BindView(R.id.update_user_info_head_img)
    ImageView updateUserInfoHeadImg;

    /**
     * Copied from the "select_sex" extra in initData; it stays empty until then, and empty blocks
     * completion.
     */
    private String sex = "";
    /**
     * Birthday text from AppUtli.getTime, empty until a date is picked; both login requests append
     * " 00:00:00" to it.
     */
    private String time = "";
    /**
     * Avatar choices from the latest getUserHeadImg response, indexed by position in
     * HeadImageAdapter and the grid click handler; it is refilled in place with clear and addAll
     * rather than reassigned, so the adapter always reads the same instance.
     */
    private List<UserHeadImgBean.UserHeadImg> list = new ArrayList<>();

    /**
     * Entry picked in the avatar dialog, null until a pick; updateUserInfo reads its headImg, and
     * for phone login img is only set together with this field, so the non-empty img check implies
     * a pick happened.
     */
    private UserHeadImgBean.UserHeadImg userHeadImg = null;
    private String phone;
    private String code;
    /**
     * URL of the chosen avatar, set by a grid pick or from the WeChat headimgurl; an empty string
     * means no avatar and blocks completion.
     */
    private String img = "";

    /**
     * WeChat profile parsed from SPUtils "wx_user_info"; only loaded when loginType is 2, and
     * weChatLogin reads unionid and openid from it.
     */
    private WXUserInfo userInfo;

    /**
     * 1 selects the phone-code path; every other value takes the else branches in
     * detectionNiceName and testReview, which lead to WeChat login.
     */
    private int loginType;

    @Override
    protected int setLayout() {
        return R.layout.ac_update_user_info;
    }

    @Override
    protected void initData() {
        // Integer.parseInt throws NumberFormatException if the extra is missing or not a number,
        // so the caller must always supply it as a numeric string.
        this.loginType = Integer.parseInt(getIntent().getStringExtra("login_type"));
        // Phone login has no avatar yet, so the choices are fetched now and the picker dialog
        // opens as soon as they arrive.
        if (Integer.parseInt(getIntent().getStringExtra("login_type")) == 1) {
            getUserHeadImg();
        }
        sex = getIntent().getStringExtra("select_sex");
        // phone and code are only validated when loginType is 1; the WeChat path never reads them.
        phone = getIntent().getStringExtra("login_phone_number");
        code = getIntent().getStringExtra("login_phone_code");
    }

    @Override
    protected void initView() {

        // Reads loginType, so it depends on initData having set it.
        if (loginType == 2) {
            userInfo = com.alibaba.fastjson.JSON.parseObject(SPUtils.getInstance().getString("wx_user_info"), WXUserInfo.class);
            // The null check skips prefilling when no usable profile is stored, leaving img empty
            // until the user picks an avatar.
            if (userInfo != null) {
                img = userInfo.getHeadimgurl();
                // Circle crop with the default head image as placeholder and error image, so a
                // missing or failing URL still shows an avatar.
                RequestOptions requestOptions = RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.head_img)
                        .error(R.mipmap.head_img);
                Glide.with(mContext)
                        .load(img)
                        .apply(requestOptions)
                        .into(updateUserInfoHeadImg);
                // The prefilled nickname stays editable and goes through the same availability and
                // review checks as a typed one.
                updateUserInfoInputName.setText(userInfo.getNickname());
            }
        }
    }

    /**
     * Clicks arrive here through UpdateUserInfoAc_ViewBinding, which attaches a listener
     * forwarding to this method for each of these four ids.
     */
    @OnClick({R.id.update_user_info_head_img, R.id.update_user_info_complete, R.id.update_user_info_input_time_ll, R.id.update_user_info_et_input_name_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_user_info_et_input_name_ll:
                KeyboardUtils.showSoftInput(this);
                break;
            case R.id.update_user_info_input_time_ll:
                showTimePickerDialog();
                break;
            // Each tap fetches the list again; the dialog opens only after a successful response.
            case R.id.update_user_info_head_img:    // 获取头像
                getUserHeadImg();
                break;
            case R.id.update_user_info_complete:
                // Starts validation and the request chain.
                detectionNiceName();
                break;
        }
    }

    // 检测昵称是否被占用
    private void detectionNiceName() {
        // Trimmed, so a name of only spaces counts as empty.
        String mInputName = updateUserInfoInputName.getText().toString().trim();
        // Phone login also needs the phone number and code from the intent; both paths need a
        // non-empty img, so an avatar must have been chosen or taken from WeChat.
        if (loginType == 1) {
            if (mInputName.isEmpty()
                    || time.isEmpty()
                    || sex.isEmpty()
                    || phone.isEmpty()
                    || code.isEmpty()
                    || img.equals("")) {
                ToastUtils.showShort("请填写完整信息");
                return;
            }
        } else {
            if (mInputName.isEmpty()
                    || time.isEmpty()
                    || sex.isEmpty()
                    || img.equals("")) {
                ToastUtils.showShort("请填写完整信息");
                return;
            }
        }

        if (mInputName.equals("")) {
            ToastUtils.showShort("请输入昵称");
            return;
        }
        if (time.isEmpty()) {
            ToastUtils.showShort("请选择生日");
            return;
        }
        // This loading dialog spans the whole chain and is dismissed by whichever later step fails
        // or finishes.
        showLoading("登录中", true);
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("nickName", mInputName);
        RequestManager.getInstance().getApi.detectionNiceName(requestParams)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected Activity onActicty() {
                        return UpdateUserInfoAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean bean) {
                        dismissLoading();
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean bean) {
                        // Availability is decided by comparing the server message with the
                        // occupied-nickname text, so any other message lets the chain continue to
                        // testReview.
                        if (bean.getMsg().equals("昵称已被占用")) {
                            dismissLoading();
                            ToastUtils.showShort("昵称已被占用");
                        } else {
                            // The loading dialog stays up while the review request runs.
                            testReview(mInputName);
                        }
                    }
                });
    }

    private void testReview(String s) {
        // Sends the nickname under the key "str"; only a ConcernBean response moves on to login,
        // and then loginType picks the path.
        Map<String, String> map = new HashMap<>();
        map.put("str", s);
        RequestManager.getInstance().getApi.testReview(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return UpdateUserInfoAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean bean) {
                        dismissLoading();
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean bean) {
                        // For any other response type no login request is made.
                        if (bean instanceof ConcernBean) {
                            if (loginType == 1) {
                                updateUserInfo(s);
                            } else {
                                weChatLogin(s);
                            }
                        }
                    }
                });
    }

    // 手机号登录
    private void updateUserInfo(String s) {

        // Phone login request; for example a time of "1990-05-01" is sent as birthday "1990-05-01
        // 00:00:00". headImg is taken from userHeadImg rather than img, so a dialog pick is
        // required on this path.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("phoneNumber", phone);
        requestParams.put("nickName", s);
        requestParams.put("sex", sex);
        requestParams.put("birthday", time + " 00:00:00");
        requestParams.put("headImg", userHeadImg.headImg);
        requestParams.put("checkCode", code);
        requestParams.put("oneLogin", "true");
        // Channel read by Walle from the installed package, plus manufacturer, model and SDK
        // version from DeviceUtils, so the server can tell installs apart.
        requestParams.put("appChannel", WalleChannelReader.getChannel(getApplicationContext()));
        requestParams.put("phoneBrand", DeviceUtils.getManufacturer());
        requestParams.put("phoneType", DeviceUtils.getModel());
        requestParams.put("appSystemVersion", "Android" + DeviceUtils.getSDKVersionName());
        requestParams.put("appSystem", "Android");

        RequestManager.getInstance().getApi.phoneLogin(requestParams)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return UpdateUserInfoAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean bean) {
                        dismissLoading();
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean bean) {
                        // Only a LoginBean with non-null data counts as success; every other
                        // response falls through to the failure toast below.
                        if (bean instanceof LoginBean) {
                            LoginBean loginBean = (LoginBean) bean;
                            if (loginBean.getData() != null && loginBean != null) {
                                // Saves the serialized user data, token and user number under
                                // fixed SPUtils keys before leaving the screen.
                                SPUtils.getInstance().put("user_info", RequestToBean.GsonToString(loginBean.getData()));
                                SPUtils.getInstance().put("token_number", loginBean.getData().getTokenNumber());
                                SPUtils.getInstance().put("user_number", loginBean.getData().getUserNumber());
                                Intent intent = new Intent(UpdateUserInfoAc.this, IndexAc.class);
                                startActivity(intent);
                                // finish removes this screen so Back from IndexAc does not return
                                // to the form.
                                finish();
                                ToastUtils.showShort("登录成功");
                                dismissLoading();
                                return;
                            }
                        }
                        dismissLoading();
                        ToastUtils.showShort("登录失败");
                    }
                });
    }

    private void weChatLogin(String s) {
        // Same request shape as phone login, but the avatar is the img URL and identity comes from
        // the WeChat unionid and openid instead of phone and code.
        Map<String, String> map = new HashMap<>();
        map.put("sex", sex);
        map.put("nickName", s);
        map.put("headImg", img);
        map.put("birthday", time + " 00:00:00");
        map.put("oneLogin", "true");
        // userInfo is only set in initView when loginType is 2 and a profile was stored, so this
        // path needs both.
        map.put("unionid", userInfo.getUnionid());
        map.put("openId", userInfo.getOpenid());
        map.put("appChannel", WalleChannelReader.getChannel(getApplicationContext()));
        map.put("phoneBrand", DeviceUtils.getManufacturer());
        map.put("phoneType", DeviceUtils.getModel());
        map.put("appSystemVersion", "Android" + DeviceUtils.getSDKVersionName());
        map.put("appSystem", "Android");
        RequestManager.getInstance().getApi.weChatLogin(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return UpdateUserInfoAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean bean) {
                        dismissLoading();
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean bean) {
                        // Same success rule as phone login: a LoginBean with data, otherwise the
                        // failure toast.
                        if (bean instanceof LoginBean) {
                            LoginBean loginBean = (LoginBean) bean;
                            if (loginBean.getData() != null && loginBean != null) {
                                Log.e("微信登录", "--------------成功-" + loginBean.toString());
                                SPUtils.getInstance().put("user_info", RequestToBean.GsonToString(loginBean.getData()));
                                SPUtils.getInstance().put("token_number", loginBean.getData().getTokenNumber());
                                SPUtils.getInstance().put("user_number", loginBean.getData().getUserNumber());
                                Intent intent = new Intent(UpdateUserInfoAc.this, IndexAc.class);
                                startActivity(intent);
                                finish();
                                ToastUtils.showShort("登录成功");
                                dismissLoading();
                                return;
                            }
                        }
                        dismissLoading();
                        ToastUtils.showShort("登录失败");
                    }
                });
    }

    // 获取头像
    protected void getUserHeadImg() {
        Map<String, String> map = new HashMap<>();
        // Sends sex straight from the intent extra, the same value initData copies into the sex
        // field.
        map.put("sex", getIntent().getStringExtra("select_sex"));
        RequestManager.getInstance().getApi.getUserHeadImg(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return UpdateUserInfoAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    // Failures are ignored: no dialog opens and there is no loading dialog to
                    // dismiss on this path.
                    @Override
                    protected void onRequestErro(RequestBaseBean bean) {

                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean bean) {
                        if (bean instanceof UserHeadImgBean) {
                            UserHeadImgBean userHeadImgBean = (UserHeadImgBean) bean;
                            // Clearing before adding keeps one response's entries only, so
                            // positions match what the grid shows.
                            list.clear();
                            list.addAll(userHeadImgBean.data);
                            onPenSelectHeadImg();
                        }
                    }
                });
    }

    // 打开选择头像
    private void onPenSelectHeadImg() {
        // A new dialog and adapter are built on every call, each reading the shared list.
        final Dialog dialog = new Dialog(mContext, R.style.BottomDialog);

        RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_select_head_img, null);
        GridView gridView = (GridView) contentView.findViewById(R.id.item_select_head_img_ry);
        gridView.setAdapter(new HeadImageAdapter());
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // A pick sets userHeadImg for phone login and img for the completeness check and
            // WeChat login, then shows it in the header image before closing.
            userHeadImg = list.get(position);
            img = list.get(position).getHeadImg();
            RequestOptions requestOptions = RequestOptions.circleCropTransform()
                    .placeholder(R.mipmap.head_img)
                    .error(R.mipmap.head_img);
            Glide.with(mContext)
                    .load(list.get(position).headImg)
                    .apply(requestOptions)
                    .into(updateUserInfoHeadImg);
            if (userHeadImg != null) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // Full screen width; measure(0, 0) passes unspecified specs, so the height is whatever the
        // content asks for.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        contentView.measure(0, 0);
        lp.height = contentView.getMeasuredHeight();
        lp.alpha = 9.0f;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * This screen reacts to no event-bus events.
     */
    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }

    // 弹出生日选择时间
    private void showTimePickerDialog() {
        // Captured when the picker opens; any later chosen date is rejected against this instant.
        Date currentDate = new Date(System.currentTimeMillis());
        new TimePickerBuilder(this,
                (date, v) -> {
                    // A rejected future date leaves the previous time and label unchanged.
                    if (date.getTime() > currentDate.getTime()) {
                        ToastUtils.showShort("生日不能大于当前日期");
                    } else {
                        // The same string is shown to the user and later sent as the birthday.
                        time = AppUtli.getTime(date);
                        updateUserInfoInputTime.setText(time);
                    }
                }).build().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through UpdateUserInfoAc_ViewBinding;
        // those fields are null until this returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    // 选择头像适配器
    private class HeadImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public UserHeadImgBean.UserHeadImg getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView and the holder stored in its tag, so findViewById runs only when
            // a row view is first inflated.
            HolderView holderView = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_city_header_itme, null);
                holderView = new HolderView();
                holderView.img_head = (ImageView) convertView.findViewById(R.id.item_head_img);
                convertView.setTag(holderView);
            } else {
                holderView = (HolderView) convertView.getTag();
            }
            RequestOptions requestOptions = RequestOptions.circleCropTransform()
                    .placeholder(R.mipmap.head_img)
                    .error(R.mipmap.head_img);
            Glide.with(mContext)
                    .load(list.get(position).getHeadImg())
                    .apply(requestOptions)
                    .into(holderView.img_head);
            return convertView;
        }

        /**
         * Holds the row's image view between reuses.
         */
        private class HolderView {
            private ImageView img_head;
        }
    }

}
