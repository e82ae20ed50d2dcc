/*
 * Supplies rows for another user's info page from a list of strings; convert binds nothing, so
 * each row shows its layout as inflated.
 */
package com.ixrabex.gym.ui.adapter.mine;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *  其他用户信息页面
 */

public class OtherUserInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OtherUserInfoAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
