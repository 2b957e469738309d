/*
 * Lets the user pick a payment voucher picture, shows it, and submits it through
 * SignActivity.upload with the id from the intent.
 */
package com.zenmetix.tea.ui.contract;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenmetix.tea.R;
import com.zenmetix.tea.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Offline payment voucher. The picture picked from the gallery is shown, and submit uploads it
 * and returns result code 2017.
 */
public class VoucherActivity extends BaseActivity {

    private ImageView image;
    /**
     * Stays null until a picture decodes, and submit refuses to upload without it.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher);
        image = findViewById(R.id.image);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Request code 1 marks the gallery pick that onActivityResult checks.
        image.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1));
        findViewById(R.id.submit).setOnClickListener(v -> {
            if (bitmap == null) {
                ToastUtils.showShort("请选择付款凭证");
            } else {
                SignActivity.upload(this, bitmap, getIntent().getStringExtra("id"), 2017);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled or foreign results are ignored and keep the previous picture.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // decodeStream returns null for a file it cannot decode, which clears the preview
                // and leaves submit refusing to upload.
                bitmap = BitmapFactory.decodeStream(in);
                image.setImageBitmap(bitmap);
            } catch (IOException e) {
                ToastUtils.showShort("图片读取失败");
            }
        }
        // Passes every result on to the base handling as well.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
