/*
 * Runs a front-camera face check. After a 1.5 second delay the detect manager starts, and each
 * tracked face is posted to the main thread. There showFrame draws a box over the preview, and
 * upload sends a cropped, base64-encoded face to the server. With type 1 from the intent the face
 * replaces the current user's stored face; otherwise it is matched against the intent's id, and a
 * high enough score finishes with a result code. The isFace flag keeps one match request in
 * flight, times caps the rounds before giving up, and onStop and onResume stop and restart
 * detection.
 */
package com.zenmetix.tea.ui.face;

import android.Manifest;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.aip.ImageFrame;
import com.baidu.aip.face.CameraImageSource;
import com.baidu.aip.face.DetectRegionProcessor;
import com.baidu.aip.face.FaceDetectManager;
import com.baidu.aip.face.FaceFilter;
import com.baidu.aip.face.PreviewView;
import com.baidu.aip.face.camera.PermissionCallback;
import com.baidu.idl.facesdk.FaceInfo;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenmetix.tea.R;
import com.zenmetix.tea.base.BaseCallBack;
import com.zenmetix.tea.data.FaceHttpResult;
import com.zenmetix.tea.data.Userifast;
import com.zenmetix.tea.network.RetrofitHelper;
import com.zenmetix.tea.network.apiservice.SecurityApi;
import com.zenmetix.tea.network.callback.HttpResult;
import com.zenmetix.tea.util.Base64RequestBody;
import com.zenmetix.tea.util.BrightnessTools;
import com.zenmetix.tea.util.ImageSaveUtil;
import com.zenmetix.tea.util.ImageUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

public class DetectActivity extends AppCompatActivity {

    private static final int MSG_INITVIEW = 1001;

    private boolean mDetectStopped = false;

    private FaceDetectManager faceDetectManager;

    private PreviewView previewView;
    private TextureView mTextureView;
    /**
     * Pre-processor whose detect region start() sets to the full screen size before each start of
     * the manager.
     */
    private DetectRegionProcessor cropProcessor = new DetectRegionProcessor();
    private int mScreenH;
    private int mScreenW;
    private LinearLayoutManager mLayoutManager;
    private Paint paint = new Paint();
    private ImageView closeIv;
    /**
     * Number of faceMatch responses received so far; once it reaches 10, upload gives up.
     */
    private int times = 0;
    /**
     * Replaced in onCreate by an InnerHandler before any message is sent.
     */
    private Handler mHandler = new Handler();
    /**
     * Tracked frames drawn since the last successful face crop in showFrame.
     */
    private int mFrameIndex = 0;
    /**
     * Stroke width of the face box in pixels; initScreen overwrites this default with the round
     * dimension.
     */
    private int mRound = 2;
    private String id;
    private Boolean isFace = true;
    /**
     * From the intent, default 0: the value 1 selects the face-update path in upload, and any
     * other value selects the match path.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detect);
        // Created before initView, which attaches the camera source, listeners and crop processor
        // to it.
        faceDetectManager = new FaceDetectManager(this);
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        initScreen();
        initView();
        // Detection starts from this message 1500 ms later rather than here; if onStop runs first
        // it removes the message.
        mHandler = new InnerHandler(this);
        mHandler.sendEmptyMessageDelayed(MSG_INITVIEW, 1500);
    }

    private void initScreen() {
        WindowManager wm = getWindowManager();
        DisplayMetrics displaysMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaysMetrics);
        // Screen size in pixels, later used by start() as the detect region.
        mScreenW = displaysMetrics.widthPixels;
        mScreenH = displaysMetrics.heightPixels;
        mRound = getResources().getDimensionPixelSize(R.dimen.round);
    }

    private void initView() {
        previewView = findViewById(R.id.preview_view);
        mTextureView = findViewById(R.id.texture_view);
        mTextureView.setOpaque(false);
        mTextureView.setKeepScreenOn(true);
        CameraImageSource cameraImageSource = new CameraImageSource(this);

        cameraImageSource.setPreviewView(previewView);
        faceDetectManager.setImageSource(cameraImageSource);
        faceDetectManager.setOnFaceDetectListener(new FaceDetectManager.OnFaceDetectListener() {
            @Override
            public void onDetectFace(int i, FaceInfo[] faceInfos, ImageFrame imageFrame) {

            }
        });
        faceDetectManager.setOnTrackListener(new FaceFilter.OnTrackListener() {
            @Override
            public void onTrack(final FaceFilter.TrackedModel trackedModel) {
                // Hops to the main thread so drawing, the isFace and times checks and the Retrofit
                // callbacks that change them all run on one thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFrame(trackedModel);
                        upload(trackedModel);
                    }
                });
            }
        });

        cameraImageSource.getCameraControl().setPermissionCallback(new PermissionCallback() {
            @Override
            public boolean onRequestPermission() {
                // Asks for CAMERA with request code 100; returning true tells the camera control
                // the request was handled.
                ActivityCompat.requestPermissions(DetectActivity.this,
                        new String[]{Manifest.permission.CAMERA}, 100);
                return true;
            }
        });
        cameraImageSource.getCameraControl().setPreviewView(previewView);

        faceDetectManager.addPreProcessor(cropProcessor);

        // Portrait fits the preview to the view's width, landscape to its height.
        boolean isPortrait = (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT);
        if (isPortrait) {
            previewView.setScaleType(PreviewView.ScaleType.FIT_WIDTH);
        } else {
            previewView.setScaleType(PreviewView.ScaleType.FIT_HEIGHT);
        }

        // Passes the current display rotation so the camera preview is turned to match the screen.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        cameraImageSource.getCameraControl().setDisplayOrientation(rotation);
        setCameraType(cameraImageSource);
        closeIv = findViewById(R.id.closeIv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initBrightness();
        initPaint();
    }

    /**
     * 初始化亮度
     */
    private void initBrightness() {
        int brightness = BrightnessTools.getScreenBrightness(this);
        // Raises the screen brightness to 200 only when it is lower; a brighter screen is left
        // alone.
        if (brightness < 200) {
            BrightnessTools.setBrightness(this, 200);
        }
    }

