/*
 * Shows one discovery post, either in a video player or as a vertical image list depending on the
 * "find_classify_details_data_type" extra, together with its author, its like, collect and follow
 * state, a five-comment preview and a horizontal row of recommended posts. Each start of the
 * screen fetches the post again using the forum number from the intent. The comment and
 * recommendation requests run only after that response is stored in detalisDateBean, because both
 * read the forum number from it. Sending a comment is a chain: the text is checked by a server
 * review call, then posted, then the preview is reloaded. Every request takes the user and token
 * numbers from SPUtils, and every error callback here is empty, so a failed call leaves the screen
 * as it was.
 */
package com.ixrabex.gym.ui.ac;

import android.app.Activity;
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
import android.view.inputmethod.EditorInfo;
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
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
import com.ixrabex.gym.request.modle.FindCommentBean;
import com.ixrabex.gym.request.modle.FindDetalisDateBean;
import com.ixrabex.gym.request.modle.FindRecommendDateBean;
import com.ixrabex.gym.request.modle.UserInfoBean;
import com.ixrabex.gym.ui.adapter.FindDetalisImgAdapter;
import com.ixrabex.gym.ui.adapter.find.FindDetalisCommentAdapter;
import com.ixrabex.gym.ui.adapter.find.FindDetalisRecommendAdapter;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.DialogUtils;
import com.ixrabex.gym.utlis.KeyboardChangeListener;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity whose views and click handler are bound by ButterKnife from ac_find_detalis. The lists,
 * the adapters and the loaded post are kept in fields that the request callbacks and the click
 * handlers share.
 */
public class FindDeatlisAc extends BaseAc {

