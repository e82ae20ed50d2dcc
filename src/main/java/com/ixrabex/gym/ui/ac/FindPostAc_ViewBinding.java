/*
 * Binds FindPostAc's header, photo list, avatar image, text input and tag views to its fields, and
 * forwards clicks from five views to target.onViewClicked(View). Three of the clickable views also
 * become activity fields. The back button and the description image are kept only in private
 * holders, for listener removal. unbind() clears the eight activity fields, then detaches all five
 * listeners, and throws if called twice.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.gym.R;

public class FindPostAc_ViewBinding implements Unbinder {
    private FindPostAc target;

    /**
     * Holders for the five clickable views, kept so unbind() can remove their listeners.
     */
    private View layoutHeadPostSendView;
    private View layoutHeadTvTitle2View;
    private View findPostBtnTagView;
    private View layoutHeadBtnBackView;
    private View imgFindPostImgDescView;

    @UiThread
    public FindPostAc_ViewBinding(FindPostAc target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindPostAc_ViewBinding(final FindPostAc target, View source) {
        this.target = target;

        View view;
        target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
        // The send button is both a field and a click source, so it is found untyped, cast for the
        // field, and kept as a View.
        view = Utils.findRequiredView(source, R.id.layout_head_post_send, "field 'layoutHeadPostSend' and method 'onViewClicked'");
        target.layoutHeadPostSend = Utils.castView(view, R.id.layout_head_post_send, "field 'layoutHeadPostSend'", Button.class);
        layoutHeadPostSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.findPostAddPhoto = Utils.findRequiredViewAsType(source, R.id.find_post_add_photo, "field 'findPostAddPhoto'", RecyclerView.class);
        target.findPostImgTouxiang = Utils.findRequiredViewAsType(source, R.id.find_post_img_touxiang, "field 'findPostImgTouxiang'", ImageView.class);
        // A TextView used as a click source; the debouncing listener drops clicks that arrive
        // before the re-enable for the previous click runs.
        view = Utils.findRequiredView(source, R.id.layout_head_tv_title_2, "field 'layoutHeadTvTitle2' and method 'onViewClicked'");
        target.layoutHeadTvTitle2 = Utils.castView(view, R.id.layout_head_tv_title_2, "field 'layoutHeadTvTitle2'", TextView.class);
        layoutHeadTvTitle2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.findPostEtInput = Utils.findRequiredViewAsType(source, R.id.find_post_et_input, "field 'findPostEtInput'", EditText.class);
        target.findPostTvTag = Utils.findRequiredViewAsType(source, R.id.find_post_tv_tag, "field 'findPostTvTag'", TextView.class);
        // castView checks against TextView, so the field's type and this class argument must
        // change together.
        view = Utils.findRequiredView(source, R.id.find_post_btn_tag, "field 'findPostBtnTag' and method 'onViewClicked'");
        target.findPostBtnTag = Utils.castView(view, R.id.find_post_btn_tag, "field 'findPostBtnTag'", TextView.class);
        findPostBtnTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Listener only: the back button has no activity field, so onViewClicked sees it only
        // through the passed view.
        view = Utils.findRequiredView(source, R.id.layout_head_btn_back, "method 'onViewClicked'");
        layoutHeadBtnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern for the description image: no field, listener only.
        view = Utils.findRequiredView(source, R.id.img_find_post_img_desc, "method 'onViewClicked'");
        imgFindPostImgDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets clearing continue after this.target is nulled; a second call finds
        // null and throws.
        FindPostAc target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutHeadTvTitle = null;
        target.layoutHeadPostSend = null;
        target.findPostAddPhoto = null;
        target.findPostImgTouxiang = null;
        target.layoutHeadTvTitle2 = null;
        target.findPostEtInput = null;
        target.findPostTvTag = null;
        target.findPostBtnTag = null;

        // Removing the listeners stops the views from holding listeners that capture the activity.
        layoutHeadPostSendView.setOnClickListener(null);
        layoutHeadPostSendView = null;
        layoutHeadTvTitle2View.setOnClickListener(null);
        layoutHeadTvTitle2View = null;
        findPostBtnTagView.setOnClickListener(null);
        findPostBtnTagView = null;
        layoutHeadBtnBackView.setOnClickListener(null);
        layoutHeadBtnBackView = null;
        imgFindPostImgDescView.setOnClickListener(null);
        imgFindPostImgDescView = null;
    }
}
