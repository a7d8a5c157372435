/*
 * Shows one of three kinds of content, chosen by a content type taken from a deep-link URI's query
 * or, otherwise, from intent extras. Articles are fetched from the server, their author, title,
 * like/collect state and an optional enroll button are filled in, the body is loaded into the
 * WebView, and only then are the click handlers attached. Announcements only load their body, and
 * external links are handed straight to X5WebActivity. The fields contentType, url and eassyId are
 * set once in initData and read later by network callbacks and listeners. Sharing first asks the
 * server for share data and stores it in shareResultResp, then opens a dialog whose WeChat choices
 * fetch a thumbnail through Fresco before sending.
 */
package com.hz.constantdelight.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.utils.FileUtil;
import com.hz.baserequest.utils.StringUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.EassyInfoResp;
import com.hz.constantdelight.bean.response.ShareResultResp;
import com.hz.constantdelight.databinding.ActivityWebBinding;
import com.hz.constantdelight.ui.dialog.CustomDialog;
import com.hz.constantdelight.ui.dialog.ShareDialog;
import com.hz.constantdelight.utils.ClipboardUtils;
import com.hz.constantdelight.utils.ImageUtil;
import com.hz.constantdelight.utils.WxShareUtils;
import com.lxj.xpopup.XPopup;

import java.lang.reflect.Method;

/**
 * @description: 网页
 */
public class WebActivity extends BaseActivity {
    /**
     * Assigned in initView; every later method and callback reaches its views through it, so it
     * must be set before any of them runs.
     */
    private ActivityWebBinding mBinding;
    /**
     * Keeps the default 1 when a deep link has no type query or the web_type extra is absent,
     * since getIntExtra also falls back to 1.
     */
    private int contentType = 1;   // 1 文章 2  外链  3 公告
    private String url;
    private String eassyId;
    private int isEnroll;

    /**
     * Name under which MyJavaScriptMethod is exposed to page scripts in initWebView.
     */
    public static final String JS_INTERFACE = "jsInterface";

    /**
     * Built anew on every successful share request; the WeChat callbacks dismiss it after sending.
     */
    private ShareDialog shareDialog;
    /**
     * Latest server share response, written in share() before the dialog opens and read by all
     * three dialog actions.
     */
    private ShareResultResp shareResultResp;

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // For a deep-link launch this extra is usually absent, so the title may be null.
        mBinding.topbar.setTitle(getIntent().getStringExtra("WEB_TITLE"));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();

        // The URI branch is taken only for an ACTION_VIEW launch that carries data; any other
        // launch reads extras instead.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            // 1. 判断有没有用户信息
            if (TextUtils.isEmpty(HzApp.getApp().getUserid())) {
                // 没有用户信息时先跳转闪屏页
                Intent intent1 = new Intent(this, SplashActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                // Finishing and returning stops initData here, so no content request is made
                // without a user id.
                finish();
                return;
            }
            String type = data.getQueryParameter("type");
            if (!TextUtils.isEmpty(type)) {
                // An empty or missing type keeps the default; a non-numeric value makes parseInt
                // throw NumberFormatException.
                contentType = Integer.parseInt(type);
            }
            // Either query value may be null; case 2 checks url, while cases 1 and 3 pass eassyId
            // on unchecked.
            url = data.getQueryParameter("url");
            eassyId = data.getQueryParameter("id");
        } else {
            // Extras use lower-case keys web_type, web_url and eassy_id, distinct from the URI's
            // type, url and id.
            contentType = getIntent().getIntExtra("web_type", 1);
            url = getIntent().getStringExtra("web_url");
            eassyId = getIntent().getStringExtra("eassy_id");
        }

        // Any type other than 1, 2 or 3 reaches default, so nothing is loaded and the page stays
        // blank.
        switch (contentType) {
            // 1 文章
            case 1: {
                getEassyContent(eassyId);
            }
            break;
            // 2 外链
            case 2: {
                // Only articles get a share click, attached later in initClickAfterData, so the
                // icon is hidden here.
                mBinding.topbar.setRightImageVisible(false);
                // 外链交给 X5WebActivity 打开
                if (!TextUtils.isEmpty(url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("web_url", url);
                    bundle.putString("WEB_TITLE", getIntent().getStringExtra("WEB_TITLE"));
                    // Forwards the link and title under the same keys this activity reads, then
                    // finishes so it does not remain behind the new screen.
                    readyGo(X5WebActivity.class, bundle);
                    finish();
                } else {
                    showToast("未获取外链信息,请刷新后重试");
                    finish();
                }
            }
            break;
            // 3 公告
            case 3: {
                mBinding.topbar.setRightImageVisible(false);
                getNotice();
            }
            break;

            default:
                break;
        }
    }