    @BindView(R.id.gym_details_back_sha)
    ImageView gymDetailsBackSha;
    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.find_detail_play_player)
    StandardGSYVideoPlayer findDetailPlayPlayer;
    @BindView(R.id.find_detail_img_good)
    ImageView findDetailImgGood;
    @BindView(R.id.find_detail_img_good_2)
    ImageView findDetailImgGood2;
    @BindView(R.id.find_detail_img_collect)
    ImageView findDetailImgCollect;
    @BindView(R.id.find_detail_img_collect_c)
    ImageView findDetailImgCollectC;
    @BindView(R.id.find_detail_play_player_desc)
    TextView findDetailPlayPlayerDesc;
    @BindView(R.id.find_detalis_item_user_head_img)
    ImageView findDetalisItemUserImg;
    @BindView(R.id.find_detalis_item_user_name)
    TextView findDetalisItemUserName;
    @BindView(R.id.find_detalis_btn_follow)
    Button findDetalisBtnFollow;
    @BindView(R.id.find_detalis_recommend_ll)
    LinearLayout findDetalisRecommendLl;
    @BindView(R.id.find_detail_img_list)
    RecyclerView findDetailImgList;
    @BindView(R.id.find_detalis_ry_comment)
    RecyclerView findDetalisRyComment;
    @BindView(R.id.course_play_comment_on_data_ll)
    LinearLayout coursePlayCommentOnDataLl;
    @BindView(R.id.find_detalis_ry_recommend)
    RecyclerView findDetalisRyRecommend;
    @BindView(R.id.find_details_refreshLayout)
    SmartRefreshLayout findDetailsRefreshLayout;
    @BindView(R.id.layout_no_data_rl)
    RelativeLayout layoutNoDataRl;
    @BindView(R.id.layout_no_data_img)
    ImageView layoutNoDataImg;
    @BindView(R.id.layout_no_data_tv)
    TextView layoutNoDataTv;
    @BindView(R.id.find_detalis_input_et)
    EditText findDetalisInputEt;
    @BindView(R.id.find_detalis_input_img_tag)
    ImageView findDetalisInputImgTag;
    @BindView(R.id.find_detalis_input_send)
    Button findDetalisInputSend;
    @BindView(R.id.find_detalis_input_tv)
    TextView findDetalisInputTv;
    @BindView(R.id.img_find_detalis_img_desc)
    ImageView img_find_detalis_img_desc;

    /**
     * Preview comments shown in the comment list. This same instance is handed to commentAdapter,
     * so it is cleared and refilled on each reload rather than replaced. The share action also
     * reads its first entry.
     */
    private List<FindCommentBean.DataBean.DataListBean> commentList = new ArrayList<>();
    /**
     * Recommended posts. They are cleared and refilled only when the recommendation response has
     * entries; otherwise the old contents stay and the section is hidden.
     */
    private List<FindRecommendDateBean.DataBean> recommenList = new ArrayList<>();
    /**
     * Media items of an image post, filled by initImgData. For video posts nothing fills it.
     */
    private List<FindDetalisDateBean.DataBean.MediaListBean> findDetalisImg = new ArrayList<>();
    private FindDetalisImgAdapter imgAdapter;
    private FindDetalisCommentAdapter commentAdapter;
    private FindDetalisRecommendAdapter recommendAdapter;
    /**
     * Last detail response; it stays null until the first successful getOneForum call. The
     * comment, recommendation, follow, collect and share paths read the forum and author numbers
     * from it.
     */
    private FindDetalisDateBean detalisDateBean;
    /**
     * Orientation helper tied to the video player. A new one replaces it each time video data is
     * bound, and onDestroy releases it.
     */
    private OrientationUtils orientationUtils;
    /**
     * Last comment-page response, replaced on every reload of the preview.
     */
    private FindCommentBean findCommentBean;
    /**
     * Comment the user is replying to. The reply button sets it, addComment sends it as parentId,
     * and it is cleared when the keyboard hides or a comment posts, so null means a top-level
     * comment.
     */
    private FindCommentBean.DataBean.DataListBean cData;

    /**
     * Positions in commentList that the current user has liked. After a non-empty comment reload
     * it is rebuilt from isPraise, and like clicks add to it locally so a second tap on the same
     * row is refused before the server answers. It reaches the adapter through setListLike.
     */
    List<Integer> listLikeData = new ArrayList<>();
    /**
     * Forum number read from the intent; both getFindDetalisData and getFindAddViews read it again
     * on each call.
     */
    private String dataForumId;
    /**
     * Profile parsed in initView from the "user_info" preference. Its mute fields decide whether
     * the comment box or the muted notice is shown, and the notice's dialog reads the remaining
     * days from it.
     */
    private UserInfoBean.DataBean user;
    /**
     * Stays 0 until the "more comments" footer has been added, then becomes 1, so later reloads
     * with more than five comments do not stack extra footers. Nothing removes the footer
     * afterwards.
     */
    private int isFooter = 0;
    /**
     * Only assigned here: it is set to 0 when the mute dialog is confirmed.
     */
    private int touch_flag;

    @Override
    protected int setLayout() {
        return R.layout.ac_find_detalis;
    }

    @Override
    protected void initView() {

        // The keyboard's send action goes through the same path as the send button. Returning
        // false leaves the editor's default handling of the action in place.
        findDetalisInputEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendCommentStr();

            }
            return false;
        });
        // Hiding the keyboard clears the reply target. If the user picks a reply and then closes
        // the keyboard before sending, the text posts as a top-level comment.
        new KeyboardChangeListener(this).setKeyBoardListener((isShow, keyboardHeight) -> {
            if (!isShow) {
                //키보드가 숨겨졌습니다
                cData = null;
            }
        });

        // Reads the profile that getUserInfo cached on an earlier resume. When nothing has been
        // cached yet or parsing gives null, the else branch shows the normal input box.
        user = RequestToBean.GsonToBean(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);

        if (user != null) {
            // An isAnExcuse value of 2 marks a muted user. The editable box is then swapped for a
            // text view, and tapping that view opens a dialog with the remaining days.
            if (user.getIsAnExcuse() == 2) {
                //禁言中
                findDetalisInputTv.setVisibility(View.VISIBLE);
                findDetalisInputEt.setVisibility(View.GONE);
            } else {
                //正常
                findDetalisInputTv.setVisibility(View.GONE);
                findDetalisInputEt.setVisibility(View.VISIBLE);
            }
        } else {
            //获取失败 默认正常
            findDetalisInputTv.setVisibility(View.GONE);
            findDetalisInputEt.setVisibility(View.VISIBLE);
        }

        findDetalisRecommendLl.setVisibility(View.VISIBLE);
        layoutHeadTvTitle.setText("动态详情");
        // Pull-to-refresh fetches the post again, and through it the comments and recommendations.
        // The refresh animation is closed after 1000 ms whether or not the request has returned.
        findDetailsRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> {
            getFindDetalisData();
            refreshLayout.finishRefresh(1000);
        });
        // Makes the share icon visible; the share click handler needs loaded detail data before it
        // does anything.
        gymDetailsBackSha.setVisibility(View.VISIBLE);

        //默认评论列表无数据
        findDetalisRyComment.setVisibility(View.GONE);
        // The screen starts in the empty-comment state. getFindDetalisComment switches to the list
        // once a non-empty page arrives.
        coursePlayCommentOnDataLl.setVisibility(View.VISIBLE);

        // Type 2 means a video post; any other value, including the default 0 when the extra is
        // missing, is treated as an image post. initDetalisData repeats the same test when it
        // binds the data.
        if (getIntent().getIntExtra("find_classify_details_data_type", 0) == 2) {
            //视频
            setFindDetalisVideo();
        } else {
            //图片
            setFindDetailsImg();
        }

        LinearLayoutManager mLayoutManager4 = new LinearLayoutManager(mContext);
        mLayoutManager4.setOrientation(RecyclerView.VERTICAL);
        findDetailImgList.setLayoutManager(mLayoutManager4);
        imgAdapter = new FindDetalisImgAdapter(R.layout.item_find_datelis_img, findDetalisImg, mContext);
        // Nested scrolling is switched off on the vertical lists so they move with the surrounding
        // page instead of scrolling on their own.
        findDetailImgList.setNestedScrollingEnabled(false);
        findDetailImgList.setAdapter(imgAdapter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        findDetalisRyComment.setLayoutManager(mLayoutManager);
        findDetalisRyComment.setNestedScrollingEnabled(false);
        // The adapter is built before any detail data exists, so it receives whatever
        // detalisDateBean holds at this point. getFindDetalisData later supplies the loaded post
        // through setAuthorNumber.
        commentAdapter = new FindDetalisCommentAdapter(R.layout.item_find_details_comment, commentList, mContext, detalisDateBean, listLikeData);
        commentAdapter.setOnClickItem(new FindDetalisCommentAdapter.OnClickItem() {
            @Override
            public void OnItemFriendClick(FindCommentBean.DataBean.DataListBean data) {
                //查看头像
                Intent intent1 = new Intent(FindDeatlisAc.this, OtherUserInfoAc.class);
                intent1.putExtra("other_info_number", data.getUserNumber());
                startActivity(intent1);
            }

            @Override
            public void OnItemLikeClick(FindCommentBean.DataBean.DataListBean data, List<Integer> listClick, int index) {

                if (data != null) {
                    // A like is sent only when the server reports the comment as not yet liked and
                    // this row's index is not already recorded. The index is stored and pushed to
                    // the adapter before the request, so the row shows as liked while the call is
                    // still pending.
                    if (data.getIsPraise() == 0 && !listLikeData.contains(index)) {
                        listLikeData.add(index);
                        commentAdapter.setListLike(listLikeData);
                        findCommentParise(data);
                    } else {
                        //已点赞
                        ToastUtils.showShort("已经点过赞了");
                    }

                }
            }

            @Override
            public void OnItemMoreClick(FindCommentBean.DataBean.DataListBean data, FindDetalisDateBean detalisDateBean) {
                //查看主评论详情
                Intent intentP = new Intent(FindDeatlisAc.this, FindCommentItemAllAc.class);
                intentP.putExtra("find_detalis_comment_item", data.getCommentId() + "");
                intentP.putExtra("find_detalis_comment_item_2", data.getForumNumber() + "");
                // Along with the comment id and forum number, the post author's number and the
                // whole comment serialized to JSON are passed to the reply-detail screen.
                intentP.putExtra("find_detalis_comment_item_3", detalisDateBean.getData().getUserNumber());//发表人
                intentP.putExtra("find_detalis_comment_item_4", RequestToBean.GsonToString(data));
                startActivity(intentP);
            }

            @Override
            public void OnItemMsgClick(View view, FindCommentBean.DataBean.DataListBean data) {
                //回复评论
                if (data != null) {
                    // Remembering the comment turns the next send into a reply to it. The keyboard
                    // is opened so the user can type the reply straight away.
                    cData = data;
                    //弹出键盘
                    KeyboardUtils.showSoftInput(FindDeatlisAc.this);
                }
            }

            @Override
            public void OnItemReportClick(FindCommentBean.DataBean.DataListBean data) {
                //举报
                if (data != null) {
                    // An isReport value of 0 means the comment has not been reported yet; any
                    // other value only shows a toast.
                    if (data.getIsReport() == 0) {
                        findDetalisReport(data);
                    }else {
                        ToastUtils.showShort( "已经举报过了");
                    }
                }
            }
        });
        findDetalisRyComment.setAdapter(commentAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Recommendations scroll horizontally, unlike the image list and the comment list.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        findDetalisRyRecommend.setLayoutManager(layoutManager);
        recommendAdapter = new FindDetalisRecommendAdapter(R.layout.item_find_details_recommen, recommenList, mContext);
        findDetalisRyRecommend.setAdapter(recommendAdapter);

        // Opens another instance of this activity for the tapped post. The media type comes from
        // the first media item's status: 2 gives a video page, anything else an image page.
        // Because it reads get(0), each recommended post needs at least one media entry.
        recommendAdapter.setOnClickItem(data -> {
            //推荐列表跳转
            Intent intent = new Intent(FindDeatlisAc.this, FindDeatlisAc.class);
            intent.putExtra("find_classify_details_data", data.getForumNumber() + "");
            intent.putExtra("find_classify_details_data_type", data.getMediaList().get(0).getStatus() == 2 ? 2 : 1);
            startActivity(intent);
        });
    }

    /*
    到达动态详情上报
    * */
    private void getFindAddViews() {
        // Reports a view of this post each time the screen starts; both the success and error
        // callbacks are empty. It also refreshes dataForumId from the intent.
        dataForumId = getIntent().getStringExtra("find_classify_details_data");
        Map<String, String> params = new HashMap<>();
        params.put("userNumber", SPUtils.getInstance().getString("user_number"));
        params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        params.put("forumNumber", dataForumId);


        RequestManager.getInstance().getApi.getFindAddViews(params)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return FindDeatlisAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean erroBaseBean) {


                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean successBaseBean) {

                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }

    /**
     * ButterKnife routes clicks on all the listed ids to this method, and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.gym_details_back_img_ll, R.id.gym_details_back_sha_ll, R.id.find_detail_img_good, R.id.find_detail_img_good_2, R.id.find_detail_img_collect, R.id.find_detail_img_collect_c, R.id.find_detalis_input_send, R.id.find_detalis_input_tv, R.id.find_detalis_btn_follow, R.id.find_detalis_item_user_head_img, R.id.img_find_detalis_img_desc})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.gym_details_back_sha_ll://分享按钮
                if (detalisDateBean != null) {
                    if (detalisDateBean.getData() != null) {

                        // The loading dialog stays up until the thumbnail load either succeeds or
                        // fails; both callbacks dismiss it.
                        showLoading("", false);
                        // Video posts share the first media item's cover frame and image posts
                        // share the first image's URL. Both branches read getMediaList().get(0),
                        // so the post needs at least one media entry.
                        if (getIntent().getIntExtra("find_classify_details_data_type", 0) == 2) {
                            //视频
                            Glide.with(mContext).asBitmap().load(detalisDateBean.getData().getMediaList().get(0).getFirstImg()).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    // Shrinks the share thumbnail to 100x100 only when both sides
                                    // are larger than 100 pixels, without keeping the aspect
                                    // ratio. For example, a 1080x720 image becomes 100x100, while
                                    // an 80x500 image passes through unchanged because its width
                                    // is not above 100.
                                    if (bitmap.getHeight() > 100 && bitmap.getWidth() > 100) {//(注意：该压缩方法不安全过大的图没法较高质量压缩
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                                    }
                                    if (bitmap != null) {

                                        dismissLoading();
                                        // The share link is a relative page path that carries the
                                        // forum number and the current user number. The title
                                        // joins a media-type marker, the author's nickname and the
                                        // post text; the description is the first preview comment,
                                        // or empty when no comments are loaded.
                                        DialogUtils.shareDailog(mContext, "dynamic_detail.html?forumNumber="
                                                        + (detalisDateBean.getData() != null ? detalisDateBean.getData().getForumNumber() : "")
                                                        + "&userNumber=" + SPUtils.getInstance().getString("user_number")
                                                , "【视频】" + detalisDateBean.getData().getNickName() + "：" + detalisDateBean.getData().getContext()
                                                , "热评：" + (commentList.size() == 0 && commentList != null ? "" : commentList.get(0).getCommentContext())
                                                , bitmap);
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
                        } else {
                            //图片
                            Glide.with(mContext).asBitmap().load(detalisDateBean.getData().getMediaList().get(0).getUrl()).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    if (bitmap.getHeight() > 100 && bitmap.getWidth() > 100) {//(注意：该压缩方法不安全过大的图没法较高质量压缩
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                                    }
                                    if (bitmap != null) {

                                        dismissLoading();
                                        DialogUtils.shareDailog(mContext, "dynamic_detail.html?forumNumber="
                                                        + (detalisDateBean.getData() != null ? detalisDateBean.getData().getForumNumber() : "")
                                                        + "&userNumber=" + SPUtils.getInstance().getString("user_number")

                                                , "【图片】" + detalisDateBean.getData().getNickName() + "：" + detalisDateBean.getData().getContext(),
                                                "热评：" + (commentList.size() == 0 ? "" : commentList.get(0).getCommentContext())
                                                , bitmap);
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
                    }
                }
                break;
            // Opens the post-rights dialog. Its confirm callback does nothing, and only its
            // web-link choice leads somewhere: GymActivitiesAc, opened with a fixed page address
            // and id "2".
            case R.id.img_find_detalis_img_desc:
                //帖子权益
                DialogUtils.openFindPostDescDailog(mContext, new DialogUtils.OnClickItem() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onIntentWebView() {
                        Intent intentW = new Intent(FindDeatlisAc.this, GymActivitiesAc.class);
                        intentW.putExtra("gym_details_url", "http://manager.gym-app.example:8080/views/html/post_association/post_association.html");
                        intentW.putExtra("gym_details_id_1", "2");
                        startActivity(intentW);
                    }
                });
                break;

            case R.id.find_detalis_btn_follow:
                //跟随
                if (findDetalisBtnFollow.getText().toString().equals("已关注")) {
                    unFollow();
                } else {
                    queryIsFollow();
                }
                break;
            case R.id.find_detail_img_collect_c:
                //取消收藏

                if (detalisDateBean != null && detalisDateBean.getData() != null) {
                    // Collect and uncollect send the same parameters to different endpoints. The
                    // icon flips only in the success callback, so a failed request leaves the
                    // current icon in place.
                    cancelCollections(detalisDateBean.getData().getForumNumber(), detalisDateBean.getData().getUserNumber());
                }
                break;


            case R.id.find_detail_img_collect:
                //收藏
                if (detalisDateBean != null && detalisDateBean.getData() != null) {
                    collections(detalisDateBean.getData().getForumNumber(), detalisDateBean.getData().getUserNumber());
                }
                break;
            case R.id.find_detalis_item_user_head_img://查看作者头像

                if (detalisDateBean != null) {
                    if (detalisDateBean.getData() != null) {

                        Intent intent = new Intent(FindDeatlisAc.this, OtherUserInfoAc.class);
                        intent.putExtra("other_info_number", detalisDateBean.getData().getUserNumber());
                        startActivity(intent);
                    }
                }

                break;
            // The liked icon replaces the like icon once a like succeeds, so tapping it only
            // reports that the post is already liked.
            case R.id.find_detail_img_good_2: //已经点赞
                ToastUtils.showShort("已经点过赞了");
                break;
            case R.id.gym_details_back_img_ll:
                finish();
                break;
            // There is no local guard beyond which icon is visible: findDetalisParise posts the
            // like and swaps the icons when the request succeeds.
            case R.id.find_detail_img_good://点赞
                findDetalisParise();
                break;

            case R.id.find_detalis_input_send:
                //发送评论
                sendCommentStr();
                break;

            // initView makes this view visible only when user was parsed and is muted, and this
            // branch reads the remaining mute days from user.
            case R.id.find_detalis_input_tv:
                //禁言了
                DialogUtils.showTitleAndConfirm(mContext, "你将于" + user.getDayAnExcuse() + "天后解除禁言", "您已被禁言", "确定", () -> {

                    // Confirming the dialog resets touch_flag to 0.
                    touch_flag = 0;

                });

                break;
            default:
                break;
        }
    }

    //日志中不输出登录令牌
    private static String withoutToken(Map<String, String> params) {
        // Works on a copy, so the real request parameters keep the token and only the log string
        // leaves it out. For a map holding userNumber, tokenNumber and commentId=7, the result
        // lists just userNumber and commentId=7, in HashMap iteration order.
        Map<String, String> copy = new HashMap<>(params);
        copy.remove("tokenNumber");
        return copy.toString();
    }

    /*
    * 举报评论
    * */
    private void findDetalisReport( FindCommentBean.DataBean.DataListBean data) {

        // Reports one comment by its id. On success the toast shows the server message and the
        // preview is reloaded, so the row picks up its new report state.
        if (data != null) {

            Map<String, String> params = new HashMap<>();
            params.put("userNumber", SPUtils.getInstance().getString("user_number"));
            params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            params.put("commentId", data.getCommentId() + "");
            Log.e("发现举报传参--", withoutToken(params));
            RequestManager.getInstance().getApi.findDetalisReport(params)
                    .compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return FindDeatlisAc.this;
                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean erroBaseBean) {

                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean successBaseBean) {

                            ToastUtils.showShort(successBaseBean.getMsg());

                            //刷新评论列表
                            getFindDetalisComment();

                        }
                    });
        }
    }

    private void sendCommentStr() {

        // Only an exactly empty string is refused here; whitespace-only text still goes on to the
        // server check.
        String comStr = findDetalisInputEt.getText().toString();
        //校验
        if (comStr.equals("")) {
            ToastUtils.showShort("请输入评论内容");
        } else {

            // The keyboard stays up while the text is checked and posted; addComment hides it
            // after a successful post.
            KeyboardUtils.showSoftInput(this);
            testReview(comStr);
        }
    }


    /*
       评论内容校验
   * */
    private void testReview(String s) {


        // Sends the raw text for a content check. The comment is posted only when the response is
        // a ConcernBean whose data equals the fixed pass text; any other answer drops the comment
        // silently and leaves the text in the box.
        Map<String, String> params = new HashMap<>();
        params.put("str", s);
        RequestManager.getInstance().getApi.testReview(params)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return FindDeatlisAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean erroBaseBean) {

                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean successBaseBean) {

                        if (successBaseBean instanceof ConcernBean) {

                            ConcernBean concernBean = (ConcernBean) successBaseBean;
                            if (concernBean != null) {
                                if (concernBean.getData().equals("文本校验通过")) {
                                    addComment(s);
                                }
                            }
                        }
                    }
                });
    }

    //显示图片列表
    private void setFindDetailsImg() {
        // For image posts the player is hidden and the image list is shown; setFindDetalisVideo
        // does the reverse, so the two helpers never leave both visible.
        findDetailPlayPlayer.setVisibility(View.GONE);
        findDetailImgList.setVisibility(View.VISIBLE);

    }


    //显示视频播放器
    private void setFindDetalisVideo() {

        findDetailPlayPlayer.setVisibility(View.VISIBLE);
        findDetailImgList.setVisibility(View.GONE);
    }

    /*
    * 帖子 评论发起点赞接口
    *
    * */
    private void findCommentParise(FindCommentBean.DataBean.DataListBean data) {

        if (data != null) {
            // Both the token and the user number must be non-empty, otherwise nothing is sent. The
            // row then stays marked as liked locally until the next comment reload rebuilds the
            // markers.
            if (!SPUtils.getInstance().getString("token_number").equals("") && !SPUtils.getInstance().getString("user_number").equals("")) {

                Map<String, String> params = new HashMap<>();
                params.put("userNumber", SPUtils.getInstance().getString("user_number"));
                params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
                params.put("commentId", data.getCommentId() + "");
                Log.e("评论点赞-传参-", withoutToken(params));
                RequestManager.getInstance().getApi.findDetalisCommentParise(params)
                        .compose(RxThreadUtlis.rxSchedulerHelper())
                        .subscribe(new RequestSubscribe() {
                            @Override
                            protected BaseAc onActicty() {
                                return FindDeatlisAc.this;
                            }

                            @Override
                            protected boolean onRequestCancel() {
                                return false;
                            }

                            @Override
                            protected void onRequestErro(RequestBaseBean erroBaseBean) {

                            }

                            @Override
                            protected void onRequestScceed(RequestBaseBean successBaseBean) {

                                // Success only shows a toast. The like marker was already set by
                                // the click handler, and the next reload confirms it from
                                // isPraise.
                                ToastUtils.showShort(successBaseBean.getMsg());
                            }

                        });
            }
        }


    }
    /*
    * 帖子 点赞
    *
    * */
    private void findDetalisParise() {
        if (detalisDateBean != null) {
            if (detalisDateBean.getData() != null) {
                // Uses the same login check as comment likes. A post like is keyed by forumId, not
                // by forumNumber.
                if (!SPUtils.getInstance().getString("token_number").equals("") && !SPUtils.getInstance().getString("user_number").equals("")) {

                    Map<String, String> params = new HashMap<>();
                    params.put("userNumber", SPUtils.getInstance().getString("user_number"));
                    params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
                    params.put("forumId", detalisDateBean.getData().getForumId() + "");

                    RequestManager.getInstance().getApi.findDetalisParise(params)
                            .compose(RxThreadUtlis.rxSchedulerHelper())
                            .subscribe(new RequestSubscribe() {
                                @Override
                                protected BaseAc onActicty() {
                                    return FindDeatlisAc.this;
                                }

                                @Override
                                protected boolean onRequestCancel() {
                                    return false;
                                }

                                @Override
                                protected void onRequestErro(RequestBaseBean erroBaseBean) {

                                }

                                @Override
                                protected void onRequestScceed(RequestBaseBean successBaseBean) {

                                    ToastUtils.showShort(successBaseBean.getMsg());
                                    // The icons switch only after the server accepts the like, so
                                    // a failed request leaves the like icon tappable.
                                    cPraise();
                                }

                            });

                }
            }
        }

    }


    @Override
    public void onBackPressed() {
        // If the player is in window fullscreen, back returns to the inline player and the event
        // is consumed; otherwise the activity handles back as usual.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after the base class has created the
        // activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming the shared video manager keeps playback tied to whether this screen
        // is in the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cached profile on each resume. Only a later initView reads the new value,
        // so a change in mute state shows the next time the screen is opened.
        getUserInfo();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players and the orientation listener so they do not outlive the activity.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because this runs in onStart rather than in initView, the post, comments and
        // recommendations are reloaded and a view is reported every time the screen comes back to
        // the foreground, for example after a comment screen or a recommended post is closed.
        getFindDetalisData();
        getFindAddViews();


    }

    private void getUserInfo() {

        Map<String, String> params = new HashMap<>();
        params.put("userNumber", SPUtils.getInstance().getString("user_number"));
        params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        // When the response carries data, the profile is stored as JSON under "user_info", the key
        // that initView parses.
        RequestManager.getInstance().getApi.getUserInfo(params)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected Activity onActicty() {
                        return FindDeatlisAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean erroBaseBean) {

                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean successBaseBean) {

                        if (successBaseBean instanceof UserInfoBean) {
                            UserInfoBean userInfoBean = (UserInfoBean) successBaseBean;

                            if (userInfoBean.getData() != null) {
                                SPUtils.getInstance().put("user_info", JSON.toJSONString(userInfoBean.getData()));
                            }
                        }
                    }
                });
    }

    /*
    * 添加一个评论
    * */
    private void addComment(String s) {
        // Posts the checked text against the loaded post's forum number. Without loaded detail
        // data nothing is sent.
        if (detalisDateBean != null) {
            if (detalisDateBean.getData() != null) {

                Map<String, String> params = new HashMap<>();
                params.put("userNumber", SPUtils.getInstance().getString("user_number"));
                params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
                params.put("commentContext", s);
                params.put("forumNumber", detalisDateBean.getData().getForumNumber() + "");
                // A remembered reply target adds parentId; without one the comment is attached to
                // the post itself.
                if (cData != null) {
                    params.put("parentId", cData.getCommentId() + "");
                }
                Log.e("评论-发现--", withoutToken(params));
                RequestManager.getInstance().getApi.addFindComment(params)
                        .compose(RxThreadUtlis.rxSchedulerHelper())
                        .subscribe(new RequestSubscribe() {
                            @Override
                            protected BaseAc onActicty() {
                                return FindDeatlisAc.this;
                            }

                            @Override
                            protected boolean onRequestCancel() {
                                return false;
                            }

                            @Override
                            protected void onRequestErro(RequestBaseBean erroBaseBean) {


                            }

                            @Override
                            protected void onRequestScceed(RequestBaseBean successBaseBean) {

                                if (successBaseBean instanceof ConcernBean) {
                                    ToastUtils.showShort(successBaseBean.getMsg());

                                    // After a successful post the box is emptied, the keyboard
                                    // hidden, the preview reloaded and the reply target cleared,
                                    // so the next send starts as a top-level comment.
                                    findDetalisInputEt.setText("");
                                    KeyboardUtils.hideSoftInput(FindDeatlisAc.this);

                                    getFindDetalisComment();
                                    cData = null;

                                }
                            }
                        });

            }
        }

    }

    /*
    * 关注作者
    * */
    private void queryIsFollow() {
        // Follows the post author, who is sent as acceptUser, on behalf of the current user, who
        // is sent as both userNumber and launchUser. Success switches the button to the followed
        // label.
        if (detalisDateBean != null) {
            Map<String, String> params = new HashMap<>();
            params.put("userNumber", SPUtils.getInstance().getString("user_number"));
            params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            params.put("launchUser", SPUtils.getInstance().getString("user_number"));
            params.put("acceptUser", detalisDateBean.getData().getUserNumber() + "");

            Log.e("课程-----关注----", withoutToken(params));
            RequestManager.getInstance().getApi.queryIsFollow2(params)
                    .compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return FindDeatlisAc.this;
                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean erroBaseBean) {


                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean successBaseBean) {

                            if (successBaseBean instanceof ConcernBean) {
                                ToastUtils.showShort(successBaseBean.getMsg());
                                findDetalisBtnFollow.setText("已关注");
                            }
                        }
                    });
        }

    }

    /*
    * 取消关注
    * */
    private void unFollow() {
        // Sends the same parameters as the follow request, but to the unFollow endpoint. Success
        // restores the unfollowed label.
        if (detalisDateBean != null) {
            Map<String, String> params = new HashMap<>();
            params.put("userNumber", SPUtils.getInstance().getString("user_number"));
            params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            params.put("launchUser", SPUtils.getInstance().getString("user_number"));
            params.put("acceptUser", detalisDateBean.getData().getUserNumber() + "");

            Log.e("取消关注---", withoutToken(params));
            RequestManager.getInstance().getApi.unFollow(params)
                    .compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return FindDeatlisAc.this;
                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean erroBaseBean) {


                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean successBaseBean) {

                            if (successBaseBean instanceof ConcernBean) {
                                ToastUtils.showShort(successBaseBean.getMsg());
                                findDetalisBtnFollow.setText("关注");
                            }
                        }
                    });
        }

    }

    /*
    查询详情数据
    * */
    private void getFindDetalisData() {
        dataForumId = getIntent().getStringExtra("find_classify_details_data");
        // With no forum number in the intent, nothing is requested and the screen keeps its empty
        // initial state.
        if (dataForumId == null || dataForumId.equals("")) {

        } else {
            Map<String, String> params = new HashMap<>();
            params.put("userNumber", SPUtils.getInstance().getString("user_number"));
            params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            params.put("forumNumber", dataForumId + "");
            Log.e("帖子详情--传参---", withoutToken(params));
            RequestManager.getInstance().getApi.getOneForum(params)
                    .compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return FindDeatlisAc.this;
                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean erroBaseBean) {


                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean successBaseBean) {

                            if (successBaseBean instanceof FindDetalisDateBean) {
                                // The bean is stored before the follow-up calls because
                                // getFindDetalisComment and getFindDetalisRecommend read the forum
                                // number from this field. The footer click and the share action
                                // use it later as well.
                                detalisDateBean = (FindDetalisDateBean) successBaseBean;
                                if (detalisDateBean != null) {
                                    if (detalisDateBean.getData() != null) {
                                        Log.e("帖子详情---", detalisDateBean.toString());

                                        //获取评论  获取帖子推荐
                                        getFindDetalisComment();
                                        getFindDetalisRecommend();
                                        initDetalisData(detalisDateBean);

                                        // Gives the comment adapter the loaded post so it has the
                                        // author's number; the adapter was created before this
                                        // data existed.
                                        commentAdapter.setAuthorNumber(detalisDateBean);
                                    }
                                }
                            }
                        }
                    });
        }


    }

    /*
    获取推荐帖子数据
    * */
    private void getFindDetalisRecommend() {

        // Loads posts related to the current one, keyed by its forum number.
        if (detalisDateBean != null) {

            Map<String, String> params = new HashMap<>();
            params.put("userNumber", SPUtils.getInstance().getString("user_number"));
            params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            params.put("forumNumber", detalisDateBean.getData().getForumNumber() + "");
            Log.e("发现详情--推荐---传参---", withoutToken(params));
            RequestManager.getInstance().getApi.getFindDetalisRecommendData(params)
                    .compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return FindDeatlisAc.this;
                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean erroBaseBean) {


                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean successBaseBean) {

                            if (successBaseBean instanceof FindRecommendDateBean) {
                                FindRecommendDateBean findRecommendDateBean = (FindRecommendDateBean) successBaseBean;
                                if (findRecommendDateBean != null) {

                                    Log.e("发现--推荐数据--", findRecommendDateBean.toString());
                                    // A missing or empty list hides the whole recommendation
                                    // section. Only a non-empty list replaces the adapter's
                                    // contents.
                                    if (findRecommendDateBean.getData() == null || findRecommendDateBean.getData().size() == 0) {//没有数据
                                        findDetalisRecommendLl.setVisibility(View.GONE);
                                    } else {
                                        //有数据
                                        findDetalisRecommendLl.setVisibility(View.VISIBLE);
                                        recommenList.clear();
                                        recommenList.addAll(findRecommendDateBean.getData());

                                        recommendAdapter.setData(recommenList);
                                    }
                                }
                            }
                        }
                    });
        }

    }

    /*
    获取帖子评论区域数据  取前5条
    * */
    private void getFindDetalisComment() {

        if (detalisDateBean != null) {
            Map<String, String> params = new HashMap<>();
            params.put("userNumber", SPUtils.getInstance().getString("user_number"));
            params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            params.put("forumNumber", detalisDateBean.getData().getForumNumber() + "");
            // Asks for page 1 with 5 entries, which is the preview size. The full list is reached
            // through the footer added below.
            params.put("pageNum", "" + 1);
            params.put("pageSize", "" + 5);

            Log.e("帖子详情---评论--传参---", withoutToken(params));
            RequestManager.getInstance().getApi.getFindDetalisComment(params)
                    .compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return FindDeatlisAc.this;
                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean erroBaseBean) {


                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean successBaseBean) {

                            if (successBaseBean instanceof FindCommentBean) {
                                findCommentBean = (FindCommentBean) successBaseBean;
                                if (findCommentBean != null) {

                                    // A null data object or an empty page shows the placeholder.
                                    // The previous list contents and like indices are left as they
                                    // were, only hidden.
                                    if (findCommentBean.getData() == null || findCommentBean.getData().getDataList().size() == 0) {//没有数据
                                        //隐藏列表显示暂无数据
                                        findDetalisRyComment.setVisibility(View.GONE);
                                        coursePlayCommentOnDataLl.setVisibility(View.VISIBLE);
                                    } else {
                                        //有数据显示数据
                                        listLikeData.clear();
                                        // Shows the list and hides the placeholder before
                                        // refilling it.
                                        findDetalisRyComment.setVisibility(View.VISIBLE);
                                        coursePlayCommentOnDataLl.setVisibility(View.GONE);

                                        Log.e("帖子详情---评论--返回值--", findCommentBean.toString());
                                        // commentList is cleared and refilled rather than replaced
                                        // because the adapter holds this same list.
                                        commentList.clear();
                                        commentList.addAll(findCommentBean.getData().getDataList());

                                        commentAdapter.setData(commentList);
                                        // count is the total number of comments, so the footer
                                        // appears only when there are more than the preview shows.
                                        // With count 12 the footer is added; with count 5 it is
                                        // not.
                                        if (findCommentBean.getData().getCount() > 5) {
                                            if (isFooter == 0) {
                                                commentAdapter.addFooterView(footerMore());
                                                commentAdapter.notifyDataSetChanged();
                                            }
                                            isFooter = 1;
                                        }
                                        //判断是否已经点击过赞
                                        for (int i = 0; i < findCommentBean.getData().getDataList().size(); i++) {
                                            // The indices match commentList positions because both
                                            // come from the same page. For a page whose second and
                                            // fourth comments are liked, the list becomes [1, 3].
                                            if (findCommentBean.getData().getDataList().get(i).getIsPraise() == 1) {
                                                //已经点过赞
                                                listLikeData.add(i);

                                            }
                                        }
                                        commentAdapter.setListLike(listLikeData);

                                    }
                                }
                            }
                        }
                    });
        }

    }

    private View footerMore() {
        // Inflated without a parent; the adapter attaches it as the list footer.
        View view = getLayoutInflater().inflate(R.layout.item_find_details_recomment_footer, null);
        LinearLayout linFooterMore = (LinearLayout) view.findViewById(R.id.item_find_detalis_comment_footer);
        linFooterMore.setOnClickListener(v -> {

            //跳转更多评论列表页
            Intent intent2 = new Intent(FindDeatlisAc.this, FindCommentAllAc.class);
            Bundle b = new Bundle();
            // Passes the whole post bean as a Serializable extra under "find_deatlis_number" to
            // the full comment list.
            b.putSerializable("find_deatlis_number", detalisDateBean);
            intent2.putExtras(b);
            startActivity(intent2);
        });
        return view;
    }

    /*
    加载页面
        初始化页面
        部分数据
    * */
    private void initDetalisData(FindDetalisDateBean data) {

        //关注
        findDetalisBtnFollow.setText(data.getData().getIsFollow() == 0 ? "关注" : "已关注");//关注
        // Picks the like icon image from isPraise. The branch that follows then shows either this
        // view or the separate liked view.
        Glide.with(getApplicationContext()).load(data.getData().getIsPraise() == 0 ? R.mipmap.course_icon_good : R.mipmap.course_icon_de_tv_good_se).into(findDetailImgGood);
        // isPraise 1 shows the liked view and any other value the like button; isCollect is
        // handled the same way for the two collect icons.
        if (data.getData().getIsPraise() == 1) {
            //已点赞
            cPraise();
        } else {
            //未点赞
            praise();
        }
        //收藏
        if (data.getData().getIsCollect() == 1) {
            //已收藏
            cCollectData();
        } else {
            //未收藏
            collectData();
        }
        findDetailPlayPlayerDesc.setText(data.getData().getContext());
        findDetalisItemUserName.setText(data.getData().getNickName());

        // The avatar is circle-cropped, with the default head image used as the placeholder and on
        // load error. A null headImg loads that same default directly.
        RequestOptions options = RequestOptions.circleCropTransform();
        options.placeholder(R.mipmap.head_img) //设置占位图
                .error(R.mipmap.head_img);  //设置错误的图
        Glide.with(getApplicationContext())
                .load(data.getData().getHeadImg() == null ? (Object) R.mipmap.head_img : (Object) data.getData().getHeadImg())
                .apply(options)
                .into(findDetalisItemUserImg);


        // Tests the same type extra as initView, so the view filled here, player or image list, is
        // the one initView made visible.
        if (getIntent().getIntExtra("find_classify_details_data_type", 0) == 2) {
            //视频
            initVideoData(data.getData());
        } else {
            //图片
            initImgData(data);
        }


    }

    /*
   * 点过赞 还原active
   * cPraise
   * */
    private void cPraise() {

        // Shows the liked icon and hides the like button, so further taps land on the
        // already-liked case.
        findDetailImgGood.setVisibility(View.GONE);
        findDetailImgGood2.setVisibility(View.VISIBLE);
    }

    /*
     * 点过赞 还原
     * */
    private void praise() {
        // Shows the like button and hides the liked icon, so a tap sends a like request.
        findDetailImgGood.setVisibility(View.VISIBLE);
        findDetailImgGood2.setVisibility(View.GONE);
    }

    /*
     * 点过收藏
     * cCollectData
     * */
    private void cCollectData() {
        // Shows the collected icon, whose click uncollects, and hides the collect icon;
        // collectData does the reverse.
        Glide.with(getApplicationContext()).load(R.mipmap.course_icon_de_tv_co_se).into(findDetailImgCollectC);
        findDetailImgCollectC.setVisibility(View.VISIBLE);
        findDetailImgCollect.setVisibility(View.GONE);

    }

    /*
     * 未收藏 还原
     * */
    private void collectData() {


        Glide.with(getApplicationContext()).load(R.mipmap.course_icon_de_tv_co).into(findDetailImgCollect);
        findDetailImgCollect.setVisibility(View.VISIBLE);
        findDetailImgCollectC.setVisibility(View.GONE);
    }

    /*
    * 收藏
    * */
    private void collections(String forumNumber, String userNumber) {

        Map<String, String> params = new HashMap<>();
        params.put("userNumber", SPUtils.getInstance().getString("user_number"));
        params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        // passiveCollect carries the forum number and collectUserNumber the post author.
        // collectType "1" is sent for both collect and uncollect on this screen.
        params.put("passiveCollect", forumNumber);//帖子记录的ID
        params.put("collectType", "1");
        params.put("collectUserNumber", userNumber);

        Log.e("收藏---", withoutToken(params));
        RequestManager.getInstance().getApi.collections(params)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return FindDeatlisAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean erroBaseBean) {
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean successBaseBean) {


                        // Success shows the server message and switches to the collected icon.
                        ToastUtils.showShort(successBaseBean.getMsg());
                        cCollectData();

                    }
                });

    }

    /*
    * 取消收藏
    * */
    private void cancelCollections(String forumNumber, String userNumber) {

        Map<String, String> params = new HashMap<>();
        params.put("userNumber", SPUtils.getInstance().getString("user_number"));
        params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        params.put("passiveCollect", forumNumber);//帖子记录的ID
        params.put("collectType", "1");
        params.put("collectUserNumber", userNumber);

        Log.e("收藏--取消-", withoutToken(params));
        RequestManager.getInstance().getApi.cancelCollections(params)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return FindDeatlisAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean erroBaseBean) {
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean successBaseBean) {

                        // Success shows the server message and returns to the uncollected icon.
                        ToastUtils.showShort(successBaseBean.getMsg());
                        collectData();

                    }
                });

    }


    /*
加载页面
    初始化页面
    部分数据
* */
    private void initImgData(FindDetalisDateBean data) {

        if (data != null) {
            // The media list must be non-null and non-empty; otherwise the image list keeps its
            // previous contents.
            if (data.getData().getMediaList() != null && data.getData().getMediaList().size() != 0) {

                findDetalisImg.clear();
                findDetalisImg.addAll(data.getData().getMediaList());

                // The list is refilled in place and handed to the adapter that already holds it.
                imgAdapter.setData(findDetalisImg);
            }
        }

    }

    /*
   加载页面
       初始化页面
       部分数据
   * */
    private void initVideoData(FindDetalisDateBean.DataBean data) {


        // Thumbnail shown by the player before playback starts. It is loaded from the first media
        // item's cover frame, with a placeholder both while loading and on error.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.place_img)
                .placeholder(R.mipmap.place_img);
        Glide.with(getApplicationContext())
                .load(data.getMediaList().get(0).getFirstImg())
                .apply(options)
                .into(imageView);

        // This method runs on every detail reload, so the previous orientation helper is released
        // before a new one is attached to the player.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // The player is then set up with the first media item's URL and the post title, and given
        // the thumbnail above.
        orientationUtils = new OrientationUtils(this, findDetailPlayPlayer);

        //设置播放URL
        findDetailPlayPlayer.setUp(data.getMediaList().get(0).getUrl(), false, data.getTitle());


        //设置缩略图
        findDetailPlayPlayer.setThumbImageView(imageView);

        // The player's own title and back button are hidden, and its fullscreen button opens
        // window fullscreen, which onBackPressed can leave again.
        findDetailPlayPlayer.getTitleTextView().setVisibility(View.GONE);


        //设置返回键
        findDetailPlayPlayer.getBackButton().setVisibility(View.GONE);


        //设置全屏按键功能
        findDetailPlayPlayer.getFullscreenButton().setOnClickListener(view ->
                findDetailPlayPlayer.startWindowFullscreen(mContext, false, true));

        //失去音频焦点时不释放
        findDetailPlayPlayer.setReleaseWhenLossAudio(false);
        //全屏动画
        findDetailPlayPlayer.setShowFullAnimation(true);

        // setIsTouchWiget is called twice; the later call with true takes effect, leaving the
        // swipe gestures for progress and volume enabled.
        findDetailPlayPlayer.setIsTouchWiget(false);
        // Lets fullscreen choose its orientation from the video's dimensions instead of always
        // rotating.
        findDetailPlayPlayer.setAutoFullWithSize(true);

        //是否可以滑动界面改变进度，声音等
        findDetailPlayPlayer.setIsTouchWiget(true);
    }

}
