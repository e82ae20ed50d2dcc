/*
 * Binds a post's top-level comments through BaseQuickAdapter. Once setAuthorNumber has supplied
 * the post details, it nests each comment's replies in a child RecyclerView driven by
 * FindDetalisCommentItemAdapter, and adds a "more" footer when the reply count exceeds 2. Each row
 * shows the avatar, name, formatted time, praise count, comment text and report state. listLike
 * holds the adapter positions the user has liked; these switch the like icon and may raise the
 * shown count by one. Report, reply, like, avatar and more taps go to the OnClickItem listener,
 * and data can be refreshed through setData and setListLike.
 */
package com.ixrabex.gym.ui.adapter.find;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.FindCommentBean;
import com.ixrabex.gym.request.modle.FindDetalisDateBean;
import com.ixrabex.gym.utlis.AppUtli;

import java.util.ArrayList;
import java.util.List;

public class FindDetalisCommentAdapter extends BaseQuickAdapter<FindCommentBean.DataBean.DataListBean, BaseViewHolder> {
    /**
     * Same list reference that is handed to the base adapter; setData keeps the two in step.
     */
    private List<FindCommentBean.DataBean.DataListBean> data;
    private Context mContext;
    private FindDetalisCommentAdapter.OnClickItem onClickItem = null;
    /**
     * Null until setAuthorNumber is called. While it is null, the reply section of every row is
     * skipped. Once set, it supplies the author's user number used to mark replies.
     */
    private FindDetalisDateBean findDetalisD = null;
    private FindDetalisCommentItemAdapter itemAdapter;
    /**
     * Adapter positions, not comment ids, of the rows shown as liked; compared against
     * helper.getPosition() on each bind.
     */
    private List<Integer> listLike = null;


