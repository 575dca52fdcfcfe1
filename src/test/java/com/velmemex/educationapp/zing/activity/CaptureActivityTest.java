/*
 * Scans QR codes on the check-in screen by feeding made-up camera frames. open() builds the
 * scanner from the intent the home page's title button started and fires the surface callbacks,
 * show() draws a code into a preview frame and hands it to the preview callback, and dialogAfter()
 * waits for the next result dialog. An unknown code shows a failure dialog, a class code shows the
 * class and signs in, and scanning the same code again is reported as already signed.
 */
package com.velmemex.educationapp.zing.activity;

import android.app.Dialog;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.utils.CommonScanDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest extends TestSupport {

    /** The scan screen as the home page's title button opens it, its camera running. */
    private CaptureActivity open() {
        CaptureActivity a = Robolectric.buildActivity(CaptureActivity.class, nextActivity()).setup().get();
        SurfaceHolder holder = ((SurfaceView) a.findViewById(R.id.capture_preview_view)).getHolder();
        // Robolectric never creates the fake surface, so each registered callback is told by hand
        // that it was created.
        for (SurfaceHolder.Callback c : shadowOf((SurfaceView) a.findViewById(R.id.capture_preview_view)).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(holder);
        }
        return a;
    }

    /** A preview frame (NV21) of the camera looking at a QR code of text, or at nothing. */
    private static void show(CaptureActivity a, String text) throws Exception {
        Camera.Size size = a.camera.getParameters().getPreviewSize();
        // NV21 holds a full-size luminance plane followed by a half-size chroma plane, hence width
        // × height × 3 / 2 bytes; a 640×480 preview gives 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 255);
        if (text != null) {
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    // Only the luminance plane is written, dark modules as 0 and light as 255,
                    // offset 20 px from the top-left corner, so the preview must be at least 220
                    // px each way.
                    frame[(y + 20) * size.width + x + 20] = (byte) (qr.get(x, y) ? 0 : 255);
                }
            }
        }
        shadowOf(a.camera).invokePreviewCallback(frame);
    }

    private static Dialog dialogAfter(Dialog previous) {
        // Comparing with the previous dialog keeps an old dialog from matching again, and null
        // accepts the first one.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonScanDialog && ShadowDialog.getLatestDialog() != previous);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aClassCodeShowsTheClassAndChecksInOnce() throws Exception {
        click(home("13800000001", "123456").get().findViewById(R.id.fragment_main_titleview).findViewById(R.id.view_title_right_img));
        CaptureActivity a = open();
        // A blank frame is fed before the unknown code.
        show(a, null);
        show(a, "NO-SUCH-CODE");
        Dialog failed = dialogAfter(null);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.tv_scan_failure).getVisibility());
        click(failed.findViewById(R.id.bt_ok));

        show(a, "CHECKIN-1001");
        Dialog dialog = dialogAfter(failed);
        assertEquals("班级：初级会计精品班", text(dialog, R.id.tv_class_name));
        assertEquals("地址：学院路38号3号楼201教室", text(dialog, R.id.tv_address));
        assertEquals("确定签到", text(dialog, R.id.bt_ok));
        click(dialog.findViewById(R.id.bt_ok));
        // Confirming signs in and closes the scanner, and the toast gives the outcome.
        waitFor(a::isFinishing);
        assertEquals("签到成功", lastToast());

        CaptureActivity again = open();
        // Scanning the same code again is answered with the already-signed message.
        show(again, "CHECKIN-1001");
        click(dialogAfter(dialog).findViewById(R.id.bt_ok));
        waitFor(again::isFinishing);
        assertEquals("今天已签到", lastToast());
    }
}
