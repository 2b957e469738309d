/*
 * Drives the contract signing screens as a user would, against the server set up by ServerRule.
 * Each screen opens with an "id" extra, buttons are tapped through ServerRule.tap, and the next
 * step is read from the Intent the screen starts. Steps hand off through activity results: the
 * sign screen returns 2015, face detection 2016 and the voucher screen 2017. Each waiting screen
 * then starts the next one with the same id and finishes itself. The id picks the project on the
 * server: 3 goes through the pay choices, 4 skips ahead to IdentifyActivity, and 5 leaves the pay
 * screens waiting.
 */
package com.zenmetix.tea.ui.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zenmetix.tea.R;
import com.zenmetix.tea.ServerRule;
import com.zenmetix.tea.network.RetrofitHelper;
import com.zenmetix.tea.ui.NewMainActivity;
import com.zenmetix.tea.ui.face.DetectActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The contract signing screens (J9 to J12), driven like a user against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ContractFlowTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * Builds, creates, starts and resumes the activity with the id extra; a null id still puts the
     * key, with a null value.
     */
    private static <T extends Activity> T open(Class<T> type, String id) {
        return Robolectric.buildActivity(type, new Intent().putExtra("id", id)).setup().get();
    }

    /**
     * Sends a down at (20,20) and a move to (120,20) with no up event; the pad records them as a
     * move-to and a line-to.
     */
    private static void stroke(View pad) {
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 120, 20, 0));
    }

    /**
     * Draws the view onto a recording canvas and returns the points of its first drawn path as
     * text. The legacy graphics mode is what lets the canvas shadow keep each drawPath call.
     */
    private static String drawn(View view) {
        Canvas canvas = new Canvas();
        view.draw(canvas);
        return shadowOf(shadowOf(canvas).getDrawnPath(0)).getPoints().toString();
    }

    /**
     * Takes either an Activity or a Dialog, because the two share no common type that declares
     * findViewById.
     */
    private static void click(Object screen, int id) {
        ServerRule.tap(screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((Dialog) screen).findViewById(id));
    }

    private static void assertBank(Activity activity, String bank) {
        // The label prefix and the bank name are checked as one string.
        assertEquals("开户行名称：" + bank, ((TextView) activity.findViewById(R.id.bankName)).getText().toString());
    }

    @Test
    public void signThenFaceCheckStep() throws Exception {
        WaitSignActivity waitSign = open(WaitSignActivity.class, "3");
        click(waitSign, R.id.submit);
        Intent toSign = shadowOf(waitSign).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), toSign.getComponent().getClassName());

        SignActivity sign = Robolectric.buildActivity(SignActivity.class, toSign).setup().get();
        stroke(sign.findViewById(R.id.touch_view));
        click(sign, R.id.submit);
        // The upload is asynchronous; the screen finishes only after the server has answered.
        ServerRule.await(sign::isFinishing);
        assertEquals(2015, shadowOf(sign).getResultCode());
        // the server keeps it beside its 2 seed files: the pad on white
        Bitmap uploaded = BitmapFactory.decodeStream(new URL(RetrofitHelper.baseUrl + "files/2-2015.jpg").openStream());
        assertTrue(uploaded.getHeight() == sign.findViewById(R.id.touch_view).getHeight() && uploaded.getPixel(70, 60) == Color.WHITE);

        // Handing result 2015 back to the waiting screen is what makes it start the face step.
        shadowOf(waitSign).receiveResult(toSign, 2015, null);
        Intent toFace = shadowOf(waitSign).getNextStartedActivity();
        assertEquals(WaitFaceActivity.class.getName(), toFace.getComponent().getClassName());
        assertEquals("3", toFace.getStringExtra("id"));
        assertTrue(waitSign.isFinishing());
    }

    @Test
    public void faceMatchOpensPayStep() {
        WaitFaceActivity waitFace = open(WaitFaceActivity.class, "3");
        click(waitFace, R.id.submit);
        Intent toDetect = shadowOf(waitFace).getNextStartedActivity();
        assertEquals(DetectActivity.class.getName(), toDetect.getComponent().getClassName());
        assertEquals("3", toDetect.getStringExtra("id"));

        // 2016 is the result DetectActivity returns on a face match, as DetectActivityTest checks.
        shadowOf(waitFace).receiveResult(toDetect, 2016, null);
        Intent toPay = shadowOf(waitFace).getNextStartedActivity();
        assertEquals(WaitPayActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("3", toPay.getStringExtra("id"));
        assertTrue(waitFace.isFinishing());
    }

    @Test
    public void payStepOffersOnlineAndVoucher() throws Exception {
        serverRule.login();
        WaitPayActivity waitPay = open(WaitPayActivity.class, "3");
        // A filled bank number field shows the project details have loaded before the bank name is
        // checked.
        ServerRule.await(() -> ((TextView) waitPay.findViewById(R.id.bankNumber)).length() > 0);
        assertBank(waitPay, "中国农业银行杭州西湖支行");

        click(waitPay, R.id.submit);
        // Submit opens a dialog offering online payment, dismissal or a voucher through the
        // underline button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.online);
        // Choosing online closes the dialog and places an order, which the server records with
        // money 1999 and id "1003" for project 3.
        assertFalse(dialog.isShowing());
        ServerRule.await(() -> !serverRule.server.orders().isEmpty());
        JSONObject order = serverRule.server.orders().get(0);
        assertEquals(1999, order.getIntValue("money"));
        assertEquals("1003", order.getString("id"));

        // Dismiss only closes the dialog, so no activity is started.
        click(waitPay, R.id.submit);
        click(ShadowDialog.getLatestDialog(), R.id.dismiss);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(waitPay).getNextStartedActivity());

        // The underline choice leads to VoucherActivity, and its 2017 result moves the screen on
        // to PayingActivity.
        click(waitPay, R.id.submit);
        click(ShadowDialog.getLatestDialog(), R.id.underline);
        Intent toVoucher = shadowOf(waitPay).getNextStartedActivity();
        assertEquals(VoucherActivity.class.getName(), toVoucher.getComponent().getClassName());
        shadowOf(waitPay).receiveResult(toVoucher, 2017, null);
        Intent toPaying = shadowOf(waitPay).getNextStartedActivity();
        assertEquals(PayingActivity.class.getName(), toPaying.getComponent().getClassName());
        assertEquals("3", toPaying.getStringExtra("id"));
        assertTrue(waitPay.isFinishing());

        // Project 4 makes the pay screen go straight to IdentifyActivity and finish without any
        // tap.
        WaitPayActivity raised = open(WaitPayActivity.class, "4");
        ServerRule.await(raised::isFinishing);
        assertEquals(IdentifyActivity.class.getName(), shadowOf(raised).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payStepsWaitForAProjectNoOneHasJoined() throws Exception {
        // Project 5: both screens load their data but neither moves on.
        WaitPayActivity waitPay = open(WaitPayActivity.class, "5");
        PayingFailActivity fail = open(PayingFailActivity.class, "5");
        // The answers must be in before the finishing check, or it could pass just because the
        // requests are still pending.
        ServerRule.awaitAnswers();
        assertBank(waitPay, "中国建设银行安吉支行");
        assertFalse(waitPay.isFinishing() || fail.isFinishing());
    }

    @Test
    public void voucherShowsAndUploadsPickedPicture() throws Exception {
        VoucherActivity voucher = open(VoucherActivity.class, "3");
        ImageView image = voucher.findViewById(R.id.image);
        // Tapping the image asks for a picture through ACTION_GET_CONTENT.
        image.performClick();
        Intent pick = shadowOf(voucher).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A 40x30 PNG is written to the cache and returned as the picked file's URI; an intrinsic
        // width of 40 proves the screen decoded exactly that file.
        File picture = new File(voucher.getCacheDir(), "voucher.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(voucher).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(40, image.getDrawable().getIntrinsicWidth());

        // Submit uploads the picture and finishes with 2017 once the server answers.
        click(voucher, R.id.submit);
        ServerRule.await(voucher::isFinishing);
        assertEquals(2017, shadowOf(voucher).getResultCode());
    }

    @Test
    public void payingAndPayingFailMoveOnAtRaiseState6() throws Exception {
        // Project 4 sends both PayingActivity and PayingFailActivity to IdentifyActivity.
        PayingActivity paying = open(PayingActivity.class, "4");
        ServerRule.await(paying::isFinishing);
        // The bank name is checked after finishing, so the screen fills it in before it moves on.
        assertBank(paying, "中国工商银行余杭支行");
        assertEquals(IdentifyActivity.class.getName(), shadowOf(paying).getNextStartedActivity().getComponent().getClassName());

        PayingFailActivity raised = open(PayingFailActivity.class, "4");
        ServerRule.await(raised::isFinishing);
        assertEquals(IdentifyActivity.class.getName(), shadowOf(raised).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payingFailOffersOnlineAndVoucher() throws Exception {
        serverRule.login();
        PayingFailActivity fail = open(PayingFailActivity.class, "3");
        ServerRule.await(() -> ((TextView) fail.findViewById(R.id.bankNumber)).length() > 0);
        assertBank(fail, "中国农业银行杭州西湖支行");
        // On this screen online payment is a direct button rather than a dialog choice, and submit
        // opens the voucher screen at once.
        click(fail, R.id.online);
        ServerRule.await(() -> !serverRule.server.orders().isEmpty());
        assertEquals(1999, serverRule.server.orders().get(0).getIntValue("money"));

        click(fail, R.id.submit);
        Intent toVoucher = shadowOf(fail).getNextStartedActivity();
        assertEquals("3", toVoucher.getStringExtra("id"));
        shadowOf(fail).receiveResult(toVoucher, 2017, null);
        assertEquals(PayingActivity.class.getName(), shadowOf(fail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fail.isFinishing());
    }

    @Test
    public void identifyGoesHomeOrCloses() {
        // No id is passed because these screens are opened without one here.
        IdentifyActivity identify = open(IdentifyActivity.class, null);
        click(identify, R.id.gohome);
        assertEquals(NewMainActivity.class.getName(), shadowOf(identify).getNextStartedActivity().getComponent().getClassName());
        assertTrue(identify.isFinishing());
        // Back and goback each only close the screen; a fresh activity is opened for each button.
        for (int button : new int[] {R.id.back, R.id.goback}) {
            IdentifyActivity other = open(IdentifyActivity.class, null);
            click(other, button);
            assertTrue(other.isFinishing());
        }
    }

    @Test
    public void contractDownloadsTemplatePdf() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // Setting the activity up starts the download of the template into external storage.
        Robolectric.buildActivity(ContractActivity.class).setup();
        // the copy runs on its own thread: wait until the whole template (%PDF ... %%EOF) is in the new file
        ServerRule.await(() -> pdf(storage).startsWith("%PDF") && pdf(storage).endsWith("%%EOF\n"));
        // Exactly one pdf must exist, so a second copy would fail the test.
        assertEquals(1, storage.listFiles((d, n) -> n.endsWith(".pdf")).length);
    }

    /**
     * Returns the first pdf's content as text, or "" when there is no file yet or reading fails
     * mid-copy, so the await retries instead of throwing.
     */
    private static String pdf(File folder) {
        File[] found = folder.listFiles((d, n) -> n.endsWith(".pdf"));
        try {
            return found == null || found.length == 0 ? "" : new String(Files.readAllBytes(found[0].toPath()));
        } catch (java.io.IOException e) {
            return "";
        }
    }

    @Test
    public void photoAndSignDrawsAndClears() {
        // The pad must record the stroke as a path, and clear must leave it drawing a path with no
        // points.
        PhotoAndSignActivity activity = Robolectric.buildActivity(PhotoAndSignActivity.class).setup().get();
        View pad = activity.findViewById(R.id.touch_view);
        stroke(pad);
        assertEquals("[Point(20.0,20.0,MOVE_TO), Point(120.0,20.0,LINE_TO)]", drawn(pad));
        click(activity, R.id.clear);
        assertEquals("[]", drawn(pad));
    }
}
