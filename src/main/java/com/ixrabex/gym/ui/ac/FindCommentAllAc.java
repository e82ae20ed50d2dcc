/*
 * Shows the comments under one forum post passed in through the intent, ten per page, with
 * pull-to-refresh and load-more, and lets the user like, report, reply to, open the replies of, or
 * view the author of a comment. initView wires the listeners, reads the post and starts the first
 * fetch; getFindAllComment appends each page to commentList and rebuilds listLikeData, the list
 * positions drawn as liked. Sending runs sendCommentStr, then testReview, then addComment, and a
 * successful add or report reloads from page 1. cData holds the comment being replied to and is
 * cleared when the keyboard closes or after a successful post.
 */
package com.ixrabex.gym.ui.ac;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RequestToBean;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.ConcernBean;
import com.ixrabex.gym.request.modle.FindCommentBean;
import com.ixrabex.gym.request.modle.FindDetalisDateBean;
import com.ixrabex.gym.request.modle.UserInfoBean;
import com.ixrabex.gym.ui.adapter.find.FindDetalisCommentAdapter;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.DialogUtils;
import com.ixrabex.gym.utlis.KeyboardChangeListener;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindCommentAllAc extends BaseAc {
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
     * Created only when the intent carries the post, so it stays null otherwise.
     */
    private FindDetalisCommentAdapter commentAdapter;
    /**
     * All loaded pages in display order; the adapter is handed this same list on every load, and
     * it is cleared only when a non-empty page-1 response arrives.
     */
    private List<FindCommentBean.DataBean.DataListBean> commentList = new ArrayList<>();
    private FindDetalisDateBean findDetalisDateBean;
    /**
     * Positions in commentList that the adapter draws as liked, shared with it through the
     * constructor and setListLike; filled from rows with isPraise 1 on each load and from like
     * taps before the server answers.
     */
    List<Integer> listLikeData = new ArrayList<>();
    private FindCommentBean findCommentBean;
    private int touch_flag = 0;
    /**
     * Next page number to request; starts at 1, rises after each non-empty response, and is reset
     * to 1 by refresh, a successful report and a successful new comment.
     */
    private int page = 1;
    /**
     * Taken from the last non-empty response. Load-more requests another page only while this is
     * at least page.
     */
    private int num = 0;

    //回复评论
    private FindCommentBean.DataBean.DataListBean  cData;

    //用户信息
    private UserInfoBean.DataBean user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // FindCommentAllAc_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.ac_find_comment_all;
    }

    @Override
    protected void initView() {

        //软键盘发送键发送
        findDetalisInputEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendCommentStr();
            }
            // Returning false leaves the action unconsumed; empty text is still caught by
            // sendCommentStr.
            return false;
        });

        //监听软键盘的开启与关闭
        KeyboardChangeListener keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener((isShow, keyboardHeight) -> {
            //如果软件盘关闭评论清空
            if (!isShow) {
                // Closing the keyboard drops the reply target, so text sent afterwards becomes a
                // top-level comment.
                cData = null;
            }
        });

        user = RequestToBean.GsonToBean(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
        // With isAnExcuse equal to 2 the input box is replaced by a text view whose click opens
        // the dialog in onViewClicked; a missing cached user shows the input box.
        if (user != null && user.getIsAnExcuse() == 2) {
            findDetalisInputEt.setVisibility(View.GONE);
            findDetalisInputTv.setVisibility(View.VISIBLE);
        } else {
            findDetalisInputEt.setVisibility(View.VISIBLE);
            findDetalisInputTv.setVisibility(View.GONE);
        }

        layoutHeadTvTitle.setText("评论");
        // Hides the share area of the shared header layout.
        gymDetailsBackShaLl.setVisibility(View.INVISIBLE);


        // Load-more only. page is the next page to fetch: after the first load it is 2, so with
        // num 2 page 2 is fetched, and with num 1 the toast is shown instead.
        findCommentAllRefreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) refreshLayout -> {
            //加载更多
            if (num >= page) {
                getFindAllComment();
            } else {
                ToastUtils.showShort("没有更多评论啦");
            }
            // The indicator is closed after a fixed delay whether or not the asynchronous request
            // has answered.
            refreshLayout.finishLoadMore(1000);
        });

        findCommentAllRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            //刷新
            page = 1;
            // Resetting page to 1 makes the response clear the list and like positions before
            // appending; if page 1 comes back empty the old rows stay.
            getFindAllComment();
            refreshLayout.finishRefresh(1000);
        });

        // Without this extra no adapter is built and nothing is fetched, and getFindAllComment
        // also does nothing.
        findDetalisDateBean = (FindDetalisDateBean) getIntent().getSerializableExtra("find_deatlis_number");
        if (findDetalisDateBean != null) {
            //设置适配器
            commentAdapter = new FindDetalisCommentAdapter(R.layout.item_find_details_comment,
                    commentList, mContext, findDetalisDateBean, listLikeData);
            commentAdapter.setOnClickItem(new FindDetalisCommentAdapter.OnClickItem() {
                //点赞
                @Override
                public void OnItemLikeClick(FindCommentBean.DataBean.DataListBean dataBean, List<Integer> likes, int position) {
                    if (dataBean != null) {
                        // A like is sent only if the server has not recorded one and the position
                        // is not yet marked locally; the position is marked before the request, so
                        // repeated taps are refused while it is in flight.
                        if (dataBean.getIsPraise() == 0 && !listLikeData.contains(position)) {
                            listLikeData.add(position);
                            commentAdapter.setListLike(listLikeData);
                            //点赞接口
                            findCommentParise(dataBean);
                        } else {
                            ToastUtils.showShort("已经点过赞了");
                        }
                    }
                }

                //查看更多回复
                @Override
                public void OnItemMoreClick(FindCommentBean.DataBean.DataListBean data, FindDetalisDateBean findDetalisDateBean) {
                    Intent intent = new Intent(FindCommentAllAc.this, FindCommentItemAllAc.class);
                    // The replies screen gets the comment id, the post number, the post author's
                    // number and the whole comment as JSON.
                    intent.putExtra("find_detalis_comment_item", data.getCommentId() + "");
                    intent.putExtra("find_detalis_comment_item_2", data.getForumNumber() + "");
                    intent.putExtra("find_detalis_comment_item_3", (findDetalisDateBean.getData().getUserNumber()));
                    intent.putExtra("find_detalis_comment_item_4", RequestToBean.GsonToString(data));
                    startActivity(intent);
                }

                //举报
                @Override
                public void OnItemReportClick(FindCommentBean.DataBean.DataListBean data) {
                    if (data != null) {

                        // Any value other than 0 shows the toast instead of sending a second
                        // report.
                        if (data.getIsReport() != 0) {
                            ToastUtils.showShort("已经举报过了");
                        } else {
                            findDetalisReport(data);
                        }

                    }

                }

                //查看用户信息
                @Override
                public void OnItemFriendClick(FindCommentBean.DataBean.DataListBean data) {
                    //查看别人的信息
                    Intent otherInfo = new Intent(FindCommentAllAc.this, OtherUserInfoAc.class);
                    otherInfo.putExtra("other_info_number", data.getUserNumber());
                    startActivity(otherInfo);
                }

                //打开键盘
                @Override
                public void OnItemMsgClick(View view, FindCommentBean.DataBean.DataListBean dataListBean) {
                    KeyboardUtils.showSoftInput(FindCommentAllAc.this);
                    // Storing the row makes the next sent text a reply to it; a null row keeps
                    // whatever target was set before.
                    if (dataListBean != null) {
                        cData = dataListBean;
                    }
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            findCommentAllRy.setLayoutManager(manager);
            findCommentAllRy.setAdapter(commentAdapter);

            // First load of page 1, made only once the adapter exists.
            getFindAllComment();
        }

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
    protected void onResume() {
        super.onResume();
        //刷新用户的信息
        getUserInfo();
    }

    /**
     * 日志用参数，去掉令牌
     */
    private static Map<String, String> withoutToken(Map<String, String> params) {
        // Works on a copy so that only the logged map loses the token; the map sent to the server
        // keeps it.
        Map<String, String> copy = new HashMap<>(params);
        copy.remove("tokenNumber");
        return copy;
    }

    /**
     * 查询发现帖子下所有评论
     */
    private void getFindAllComment() {
        // Does nothing without a post, which also covers refresh and load-more on a screen opened
        // without the extra.
        if (findDetalisDateBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("userNumber", SPUtils.getInstance().getString("user_number"));
            map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            map.put("forumNumber", findDetalisDateBean.getData().getForumNumber() + "");
            map.put("pageNum", page + "");
            // Fixed page size of 10, matching the paging that num is compared against.
            map.put("pageSize", "10");
            Log.e("帖子详情---评论--传参---", withoutToken(map).toString());
            RequestManager.getInstance().getApi.getFindDetalisComment(map)
                    .compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return FindCommentAllAc.this;
                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean requestBaseBean) {

                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                            //请求成功
                            if (requestBaseBean instanceof FindCommentBean) {
                                findCommentBean = (FindCommentBean) requestBaseBean;
                                if (findCommentBean != null && findCommentBean.getData() != null) {
                                    if (findCommentBean.getData().getDataList().size() == 0) {
                                        // An empty page returns before num and page change, so the
                                        // next load-more asks for the same page again.
                                        return;
                                    }
                                    // Server-reported count used by the load-more listener to
                                    // decide whether another page exists.
                                    num = findCommentBean.getData().getNum();
                                    // Page 1 means a fresh load from refresh, report or new
                                    // comment, so previous rows and like positions are dropped.
                                    if (page == 1) {
                                        listLikeData.clear();
                                        Log.e("帖子详情---评论--返回值--", findCommentBean.toString());
                                        commentList.clear();
                                    }
                                    // Advanced only after a non-empty page, so page always names
                                    // the next page not yet shown.
                                    page++;
                                    commentList.addAll(findCommentBean.getData().getDataList());
                                    commentAdapter.setData(commentList);
                                    // The post is passed again on each load, along with the
                                    // updated list.
                                    commentAdapter.setAuthorNumber(findDetalisDateBean);

                                    // i indexes this response's own list; the rows of earlier pages
                                    // come before it.
                                    for (int i = 0; i < findCommentBean.getData().getDataList().size(); i++) {
                                        if (findCommentBean.getData().getDataList().get(i).getIsPraise() == 1) {
                                            // Converts the row's index in this page to its index
                                            // in commentList: with 10 earlier rows and 10 new
                                            // ones, new row 3 maps to 20 - 10 + 3 = 13.
                                            listLikeData.add(commentList.size() - findCommentBean.getData().getDataList().size() + i);
                                        }
                                    }
                                    // The adapter receives the rebuilt positions after every load,
                                    // including positions kept from earlier like taps.
                                    commentAdapter.setListLike(listLikeData);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 评论点赞
     *
     * @param dataBean 点赞对象
     */
    private void findCommentParise(FindCommentBean.DataBean.DataListBean dataBean) {
        if (dataBean != null) {
            // Returns silently without a token or user number; the caller has already marked the
            // position as liked.
            if (SPUtils.getInstance().getString("token_number").equals("") ||
                    SPUtils.getInstance().getString("user_number").equals("")) {
                return;
            }
            Map<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("userNumber", SPUtils.getInstance().getString("user_number"));
            stringStringMap.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            stringStringMap.put("commentId", dataBean.getCommentId() + "");
            Log.e("评论点赞-传参-", withoutToken(stringStringMap).toString());
            RequestManager.getInstance().getApi.findDetalisCommentParise(stringStringMap)
                    .compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return FindCommentAllAc.this;
                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean requestBaseBean) {

                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                            //请求成功
                            ToastUtils.showShort(requestBaseBean.getMsg());
                        }
                    });
        }
    }

    /**
     * 举报评论
     */
    private void findDetalisReport(FindCommentBean.DataBean.DataListBean data) {
        // Reached only for comments whose isReport is 0, as checked by the adapter callback.
        if (data != null) {
            Map<String, String> parmars = new HashMap<>();
            parmars.put("userNumber", SPUtils.getInstance().getString("user_number"));
            parmars.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            parmars.put("commentId", data.getCommentId() + "");
            Log.e("发现举报传参--", withoutToken(parmars).toString());
            RequestManager.getInstance().getApi.findDetalisReport(parmars)
                    .compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return FindCommentAllAc.this;
                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean requestBaseBean) {

                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                            //请求成功
                            ToastUtils.showShort(requestBaseBean.getMsg());
                            // This reloads from page 1, so the flag shows on the reported comment.
                            page = 1;
                            getFindAllComment();
                        }
                    });
        }
    }

    /**
     * 刷新用户头像等
     */
    private void getUserInfo() {
        // Fetches the profile with the stored user number and token.
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        RequestManager.getInstance().getApi.getUserInfo(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected Activity onActicty() {
                        return FindCommentAllAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean requestBaseBean) {

                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                        if (requestBaseBean instanceof UserInfoBean) {
                            UserInfoBean userInfoBean = (UserInfoBean) requestBaseBean;
                            UserInfoBean.DataBean data = userInfoBean.getData();
                            if (data != null) {
                                // Overwrites the cached "user_info" that initView reads; the user
                                // field and input views are left unchanged here.
                                SPUtils.getInstance().put("user_info", JSON.toJSONString(data));
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.gym_details_back_img_ll,R.id.find_detalis_input_send,R.id.find_detalis_input_tv})
    public void onViewClicked(View view) {
        // Routes the three bound click targets: send button, back button and the text view shown
        // in place of the input box.
        switch (view.getId()) {
            case R.id.find_detalis_input_send:
                sendCommentStr();
                break;

            case R.id.gym_details_back_img_ll:
                finish();
                break;
            case R.id.find_detalis_input_tv:
                // This text view is visible only when initView found a cached user with isAnExcuse
                // 2, so user is non-null here.
                DialogUtils.showTitleAndConfirm(mContext,
                        "你将于" + user.getDayAnExcuse() + "天后解除禁言",
                        "您已被禁言",
                        "确定", () -> {
                            touch_flag = 0;
                        });
                break;
        }
    }

    /**
     * 发送评论内容
     */
    private void sendCommentStr() {
        String s = findDetalisInputEt.getText().toString();
        // Only an exactly empty string is refused here; any other text, including spaces, goes to
        // the server check.
        if (s.equals("")) {
            ToastUtils.showShort("请输入评论内容");
        } else {
            // Text is checked by the server before it is posted.
            testReview(s);
        }
    }

    /**
     * 发现评论或追加评论
     */
    private void addComment(String comment) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("userNumber", SPUtils.getInstance().getString("user_number"));
        stringMap.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        stringMap.put("commentContext", comment);//评论内容
        stringMap.put("forumNumber", findDetalisDateBean.getData().getForumNumber() + "");//评论帖子编号
        // parentId is added only while a reply target is set by a comment's message tap.
        if (cData != null) {
            stringMap.put("parentId", cData.getCommentId() + "");//父类评论编号 对哪条评论操作就传父类编号
        }
        Log.e("评论-发现--", withoutToken(stringMap).toString());
        //调取添加评论接口
        RequestManager.getInstance().getApi.addFindComment(stringMap)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return FindCommentAllAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean requestBaseBean) {

                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                        //请求成功
                        if (requestBaseBean instanceof ConcernBean) {
                            // Runs only when the response is a ConcernBean; any other type leaves
                            // the text, keyboard and reply target as they were.
                            ToastUtils.showShort(requestBaseBean.getMsg());
                            findDetalisInputEt.setText("");
                            KeyboardUtils.hideSoftInput(FindCommentAllAc.this);


                            // Reloads from page 1 so the new comment appears in the rebuilt list.
                            page = 1;
                            getFindAllComment();

                            // Cleared after the reload is started, so the next post is top-level
                            // unless another row is tapped.
                            cData = null;
                        }
                    }
                });


    }

    /**
     * 消息文本校验
     */
    private void testReview(String body) {
        Map<String, String> map = new HashMap<>();
        map.put("str", body);
        // The text is sent under the "str" key for server validation.
        RequestManager.getInstance().getApi.testReview(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return FindCommentAllAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean requestBaseBean) {

                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                        if (requestBaseBean instanceof ConcernBean) {
                            ConcernBean concernBean = (ConcernBean) requestBaseBean;
                            if (concernBean != null) {
                                // The comment is posted only when data equals this exact pass
                                // string; any other answer ends silently without a message.
                                if (concernBean.getData().equals("文本校验通过")) {
                                    //校验通过后添加评论
                                    addComment(body);
                                }
                            }
                        }
                    }
                });

    }

}
