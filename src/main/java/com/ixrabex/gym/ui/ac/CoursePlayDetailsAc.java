/*
 * Shows one course class video with its details, comments and related classes, and lets the user
 * follow the uploader, collect the class, like it or its comments, post a comment and share it.
 * The class number is read from the shared preference key "course_video_detalis_id" on every
 * resume; the detail request stores beanVideo and then starts the comment and remaining-class
 * requests, which read that field. beanVideo, detalisBean, list and listLike are shared between
 * the network callbacks, the adapters and the click handlers. Auto-play works through preferences:
 * when a video ends with the auto toggle on, onAutoComplete writes the first related class number
 * and a start flag of "1" and reloads, and the next successful detail load starts playback and
 * resets the flag to "2".
 */
package com.ixrabex.gym.ui.ac;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.Transition;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RequestToBean;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.ConcernBean;
import com.ixrabex.gym.request.modle.CourseDetalisBean;
import com.ixrabex.gym.request.modle.CourseVideoCommentBean;
import com.ixrabex.gym.request.modle.CourseVideoDetalisBean;
import com.ixrabex.gym.request.modle.UserInfoBean;
import com.ixrabex.gym.ui.adapter.CoursePlayOtherAdapter;
import com.ixrabex.gym.ui.adapter.course.CoursePlayCommentAdapter;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.ui.base.Constant;
import com.ixrabex.gym.utlis.DialogUtils;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程播放详情
 */
public class CoursePlayDetailsAc extends BaseAc {


    /**
     * Cover image for the class. It stays visible, inside acImgCourseRlVideo, until the user taps
     * it and the player is revealed.
     */
    @BindView(R.id.ac_img_course_rl_video_img)
    ImageView acImgCourseRlVideoImg;
    /**
     * Container for the cover. The click handler hides it and makes the player visible before
     * playback starts.
     */
    @BindView(R.id.ac_img_course_rl_video)
    RelativeLayout acImgCourseRlVideo;
    /**
     * Player that is set up again by initVideo on every detail load, so its URL, thumbnail and
     * callbacks always follow the current beanVideo.
     */
    @BindView(R.id.course_detail_play_player)
    StandardGSYVideoPlayer courseDetailPlayPlayer;
    @BindView(R.id.course_detail_play_img_touxiang)
    ImageView courseDetailPlayImgTouxiang;
    @BindView(R.id.course_detail_play_tv_name)
    TextView courseDetailPlayTvName;
    @BindView(R.id.course_detail_play_tv_desc)
    TextView courseDetailPlayTvDesc;
    @BindView(R.id.course_detail_play_tv_nick_name)
    TextView courseDetailPlayTvNickName;
    @BindView(R.id.course_play_details_img_like)
    ImageView coursePlayDetailsImgLike;
    /**
     * Adapter for the related-class list. It is backed by listOther and is refreshed by
     * getRemainClassList.
     */
    private CoursePlayOtherAdapter otherCourseAdapter;
    /**
     * Adapter that is given the same list and listLike instances that getCommentvedio clears and
     * refills, so changes to those lists reach it through the setData and setLikeList calls.
     */
    private CoursePlayCommentAdapter commentAdapter;
    @BindView(R.id.course_detail_play_comment)
    RecyclerView courseDetailPlayComment;
    @BindView(R.id.course_detail_play_other_course)
    RecyclerView courseDetailPlayOtherCourse;
    /**
     * Vertical layout manager for the comment list.
     */
    private LinearLayoutManager commentManager;
    /**
     * Placeholder shown in place of the comment list when a load returns no comments.
     */
    @BindView(R.id.course_play_comment_on_data_ll)
    LinearLayout coursePlayCommentOnDataLl;
    /**
     * Comments on display. It holds at most the five entries of the first page requested by
     * getCommentvedio.
     */
    private List<CourseVideoCommentBean.DataBean.DataListBean> list = new ArrayList<>();


    /**
     * Created again by each initVideo call after the previous instance's listener has been
     * released. onDestroy releases the last one.
     */
    private OrientationUtils orientationUtils;
    /**
     * Response of the remaining-class request. It stays null until the first one succeeds. Its
     * first entry is the next class that auto-play loads.
     */
    private CourseDetalisBean detalisBean;
    /**
     * Most recent class detail. Most actions check it for null first, because it is only set once
     * a detail request succeeds.
     */
    private CourseVideoDetalisBean beanVideo;
    /**
     * Related classes on display. On each non-empty response it is cleared and filled again from
     * detalisBean.
     */
    private List<CourseDetalisBean.DataBean> listOther = new ArrayList<>();//关联课程
    @BindView(R.id.course_detail_play_btn_guanzhu)
    Button courseDetailPlayBtnGuanzhu;
    @BindView(R.id.gym_details_back_sha)
    ImageView gymDetailsBackSha;


    /**
     * Set to false once a class detail response has been handled.
     */
    boolean isLoding = true;
    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;


