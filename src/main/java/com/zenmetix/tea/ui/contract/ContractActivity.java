/*
 * Fetches the association record for project "3" when the screen is created. If the server answers
 * with code 0, it downloads the file at that record's template URL into external storage as a .pdf
 * named after the current time in milliseconds. The request goes through Retrofit's asynchronous
 * queue. The download runs on its own background thread, which writes the file and reports nothing
 * back to the screen.
 */
package com.zenmetix.tea.ui.contract;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.zenmetix.tea.R;
import com.zenmetix.tea.base.BaseCallBack;
import com.zenmetix.tea.data.Association;
import com.zenmetix.tea.network.RetrofitHelper;
import com.zenmetix.tea.network.apiservice.SecurityApi;
import com.zenmetix.tea.network.callback.HttpResult;
import com.zenmetix.tea.util.FileUtils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

public class ContractActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        // The project id is fixed to "3"; the callback runs when the reply arrives, after onCreate
        // has already returned.
        RetrofitHelper.getRetrofit().create(SecurityApi.class).AssociationByproJectId("3").enqueue(new BaseCallBack<HttpResult<Association>>() {
            @Override
            public void onFailure(@NotNull Call<HttpResult<Association>> call, @NotNull Throwable t) {
                // The toast is shown first, and then BaseCallBack's own failure handling runs.
                ToastUtils.showShort("连接超时");
                super.onFailure(call, t);
            }


            @Override
            public void onSuccess(@NotNull Call<HttpResult<Association>> call, @NotNull Response<HttpResult<Association>> response) {
                // A non-zero code is ignored: no file is fetched and no message is shown.
                if (response.body().getCode() == 0) {

                    String path = response.body().getEntity().getTemplateUrl();

                    // Naming the file by System.currentTimeMillis keeps successive downloads
                    // apart, e.g. "<storage root>/<millis>.pdf".
                    String fileName = Environment.getExternalStorageDirectory().toString() + "/" + System.currentTimeMillis() + ".pdf";
                    downLoad(path, fileName);
                }
            }
        });
    }


    public void downLoad(final String path, final String fileName) {
        // Android does not allow network I/O on the main thread, so the blocking connection and
        // the file writes run on a new thread; nothing joins or cancels it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(path);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // Both the connect and the read give up after 5000 ms; a timeout lands in the
                    // catch below.
                    connection.setReadTimeout(5000);
                    connection.setConnectTimeout(5000);
                    connection.setRequestProperty("Charset", "UTF-8");
                    connection.setRequestMethod("GET");
                    int responseCode = connection.getResponseCode();
                    // Only a 200 response writes a file; any other status just disconnects.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        InputStream responseStream = connection.getInputStream();
                        FileOutputStream fos = null;
                        if (responseStream != null) {
                            FileUtils fileUtils = new FileUtils();
                            fos = new FileOutputStream(fileUtils.createFile(fileName));
                            // Copies in 1024-byte chunks until read returns -1 at the end of the
                            // stream; cnt limits each write to the bytes actually read.
                            byte[] buf = new byte[1024];
                            int cnt;
                            while ((cnt = responseStream.read(buf)) != -1) {
                                fos.write(buf, 0, cnt);
                            }
                        }
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                            responseStream.close();
                        }
                    }
                    connection.disconnect();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
