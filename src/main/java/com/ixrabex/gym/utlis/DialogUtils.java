/*
 * Builds the app's modal dialogs from layouts: a notice with a linked row, a share sheet, a
 * confirm and cancel prompt, a single-button notice and a titled single-button notice. Each static
 * method inflates its layout, wires its listeners, then sizes the window to the full screen width
 * and the layout's measured height and shows it. Button listeners dismiss the dialog before
 * calling the supplied callback. The share sheet hands its first two items to ShareUtlis.wxShare
 * and the other two to showOrderPayErroDialog. The single-button dialogs are not cancelable, so
 * their button is the only way to close them.
 */
package com.ixrabex.gym.utlis;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrabex.gym.R;

public class DialogUtils {
    /**
     * Callbacks for openFindPostDescDailog: onConfirm after the button closes the dialog,
     * onIntentWebView when the linked row is tapped.
     */
    public interface OnClickItem {
        public void onConfirm();

        public void onIntentWebView();
    }

    /**
     *提交帖子弹框
     * @param mContext
     */
    public static void openFindPostDescDailog(Context mContext, OnClickItem item) {
        // All dialogs here use R.style.BottomDialog; setGravity below decides whether the window
        // sits centered or at the bottom.
        final Dialog dialog = new Dialog(mContext, R.style.BottomDialog);
        LinearLayout inflate =
                (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_find_post_desc, null);
        Button back = inflate.findViewById(R.id.item_mine_recharge_desc_btn_ok);
        LinearLayout tiao = inflate.findViewById(R.id.item_mine_recharge_desc_tiaokuan_ll);
        back.setOnClickListener(view -> {
            dialog.dismiss();
            if (item != null) {
                item.onConfirm();
            }
        });

        // Unlike the button, tapping this row leaves the dialog open, so it can fire more than
        // once.
        tiao.setOnClickListener(v -> {
            if (item != null) {
                item.onIntentWebView();
            }
        });


        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // The window takes the full screen width in pixels.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) passes UNSPECIFIED for both dimensions, so the height is the layout's
        // natural height before it is attached to the window.
        inflate.measure(0, 0);
        lp.height = inflate.getMeasuredHeight();
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * 分享弹框   imgUrl   分享页面路径    String title, 标题
     *                                         String description,描述
     *
     */
    public static void shareDailog(Context mContext,
                                   String imgUrl,
                                   String title,
                                   String description,
                                   Bitmap bitmap
    ) {
        // imgUrl goes to wxShare as its url argument, which builds the shared page address; bitmap
        // becomes the thumbnail, and wxShare recycles it.
        final Dialog dialog = new Dialog(mContext, R.style.BottomDialog);
        LinearLayout inflate =
                (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_share, null);
        Button cancel = inflate.findViewById(R.id.share_layout_quxiao_btn);
        LinearLayout wx = inflate.findViewById(R.id.shara_layout_item_wechat);
        LinearLayout wxF = inflate.findViewById(R.id.shara_layout_item_wechat_f);
        LinearLayout web = inflate.findViewById(R.id.shara_layout_item_web);
        LinearLayout qq = inflate.findViewById(R.id.shara_layout_item_qq);
        cancel.setOnClickListener(view -> dialog.dismiss());
        wx.setOnClickListener(view -> {
            dialog.dismiss();
            ShareUtlis.wxShare(mContext, imgUrl, title, description,false,bitmap);

        });
        wxF.setOnClickListener(view -> {
            dialog.dismiss();
            //                                      false为微信好友分享   true为微信朋友圈分享
            ShareUtlis.wxShare(mContext, imgUrl, title, description,true,bitmap);

        });

        web.setOnClickListener(view -> {
            dialog.dismiss();
            // These two items close the sheet and show a notice whose OK callback does nothing.
            showOrderPayErroDialog(mContext, "功能尚未开通，敬请期待 ", "确定", () -> {
            });
        });

        qq.setOnClickListener(view -> {
            dialog.dismiss();
            showOrderPayErroDialog(mContext, "功能尚未开通，敬请期待 ", "确定", () -> {
            });
        });

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity makes this one a sheet along the screen's lower edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels; // 宽度
        inflate.measure(0, 0);
        lp.height = inflate.getMeasuredHeight();
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    public interface OnDialogItem {
        void onDialogItemCancel();

        void onDialogItemOk();
    }

    /**
     * ok sets the confirm button's label; the cancel label comes from the layout. The dialog keeps
     * the default cancelable setting, so closing it with back calls neither callback.
     */
    public static void showConfirmAndCancel(Context mContext,
                                            String content,
                                            String ok, OnDialogItem dialogItem) {
        final Dialog dialog = new Dialog(mContext, R.style.BottomDialog);
        RelativeLayout inflate =
                (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_exchange_phone, null);
        Button cancel = inflate.findViewById(R.id.item_exchange_phone_btn_btn_cancel);
        Button ok_btn = inflate.findViewById(R.id.item_exchange_phone_btn_btn_ok);
        TextView desc = inflate.findViewById(R.id.item_exchange_phone_tv_desc);
        ok_btn.setText(ok);
        desc.setText(content);


        cancel.setOnClickListener(view -> {
            dialog.dismiss();
            if (dialogItem != null) {
                dialogItem.onDialogItemCancel();
            }
        });

        ok_btn.setOnClickListener(v -> {
            dialog.dismiss();
            if (dialogItem != null)
                dialogItem.onDialogItemOk();
        });

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels; // 宽度
        inflate.measure(0, 0);
        lp.height = inflate.getMeasuredHeight();
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    public interface OnPayErroDailog {
        void onPayErroDailogOk();
    }

    /**
     * 支付错误弹框
     *
     * @param mContext
     */
    public static void showOrderPayErroDialog(Context mContext, String content, String ok, OnPayErroDailog erroDailog) {
        // QRCodeFr's scan errors use this dialog; a null callback is allowed and then the button
        // only closes it.
        final Dialog dialog = new Dialog(mContext, R.style.BottomDialog);
        RelativeLayout inflate =
                (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_pay_erro, null);
        Button ok_btn = inflate.findViewById(R.id.item_exchange_phone_btn_btn_ok);
        TextView desc = inflate.findViewById(R.id.item_exchange_phone_tv_desc);
        ok_btn.setText(ok);
        desc.setText(content);

        ok_btn.setOnClickListener(v -> {
            dialog.dismiss();
            if (erroDailog != null) {
                erroDailog.onPayErroDailogOk();
            }
        });

        // With back and outside touches disabled, the OK callback is the only way on.
        dialog.setCancelable(false);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels; // 宽度
        inflate.measure(0, 0);
        lp.height = inflate.getMeasuredHeight();
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    public interface OnTitleAndConfirm {
        public void onTitleAndConfirm();
    }

    /**
     * confirm must not be null: the OK handler calls it right after dismissing, without a check.
     */
    public static void showTitleAndConfirm(Context mContext, String title, String content
            , String ok, OnTitleAndConfirm confirm) {
        final Dialog dialog = new Dialog(mContext, R.style.BottomDialog);
        RelativeLayout inflate =
                (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_title_and_confirm, null);
        Button ok_btn = inflate.findViewById(R.id.item_exchange_phone_btn_btn_ok);
        TextView desc = inflate.findViewById(R.id.item_exchange_phone_tv_desc);
        TextView title_tv = inflate.findViewById(R.id.item_exchange_phone_tv_title);
        ok_btn.setText(ok);
        desc.setText(content);
        title_tv.setText(title);

        ok_btn.setOnClickListener(v -> {
            dialog.dismiss();
            confirm.onTitleAndConfirm();
        });

        dialog.setCancelable(false);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels; // 宽度
        inflate.measure(0, 0);
        lp.height = inflate.getMeasuredHeight();
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
}
