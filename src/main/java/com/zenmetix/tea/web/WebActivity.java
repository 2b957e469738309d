package com.zenmetix.tea.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenmetix.tea.App;
import com.zenmetix.tea.Config;
import com.zenmetix.tea.R;
import com.zenmetix.tea.base.BaseCallBack;
import com.zenmetix.tea.data.Achuodong;
import com.zenmetix.tea.data.DynamicNews;
import com.zenmetix.tea.data.Project;
import com.zenmetix.tea.global.UserConstants;
import com.zenmetix.tea.network.RetrofitHelper;
import com.zenmetix.tea.network.apiservice.SecurityApi;
import com.zenmetix.tea.network.callback.HttpResult;
import com.zenmetix.tea.ui.base.BaseWebActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jsoup.Jsoup;

import retrofit2.Call;
import retrofit2.Response;

public class WebActivity extends BaseWebActivity<WebActivityPresenter> implements WebActivityContarct.View {

    /**
     * Identifies the chooser started by takePhoto, so onActivityResult can tell its result apart
     * from others.
     */
    public static final int REQUEST_CODE = 1234;

    /**
     * Last downloaded bitmap; a worker thread writes it and the UI-thread runnable it posts reads
     * it, and both the share and share-code paths use it.
     */
    private Bitmap mBitmap;

    private boolean ispic = false;//标记 是否从照片选中或拍照返回 true：onResume 时不刷新页面  false:onResume 时刷新页面
    private ValueCallback<Uri> mUploadCallbackBelow;//单个文件回调
    private ValueCallback<Uri[]> mUploadCallbackAboveL;//多个文件回调
    private Uri imageUri;//拍照保存路径
    private String title = "茶山归来";
    private String img = "";

    /**
     * Exposes an AddCarObject to page scripts under the name android, hides overscroll and
     * scrollbars, and registers the WeChat API with the configured app id so later share calls can
     * send requests. The toolbar's left button routes to the presenter's back, the same as
     * onBackPressed.
     */
    @Override
    protected void initWebView(@Nullable Bundle savedInstanceState) {
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AddCarObject(this));
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        mWebView.setVerticalScrollBarEnabled(false);//去掉滚动条
        wxAPI = WXAPIFactory.createWXAPI(this, Config.WECHAT_APPID, true);
        wxAPI.registerApp(Config.WECHAT_APPID);

