/*
 * Shows one course: a header with the author's avatar, a follow button, a collect icon, the title
 * and the description, above a list of the course's videos. The course id comes from the launching
 * Intent extra "course_detalis_id". Each request sends it, or values taken from the loaded course,
 * together with the user and token numbers stored in SPUtils. courseBean is set only by
 * getCourseDatelisData and is read by all three header click handlers. The follow, unfollow,
 * collect and cancel-collect requests each re-run that detail request on success, so the header is
 * redrawn from server state instead of being changed locally.
 */
package com.ixrabex.gym.ui.ac;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.CourseBean;
import com.ixrabex.gym.request.modle.CourseDetalisBean;
import com.ixrabex.gym.ui.adapter.course.CourseDetailsAdapter;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.ui.custom.IxraBexDividerItemDecoration;
import com.ixrabex.gym.utlis.DialogUtils;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程详情--
 */
public class CourseDetailsAc extends BaseAc {
    private static final String TAG = "CourseDetailsAc";
    @BindView(R.id.course_details_ry)
    RecyclerView courseDetailsRy;
    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.course_detail_refreshLayout)
    SmartRefreshLayout courseDetailRefreshLayout;
    /**
     * Shared with the adapter by reference. getCourseVideoData clears and refills this same
     * instance, so it must not be reassigned.
     */
    List<CourseDetalisBean.DataBean> list = new ArrayList<>();
    private CourseDetailsAdapter adapter;
    /**
     * Stays null until the first detail response arrives. The header click handlers check for null
     * and do nothing before then.
     */
    private CourseBean courseBean;
    /**
     * These header views belong to the adapter's header view, not the activity layout, so
     * getCourseDatelisHead assigns them instead of ButterKnife. The detail response writes into
     * them, so the header must be built before a response comes back.
     */
    private ImageView head_img;
    private Button btn_guanzhu;
    private TextView tv_title;
    private TextView tv_desc;
    private ImageView course_collect;
    @BindView(R.id.gym_details_back_sha_ll)
    LinearLayout gymDetailsBackShaLl;

    @Override
    protected int setLayout() {
        return R.layout.ac_course_dateils;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views through the window's decor view, so it has to come after
        // super.onCreate, once the layout is in place.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        getCourseDatelisData();
        getCourseVideoData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the course whenever the screen returns to the foreground, so the follow and
        // collect state picks up changes made on other screens.
        getCourseDatelisData();
    }


    @Override
    protected void receiveStickyEvent(Event event) {
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void initView() {
        layoutHeadTvTitle.setText("课程详情");
        // Sends the play request once, when the view is set up; its result is not used.
        coursePlay();
        courseDetailRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) (RefreshLayout refreshLayout) -> {
            getCourseDatelisData();
            getCourseVideoData();
            // The indicator closes after a fixed 1000 ms delay, whether or not the two requests
            // have finished.
            refreshLayout.finishRefresh(1000);
        });


        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        courseDetailsRy.setLayoutManager(manager);
        courseDetailsRy.addItemDecoration(new IxraBexDividerItemDecoration(mContext));
        // The adapter gets the same list object that getCourseVideoData later refills.
        adapter = new CourseDetailsAdapter(R.layout.item_course_details, list, mContext);
        adapter.addHeaderView(getCourseDatelisHead());
        adapter.setOnClickItem(new CourseDetailsAdapter.OnClickItem() {
            @Override
            public void onClickItem(CourseDetalisBean.DataBean bean) {
                Intent intent = new Intent(CourseDetailsAc.this, CoursePlayDetailsAc.class);
                // The next screen gets the video's class number through SPUtils, not through an
                // Intent extra; appending "" turns the number into a string.
                SPUtils.getInstance().put("course_video_detalis_id", bean.getClassNumber() + "");
                CourseDetailsAc.this.startActivity(intent);
            }

            @Override
            public void onClickLikeItem(CourseDetalisBean.DataBean dataBean) {

            }
        });
        courseDetailsRy.setAdapter(adapter);

    }

    /**
     * 获取课程详情 head
     */
    private View getCourseDatelisHead() {
        // The RecyclerView's parent is passed only to build layout params; attach is false because
        // the adapter adds the header itself.
        View headView = getLayoutInflater().inflate(R.layout.item_course_details_head, (ViewGroup) courseDetailsRy.getParent(), false);
        head_img = headView.findViewById(R.id.item_course_head_img_head);
        head_img.setOnClickListener(v -> {
            if (courseBean != null) {
                Intent intent = new Intent(CourseDetailsAc.this, OtherUserInfoAc.class);
                // Opens the profile of the course author, taken from the first data element.
                intent.putExtra("other_info_number", courseBean.getData().get(0).getUserNumber());
                CourseDetailsAc.this.startActivity(intent);
            }
        });
        btn_guanzhu = headView.findViewById(R.id.item_course_details_head_btn_guanzhu);
        btn_guanzhu.setOnClickListener(v -> {
            if (courseBean == null) {
                return;
            }
            // The follow state is read back from the button's label, which getCourseDatelisData
            // sets to "已关注" when isFollow is 1. If either label changes, both places must change
            // together.
            if (btn_guanzhu.getText().toString().trim().equals("已关注")) {
                unFollow();
            } else {
                // Despite its name, queryIsFollow sends the follow request.
                queryIsFollow();
            }
        });
        tv_title = headView.findViewById(R.id.item_course_details_head_tv_title);
        course_collect = headView.findViewById(R.id.item_course_collect_img);
        course_collect.setOnClickListener(v -> {
            if (courseBean == null) {
                return;
            }
            // Only isCollect == 1 counts as collected; any other value, 0 included, sends a
            // collect request. Both calls pass type 2 and the course number.
            if (courseBean.getData().get(0).getIsCollect() != 1) {
                collections(2, courseBean.getData().get(0).getCourseNumber());
            } else {
                cancelCollections(2, courseBean.getData().get(0).getCourseNumber());
            }
        });
        tv_desc = headView.findViewById(R.id.item_course_details_head_tv_desc);
        return headView;
    }


    @OnClick({R.id.gym_details_back_img_ll, R.id.gym_details_back_sha_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gym_details_back_img_ll:
                finish();
                break;
            case R.id.gym_details_back_sha_ll:
                // Sharing does nothing until the course has loaded.
                if (courseBean != null) {
                    // A non-cancelable loading dialog stays up until the image arrives or fails.
                    // Every branch below dismisses it.
                    showLoading("", false);
                    // Loads the course cover as a bitmap, to use as the share thumbnail.
                    Glide.with(mContext).asBitmap().load(courseBean.getData().get(0).getCourseImg()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Bitmap bitmap = resource;
                            // Scales only when both sides exceed 100, and aspect ratio is not
                            // kept: 800×400 becomes 100×100, while 80×500 passes through
                            // unchanged.
                            if (bitmap.getHeight() > 100 && bitmap.getWidth() > 100) {
                                bitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                            }
                            if (bitmap != null) {
                                dismissLoading();
                                // The share link joins the course number and the current user
                                // number. The text is the nickname and the description joined by
                                // "：".
                                DialogUtils.shareDailog(mContext,
                                        "video_detail.html?courseNumber=" + courseBean.getData().get(0).getCourseNumber() + "&userNumber=" + SPUtils.getInstance().getString("user_number"),
                                        "【健身视频】" + courseBean.getData().get(0).getCourseTitle(), courseBean.getData().get(0).getNickName() + "：" + courseBean.getData().get(0).getCourseDescription(), bitmap);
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

                }
                break;
        }
    }

    /*请求参数的日志文本，不含 token*/
    private static String withoutToken(Map<String, String> map) {
        // Works on a copy, so the caller's map, which is still sent with the token, keeps it. A
        // map holding userNumber, tokenNumber and courseNumber logs only userNumber and
        // courseNumber, in HashMap order.
        Map<String, String> copy = new HashMap<>(map);
        copy.remove("tokenNumber");
        return copy.toString();
    }

    /*课程详情data*/
    private void getCourseDatelisData() {
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        // Null if the activity was started without the "course_detalis_id" extra;
        // getCourseVideoData and coursePlay read the same extra.
        map.put("courseNumber", this.getIntent().getStringExtra("course_detalis_id"));
        Log.e("CourseDetailsAc", "----课程详情--传参--" + withoutToken(map));
        RequestManager.getInstance().getApi.getCourseDatelisData(map).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            // A failed request is ignored, so the header keeps whatever it showed before.
            @Override
            protected void onRequestErro(RequestBaseBean request) {

            }

            @Override
            protected BaseAc onActicty() {
                return CourseDetailsAc.this;
            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }

            @Override
            protected void onRequestScceed(RequestBaseBean baseBean) {
                // Ignores any other response type.
                if (baseBean instanceof CourseBean) {
                    courseBean = (CourseBean) baseBean;
                    Log.e("CourseDetailsAc", "----课程详情----" + courseBean.toString());
                    if (courseBean != null) {
                        // All header fields come from the first element of data.
                        tv_title.setText(courseBean.getData().get(0).getCourseTitle());
                        tv_desc.setText(courseBean.getData().get(0).getCourseDescription());
                        // Crops the avatar to a circle and falls back to head_img if loading
                        // fails.
                        RequestOptions options = RequestOptions.circleCropTransform().error(R.mipmap.head_img);
                        // Uses the application context, so these loads are not tied to the
                        // activity's lifecycle.
                        Glide.with(getApplicationContext()).load(courseBean.getData().get(0).getHeadImg()).apply(options).into(head_img);
                        // This label is what the follow button's click handler compares against.
                        btn_guanzhu.setText(courseBean.getData().get(0).getIsFollow() == 1 ? "已关注" : "关注");
                        // The collect icon is chosen by the same isCollect == 1 test the click
                        // handler uses, and is loaded through Glide from the resource id.
                        Glide.with(getApplicationContext()).load(Integer.valueOf(courseBean.getData().get(0).getIsCollect() == 1 ? R.mipmap.course_icon_de_tv_co_se : R.mipmap.course_icon_de_tv_co)).into(course_collect);
                    }
                }
            }
        });
    }

    /*课程详情视频data*/
    private void getCourseVideoData() {
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("courseNumber", this.getIntent().getStringExtra("course_detalis_id"));
        RequestManager.getInstance().getApi.getCourseVideoData(map).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected void onRequestErro(RequestBaseBean request) {

            }

            @Override
            protected BaseAc onActicty() {
                return CourseDetailsAc.this;
            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }

            @Override
            protected void onRequestScceed(RequestBaseBean baseBean) {
                if (baseBean instanceof CourseDetalisBean) {
                    CourseDetalisBean detalisBean = (CourseDetalisBean) baseBean;
                    // Clears and refills in place, so the adapter's reference stays valid. An
                    // empty response leaves only the header showing.
                    list.clear();
                    list.addAll(detalisBean.getData());
                    adapter.setData(list);
                }
            }
        });
    }

    /*关注*/
    private void queryIsFollow() {
        // Relies on courseBean being non-null; the button handler returns early when it is null.
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        // launchUser is the current user and acceptUser is the course author.
        map.put("launchUser", SPUtils.getInstance().getString("user_number"));
        map.put("acceptUser", courseBean.getData().get(0).getUserNumber() + "");
        Log.e("CourseDetailsAc", "课程-----关注----" + withoutToken(map));
        RequestManager.getInstance().getApi.queryIsFollow(map).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected void onRequestErro(RequestBaseBean request) {

            }

            @Override
            protected BaseAc onActicty() {
                return CourseDetailsAc.this;
            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }

            @Override
            protected void onRequestScceed(RequestBaseBean baseBean) {
                // Shows the server's message, then reloads the details so the button label flips.
                ToastUtils.showShort(baseBean.getMsg());
                getCourseDatelisData();
            }
        });
    }


    /*取消关注*/
    private void unFollow() {
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("launchUser", SPUtils.getInstance().getString("user_number"));
        // Same author as in queryIsFollow; courseBean is non-null here for the same reason.
        map.put("acceptUser", courseBean.getData().get(0).getUserNumber() + "");
        Log.e("取消关注---", withoutToken(map));
        RequestManager.getInstance().getApi.unFollow(map).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected void onRequestErro(RequestBaseBean request) {

            }

            @Override
            protected BaseAc onActicty() {
                return CourseDetailsAc.this;
            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }

            @Override
            protected void onRequestScceed(RequestBaseBean baseBean) {
                ToastUtils.showShort(baseBean.getMsg());
                // Reloading sets the label back to "关注" if the server now reports isFollow other
                // than 1.
                getCourseDatelisData();
            }
        });
    }

    /*收藏*/
    private void collections(int type, String number) {
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        // passiveCollect is the collected item's number, here the course number, and
        // collectUserNumber is the course author.
        map.put("passiveCollect", number);
        map.put("collectType", type + "");
        map.put("collectUserNumber", courseBean.getData().get(0).getUserNumber() + "");
        Log.e("收藏---", withoutToken(map));
        RequestManager.getInstance().getApi.collections(map).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected void onRequestErro(RequestBaseBean request) {
            }

            @Override
            protected BaseAc onActicty() {
                return CourseDetailsAc.this;
            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }

            @Override
            protected void onRequestScceed(RequestBaseBean baseBean) {
                ToastUtils.showShort(baseBean.getMsg());
                // The reload redraws the collect icon from the new isCollect value.
                getCourseDatelisData();
            }
        });
    }


    /*取消收藏*/
    private void cancelCollections(int type, String number) {
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("passiveCollect", number);
        map.put("collectType", type + "");
        // Same fields as collections, so the server can match the entry to remove.
        map.put("collectUserNumber", courseBean.getData().get(0).getUserNumber() + "");
        Log.e("收藏--取消-", withoutToken(map));
        RequestManager.getInstance().getApi.cancelCollections(map).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected void onRequestErro(RequestBaseBean request) {

            }

            @Override
            protected BaseAc onActicty() {
                return CourseDetailsAc.this;
            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }

            @Override
            protected void onRequestScceed(RequestBaseBean baseBean) {
                ToastUtils.showShort(baseBean.getMsg());
                // Same reload as after collecting, which resets the icon to its uncollected form.
                getCourseDatelisData();
            }
        });
    }

    /*课程播放*/
    private void coursePlay() {
        // Sends the same three values as the detail request.
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("courseNumber", this.getIntent().getStringExtra("course_detalis_id"));
        RequestManager.getInstance().getApi.coursePlay(map).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected void onRequestErro(RequestBaseBean request) {

            }

            @Override
            protected BaseAc onActicty() {
                return CourseDetailsAc.this;
            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }

            // The play response is not used.
            @Override
            protected void onRequestScceed(RequestBaseBean baseBean) {

            }
        });
    }
}
