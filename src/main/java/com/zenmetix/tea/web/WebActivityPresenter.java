/*
 * Presenter for a WebView screen: it catches custom URL schemes raised by the page and turns them
 * into native actions, such as opening face-check, contract, pay and withdrawal screens, starting
 * payments through WxUtils.pay, or showing a logout dialog. After each page load it writes the
 * user's token into the page's localStorage. Its WebChromeClient grants location access and sends
 * file-chooser requests to takePhoto, which stores the page's callback in one of two fields and
 * opens a camera, gallery or file chooser. The activity must pass its result to test, which
 * answers and clears that callback. Back navigation walks the web history before finishing the
 * view.
 */
package com.zenmetix.tea.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.JsAccessEntrace;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zenmetix.tea.App;
import com.zenmetix.tea.R;
import com.zenmetix.tea.base.BaseCallBack;
import com.zenmetix.tea.data.Purchase;
import com.zenmetix.tea.global.UserConstants;
import com.zenmetix.tea.network.RetrofitHelper;
import com.zenmetix.tea.network.apiservice.SecurityApi;
import com.zenmetix.tea.network.callback.HttpResult;
import com.zenmetix.tea.ui.LoginActivity;
import com.zenmetix.tea.ui.contract.PayingActivity;
import com.zenmetix.tea.ui.contract.PayingFailActivity;
import com.zenmetix.tea.ui.contract.WaitFaceActivity;
import com.zenmetix.tea.ui.contract.WaitPayActivity;
import com.zenmetix.tea.ui.contract.WaitSignActivity;
import com.zenmetix.tea.ui.face.DetectActivity;
import com.zenmetix.tea.ui.pay.PayActivity;
import com.zenmetix.tea.ui.pay.WithdrawalActivity;
import com.zenmetix.tea.util.wxpay.WxUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds the pending file-chooser callback and camera target between takePhoto and the later
 * activity result, so one chooser is expected at a time.
 */
public class WebActivityPresenter extends WebActivityContarct.Presenter {
    private IWXAPI wxAPI;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    //拍照上传时用
    public static final int REQUEST_CODE = 1234;
    //单个Uri的文件选择回调
    private ValueCallback<Uri> mUploadCallbackBelow;
    //Uri数组的文件选择回调
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Uri of the file the camera is asked to write to, set by takePhoto; it is handed back to the
     * page when the chooser result carries no Uri of its own, and it is the file announced to the
     * media scanner.
     */
    private Uri imageUri;
    private Bitmap mBitmap;