    private void start() {
        // The whole screen, e.g. 1080×1920 gives RectF(0, 0, 1080, 1920), so a face anywhere in
        // view can be detected.
        RectF rectF = new RectF(0, 0, mScreenW, mScreenH);
        cropProcessor.setDetectedRect(rectF);
        faceDetectManager.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // mDetectStopped lets onResume restart only a manager that onStop stopped; the first start
        // comes from the handler, unless onStop came first and removed it.
        mHandler.removeMessages(MSG_INITVIEW);
        faceDetectManager.stop();
        mDetectStopped = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mDetectStopped) {
            start();
            mDetectStopped = false;
        }
    }

    private void initPaint() {
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
    }

    private void showFrame(FaceFilter.TrackedModel model) {
        // lockCanvas returns null when the surface isn't ready; the frame is then skipped without
        // drawing.
        Canvas canvas = mTextureView.lockCanvas();
        if (canvas == null) {
            return;
        }
        // Clears the last box so only the current face is outlined; with a null model the overlay
        // is simply emptied.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // do/while(false) lets break skip the rest yet still reach unlockCanvasAndPost, which must
        // follow every successful lockCanvas.
        do {

            if (model != null) {
                FaceInfo info = model.getInfo();
                model.getImageFrame().retain();
                // A square centred on the face with half side width*3/5+2, in camera-image
                // coordinates, then mapped to preview coordinates. For example, width 100 at
                // centre (300, 400) gives (238, 338) to (362, 462).
                RectF rcf = new RectF(info.mCenter_x - 2 - (info.mWidth * 3 / 5),
                        info.mCenter_y - 2 - (info.mWidth * 3 / 5),
                        info.mCenter_x + 2 + (info.mWidth * 3 / 5),
                        info.mCenter_y + 2 + (info.mWidth * 3 / 5));
                previewView.mapFromOriginalRect(rcf);
                paint.setStrokeWidth(mRound);
                paint.setAntiAlias(true);
                canvas.drawRect(rcf, paint);
                if (model.meetCriteria()) {
                    paint.setColor(Color.GREEN);
                }

                // Only the tenth tracked frame tries a crop. A successful crop resets the count to
                // 0, while a null crop leaves it at 10 or more, so the next frame tries again.
                mFrameIndex++;
                Log.d("detect_dev", "add face index is:" + mFrameIndex);
                if (mFrameIndex < 10) {
                    break;
                }
                // round head crop
                Bitmap bmp = model.cropFace();
                if (bmp != null) {
                    Log.d("detect_dev", "add face ok");
                    mFrameIndex = 0;
                } else {
                    break;
                }

            }
        } while (false);
        mTextureView.unlockCanvasAndPost(canvas);
    }

    /**
     * Called on the main thread for every tracked update. It sends at most one request at a time,
     * and once times has reached 10 it shows a failure toast and finishes instead.
     */
    private void upload(FaceFilter.TrackedModel trackedModel) {

        if (times < 10) {
            // Only one upload at a time. isFace is set back to true when a faceMatch response
            // arrives, or when nothing was sent.
            if (isFace) {
                isFace = false;
                // OnLeave events send nothing and release the flag below.
                if (trackedModel.getEvent() != FaceFilter.Event.OnLeave) {
                    try {
                        // 保存图片
                        Bitmap bmp = trackedModel.cropFace();
                        // Temp file with a random UUID name. The crop is resized to 200×200 into
                        // it, and that file, not bmp, is what gets encoded; the full crop is also
                        // saved separately as head_tmp.jpg.
                        File file = File.createTempFile(UUID.randomUUID().toString(), ".jpg");
                        ImageUtil.resize(bmp, file, 200, 200);
                        ImageSaveUtil.saveCameraBitmap(DetectActivity.this, bmp, "head_tmp.jpg");
                        String base64Img = "";
                        try {
                            byte[] imageData = Base64RequestBody.readFile(file);
                            // NO_WRAP keeps the base64 text on one line for the JSON field.
                            base64Img = new String(Base64.encode(imageData, Base64.NO_WRAP));
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("face", base64Img);

                            if (type == 1) {

                                // Fetches the current user first; only code 0 goes on to send the
                                // new face with UserByUpd. Every response branch here finishes the
                                // activity rather than releasing isFace.
                                RetrofitHelper.getRetrofit().create(SecurityApi.class).UserById().enqueue(new BaseCallBack<HttpResult<Userifast>>() {
                                    @Override
                                    public void onSuccess(@NotNull Call<HttpResult<Userifast>> call, @NotNull Response<HttpResult<Userifast>> response) {
                                        if (response.body().getCode() == 0) {
                                            RetrofitHelper.getRetrofit().create(SecurityApi.class).UserByUpd(jsonObject).enqueue(new BaseCallBack<HttpResult>() {
                                                @Override
                                                public void onSuccess(@NotNull Call<HttpResult> call, @NotNull Response<HttpResult> response) {
                                                    if (response.body().getCode() == 0) {
                                                        ToastUtils.showShort("人脸修改成功");
                                                        finish();
                                                    } else {
                                                        ToastUtils.showShort(response.body().getMsg());
                                                        finish();
                                                    }
                                                }
                                            });


                                        } else {
                                            ToastUtils.showShort(response.body().getMsg());
                                            finish();
                                        }
                                    }
                                });


                            } else {
                                // The match request also carries the id from the intent.
                                jsonObject.put("id", id);

                                RetrofitHelper.getRetrofit().create(SecurityApi.class).faceMatch(jsonObject).enqueue(new BaseCallBack<FaceHttpResult>() {
                                    @Override
                                    public void onSuccess(@NotNull Call<FaceHttpResult> call, @NotNull Response<FaceHttpResult> response) {
                                        isFace = true;
                                        times++;
                                        // Code 0 with an entity above 10 finishes with result
                                        // 2016; code 0 at 10 or below waits for the next tracked
                                        // frame.
                                        if (response.body().getCode() == 0) {
                                            if (response.body().getEntity() > 10) {
                                                setResult(2016);
                                                finish();
                                            }
                                        } else {
                                            // This one server message gets a fixed toast; any
                                            // other message is shown as sent.
                                            if ("image check fail".equals(response.body().getMsg())) {
                                                ToastUtils.showShort("人脸审核失败");
                                            } else {

                                                ToastUtils.showShort(response.body().getMsg());

                                            }
                                        }
                                    }
                                });
                            }


                        } catch (Exception e) {
                            LogUtils.dTag("base64Img", "base64Img size：" + base64Img.length());
                            e.printStackTrace();
                        }
                        // Empty base64 means reading or encoding failed before any request was
                        // queued, so the file is removed and the flag released.
                        if (StringUtils.isEmpty(base64Img)) {
                            deleteFace(file);
                            isFace = true;
                            return;
                        }
                        LogUtils.dTag("base64Img", "base64Img size：" + base64Img.length());
                        // The bytes are already in memory and the request queued, so the temp file
                        // is no longer needed.
                        deleteFace(file);

                    } catch (Exception e) {
                        // A failed temp-file creation, crop or resize releases the flag so a later
                        // frame can retry.
                        isFace = true;
                        e.printStackTrace();
                    }

                } else {
                    isFace = true;
                }
            }
        } else {
            // Reached after 10 faceMatch responses: the next tracked update ends the attempt.
            ToastUtils.showShort("人脸审核失败");
            finish();
        }

    }

    private void deleteFace(File file) {
        if (file != null) {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    private void initRecy() {


    }


    /**
     * Sets the front camera on both the source and its camera control so the two agree.
     */
    private void setCameraType(CameraImageSource cameraImageSource) {
        int cameraType = Camera.CameraInfo.CAMERA_FACING_FRONT;
        cameraImageSource.setCameraFacing(cameraType);
        cameraImageSource.getCameraControl().setCameraFacing(cameraType);

    }


    /**
     * Holds the activity weakly so a pending delayed message doesn't keep a finished activity
     * alive. Only MSG_INITVIEW is acted on, by calling start().
     */
    private static class InnerHandler extends Handler {
        private WeakReference<DetectActivity> mWeakReference;

        public InnerHandler(DetectActivity act) {
            mWeakReference = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWeakReference == null || mWeakReference.get() == null) {
                return;
            }
            DetectActivity activity = mWeakReference.get();
            if (activity == null) {
                return;
            }
            if (msg == null) {
                return;
            }


            if (msg.what == MSG_INITVIEW) {
                activity.start();
            }

        }
    }


}
