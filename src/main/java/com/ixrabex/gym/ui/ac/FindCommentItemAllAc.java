/*
 * Shows every reply under one post comment: a header built from the parent comment's JSON, a paged
 * list of replies, and an input box for adding a reply. The comment id and the other keys come
 * from intent extras, while the user record, user number and token come from SPUtils.
 * getFindCommentItemAll requests the page held in page and advances it after each non-empty
 * response, and num limits load-more. Sending goes from sendCommentStr to a server check in
 * testReview and then to addComment, which on success resets page to 1 and reloads the list. A
 * muted user sees a text view in place of the input, and tapping it opens a dialog with the days
 * left.
 */
package com.ixrabex.gym.ui.ac;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RequestToBean;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.ConcernBean;
import com.ixrabex.gym.request.modle.FindCommentBean;
import com.ixrabex.gym.request.modle.UserInfoBean;
import com.ixrabex.gym.ui.adapter.FindCommentItemAllAdapter;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.DialogUtils;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 帖子---回复----所有评论
 */
public class FindCommentItemAllAc extends BaseAc {

    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.gym_details_back_sha_ll)
    LinearLayout gymDetailsBackShaLl;
    @BindView(R.id.find_comment_all_ry)
    RecyclerView findCommentAllRy;
    @BindView(R.id.find_comment_all_refreshLayout)
    SmartRefreshLayout findCommentAllRefreshLayout;
    @BindView(R.id.find_detalis_input_et)
    EditText findDetalisInputEt;
    @BindView(R.id.find_detalis_input_tv)
    TextView findDetalisInputTv;

    /**
     * Adapter over commentList; the same list object is handed back through setData after each
     * fetch.
     */
    private FindCommentItemAllAdapter allAdapter;
    /**
     * Logged-in user parsed from stored JSON in initView, read again when the muted hint is
     * tapped.
     */
    private UserInfoBean.DataBean user;

    @Override
    protected int setLayout() {
        return R.layout.ac_find_comment_all;
    }

    /**
     * Replies shown so far; it grows by one page per non-empty fetch and is cleared only when page
     * 1 returns rows.
     */
    private List<FindCommentBean.DataBean.DataListBean> commentList = new ArrayList<>();
    /**
     * Next page number to request, starting at 1; pull-to-refresh and a successful post set it
     * back to 1.
     */
    private int page = 1;
    /**
     * Total page count from the last non-empty response; it is 0 until one arrives, so a load-more
     * before any data (0 >= 1 fails) only shows the toast.
     */
    private int num;

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        findCommentAllRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshlayout -> {
            // Resetting page makes the response clear commentList before adding rows; if the
            // server returns no rows, the old list stays on screen.
            page = 1;
            getFindCommentItemAll();
            // The spinner closes after a 1000 ms delay whatever the request does, because the
            // response is not awaited here.
            refreshlayout.finishRefresh(1000);
        });
        findCommentAllRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshlayout -> {
            // Load-more runs only while the next page to fetch is within num; otherwise the
            // user just gets the no-more toast.
            if (num >= page) {
                // Example: with num 3, loading pages 1, 2 and 3 leaves page at 4, so 3 >= 4 fails
                // and the toast shows.
                getFindCommentItemAll();
            } else {
                ToastUtils.showShort("没有更多回复啦");
            }
            refreshlayout.finishLoadMore(1000);
        });
        //键盘监听 消息发送
        findDetalisInputEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                //发送消息
                sendCommentStr();//发送消息
            }
            // Returning false leaves the editor's default action handling in place after a send.
            return false;
        });
        gymDetailsBackShaLl.setVisibility(View.GONE);
        //判断是否已被禁言
        user = RequestToBean.GsonToBean(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
        // An IsAnExcuse value of 2 marks the user as muted; with no stored user record the input
        // stays visible.
        if (user != null && user.getIsAnExcuse() == 2) {
            findDetalisInputEt.setVisibility(View.GONE);
            findDetalisInputTv.setVisibility(View.VISIBLE);
        } else {
            findDetalisInputEt.setVisibility(View.VISIBLE);
            findDetalisInputTv.setVisibility(View.GONE);
        }
        layoutHeadTvTitle.setText("帖子回复");
        allAdapter = new FindCommentItemAllAdapter(R.layout.item_find_datelis_comment_item, commentList, mContext,
                getIntent().getStringExtra("find_detalis_comment_item_3"));
        // Tapping a reply opens that user's profile by user number.
        allAdapter.setOnClickItem(bean -> {
            Intent intent = new Intent(FindCommentItemAllAc.this, OtherUserInfoAc.class);
            intent.putExtra("other_info_number", bean.getUserNumber());
            startActivity(intent);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        findCommentAllRy.setLayoutManager(linearLayoutManager);
        View footerView = getCommentAllHead();
        // The parent comment view is the adapter header, so it sits above the replies and scrolls
        // with them.
        allAdapter.addHeaderView(footerView);
        findCommentAllRy.setAdapter(allAdapter);

        Log.e("数据---", getIntent().getStringExtra("find_detalis_comment_item"));
        // The first page is requested only after the list, adapter and header are wired.
        getFindCommentItemAll();
    }

    //评论的详情头部
    private View getCommentAllHead() {
        View view = getLayoutInflater().inflate(R.layout.item_recomment_all_footer, null);
        // When this yields null, the inflated layout is returned as is, with no text, image or
        // click handler filled in.
        FindCommentBean.DataBean.DataListBean dbean = RequestToBean.GsonToBean(getIntent().getStringExtra("find_detalis_comment_item_4"),
                FindCommentBean.DataBean.DataListBean.class);//评论详情的评论数据
        if (dbean != null) {
            TextView name = (TextView) view.findViewById(R.id.item_find_comment_all_head_item_tv_name);
            TextView time = (TextView) view.findViewById(R.id.item_find_comment_all_head_item_tv_time);
            TextView data = (TextView) view.findViewById(R.id.item_find_comment_all_head_item_tv_desc);
            ImageView head_img = (ImageView) view.findViewById(R.id.item_comment_all_head_item_img);
            // Circle-cropped avatar that shows the default head image while loading and on
            // failure.
            RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                    .placeholder(R.mipmap.head_img)//加载时显示的图像
                    .error(R.mipmap.head_img);//加载错误显示的图像
            Glide.with(mContext)
                    .load(dbean.getHeadImg())
                    .apply(mRequestOptions)
                    .into(head_img);
            data.setText(dbean.getCommentContext());
            time.setText(dbean.getCommentTime());
            name.setText(dbean.getNickName());
            //头像监听 进入该用户信息
            head_img.setOnClickListener(v -> {
                Intent intent = new Intent(FindCommentItemAllAc.this, OtherUserInfoAc.class);
                intent.putExtra("other_info_number", dbean.getUserNumber());
                startActivity(intent);
            });
        }
        return view;
    }

    //获取所有回复
    private void getFindCommentItemAll() {
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("commentId", getIntent().getStringExtra("find_detalis_comment_item"));
        // Page size is fixed at 10; pageNum is the current value of page.
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + 10);
        //日志中不输出 token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("tokenNumber");
        Log.e("帖子详情---评论--传参---", logMap.toString());
        // Errors are ignored in this subscriber, so a failed fetch leaves both the list and page
        // unchanged.
        RequestManager.getInstance().getApi.getCommentHfList(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return FindCommentItemAllAc.this;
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
                        //评论列表
                        if (bean instanceof FindCommentBean) {
                            FindCommentBean findCommentBean = (FindCommentBean) bean;
                            // An empty page changes nothing: page is not advanced and the list is
                            // not cleared.
                            if (findCommentBean != null && findCommentBean.getData() != null && findCommentBean.getData().getDataList().size() != 0) {
                                if (page == 1) {
                                    commentList.clear();
                                }
                                num = findCommentBean.getData().getNum();//总页数
                                // Advancing only after data arrives means a repeated load-more
                                // asks for the same page again until rows come back.
                                page += 1;
                                commentList.addAll(findCommentBean.getData().getDataList());
                                allAdapter.setData(commentList);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields and wires the @OnClick handler
        // through FindCommentItemAllAc_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves the back button, the send button and the muted hint.
     */
    @OnClick({R.id.gym_details_back_img_ll, R.id.find_detalis_input_send, R.id.find_detalis_input_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gym_details_back_img_ll:
                finish();
                break;
            case R.id.find_detalis_input_send:
                sendCommentStr();//发送消息
                break;
            case R.id.find_detalis_input_tv:
                //提示已被禁言
                DialogUtils.showTitleAndConfirm(mContext, "你将于" + user.getDayAnExcuse() + "天后解除禁言", "您已被禁言", "确定", () -> {

                });
                break;
        }
    }

    //发送消息
    private void sendCommentStr() {
        String commentStr = findDetalisInputEt.getText().toString();
        // Only exactly empty text is stopped here; text made only of spaces goes on to server
        // validation.
        if (commentStr.equals("")) {
            ToastUtils.showShort("请输入评论内容");
            return;
        }
        testReview(commentStr);
    }

    //文本校验
    private void testReview(String commitStr) {
        Map<String, String> map = new HashMap<>();
        map.put("str", commitStr);
        // The text is checked by the server before anything is posted.
        RequestManager.getInstance().getApi.testReview(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return FindCommentItemAllAc.this;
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
                            ConcernBean concernBean = (ConcernBean) bean;
                            // The reply is posted only when the response data equals the exact
                            // pass string; any other result ends without a message from this code.
                            if (concernBean != null && concernBean.getData().equals("文本校验通过")) {
                                addComment(commitStr);
                            }
                        }
                    }
                });
    }

    //发表评论
    private void addComment(String commStr) {
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("commentContext", commStr);
        // forumNumber comes from the _2 extra and parentId is this comment's id, so the new entry
        // is filed as a reply to it.
        map.put("forumNumber", "" + getIntent().getStringExtra("find_detalis_comment_item_2"));
        map.put("parentId", "" + getIntent().getStringExtra("find_detalis_comment_item"));
        //日志中不输出 token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("tokenNumber");
        Log.e("评论-发现--", logMap.toString());
        RequestManager.getInstance().getApi.addFindComment(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return FindCommentItemAllAc.this;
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
                            // After a successful post the input is cleared, the keyboard hidden
                            // and page reset, so the refetch reloads the list from page 1.
                            findDetalisInputEt.setText("");
                            KeyboardUtils.hideSoftInput(FindCommentItemAllAc.this);
                            page=1;
                            getFindCommentItemAll();
                        }
                    }
                });
    }
}
