/*
 * Shows the invite-friends screen. It sets the header title and builds a vertical RecyclerView.
 * Its MineShareFindeAdapter gets one inflated header view and one row for each entry in list.
 * initData puts two empty strings in list, so the adapter gets two rows.
 */
package com.ixrabex.gym.ui.ac;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrabex.gym.R;
import com.ixrabex.gym.ui.adapter.mine.MineShareFindeAdapter;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.ArrayList;
import java.util.List;

public class MineShareFindeAc extends BaseAc {
    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.share_finde_ry)
    RecyclerView shareFindeRy;
    private View headView;
    /**
     * The adapter's rows; each entry becomes one row of item_share_finde.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.ac_share_finde;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Two entries give the adapter two rows; the strings themselves are empty.
        list.add("");
        list.add("");
    }

    @Override
    protected void initView() {
        layoutHeadTvTitle.setText("邀请好友");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shareFindeRy.setLayoutManager(linearLayoutManager);
        MineShareFindeAdapter myOrderAdapter = new MineShareFindeAdapter(R.layout.item_share_finde, list, mContext);
        // The header is added before setAdapter, so it is in place from the first layout pass.
        myOrderAdapter.addHeaderView(getHeadView());
        shareFindeRy.setAdapter(myOrderAdapter);
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }

    @OnClick(R.id.layout_head_btn_back)
    public void onViewClicked(View view) {
        // Only the back button's id is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.layout_head_btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    public View getHeadView() {
        // The RecyclerView's parent is used only to work out layout params. Because attachToRoot
        // is false, the adapter attaches the view, and each call inflates a new one.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_share_finde_head, (ViewGroup) shareFindeRy.getParent(), false);
        return headerView;
    }


}