        findViewById(R.id.web_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMPresenter().back(mWebView);
            }
        });

    }

    @Override
    protected WebViewClient getWebViewClient() {
        // Each page load is wrapped so the token script runs both when loading starts and after it
        // finishes. Custom link schemes are handled here before the presenter sees the URL.
        return new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                WebActivity.this.mAgentWeb.getJsAccessEntrace().callJs(functionJs());
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WebActivity.this.mAgentWeb.getJsAccessEntrace().callJs(functionJs());
            }

            // Builds a javascript: URL that stores the current user token as localStorage.token.
            // The token is read on each call, so a page loaded after login gets the fresh value.
            public String functionJs() {
                return "javascript:(" + "function (){" +
                        "var localStorage = window.localStorage;" +
                        "localStorage.token ='" + UserConstants.getInstance().token() +
                        "'})()";
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("share://")) {
                    String shareUrl = url.replaceAll("share://", "");
                    showBroadView(shareUrl);
                    return true;
                }
                // The remainder after the scheme is an image URL; returning true stops the WebView
                // from navigating to it.
                if (url.contains("sharecode://")) {
                    String path = url.replaceAll("sharecode://", "");
                    // Falls back to the application context if initWebView has not yet created the
                    // API.
                    if (wxAPI == null) {
                        wxAPI = WXAPIFactory.createWXAPI(App.getContext(), Config.WECHAT_APPID, false);
                        wxAPI.registerApp(Config.WECHAT_APPID);

                    }
                    // Network access must stay off the main thread, so the image is fetched on a
                    // new thread and only the dialog is posted back with runOnUiThread. If the
                    // stream fails or does not decode to a bitmap, only a stack trace is printed
                    // and no dialog appears.
                    Runnable saveFileRunnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (!TextUtils.isEmpty(path)) {
                                    URL url = new URL(path);
                                    InputStream inputStream = url.openStream();
                                    mBitmap = BitmapFactory.decodeStream(inputStream);
                                    inputStream.close();
                                    if (mBitmap != null) runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showBroadViewCode(mBitmap);
                                        }
                                    });
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };

                    new Thread(saveFileRunnable).start();
                    return true;
                }
                // Any other URL is left to the presenter, whose return value decides whether the
                // WebView loads it.
                return getMPresenter().shouldOverrideUrl(view, url);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Newer WebViews call this overload; it converts the request to its URL string so
                // both overloads share one code path.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        };
    }

    @Override
    protected WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to every origin and asks WebView to retain the grant, so the
                // page is never prompted again.
                callback.invoke(origin, true, true);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                super.onPermissionRequest(request);
            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                super.onPermissionRequestCanceled(request);
            }

            @Override
            public void onGeolocationPermissionsHidePrompt() {
                super.onGeolocationPermissionsHidePrompt();
            }

            // Common end point of the openFileChooser overloads: stores the single-file callback,
            // sets ispic so the resume after the chooser does not reload the page, then launches
            // the chooser.
            private void openFileChooser(ValueCallback<Uri> valueCallback) {
                Log.e("DevA", "运行方法 openFileChooser-1");
                WebActivity.this.mUploadCallbackBelow = valueCallback;
                ispic = true;
                takePhoto();
            }

            // These overloads carry no @Override; the accept type and capture hints are only
            // logged and never filter the chooser.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                Log.e("DevA", "运行方法 openFileChooser-2" + " (acceptType: " + acceptType + ")");
                ispic = true;
                openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                Log.e("DevA", "运行方法 openFileChooser-3" + " (acceptType: " + acceptType + "; capture: " + capture + ")");
                ispic = true;
                openFileChooser(valueCallback);
            }

            // Returning true tells WebView that the multi-file callback will be answered later, in
            // chooseAbove, once the chooser result arrives.
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                Log.e("DevA", "运行方法 onShowFileChooser");
                mUploadCallbackAboveL = filePathCallback;
                ispic = true;
                takePhoto();
                return true;
            }
        };
    }

    /**
     * 拍照或选择文件
     */
    private void takePhoto() {
        // Builds a target file in the public Pictures directory named IMG_ plus the current time
        // in yyyyMMdd_hhmmss form. Its Uri is kept in imageUri, because a camera result carries no
        // data and the callers then fall back to this path.
        String filePath = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_PICTURES + File.separator;
        CharSequence formatDate = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA));
        String mCurrentPhotoName = "IMG_" + formatDate + ".jpg";
        File mCurrentPhotoFile = new File(filePath + mCurrentPhotoName);
        imageUri = Uri.fromFile(mCurrentPhotoFile);

        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        fileIntent.setType("*/*");
        fileIntent.addCategory(Intent.CATEGORY_OPENABLE);

        // The gallery pick is the chooser's main entry, and the camera and generic file picker are
        // added as extra initial intents, so the user picks one of three sources.
        Intent chooserIntent = Intent.createChooser(pickIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takeIntent, fileIntent});
        startActivityForResult(chooserIntent, REQUEST_CODE);
    }

    @Override
    protected String getLoadUrl() {
        // The page address comes from the url extra of the starting intent; a missing extra yields
        // null.
        return getIntent().getStringExtra("url");
    }

    @Override
    protected void initPresenter() {
        getMPresenter().onCreate(this);
    }

    @Override
    public void onActivityFinish() {
        // Lets the page run its delSocket function before the activity closes.
        mAgentWeb.getJsAccessEntrace().quickCallJs("delSocket");
        finish();
    }

    @Override
    public void onBackPressed() {
        getMPresenter().back(mWebView);
    }

    /**
     * The single-file callback is checked first, then the multi-file one; with neither pending, a
     * toast reports an error. ispic is set again so the onResume that follows skips the reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_CODE) {
            ispic = true;
            if (null != mUploadCallbackBelow) {
                chooseBelow(resultCode, data);
            } else if (null != mUploadCallbackAboveL) {
                chooseAbove(resultCode, data);
            } else {
                Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 单个文件回调返回结果
     */
    private void chooseBelow(int resultCode, Intent data) {
        Log.e("DevA", "返回调用方法--chooseBelow");
        // A media scan is broadcast for imageUri on every successful result, whichever source was
        // picked. A gallery pick returns its Uri in data; a camera capture returns no data or no
        // Uri, so the saved file's Uri is delivered instead.
        if (Activity.RESULT_OK == resultCode) {
            updatePhotos();
            if (null != data) {//如果执行的是 图库选择
                Uri result = data.getData();
                if (null != result) {
                    Log.e("DevA", "系统返回URI：" + result.toString());
                    mUploadCallbackBelow.onReceiveValue(result);
                } else {
                    mUploadCallbackBelow.onReceiveValue(imageUri);
                }
            } else {//执行拍照结果
                Log.e("DevA", "自定义结果：" + imageUri.toString());
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else {//取消
            // On cancel, null is still delivered so the page's pending request completes; the
            // field is then cleared so the next chooser starts without a stale callback.
            mUploadCallbackBelow.onReceiveValue(null);
        }
        mUploadCallbackBelow = null;
    }

    /**
     * 多个文件回调返回结果
     */
    private void chooseAbove(int resultCode, Intent data) {
        Log.e("DevA", "返回调用方法--chooseAbove");
        // Same decisions as chooseBelow, but each result is wrapped in a one-element array, since
        // only one Uri is ever returned even on this path.
        if (Activity.RESULT_OK == resultCode) {
            updatePhotos();
            if (null != data) {
                Uri result = data.getData();
                if (null != result) {
                    Uri[] results = new Uri[]{result};
                    for (Uri uri : results) {
                        Log.e("DevA", "系统返回URI：" + uri.toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                }
            } else {
                Log.e("DevA", "自定义结果：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        // Cleared so onActivityResult does not answer an already finished multi-file request.
        mUploadCallbackAboveL = null;
    }

    /**
     * Asks the media scanner to index the file at imageUri so a photo saved by the camera appears
     * in the gallery.
     */
    private void updatePhotos() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        WebActivity.this.sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //点击返回上一页面而不是退出浏览器
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks the WebView history first; with no history left the activity finishes
        // directly, without the delSocket call that onActivityFinish makes. Both branches return
        // true, consuming the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        // Returning from the chooser sets ispic, so that one resume only clears the flag; every
        // other resume reloads the page. Because the flag is cleared here, only one resume is
        // skipped per chooser launch.
        if (ispic) {
            ispic = false;
        } else {
            mAgentWeb.getWebCreator().getWebView().reload();
        }
        super.onResume();
    }

    /**
     * Created in initWebView, or lazily in the sharecode branch; share and shareCode send through
     * it.
     */
    private IWXAPI wxAPI;

    /**
     * Sends a web-page card: the icon is scaled to 100x100 and JPEG-compressed at quality 50 for
     * the thumbnail. The current time in milliseconds serves as the transaction id, and isTimeLine
     * picks between the timeline scene and a chat session.
     */
    public void share(boolean isTimeLine, String url, Bitmap icon, String title, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap thumb = Bitmap.createScaledBitmap(icon, 100, 100, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        msg.thumbData = baos.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = isTimeLine ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxAPI.sendReq(req);
    }

    /**
     * The share URL must have a query after '?'. The id comes from its first parameter, or from
     * the second when the first contains xmd. For example, ".../activityDetail?xmd=1&id=42" splits
     * into ["xmd=1", "id=42"] and gives id 42. The path keyword then picks which API to call; a
     * URL matching none of the three keywords starts no request.
     */
    private void showBroadView(final String url) {
        String id = "";
        String[] urls = url.split("\\?");
        String urlText = urls[1];
        String[] msgs = urlText.split("&");
        if (msgs[0].contains("xmd")) {
            id = msgs[1].replaceAll("id=", "");
        } else {
            id = msgs[0].replaceAll("id=", "");
        }
        if (url.contains("activityDetail")) {
            RetrofitHelper.getRetrofit().create(SecurityApi.class)
                    .activityById(id)
                    .enqueue(new BaseCallBack<HttpResult<Achuodong>>() {
                        @Override
                        public void onSuccess(@NotNull Call<HttpResult<Achuodong>> call, @NotNull Response<HttpResult<Achuodong>> response) {
                            // Only response code 0 continues. Covers is a JSON array string whose
                            // first element's url field becomes the thumbnail source, and the
                            // content's HTML is reduced to its first 20 characters of text for the
                            // description. The title and img fields are overwritten with this
                            // item's values.
                            if (response.body().getCode() == 0) {
                                title = response.body().getEntity().getTitle();
                                img = response.body().getEntity().getCovers();
                                JSONArray jsonarray = JSONArray.parseArray(img);
                                JSONObject jsonObject = jsonarray.getJSONObject(0);
                                String imgUrl = jsonObject.get("url").toString();
                                String text = getText(response.body().getEntity().getContent(), 20);
                                download(imgUrl, url, title, text);
                            }
                        }
                    });
        } else if (url.contains("dynamicDetail")) {
            RetrofitHelper.getRetrofit().create(SecurityApi.class)
                    .newsInfo(id)
                    .enqueue(new BaseCallBack<HttpResult<DynamicNews>>() {
                        @Override
                        public void onSuccess(@NotNull Call<HttpResult<DynamicNews>> call, @NotNull Response<HttpResult<DynamicNews>> response) {
                            if (response.body().getCode() == 0) {
                                title = response.body().getEntity().getTitle();
                                img = response.body().getEntity().getCovers();
                                JSONArray jsonarray = JSONArray.parseArray(img);
                                JSONObject jsonObject = jsonarray.getJSONObject(0);
                                String imgUrl = jsonObject.get("url").toString();
                                String text = getText(response.body().getEntity().getContent(), 20);
                                download(imgUrl, url, title, text);
                            }
                        }
                    });
        } else if (url.contains("projectDetail")) {
            RetrofitHelper.getRetrofit().create(SecurityApi.class)
                    .projectByBusinessId(id)
                    .enqueue(new BaseCallBack<HttpResult<Project>>() {
                        @Override
                        public void onSuccess(@NotNull Call<HttpResult<Project>> call, @NotNull Response<HttpResult<Project>> response) {
                            if (response.body().getCode() == 0) {
                                title = response.body().getEntity().getTitle();
                                img = response.body().getEntity().getCovers();
                                JSONArray jsonarray = JSONArray.parseArray(img);
                                JSONObject jsonObject = jsonarray.getJSONObject(0);
                                String imgUrl = jsonObject.get("url").toString();
                                String text = getText(response.body().getEntity().getContent(), 20);
                                download(imgUrl, url, title, text);
                            }
                        }
                    });
        }
    }

    /**
     * Same background fetch pattern as the sharecode branch; once the cover decodes, the share
     * dialog opens on the UI thread with the original share URL. Decode or network failures are
     * only printed.
     */
    private void download(String url, String shareUrl, String title, String text) {
        Runnable saveFileRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if (!TextUtils.isEmpty(url)) {
                        URL downUrl = new URL(url);
                        InputStream inputStream = downUrl.openStream();
                        mBitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        if (mBitmap != null) runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                wxShare(mBitmap, shareUrl, title, text);
                            }
                        });
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        new Thread(saveFileRunnable).start();
    }

    /**
     * Shows a bottom sheet built from dialog_share, full width, dismissable by tapping outside.
     * The circle view shares to the timeline and the friend view shares to a chat session, and
     * either choice closes the dialog.
     */
    private void wxShare(Bitmap bitmap, String url, String title, String text) {
        Dialog dialog = new Dialog(WebActivity.this, R.style.jmui_default_dialog_style);

        View view = LayoutInflater.from(WebActivity.this).inflate(R.layout.dialog_share, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.mystyle);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout circleLayout = view.findViewById(R.id.circle);
        LinearLayout friendLayout = view.findViewById(R.id.friend);

        View.OnClickListener onClickListener = view1 -> {
            switch (view1.getId()) {
                case R.id.circle://朋友圈
                    dialog.dismiss();
                    share(true, url, bitmap, title, text);
                    break;
                case R.id.friend://微信好友
                    share(false, url, bitmap, title, text);
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        };
        circleLayout.setOnClickListener(onClickListener);
        friendLayout.setOnClickListener(onClickListener);
    }

    /**
     * Same bottom sheet as wxShare, but the chosen option sends the bitmap itself as an image
     * through shareCode instead of a link card.
     */
    private void showBroadViewCode(Bitmap mBitmap) {
        Dialog dialog = new Dialog(WebActivity.this, R.style.jmui_default_dialog_style);

        View view = LayoutInflater.from(WebActivity.this).inflate(R.layout.dialog_share, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.mystyle);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout circleLayout = view.findViewById(R.id.circle);
        LinearLayout friendLayout = view.findViewById(R.id.friend);

        View.OnClickListener onClickListener = view1 -> {
            switch (view1.getId()) {
                case R.id.circle://朋友圈
                    dialog.dismiss();
                    shareCode(true, mBitmap);
                    break;
                case R.id.friend://微信好友
                    shareCode(false, mBitmap);
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        };
        circleLayout.setOnClickListener(onClickListener);
        friendLayout.setOnClickListener(onClickListener);
    }

    /**
     * Builds the image object and a 100x100 JPEG thumbnail at quality 70 from the bitmap, then
     * recycles the bitmap before sending to the chosen scene.
     */
    public void shareCode(boolean isTimeLine, Bitmap mBitmap) {
        WXImageObject imageObject = new WXImageObject(mBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        Bitmap thumb = Bitmap.createScaledBitmap(mBitmap, 100, 100, true);
        mBitmap.recycle();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        msg.thumbData = baos.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = isTimeLine ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxAPI.sendReq(req);
    }

    /**
     * 获取html中的文字，length 不为 0 时截取前 length 个字符
     */
    public static String getText(String content, int length) {
        //org.jsoup工具类
        org.jsoup.nodes.Document doc = Jsoup.parse(content);
        // Jsoup strips the tags and joins the text; every space is then removed before the length
        // cut. For example, "<p>Hello world</p>" gives "Helloworld"; with length 5 the result is
        // "Hello". A length of 0 returns the whole text.
        String doctext = doc.text();
        doctext = doctext.replace(" ", "");
        if (length != 0) {
            if (doctext.length() > length) {
                return doctext.substring(0, length);
            } else {
                return doctext;
            }
        } else {
            return doctext;
        }
    }

}
