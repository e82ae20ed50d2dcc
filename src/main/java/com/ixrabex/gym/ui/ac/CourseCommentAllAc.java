/*
 * Shows all comments on one course, identified by the "course_pay_deatlis_number" intent extra, as
 * a paged list with pull-to-refresh and load-more, and lets the user like a comment or post a new
 * one. Each request sends the stored user number and token and lands its result in a subscriber
 * that updates the shared list, the liked-position list and the adapter. Posting is a two-step
 * chain: the text is first checked by one request, and only a matching success reply triggers the
 * add request, which then reloads from page one. Users whose stored info carries mute flag 2 see a
 * tappable notice instead of the input box.
 */
package com.ixrabex.gym.ui.ac;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RequestToBean;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.ConcernBean;
import com.ixrabex.gym.request.modle.CourseVideoCommentBean;
import com.ixrabex.gym.request.modle.UserInfoBean;
import com.ixrabex.gym.ui.adapter.course.CoursePlayCommentAdapter;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.DialogUtils;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseCommentAllAc extends BaseAc {
    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.gym_details_back_sha_ll)
    LinearLayout gymDetailsBackShaLl;
    //评论的数据
    private List<CourseVideoCommentBean.DataBean.DataListBean> list = new ArrayList<>();
    /**
     * Holds positions in the whole adapter list, not comment ids; it is cleared only when page one
     * is reloaded, so positions stay valid while pages are appended.
     */
    private List<Integer> listLike = new ArrayList<>();//  所有点赞的集合
    private CoursePlayCommentAdapter commentAdapter;
    @BindView(R.id.find_comment_all_ry)
    RecyclerView findCommentAllRy;
    @BindView(R.id.find_comment_all_refreshLayout)
    SmartRefreshLayout findCommentAllRefreshLayout;
    @BindView(R.id.find_detalis_input_tv)
    TextView findDetalisInputTv;
    @BindView(R.id.find_detalis_input_et)
    EditText coursePlayInputEt;
    private UserInfoBean.DataBean user;
    /**
     * Reset to 0 when the mute dialog is confirmed.
     */
    private int touch_flag = 0;

    /**
     * 日志用的参数，不含 token
     */
    private String logParams(Map map) {
        // Works on a copy so the map actually sent still carries the token.
        Map copy = new HashMap(map);
        copy.remove("tokenNumber");
        return copy.toString();
    }

    /**
     * 点赞评论
     */
    private void commentPraise(CourseVideoCommentBean.DataBean.DataListBean bean) {
        Map map = new HashMap();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        // The comment id is turned into a string because the request parameters are all strings.
        map.put("commentId", bean.getCommentList().getCommentId() + "");
        Log.e("点赞传参", logParams(map));
        RequestManager.getInstance().getApi.commentPraise(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return CourseCommentAllAc.this;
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
                        // Only the toast follows success; the liked position was already added
                        // before the request, so a failed request leaves it marked locally.
                        if (bean instanceof ConcernBean) {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                });

    }

    @Override
    protected int setLayout() {
        return R.layout.ac_course_comment_all;
    }

    @Override
    protected void initView() {
        layoutHeadTvTitle.setText("评论");
        gymDetailsBackShaLl.setVisibility(View.GONE);
        //上啦加载更多
        findCommentAllRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            // The loader is closed after a fixed one-second delay rather than when the request
            // returns.
            refreshLayout.finishLoadMore(1000);
            // count holds the num value from the last response and pager the next page to fetch;
            // with num 3, pages 2 and 3 load, and once pager reaches 4 the toast shows instead.
            if (count >= pager) getCommentvedio();
            else ToastUtils.showShort("没有更多评论啦");
        });
        //下拉刷新
        findCommentAllRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // Resetting to page one makes the response handler clear both lists before adding the
            // new page.
            pager = 1;
            refreshLayout.finishRefresh(1000);
            getCommentvedio();
        });
        //        禁言状态
        user = RequestToBean.GsonToBean(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
        // A null user, when no user info is stored, gets the normal input box.
        if (user != null && user.getIsAnExcuse() == 2) {
            findDetalisInputTv.setVisibility(View.VISIBLE);
            coursePlayInputEt.setVisibility(View.GONE);
        } else {
            findDetalisInputTv.setVisibility(View.GONE);
            coursePlayInputEt.setVisibility(View.VISIBLE);
        }
        //edittext进行监听
        coursePlayInputEt.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down half of Enter sends, so one press posts once; returning true keeps
            // Enter from reaching the text box.
            if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                sendCommentStr(v);
                return true;
            }
            return false;
        });

        commentAdapter = new CoursePlayCommentAdapter(R.layout.item_course_play_comment, list, mContext, listLike);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        findCommentAllRy.setLayoutManager(manager);
        commentAdapter.setOnClickItem(new CoursePlayCommentAdapter.OnClickItem() {
            @Override
            public void onClickFriendItem(CourseVideoCommentBean.DataBean.DataListBean bean) {
                Intent intent = new Intent(CourseCommentAllAc.this, OtherUserInfoAc.class);
                intent.putExtra("other_info_number", bean.getCommentList().getCommentUser());
                startActivity(intent);
            }

            @Override
            public void onClickLikeItem(CourseVideoCommentBean.DataBean.DataListBean bean, int position) {
                if (bean != null) {
                    // Both the server flag and the local list are checked, so a comment liked
                    // earlier in this session is refused even though its server flag is still 0.
                    if (bean.getIsPraise() == 0 && !listLike.contains(position)) {
                        //跟新本地数据
                        listLike.add(position);
                        // The same list object is passed back so the adapter redraws the new like
                        // state right away.
                        commentAdapter.setLikeList(listLike);
                        commentPraise(bean);
                    } else {
                        ToastUtils.showShort("已经点过赞了");
                    }
                }
            }
        });
        findCommentAllRy.setAdapter(commentAdapter);
        getCommentvedio();
    }

    /**
     * 获取输入框里面的值
     */
    private void sendCommentStr(View v) {
        KeyboardUtils.hideSoftInput(v);
        String comment = coursePlayInputEt.getText().toString();
        // Only an exactly empty string is refused; whitespace-only text goes on to the check
        // request.
        if (comment.equals("")) {
            ToastUtils.showShort("请输入评论内容");
            return;
        }
        testReview(comment);
    }

    /**
     * 校验评论内容，通过后发表评论
     */
    private void testReview(String comment) {
        Map<String, String> map = new HashMap<>();
        map.put("str", comment);
        RequestManager.getInstance().getApi.testReview(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return CourseCommentAllAc.this;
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
                        if (bean instanceof ConcernBean) {
                            ConcernBean beans = (ConcernBean) bean;
                            // The comment is posted only when the reply data equals this exact
                            // string; any other reply ends the chain without a message.
                            if (beans != null && beans.getData().equals("文本校验通过")) {
                                addComment(comment);
                            }
                        }
                    }
                });
    }

    /**
     * 评论
     */
    private void addComment(String comment) {
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("commentContext", comment);
        // The same extra that selects which comments are loaded decides which course the new
        // comment joins.
        map.put("classNumber", getIntent().getStringExtra("course_pay_deatlis_number"));
        // The author field is filled with the same user number as userNumber.
        map.put("commentUser", SPUtils.getInstance().getString("user_number"));
        Log.e("评论---", logParams(map));
        RequestManager.getInstance().getApi.addComment(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return CourseCommentAllAc.this;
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
                        if (bean instanceof ConcernBean) {
                            ToastUtils.showShort(bean.getMsg());
                            coursePlayInputEt.setText("");
                            // Going back to page one makes the reload replace the list, so the new
                            // comment appears in the server's order.
                            pager = 1;
                            getCommentvedio();
                        }
                    }
                });
    }


    private int pager = 1;
    private int count = 0;

    /**
     * 获取评论
     */
    private void getCommentvedio() {
        // Uses pager for pageNum and a fixed page size of 10, so page 3 asks for items 21 to 30.
        Map map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("classNumber", getIntent().getStringExtra("course_pay_deatlis_number"));
        map.put("pageNum", pager + "");
        map.put("pageSize", "10");
        Log.e("查询评论--传参-", logParams(map));
        RequestManager.getInstance().getApi.commentVedio(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return CourseCommentAllAc.this;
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
                        if (bean instanceof CourseVideoCommentBean) {
                            CourseVideoCommentBean bean1 = (CourseVideoCommentBean) bean;
                            Log.e("评论", bean1.toString());
                            // An empty or missing page returns before anything is cleared, so a
                            // refresh that brings nothing keeps the old list and pager stays
                            // unchanged.
                            if (bean1.getData() == null || bean1.getData().getDataList().size() == 0) return;
                            if (pager == 1) {
                                listLike.clear();
                                list.clear();
                            }
                            // count is overwritten with each page's num and read by the load-more
                            // handler.
                            count = bean1.getData().getNum();
                            // pager is advanced only after a page with data, so a failed or empty
                            // request retries the same page.
                            pager++;
                            list.addAll(bean1.getData().getDataList());
                            commentAdapter.setData(list);
                            for (int i = 0; i < bean1.getData().getDataList().size(); i++) {
                                if (bean1.getData().getDataList().get(i).getIsPraise() == 1) {
                                    // After addAll the page sits at the end: with 10 items already
                                    // shown and a page of 10, item i = 3 maps to 20 - 10 + 3 = 13.
                                    listLike.add(list.size() - bean1.getData().getDataList().size() + i); // a place in the whole list, not in this page
                                }
                            }

                            commentAdapter.setLikeList(listLike);
                        }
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this screen.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.gym_details_back_img_ll, R.id.find_detalis_input_send, R.id.find_detalis_input_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gym_details_back_img_ll:
                // Closes the screen; the list state is not saved anywhere.
                finish();
                break;
            case R.id.find_detalis_input_send:
                // Shares the Enter-key path, so the send button and the keyboard behave the same.
                sendCommentStr(view);
                break;
            case R.id.find_detalis_input_tv:
                // This notice is only visible when user is non-null with mute flag 2, so user can
                // be read here; getDayAnExcuse fills in the day count.
                DialogUtils.showTitleAndConfirm(mContext, "你将于" + user.getDayAnExcuse() + "天后解除禁言", "您已被禁言", "确定", () -> touch_flag = 0);
                break;
            default:
                break;
        }
    }
}