    /**
     * 动态评论列表 适配器
     *
     * @param layoutResId 布局id
     * @param data        数据
     * @param mContext
     */
    public FindDetalisCommentAdapter(int layoutResId, @Nullable List<FindCommentBean.DataBean.DataListBean> data, Context mContext, FindDetalisDateBean detalisDate, List<Integer> listLike) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.data = data;
        this.listLike = listLike;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindCommentBean.DataBean.DataListBean item) {
        ImageView item_find_detalis_img_msg = helper.getView(R.id.item_find_detalis_img_msg);
        LinearLayout find_comment_item_ll_desc_ll = helper.getView(R.id.find_comment_item_ll_desc_ll);
        RecyclerView find_comment_item_tv_huifu = helper.getView(R.id.find_comment_item_tv_huifu);
        {
            // Reply handling waits for the post details because the nested adapter needs the
            // author's user number.
            if (findDetalisD != null) {

                if (item.getHfPage() != null && item.getHfPage().getDataList() != null) {
                    if (item.getHfPage().getDataList().size() != 0) {
                        find_comment_item_ll_desc_ll.setVisibility(View.VISIBLE);
                        item_find_detalis_img_msg.setVisibility(View.VISIBLE);
                        // The replies are copied into a fresh list so that the nested adapter does
                        // not share the model's list.
                        List<FindCommentBean.DataBean.DataListBean> dataBeans = new ArrayList<>();
                        dataBeans.clear();
                        dataBeans.addAll(item.getHfPage().getDataList());
                        Log.e("作者---",findDetalisD.getData().getUserNumber());
                        // 评论列表适配器
                        itemAdapter = new FindDetalisCommentItemAdapter(R.layout.item_find_detalis_comment, dataBeans, findDetalisD.getData().getUserNumber());
                        // Tapping any reply opens the same full-reply view as the footer, for the
                        // parent comment.
                        itemAdapter.setOnClickItem(reply -> { if (onClickItem != null) onClickItem.OnItemMoreClick(item, findDetalisD); });
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        // The footer appears only when the server count is above 2. For example, a
                        // count of 5 adds it, while a count of 2 does not.
                        if (item.getHfPage().getCount() > 2) {
                            itemAdapter.addFooterView(findDetalisCommentItemFooter(item));
                        }
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        find_comment_item_tv_huifu.setLayoutManager(manager);
                        find_comment_item_tv_huifu.setAdapter(itemAdapter);

                    } else {
                        // No replies: hide the reply block but keep the reply button visible.
                        find_comment_item_ll_desc_ll.setVisibility(View.GONE);
                        item_find_detalis_img_msg.setVisibility(View.VISIBLE);
                    }
                } else {
                    find_comment_item_ll_desc_ll.setVisibility(View.GONE);
                    item_find_detalis_img_msg.setVisibility(View.VISIBLE);
                }
            }
        }
        RequestOptions options = RequestOptions.circleCropTransform();
        options.placeholder(R.mipmap.place_img).error(R.mipmap.place_img);
        Glide.with(mContext)
                .load(item.getHeadImg() == null ? (Object) Integer.valueOf(R.mipmap.head_img) : (Object) item.getHeadImg())
                .apply(options)
                .into((ImageView) helper.getView(R.id.find_comment_item_img_touxiang));
        helper.setText(R.id.find_comment_item_tv_name, item.getNickName());
        helper.setText(R.id.find_comment_item_tv_time, AppUtli.getTimeStr(item.getCommentTime()));
        // The empty-string concatenation keeps setText from treating the count as a resource id.
        helper.setText(R.id.find_comment_item_tv_like, "" + item.getCommentPraise());
        helper.setText(R.id.find_comment_item_tv_desc, item.getCommentContext());
        // The unliked icon is loaded first on every bind, so a recycled row never keeps a liked
        // icon that is not its own.
        Glide.with(mContext)
                .load(Integer.valueOf(R.mipmap.course_icon_good_1))
                .into((ImageView) helper.getView(R.id.find_comment_item_img_like));


        // 是否举报
        Glide.with(mContext)
                .load(Integer.valueOf(item.getIsReport() == 0 ? R.mipmap.found_icon_de_in : R.mipmap.found_icon_de_in_su))
                .into((ImageView) helper.getView(R.id.item_find_detalis_img_report));

        // 是否点赞
        if (listLike != null) {
            // For each stored position that matches this row, show the liked icon. If the server
            // says the comment is not yet praised, show one more than the server count, so 4
            // becomes 5. A comment whose hfPage exists but has a null data list keeps the server
            // count, via the continue below.
            for (int i = 0; i < listLike.size(); i++) {
                int index = listLike.get(i);
                if (index == helper.getPosition()) {
                    Glide.with(mContext)
                            .load(Integer.valueOf(R.mipmap.course_icon_de_tv_good_se))
                            .into((ImageView) helper.getView(R.id.find_comment_item_img_like));
                    if (item.getIsPraise() == 0) {
                        if (item.getHfPage() != null) {
                            if (item.getHfPage().getDataList() == null) {
                                continue;
                            }
                        }
                        helper.setText(R.id.find_comment_item_tv_like, (item.getCommentPraise() + 1) + "");
                    }
                }
            }
        }


        /**
         * 举报 事件
         */
        helper.setOnClickListener(R.id.item_find_detalis_img_report, v -> {
            if (onClickItem != null) {
                onClickItem.OnItemReportClick(item);
            }
        });

        /**
         * 评论 事件
         */
        helper.setOnClickListener(R.id.item_find_detalis_img_msg, v -> {
            if (onClickItem != null) {
                onClickItem.OnItemMsgClick(v, item);
            }
        });
        /**
         * 点赞 事件
         */
        helper.setOnClickListener(R.id.item_find_detalis_img_like, v -> {
            if (onClickItem != null) {
                // The list and the current position go to the listener so it can record the like
                // and pass the list back through setListLike.
                onClickItem.OnItemLikeClick(item, listLike, helper.getPosition());
            }
        });


        // 头像点击事件
        helper.setOnClickListener(R.id.find_comment_item_img_touxiang, v -> {
            if (onClickItem != null) {
                onClickItem.OnItemFriendClick(item);
            }
        });


    }

    /**
     * Inflated without a parent, then tied to one comment so that its tap opens that comment's
     * full replies.
     */
    private View findDetalisCommentItemFooter(FindCommentBean.DataBean.DataListBean dataListBean) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_find_details_recomment_item_footer, null);
        LinearLayout item_find_detalis_comment_footer_ll = inflate.findViewById(R.id.item_find_detalis_comment_footer_ll);
        item_find_detalis_comment_footer_ll.setOnClickListener(v -> {
            if (onClickItem != null) {
                onClickItem.OnItemMoreClick(dataListBean, findDetalisD);
            }
        });
        return inflate;
    }

    /**
     * 添加作者编号
     *
     * @param detalis
     */
    public void setAuthorNumber(FindDetalisDateBean detalis) {
        // Stores the details and redraws all rows so the reply sections get built.
        this.findDetalisD = detalis;
        notifyDataSetChanged();
    }


    /**
     * 刷新当前评论列表数据
     *
     * @param data
     */
    public void setData(List<FindCommentBean.DataBean.DataListBean> data) {
        this.data = data;
        // setNewData swaps the base adapter's list and redraws.
        setNewData(data);
    }


    /**
     * 刷新当前点赞列表数据
     *
     * @param listLike
     */
    public void setListLike(List<Integer> listLike) {
        this.listLike = listLike;
        // Redraws all rows so the like icons and counts follow the new positions.
        notifyDataSetChanged();
    }


    /**
     * 设置 点击事件
     *
     * @param onClickItem
     */
    public void setOnClickItem(FindDetalisCommentAdapter.OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    /**
     * 外部事件监听接口
     */
    public interface OnClickItem {
        void OnItemReportClick(FindCommentBean.DataBean.DataListBean dataListBean);

        void OnItemMsgClick(View v, FindCommentBean.DataBean.DataListBean dataListBean);

        void OnItemLikeClick(FindCommentBean.DataBean.DataListBean dataListBean, List<Integer> listLike, int position);

        void OnItemFriendClick(FindCommentBean.DataBean.DataListBean dataListBean);

        /**
         * Also carries the post details, so the receiver has the author alongside the comment.
         */
        void OnItemMoreClick(FindCommentBean.DataBean.DataListBean dataListBean, FindDetalisDateBean findDetalisD);
    }


}
