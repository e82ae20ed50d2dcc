/*
 * Shows and edits the signed-in user's profile: nickname, avatar, background, birthday, sex,
 * phone, QQ and WeChat binding state, and the getSesameAuth status. The profile cached as JSON
 * under "user_info" in SPUtils is drawn first. getUserInfo then fetches it from the server with
 * the stored user_number and token_number, redraws the rows and rewrites the cache. Edits to sex,
 * birthday, avatar, WeChat binding and authorization go through RequestManager's API, and most
 * success paths call getUserInfo again so the screen and the cache follow the server. WeChat
 * binding runs in steps: weChatAuto sends a SendAuth request, and a later sticky event with code
 * 12 starts the check-then-bind requests, which read the "wx_user_info" cache.
 */
package com.ixrabex.gym.ui.ac;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RequestToBean;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.ConcernBean;
import com.ixrabex.gym.request.modle.LoginBean;
import com.ixrabex.gym.request.modle.UserInfoBean;
import com.ixrabex.gym.request.modle.WXUserInfo;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.ui.base.BaseApp;
import com.ixrabex.gym.utlis.AppUtli;
import com.ixrabex.gym.utlis.DialogUtils;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;
import com.ixrabex.gym.utlis.eventbus.EventBusUtlis;
import com.ixrabex.gym.utlis.zfb.AuthResult;
import com.ixrabex.gym.utlis.zfb.ZFBUtlis;
import com.ixrabex.gym.wxapi.WXUtils;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so the storage and camera request made from the
 * avatar click can open the picture picker once granted; onRequestPermissionsResult forwards the
 * system result to EasyPermissions, which then calls back into this class.
 */
