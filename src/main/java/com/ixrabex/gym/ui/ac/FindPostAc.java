/*
 * Builds a post from text, a forum category and either up to eight pictures or one video, checks
 * each part with the server, then publishes it. Picked media live in selectList, which feeds the
 * grid adapter, and an entry whose fourth value is -1 and URL empty is the add tile. Pictures are
 * uploaded to checkingImg right after picking, and each reply adds a pair: the returned URL in
 * imgList and a status in imgErroTagList, -101 when passed and -102 when rejected. A video is
 * checked in two steps, first its first frame as a cover through checkingImg and then the file
 * through checkingVideo, and each passed step adds one entry to videoList. The send button
 * branches on type (0 nothing, 1 pictures, 2 video), refuses rejected or unfinished media, runs
 * the text through testReview, and sendPostStr sends the category, text and mediaList.
 */
package com.ixrabex.gym.ui.ac;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RequestToBean;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.ConcernBean;
import com.ixrabex.gym.request.modle.FindHotDateBean;
import com.ixrabex.gym.request.modle.FindTypeBean;
import com.ixrabex.gym.request.modle.UserInfoBean;
import com.ixrabex.gym.ui.adapter.FindPostTypAdapter;
import com.ixrabex.gym.ui.adapter.find.FindPhotoAdapter;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.AppUtli;
import com.ixrabex.gym.utlis.DialogUtils;
import com.ixrabex.gym.utlis.FileUtli;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so that requestPermissions(this, ...) reports the
 * user's answer back to onPermissionsGranted or onPermissionsDenied here.
 */
public class FindPostAc extends BaseAc implements EasyPermissions.PermissionCallbacks {

