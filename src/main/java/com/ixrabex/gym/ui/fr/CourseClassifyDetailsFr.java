/*
 * Shows one course category's paged course list, built from the category bean passed in the
 * fragment arguments. lazyLoad, onLoadMore and a sticky event with code 1010101010 each choose a
 * request by category name: "推荐" calls getCourseRecommend, and any other name calls
 * getCourseTypeData only when the type id saved under "course_refresh_2" equals this fragment's.
 * Both requests ask for 10 items of the current page; on success page 1 replaces the list and
 * later pages append to it. The page counter is shared state: onLoadMore raises it before
 * requesting and a failed later page lowers it again. Views are bound by ButterKnife in
 * onCreateView and unbound in onDestroyView.
 */
package com.ixrabex.gym.ui.fr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.CourseBean;
import com.ixrabex.gym.request.modle.CourseTypeBean;
import com.ixrabex.gym.ui.ac.CourseDetailsAc;
import com.ixrabex.gym.ui.adapter.course.CourseClassifyDetailsAdapter;
import com.ixrabex.gym.ui.base.BaseFr;
import com.ixrabex.gym.utlis.AppUtli;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;
import com.ixrabex.gym.utlis.eventbus.EventBusUtlis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程 类型 界面
 */
public class CourseClassifyDetailsFr extends BaseFr implements OnRefreshLoadMoreListener {
    private static final String TAG = "CourseClassifyDetailsFr";
    @BindView(R.id.course_classify_ns)
    NestedScrollView courseClassifyNs;
    @BindView(R.id.layout_no_data_btn)
    Button layoutNoDataBtn;
    @BindView(R.id.layout_no_data_img)
    ImageView layoutNoDataImg;
    @BindView(R.id.layout_no_data_tv)
    TextView layoutNoDataTv;
    @BindView(R.id.layout_no_data_rl)
    RelativeLayout layoutNoDataRl;
    @BindView(R.id.course_item_classify_item_recycler_view)
    RecyclerView mClassifyRecyclerView;//课程分类详情列表
    @BindView(R.id.course_item_refreshLayout)
    SmartRefreshLayout courseItemRefreshLayout;//刷新和加载控件
    Unbinder unbinder;
    /**
     * The adapter is built around this same list and is handed it again by setData after each
     * change; a successful page 1 clears it first.
     */
    private List<CourseBean.DataBean> list = new ArrayList<>();
    private CourseClassifyDetailsAdapter adapter;
    /**
     * The category read from the arguments in onCreate; every load path checks it for null before
     * use.
     */
    private CourseTypeBean.DataBean dataBean;
    /**
     * page belongs to each instance of this fragment. onCreate, lazyLoad and the sticky-event
     * refresh reset it to 1. onLoadMore increments it before
     * requesting, so requests use 1-based page numbers.
     */
    private int page = 1;

