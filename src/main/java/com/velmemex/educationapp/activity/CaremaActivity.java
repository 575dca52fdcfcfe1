/*
 * Lets the user pick a profile picture from the gallery or the camera, asks the system crop action
 * for a 150 by 150 square, and uploads the result as the user's head image. On API 23 and later,
 * each click first passes through getAppPermission, which either lets it proceed or requests
 * permissions and defers to onRequestPermissionsResult; a denied request closes the screen.
 * Results return through onActivityResult, keyed by request code: a camera or gallery result
 * starts the crop. The crop result is read from a fixed external-storage file, decoded, and passed
 * through setPicToView to uplodingPhoto. requestJsonOnSucceed then stores the returned image info
 * and closes the activity.
 */
package com.velmemex.educationapp.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.transition.Fade;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.UserInfoEntity;
import com.velmemex.educationapp.response.SetUserInfoResponse;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.yuwei.com.cn.utils.BitMapHelp;
import org.yuwei.com.cn.utils.BitmapUtil;
import org.yuwei.com.cn.utils.FileUtil;

public class CaremaActivity extends BaseYActivity {

    /**
     * Permission request codes, passed to requestPermissions and matched again in
     * onRequestPermissionsResult; their values differ from the activity result codes 101 to 103.
     */
    private static final int CODE_FOR_WRITE_PERMISSION_PHOTO = 104;
    private static final int CODE_FOR_WRITE_PERMISSION_CAREMA = 105;
    private static final String MTA_NAME = "CaremaActivity";

    @BindView(R.id.local_pic)
    TextView localPic;
    @BindView(R.id.take_photo)
    TextView takePhoto;
    @BindView(R.id.cancel)
    TextView cancelTv;
    //请求相机
    public static final int REQUEST_TAKE_PHOTO = 101;
    //请求相册
    public static final int REQUEST_LOCAL_IMG = 102;
    //裁剪照片
    public static final int RESULT_CUT_IMG = 103;
    /**
     * When true, setPicToView crops the bitmap to a circle before saving and uploading; initData
     * resets it to false.
     */
    private boolean isRound;
    /**
     * Absolute path the camera is told to write to. It is saved and restored with instance state
     * because the activity may be recreated while the camera app is in front, and onActivityResult
     * reads it to find the photo.
     */
    String allPath;
    String sdcardPath;
    /**
     * Directory under the external storage root where takePhoto creates camera files.
     */
    String FILE_PATH = "/HaierCk/image";

