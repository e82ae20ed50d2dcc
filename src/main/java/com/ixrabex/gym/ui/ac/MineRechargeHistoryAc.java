/*
 * Shows one of three paged histories: recharge, purchase or withdrawal. The "history_type" intent
 * extra picks the history (1, 2, or anything else). initView builds the list and starts with the
 * empty-state panel showing. initData then sets the title and empty text and starts that type's
 * request for the current page. Pull-to-refresh resets the page to 1 and load-more moves it up by
 * one, and both run initData again. Each response works from the page it asked for: a non-empty
 * page 1 replaces the shared list, later pages append to it, and a failed later page moves the
 * counter back.
 */
package com.ixrabex.gym.ui.ac;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.HistoryBean;
import com.ixrabex.gym.ui.adapter.HistoryAdapter;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both SmartRefreshLayout callbacks, so initView can register this one instance as the
 * refresh listener and as the load-more listener.
 */
public class MineRechargeHistoryAc extends BaseAc implements OnRefreshLoadMoreListener {


    @BindView(R.id.mine_recharge_history_ry)
    RecyclerView mineRechargeHistoryRy;
    @BindView(R.id.mine_recharge_history_refreshLayout)
    SmartRefreshLayout mineRechargeHistoryRefreshLayout;

    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.layout_no_data_img)
    ImageView layoutNoDataImg;
    @BindView(R.id.layout_no_data_tv)
    TextView layoutNoDataTv;
    @BindView(R.id.layout_no_data_btn)
    Button layoutNoDataBtn;
    @BindView(R.id.layout_no_data_rl)
    RelativeLayout layoutNoDataRl;

    /**
     * The same list instance is handed to historyAdapter, and all three request callbacks clear or
     * extend it, so the adapter always sees the accumulated pages.
     */
    List<HistoryBean.DataBean> list = new ArrayList<>();
    private HistoryAdapter historyAdapter;
    /**
     * One-based page number sent as "pageNumber". onLoadMore raises it, onRefresh sets it back to
     * 1, and a failed later page can lower it by one.
     */
    private int pager = 1;

    @Override
    protected int setLayout() {
        return R.layout.ac_mine_recharge_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the back button's click to onViewClicked through
        // MineRechargeHistoryAc_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

        // Each branch fires its own request, for the first page and again on refresh and load-more.
        if (getIntent().getIntExtra("history_type", 0) == 1) {
            getRechargeData();
            layoutNoDataTv.setText("暂无充值记录");
            layoutHeadTvTitle.setText("充值记录");
        } else if (getIntent().getIntExtra("history_type", 0) == 2) {
            getVipData();
            layoutNoDataTv.setText("暂无购买记录");
            layoutHeadTvTitle.setText("购买记录");
        } else {
            // Any value other than 1 or 2 lands here, including a missing extra, which reads as 0.
            // So withdrawal history is the default.
            layoutNoDataTv.setText("暂无提现记录");
            layoutHeadTvTitle.setText("提现记录");

            getDeposit();
        }
    }

    @Override
    protected void initView() {
        // The casts pick the separate refresh and load-more setters; this class implements both
        // interfaces through OnRefreshLoadMoreListener.
        mineRechargeHistoryRefreshLayout.setOnRefreshListener((OnRefreshListener) this);
        mineRechargeHistoryRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        // The list stays hidden behind the empty panel until a non-empty first page arrives.
        mineRechargeHistoryRy.setVisibility(View.GONE);
        layoutNoDataRl.setVisibility(View.VISIBLE);
        // Glide loads the empty-state icon from the app's mipmap resources into the panel's image
        // view.
        Glide.with(mContext).load(R.mipmap.myorder_icon_no).into(layoutNoDataImg);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mineRechargeHistoryRy.setLayoutManager(linearLayoutManager);
        mineRechargeHistoryRy.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The adapter gets the shared list and the same history_type value that initData branches
        // on.
        historyAdapter = new HistoryAdapter(R.layout.item_history, list, getIntent().getIntExtra("history_type", 0));
        mineRechargeHistoryRy.setAdapter(historyAdapter);
    }

    @OnClick({R.id.layout_head_btn_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * No bus events are handled on this screen; the sticky-event hook below is empty as well.
     */
    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the successful non-empty page-1 response replace the list instead of
        // appending to it.
        pager = 1;
        // Each history reloads its first page (initData asks the type's own list)
        initData();
        // finishRefresh(1000) ends the refresh animation after a fixed 1000 ms delay, whether or
        // not the response has come back.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after pages 1 and 2 have loaded, this asks for page 3. If that request fails
        // while the field is still 3, the error callback sets it back to 2, so the next load-more
        // asks for page 3 again.
        pager++;
        // Each history loads its next page (initData asks the type's own list)
        initData();
        // Like onRefresh, this closes the footer animation on a fixed 1000 ms delay, whether or
        // not the response has come back.
        refreshLayout.finishLoadMore(1000);
    }


    /**
     * Requests recharge history for the current page with the stored user and token numbers. Its
     * callbacks read the page that was sent, not the shared pager as it is when they run.
     */
    private void getRechargeData() {
        // The user and token numbers are read from SPUtils' default store on every request, so a
        // change saved there is used from the next page onward.
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        // The page goes out as a decimal string, e.g. 3 becomes "3".
        map.put("pageNumber", pager + "");
        RequestManager.getInstance().getApi.getRechargeData(map).compose(RxThreadUtlis.<HistoryBean>rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    // The copy is taken when subscribe builds this subscriber and hides the outer
                    // field inside the callbacks. Example: if load-more raises the field from 2 to
                    // 3 before this page-2 response comes back, this copy still holds 2.
                    final int pager = MineRechargeHistoryAc.this.pager;
                    @Override
                    protected Activity onActicty() {
                        return MineRechargeHistoryAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean requestBaseBean) {
                        // The counter rolls back only for pages past 1, and only if nothing has
                        // moved it since this request went out. Example: the request sent 3 and a
                        // refresh has since set the field to 1, so the field stays 1.
                        if (pager > 1 && MineRechargeHistoryAc.this.pager == pager) MineRechargeHistoryAc.this.pager--;
                        // A failed first page hides the list and shows the empty panel. It does
                        // not clear the rows already held in list.
                        if (pager == 1) {
                            mineRechargeHistoryRy.setVisibility(View.GONE);
                            layoutNoDataRl.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {

                        // A response of any other type changes nothing: the list and the panel
                        // both stay as they were.
                        if (requestBaseBean instanceof HistoryBean) {
                            HistoryBean historyBean = (HistoryBean) requestBaseBean;
                            if (historyBean != null) {
                                if (historyBean.getData() != null) {
                                    if (historyBean.getData().size() != 0) {
                                        // Clearing only for page 1 is what makes a refresh replace
                                        // the list; every later page appends its rows after the
                                        // ones already shown.
                                        if (pager == 1) {
                                            list.clear();
                                            mineRechargeHistoryRy.setVisibility(View.VISIBLE);
                                            layoutNoDataRl.setVisibility(View.GONE);
                                        }
                                        list.addAll(historyBean.getData());

                                        // The adapter is handed the same shared list each time,
                                        // now holding every page loaded so far.
                                        historyAdapter.setData(list);
                                    } else {
                                        // An empty later page leaves the list as it is, and the
                                        // counter keeps its value. Example: after an empty page 4,
                                        // the next load-more asks for page 5.
                                        if (pager == 1) {
                                            mineRechargeHistoryRy.setVisibility(View.GONE);
                                            layoutNoDataRl.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    // A null data list is handled the same way as an empty one:
                                    // only page 1 switches back to the empty panel.
                                    if (pager == 1) {
                                        mineRechargeHistoryRy.setVisibility(View.GONE);
                                        layoutNoDataRl.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                if (pager == 1) {
                                    mineRechargeHistoryRy.setVisibility(View.GONE);
                                    layoutNoDataRl.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    }
                });
    }


    /**
     * Same flow as getRechargeData, against the purchase endpoint.
     */
    private void getVipData() {
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("pageNumber", pager + "");
        // This is the purchase request; its parameters and response type are the same as in the
        // recharge request.
        RequestManager.getInstance().getApi.getVipData(map).compose(RxThreadUtlis.<HistoryBean>rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    // Holds the page this purchase request sent, for the same reason as in
                    // getRechargeData.
                    final int pager = MineRechargeHistoryAc.this.pager;
                    @Override
                    protected Activity onActicty() {
                        return MineRechargeHistoryAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean requestBaseBean) {
                        // Same rollback rule: only a failed later page, and only while the field
                        // still matches the page that was sent.
                        if (pager > 1 && MineRechargeHistoryAc.this.pager == pager) MineRechargeHistoryAc.this.pager--;
                        if (pager == 1) {
                            mineRechargeHistoryRy.setVisibility(View.GONE);
                            layoutNoDataRl.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {

                        if (requestBaseBean instanceof HistoryBean) {
                            HistoryBean historyBean = (HistoryBean) requestBaseBean;
                            if (historyBean != null) {
                                if (historyBean.getData() != null) {
                                    if (historyBean.getData().size() != 0) {
                                        // As with recharge, page 1 replaces the shared list and
                                        // later pages append to it.
                                        if (pager == 1) {
                                            list.clear();
                                            mineRechargeHistoryRy.setVisibility(View.VISIBLE);
                                            layoutNoDataRl.setVisibility(View.GONE);
                                        }
                                        list.addAll(historyBean.getData());

                                        historyAdapter.setData(list);
                                    } else {
                                        if (pager == 1) {
                                            mineRechargeHistoryRy.setVisibility(View.GONE);
                                            layoutNoDataRl.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    if (pager == 1) {
                                        mineRechargeHistoryRy.setVisibility(View.GONE);
                                        layoutNoDataRl.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                if (pager == 1) {
                                    mineRechargeHistoryRy.setVisibility(View.GONE);
                                    layoutNoDataRl.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    }
                });
    }

    /**
     * Same flow for withdrawal history.
     */
    private void getDeposit() {
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("pageNumber", pager + "");
        // This is the withdrawal request. It returns the same HistoryBean type and feeds the same
        // list and adapter as the other two.
        RequestManager.getInstance().getApi.getDeposit(map).compose(RxThreadUtlis.<HistoryBean>rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    final int pager = MineRechargeHistoryAc.this.pager;
                    @Override
                    protected Activity onActicty() {
                        return MineRechargeHistoryAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean requestBaseBean) {
                        // A failed later withdrawal page moves the counter back under the same
                        // rule, so the next load-more asks for it again.
                        if (pager > 1 && MineRechargeHistoryAc.this.pager == pager) MineRechargeHistoryAc.this.pager--;
                        if (pager == 1) {
                            mineRechargeHistoryRy.setVisibility(View.GONE);
                            layoutNoDataRl.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {

                        if (requestBaseBean instanceof HistoryBean) {
                            HistoryBean historyBean = (HistoryBean) requestBaseBean;
                            if (historyBean != null) {
                                if (historyBean.getData() != null) {
                                    if (historyBean.getData().size() != 0) {
                                        // Page 1 clears the shared list first, so a refresh shows
                                        // only fresh withdrawal rows.
                                        if (pager == 1) {
                                            list.clear();
                                            mineRechargeHistoryRy.setVisibility(View.VISIBLE);
                                            layoutNoDataRl.setVisibility(View.GONE);
                                        }
                                        list.addAll(historyBean.getData());

                                        historyAdapter.setData(list);
                                    } else {
                                        if (pager == 1) {
                                            mineRechargeHistoryRy.setVisibility(View.GONE);
                                            layoutNoDataRl.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    if (pager == 1) {
                                        mineRechargeHistoryRy.setVisibility(View.GONE);
                                        layoutNoDataRl.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                if (pager == 1) {
                                    mineRechargeHistoryRy.setVisibility(View.GONE);
                                    layoutNoDataRl.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    }
                });
    }
}
