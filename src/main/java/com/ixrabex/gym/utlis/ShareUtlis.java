/*
 * Shares a web page through the WeChat open SDK. wxShare returns with a toast when the app is not
 * installed; otherwise it builds a page message with title, description and a thumbnail from
 * bitmapBytes. It sends the message through BaseApp.mWxApi to a chat or to the timeline, chosen by
 * boolWxF.
 */
package com.ixrabex.gym.utlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.ixrabex.gym.ui.base.BaseApp;
import com.ixrabex.gym.wxapi.WXUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ShareUtlis {

    private static final int IMAGE_SIZE = 32768;

    private static Bitmap cachedBitmap;
    private static byte[] cachedBytes;

    /**
     * 将图片按短边裁剪为正方形并压缩为JPEG数据
     *
     * @param srcBitmap  原图片
     * @param needRecycle 是否在裁剪完成后回收原图片
     * @return 缩略图数据
     */
    public static byte[] bitmapBytes(Bitmap srcBitmap, boolean needRecycle) {
        // Copies the top-left square whose side is the shorter edge, without scaling, into an
        // RGB_565 bitmap, which has no alpha: a 300x500 source keeps its top 300 rows, a 500x300
        // one its left 300 columns, and a square one is copied whole.
        Bitmap resultBitmap;
        if (srcBitmap.getHeight() > srcBitmap.getWidth()) {
            int width = srcBitmap.getWidth();
            int height = srcBitmap.getWidth();
            resultBitmap= Bitmap.createBitmap(
                    width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(resultBitmap);

            // 源图片进行裁剪
            canvas.drawBitmap(srcBitmap,
                    new Rect(0, 0, width, height),
                    new Rect(0, 0, width, height), null);
            // With needRecycle the source is recycled once drawn, so callers must not use it
            // afterwards; wxShare passes true, so a bitmap is spent after one share.
            if (needRecycle) {
                srcBitmap.recycle();
            }

        } else {

            int width = srcBitmap.getHeight();
            int height = srcBitmap.getHeight();
            resultBitmap= Bitmap.createBitmap(
                    width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(resultBitmap);

            // 源图片进行裁剪
            canvas.drawBitmap(srcBitmap,
                    new Rect(0, 0, width, height),
                    new Rect(0, 0, width, height), null);
            if (needRecycle) {
                srcBitmap.recycle();
            }
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        // The square is recycled once compressed, since its bytes are already in output.
        resultBitmap.recycle();
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @param context  上下文
     * @param url      分享页面路径
     * @param title    文章标题
     * @param body     文章内容
     * @param boolWxF  true 朋友圈分享    false  微信好友分享
     * @param mBitmapIcon 缩略图
     */
    public static void wxShare(Context context,String url, String title, String body, boolean boolWxF, Bitmap mBitmapIcon) {
        if (!WXUtils.isWeixinAvilible(context)) {
            ToastUtils.showShort("你还没有安装微信客户端");
            return;
        }

        //初始化一个 WXWebpageObject  填写URL
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = "http://manager.gymapp.example:8080/views/html/share/"+url;

        //获取到 发送信息客体对象  将网页内容作为参数
        WXMediaMessage mMediaMessage = new WXMediaMessage(webPage);
        //消息标题
        mMediaMessage.title = title;
        //网页描述
        mMediaMessage.description = body;

        mMediaMessage.thumbData = bitmapBytes(mBitmapIcon, true);
        Log.e("图片压缩---",""+mMediaMessage.thumbData.length);

        // transaction字段用于唯一标识一个请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mMediaMessage;

        req.scene = (boolWxF) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        BaseApp.mWxApi.sendReq(req);
     }
}