    private boolean isTransition;
    private Transition transition;
    @BindView(R.id.course_auto_pay_img)
    ImageView courseAutoPayImg;
    @BindView(R.id.course_play_details_img_shouchang)
    ImageView coursePlayDetailsImgShouchang;
    @BindView(R.id.course_play_details_img_shouchang_cancel)
    ImageView coursePlayDetailsImgShouchangCancel;
    @BindView(R.id.course_play_detalis_follow_video)
    LinearLayout coursePlayDetalisFollowVideo;
    @BindView(R.id.course_play_input_et)
    EditText coursePlayInputEt;
    @BindView(R.id.find_detalis_input_tv)
    TextView findDetalisInputTv;
    /**
     * Cached profile parsed in initView. It decides whether the comment box or the mute notice is
     * shown, and it supplies the day count for the mute dialog.
     */
    private UserInfoBean.DataBean user;
    /**
     * Reset to 0 when the mute dialog is confirmed.
     */
    private int touch_flag = 0;
    @BindView(R.id.course_detail_play_nv)
    NestedScrollView courseDetailPlayNv;
    @BindView(R.id.course_play_refreshLayout)
    SmartRefreshLayout coursePlayRefreshLayout;
    /**
     * Adapter positions of liked comments. It is rebuilt from each item's isPraise flag on every
     * comment load, and positions tapped since then are added to it.
     */
    private List<Integer> listLike = new ArrayList<>();
    /**
     * 1 while the "more comments" footer is attached. It stops repeated comment loads from adding
     * a second footer.
     */
    private int isFooter = 0;

