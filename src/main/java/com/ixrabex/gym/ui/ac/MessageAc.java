/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more. Every load goes
 * through getMsg, which sends the stored user and token numbers with the current page and a page
 * size of 10. It then toggles between the list and an empty-state panel. The shared page counter
 * decides what happens to a response: page 1 replaces the list and may show the empty state, while
 * later pages append. A failed later page steps the counter back. The screen starts in the empty
 * state until a non-empty first page arrives.
 */
package com.ixrabex.gym.ui.ac;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.MsgBean;
import com.ixrabex.gym.ui.adapter.message.MessageAdapter;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageAc extends BaseAc {
    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.message_ry)
    RecyclerView messageRy;
    @BindView(R.id.index_refreshLayout)
    SmartRefreshLayout indexRefreshLayout;
    @BindView(R.id.layout_no_data_img)
    ImageView layoutNoDataImg;
    @BindView(R.id.layout_no_data_tv)
    TextView layoutNoDataTv;
    @BindView(R.id.layout_no_data_btn)
    Button layoutNoDataBtn;
    @BindView(R.id.layout_no_data_rl)
    RelativeLayout layoutNoDataRl;

    /**
     * The adapter is built on this same list, so clearing and appending here changes what the
     * RecyclerView shows.
     */
    List<MsgBean.DataBean.PageDataBean> list=new ArrayList<>();
    private MessageAdapter messageAdapter;

    /**
     * The 1-based page most recently requested; load-more raises it before the request and a
     * failure lowers it again.
     */
    private int page=1;

    @Override
    protected int setLayout() {
        return R.layout.ac_message;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The empty panel is shown first and is only swapped for the list once a first page with
        // items arrives.
        layoutNoDataRl.setVisibility(View.VISIBLE);
        indexRefreshLayout.setVisibility(View.GONE);
        layoutNoDataTv.setText("暂时没有任何消息");
        Glide.with(mContext)
                .load(R.mipmap.news_icon_no)
                .into(layoutNoDataImg);
        indexRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> {
            // The refresh animation is closed after 1000 ms whatever the request does, and the
            // counter goes back to page 1 so the response replaces the list.
            refreshLayout.finishRefresh(1000);
            page=1;
            getMsg();
        });
        //上拉加载更多
        indexRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            refreshLayout.finishLoadMore(1000);
            // The counter moves forward before the request. For example, if page 3 fails, the
            // error branch puts it back to 2, and the next load-more asks for 3 again.
            page++;
           getMsg();
        });

        layoutHeadTvTitle.setText("消息");
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration =new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL);
        messageRy.setLayoutManager(linearLayoutManager1);
        messageRy.addItemDecoration(dividerItemDecoration);

        // Each row uses item_message, and the rows come from the shared list.
        messageAdapter = new MessageAdapter(R.layout.item_message,list,mContext);
        messageRy.setAdapter(messageAdapter);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Runs on every start, not only on creation, and loads the list again from page 1.
     */
    @Override
    protected void onStart() {
        super.onStart();
        page=1;
        getMsg();
    }

    @OnClick({R.id.layout_head_btn_back})
    public void onClick(View view) {
        finish();
    }

    private void getMsg(){
        Map<String,String> map=new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber",SPUtils.getInstance().getString("token_number"));
        // Request values are strings, so the page number and page size are sent as text.
        map.put("pageNum",page+"");
        map.put("pageSize","10");
        Log.e("消息-----","pageNum="+page);
        RequestManager.getInstance().getApi.getMsg(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return MessageAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean baseBean) {
                        // A failure on page 1 leaves only the empty panel showing; a failure on a
                        // later page keeps the rows already loaded.
                        if (page==1){
                            layoutNoDataRl.setVisibility(View.VISIBLE);
                            indexRefreshLayout.setVisibility(View.GONE);
                        }else {
                            page--;
                        }
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean baseBean) {
                        // Responses of any other type are ignored, and the list and panels stay as
                        // they were.
                        if (baseBean instanceof MsgBean){
                            MsgBean msgBean= (MsgBean) baseBean;
                            if (msgBean.getData()!=null) {
                               // An empty later page changes nothing, so rows already shown stay
                               // on screen.
                               if (msgBean.getData().getPageData().size()==0) {
                                   if (page==1){
                                       layoutNoDataRl.setVisibility(View.VISIBLE);
                                       indexRefreshLayout.setVisibility(View.GONE);
                                   }
                               }else {
                                   if (page==1){
                                       layoutNoDataRl.setVisibility(View.GONE);
                                       indexRefreshLayout.setVisibility(View.VISIBLE);
                                       // Clearing only on page 1 makes a refresh replace the list.
                                       // For example, 30 rows from three pages become the 10 rows
                                       // of the new first page.
                                       list.clear();
                                   }
                                   list.addAll(msgBean.getData().getPageData());
                                   // The adapter gets the same list object back after each append.
                                   messageAdapter.setData(list);
                               }
                            }else {
                                if (page==1){
                                    layoutNoDataRl.setVisibility(View.VISIBLE);
                                    indexRefreshLayout.setVisibility(View.GONE);
                                }
                            }
                        }


                    }
                });


    }

    /**
     * Events from BaseAc are not used by this screen.
     */
    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }
}