    /**
     * Appends eassyId to the path, so id "12" gives "/api/notice/info/12". A response with empty
     * content loads nothing and leaves the activity open, unlike the article path.
     */
    private void getNotice() {
        showLoading();
        RetrofitHelper.with(this)
                .get("/api/notice/info/" + eassyId)
                .callback(new LocalCallBack<BaseResult<EassyInfoResp>, EassyInfoResp>() {

                    @Override
                    public void onSuccess(EassyInfoResp data) {
                        dismissLoading();
                        if (data != null && !TextUtils.isEmpty(data.content)) {
                            initWebView(data.content);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        dismissLoading();
                        // Loading is dismissed first, then LocalCallBack's own failure handling
                        // runs; this activity is not finished.
                        super.onFailure(data);
                    }
                })
                .start();
    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * @param actionType 行为类型 1点赞，2收藏，5报名
     */
    private void articleAction(int actionType, String articleId, int status) {
        // Posts the user id, action type, article id and status (1 to set, 0 to cancel) for one
        // action. For example, unchecking collect sends actionType 2 with status 0 and shows
        // "取消成功".
        showLoading();
        RetrofitHelper.with(this)
                .post("/api/article/articleAction")
                .param("userId", HzApp.getApp().getUserid())
                .param("actionType", actionType)
                .param("articleId", articleId)
                .param("status", status)
                .callback(new LocalCallBack<BaseResult<String>, String>() {

                    @Override
                    public void onSuccess(String data) {
                        dismissLoading();
                        // actionType and status are captured from the outer call, so each response
                        // reports the action that started it.
                        switch (actionType) {
                            case 1:
                                showToast(status == 1 ? "点赞成功" : "取消成功");
                                break;
                            case 2:
                                showToast(status == 1 ? "收藏成功" : "取消成功");
                                break;
                            // On enroll success the button is disabled and greyed whatever the
                            // status; the confirm dialog only ever sends status 1.
                            case 5:
                                mBinding.btnEnroll.setText("已报名");
                                mBinding.btnEnroll.setEnabled(false);
                                mBinding.btnEnroll.setBackgroundColor(getResources().getColor(R.color.color_E8E8E8));
                                showToast(status == 1 ? "报名成功" : "取消成功");
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        dismissLoading();
                        super.onFailure(data);
                    }
                })
                .start();

    }

    /**
     * 获取文章内容
     */
    private void getEassyContent(String eassyId) {
        // Requests the article by articleId together with the current user id, so the returned
        // actionStatus reflects this user's like, collect and enroll state.
        showLoading();
        RetrofitHelper.with(this)
                .get("/api/article/infoPhone")
                .param("articleId", eassyId)
                .param("userId", HzApp.getApp().getUserid())
                .callback(new LocalCallBack<BaseResult<EassyInfoResp>, EassyInfoResp>() {

                    @Override
                    public void onSuccess(EassyInfoResp data) {
                        dismissLoading();
                        // A null body shows a toast and finishes; a failed request also finishes,
                        // so an article screen never stays open empty.
                        if (data != null) {
                            mBinding.llAuthorInfo.setVisibility(View.VISIBLE);
                            mBinding.llLike.setVisibility(View.VISIBLE);
                            // 只有活动有报名按钮
                            if (data.type == 2) {
                                mBinding.btnEnroll.setVisibility(View.VISIBLE);
                                mBinding.bottomSpace.setVisibility(View.VISIBLE);
                                // 活动结束优先级最高
                                if (data.actionStatus.isEndTime == 1) {
                                    mBinding.btnEnroll.setText("活动已结束");
                                    mBinding.btnEnroll.setEnabled(false);
                                    mBinding.btnEnroll.setBackgroundColor(getResources().getColor(R.color.color_E8E8E8));

                                    // 是否已报名
                                } else if (data.actionStatus.isEnroll == 1) {
                                    mBinding.btnEnroll.setText("已报名");
                                    mBinding.btnEnroll.setEnabled(false);
                                    mBinding.btnEnroll.setBackgroundColor(getResources().getColor(R.color.color_E8E8E8));
                                } else {
                                    mBinding.btnEnroll.setText("报名");
                                    mBinding.btnEnroll.setEnabled(true);
                                    mBinding.btnEnroll.setBackgroundColor(getResources().getColor(R.color.color_0FCE8C));
                                }
                            }

                            mBinding.tvName.setText(checkEmptyText(data.author));
                            mBinding.tvDate.setText(checkEmptyText(data.gmtCreate));
                            mBinding.tvTitle.setText(checkEmptyText(data.title));
                            // The checkboxes are set here before initClickAfterData adds
                            // listeners, so restoring the saved state does not fire articleAction.
                            mBinding.cbGood.setChecked(data.actionStatus.isLike == 1);
                            mBinding.cbLike.setChecked(data.actionStatus.isCollection == 1);

                            // content may be a page address or HTML; initWebView tells them apart.
                            initWebView(data.content);
                            initClickAfterData();
                        } else {
                            showToast("未获取文章信息,请刷新后重试");
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        dismissLoading();
                        super.onFailure(data);
                        finish();
                    }
                })
                .start();
    }

    /**
     * The parameter is either a URL or an HTML body, depending on the caller and the server data.
     */
    private void initWebView(String url) {
        // Passing true also clears cached disk files, so each load fetches fresh resources.
        mBinding.webview.clearCache(true);
        WebSettings webSettings = mBinding.webview.getSettings();
        mBinding.webview.getSettings().setBuiltInZoomControls(true);
        // This client is replaced at the end of the method by one with an empty onProgressChanged.
        mBinding.webview.setWebChromeClient(new WebChromeClient());
        mBinding.webview.setWebViewClient(new QJXWebViewClient());
        // 去掉webview的滚动条
        mBinding.webview.setHorizontalScrollBarEnabled(false);// 水平滚动条不显示
        mBinding.webview.setVerticalScrollBarEnabled(false); // 垂直滚动条不显示
        // Registered before any load, so scripts on the first page can already reach the object
        // under jsInterface.
        mBinding.webview.addJavascriptInterface(new MyJavaScriptMethod(), JS_INTERFACE);


        mBinding.webview.setBackgroundColor(getResources().getColor(R.color.white));
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);

        // setMixedContentMode exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //UA
        String userAgent = webSettings.getUserAgentString();
        // A fixed suffix is appended to the default user agent, so every request from this WebView
        // carries it.
        userAgent += ";HengYueDong";
        webSettings.setUserAgentString(userAgent);

        // Strings starting with "http" (https included) load as addresses; anything else, null
        // included, goes through StringUtil.formatHtml and is loaded as HTML with a null base URL.
        if (url != null && url.startsWith("http")) {
            mBinding.webview.loadUrl(url);
        } else {
            // 适配富文本的样式
            mBinding.webview.loadDataWithBaseURL(null, StringUtil.formatHtml(url), "text/html", "UTF-8", null);
        }

        mBinding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }

    /////////////////////////////////////////内部类/////////////////////////////////////////
    class MyJavaScriptMethod {

        private Method targetMethod;
        private Object mTarget;

        public MyJavaScriptMethod() {
        }

        public MyJavaScriptMethod(Object target) {
            mTarget = target;
        }

        /**
         * The annotation makes this callable from page JavaScript as
         * jsInterface.invokeMethod(method, json).
         */
        @JavascriptInterface
        public void invokeMethod(final String method, final String json) {
        }
    }

    /**
     * Static, so it holds no reference to the activity.
     */
    private static class QJXWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // Every navigation is loaded in this same WebView, and returning true tells the
            // WebView the URL was handled here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

    }

    /**
     * 获取到文章数据后设置点击事件
     */
    private void initClickAfterData() {
        // 分享
        mBinding.topbar.setRightImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the current article with type 1, going through the server request in
                // share() before any dialog appears.
                share(eassyId, 1);
            }
        });
        // 收藏
        mBinding.cbLike.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Collect maps to action 2, with status 1 when checked and 0 when unchecked.
                articleAction(2, eassyId, isChecked ? 1 : 0);
            }
        });
        // 点赞
        mBinding.cbGood.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Like maps to action 1, with the same 1/0 status rule as collect.
                articleAction(1, eassyId, isChecked ? 1 : 0);
            }
        });

        mBinding.btnEnroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDoubleClicked from BaseActivity drops a quick second tap, so only one confirm
                // dialog opens.
                if (isDoubleClicked()) return;
                // 报名
                View dialogView = inflate(R.layout.dialog_content_confirm);
                CustomDialog customDialog = new CustomDialog.Builder(WebActivity.this, R.style.MyDialogStyle, dialogView)
                        .build();
                customDialog.setText(R.id.tv_content, "确认报名该活动？")
                        .setText(R.id.tv_confirm, "确定")
                        .setClick(R.id.tv_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming sends enroll with status 1; the button itself is only
                                // disabled once the server reports success.
                                articleAction(5, eassyId, 1);
                                customDialog.dismiss();
                            }
                        })
                        .setClick(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        }).show();
            }
        });

    }

    /**
     * 分享
     *
     * @param eassyId 业务id
     * @param type    类型
     */
    private void share(String eassyId, int type) {
        // Posts the article id as businessId. A null success body opens no dialog, and an earlier
        // shareResultResp is kept.
        showLoading();
        RetrofitHelper.with(this)
                .post("/api/trainingplan/share")
                .param("businessId", eassyId)
                .param("type", type)
                .callback(new LocalCallBack<BaseResult<ShareResultResp>, ShareResultResp>() {

                    @Override
                    public void onSuccess(ShareResultResp data) {
                        dismissLoading();
                        if (data != null) {
                            shareResultResp = data;
                            initShareDialog();
                        }

                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        dismissLoading();
                        super.onFailure(data);
                    }
                })
                .start();
    }

    /**
     * 分享弹窗
     */
    private void initShareDialog() {
        // A fresh dialog each time, so its listeners always read the shareResultResp just stored.
        shareDialog = new ShareDialog(WebActivity.this);
        shareDialog.setOnShareClickListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void shareWeChat() {
                share2Wechat(shareResultResp, true);
            }

            @Override
            public void shareWeChatCircle() {
                share2Wechat(shareResultResp, false);
            }

            @Override
            public void copyLink() {
                // Copying needs no image, so unlike the WeChat options it dismisses the dialog at
                // once.
                ClipboardUtils.inputClipboard(WebActivity.this, shareResultResp.shareUrl);
                showToast("复制成功");
                shareDialog.dismiss();
            }
        });
        // Back press and outside touches close the popup; drag is turned off.
        new XPopup.Builder(this).dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .hasShadowBg(true)
                .enableDrag(false)
                .asCustom(shareDialog)
                .show();
    }


    /**
     * 分享微信
     */
    private void share2Wechat(ShareResultResp data, boolean isFriend) {
        showLoading();
        // A null showImg builds the request from an empty string; otherwise the path goes through
        // FileUtil.staticResourceCheck first.
        ImageRequest imageRequest = ImageRequest.fromUri(data.showImg != null ? FileUtil.staticResourceCheck(data.showImg) : "");
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = imagePipeline.fetchDecodedImage(imageRequest, this);

        // CallerThreadExecutor runs the callbacks on whichever thread delivers the result, so all
        // UI work below is posted to the main looper.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {

            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                share(bitmap);
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // A failed image fetch still shares, passing a null thumbnail with the same link
                // and title.
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        WxShareUtils.share2Weixin(HzApp.getApp(), data.shareUrl, data.title, data.title, null, isFriend);
                        shareDialog.dismiss();
                    }
                });
            }

            // Inside the subscriber, share(bitmap) resolves to this one-argument method, not the
            // activity's share(String, int).
            private void share(Bitmap bitmap) {
                Bitmap finalShareBitmap = null;
                if (bitmap != null) {
                    // Resized through ImageUtil.resizeBitmap with 140; a null bitmap stays null
                    // and is shared without a thumbnail.
                    finalShareBitmap = ImageUtil.resizeBitmap(bitmap, 140);
                }

                // A final copy is needed because finalShareBitmap is reassigned above and cannot
                // be captured by the Runnable.
                final Bitmap finalShareBitmap1 = finalShareBitmap;
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        WxShareUtils.share2Weixin(HzApp.getApp(), data.shareUrl, data.title, data.title, finalShareBitmap1, isFriend);
                        shareDialog.dismiss();
                    }
                });
            }

        }, CallerThreadExecutor.getInstance());

    }

}