    @Override
    protected int setLayout() {

        // Layout resource for this screen.
        return R.layout.ac_course_play_details;

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Resets the start flag to "2" so that opening the screen never auto-starts playback. Only
        // onAutoComplete sets it to "1".
        SPUtils.getInstance().put(Constant.COURSE_VIDEO_DETALIS_START, "2");
        // The refresh runs asynchronously, so the profile read just below is the one saved
        // earlier, not this response.
        getUserInfo();

        user = RequestToBean.GsonToBean(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
        // A value of 2 swaps the editable box for a tappable notice that opens the mute dialog.
        // Without a cached profile the editable box is shown.
        if (user != null && user.getIsAnExcuse() == 2) {
            findDetalisInputTv.setVisibility(View.VISIBLE);
            coursePlayInputEt.setVisibility(View.GONE);

        } else {
            findDetalisInputTv.setVisibility(View.GONE);
            coursePlayInputEt.setVisibility(View.VISIBLE);

        }
        // Cleared again by classPlay each time a video reports it is prepared.
        SPUtils.getInstance().put("course_pay_add_views", true);
        setAutoImg();
        layoutHeadTvTitle.setText("播放详情");
        // Reloading the class detail also reloads comments and related classes, because the detail
        // success handler triggers both. The spinner closes after 1000 ms whatever the outcome.
        coursePlayRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            getCourseVedioData(SPUtils.getInstance().getString("course_video_detalis_id"));//加载数据
            refreshLayout.finishRefresh(1000);
        });
        // Sends only on the Enter key-down event and consumes it. Key-up and every other key
        // return false and get the default handling.
        coursePlayInputEt.setOnKeyListener((v, keyCode, event) -> {
            if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                sendCommentStr(v);

                return true;
            }
            return false;
        });
        commentManager = new LinearLayoutManager(mContext);
        commentManager.setOrientation(LinearLayoutManager.VERTICAL);
        courseDetailPlayComment.setLayoutManager(commentManager);
        // Passing the shared lists lets the like handler below and getCommentvedio update what the
        // adapter draws.
        commentAdapter = new CoursePlayCommentAdapter(R.layout.item_course_play_comment_1, list, mContext, listLike);//评论

        commentAdapter.setOnClickItem(new CoursePlayCommentAdapter.OnClickItem() {
            @Override
            public void onClickFriendItem(CourseVideoCommentBean.DataBean.DataListBean bean) {//点击评论用户
                // Opens the profile of the comment's author, identified by its commentUser number.
                Intent intent = new Intent(CoursePlayDetailsAc.this, OtherUserInfoAc.class);
                intent.putExtra("other_info_number", bean.getCommentList().getCommentUser());
                startActivity(intent);
            }

            @Override
            public void onClickLikeItem(CourseVideoCommentBean.DataBean.DataListBean bean, int position) {//点击点赞

                // A null bean is ignored. Whether a comment is already liked comes from the flag
                // of the last load and the positions liked since.
                if (bean != null) {
                    if (bean.getIsPraise() == 0 && !listLike.contains(position)) {
                        // The position is recorded before the request is made, so a second tap on
                        // the same comment is refused at once, even while the request is still
                        // pending.
                        listLike.add(position);
                        commentAdapter.setLikeList(listLike);
                        commentPraise(bean);

                    } else {
                        ToastUtils.showShort("已经点过赞了");
                    }
                }

            }
        });
        courseDetailPlayComment.setAdapter(commentAdapter);
        LinearLayoutManager otherManager = new LinearLayoutManager(mContext);
        otherManager.setOrientation(LinearLayoutManager.VERTICAL);
        courseDetailPlayOtherCourse.setLayoutManager(otherManager);
        // Tapping a related class writes its number to the shared key and opens a new instance of
        // this screen, which loads it in onResume. The key is global, so whichever instance
        // resumes next loads the class written last.
        otherCourseAdapter = new CoursePlayOtherAdapter(R.layout.item_course_classify_details, listOther, mContext);
        otherCourseAdapter.setOnClickItem(bean -> {

            Intent intent = new Intent(CoursePlayDetailsAc.this, CoursePlayDetailsAc.class);
            SPUtils.getInstance().put("course_video_detalis_id", bean.getClassNumber());

            startActivity(intent);

        });
        courseDetailPlayOtherCourse.setAdapter(otherCourseAdapter);
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }

    @Override
    public void onBackPressed() {
        // When the player is in window fullscreen, this call leaves fullscreen and returns true,
        // so back exits fullscreen instead of closing the screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler once the base class has
        // created the activity.
        ButterKnife.bind(this);
    }

    /**
     * 获取视频信息
     *
     * @param vedioDetalisId
     */
    private void getCourseVedioData(String vedioDetalisId) {
        // Fetches the class detail for the given class number with the stored user number and
        // token. Success needs a CourseVideoDetalisBean; any other response type and every error
        // change nothing.
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("classNumber", vedioDetalisId);
        RequestManager.getInstance().getApi.getClassInfo(map).compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return CoursePlayDetailsAc.this;
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean bean) {
                        if (bean instanceof CourseVideoDetalisBean) {
                            // Must be stored before the two requests below, because both read the
                            // class and course numbers from beanVideo.
                            beanVideo = (CourseVideoDetalisBean) bean;
                            getCommentvedio();//请求评论
                            getRemainClassList();//请求关联课程
                            isLoding = false;
                            RequestOptions options = RequestOptions.circleCropTransform()
                                    .placeholder(R.mipmap.head_img)
                                    .error(R.mipmap.head_img);

                            // The label doubles as the follow state: the follow button's click
                            // handler compares it with "关注" to choose between following and
                            // unfollowing.
                            courseDetailPlayBtnGuanzhu.setText(beanVideo.getData().getIsFollow() == 1 ? "已关注" : "关注");
                            // An isCollect value of 1 shows the cancel-collect icon. Any other
                            // value shows the collect icon. The two icons are never visible
                            // together.
                            if (beanVideo.getData().getIsCollect() == 1) {
                                cancelCollectData();
                            } else {
                                collectData();
                            }
                            Glide.with(getApplicationContext()).load(beanVideo.getData().getHeadImg()).apply(options).into(courseDetailPlayImgTouxiang);

                            // Filled thumb icon when the class is already liked, otherwise the
                            // outline icon. The like click handler checks the same isPraise flag.
                            Glide.with(getApplicationContext()).load(beanVideo.getData().getIsPraise() == 1 ? R.mipmap.course_icon_de_tv_good_se : R.mipmap.course_icon_good).into(coursePlayDetailsImgLike);


                            courseDetailPlayTvName.setText(beanVideo.getData().getClassInfo().getClassTitle());
                            courseDetailPlayTvDesc.setText(beanVideo.getData().getClassInfo().getClassDescription());
                            courseDetailPlayTvNickName.setText(beanVideo.getData().getNickName());
                            // Play count followed by the "次" (times) suffix.
                            courseDetailPlayTvPay.setText(beanVideo.getData().getClassInfo().getClassPlay() + "次");
                            // Rebuilds the player for this class, which also releases the previous
                            // orientation listener.
                            initVideo(beanVideo.getData());
                            // Auto-play only follows a completed video, which set the flag to "1".
                            // The remaining-class request above is still in flight, so detalisBean
                            // here holds the list loaded for the previous class.
                            if (SPUtils.getInstance().getString(Constant.COURSE_VIDEO_DETALIS_START).equals("1") && (detalisBean.getData() != null) && (detalisBean.getData().size() != 0)) {

                                courseDetailPlayPlayer.startPlayLogic();//自动开始播放下一节课
                            }

                            // Back to "2" so that later reloads from onResume or pull-to-refresh
                            // load the class without starting it.
                            SPUtils.getInstance().put(Constant.COURSE_VIDEO_DETALIS_START, "2");


                        }
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean bean) {

                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }
                });
    }

    /**
     * Shows the class play count, filled in by the detail success handler.
     */
    @BindView(R.id.course_detail_play_tv_pay)
    TextView courseDetailPlayTvPay;

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the player through GSYVideoManager while the screen is not visible. onResume
        // resumes it.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from profile, comment or web screens refreshes the
        // follow, collect, like and comment state from the server.
        getUserInfo();
        getCourseVedioData(SPUtils.getInstance().getString("course_video_detalis_id"));
        GSYVideoManager.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by GSYVideoManager, then the orientation listener of the last
        // initVideo call, if one was made.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }



    /**
     * 初始化播放器
     *
     * @param data
     */
    private void initVideo(CourseVideoDetalisBean.DataBean data) {
        // Loads the cover into two places: the overlay shown before the first tap, and a new
        // ImageView that the player uses as its own thumbnail.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.place_img)
                .error(R.mipmap.place_img);
        Glide.with(getApplicationContext()).load(data.getClassInfo().getClassHeadUrl()).apply(options).into(acImgCourseRlVideoImg);
        //增加封面
        final ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getApplicationContext()).load(data.getClassInfo().getClassHeadUrl()).apply(options).into(imageView);
        // initVideo runs on every detail load, so the previous listener is released before a new
        // OrientationUtils is attached to the same player.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, courseDetailPlayPlayer);
        //设置播放链接
        courseDetailPlayPlayer.setUp(data.getClassInfo().getClassVideoUrl(), false, data.getClassInfo().getClassTitle());
        // The player's own title and back button are hidden because the screen header supplies
        // both.
        courseDetailPlayPlayer.getTitleTextView().setVisibility(View.GONE);
        courseDetailPlayPlayer.setThumbImageView(imageView);

        courseDetailPlayPlayer.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        courseDetailPlayPlayer.getFullscreenButton().setOnClickListener(v -> {
            //直接横屏
            courseDetailPlayPlayer.startWindowFullscreen(mContext, false, true);

        });
        // Playback is kept when audio focus is lost, and the fullscreen switch is animated.
        courseDetailPlayPlayer.setReleaseWhenLossAudio(false);
        courseDetailPlayPlayer.setShowFullAnimation(true);
        // The touch-widget flag is set twice. The later call leaves it true, so gesture controls
        // are enabled.
        courseDetailPlayPlayer.setIsTouchWiget(false);
        // Lets the player choose fullscreen orientation from the video's size.
        courseDetailPlayPlayer.setAutoFullWithSize(true);
        courseDetailPlayPlayer.setIsTouchWiget(true);

        // Every callback logs its event. Only prepare, completion and error have further effects.
        courseDetailPlayPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String s, Object... objects) {
                Log.e("视频播放---", "onStartPrepared");

            }

            @Override
            public void onPrepared(String s, Object... objects) {
                Log.e("视频播放---", "onPrepared---加载成功");
                // Reports one play for the current class each time a video finishes preparing, so
                // a replay is reported again.
                classPlay(beanVideo.getData());//播放数量增加
            }

            @Override
            public void onClickStartIcon(String s, Object... objects) {
                Log.e("视频播放---", "onClickStartIcon---点击播放案件");

            }

            @Override
            public void onClickStartError(String s, Object... objects) {
                Log.e("视频播放---", "onClickStartError---点击了错误状态下的开始按键");

            }

            @Override
            public void onClickStop(String s, Object... objects) {
                Log.e("视频播放---", "onClickStop---点击了播放状态下的开始按键--->停止");

            }

            @Override
            public void onClickStopFullscreen(String s, Object... objects) {
                Log.e("视频播放---", "onClickStopFullscreen---点击了全屏播放状态下的开始按键--->停止");


            }

            @Override
            public void onClickResume(String s, Object... objects) {
                Log.e("视频播放---", "onClickResume---点击了暂停状态下的开始按键--->播放");

            }

            @Override
            public void onClickResumeFullscreen(String s, Object... objects) {
                Log.e("视频播放---", "onClickResumeFullscreen---点击了全屏暂停状态下的开始按键--->播放");


            }

            @Override
            public void onClickSeekbar(String s, Object... objects) {
                Log.e("视频播放---", "onClickSeekbar---点击了空白弹出seekbar");

            }

            @Override
            public void onClickSeekbarFullscreen(String s, Object... objects) {
                Log.e("视频播放---", "onClickSeekbarFullscreen---点击了全屏的seekbar");

            }

            @Override
            public void onAutoComplete(String s, Object... objects) {
                Log.e("视频播放---", "onAutoComplete---播放完了");//当前播放完成
                // Auto-play is on only when the stored value is not 1. The toggle sets 2, and the
                // default of 1 means auto-play stays off until the user switches it on.
                if (SPUtils.getInstance().getInt(Constant.COURSE_PAY_AUTO, 1) != 1) {
                    // Takes the first related class, marks the start flag "1" and reloads. The
                    // detail success handler then starts that class and resets the flag.
                    if (detalisBean.getData() != null && (detalisBean.getData().size() != 0)) {
                        SPUtils.getInstance().put(Constant.COURSE_VIDEO_DETALIS_START, "1");
                        SPUtils.getInstance().put("course_video_detalis_id", detalisBean.getData().get(0).getClassNumber());//自动播放关联课程中的第一条数据
                        getCourseVedioData(SPUtils.getInstance().getString("course_video_detalis_id"));
                    }
                }

            }

            @Override
            public void onEnterFullscreen(String s, Object... objects) {
                Log.e("视频播放---", "onEnterFullscreen---进去全屏");

            }

            @Override
            public void onClickStartThumb(String s, Object... objects) {
                Log.e("视频播放---", "onClickStartThumb---点击了空白区域开始播放");

            }

            @Override
            public void onClickBlank(String s, Object... objects) {
                Log.e("视频播放---", "onClickBlank---点击了播放中的空白区域");

            }

            @Override
            public void onClickBlankFullscreen(String s, Object... objects) {
                Log.e("视频播放---", "onClickBlankFullscreen---点击了全屏播放中的空白区域");

            }

            @Override
            public void onPlayError(String s, Object... objects) {
                // Shows a short toast on any playback error and logs it. No retry is attempted.
                ToastUtils.showShort("播放出错");
                Log.e("视频播放---", "onPlayError---播放错误");

            }

            @Override
            public void onQuitFullscreen(String s, Object... objects) {
                Log.e("视频播放---", "onQuitFullscreen---退出全屏");
            }

            @Override
            public void onQuitSmallWidget(String s, Object... objects) {
                Log.e("视频播放---", "onQuitSmallWidget---进入小窗口");

            }

            @Override
            public void onEnterSmallWidget(String s, Object... objects) {
                Log.e("视频播放---", "onEnterSmallWidget---退出小窗口");

            }

            @Override
            public void onTouchScreenSeekVolume(String s, Object... objects) {
                Log.e("视频播放---", "onTouchScreenSeekVolume---触摸调整声音");


            }

            @Override
            public void onTouchScreenSeekPosition(String s, Object... objects) {
                Log.e("视频播放---", "onTouchScreenSeekPosition---触摸调整进度");

            }

            @Override
            public void onTouchScreenSeekLight(String s, Object... objects) {
                Log.e("视频播放---", "onTouchScreenSeekLight---触摸调整亮度");

            }
        });

    }

    /**
     * 日志输出用的参数，去掉令牌
     *
     * @param map
     */
    private static String logParams(Map<String, String> map) {
        // Logs request parameters without the token. It removes tokenNumber from a copy, so the
        // caller's map still carries the token when it is sent. For example, {userNumber,
        // tokenNumber, classNumber} is logged as {userNumber, classNumber}.
        Map<String, String> copy = new HashMap<>(map);
        copy.remove("tokenNumber");
        return copy.toString();
    }

    /**
     * 视频播放次数增加
     *
     * @param dataBean
     */
    private void classPlay(CourseVideoDetalisBean.DataBean dataBean) {
        // Reports a play of the given class. A null argument sends nothing. On success the
        // response is only logged.
        if (dataBean != null) {
            // Clears the flag that initView sets to true.
            SPUtils.getInstance().put("course_pay_add_views", false);
            Map<String, String> map = new HashMap<>();
            map.put("userNumber", SPUtils.getInstance().getString("user_number"));
            map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            map.put("classNumber", dataBean.getClassInfo().getClassNumber() + "");
            Log.e("增加播放量-----", logParams(map));
            RequestManager.getInstance().getApi.classPlay(map).compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return CoursePlayDetailsAc.this;
                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean bean) {
                            Log.e("增加播放量-----", bean.toString());

                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean bean) {

                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }
                    });

        }
    }

    /*
    获取课程列表
     */
    private void getRemainClassList() {
        // Requests the classes after the current one, using the current class's course number and
        // class index. It must only run once beanVideo is set.
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("courseNumber", beanVideo.getData().getClassInfo().getCourseNumber() + "");
        map.put("classIndex", beanVideo.getData().getClassInfo().getClassIndex() + "");
        Log.e("数据----", logParams(map));
        RequestManager.getInstance().getApi.getRemainClassList(map).compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return CoursePlayDetailsAc.this;
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean bean) {
                        if (bean instanceof CourseDetalisBean) {
                            // Kept even when its list is empty or null. onAutoComplete and the
                            // detail success handler check the size before using it.
                            detalisBean = (CourseDetalisBean) bean;


                            Log.e("数据---", detalisBean.toString());

                            // A non-empty response shows the related section and replaces
                            // listOther. An empty or null one hides the section and leaves the old
                            // entries in the list.
                            if (detalisBean.getData() != null && detalisBean.getData().size() != 0) {
                                coursePlayDetalisFollowVideo.setVisibility(View.VISIBLE);
                                listOther.clear();
                                listOther.addAll(detalisBean.getData());
                                otherCourseAdapter.setData(listOther);
                            } else {
                                coursePlayDetalisFollowVideo.setVisibility(View.GONE);

                            }


                        }
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean bean) {

                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }
                });
    }

    /**
     * 获取评论信息
     */
    private void getCommentvedio() {
        // Loads page 1 of this class's comments, five per page. With no class detail loaded it
        // sends nothing.
        if (beanVideo != null) {
            Map<String, String> map = new HashMap<>();
            map.put("userNumber", SPUtils.getInstance().getString("user_number"));
            map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            map.put("classNumber", beanVideo.getData().getClassInfo().getClassNumber() + "");
            map.put("pageNum", "1");
            map.put("pageSize", "5");
            Log.e("查询评论--传参-", logParams(map));

            RequestManager.getInstance().getApi.commentVedio(map).compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return CoursePlayDetailsAc.this;
                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean bean) {
                            if (bean instanceof CourseVideoCommentBean) {
                                CourseVideoCommentBean bean1 = (CourseVideoCommentBean) bean;
                                Log.e("评论", bean1.toString());
                                // On a non-empty page, both lists are cleared before refilling, so
                                // likes tapped before this reload are replaced by the server's
                                // flags.
                                if (bean1.getData() != null && bean1.getData().getDataList().size() != 0) {
                                    coursePlayCommentOnDataLl.setVisibility(View.GONE);
                                    courseDetailPlayComment.setVisibility(View.VISIBLE);
                                    listLike.clear();
                                    list.clear();
                                    Log.e("喜欢次数----------", "" + listLike.size());
                                    list.addAll(bean1.getData().getDataList());
                                    commentAdapter.setData(list);
                                    // Rebuilds the liked positions from each comment's flag. For
                                    // example, isPraise flags [0, 1, 0, 1] give listLike [1, 3].
                                    for (int i = 0; i < bean1.getData().getDataList().size(); i++) {
                                        if (bean1.getData().getDataList().get(i).getIsPraise() == 1) {
                                            listLike.add(i);//判断评论的个数中哪些数据是点赞了的
                                        }

                                    }

                                    commentAdapter.setLikeList(listLike);
                                    // More than five comments in total attaches the footer once
                                    // and sets isFooter. Five or fewer removes any footer and
                                    // clears the flag. For example, a count of 12 keeps one footer
                                    // across reloads.
                                    if (bean1.getData().getCount() > 5) {
                                        if (isFooter == 0) {
                                            commentAdapter.addFooterView(footerMore());
                                            commentAdapter.notifyDataSetChanged();
                                        }
                                        isFooter = 1;

                                    } else {
                                        isFooter = 0;
                                        commentAdapter.removeAllFooterView();
                                    }
                                } else {
                                    // An empty page shows the placeholder and hides the list. The
                                    // list keeps its previous entries.
                                    coursePlayCommentOnDataLl.setVisibility(View.VISIBLE);
                                    courseDetailPlayComment.setVisibility(View.GONE);
                                }
                            }

                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean bean) {

                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }
                    });
        }
    }

    /**
     * Builds the "more comments" footer. Its click reads beanVideo when it happens, so it opens
     * the full comment list for whichever class is loaded at that moment.
     */
    private View footerMore() {
        View view = getLayoutInflater().inflate(R.layout.item_find_details_recomment_footer, null);
        LinearLayout itemFindDetalisCommentFooter = view.findViewById(R.id.item_find_detalis_comment_footer);
        itemFindDetalisCommentFooter.setOnClickListener(v -> {
            Intent intent = new Intent(CoursePlayDetailsAc.this, CourseCommentAllAc.class);
            intent.putExtra("course_pay_deatlis_number", beanVideo.getData().getClassInfo().getClassNumber() + "");

            startActivity(intent);
        });


        return view;
    }

    @OnClick({R.id.ac_img_course_rl_video, R.id.gym_details_back_sha_ll, R.id.course_auto_pay_ll, R.id.img_course_pay_img_desc,
            R.id.course_detail_play_img_touxiang, R.id.course_detail_play_btn_guanzhu, R.id.course_play_details_img_shouchang,
            R.id.course_play_details_img_shouchang_cancel, R.id.course_play_details_img_like, R.id.gym_details_back_img_ll,
            R.id.course_play_input_send, R.id.find_detalis_input_tv})
    public void onViewClicked(View view) {

        // A single handler for every bound click. Each branch that needs class data checks
        // beanVideo first, except the collect and follow branches, whose helpers check it
        // themselves.
        switch (view.getId()) {
            case R.id.ac_img_course_rl_video:
                // Swaps the cover for the player and starts playback straight from the tap.
                courseDetailPlayPlayer.setVisibility(View.VISIBLE);//进入视频播放界面
                acImgCourseRlVideo.setVisibility(View.GONE);
                courseDetailPlayPlayer.startPlayLogic();
                break;
            case R.id.img_course_pay_img_desc://描述
                // Opens the description dialog. Its web option opens GymActivitiesAc with a fixed
                // page and a page id of "2".
                DialogUtils.openFindPostDescDailog(mContext, new DialogUtils.OnClickItem() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onIntentWebView() {
                        Intent intent = new Intent(CoursePlayDetailsAc.this, GymActivitiesAc.class);
                        intent.putExtra("gym_details_url", "http://portal.example:8080/views/html/post_association/post_association.html");
                        intent.putExtra("gym_details_id_1", "2");
                        startActivity(intent);

                    }
                });
                break;
            case R.id.gym_details_back_img_ll:
                finish();
                break;
            case R.id.course_detail_play_img_touxiang://头像
                // Opens the uploader's profile, identified by the class's update id.
                if (beanVideo != null && beanVideo.getData() != null) {
                    Log.e("视频播放详情---用户--", beanVideo.getData().getClassInfo().getClassUpdateId());

                    Intent intent = new Intent(CoursePlayDetailsAc.this, OtherUserInfoAc.class);
                    intent.putExtra("other_info_number", beanVideo.getData().getClassInfo().getClassUpdateId());
                    startActivity(intent);
                }

                break;
            case R.id.course_detail_play_btn_guanzhu://关注
                // Chooses the action from the current label, which the detail load and both follow
                // callbacks keep in step.
                if (courseDetailPlayBtnGuanzhu.getText().toString().equals("关注")) {
                    queryIsFollow();
                } else {
                    unFollow();
                }

                break;
            case R.id.course_play_details_img_shouchang://收藏
                collections();

                break;
            case R.id.course_play_details_img_shouchang_cancel:
                cancelCollections();
                break;
            case R.id.course_play_details_img_like://点赞
                // Does nothing until a detail has loaded. The already-liked check uses the
                // isPraise flag from the last detail load.
                if (beanVideo == null) {
                    break;
                }
                if (beanVideo.getData().getIsPraise() != 1) {
                    courseParise();
                } else {
                    ToastUtils.showShort("已经点过赞了");
                }
                break;

            case R.id.course_play_input_send:
                sendCommentStr(view);
                break;
            case R.id.course_auto_pay_ll:

                // Switches the stored auto-play value between 1 and 2, treating a missing value as
                // 1. The icon is then redrawn to match.
                if (SPUtils.getInstance().getInt(Constant.COURSE_PAY_AUTO, 1) == 1) {
                    SPUtils.getInstance().put(Constant.COURSE_PAY_AUTO, 2);

                } else {
                    SPUtils.getInstance().put(Constant.COURSE_PAY_AUTO, 1);

                }
                setAutoImg();

                break;
            case R.id.find_detalis_input_tv:
                // The notice view is only visible when a cached profile has a mute value of 2, so
                // user is set whenever this runs. The dialog shows the remaining days, and
                // confirming it resets touch_flag.
                DialogUtils.showTitleAndConfirm(mContext, "你将于" + user.getDayAnExcuse() + "天后解除禁言", "您已被禁言", "确定", () -> touch_flag = 0);

                break;


            case R.id.gym_details_back_sha_ll:
                // Returns before the loading dialog is shown, so a tap before any detail has
                // loaded does nothing.
                if (beanVideo == null || beanVideo.getData() == null) {
                    return;
                }
                // The loading dialog stays up until the bitmap arrives or fails, and every branch
                // below dismisses it.
                showLoading("", false);
                Glide.with(mContext).asBitmap().load(beanVideo.getData().getClassInfo().getClassHeadUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bmp, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> resourceTransition) {
                        // Scales down only when both sides are over 100 px, to exactly 100 × 100,
                        // so the aspect ratio is not kept. For example, 640 × 360 becomes 100 ×
                        // 100, while 80 × 200 is passed through unchanged.
                        if (bmp.getHeight() > 100 && bmp.getWidth() > 100) {
                            bmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                        }

                        if (bmp != null) {
                            dismissLoading();
                            // The share path carries the class number, course number and class
                            // index. The title is the class title prefixed with "【健身视频】", and the
                            // text is the nickname, a colon and the description.
                            DialogUtils.shareDailog(mContext, "video_play_detail.html?classNumber=" + beanVideo.getData().getClassInfo().getClassNumber() + "&courseNumber=" + beanVideo.getData().getClassInfo().getCourseNumber() + "&classIndex=" + beanVideo.getData().getClassInfo().getClassIndex(), "【健身视频】" + beanVideo.getData().getClassInfo().getClassTitle(), beanVideo.getData().getNickName() + "：" + beanVideo.getData().getClassInfo().getClassDescription(), bmp);

                        } else {
                            dismissLoading();
                            ToastUtils.showShort("获取分享图片失败");
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        dismissLoading();
                        ToastUtils.showShort("获取分享图片失败");
                    }
                });


                break;
        }
    }

    /**
     * 文本校验
     *
     * @param str
     */
    private void testReview(String str) {
        // Sends the comment text for checking. Only when the response is a ConcernBean whose data
        // exactly equals the pass message is the comment posted. Any other result and every error
        // drop the text silently.
        Map<String, String> map = new HashMap<>();
        map.put("str", str);
        RequestManager.getInstance().getApi.testReview(map).compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return CoursePlayDetailsAc.this;
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean bean) {
                        if (bean instanceof ConcernBean) {
                            ConcernBean bean1 = (ConcernBean) bean;

                            if (bean1 != null && bean1.getData().equals("文本校验通过")) {
                                addComment(str);

                            }

                        }
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean bean) {

                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }
                });
    }

    /**
     * 发表评论
     *
     * @param str
     */
    private void addComment(String str) {
        // Posts the comment on the current class with the current user as both sender and
        // commentUser. It relies on beanVideo being set, which holds whenever the check above
        // succeeds after a detail load.
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("commentContext", str);
        map.put("classNumber", beanVideo.getData().getClassInfo().getClassNumber() + "");
        map.put("commentUser", SPUtils.getInstance().getString("user_number"));
        Log.e("评论---", logParams(map));

        RequestManager.getInstance().getApi.addComment(map).compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return CoursePlayDetailsAc.this;
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean bean) {
                        if (bean instanceof ConcernBean) {
                            ToastUtils.showShort(bean.getMsg());
                            // Clears the input, then reloads page 1, so a new comment shows up
                            // when it falls within the first five.
                            coursePlayInputEt.setText("");

                            getCommentvedio();//请求评论

                        }
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean bean) {

                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }
                });

    }

    /**
     * 评论点赞
     *
     * @param dataListBean
     */
    private void commentPraise(CourseVideoCommentBean.DataBean.DataListBean dataListBean) {
        // Likes a single comment by its id. The caller has already added the position to listLike,
        // and neither callback here removes it, so the heart stays filled after a failed request
        // until the next comment load.
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("commentId", dataListBean.getCommentList().getCommentId() + "");
        Log.e("点赞传参", logParams(map));
        RequestManager.getInstance().getApi.commentPraise(map).compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return CoursePlayDetailsAc.this;
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean bean) {
                        if (bean instanceof ConcernBean) {
                            ToastUtils.showShort(bean.getMsg());


                        }
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean bean) {

                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }
                });
    }

    /**
     * 课程点赞
     */
    private void courseParise() {
        // Likes the class by its id. A response code of 1 swaps the icon to the liked one. Any
        // other code shows the server message.
        if (beanVideo != null) {
            Map<String, String> map = new HashMap<>();
            map.put("userNumber", SPUtils.getInstance().getString("user_number"));
            map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            map.put("classId", beanVideo.getData().getClassInfo().getClassId() + "");
            RequestManager.getInstance().getApi.courseParise(map).compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return CoursePlayDetailsAc.this;
                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean bean) {
                            if (bean.getCode() == 1) {
                                ToastUtils.showShort("点赞成功");
                                Glide.with(getApplicationContext()).load(R.mipmap.course_icon_de_tv_good_se).into(coursePlayDetailsImgLike);

                            } else {
                                ToastUtils.showShort(bean.getMsg());
                            }


                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean bean) {

                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }
                    });
        }
    }

    /**
     * 关注
     */
    private void queryIsFollow() {
        // Follows the uploader, with the current user as launchUser and the class updater as
        // acceptUser. On success the label changes to "已关注", so the next tap unfollows.
        if (beanVideo != null) {
            Map<String, String> map = new HashMap<>();
            map.put("userNumber", SPUtils.getInstance().getString("user_number"));
            map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            map.put("launchUser", SPUtils.getInstance().getString("user_number"));
            map.put("acceptUser", beanVideo.getData().getClassInfo().getClassUpdateId() + "");
            Log.e("课程-----关注----", logParams(map));

            RequestManager.getInstance().getApi.queryIsFollow(map).compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return CoursePlayDetailsAc.this;
                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean bean) {
                            if (bean instanceof ConcernBean) {

                                ToastUtils.showShort(bean.getMsg());
                                courseDetailPlayBtnGuanzhu.setText("已关注");
                            }
                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean bean) {

                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }
                    });
        }
    }


    /**
     * 用户信息接口
     */
    private void getUserInfo() {
        // Refreshes the profile and caches it as JSON under "user_info", which the next initView
        // parses. A response without data leaves the old cache in place.
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        RequestManager.getInstance().getApi.getUserInfo(map).compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected Activity onActicty() {
                        return CoursePlayDetailsAc.this;
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean bean) {
                        if (bean instanceof UserInfoBean) {
                            UserInfoBean bean1 = (UserInfoBean) bean;
                            if (bean1.getData() != null) {
                                SPUtils.getInstance().put("user_info", JSON.toJSONString(bean1.getData()));
                            }
                        }
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean bean) {

                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }
                });
    }

    /**
     * 发表评论
     *
     * @param view
     */
    private void sendCommentStr(View view) {
        // Hides the keyboard whatever the input. Only an exactly empty string is rejected, so text
        // made only of spaces still goes to the check.
        KeyboardUtils.hideSoftInput(view);
        String str = coursePlayInputEt.getText().toString();
        if (str.equals("")) {
            ToastUtils.showShort("请输入评论内容");
            return;
        }
        testReview(str);
    }

    /**
     * 根据状态设置自动播放图标
     */
    private void setAutoImg() {
        // A stored value of 1, or no value, shows the auto-play-off icon. Any other value shows
        // the on icon.
        Glide.with(mContext).load(SPUtils.getInstance().getInt(Constant.COURSE_PAY_AUTO, 1) == 1 ? R.mipmap.course_icon_de_tv_vid_d : R.mipmap.course_icon_de_tv_vid_se)
                .into(courseAutoPayImg);
    }

    /**
     * 取消关注
     */
    private void unFollow() {
        // Unfollows the uploader with the same user pair as the follow request. On success the
        // label returns to "关注", so the next tap follows again.
        if (beanVideo != null) {
            Map<String, String> map = new HashMap<>();
            map.put("userNumber", SPUtils.getInstance().getString("user_number"));
            map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            map.put("launchUser", SPUtils.getInstance().getString("user_number"));
            map.put("acceptUser", beanVideo.getData().getClassInfo().getClassUpdateId() + "");
            Log.e("取消关注---", logParams(map));
            RequestManager.getInstance().getApi.unFollow(map).compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return CoursePlayDetailsAc.this;
                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean bean) {
                            if (bean instanceof ConcernBean) {
                                ToastUtils.showShort(bean.getMsg());

                                courseDetailPlayBtnGuanzhu.setText("关注");

                            }
                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean bean) {

                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }
                    });
        }
    }

    /**
     * 更改默认收藏按钮图标
     */
    private void cancelCollectData() {

        // Shows the collected state. Only the cancel icon is visible, and tapping it calls
        // cancelCollections.
        coursePlayDetailsImgShouchangCancel.setVisibility(View.VISIBLE);
        coursePlayDetailsImgShouchang.setVisibility(View.GONE);
        Glide.with(getApplicationContext()).load(R.mipmap.course_icon_de_tv_co_se).into(coursePlayDetailsImgShouchangCancel);

    }

    /**
     * 收藏
     */
    private void collections() {
        // Collects this class with collect type "3". Success is handled without checking the
        // response type: the server message is shown as a toast and the icons switch to the
        // collected state.
        if (beanVideo != null) {
            Map<String, String> map = new HashMap<>();
            map.put("userNumber", SPUtils.getInstance().getString("user_number"));//用户的用户编号
            map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            map.put("passiveCollect", beanVideo.getData().getClassInfo().getClassNumber() + "");//被收藏的文章、课程或场馆的编号
            map.put("collectType", "3");//收藏类型
            map.put("collectUserNumber", beanVideo.getData().getClassInfo().getClassUpdateId() + "");//被收藏人的用户编号
            Log.e("收藏---", logParams(map));

            RequestManager.getInstance().getApi.collections(map).compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return CoursePlayDetailsAc.this;
                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean bean) {
                            ToastUtils.showShort(bean.getMsg());
                            cancelCollectData();

                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean bean) {

                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }
                    });
        }
    }

    /**
     * 取消收藏
     */
    private void cancelCollections() {
        // Removes this class from the collection with the same parameters as collecting it. Any
        // success shows the message and restores the uncollected icons.
        if (beanVideo != null) {
            Map<String, String> map = new HashMap<>();
            map.put("userNumber", SPUtils.getInstance().getString("user_number"));//用户的用户编号
            map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            map.put("passiveCollect", beanVideo.getData().getClassInfo().getClassNumber() + "");//被收藏的文章、课程或场馆的编号
            map.put("collectType", "3");//收藏类型
            map.put("collectUserNumber", beanVideo.getData().getClassInfo().getClassUpdateId() + "");//被收藏人的用户编号
            Log.e("收藏--取消-", logParams(map));

            RequestManager.getInstance().getApi.cancelCollections(map).compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return CoursePlayDetailsAc.this;
                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean bean) {
                            ToastUtils.showShort(bean.getMsg());

                            collectData();

                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean bean) {

                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }
                    });
        }
    }

    /**
     * Shows the uncollected state: only the collect icon is visible, and tapping it calls
     * collections.
     */
    private void collectData() {
        coursePlayDetailsImgShouchangCancel.setVisibility(View.GONE);
        coursePlayDetailsImgShouchang.setVisibility(View.VISIBLE);

        Glide.with(getApplicationContext()).load(R.mipmap.course_icon_de_tv_co).into(coursePlayDetailsImgShouchang);

    }


}