    /**
     * 课程 分类 更 多列表 推荐 数据源
     */
    private void getCourseRecommend() {
        // User and token numbers come from SPUtils on each call, so a request always carries the
        // values stored at that moment.
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        //设置 加载 页码
        map.put("pageSize", "10");
        map.put("pageNum", page + "");
        Log.e("课程----", AppUtli.withoutToken(map));
        RequestManager.getInstance().getApi.getCourseRecommendData(map)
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
                    protected void onRequestScceed(RequestBaseBean bean) {
                        // Only a CourseBean result is handled; any other bean type is ignored and
                        // the list is left as it was.
                        if (bean instanceof CourseBean) {
                            CourseBean courseBean = (CourseBean) bean;
                            if (courseBean == null) {
                                if (page == 1) {
                                    setNoteData();
                                    return;
                                }
                                ToastUtils.showShort("没有更多数据啦");
                                return;
                            }
                            // On page 1 an empty result shows the no-data layout; on a later page
                            // it only shows a toast, and page keeps its raised value.
                            if (courseBean.getData() == null || courseBean.getData().size() == 0) {
                                if (page == 1) {
                                    setNoteData();
                                    return;
                                }
                                ToastUtils.showShort("没有更多数据啦");
                                return;
                            }
                            Log.e("课程--", courseBean.toString());
                            // Page 1 switches to the list layout and drops old items so the result
                            // replaces them; a later page appends, so a second page of 10 after a
                            // first of 10 leaves 20 items.
                            if (page == 1) {
                                setDataLayout();
                                list.clear();
                            }
                            list.addAll(courseBean.getData());
                            adapter.setData(list);
                        }
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean bean) {
                        // A failed later page undoes the increment from onLoadMore, so the next
                        // load-more asks for the same page again: loading page 3 fails, page
                        // returns to 2, and the next load-more requests page 3. A failed first
                        // page shows the no-data layout.
                        if (page > 1) {
                            page--;
                            ToastUtils.showShort("加载失败");
                        } else {
                            setNoteData();
                        }
                    }
                });
    }

    /**
     * 课程 分类 更 多列表 数据源
     */
    private void getCourseTypeData(CourseTypeBean.DataBean dataBean) {
        // Builds the same paging parameters as getCourseRecommend and adds the category's type id,
        // so the server filters by category.
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        //设置 加载 页码
        map.put("pageSize", "10");
        map.put("pageNum", page + "");
        //把 typeId 值进行 传递
        map.put("typeId", dataBean.getCourseTypeId() + "");
        Log.e("首页--课程--分类--传参", AppUtli.withoutToken(map));
        //加载 类型
        RequestManager.getInstance().getApi.getCourseTypeData(map)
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
                    protected void onRequestScceed(RequestBaseBean bean) {
                        // The result handling matches getCourseRecommend: an empty first page
                        // shows the no-data layout, an empty later page shows a toast, page 1
                        // replaces the list and later pages append.
                        if (bean instanceof CourseBean) {
                            CourseBean courseBean = (CourseBean) bean;
                            Log.e("首页---课程--分类--", courseBean.toString());
                            if (courseBean == null) {
                                if (page == 1) {
                                    setNoteData();
                                    return;
                                }
                                ToastUtils.showShort("没有更多数据啦");
                                return;
                            }
                            if (courseBean.getData() == null || courseBean.getData().size() == 0) {
                                if (page == 1) {
                                    setNoteData();
                                    return;
                                }
                                ToastUtils.showShort("没有更多数据啦");
                                return;
                            }
                            if (page == 1) {
                                setDataLayout();
                                list.clear();
                            }
                            list.addAll(courseBean.getData());
                            adapter.setData(list);
                        }
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean bean) {
                        if (page > 1) {
                            page--;
                            ToastUtils.showShort("加载失败");
                        } else {
                            setNoteData();
                        }
                    }
                });

    }

    /**
     * The bean is stored under "COURSE_ID", which onCreate reads back.
     */
    public static BaseFr newInstance(CourseTypeBean.DataBean dataBean) {
        // The bean travels through the arguments Bundle, so it is restored along with the
        // fragment.
        CourseClassifyDetailsFr classifyDetailsFr = new CourseClassifyDetailsFr();
        Bundle bundle = new Bundle();
        bundle.putSerializable("COURSE_ID", dataBean);
        classifyDetailsFr.setArguments(bundle);
        return classifyDetailsFr;
    }

    /**
     * 有数据时 显示 列表，隐藏 空数据 界面
     */
    private void setDataLayout() {
        // The null check skips the view changes when ButterKnife has not bound the views or has
        // unbound them, since unbind sets the bound fields to null; only this one field is
        // checked, on the assumption that all bound fields are set together.
        if (courseClassifyNs != null) {
            layoutNoDataRl.setVisibility(View.GONE);
            courseClassifyNs.setVisibility(View.GONE);
            mClassifyRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置 空数据 显示
     */
    private void setNoteData() {
        // The same binding guard as setDataLayout; here the no-data layout is shown and the list
        // is hidden.
        if (courseClassifyNs != null) {
            layoutNoDataRl.setVisibility(View.VISIBLE);
            courseClassifyNs.setVisibility(View.VISIBLE);
            //设置图片
            Glide.with(mContext).load(Integer.valueOf(R.mipmap.vidio_icon_no)).into(layoutNoDataImg);
            //设置view
            layoutNoDataTv.setText("暂时没有视频推荐");
            mClassifyRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.fr_course_classify_details;
    }

    @Override
    protected void iniView() {
        // Pull-to-refresh is disabled, so only load-more gestures reach this fragment; both casts
        // resolve to this fragment, since it implements OnRefreshLoadMoreListener.
        if (courseItemRefreshLayout != null) {
            //设置不能进行上拉刷新
            courseItemRefreshLayout.setEnableRefresh(false);
            //在这里启用刷新和加载的事件
            courseItemRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
            courseItemRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        //布局构造器
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is given the list field itself, the same list the request callbacks fill.
        adapter = new CourseClassifyDetailsAdapter(R.layout.item_course_classify_details, list, mContext);
        mClassifyRecyclerView.setLayoutManager(manager);
        //点击 条目 跳转到 课程详情 界面
        adapter.setOnClickItem(dataBean -> {
            Intent intent = new Intent(getActivity(), CourseDetailsAc.class);
            intent.putExtra("course_detalis_id", dataBean.getCourseNumber() + "");
            startActivity(intent);
        });
        mClassifyRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = 1;
        // The arguments must come from newInstance; a fragment created any other way has no
        // arguments, and this line then throws.
        dataBean = (CourseTypeBean.DataBean) getArguments().getSerializable("COURSE_ID");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has created the view; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected String title() {
        return null;
    }

    /**
     * 刷新 加载 控件
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // No request is made here; the call only closes the refresh indicator after 1000 ms.
        refreshlayout.finishRefresh(1000);
    }

    /**
     * page rises before the request is chosen, so it still rises when dataBean is null or the type
     * id check fails and no request is sent.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        //加载页面 加1
        page++;
        //然后 判断 是哪一个 布局
        if (dataBean != null) {
            // A switch on a String throws when the value is null, so every category must have a
            // name.
            switch (dataBean.getCourseTypeName()) {
                case "推荐":
                    //获取 数据
                    getCourseRecommend();
                    break;
                default:
                    //获取 数据
                    if (SPUtils.getInstance().getInt("course_refresh_2") == dataBean.getCourseTypeId()) {
                        getCourseTypeData(dataBean);
                    }
                    break;
            }
        }
        //自动加载成功
        refreshlayout.finishLoadMore(1000);

    }

    @Override
    protected void lazyLoad() {
        if (dataBean != null) {
            // The saved type id makes the check below pass for this fragment; other category
            // fragments then compare against it in their own load-more and event handlers, so only
            // the category that last ran lazyLoad fetches by type.
            SPUtils.getInstance().put("course_refresh", 1010101010);
            SPUtils.getInstance().put("course_refresh_2", dataBean.getCourseTypeId());
            page = 1;
            //然后 判断 是哪一个 布局
            switch (dataBean.getCourseTypeName()) {
                case "推荐":
                    //获取 数据
                    getCourseRecommend();
                    break;
                default:
                    //获取 数据
                    if (SPUtils.getInstance().getInt("course_refresh_2") == dataBean.getCourseTypeId()) {
                        getCourseTypeData(dataBean);
                    }
                    break;
            }
        }

    }

    @Override
    protected void receiveStickyEvent(Event event) {
        super.receiveStickyEvent(event);
        // The reload runs only while "course_refresh_two" is 1 (it reads 0 when unset); setting it
        // to 2 makes later deliveries skip the reload until something sets it back to 1.
        if (event.getCode() == 1010101010) {
            if (SPUtils.getInstance().getInt("course_refresh_two", 0) == 1) {
                SPUtils.getInstance().put("course_refresh_two", 2);
                Log.e("健身房分类---", "课程");
                //刷新 课程 界面。
                page = 1;
                if (dataBean != null) {
                    //然后 判断 是哪一个 布局
                    switch (dataBean.getCourseTypeName()) {
                        case "推荐":
                            //获取 数据
                            getCourseRecommend();
                            break;
                        default:
                            //获取 数据
                            if (SPUtils.getInstance().getInt("course_refresh_2") == dataBean.getCourseTypeId()) {
                                getCourseTypeData(dataBean);
                            }
                            break;
                    }
                }


            }

        }
        // The event goes to removeStickyEvent for every code, not only 1010101010.
        EventBusUtlis.removeStickyEvent(event);
    }


}
