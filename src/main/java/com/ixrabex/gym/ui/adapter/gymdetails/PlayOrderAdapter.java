/*
 * Shows a single order row that expands and collapses a nested two-item list of payment choices
 * when tapped. Each tap builds a fresh RecyclerView with SubViewAdapter. It then reads the open or
 * closed state kept as a tag on the row's inner LinearLayout. State 1 adds the nested list, tagged
 * 101, and swaps the arrow icon; state 2 removes the view found by that tag and restores the icon.
 * onBindViewHolder binds nothing, so all behaviour lives in the view holder's click handler.
 */
package com.ixrabex.gym.ui.adapter.gymdetails;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrabex.gym.R;

public class PlayOrderAdapter extends RecyclerView.Adapter<PlayOrderAdapter.PlayOrderViewHolder> {



    @NonNull
    @Override
    public PlayOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_order_yue_01, parent, false);
        PlayOrderViewHolder playOrderViewHolder = new PlayOrderViewHolder(view);
        // Marks the holder non-recyclable so the expanded nested list, which lives only in this
        // view's hierarchy, is not reused for another position.
        playOrderViewHolder.setIsRecyclable(false);
        return playOrderViewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull PlayOrderViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 1;
    }


    class PlayOrderViewHolder extends RecyclerView.ViewHolder{

        private final ImageView imageView;

        public PlayOrderViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_play_order_yue_01_img);
            itemView.setOnClickListener(v -> {
                LinearLayout itemPlayOrderYueRl = v.findViewById(R.id.item_play_order_yue_rl);
                RecyclerView recyclerView = new RecyclerView(v.getContext());
                SubViewAdapter subViewAdapter = new SubViewAdapter(v.getContext());
                recyclerView.scrollToPosition(subViewAdapter.getItemCount() - 1);
                recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));
                recyclerView.setAdapter(subViewAdapter);
                // A missing tag means the first tap and counts as collapsed (1); the tag holds an
                // Integer, so the cast unboxes it.
                int state = 1;
                if (itemPlayOrderYueRl.getTag()!=null){
                    state = (int) itemPlayOrderYueRl.getTag();
                }
                if (state == 1){
                    Glide.with(itemView.getContext()).load(R.mipmap.pay_icon_put_do).into(imageView);
                    // Tagging the added list with 101 lets the collapse branch find it again with
                    // findViewWithTag.
                    itemPlayOrderYueRl.addView(recyclerView);
                    recyclerView.setTag(101);
                    state = 2;
                }else {
                    Glide.with(itemView.getContext()).load(R.mipmap.pay_icon_put).into(imageView);
                    // The search starts from the tapped item view, which contains the inner
                    // layout, so it finds the list added on an earlier tap; the list built on this
                    // tap is dropped unused.
                    View viewById = v.findViewWithTag(101);
                    itemPlayOrderYueRl.removeView(viewById);
                    state = 1;
                }
                // Storing the new state on the layout makes the next tap take the other branch: 1
                // adds, then 2 removes, then back to 1.
                itemPlayOrderYueRl.setTag(state);

            });
        }
    }

    /**
     * 子View的adapter
     */
    private  class SubViewAdapter extends RecyclerView.Adapter<SubViewAdapter.ViewHolder> {

        private Context mContext;

        public SubViewAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_order_yue_01_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Position 0 shows the WeChat Pay entry, and position 1, the only other position since
            // getItemCount returns 2, shows Alipay.
            if (position==0){
                Glide.with(mContext).load(R.mipmap.rech_icon_wechat).into(holder.img_tag);
                holder.tv_tag.setText("微信支付");
            }else {
                Glide.with(mContext).load(R.mipmap.rech_icon_ali).into(holder.img_tag);
                holder.tv_tag.setText("支付宝支付");
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }

        public class ViewHolder extends RecyclerView.ViewHolder{

            private final ImageView img_tag;
            private final TextView tv_tag;

            public ViewHolder(View itemView) {
                super(itemView);
                img_tag = itemView.findViewById(R.id.item_Play_order_yue_01_img_tag);
                tv_tag = itemView.findViewById(R.id.item_Play_order_yue_01_tv_tag);
            }
        }

    }
}