    /**
     * Storage read and write plus camera; both pickers need all three before they open, since the
     * picker can also take a photo or record a video.
     */
    public String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private static final String TAG = "FindPostAc";
    private static final int REQUEST_CODE_CAMERA = 0x65;
    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.layout_head_post_send)
    Button layoutHeadPostSend;
    @BindView(R.id.layout_head_tv_title_2)
    TextView layoutHeadTvTitle2;
    @BindView(R.id.find_post_img_touxiang)
    ImageView findPostImgTouxiang;
    @BindView(R.id.find_post_et_input)
    EditText findPostEtInput;

    @BindView(R.id.find_post_add_photo)
    RecyclerView findPostAddPhoto;
    private FindPhotoAdapter findPhotoAdapter;
    /**
     * Items shown in the grid, in display order. After a picture pick with fewer than eight items
     * the add tile is kept last; a video pick leaves a single entry.
     */
    private List<FindHotDateBean.DataBean.DataListBean.MediaListBean> selectList = new ArrayList<>();
    @BindView(R.id.find_post_btn_tag)
    TextView findPostBtnTag;
    @BindView(R.id.find_post_tv_tag)
    TextView findPostTvTag;

    /**
     * Latest result from the picker. It is handed back through selectionMedia so reopening the
     * image picker keeps earlier picks ticked, and its size is the number of picture-check replies
     * that must arrive before loading is dismissed.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    /**
     * Media list sent as mediaList. It gets one entry per picture-check reply: the URL the server
     * returned on success, or an empty entry on failure, so index i matches index i of
     * imgErroTagList.
     */
    private List<FindHotDateBean.DataBean.DataListBean.MediaListBean> imgList = new ArrayList<>();
    /**
     * Filled by the two video checks in order: the cover URL at index 0, then the video URL at
     * index 1. sendPostStr reads both indices, and postImgAndStrAndVideo treats two entries as a
     * finished video.
     */
    private List<FindHotDateBean.DataBean.DataListBean.MediaListBean> videoList = new ArrayList<>();
    /**
     * 检测  标志不正确的图片
     */
    private List<FindHotDateBean.DataBean.DataListBean.MediaListBean> imgErroTagList = new ArrayList<>();

    /**
     * 0 means nothing picked. The value picks the branch in postImgAndStrAndVideo and is reset to
     * 0 whenever the grid falls back to only the add tile.
     */
    private int type = 0;// 1 图片 2 视频
    /**
     * Set when any grid item is deleted; both video check subscribers return it from
     * onRequestCancel, so a deleted video's pending checks are dropped. A new video pick sets it
     * back to false.
     */
    private boolean isCancelVideo = false;
    /**
     * True from opening the video picker until the video check ends, fails or is cancelled; while
     * true the send button refuses to post.
     */
    private boolean isLoadVideo;
    private boolean isLoding;

    /**
     * 居中弹窗显示图片
     */
    public static void showImg(Context context, String imageUrl) {
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.item_show_img, null);
        ImageView img = layout.findViewById(R.id.item_show_img_view);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.place_img)//占位图
                .error(R.mipmap.place_img);//错误图
        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(img);
        bottomDialog.setContentView(layout);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = context.getResources().getDisplayMetrics().widthPixels;

        // A measure spec of 0 means UNSPECIFIED with size 0, so the layout reports its natural
        // height, which becomes the dialog height; the width is set to the full screen width.
        layout.measure(0, 0);
        params.height = layout.getMeasuredHeight();

        params.alpha = 9f;
        window.setAttributes(params);
        bottomDialog.show();

    }

    /**
     * Category list shared with the adapter built in openSelectClassify; it is refilled from the
     * server each time the category button is tapped.
     */
    List<FindTypeBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Chosen category. It is restored from stored JSON in initView and replaced by a tap in the
     * category dialog; testReview refuses to send while it is null, and its typeId is sent as
     * forumTypeId.
     */
    private FindTypeBean.DataBean mFrindBean;

    @Override
    protected int setLayout() {
        return R.layout.ac_find_post;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; until this runs the view fields are
        // null.
        ButterKnife.bind(this);
    }

    /**
     * Fetches categories using the user number and token stored in SPUtils. A successful reply
     * replaces dataBeans and opens the selection dialog; an error reply does nothing.
     */
    private void getFinfPostType() {
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        RequestManager.getInstance().getApi.forumtype(map).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected BaseAc onActicty() {
                return FindPostAc.this;
            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }

            @Override
            protected void onRequestErro(RequestBaseBean bean) {

            }

            @Override
            protected void onRequestScceed(RequestBaseBean bean) {
                // Only a FindTypeBean reply is handled; a reply of another type leaves the list
                // unchanged and no dialog opens.
                if (bean instanceof FindTypeBean) {
                    FindTypeBean findTypeBean = (FindTypeBean) bean;
                    if (findTypeBean != null) {
                        dataBeans.clear();
                        dataBeans.addAll(findTypeBean.getData());
                        openSelectClassify();
                    }
                }
            }
        });

    }

    /**
     * Bottom dialog listing dataBeans. A tap stores the item in mFrindBean, shows its name on the
     * category button and closes the dialog. The choice is not written back to SPUtils here.
     */
    private void openSelectClassify() {
        Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_find_post_select_classify, null);
        RecyclerView mry = layout.findViewById(R.id.item_find_post_select_classify_ry);
        FindPostTypAdapter adapter = new FindPostTypAdapter(R.layout.simple_list_item, dataBeans);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        adapter.setType(new FindPostTypAdapter.OnClickPostType() {
            @Override
            public void onClickPostType(FindTypeBean.DataBean mfind) {
                FindPostAc.this.mFrindBean = mfind;
                findPostBtnTag.setText(mfind.getName());
                bottomDialog.dismiss();
            }
        });


        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mry.setLayoutManager(mLayoutManager);
        mry.addItemDecoration(mDividerItemDecoration);
        mry.setAdapter(adapter);


        bottomDialog.setContentView(layout);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = mContext.getResources().getDisplayMetrics().widthPixels;

        layout.measure(0, 0);
        params.height = layout.getMeasuredHeight();

        params.alpha = 9f;
        window.setAttributes(params);
        bottomDialog.show();

    }

    private int progress = 0;

    @Override
    protected void initView() {


        // The last category is read back from JSON saved under find_classify_type_bean. When that
        // gives null the button keeps its layout text and the user has to choose a category before
        // sending.
        String classifyBeanStr = SPUtils.getInstance().getString("find_classify_type_bean");
        mFrindBean = RequestToBean.GsonToBean(classifyBeanStr, FindTypeBean.DataBean.class);
        if (mFrindBean != null) {
            findPostBtnTag.setText(mFrindBean.getName());
            Log.e("类型数据---", mFrindBean.getName());
        }


        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.place_img)//占位图
                .error(R.mipmap.place_img);//错误图

        UserInfoBean.DataBean dataBean = RequestToBean.GsonToBean(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
        if (dataBean != null) {
            // The avatar comes from the stored user info, falling back to the local head_img
            // drawable when the head image URL is null; both branches are cast to Object so the
            // conditional has one type for load().
            Glide.with(this).
                    load(dataBean.getHeadImg() == null ? (Object) R.mipmap.head_img : (Object) dataBean.getHeadImg()).
                    apply(options).
                    into(findPostImgTouxiang);
        }

        // The grid starts with only the add tile, which the adapter turns into a tap that opens
        // openPhotoDialog.
        selectList.add(new FindHotDateBean.DataBean.DataListBean.MediaListBean("", "", "", -1));

        layoutHeadPostSend.setVisibility(View.VISIBLE);
        layoutHeadTvTitle2.setText("新动态");
        layoutHeadTvTitle.setVisibility(View.GONE);
        layoutHeadTvTitle2.setVisibility(View.VISIBLE);

        // Four columns, matching imageSpanCount(4) in the pickers.
        findPostAddPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        findPhotoAdapter = new FindPhotoAdapter(R.layout.item_find_photo, selectList, mContext, this);
        findPhotoAdapter.setAddItem(new FindPhotoAdapter.OnClickAddItem() {
            @Override
            public void onClickAddItem() {
                openPhotoDialog();
            }

            @Override
            public void onClickDelectItem(FindHotDateBean.DataBean.DataListBean.MediaListBean mediaListBean) {

                // Any deletion marks pending video checks as cancelled, so a video whose checks
                // are still running stops when its item is removed.
                isCancelVideo = true;
                selectList.remove(mediaListBean);
                Log.e("数据----图片--1--", mediaListBean.toString());
                Log.e("数据----图片----", imgList.toString());
                // A picture is matched to its picker entry by compressed path, which is the URL it
                // was given in onActivityResult. An item with an empty URL, such as the video
                // placeholder, or a picker entry without a compressed path takes the else branch
                // instead, which clears localMedia and selectList.
                for (int i = 0; i < localMedia.size(); i++) {
                    if (!mediaListBean.getUrl().equals("") && localMedia.get(i).getCompressPath() != null) {
                        if (localMedia.get(i).getCompressPath().equals(mediaListBean.getUrl())) {
                            localMedia.remove(i);
                        }
                    } else {
                        type = 1;
                        localMedia.clear();
                        selectList.clear();
                    }
                }

                // imgList and imgErroTagList grow in pairs inside each check callback, so removing
                // index i from both keeps them aligned. The match is by local path, the second
                // value stored in each imgErroTagList entry.
                for (int i = 0; i < imgErroTagList.size(); i++) {
                    if (!mediaListBean.getUrl().equals("")) {
                        if (imgErroTagList.get(i).getUrl().equals(mediaListBean.getUrl())) {
                            imgList.remove(i);
                            imgErroTagList.remove(i);
                        }
                    } else {
                        type = 1;
                        localMedia.clear();
                        selectList.clear();
                    }
                }
                findPhotoAdapter.setData(selectList);
                // The grid is then rebuilt around the add tile. With nothing left, only the tile
                // is shown. A tile in first place means nothing is picked, so type goes back to 0.
                // Otherwise a tile is appended when the last item is media; for example, deleting
                // one of eight pictures leaves seven with no tile, so one is added.
                if (selectList.size() == 0) {
                    selectList.add(new FindHotDateBean.DataBean.DataListBean.MediaListBean("", "", "", -1));
                    findPhotoAdapter.setData(selectList);
                } else {
                    if (selectList.get(0).getStatusActive() == -1) {
                        type = 0;
                    } else if (selectList.get(selectList.size() - 1).getStatusActive() != -1) {
                        selectList.add(new FindHotDateBean.DataBean.DataListBean.MediaListBean("", "", "", -1));
                        findPhotoAdapter.setData(selectList);
                    }
                }
            }

            @Override
            public void onClickLookeItem(FindHotDateBean.DataBean.DataListBean.MediaListBean mediaListBean, int type) {

            }
        });
        findPostAddPhoto.setAdapter(findPhotoAdapter);


    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }

    @Override
    protected void initData() {


    }

    /**
     * 打开拍照和选择图片
     */
    private void openPhotoDialog() {
        // Bottom dialog with picture, video and cancel choices. Each media choice closes the
        // dialog first, then asks for permissions or opens the picker.
        Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_post_select_img_video, null);
        LinearLayout imgEv = layout.findViewById(R.id.item_gym_post_ll_img);
        LinearLayout videoEv = layout.findViewById(R.id.item_gym_post_ll_video);

        // type is set to 1 before the permission check, so a pending permission request already
        // counts as a picture post. Request code 9999 for pictures and 9998 for video tell
        // onPermissionsGranted which picker to open.
        imgEv.setOnClickListener(v -> {
            type = 1;
            bottomDialog.dismiss();
            if (!EasyPermissions.hasPermissions(mContext, perms)) {
                EasyPermissions.requestPermissions(this, "Go需要这些权限才能正常运行", 9999, perms);
            } else {
                openPhonto();
            }

        });
        videoEv.setOnClickListener(v -> {
            bottomDialog.dismiss();
            if (!EasyPermissions.hasPermissions(mContext, perms)) {
                EasyPermissions.requestPermissions(this, "Go需要这些权限才能正常运行", 9998, perms);
            } else {
                openVideo();
            }
        });

        Button quxiao_btn = layout.findViewById(R.id.map_layout_quxiao_btn);
        quxiao_btn.setOnClickListener(v -> bottomDialog.dismiss());
        bottomDialog.setContentView(layout);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = mContext.getResources().getDisplayMetrics().widthPixels;

        layout.measure(0, 0);
        params.height = layout.getMeasuredHeight();

        params.alpha = 9f;
        window.setAttributes(params);
        bottomDialog.show();

    }

    private void openPhonto() {
        isLoadVideo = false;
        type = 1;
        if (type != 1) {
            localMedia.clear();
        }
        // Image picker with one to eight picks, with the current picks preselected. compress(true)
        // gives each result a compressed path, which onActivityResult uses as the item URL and the
        // delete handler matches on.
        PictureSelector.create(FindPostAc.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_gym_style)//主题样式设置
                .selectionMedia(localMedia)
                .maxSelectNum(8)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.JPEG)// 拍照保存图片格式后缀
               .isZoomAnim(true)  //图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    private void openVideo() {
        isLoadVideo = true;
        type = 2;
        if (type != 2) {
            localMedia.clear();
        }
        // Single video picker or recorder limited to 1 to 15 seconds. It shares CHOOSE_REQUEST
        // with the image picker, so onActivityResult tells the two apart by the mime type of the
        // first result.
        PictureSelector.create(FindPostAc.this)
                .openGallery(PictureMimeType.ofVideo())
                .minSelectNum(1)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewVideo(true)
                .compressSavePath(AppUtli.getCacheDir(mContext) + "/")
                .isCamera(true)
                .videoQuality(1)
                .videoMaxSecond(15)
                .recordVideoSecond(15)
                .videoMinSecond(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 逐张上传图片并检测是否含敏感信息
     */
    private void examinePostImg(List<FindHotDateBean.DataBean.DataListBean.MediaListBean> lm) {
        // Starts one checkingImg upload per entry of lm, all at once, so responses may come back
        // in any order. Each response adds one entry to imgErroTagList, whether accepted or
        // not. Loading is dismissed when that count reaches
        // localMedia.size(); with 3 images, the third response brings it to 3. lm is selectList
        // itself and callbacks read lm.get(finalI) after the loop, so the indices must still point
        // at the same images.
        if (lm != null) {
            // imgList is rebuilt from this batch's replies only; the caller clears imgErroTagList
            // just before this call.
            imgList.clear();
            for (int i = 0; i < lm.size(); i++) {
                File f = new File(lm.get(i).getUrl());
                Log.e("图片大小----", lm.get(i).getUrl());
                Log.e("图片大小----", f.length() + "");
                Log.e("图片大小----", FileUtils.getFileSize(f));
                // A missing file only shows a toast and gets no request, so it adds nothing to
                // either list.
                if (f.exists()) {
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), f);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", f.getName(), requestFile);
                    int finalI = i;
                    RequestManager.
                            getInstance().
                            getApi.
                            checkingImg(body).
                            compose(RxThreadUtlis.rxSchedulerHelper()).
                            subscribe(new RequestSubscribe() {
                                @Override
                                protected BaseAc onActicty() {
                                    return FindPostAc.this;
                                }

                                @Override
                                protected boolean onRequestCancel() {
                                    return false;
                                }

                                @Override
                                protected void onRequestErro(RequestBaseBean bean) {
                                    // A failed check still adds an empty entry to imgList, keeping
                                    // it aligned with imgErroTagList, and marks the picture -102
                                    // so sending is refused. The toast uses a 1-based position:
                                    // finalI 2 reads as the third picture.
                                    imgList.add(new FindHotDateBean.DataBean.DataListBean.MediaListBean());
                                    imgErroTagList.add(new FindHotDateBean.DataBean.DataListBean.MediaListBean("", lm.get(finalI).getUrl(), -102));
                                    ToastUtils.showShort("第" + (finalI + 1) + "张" + bean.getMsg());
                                    if (imgErroTagList.size() == localMedia.size()) {
                                        dismissLoading();
                                    }
                                }

                                @Override
                                protected void onRequestScceed(RequestBaseBean bean) {
                                    if (bean instanceof ConcernBean) {
                                        ConcernBean concernBean = (ConcernBean) bean;
                                        if (concernBean != null) {
                                            // A passed check stores the URL from
                                            // concernBean.getData() for sending, paired with the
                                            // local path under -101.
                                            imgList.add(new FindHotDateBean.DataBean.DataListBean.MediaListBean("", concernBean.getData(), "", 1, 1));
                                            imgErroTagList.add(new FindHotDateBean.DataBean.DataListBean.MediaListBean(concernBean.getData(), lm.get(finalI).getUrl(), -101));
                                        }
                                    }
                                    // Checked on both paths, so the dialog closes on whichever
                                    // reply completes the count, passed or failed.
                                    if (imgErroTagList.size() == localMedia.size()) {
                                        dismissLoading();
                                    }
                                }
                            });

                } else {
                    ToastUtils.showShort("文件不存在");
                }
            }
        }
    }


    /**
     * Uploads the cover frame saved by onActivityResult. The video file itself is only uploaded
     * after this check passes, which keeps the cover at index 0 of videoList and the video at
     * index 1.
     */
    private void examineVideoImg(String url, String videoUrl) {

        File f = new File(url);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), f);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", f.getName(), requestFile);
        RequestManager.getInstance().getApi.checkingImg(body).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected BaseAc onActicty() {
                return FindPostAc.this;
            }

            @Override
            protected boolean onRequestCancel() {
                // Returning true drops the request after a deletion, and clears isLoadVideo so the
                // send button is no longer blocked.
                if (isCancelVideo) {
                    isLoadVideo = false;
                }
                return isCancelVideo;
            }

            @Override
            protected void onRequestErro(RequestBaseBean bean) {
                // On failure the progress display is turned off and isLoadVideo is cleared. The
                // video is not uploaded, and videoList stays empty.
                Log.e("网络错误--", "" + bean.getCode());
                ToastUtils.showShort(bean.getMsg());
                findPhotoAdapter.setProgress(false);
                isLoadVideo = false;
                isLoding = false;
            }

            @Override
            protected void onRequestScceed(RequestBaseBean bean) {
                if (bean instanceof ConcernBean) {
                    ConcernBean concernBean = (ConcernBean) bean;
                    if (concernBean != null) {
                        // The cover's server URL becomes the first videoList entry, and the grid
                        // is replaced by one item showing the cover before the video upload
                        // starts.
                        videoList.add(new FindHotDateBean.DataBean.DataListBean.MediaListBean("", concernBean.getData(), "", 2, 1));
                        selectList.clear();
                        selectList.add(new FindHotDateBean.DataBean.DataListBean.MediaListBean("", concernBean.getData(), "", 2));
                        findPhotoAdapter.setData(selectList);
                        examineVideoPost(videoList, videoUrl);
                    }
                }
            }
        });
    }


    /**
     * Uploads the video file and, when it passes, adds the second entry to lm, which is videoList.
     */
    private void examineVideoPost(List<FindHotDateBean.DataBean.DataListBean.MediaListBean> lm, String url1) {
        File f = new File(url1);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), f);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", f.getName(), requestFile);
        RequestManager.getInstance().getApi.checkingVideo(body).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected BaseAc onActicty() {
                return FindPostAc.this;
            }

            @Override
            protected boolean onRequestCancel() {
                if (isCancelVideo) {
                    isLoadVideo = false;
                }
                return isCancelVideo;
            }

            @Override
            protected void onRequestErro(RequestBaseBean bean) {
                // A rejected video resets every pick, leaving only the add tile in the grid.
                imgErroTagList.clear();
                selectList.clear();
                lm.clear();
                localMedia.clear();
                selectList.add(new FindHotDateBean.DataBean.DataListBean.MediaListBean("", "", "", -1));
                findPhotoAdapter.setData(selectList);
                findPhotoAdapter.setProgressSize(100);
                findPhotoAdapter.setProgressShow(true);
                isLoadVideo = false;
            }

            @Override
            protected void onRequestScceed(RequestBaseBean bean) {
                if (bean instanceof ConcernBean) {
                    ConcernBean concernBean = (ConcernBean) bean;
                    if (concernBean != null) {
                        // With the cover at index 0 and the video at index 1, videoList now has 2
                        // entries against 1 in localMedia, which is the condition
                        // postImgAndStrAndVideo checks before sending a video.
                        lm.add(new FindHotDateBean.DataBean.DataListBean.MediaListBean("", concernBean.getData(), "", 2, 1));
                        findPhotoAdapter.setProgressSize(100);
                        findPhotoAdapter.setProgressShow(true);
                        isLoadVideo = false;
                    }
                }
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.e("生命周期----", "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("生命周期---", "onDestroy");
        // Removes the picker's cache files, such as compressed copies and recordings, when the
        // screen goes away.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a choice made in the picker is handled. A cancelled picker resets isLoadVideo, and
        // type when no media is picked.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The picker result replaces localMedia entirely, since earlier picks were passed
                // in through selectionMedia.
                localMedia = PictureSelector.obtainMultipleResult(data);
                if (localMedia.size() != 0) {
                    selectList.clear();
                    for (int i = 0; i < localMedia.size(); i++) {
                        // Each entry uses the compressed path as its URL and the picker's mime
                        // type value in the fourth slot, the one the add tile fills with -1.
                        selectList.add(new FindHotDateBean.DataBean.DataListBean.MediaListBean("", localMedia.get(i).getCompressPath(), "", localMedia.get(i).getMimeType()));
                    }
                    if (localMedia.get(0).getMimeType() == PictureMimeType.ofImage()) {
                        imgErroTagList.clear();
                        showLoading("上传中", true);
                        examinePostImg(selectList);
                        // The tile is appended only after examinePostImg has started its requests,
                        // so no check is sent for it and the request indices still match the
                        // pictures. With eight picks the limit is reached, and no tile is added.
                        if (selectList.size() != 8) {
                            selectList.add(new FindHotDateBean.DataBean.DataListBean.MediaListBean("", "", "", -1));
                            findPhotoAdapter.setData(selectList);
                        }

                    } else if (localMedia.get(0).getMimeType() == PictureMimeType.ofVideo()) {

                        // Statuses from an earlier picture batch would otherwise count toward a
                        // later one.
                        imgErroTagList.clear();
                        // The video takes the place of earlier pictures and of an earlier video.
                        imgList.clear();
                        videoList.clear();
                        selectList.clear();
                        // A placeholder with the value 2 and a progress display stand in for the
                        // video while its checks run.
                        selectList.add(new FindHotDateBean.DataBean.DataListBean.MediaListBean("", "", "", 2));
                        findPhotoAdapter.setData(selectList);
                        findPhotoAdapter.setProgress(true);
                        // Cleared so that a deletion made before this pick does not cancel the new
                        // video's checks.
                        isCancelVideo = false;


                        isLoadVideo = true;
                        String videoPath = localMedia.get(0).getPath();
                        // Reading a frame can be slow, so it runs off the UI thread;
                        // examineVideoImg then runs on the UI thread because it updates the
                        // adapter.
                        new Thread(() -> {
                            Log.e("视频地址----", videoPath);
                            // The first frame is the cover: it is checked as a picture, then the video is sent.
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(videoPath);
                            String cover = FileUtli.bitmapToFile(retriever.getFrameAtTime(0), mContext);
                            runOnUiThread(() -> examineVideoImg(cover, videoPath));
                        }).start();
                    }
                }
            }
        } else {
            if (selectList.get(0).getStatusActive() == -1) {
                type = 0;
            }
            isLoadVideo = false;
        }
    }

    /**
     * 文字内容审核通过后发布
     */
    private void testReview(String stringPost) {
        // A category is required before anything is sent, including the text check.
        if (mFrindBean == null) {
            ToastUtils.showShort("请选择分类");
            return;
        }
        showLoading("发布中", true);
        // Empty text skips the text check and goes straight to sending; the loading dialog shown
        // above is closed by sendPostStr's callbacks.
        if (!stringPost.equals("")) {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("str", stringPost);
            RequestManager.getInstance().getApi.testReview(stringMap).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
                @Override
                protected BaseAc onActicty() {
                    return FindPostAc.this;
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
                    // Only a ConcernBean reply counts as passed and leads to sending; a reply of
                    // another type leaves the loading dialog shown.
                    if (bean instanceof ConcernBean) {
                        dismissLoading();
                        Log.e("文字检测------", "");
                        sendPostStr(stringPost, mFrindBean);
                    }
                }
            });
        } else {
            sendPostStr(stringPost, mFrindBean);
        }

    }

    /**
     * Builds the post map from the stored user number and token, the text, an empty title and the
     * category id.
     */
    private void sendPostStr(String stringPost, FindTypeBean.DataBean mFrindBean) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("userNumber", SPUtils.getInstance().getString("user_number"));
        objectMap.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        objectMap.put("context", stringPost);
        objectMap.put("title", "");
        objectMap.put("forumTypeId", mFrindBean.getTypeId());
        // With no picture entries, a video post sends one entry built from the cover URL at
        // videoList index 0 and the video URL at index 1, and a text-only post sends a single
        // entry with a fixed image URL.
        if (imgList.size() == 0) {
            if (videoList.size() != 0) {
                imgList.clear();
                imgList.add(new FindHotDateBean.DataBean.DataListBean.MediaListBean(videoList.get(0).getUrl(), "", videoList.get(1).getUrl(), "", 2, 1));
            } else {
                imgList.add(new FindHotDateBean.DataBean.DataListBean.MediaListBean("", "http://files.example/img/a0a6e7af770842929afdeeebb8dbbd76.jpg", "", 1, 1));
            }
        }
        objectMap.put("mediaList", imgList);
        RequestManager.getInstance().getApi.findPostSend(objectMap).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected BaseAc onActicty() {
                return FindPostAc.this;
            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }

            @Override
            protected void onRequestErro(RequestBaseBean bean) {
                dismissLoading();
                ToastUtils.showShort(bean.getMsg());
            }

            @Override
            protected void onRequestScceed(RequestBaseBean bean) {
                // Once the post is published, the picker cache is cleared and the screen closes.
                PictureFileUtils.deleteCacheDirFile(FindPostAc.this);
                dismissLoading();
                ToastUtils.showShort(bean.getMsg());
                finish();
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * A grant opens the video picker for the video request (9998), else the image picker. Denial
     * does nothing.
     */
    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list) {
        if (i == 9998) {
            openVideo();
        } else {
            openPhonto();
        }
    }

    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {

    }

    @OnClick({R.id.layout_head_post_send, R.id.layout_head_btn_back, R.id.find_post_btn_tag, R.id.img_find_post_img_desc, R.id.layout_head_tv_title_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_head_post_send:
                // A video still being checked has no complete videoList yet, so sending is refused
                // until the checks end.
                if (isLoadVideo) {
                    ToastUtils.showShort("视频上传中请稍后");
                    return;
                }
                postImgAndStrAndVideo();
                break;
            case R.id.layout_head_btn_back:
                finish();
                break;
            case R.id.find_post_btn_tag:
                // Categories are fetched again on every tap, and the dialog opens only after the
                // reply arrives.
                getFinfPostType();
                break;
            case R.id.img_find_post_img_desc:
                // Only the web link does anything: it opens GymActivitiesAc with a fixed page URL
                // and the id "2".
                DialogUtils.openFindPostDescDailog(mContext, new DialogUtils.OnClickItem() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onIntentWebView() {
                        Intent intent = new Intent(FindPostAc.this, GymActivitiesAc.class);
                        intent.putExtra("gym_details_url", "http://portal.example:8080/views/html/post_association/post_association.html");
                        intent.putExtra("gym_details_id_1", "2");
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    private void postImgAndStrAndVideo() {
        String stringPost = findPostEtInput.getText().toString().trim();
        // Pictures need at least one pick, with the grid not starting at the add tile, and no -102
        // status. For example, with three pictures where the second was rejected, a toast appears
        // and nothing is sent. Only replies already received are checked.
        if (type == 1) {
            if (localMedia.size() != 0 && !(selectList.get(0).getStatusActive() == -1)) {
                for (int i = 0; i < imgErroTagList.size(); i++) {
                    if (imgErroTagList.get(i).getStatus() == -102){
                        ToastUtils.showShort("上传图片包含敏感信息");
                        return;
                    }
                }

                testReview(stringPost);
            } else {
                ToastUtils.showShort("请输入内容");
            }
        } else if (type == 2) {

            // A video is sent only when both checks have passed, which means two videoList entries
            // against one picked item.
            if (!(selectList.get(0).getStatus() == -1)) {
                if (videoList.size() == (localMedia.size() + 1)) {
                    testReview(stringPost);
                } else {
                    ToastUtils.showShort("上传视频包含敏感信息");
                }
            } else {
                ToastUtils.showShort("请输入内容");
            }
        } else {
            // With type 0 this branch never sends. It returns silently only when the text is
            // non-empty and a non-tile item is first in the grid; otherwise it asks for a picture.
            if (!stringPost.equals("") && (stringPost.equals("") || (localMedia.size() != 0 && !(selectList.get(0).getStatusActive() == -1)))) {
                return;
            }
            ToastUtils.showShort("请添加图片");

        }
    }
}
