/*
 * Shows the user's orders in a paged list with pull-to-refresh and load-more, and lets the user
 * open a detail dialog for one order or cancel it after confirming. The int pager is the shared
 * state: onStart and onRefresh reset it to 1, onLoadMore raises it, and getMineOrder sends it as
 * pageNumber. The response handlers then replace the rows on page 1, append them on later pages,
 * or step pager back when a later page fails or comes back empty. The user and token numbers are
 * read from SPUtils on every request, and a successful cancel reloads page 1.
 */
package com.ixrabex.gym.ui.ac;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.MineOrderBean;
import com.ixrabex.gym.request.modle.UserInfoBean;
import com.ixrabex.gym.ui.adapter.mine.MineOrderAdapter;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.AppUtli;
import com.ixrabex.gym.utlis.DialogUtils;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity listing the user's orders page by page. Orders are fetched in onStart, so the list
 * reloads each time the screen becomes visible again, starting from the first page.
 */
public class MineOrderAc extends BaseAc implements OnRefreshLoadMoreListener {
    /**
     * Each view field is filled by the ButterKnife binding from the activity's content view.
     */
    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.mine_order_ry)
    RecyclerView mineOrderRy;
    @BindView(R.id.layout_no_data_img)
    ImageView layoutNoDataImg;
    @BindView(R.id.layout_no_data_tv)
    TextView layoutNoDataTv;
    @BindView(R.id.layout_no_data_rl)
    RelativeLayout layoutNoDataRl;
    @BindView(R.id.mine_order_ll)
    LinearLayout mineOrderLl;
    @BindView(R.id.order_refreshLayout)
    SmartRefreshLayout orderRefreshLayout;
    /**
     * This is the one list the adapter receives in initView. It gathers rows across pages and is
     * cleared only when a non-empty page 1 arrives, so a fresh first page never mixes with old
     * rows.
     */
    List<MineOrderBean.DataBean> list = new ArrayList<>();
    private MineOrderAdapter mineOrderAdapter;
    /**
     * One-based number of the last page requested, sent as a string. Example: from a fresh start,
     * two load-more gestures request pages 2 and 3. If page 3 comes back empty, pager drops back
     * to 2, so the next load-more asks for page 3 again.
     */
    private int pager = 1;

    /**
     * This screen does not react to event-bus events, so both handlers are empty.
     */
    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }

    /**
     * Supplies this screen's content layout resource to BaseAc.
     */
    @Override
    protected int setLayout() {
        return R.layout.ac_mine_order;
    }

    /**
     * Wires the refresh callbacks, sets up a vertical list over the shared list, and starts in the
     * empty state. The list becomes visible only once a non-empty first page arrives.
     */
    @Override
    protected void initView() {
        // The activity implements OnRefreshLoadMoreListener, so the same instance serves as both
        // the load-more listener and the refresh listener.
        orderRefreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) MineOrderAc.this);
        orderRefreshLayout.setOnRefreshListener((OnRefreshListener) MineOrderAc.this);
        layoutHeadTvTitle.setText("我的订单");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mineOrderRy.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list reference that the request callbacks later clear and
        // extend.
        mineOrderAdapter = new MineOrderAdapter(R.layout.item_mine_order, list);
        mineOrderRy.setAdapter(mineOrderAdapter);
        // Row callbacks: tapping an order opens its detail dialog, and deleting asks for
        // confirmation first. Null rows are ignored in both cases.
        mineOrderAdapter.setOnClickShowOrder(new MineOrderAdapter.OnClickShowOrder() {
            @Override
            public void onClickShowOrder(MineOrderBean.DataBean dataBean) {
                if (dataBean != null) {
                    showOrderDetalis(dataBean);
                }

            }

            @Override
            public void onDelectOrder(MineOrderBean.DataBean dataBean) {
                if (dataBean != null) {
                    openDailog(dataBean);
                }
            }

        });

        // Starts in the empty state with the placeholder image and message, until a request shows
        // otherwise.
        mineOrderRy.setVisibility(View.GONE);
        layoutNoDataRl.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(mContext).load(R.mipmap.myorder_icon_no).into(layoutNoDataImg);
        layoutNoDataTv.setText("暂时没有任何订单");

    }

    /**
     * Only the OK button acts: it shows a loading indicator and then sends the cancel request. The
     * cancel button does nothing.
     */
    private void openDailog(MineOrderBean.DataBean item) {
        DialogUtils.showConfirmAndCancel(mContext, "你确定要取消订单吗？", "确定", new DialogUtils.OnDialogItem() {
            @Override
            public void onDialogItemOk() {
                // The indicator opened here is dismissed in both the success and the error
                // callbacks of delectOrder.
                showLoading("订单取消中", true);
                delectOrder(item);
            }

            @Override
            public void onDialogItemCancel() {
            }
        });
    }

    /**
     * delect order
     */
    private void delectOrder(MineOrderBean.DataBean item) {
        // Identifies the order by both buyServiceNumber and buyServiceId, with the id turned into
        // a string by concatenation, next to the stored user and token numbers.
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("userNumber", SPUtils.getInstance().getString("user_number"));
        requestBody.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        requestBody.put("buyServiceNumber", item.getBuyServiceNumber());
        requestBody.put("buyServiceId", item.getBuyServiceId() + "");
        RequestManager.getInstance().getApi.getMineDelectOrder(requestBody)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        // Hands this activity to RequestSubscribe.
                        return MineOrderAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean requestBaseBean) {
                        dismissLoading();
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                        dismissLoading();
                        // Shows the server's own message text as a short toast.
                        ToastUtils.showShort(requestBaseBean.getMsg());
                        // Refetches the order list from its first page once the server reports success.
                        pager = 1;
                        getMineOrder();
                    }
                });
    }


    /**
     * show order detalis
     *
     * @param dataBean current data
     */
    private void showOrderDetalis(MineOrderBean.DataBean dataBean) {
        // Builds a dialog from item_order_detalis, fills it from the order and the cached user
        // profile, and sizes its window to the full screen width and the content's measured
        // height.
        Dialog dialog = new Dialog(mContext, R.style.BottomDialog);
        NestedScrollView orderLayout = (NestedScrollView) LayoutInflater.from(mContext).inflate(R.layout.item_order_detalis, null);
        ImageView id = orderLayout.findViewById(R.id.item_order_detalis_dis);
        TextView item_order_detalis_tv_number = orderLayout.findViewById(R.id.item_order_detalis_tv_number);
        TextView item_order_detalis_tv_gym_name = orderLayout.findViewById(R.id.item_order_detalis_tv_gym_name);
        TextView item_order_detalis_tv_ad = orderLayout.findViewById(R.id.item_order_detalis_tv_ad);
        TextView item_order_detalis_tv_ac_time = orderLayout.findViewById(R.id.item_order_detalis_tv_ac_time);
        TextView item_order_detalis_tv_ac_name = orderLayout.findViewById(R.id.item_order_detalis_tv_ac_name);
        TextView item_order_detalis_tv_ac_money = orderLayout.findViewById(R.id.item_order_detalis_tv_ac_money);
        TextView item_order_detalis_tv_vip_money = orderLayout.findViewById(R.id.item_order_detalis_tv_vip_money);
        TextView item_order_tv_ac_tag = orderLayout.findViewById(R.id.item_order_tv_ac_tag);
        // The description is shown only when it is non-empty. Literal backslash-n pairs become
        // real line breaks, so a text "A\\nB" shows on two lines.
        if (dataBean.getFitnessActivityDescription() != null && !dataBean.getFitnessActivityDescription().equals(""))
            item_order_tv_ac_tag.setText(dataBean.getFitnessActivityDescription().replace("\\n", "\n"));

        // The close image is the dialog's own dismiss control.
        id.setOnClickListener(view -> dialog.dismiss());

        if (dataBean != null) {
            // The VIP type comes from the user profile stored as JSON under user_info, which
            // fastjson parses again each time the dialog opens.
            UserInfoBean.DataBean mUser = JSON.parseObject(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
            item_order_detalis_tv_number.setText("订单号：" + dataBean.getBuyServiceNumber());
            item_order_detalis_tv_gym_name.setText(dataBean.getFitnessName());
            item_order_detalis_tv_ad.setText(dataBean.getFitnessAddress());
            item_order_detalis_tv_ac_name.setText(dataBean.getFitnessActivityName());
            // Start and stop times are each formatted by AppUtli.getTimeStr and joined into a
            // single range string.
            item_order_detalis_tv_ac_time.setText(AppUtli.getTimeStr(dataBean.getUseStartTime()) + " 至 " + AppUtli.getTimeStr(dataBean.getUseStopTime()));
            item_order_detalis_tv_ac_money.setText("" + AppUtli.DistanceTwo(dataBean.getPayServiceMoney()));
            item_order_detalis_tv_vip_money.setText("订单号：" + dataBean.getBuyServiceNumber());
            // The discount amount is shown only when vipType is 1. Any other type shows a fixed
            // zero amount.
            item_order_detalis_tv_vip_money.setText(mUser.getVipType() == 1 ? AppUtli.DistanceTwo(dataBean.getDiscount()) + "元" : "0.00元");
        }

        dialog.setContentView(orderLayout);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // The window spans the full display width in pixels.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes UNSPECIFIED specs on both axes, so the measured height is the
        // content's natural height, and that becomes the window height.
        orderLayout.measure(0, 0);
        lp.height = orderLayout.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Nothing is loaded here; the first request is made in onStart.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resetting pager before the call makes the success handler treat the response as page 1
        // and replace the old rows.
        pager = 1;
        getMineOrder();
    }

    /**
     * Requests the page held in pager, with buyServiceType fixed at "0". All list and empty-state
     * changes happen in the callbacks, which read pager when the response arrives rather than when
     * the request was sent.
     */
    private void getMineOrder() {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("userNumber", SPUtils.getInstance().getString("user_number"));
        requestBody.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        requestBody.put("pageNumber", pager + "");
        requestBody.put("buyServiceType", "0");
        RequestManager.getInstance().getApi.getMineOrder(requestBody)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return MineOrderAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean requestBaseBean) {
                        // The empty state is shown only for this exact error message on page 1.
                        // Any error on a later page steps pager back so the same page is asked for
                        // again. Example: a failure at pager 3 leaves pager at 2.
                        if (requestBaseBean.getMsg().equals("无订单信息") && pager == 1) {
                            mineOrderRy.setVisibility(View.GONE);
                            layoutNoDataRl.setVisibility(View.VISIBLE);
                        }
                        if (pager > 1) {
                            pager = pager - 1;
                        }
                    }


                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                        // Responses that are not MineOrderBean are ignored. On page 1, a non-empty
                        // result clears the list before adding, and an empty or missing result
                        // shows the empty state. An empty later page only steps pager back.
                        if (requestBaseBean instanceof MineOrderBean) {
                            MineOrderBean mineOrderBean = (MineOrderBean) requestBaseBean;
                            if (mineOrderBean != null) {
                                if (mineOrderBean.getData() != null) {
                                    if (mineOrderBean.getData().size() != 0) {
                                        if (pager == 1) {
                                            list.clear();
                                            mineOrderRy.setVisibility(View.VISIBLE);
                                            layoutNoDataRl.setVisibility(View.GONE);
                                        }
                                        // New rows go after the earlier pages, and the same list
                                        // is handed back to the adapter.
                                        list.addAll(mineOrderBean.getData());
                                        mineOrderAdapter.setData(list);
                                    } else {
                                        if (pager == 1) {
                                            mineOrderRy.setVisibility(View.GONE);
                                            layoutNoDataRl.setVisibility(View.VISIBLE);
                                        } else {
                                            pager = pager - 1;
                                        }
                                    }
                                } else {
                                    if (pager == 1) {
                                        mineOrderRy.setVisibility(View.GONE);
                                        layoutNoDataRl.setVisibility(View.VISIBLE);
                                    } else {
                                        pager = pager - 1;
                                    }
                                }
                            } else {
                                if (pager == 1) {
                                    mineOrderRy.setVisibility(View.GONE);
                                    layoutNoDataRl.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances to the next page before requesting it.
        pager = pager + 1;
        getMineOrder();

        // The footer is finished after a fixed 1000 ms delay, whether or not the response has
        // arrived.
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pager = 1;
        getMineOrder();
        // Like load-more, the header is closed after a fixed 1000 ms delay that does not depend on
        // the response.
        refreshLayout.finishRefresh(1000);
    }

    /**
     * The header back button closes this screen.
     */
    @OnClick(R.id.layout_head_btn_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Clicks on the list and the empty-state views are bound, but every case does nothing.
     */
    @OnClick({R.id.mine_order_ry, R.id.layout_no_data_img, R.id.layout_no_data_tv, R.id.layout_no_data_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_order_ry:
                break;
            case R.id.layout_no_data_img:
                break;
            case R.id.layout_no_data_tv:
                break;
            case R.id.layout_no_data_rl:
                break;
        }
    }
}
