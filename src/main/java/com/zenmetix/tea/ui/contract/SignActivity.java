/*
 * Captures a drawn signature and uploads it. Submit renders the pad into a bitmap and hands it to
 * the static upload, which VoucherActivity also calls with its own result code. Upload saves a
 * JPEG in the cache, posts it as multipart with the given id, and on success sets the result and
 * closes the calling activity.
 */
package com.zenmetix.tea.ui.contract;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenmetix.tea.R;
import com.zenmetix.tea.base.BaseActivity;
import com.zenmetix.tea.base.BaseCallBack;
import com.zenmetix.tea.data.Picture;
import com.zenmetix.tea.network.RetrofitHelper;
import com.zenmetix.tea.network.apiservice.SecurityApi;
import com.zenmetix.tea.network.callback.HttpResult;
import com.zenmetix.tea.widget.TouchView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Signature pad. Submit uploads the drawing and returns result code 2015 to WaitSignActivity.
 */
public class SignActivity extends BaseActivity {

    private TouchView touchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        touchView = findViewById(R.id.touch_view);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.clear).setOnClickListener(v -> touchView.clear());
        findViewById(R.id.submit).setOnClickListener(v -> {
            // 签名画在白底上
            Bitmap bitmap = Bitmap.createBitmap(touchView.getWidth(), touchView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // JPEG has no alpha, so unpainted transparent pixels would turn black without this
            // fill.
            canvas.drawColor(Color.WHITE);
            touchView.draw(canvas);
            upload(this, bitmap, getIntent().getStringExtra("id"), 2015);
        });
    }

    /**
     * Writes the picture to a cache JPEG and uploads it with the contract id. On code 0 the
     * activity returns resultCode and closes; otherwise the server's message is shown.
     */
    static void upload(Activity activity, Bitmap bitmap, String id, int resultCode) {
        // One file per result code, e.g. 2015.jpg for a signature and 2017.jpg for a voucher,
        // overwritten on each submit.
        File file = new File(activity.getCacheDir(), resultCode + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtils.showShort("图片保存失败");
            // Nothing is uploaded when the file cannot be written.
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("id", id));
        // The part is named file and carries the file name, e.g. 2015.jpg, with an image/jpeg
        // type.
        parts.add(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file)));
        RetrofitHelper.getRetrofit().create(SecurityApi.class).upload(parts).enqueue(new BaseCallBack<HttpResult<Picture>>() {
            @Override
            public void onSuccess(@NotNull Call<HttpResult<Picture>> call, @NotNull Response<HttpResult<Picture>> response) {
                // body() is non-null here because BaseCallBack calls onSuccess only with a body;
                // code 0 counts as accepted.
                if (response.body().getCode() == 0) {
                    // The result is set before finish so the opener receives it.
                    activity.setResult(resultCode);
                    activity.finish();
                } else {
                    ToastUtils.showShort(response.body().getMsg());
                }
            }
        });
    }
}