    /**
     * Markers are matched by substring, not prefix, and checked in the order written, so the first
     * branch whose marker appears anywhere in the URL wins. Returning true stops the WebView from
     * loading the URL, and false lets it load normally.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        if (url.contains("face://")) {
            //跳转脸验
            Intent it = new Intent(mContext, DetectActivity.class);
            it.putExtra("type", 1);
            mContext.startActivity(it);
            return true;
        } else if (url.contains("idiograph://")) {
            String replace = url.replaceAll("idiograph://", "");
            String[] split = replace.split("\\|");
            String id = split[0];
            String type = split[1];
            Intent it = new Intent();
            // Each type code selects the status screen to open: 2 opens WaitSignActivity, 4
            // WaitFaceActivity, 5 WaitPayActivity, 9 PayingActivity and 3 PayingFailActivity.
            if ("2".equals(type)) {
                //跳转签名页面
                it.setClass(mContext, WaitSignActivity.class);
            } else if ("4".equals(type)) {
                it.setClass(mContext, WaitFaceActivity.class);
            } else if ("5".equals(type)) {
                it.setClass(mContext, WaitPayActivity.class);
            } else if ("9".equals(type)) {
                it.setClass(mContext, PayingActivity.class);
            } else if ("3".equals(type)) {
                it.setClass(mContext, PayingFailActivity.class);
            }
            // Whichever screen is chosen, it receives the id as a String extra under "id".
            it.putExtra("id", id);
            mContext.startActivity(it);
            return true;
        } else if (url.contains("teagardenindexpay://")) {
            //投资
            String paramString = url.replaceAll("teagardenindexpay://", "");
            // Parts are read by position, not by name: gardenId first and money second, optionally
            // followed by orderId and garden_sp_buy_id.
            String[] split1 = paramString.split("&");
            String gardenId = split1[0].replace("gardenId=", "");
            String money = split1[1].replaceAll("money=","");
            //微信支付
            BigDecimal bd = new BigDecimal(money);
            BigDecimal bd100 = new BigDecimal("100");
            BigDecimal multiply = bd.multiply(bd100);
            int price = multiply.intValue();

            // With four parts the order already exists, so payment starts at once from the given
            // ids. Otherwise a purchase is first created on the server and payment starts in its
            // callback.
            if (split1.length == 4) {
                WxUtils.pay(price, 3, split1[2].replaceAll("orderId=",""), split1[3].replaceAll("garden_sp_buy_id=",""));
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("gardenId", gardenId);
                jsonObject.put("unitPrice", money);
                // The request is queued asynchronously, so this method returns true before the
                // server answers; price is captured for use in the callback.
                RetrofitHelper.getRetrofit().create(SecurityApi.class).purchase(jsonObject).enqueue(new BaseCallBack<HttpResult<Purchase>>() {
                    @Override
                    public void onSuccess(@NotNull Call<HttpResult<Purchase>> call, @NotNull Response<HttpResult<Purchase>> response) {
                        // Only code 0 starts the payment; any other code ends the flow silently.
                        if (response.body().getCode() == 0) {
                            // The order id is the second colon-separated field of the response
                            // content, e.g. "x:88" gives "88", while the business id is passed in
                            // the third argument.
                            String orderId = response.body().getData().getContent().split(":")[1];
                            WxUtils.pay(price, 3, response.body().getData().getBusinessId(), orderId);
                        }
                    }
                });
            }
            return true;
        } else if (url.contains("insidebuy://")) {
            //微信支付
            String ss = url.replaceAll("insidebuy://", "");
            // Expects "money=..&data=<json>"; money must come first and data second, and only the
            // orderId field of the JSON is used.
            String[] split1 = ss.split("&");//0:money 1：data
            String data = split1[1].replace("data=", "");
            String money = split1[0].replaceAll("money=","");
            //微信支付
            BigDecimal bd = new BigDecimal(money);
            BigDecimal bd100 = new BigDecimal("100");
            BigDecimal multiply = bd.multiply(bd100);
            int price = multiply.intValue();
            JSONObject jsonObject = JSONObject.parseObject(data);
            // Kind 4 with a fixed last argument of "1"; the newbuy branch below differs only in
            // its scheme and in using kind 5.
            WxUtils.pay(price, 4, jsonObject.getString("orderId"), "1");
            return true;
        } else if (url.contains("newbuy://")) {
            //微信支付
            String ss = url.replaceAll("newbuy://", "");
            String[] split1 = ss.split("&");//0:money 1：data
            String data = split1[1].replace("data=", "");
            String money = split1[0].replaceAll("money=","");
            //微信支付
            BigDecimal bd = new BigDecimal(money);
            BigDecimal bd100 = new BigDecimal("100");
            BigDecimal multiply = bd.multiply(bd100);
            int price = multiply.intValue();
            JSONObject jsonObject = JSONObject.parseObject(data);
            // Same parsing and scaling as insidebuy, e.g. "money=0.5" yields a price of 50.
            WxUtils.pay(price, 5, jsonObject.getString("orderId"), "1");
            return true;
        } else if (url.contains("invest://")) {
            //投资
            String ss = url.replaceAll("invest://", "");
            // Everything after the scheme is passed unparsed as the "money" extra, for PayActivity
            // to read.
            Intent intent = new Intent(mContext, PayActivity.class);
            intent.putExtra("money", ss);
            mContext.startActivity(intent);
            return true;
        } else if (url.contains("withdraw://")) {
            //提现
            String ss = url.replaceAll("withdraw://","");
            // As with invest, the raw remainder of the URL becomes the "money" extra.
            Intent intent = new Intent(mContext, WithdrawalActivity.class);
            intent.putExtra("money", ss);
            mContext.startActivity(intent);
            return true;
        } else if (url.contains("quite://")) {
            //退出登录何弹窗
            dialogshow();
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onFinish(AgentWeb agentWeb, String url) {
        // Called after every page load, so the token is injected again on each navigation.
        JsAccessEntrace jsAccessEntrace = agentWeb.getJsAccessEntrace();
        jsAccessEntrace.callJs(functionJs());
    }

    public String functionJs() {
        // Builds a self-invoking script that sets localStorage.token, with the current token
        // spliced in as a single-quoted string literal.
        return "javascript:(function (){var localStorage = window.localStorage;localStorage.token ='" + UserConstants.getInstance().token() + "'})()";
    }

    @Override
    public void quickCallJs(AgentWeb agentWeb) {

    }

    @Override
    public void back(WebView webView) {
        // Steps back through the WebView's history first, and finishes the screen only when there
        // is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            mView.onActivityFinish();
        }
    }

    @Override
    public WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {

            // 页面调用定位时需要授权
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location to every origin without asking; the third argument, true, asks
                // the WebView to remember the grant.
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

            // Single-Uri path shared by the two public overloads below: it stores the callback in
            // mUploadCallbackBelow, which test checks first, and then opens the chooser.
            private void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.e("WangJ", "运行方法 openFileChooser-1");
                mUploadCallbackBelow = uploadMsg;
                takePhoto();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                Log.e("WangJ", "运行方法 openFileChooser-2 (acceptType: " + acceptType + ")");
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsgs, String acceptType, String capture) {
                Log.e("WangJ", "运行方法 openFileChooser-3 (acceptType: " + acceptType + "; capture: " + capture + ")");
                openFileChooser(uploadMsgs);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.e("WangJ", "运行方法 onShowFileChooser");
                // Array path: accepted types and other fileChooserParams are ignored, and the same
                // combined chooser is shown.
                mUploadCallbackAboveL = filePathCallback;
                takePhoto();
                // Returning true tells the WebView this callback will be answered, which
                // chooseAbove later does.
                return true;
            }

        };
    }

    @Override
    public void test(int requestCode, int resultCode, @Nullable Intent intent) {
        // Only REQUEST_CODE results are handled, and the single-Uri callback takes priority if
        // both are set. If neither is set, only a toast is shown.
        if (requestCode == REQUEST_CODE) {
            if (mUploadCallbackBelow != null) {
                chooseBelow(resultCode, intent);
            } else if (mUploadCallbackAboveL != null) {
                chooseAbove(resultCode, intent);
            } else {
                Toast.makeText(mContext, "发生错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 调用系统相机
     */
    private void takePhoto() {
        // Builds the Pictures folder path under the external storage root, ending in a separator
        // so the file name can be appended.
        String savePath = Environment.getExternalStorageDirectory()
                + File.separator
                + Environment.DIRECTORY_PICTURES
                + File.separator;
        // Names the file from a timestamp to the second, in the form IMG_yyyyMMdd_hhmmss.jpg.
        String filename = "IMG_"
                + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA))
                + ".jpg";
        File saveFile = new File(savePath + filename);
        imageUri = Uri.fromFile(saveFile);
        // takeIntent 图像数据
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to imageUri, so its result usually has no data, which
        // is why the choose methods fall back to imageUri.
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // pickIntent 图像数据
        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        fileIntent.setType("*/*");
        fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        // Gallery picking is the chooser's main target, and the camera and any-file intents are
        // offered as extra choices next to it.
        Intent chooserIntent = Intent.createChooser(pickIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{takeIntent, fileIntent});
        ((Activity) mContext).startActivityForResult(chooserIntent, REQUEST_CODE);
    }

    /**
     * 单个Uri的选择结果回调
     *
     * @param resultCode
     * @param data
     */
    private void chooseBelow(int resultCode, Intent data) {
        Log.e("WangJ", "返回调用方法--chooseBelow");
        // On success, a Uri in the result means a gallery or file pick; missing data or a null Uri
        // means the camera wrote to imageUri.
        if (Activity.RESULT_OK == resultCode) {
            // The scan broadcast goes out for imageUri even when the user picked an existing file
            // instead.
            updatePhotos();
            if (data != null) {
                // 这里是针对从文件中选图片
                Uri uri = data.getData();
                if (uri != null) {
                    Log.e("WangJ", "系统返回URI：" + uri.toString());
                    mUploadCallbackBelow.onReceiveValue(uri);
                } else {
                    mUploadCallbackBelow.onReceiveValue(imageUri);
                }

            } else {
                Log.e("WangJ", "自定义结果：" + imageUri.toString());
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else {
            // On cancel or failure, null is sent so the page is not left waiting on an unanswered
            // callback.
            mUploadCallbackBelow.onReceiveValue(null);
        }
        // Cleared so that test routes the next result by whichever callback is set at that time.
        mUploadCallbackBelow = null;
    }

    /**
     * Uri数组的选择结果回调
     *
     * @param resultCode
     * @param data
     */
    private void chooseAbove(int resultCode, Intent data) {
        // Mirrors chooseBelow, but wraps every answer in a one-element array for the array
        // callback.
        Log.e("WangJ", "返回调用方法--chooseAbove");
        if (Activity.RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                // 这里是针对从文件中选图片
                Uri uri = data.getData();
                if (uri != null) {
                    Uri[] results = new Uri[]{uri};
                    for (Uri uri1 : results
                    ) {
                        Log.e("WangJ", "系统返回URI：" + uri1.toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                }

            } else {
                Log.e("WangJ", "自定义结果：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            // Null rather than an empty array signals that nothing was chosen.
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        // Cleared after answering so a later result cannot reach a callback that was already used.
        mUploadCallbackAboveL = null;
    }

    /**
     * 解决图片不刷新
     */
    private void updatePhotos() {
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Asks the media scanner to index the camera file so the new photo appears in the gallery.
        intent.setData(imageUri);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a full-width dialog from dialog_logout whose cancel and sure buttons share one
     * listener.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void dialogshow() {
        Dialog logout = new Dialog(mContext, R.style.jmui_default_dialog_style);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_logout, null);
        logout.setContentView(inflate);
        Window window = logout.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        logout.show();
        // Tapping outside the dialog closes it, just like the cancel button.
        logout.setCanceledOnTouchOutside(true);

        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView sure = inflate.findViewById(R.id.sure);
        // The listener tells the two buttons apart by view id, so both must keep the ids cancel
        // and sure in the layout.
        View.OnClickListener listener = v -> {
            int i = v.getId();
            if (i == R.id.cancel) {
                logout.dismiss();
            } else if (i == R.id.sure) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the task, so the login screen starts
                // with no screens behind it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Local session data is cleared before the login screen starts, and App.isLoadUrl
                // is set back to true.
                UserConstants.getInstance().logout();
                App.isLoadUrl = true;
                // Resets the push alias to "0" so this device is no longer tagged with the
                // logged-out user's id.
                setAlias(0L);
                mContext.startActivity(intent);
                // The view is finished as well, in addition to the task being cleared by the
                // intent flags.
                mView.onActivityFinish();
                logout.dismiss();
            }
        };
        sure.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
    }
    private void setAlias(Long id) {
        // The alias is the id turned into text, e.g. 0L gives "0", and 1 is the sequence number
        // that tags the request.
        JPushInterface.setAlias(mContext, 1, id + "");
    }



}
