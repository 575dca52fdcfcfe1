/*
 * Walks the avatar sheet through its photo paths, with Robolectric recording each intent it
 * starts. The test reads the intent back, picture() writes the file that intent names, and
 * receiveResult delivers the answer. It covers camera then crop then upload, the permission
 * requests for the camera (105) and the gallery (104), surviving a recreate between camera and
 * crop, a cancelled crop, and a denial or cancel closing the sheet.
 */
package com.velmemex.educationapp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CaremaActivityTest extends TestSupport {

    /** What the camera or the crop screen does: writes a picture where it is told. */
    private static Uri picture(Uri uri) throws Exception {
        // uri.getPath suits the file Uris used here; the small PNG gives the file real image
        // content.
        try (FileOutputStream out = new FileOutputStream(uri.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returned so that a test can create the picture and keep its Uri in one step.
        return uri;
    }

    @Test
    public void cameraPhotoIsCroppedAndUploadedAsTheAvatar() throws Exception {
        login("13800000001", "123456");
        // With both permissions granted, the tap goes straight to the camera intent with no
        // permission request in between.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Android 11+ has its MediaProvider turn the camera's file:// output into a content:// one for apps
        // targeting less; Robolectric has no MediaProvider, so the output stays a file here.
        app.getApplicationInfo().targetSdkVersion = 30;
        CaremaActivity sheet = Robolectric.buildActivity(CaremaActivity.class).setup().get();
        click(sheet.takePhoto);
        ShadowActivity.IntentForResult camera = shadowOf(sheet).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera's output is whatever file the sheet put in EXTRA_OUTPUT, so the test writes
        // the photo there before answering.
        picture(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The result carries no data Intent, so the sheet has to find the photo at the output it
        // chose.
        shadowOf(sheet).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(sheet).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop is asked for output 150 pixels wide.
        assertEquals(150, crop.intent.getIntExtra("outputX", 0));
        picture(crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(sheet).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // The upload answers on another thread, and the sheet finishes once it has handled that
        // answer.
        waitFor(sheet::isFinishing);
        assertEquals("修改成功", lastToast());
        // The first Users row on the server now holds an avatar URL with the expected prefix, and
        // the app saved the same URL for the user.
        String head = ApiServer.rows("Users").get(0).getString("HeadImg");
        assertTrue(head.startsWith("https://appapi.example/img/avatar-1-"));
        assertEquals(head, ShareInfoUtils.getUserHeadImg(shareUtil));
    }

    @Test
    public void cameraAlsoAsksForTheStorageItsPhotoGoesTo() {
        // Only the camera is granted, so the tap must ask for storage as well before the camera
        // opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        app.getApplicationInfo().targetSdkVersion = 30;
        CaremaActivity sheet = Robolectric.buildActivity(CaremaActivity.class).setup().get();
        click(sheet.takePhoto);
        // The permission request appears as an activity started for result, carrying request code
        // 105.
        assertEquals(105, shadowOf(sheet).getNextStartedActivityForResult().requestCode);
        // The test grants both permissions itself, and only then does the camera intent follow.
        sheet.onRequestPermissionsResult(105, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(sheet).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void photoOutlivesARecreatedSheetAndBackingOutOfTheCropUploadsNothing() throws Exception {
        login("13800000001", "123456");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.getApplicationInfo().targetSdkVersion = 30;
        // The avatar saved before the flow, which must be unchanged at the end.
        String head = ShareInfoUtils.getUserHeadImg(shareUtil);
        ActivityController<CaremaActivity> ctl = Robolectric.buildActivity(CaremaActivity.class).setup();
        click(ctl.get().takePhoto);
        ShadowActivity.IntentForResult camera = shadowOf(ctl.get()).getNextStartedActivityForResult();
        picture(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Recreating destroys and rebuilds the sheet between the camera and its result, as the
        // system may do while another app is in front; the new instance must still start the crop.
        ctl.recreate();
        CaremaActivity sheet = ctl.get();
        shadowOf(sheet).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(sheet).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        picture(crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)); // an earlier crop's picture
        // Backing out of the crop returns RESULT_CANCELED, so the file left at its output must not
        // be uploaded.
        shadowOf(sheet).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        // Lets any request the cancel might have sent finish before the checks that nothing
        // changed.
        waitForRequests();
        assertFalse(sheet.isFinishing());
        assertEquals(head, ShareInfoUtils.getUserHeadImg(shareUtil));
    }

    @Test
    public void galleryAsksForStorageAndDenialOrCancelCloses() throws Exception {
        CaremaActivity sheet = Robolectric.buildActivity(CaremaActivity.class).setup().get();
        click(sheet.localPic);
        // The gallery asks for storage under request code 104.
        assertEquals(104, shadowOf(sheet).getNextStartedActivityForResult().requestCode);
        sheet.onRequestPermissionsResult(104, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadowOf(sheet).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked photo is a file written to the app cache, and its Uri comes back as the pick
        // result's data.
        Uri photo = picture(Uri.fromFile(new File(app.getCacheDir(), "photo.png")));
        shadowOf(sheet).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        // The sheet's next started intent carries the picked photo's Uri as its data.
        assertEquals(photo, shadowOf(sheet).getNextStartedActivityForResult().intent.getData());

        // Each case uses a new sheet, since the first one is still partway through its flow.
        CaremaActivity denied = Robolectric.buildActivity(CaremaActivity.class).setup().get();
        click(denied.takePhoto);
        // Denying the camera closes the sheet at once.
        denied.onRequestPermissionsResult(105, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());
        CaremaActivity cancelled = Robolectric.buildActivity(CaremaActivity.class).setup().get();
        // The cancel button closes the sheet as well.
        click(cancelled.cancelTv);
        assertTrue(cancelled.isFinishing());
    }
}