    @Override
    public void setRootView() {
        super.setRootView();
        // Content transitions need API 21 and must be requested before setContentView, which is
        // why the window feature is set first here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(new Fade());
            getWindow().setExitTransition(new Fade());
        }
        setContentView(R.layout.activity_carema);
        ButterKnife.bind(this);
        setStatusBar(1002);
    }

    @Override
    public void initData() {
        super.initData();
        isRound = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("allPath", allPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        allPath = savedInstanceState.getString("allPath");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    @OnClick({R.id.cancel, R.id.local_pic, R.id.take_photo})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finishAcitivity();
                break;
            case R.id.local_pic:
                //从本地选择图片
                if (Build.VERSION.SDK_INT >= 23) {
                    // Below API 23 permissions are granted at install time, so the check runs only
                    // on 23 and later; when it returns false, the action resumes from
                    // onRequestPermissionsResult instead.
                    if (getAppPermission(CODE_FOR_WRITE_PERMISSION_PHOTO)) {
                        getLocalPhoto();
                    }
                } else {
                    getLocalPhoto();
                }
                break;
            case R.id.take_photo:
                //拍摄照片
                if (Build.VERSION.SDK_INT >= 23) {
                    if (getAppPermission(CODE_FOR_WRITE_PERMISSION_CAREMA)) {
                        takePhoto();
                    }
                } else {
                    takePhoto();
                }
                break;
        }
    }

    @TargetApi(23)
    public boolean getAppPermission(int permission) {
        switch (permission) {
            case CODE_FOR_WRITE_PERMISSION_PHOTO:
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permission
                    );
                    return false;
                }
                break;
            case CODE_FOR_WRITE_PERMISSION_CAREMA:
                // The camera path also needs storage write access because takePhoto makes the
                // capture write its file to external storage.
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_FOR_WRITE_PERMISSION_CAREMA);
                    return false;
                }
                break;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CODE_FOR_WRITE_PERMISSION_PHOTO:
                if (permissions.length > 0 && grantResults.length > 0
                        && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLocalPhoto();
                } else {
                    finishAcitivity();
                }
                break;
            case CODE_FOR_WRITE_PERMISSION_CAREMA:
                if (permissions.length > 0 && grantResults.length > 1
                        && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    finishAcitivity();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                //相机
                File camfile = new File(allPath);
                if (camfile.length() > 0) {
                    Uri uri = Uri.fromFile(camfile);
                    if (uri != null) {
                        startPhotoZoom(uri);
                    }
                }
                break;
            case REQUEST_LOCAL_IMG:
                //相册
                if (data != null) {
                    Uri uri = data.getData();
                    startPhotoZoom(uri);
                }
                break;
            case RESULT_CUT_IMG:
                // Only the crop step checks resultCode; a cancelled crop stops here.
                if (resultCode != RESULT_OK) {
                    break;
                }
                // The crop output is read from the same fixed file named in startPhotoZoom, not
                // from the returned intent.
                File file = new File(Environment.getExternalStorageDirectory() + "/hkb_head.jpg");
                Bitmap bitmap = null;
                try {
                    InputStream in = getContentResolver().openInputStream(Uri.fromFile(file));
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    setPicToView(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Launches the camera to write a full-size JPEG into FILE_PATH, named from the current time to
     * the second in the pattern yyyy-MM-ddHH-mm-ss plus ".jpg".
     */
    private void takePhoto() {
        //跳到照相的acticity
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String root = Environment.getExternalStorageDirectory() + FILE_PATH;
        // If the directory cannot be created, external storage is treated as missing: a toast asks
        // for an SD card and no capture starts.
        boolean result = FileUtil.makeDir(root);
        if (!result) {
            ToastorByShort("请插入sd卡");
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-ddHH-mm-ss");
        String fileName = sdf.format(new Date()) + ".jpg";
        // allPath must be set before launching because onActivityResult reads it; it names the
        // same file as mediaFile.
        allPath = Environment.getExternalStorageDirectory() + FILE_PATH + "/" + fileName;
        File mediaFile = new File(root, fileName);
        // EXTRA_OUTPUT makes the camera save the full image to this file instead of returning a
        // thumbnail in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mediaFile));
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        overridePendingTransition(R.anim.enter_righttoleft, R.anim.exit_righttoleft);
    }

    /**
     * 从本地已有照片中选择
     */
    private void getLocalPhoto() {
        // ACTION_PICK on the external images URI lets the user choose one existing image; its URI
        // comes back in data under REQUEST_LOCAL_IMG.
        Intent getImageByalbum = new Intent(Intent.ACTION_PICK, null);
        getImageByalbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(getImageByalbum, REQUEST_LOCAL_IMG);
        overridePendingTransition(R.anim.enter_righttoleft, R.anim.exit_righttoleft);
    }


    /**
     * Sends the image to the system crop action and asks for a 1:1 crop scaled to 150 by 150
     * pixels and saved as JPEG. The read and write grant flags let the crop app open a content URI
     * coming from the gallery.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        //aspectX aspectY是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        // MediaStore.EXTRA_OUTPUT is also the key "output", so the put just below replaces this
        // value, and the crop writes to hkb_head.jpg rather than back over the source uri.
        intent.putExtra("output", uri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/hkb_head.jpg")));

        startActivityForResult(intent, RESULT_CUT_IMG);
        overridePendingTransition(R.anim.enter_righttoleft, R.anim.exit_righttoleft);
    }

    /**
     * Does nothing for a null bitmap, which decodeStream returns when the file cannot be decoded.
     * Otherwise the bitmap is written to a file, its path kept in sdcardPath, and then uploaded;
     * an IOException from saving skips the upload.
     */
    private void setPicToView(Bitmap photo) {
        if (photo != null) {
            Bitmap photoBum;
            try {
                if (isRound) {
                    photoBum = BitMapHelp.toRoundBitmap(photo);
                    sdcardPath = BitMapHelp.saveBitmapToFile(photoBum);
                    uplodingPhoto(photoBum);
                } else {
                    photoBum = photo;
                    sdcardPath = BitMapHelp.saveBitmapToFile(photoBum);
                    uplodingPhoto(photoBum);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Converts the bitmap to a string with BitmapUtil and posts it as the content of a user-info
     * update with type "1" and the stored user token. Request code 1 ties the reply to
     * requestJsonOnSucceed.
     */
    private void uplodingPhoto(Bitmap bitmap) {
        String headStr = BitmapUtil.bitmapToString(bitmap);
        setHttpParamsHead("https://appapi.sample-edu.example/api/Setting/UpdateUserInfo");
        UserInfoEntity userInfoEntity = new UserInfoEntity();
        userInfoEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        userInfoEntity.setType("1");
        userInfoEntity.setContent(headStr);
        setHttpParams(userInfoEntity);
        webHttpconnection.jsonPostValueRemoveCache("https://appapi.sample-edu.example/api/Setting/UpdateUserInfo", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);
        Log.i("tag", json);
        if (requestCode == 1) {
            SetUserInfoResponse response = getTByJsonString(json, SetUserInfoResponse.class);
            if (ResultCode.checkCode(response.getResultCode(), aty)) {
                if (response.isMsg()) {
                    ShareInfoUtils.saveUserHeadImg(shareUtil, response.getInfo());
                }
                ToastorByShort(response.getMessage());
                finishAcitivity();
            }
        }
    }

    /**
     * On API 21 and later, finishAfterTransition plays the Fade exit transition set in
     * setRootView; older versions just finish.
     */
    private void finishAcitivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }
}