public class UpdateMineInfoAc extends BaseAc implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.gym_details_appbar)
    AppBarLayout gymDetailsAppbar;
    @BindView(R.id.gym_details_back_img)
    ImageView gymDetailsBackImg;
    @BindView(R.id.gym_details_back_sha)
    ImageView gymDetailsBackSha;
    @BindView(R.id.update_my_tv_zhima_img)
    ImageView updateMyTvZhimaImg;
    @BindView(R.id.gym_details_layout_view)
    View gymDetailsLayoutView;
    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.gym_details_toobar_rl)
    LinearLayout gymDetailsToobarRl;
    @BindView(R.id.mine_info_head_img)
    ImageView mineInfoHeadImg;
    @BindView(R.id.mine_info_head_exchange_bg)
    ImageView mineInfoHeadExchangeBg;
    @BindView(R.id.update_my_info_tv_name)
    TextView updateMyInfoTvName;
    @BindView(R.id.update_user_info_rl_name)
    RelativeLayout updateUserInfoRlName;
    @BindView(R.id.update_user_info_touxiang_tag)
    TextView updateUserInfoTouxiangTag;
    @BindView(R.id.update_user_info_view_01)
    View updateUserInfoView01;
    @BindView(R.id.update_my_tv_qq)
    TextView updateMyTvQq;
    @BindView(R.id.update_user_info_rl_qq)
    RelativeLayout updateUserInfoRlQq;
    @BindView(R.id.update_user_info_view_02)
    View updateUserInfoView02;
    @BindView(R.id.update_my_tv_wechat)
    TextView updateMyTvWechat;
    @BindView(R.id.update_user_info_rl_wx)
    RelativeLayout updateUserInfoRlWx;
    @BindView(R.id.update_user_info_view_04)
    View updateUserInfoView04;
    @BindView(R.id.update_my_tv_phone)
    TextView updateMyTvPhone;
    @BindView(R.id.update_user_info_rl_phone)
    RelativeLayout updateUserInfoRlPhone;
    @BindView(R.id.update_user_info_tv_sex)
    TextView updateUserInfoTvSex;
    @BindView(R.id.update_user_info_rl_sex)
    RelativeLayout updateUserInfoRlSex;
    @BindView(R.id.update_user_info_rl_jienjie)
    RelativeLayout updateUserInfoRlJienjie;
    @BindView(R.id.update_user_info_rl_out_login)
    RelativeLayout updateUserInfoRlOutLogin;
    @BindView(R.id.update_user_info_tv_shengri)
    TextView updateUserInfoTvShengri;
    @BindView(R.id.update_user_info_rl_shengri)
    RelativeLayout updateUserInfoRlShengri;
    @BindView(R.id.update_my_tv_zhima)
    TextView updateMyTvZhima;
    @BindView(R.id.update_user_info_rl_zhima)
    RelativeLayout updateUserInfoRlZhima;
    /**
     * Collapse fraction of the app bar, from 0 to 1, and the matching toolbar background alpha,
     * from 0 to 255. alpha is kept between scroll callbacks and decides the icon and title colour.
     */
    private float scale;
    private float alpha;
    private boolean exchangeImg = false;
    /**
     * Last birthday chosen in the picker, as formatted by AppUtli.getTime. It is both shown in the
     * birthday row and sent to the server.
     */
    private String time;
    /**
     * Permissions needed before the gallery with camera opens. All three must already be held;
     * otherwise onViewClicked asks for them with request code 9999.
     */
    public String[] perms = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", android.Manifest.permission.CAMERA};

    @Override
    protected int setLayout() {
        return R.layout.ac_update_my_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler; any view field read before
        // this call is null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Fetches the server profile right away, so the cached copy drawn in initView is shown
        // only until this reply arrives.
        getUserInfo();
        gymDetailsBackSha.setVisibility(View.GONE);
        // Turns collapse progress into toolbar styling. When the bar is fully collapsed, the round
        // avatar is hidden and the divider view is shown. As the bar scrolls up, the background
        // fades from transparent to white.
        gymDetailsAppbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            //verticalOffset:该值为负数
            int maxOffset = appBarLayout.getTotalScrollRange();
            // The absolute value lets the offset be compared with getTotalScrollRange, which is
            // positive.
            int Offset = Math.abs(verticalOffset);
            if (Offset == maxOffset) {
                mineInfoHeadImg.setVisibility(View.GONE);//折叠状态
                gymDetailsLayoutView.setVisibility(View.VISIBLE);
            } else {
                //展开
                mineInfoHeadImg.setVisibility(View.VISIBLE);//展开状态
                gymDetailsLayoutView.setVisibility(View.INVISIBLE);
            }
            //刚开始alpha=0
            if (Offset <= maxOffset) {
                //按滚动比例计算标题栏背景透明度
                scale = (float) Offset / maxOffset;
                // Example: with a scroll range of 200 and an offset of 100, scale is 0.5 and alpha
                // is 127.5, which the cast below turns into a toolbar alpha of 127.
                alpha = (255 * scale);
                gymDetailsToobarRl.setBackgroundColor(Color.argb((int) alpha, 0xff, 0xff, 0xff));
            }
            // Only a fully expanded bar, with alpha exactly 0, uses the white back icon and title.
            // Any visible background switches to the dark icon and colorBlack_01 text so both stay
            // readable on white.
            if (alpha == 0) {
                //完全透明时返回图标和标题使用白色
                gymDetailsBackImg.setImageResource(R.mipmap.gym_icon_de_back);
                layoutHeadTvTitle.setTextColor(Color.WHITE);
            } else {
                gymDetailsBackImg.setImageResource(R.mipmap.city_back);
                layoutHeadTvTitle.setTextColor(getResources().getColor(R.color.colorBlack_01));
            }
        });
    }

    /**
     * This field is read by the intro row and by WeChat unbinding. It is set in initView, in
     * the unbind dialog and by each server refresh in getUserInfo.
     */
    UserInfoBean.DataBean userInfoBean;

    @Override
    protected void initView() {
        layoutHeadTvTitle.setText("修改个人资料");
        layoutHeadTvTitle.setTextColor(Color.WHITE);
        // Draws the cached profile at once so the rows are not blank while getUserInfo runs. When
        // nothing usable is cached, the null check skips drawing and the rows keep their layout
        // defaults.
        userInfoBean = RequestToBean.GsonToBean(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
        if (userInfoBean != null) {
            setUserInfo(userInfoBean);
        }
    }

    /**
     * Copies one profile into the rows; a null profile leaves every row unchanged. Binding rows
     * show only bound or unbound labels, except the phone row, which shows the number itself when
     * one is present.
     */
    private void setUserInfo(UserInfoBean.DataBean dataBean) {
        if (dataBean != null) {
            updateMyInfoTvName.setText(dataBean.getNickName());
            // The avatar is circle-cropped, with head_img shown while loading and when the load
            // fails.
            RequestOptions options = RequestOptions.circleCropTransform().placeholder(R.mipmap.head_img).error(R.mipmap.head_img);
            Glide.with(getApplicationContext())
                    .load(dataBean.getHeadImg()).apply(options).into(mineInfoHeadImg);

            RequestOptions optionsBg = new RequestOptions().placeholder(R.mipmap.my_img_bg).error(R.mipmap.my_img_bg);
            Glide.with(mContext)
                    .load(dataBean.getBackgroundImg()).apply(optionsBg)
                    .into(mineInfoHeadExchangeBg);
            // A missing birthday leaves whatever the row already shows, such as a date just picked
            // in the time picker.
            if (dataBean.getBirthday() != null) {
                updateUserInfoTvShengri.setText(AppUtli.getTimeStr(dataBean.getBirthday()));
            }
            // QQ counts as bound for any non-null id, even an empty one. WeChat and phone treat
            // both null and empty as unbound.
            updateMyTvQq.setText(dataBean.getQqId() == null ? "未绑定" : "已绑定");
            updateMyTvWechat.setText(dataBean.getUnionid() == null || dataBean.getUnionid().equals("") ? "未绑定" : "已绑定");
            updateMyTvPhone.setText(dataBean.getPhoneNumber() == null || dataBean.getPhoneNumber().equals("") ? "未绑定" : dataBean.getPhoneNumber());
            // Sex 1 shows as male, and every other value shows as female. setRequestUserInfoSex
            // sends 1 for male and 2 for female, so the two match.
            updateUserInfoTvSex.setText(dataBean.getSex() == 1 ? "男" : "女");
            // A getSesameAuth of 0 means not authorized and switches both the label and the icon.
            // onViewClicked later reads this label back to decide whether to start authorization.
            updateMyTvZhima.setText(dataBean.getSesameAuth() == 0 ? "未认证" : "已认证");
            Glide.with(mContext).load(dataBean.getSesameAuth() == 0 ? R.mipmap.my_icon_zhima_no : R.mipmap.mine_zhima).into(updateMyTvZhimaImg);
        }
    }

    /**
     * One handler serves every clickable row. Navigation rows only build an Intent, which is
     * started once after the switch. The other rows open a dialog, a picker or a permission
     * request directly.
     */
    @OnClick({R.id.gym_details_back_img_ll, R.id.mine_info_head_img, R.id.update_user_info_rl_name, R.id.update_user_info_rl_qq
            , R.id.update_user_info_rl_wx, R.id.update_user_info_rl_phone, R.id.update_user_info_rl_sex
            , R.id.update_user_info_rl_jienjie, R.id.update_user_info_rl_out_login, R.id.update_user_info_rl_shengri, R.id.update_user_info_rl_zhima})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.gym_details_back_img_ll:
                finish();
                break;
            case R.id.mine_info_head_img:
                // The gallery opens only when all three permissions are held. Otherwise
                // EasyPermissions asks for them, and onPermissionsGranted opens the gallery after
                // the user agrees.
                if (!EasyPermissions.hasPermissions(mContext, perms)) {
                    EasyPermissions.requestPermissions(UpdateMineInfoAc.this, "Go需要这些权限才能正常运行", 9999, perms);
                } else {
                    openPhonto();
                }
                break;
            case R.id.update_user_info_rl_name:
                intent = new Intent(this, UpdateMineNameAc.class);
                // Passes the name currently shown, which may still be the cached value, so the
                // edit screen starts from what the user sees.
                intent.putExtra("upadate_miane_info_name", updateMyInfoTvName.getText().toString());
                break;
            case R.id.update_user_info_rl_qq:
                // The QQ row is clickable but does nothing; no Intent is built, so the
                // startActivity below is skipped.
                break;
            case R.id.update_user_info_rl_zhima:
                // Decided from the displayed label that setUserInfo writes, not from the profile
                // field. A label of 已认证 only shows a toast.
                if (!updateMyTvZhima.getText().toString().equals("已认证")) {
                    openDelectWeChatDialog("确定前往支付宝认证吗？");
                }else{
                    ToastUtils.showShort("你已认证");
                }
                break;
            case R.id.update_user_info_rl_wx:
                bindingWeChat();
                break;
            case R.id.update_user_info_rl_phone:
                intent = new Intent(this, UpdateMinePhoneAc.class);
                break;
            case R.id.update_user_info_rl_sex:
                openSexDialog();
                break;
            case R.id.update_user_info_rl_shengri:
                showTimePickerDialog();
                break;
            case R.id.update_user_info_rl_jienjie:
                intent = new Intent(this, UpdateMineIntroAc.class);
                // When no profile or introduction is known, a single space is passed, so the extra
                // is never null.
                intent.putExtra("upadate_miane_info_intro", userInfoBean == null || userInfoBean.getIntroduction() == null ? " " : userInfoBean.getIntroduction().toString());

                break;
            case R.id.update_user_info_rl_out_login:
                openOutLoginDialog();
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Confirming opens the login screen and then blanks user_number and token_number. This
     * activity is not finished, and while those keys are empty getUserInfo shows a toast and sends
     * nothing.
     */
    private void openOutLoginDialog() {
        DialogUtils.showConfirmAndCancel(mContext, "确定要退出登录吗？", "确定", new DialogUtils.OnDialogItem() {
            @Override
            public void onDialogItemOk() {
                startActivity(new Intent(UpdateMineInfoAc.this, LoginAc.class));
                SPUtils.getInstance().put("user_number", "");
                SPUtils.getInstance().put("token_number", "");
            }

            @Override
            public void onDialogItemCancel() {

            }
        });
    }

    /**
     * The dialog text also selects the action. On confirm, the exact message string picks
     * unbinding or authorization, and any other message runs weChatAuto. Changing the wording in
     * bindingWeChat or onViewClicked needs the same change in these comparisons.
     */
    private void openDelectWeChatDialog(String dialogMessage) {
        DialogUtils.showConfirmAndCancel(mContext, dialogMessage, "确定", new DialogUtils.OnDialogItem() {
            @Override
            public void onDialogItemOk() {
                if (dialogMessage.equals("确定取消微信绑定吗？")) {
                    // Re-reads the cached profile rather than using the field, so the phone check
                    // sees what getUserInfo last stored.
                    userInfoBean = RequestToBean.GsonToBean(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
                    if (userInfoBean != null) {
                        // Unbinding is sent only when the cached profile has a non-empty phone
                        // number; otherwise a toast refuses it. With no cached profile, nothing
                        // happens.
                        if (userInfoBean.getPhoneNumber() != null && !userInfoBean.getPhoneNumber().equals("")) {
                            deleWeChatOpenId();
                        } else {
                            ToastUtils.showShort("你是微信登录用户不能取消绑定");
                        }
                    }
                } else if (dialogMessage.equals("确定前往支付宝认证吗？")) {
                    // The authorization result arrives as a Message and is posted to mHandler, so
                    // its handling, including showLoading, runs on the handler's looper.
                    ZFBUtlis.zhbAuthorization(mContext, UpdateMineInfoAc.this, message -> {
                        mHandler.sendMessage(message);
                    });
                } else {
                    weChatAuto();
                }
            }

            @Override
            public void onDialogItemCancel() {

            }
        });
    }

    /**
     * The what value mHandler handles for authorization results; messages with any other what are
     * ignored.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private String TAG = "UpdateMineInfoAc";
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // The loading dialog opened here is closed in the request callbacks of
                        // userSesameAuth.
                        showLoading("授权中", true);
                        userSesameAuth(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showShort("授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    //调用用户支付宝认证接口
    private void userSesameAuth(String authCode) {
        // An empty auth code sends nothing.
        if (authCode.equals("")) {
            return;
        }
        // The cached profile is parsed only as a gate: with no cached profile, no request is made.
        // This parse uses fastjson, while initView reads the same cache with GsonToBean.
        UserInfoBean.DataBean userInfoBean = JSON.parseObject(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
        if (userInfoBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("userNumber", SPUtils.getInstance().getString("user_number"));
            map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            map.put("authCode", authCode);
            RequestManager.getInstance()
                    .getApi
                    .userSesameAuth(map)
                    .compose(RxThreadUtlis.<RequestBaseBean>rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return UpdateMineInfoAc.this;
                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean e) {
                            dismissLoading();
                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                            dismissLoading();
                            // Success is recognised only when the server message matches 认证成功
                            // exactly; the profile is then refetched so the label and icon switch.
                            // Any other message is only shown as a toast.
                            if (requestBaseBean.getMsg().equals("认证成功")) {
                                ToastUtils.showShort(requestBaseBean.getMsg());
                                getUserInfo();
                            } else {
                                ToastUtils.showShort(requestBaseBean.getMsg());
                            }
                        }
                    });
        }
    }

    private void bindingWeChat() {
        // Chooses the dialog from the displayed WeChat label: 未绑定 offers binding, and any other
        // text offers unbinding.
        String dialogMessage = updateMyTvWechat.getText().toString().equals("未绑定") ? "确定前往微信绑定吗？" : "确定取消微信绑定吗？";
        openDelectWeChatDialog(dialogMessage);
    }

    /**
     * Sends a WeChat authorization request with scope snsapi_userinfo through BaseApp.mWxApi.
     * Nothing comes back to this method; binding continues in receiveStickyEvent. Without the
     * WeChat client installed, it only shows a toast.
     */
    final void weChatAuto() {
        if (!WXUtils.isWeixinAvilible(mContext)) {
            ToastUtils.showShort("你还没有安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_微信登录";
        BaseApp.mWxApi.sendReq(req);
    }

    private void openSexDialog() {
        // Builds a bottom sheet with male, female and cancel choices. Either sex choice closes the
        // sheet and sends the update.
        final Dialog first = new Dialog(mContext, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.item_update_mine_info_sex, null);

        Button btn = root.findViewById(R.id.item_update_mine_info_btn);
        LinearLayout ll_nan = root.findViewById(R.id.item_update_mine_info_ll_nan);
        LinearLayout ll_nv = root.findViewById(R.id.item_update_mine_info_ll_nv);

        btn.setOnClickListener(v -> first.dismiss());
        ll_nan.setOnClickListener(v -> {
            first.dismiss();
            setRequestUserInfoSex("男");
        });
        ll_nv.setOnClickListener(v -> {
            first.dismiss();
            setRequestUserInfoSex("女");
        });


        first.setContentView(root);
        Window dialogWindow = first.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = (int) mContext.getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes UNSPECIFIED specs and yields the layout's natural height. That
        // height becomes the window height, so the sheet wraps its content at full screen width.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9.0f;
        dialogWindow.setAttributes(lp);
        first.show();

    }

    private void openPhonto() {
        // Opens the picture picker for a single image, with camera capture and compression on. The
        // result comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_gym_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .hideBottomControls(true)
                .isGif(false)
                .previewEggs(true)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Opens the gallery on any granted callback, whatever the request code.
        openPhonto();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result under CHOOSE_REQUEST is handled; cancelling the picker does
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(intent);
                    // Takes the only selected image, since openPhonto limits selection to one. It
                    // reads the compressed path because compress(true) is set there.
                    examinePostImg(list.get(0).getCompressPath());
                    break;
            }
        }
    }

    /**
     * Uploads the image as a multipart part named file via checkingImg. On success, the returned
     * ConcernBean data is passed to setRequestUserInfoImg as the new headImg. The loading dialog
     * shown here stays open across both requests; setRequestUserInfoImg's callbacks close it, or
     * this method's error callback does.
     */
    private void examinePostImg(String path) {
        showLoading("上传中", true);
        File file = new File(path);
        RequestBody fileRQ = RequestBody
                .create(
                        MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRQ);
        RequestManager.getInstance()
                .getApi
                .checkingImg(part)
                .compose(RxThreadUtlis.<ConcernBean>rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return UpdateMineInfoAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean e) {
                        ToastUtils.showShort(e.getMsg());
                        dismissLoading();
                        // After an upload error, the profile is refetched so the avatar shows the
                        // server's current image again.
                        getUserInfo();
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                        if (requestBaseBean instanceof ConcernBean) {
                            ConcernBean concernBean = (ConcernBean) requestBaseBean;
                            if (concernBean != null) {
                                setRequestUserInfoImg(concernBean.getData());
                            }
                        }
                    }
                });

    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts into event delivery; the WeChat binding step in receiveStickyEvent depends on it.
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {
        // Code 12 starts the WeChat binding check. Every sticky event is removed afterwards,
        // whatever its code, so each one is handled only once.
        if (event.getCode() == 12) {
            showLoading("绑定中", true);
            wxcheckLogin();
        }
        EventBusUtlis.removeStickyEvent(event);
    }

    /**
     * First binding step: asks checkWeChatLogin whether the cached openid and unionid are free. If
     * oneLogin is true, bindingWeChatOpenId attaches them to this account; otherwise a toast says
     * they belong to another account.
     */
    private void wxcheckLogin() {
        WXUserInfo wxUserInfo = JSON.parseObject(SPUtils.getInstance().getString("wx_user_info"), WXUserInfo.class);
        if (wxUserInfo != null) {
            Map<String, String> map = new HashMap<>();
            map.put("openId", wxUserInfo.getOpenid());
            map.put("unionid", wxUserInfo.getUnionid());
            RequestManager.getInstance()
                    .getApi
                    .checkWeChatLogin(map)
                    .compose(RxThreadUtlis.<LoginBean>rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return UpdateMineInfoAc.this;
                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean e) {
                            dismissLoading();
                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                            if (requestBaseBean instanceof LoginBean) {
                                LoginBean loginBean = (LoginBean) requestBaseBean;
                                Log.e("微信绑定---", loginBean.toString());
                                if (loginBean.oneLogin) {
                                    //没有绑定，就绑定微信
                                    bindingWeChatOpenId();
                                } else {
                                    //微信账户已绑定其他账号
                                    dismissLoading();
                                    ToastUtils.showShort("已绑定其他账号");
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Sends the cached openid and unionid through updateUserMsg with the current user credentials.
     * On a UserInfoBean reply, it shows the server message, closes the loading dialog opened in
     * receiveStickyEvent and refetches the profile so the WeChat row updates.
     */
    private void bindingWeChatOpenId() {
        WXUserInfo wxUserInfo = JSON.parseObject(SPUtils.getInstance().getString("wx_user_info"), WXUserInfo.class);
        if (wxUserInfo != null) {
            Map<String, String> map = new HashMap<>();
            map.put("userNumber", SPUtils.getInstance().getString("user_number"));
            map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            map.put("openId", wxUserInfo.getOpenid());
            map.put("unionid", wxUserInfo.getUnionid());
            RequestManager.getInstance()
                    .getApi
                    .updateUserMsg(map)
                    .compose(RxThreadUtlis.<RequestBaseBean>rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return UpdateMineInfoAc.this;
                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean e) {
                            ToastUtils.showShort(e.getMsg());
                            dismissLoading();
                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                            if (requestBaseBean instanceof UserInfoBean) {
                                ToastUtils.showShort(requestBaseBean.getMsg());
                                dismissLoading();
                                getUserInfo();
                            }
                        }
                    });
        }
    }


    /**
     * Unbinds by sending an empty openId and unionid through the same updateUserMsg call used for
     * binding. A refetched profile with an empty unionid makes setUserInfo show 未绑定.
     */
    final void deleWeChatOpenId() {
        if (userInfoBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("userNumber", SPUtils.getInstance().getString("user_number"));
            map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            map.put("openId", "");
            map.put("unionid", "");
            RequestManager.getInstance()
                    .getApi
                    .updateUserMsg(map)
                    .compose(RxThreadUtlis.<RequestBaseBean>rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return UpdateMineInfoAc.this;
                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean e) {

                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                            if (requestBaseBean instanceof UserInfoBean) {
                                ToastUtils.showShort(requestBaseBean.getMsg());
                                dismissLoading();
                                getUserInfo();
                            }
                        }
                    });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refetches on every start. Together with onResume and initData, opening the screen issues
        // several getUserInfo requests, and returning from the name, phone or intro screens picks
        // up their changes.
        getUserInfo();
        Log.e(TAG, "个人资料---onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onStart on each return to the foreground, so a resumed screen issues its own
        // getUserInfo as well.
        getUserInfo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Central refresh: when both stored credentials are non-empty, it fetches the profile. On a
     * UserInfoBean reply, it updates the userInfoBean field, redraws the rows and rewrites the
     * user_info cache. Errors are ignored and the last shown values remain.
     */
    private void getUserInfo() {
        if (SPUtils.getInstance().getString("token_number").equals("") || SPUtils.getInstance().getString("user_number").equals("")) {
            ToastUtils.showShort("用户编号或者Token为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        RequestManager.getInstance()
                .getApi
                .getUserInfo(map)
                .compose(RxThreadUtlis.<UserInfoBean>rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return UpdateMineInfoAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean e) {

                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                        Log.e("数据", "个人资料---" + requestBaseBean.toString());
                        if (requestBaseBean instanceof UserInfoBean) {
                            UserInfoBean userInfoBean = (UserInfoBean) requestBaseBean;
                            UpdateMineInfoAc.this.userInfoBean = userInfoBean.getData();
                            setUserInfo(userInfoBean.getData());
                            // Rewriting the cache here lets the sex, birthday, authorization and
                            // unbind paths see the latest profile when they re-read user_info.
                            SPUtils.getInstance().put("user_info", JSON.toJSONString(userInfoBean.getData()));

                        }
                    }
                });
    }

    /**
     * Sends the chosen sex as 1 for 男 and 2 otherwise. It needs a cached profile, or nothing is
     * sent, and on success it refetches so the row shows the server's value.
     */
    private void setRequestUserInfoSex(String sex) {
        showLoading("修改中", true);
        UserInfoBean.DataBean userInfoBean = RequestToBean.GsonToBean(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
        if (userInfoBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("userNumber", SPUtils.getInstance().getString("user_number"));
            map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            map.put("sex", sex.equals("男") ? "1" : "2");
            RequestManager.getInstance()
                    .getApi
                    .updateUserMsg(map)
                    .compose(RxThreadUtlis.<RequestBaseBean>rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return UpdateMineInfoAc.this;
                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean e) {
                            dismissLoading();
                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                            if (requestBaseBean instanceof UserInfoBean) {
                                dismissLoading();
                                ToastUtils.showShort(requestBaseBean.getMsg());
                                getUserInfo();
                            }
                        }
                    });
        }
    }

    /**
     * Saves the uploaded image reference as headImg, closes the loading dialog opened in
     * examinePostImg and, on success, refetches so the avatar reloads.
     */
    private void setRequestUserInfoImg(String img) {
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("headImg", img);
        RequestManager.getInstance()
                .getApi
                .updateUserMsg(map)
                .compose(RxThreadUtlis.<RequestBaseBean>rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return UpdateMineInfoAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean e) {
                        dismissLoading();
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                        if (requestBaseBean instanceof UserInfoBean) {
                            ToastUtils.showShort(requestBaseBean.getMsg());
                            dismissLoading();
                            getUserInfo();
                        }
                    }
                });
    }

    /**
     * Sends the birthday as the picked date followed by 00:00:00; an empty date sends nothing. On
     * success it only shows a toast, since the picker has already set the row.
     */
    private void setRequestUserInfoB(String time) {
        if (time.equals("")) {
            return;
        }
        showLoading("修改中", true);
        UserInfoBean.DataBean userInfoBBean = JSON.parseObject(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
        if (userInfoBBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("userNumber", SPUtils.getInstance().getString("user_number"));
            map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            map.put("birthday", time + " 00:00:00");
            RequestManager.getInstance()
                    .getApi
                    .updateUserMsg(map)
                    .compose(RxThreadUtlis.<RequestBaseBean>rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return UpdateMineInfoAc.this;
                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean e) {
                            dismissLoading();
                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                            if (requestBaseBean instanceof UserInfoBean) {
                                dismissLoading();
                                ToastUtils.showShort(requestBaseBean.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * The date limit is checked on confirm: a date later than the moment the picker was opened is
     * refused with a toast, and nothing is sent.
     */
    private void showTimePickerDialog() {
        Date startDate = new Date(System.currentTimeMillis());
        new TimePickerBuilder(mContext, (date, v) -> {
            if (date.getTime() > startDate.getTime()) {
                ToastUtils.showShort("生日不能大于当前日期");
                return;
            }
            // The row is updated before the server confirms, so a failed request still leaves the
            // picked date on screen until the next refresh.
            time = AppUtli.getTime(date);
            updateUserInfoTvShengri.setText(time);
            setRequestUserInfoB(time);
        })
                .build().show();

    }
}
