/*
 * Sends content to WeChat through its open SDK: web pages, images from a file or a Bitmap, and
 * mini-program cards. Each method creates its own IWXAPI from the given context and keeps no state
 * between calls. Every method except shareLittleProgram first checks that WeChat is installed, and
 * if not it shows a toast and returns. Each then wraps a media object in a WXMediaMessage and sets
 * a thumbnail where that method needs one. It builds a SendMessageToWX.Req with a transaction tag
 * and a scene, either chat session or timeline, and passes it to sendReq without checking the
 * result.
 */
package com.hz.constantdelight.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.hz.baserequest.utils.FileUtil;
import com.hz.baserequest.utils.ToastUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class WxShareUtils
{

    /**
     * 分享网页到微信朋友
     */
    public static void shareWebSession(Context context, String url, String title, String describe, Bitmap thumb)
    {
        // The installed check runs before anything is built or decoded. The toast uses the
        // application from HzApp.getApp(), not the passed context.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled())
        {
            ToastUtil.showToast(HzApp.getApp(), "您还没有安装微信");
            return;
        }
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = describe;
        // With no caller thumbnail, the logo is decoded and scaled to a square of the
        // share_img_size dimension. The decoded original is then recycled.
        if (thumb == null)
        {
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_logo);
            thumb = Bitmap.createScaledBitmap(bmp, context.getResources().getDimensionPixelSize(R.dimen.share_img_size), context.getResources().getDimensionPixelSize(R.dimen.share_img_size), true);
            bmp.recycle();
        }
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Web and mini-program shares use the fixed tag "webpage". Image shares use "img" plus the
        // current time in milliseconds.
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 分享bitmap
     */
    public static void shareBitMap(Context context, String filePath)
    {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled())
        {
            ToastUtil.showToast(HzApp.getApp(), "您还没有安装微信");
            return;
        }
        WXImageObject imgObj = new WXImageObject();
        //设置图片本地路径
        imgObj.setImagePath(filePath);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图
        Bitmap bmp = BitmapFactory.decodeFile(filePath);
        // The thumbnail is 200 px wide with its height kept in proportion. A 1000x1500 image gives
        // a scale of 0.2 and a 200x300 thumbnail.
        float scale = (float)200 / bmp.getWidth();
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, (int)(bmp.getHeight() * scale), true);
        // createScaledBitmap can return the same object when no scaling is needed, so the source
        // is recycled only when a new bitmap was made.
        if (thumbBmp != bmp)
        {
            bmp.recycle();
        }
        // thumbData carries the bytes that ImageUtil.bmpToByteArray produces from the scaled
        // thumbnail.
        msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 分享图片
     */
    public static void shareBitmap(Context context, Bitmap bitmap, boolean isFriend)
    {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled())
        {
            ToastUtil.showToast(HzApp.getApp(), "您还没有安装微信");
            return;
        }
        // 初始化一个WXImageObject对象
        WXImageObject imgObj = new WXImageObject(bitmap);
        // 用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        // The Bitmap itself is the payload, and unlike the file-based overloads no thumbnail is
        // set.
        msg.mediaObject = imgObj;
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // isFriend true sends to a chat session; false posts to the timeline.
        if (isFriend)
        {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        else
        {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * 分享图片
     */
    public static void shareBitMap(Context context, File file, boolean isFriend)
    {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled())
        {
            ToastUtil.showToast(HzApp.getApp(), "您还没有安装微信");
            return;
        }
        // The image is passed as a Uri from FileUtil.getFileUri only when the WeChat support level
        // is at least 0x27000D00 and the device runs API 24 (Android 7.0) or later. Otherwise the
        // plain file path is used.
        String fileUri;
        //微信API版本不低于0x27000D00且系统版本不低于24时，才用文件Uri
        if (api.getWXAppSupportAPI() >= 0x27000D00 && Build.VERSION.SDK_INT >= 24)
        {
            fileUri = FileUtil.getFileUri(context, file);
        }
        else
        {
            fileUri = file.getPath();
        }
        WXImageObject imgObj = new WXImageObject();
        //设置图片本地路径
        imgObj.setImagePath(fileUri);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        //微信API版本不高于0x27000D00且系统版本不高于24时，需要设置缩略图
        if (api.getWXAppSupportAPI() <= 0x27000D00 && Build.VERSION.SDK_INT <= 24)
        {
            // A thumbnail is built only when both the support level is at most 0x27000D00 and the
            // SDK is at most 24. It uses the same 200 px scaling as shareBitMap(Context, String).
            Bitmap bmp = BitmapFactory.decodeFile(fileUri);
            float scale = (float)200 / bmp.getWidth();
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, (int)(bmp.getHeight() * scale), true);
            if (thumbBmp != bmp)
            {
                bmp.recycle();
            }
            msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        if (isFriend)
        {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        else
        {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * 分享网页到微信朋友圈
     */
    public static void shareWebTimeLine(Context context, String url, String title, String describe, Bitmap thumb)
    {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled())
        {
            ToastUtil.showToast(HzApp.getApp(), "您还没有安装微信");
            return;
        }
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = describe;
        if (thumb == null)
        {
            // The logo is used at full size as the thumbnail, unlike shareWebSession, which scales
            // it first.
            thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_logo);
        }
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * 分享到微信
     * <p>
     *
     * @param context        上下文
     * @param url            分享的url
     * @param title          标题
     * @param describe       描述
     * @param thumb          图片
     * @param isShareSession 是否是分享到微信朋友
     */
    public static void share2Weixin(Context context, String url, String title, String describe, Bitmap thumb, boolean isShareSession)
    {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled())
        {
            ToastUtil.showToast(HzApp.getApp(), "您还没有安装微信");
            return;
        }
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webPage);

        // Titles and descriptions longer than 32 characters are cut to their first 30. A
        // 40-character title becomes 30 characters, a 32-character one is kept whole, and null or
        // empty values pass through unchanged.
        String titles = (!TextUtils.isEmpty(title) && title.length() > 32) ? title.substring(0, 30) : title;
        String desc = (!TextUtils.isEmpty(describe) && describe.length() > 32) ? describe.substring(0, 30) : describe;
        msg.title = titles;
        msg.description = desc;
        if (thumb == null)
        {
            // The fallback thumbnail here is the launcher icon from mipmap, not the logo drawable
            // used by the other shares.
            thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        }
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // isShareSession true sends to a chat session; false posts to the timeline.
        if (isShareSession)
        {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        else
        {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }

    /**
     * 分享到微信小程序
     * <p>
     *
     * @param context    上下文
     * @param url        分享的url
     * @param title      标题
     * @param describe   描述
     * @param thumb      图片
     * @param ghid       原始id
     * @param shareToSession 是否是分享到微信朋友
     */
    public static void shareLittleProgram(Context context, String url, String ghid, String title, String describe, Bitmap thumb, boolean shareToSession)
    {
        // Unlike the other methods, this one skips the isWXAppInstalled check and goes straight to
        // building the request.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = url; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE;// 正式版
        miniProgramObj.userName = ghid;     // 小程序原始id
        // The same url value fills both webpageUrl and the mini-program page path.
        miniProgramObj.path = url;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);

        msg.title = title; // 小程序消息title
        msg.description = describe; // 小程序消息desc
        if (thumb == null)
        {
            thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_logo);
        }
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
