/*
 * Shows a tabbed feed whose tabs come from the server. iniView connects a FrAdapter-backed
 * ViewPager to a QMUITabSegment. lazyLoad asks forumtype for the category list, puts two fixed
 * entries (ids -1 and -2) in front of the server categories, and hands the result to initUi.
 * initUi rebuilds one tab and one FindClassifyDetailsFr page per entry. The fragments list is
 * shared by the adapter and initUi, so iniView must create the adapter before any response
 * arrives. The camera button first refetches user info, then either opens FindPostAc or shows a
 * muted-user dialog.
 */
package com.ixrabex.gym.ui.fr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RequestToBean;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.FindTypeBean;
import com.ixrabex.gym.request.modle.FragmentInfo;
import com.ixrabex.gym.request.modle.UserInfoBean;
import com.ixrabex.gym.ui.ac.FindPostAc;
import com.ixrabex.gym.ui.adapter.fr.FrAdapter;
import com.ixrabex.gym.ui.base.BaseFr;
import com.ixrabex.gym.utlis.AppUtli;
import com.ixrabex.gym.utlis.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindFr extends BaseFr {

    @BindView(R.id.find_tablayout)
    QMUITabSegment findTablayout;
    @BindView(R.id.find_view_pager)
    ViewPager findViewPager;
    Unbinder unbinder;
    List<FragmentInfo> findFrs = new ArrayList<>();
    /**
     * Latest tab entries: the two fixed ones followed by the server categories. Each successful
     * response clears and refills it.
     */
    List<FindTypeBean.DataBean> dataBeans = new ArrayList<>();
    private FrAdapter adapter;
    /**
     * Entries that initUi builds from: index i matches fragments.get(i) and the i-th tab.
     */
    List<FindTypeBean.DataBean> list = new ArrayList<>();
    /**
     * The same list instance is given to FrAdapter in iniView, refilled by initUi, and passed
     * again through setList.
     */
    List<BaseFr> fragments = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.fr_find;
    }

    @Override
    protected void iniView() {
        // Uses the child fragment manager, so the pages are nested under this fragment rather than
        // the activity.
        adapter = new FrAdapter(getChildFragmentManager(), fragments);
        findViewPager.setAdapter(adapter);

        findTablayout.setIndicatorWidthAdjustContent(true);
        // Converts 16dp to pixels once; it becomes the gap between tabs.
        int space = QMUIDisplayHelper.dp2px(mContext, 16);
        findTablayout.setHasIndicator(true);
        findTablayout.setMode(0);
        findTablayout.setDefaultSelectedColor(mContext.getResources().getColor(R.color.colorGreen_1));
        findTablayout.setItemSpaceInScrollMode(space);
        // Passing false keeps tab titles from coming from the adapter, so initUi has to add each
        // Tab by name itself.
        findTablayout.setupWithViewPager(findViewPager, false);
        findTablayout.setPadding(ConvertUtils.dp2px(20), 0, ConvertUtils.dp2px(20), 0);
    }

    @Override
    protected String title() {
        return null;
    }

    @Override
    protected void lazyLoad() {
        getFindType();
    }

    @Override
    protected void initEventAndData() {
        Log.e("数据","发现");

    }

    private void getFindType() {
        Map<String, String> map = new HashMap<>();
        // Credentials come from SPUtils; a missing key is sent as an empty string.
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        Log.e("发现type----", "传参---" + AppUtli.withoutToken(map));
        RequestManager.getInstance().getApi.forumtype(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected Activity onActicty() {
                        return getActivity();
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    // A failure leaves the existing tabs and pages as they were.
                    @Override
                    protected void onRequestErro(RequestBaseBean bean) {

                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean bean) {
                        if (bean instanceof FindTypeBean) {

                            FindTypeBean typeBean = (FindTypeBean) bean;
                            // Clearing first stops repeated responses from piling up extra tabs.
                            dataBeans.clear();
                            if (typeBean != null) {

                                // The first category is stored only when the list is non-empty, so
                                // get(0) is not reached on an empty list. The same JSON goes under
                                // both keys.
                                if (typeBean != null && typeBean.getData().size() != 0){
                                    SPUtils.getInstance().put("find_classify_type_bean", RequestToBean.GsonToString(typeBean.getData().get(0)));
                                    SPUtils.getInstance().put("find_classify_type_bean_2", RequestToBean.GsonToString(typeBean.getData().get(0)));
                                }
                                // Server categories therefore start at tab index 2. For example, 3
                                // categories from the server give 5 tabs in total.
                                dataBeans.add(new FindTypeBean.DataBean(-1, "热门", -1));
                                dataBeans.add(new FindTypeBean.DataBean(-2, "关注", -2));
                                dataBeans.addAll(typeBean.getData());
                                Log.e("发现type-----", typeBean.toString());

                                Activity activity = getActivity();
                                if (activity != null) {
                                    // Posts the rebuild to the UI thread and checks findTablayout
                                    // again, because unbind may have set it to null while the
                                    // request was in flight.
                                    activity.runOnUiThread(() -> {
                                        if (findTablayout != null) {
                                            initUi(dataBeans);
                                        }
                                    });
                                }


                            }


                        }
                    }
                });
    }

    /**
     * Must run on the UI thread with the views bound. It replaces every tab and page instead of
     * diffing them.
     */
    final void initUi(List<FindTypeBean.DataBean> dataBeans) {

        list.clear();
        list.addAll(dataBeans);
        fragments.clear();
        findTablayout.reset(); // lazyLoad runs each time the tab shows: the old tabs go
        for (int i = 0; i < list.size(); i++) {
            fragments.add(FindClassifyDetailsFr.newInstance(list.get(i)));
            findTablayout.addTab(new QMUITabSegment.Tab(list.get(i).getName()));
        }
        // Called once after all addTab calls, so the segment redraws a single time.
        findTablayout.notifyDataChanged();
        // The adapter gets the refilled list only after the tabs are in place.
        adapter.setList(fragments);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super has inflated the layout. The unbinder is kept so onDestroyView can
        // release the views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields to null, which is why the response callback tests
        // findTablayout.
        unbinder.unbind();
    }

    @OnClick(R.id.find_img_camera)
    public void onViewClicked() {
        getUserInfo();

    }

    /**
     * Fetches fresh user info so the mute check uses the server's current state rather than the
     * cache.
     */
    private void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        RequestManager.getInstance().getApi.getUserInfo(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected Activity onActicty() {
                        return getActivity();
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
                        if (bean instanceof UserInfoBean) {
                            UserInfoBean infoBean = (UserInfoBean) bean;
                            if (infoBean.getData() != null) {
                                // Caches the user data as JSON under "user_info" before deciding
                                // which way to go.
                                SPUtils.getInstance().put("user_info", JSON.toJSONString(infoBean.getData()));
                                // Any value other than 2 opens the post screen. A value of 2 shows
                                // a dialog with getDayAnExcuse days, and its confirm callback does
                                // nothing.
                                if (infoBean.getData().getIsAnExcuse() != 2) {
                                    startActivity(new Intent(getActivity(), FindPostAc.class));
                                } else {

                                    DialogUtils.showTitleAndConfirm(mContext, "你将于" + infoBean.getData().getDayAnExcuse() + "天后解除禁言", "您已被禁言", "确定", () -> {
                                    });
                                }

                            }

                        }
                    }
                });
    }



}
