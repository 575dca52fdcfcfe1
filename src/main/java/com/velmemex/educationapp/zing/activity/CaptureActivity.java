/*
 * Opens the camera once the preview surface exists and decodes each preview frame as a QR code
 * until one is read. The read text is kept in code, which also pauses decoding while the lookup
 * request (code 1) and the dialog are pending. A good lookup opens CommonScanDialog, and its OK
 * sends the check-in (code 2) with the same text; success toasts and finishes. A bad result, a
 * failed lookup or any dismissal of the dialog clears code so frames are decoded again.
 */
package com.velmemex.educationapp.zing.activity;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.BaseYActivity;
import com.velmemex.educationapp.entity.CheckInRequest;
import com.velmemex.educationapp.response.ScanMessageResponse;
import com.velmemex.educationapp.utils.CommonScanDialog;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;

/**
 * 扫码签到: the camera preview in which a class's QR code is read; the class shows in CommonScanDialog, whose OK checks in.
 */
public class CaptureActivity extends BaseYActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private SurfaceView previewView;
    /**
     * Null outside the surface's lifetime; it is released and cleared in surfaceDestroyed.
     */
    Camera camera;
    /**
     * Read once after opening; it gives the frame width and height that each byte array is decoded
     * with.
     */
    private Camera.Size size;
    private final QRCodeReader reader = new QRCodeReader();
    /** The text read, null while scanning. */
    private String code;
    private CommonScanDialog dialog;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_capture);
        setStatusBar(1001, R.color.title_bg_common);
        previewView = findViewById(R.id.capture_preview_view);
        // The surface callbacks below drive the camera: it is opened on create and released on
        // destroy.
        previewView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            size = camera.getParameters().getPreviewSize();
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            ToastorByShort(R.string.scan_camera_error);
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callback is cleared before stopping, so no frame reaches onPreviewFrame for a
            // released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (code != null) {
            return;
        }
        try {
            // Only the first width*height bytes, the luminance plane of the preview data, are
            // read; the crop covers the whole frame and is not mirrored.
            code = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
        } catch (ReaderException e) {
            // No code was found in this frame, so the next frame is tried.
            return;
        }
        request(HttpUrlConstant.SCAN_MESSAGE, 1);
    }

    /**
     * Both steps send the same scanned text, so code must still be set when OK is pressed.
     */
    private void request(String url, int requestCode) {
        CheckInRequest request = new CheckInRequest();
        request.setToken(ShareInfoUtils.getUserToken(shareUtil));
        request.setCode(code);
        setHttpParamsHead(url);
        setHttpParams(request);
        showProDialog();
        webHttpconnection.jsonPostValueRemoveCache(url, httpParams, requestCode);
    }

    @Override
    public void requestJsonOnError(int requestCode) {
        super.requestJsonOnError(requestCode);
        if (requestCode == 1) {
            // Only a failed lookup resumes scanning; after a failed check-in the dialog stays open
            // and OK can send it again.
            code = null;
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);
        ScanMessageResponse response = getTByJsonString(json, ScanMessageResponse.class);
        // A bad result code resumes scanning for either request.
        if (!ResultCode.checkCode(response.getResultCode(), aty)) {
            code = null;
        } else if (requestCode == 2) {
            ToastorByShort(response.getMessage());
            // Dismissing fires the dismiss listener, which clears code before the screen finishes.
            dialog.dismiss();
            finish();
        } else {
            dialog = new CommonScanDialog(this);
            dialog.show();
            dialog.setScanStatus(response.isMsg());
            if (response.isMsg()) {
                dialog.setSuccessMessage(response.getInfo());
            }
            // When isMsg is false, OK only dismisses, and through the dismiss listener that
            // resumes scanning.
            dialog.setBtOkOnClick(v -> {
                if (response.isMsg()) {
                    request(HttpUrlConstant.SCAN_MESSAGE_SUBMIT, 2);
                } else {
                    dialog.dismiss();
                }
            });
            dialog.setOnDismissListener(d -> code = null);
        }
    }
}
