/*
 * Base activity for the app's screens. Before the subclass hooks run, it creates the shared
 * context, the preferences helper and the HTTP connection, and it registers the activity with
 * KJActivityStack. Requests are built in two steps: setHttpParamsHead adds the URL-dependent
 * headers, setHttpParams adds the JSON body, and then webHttpconnection sends httpParams. Results
 * come back through the ICallBackJson methods. Their base versions close the progress dialog, so
 * overrides call super first.
 */
package com.velmemex.educationapp.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.utils.permission.PermissionUtil;

import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.KJActivityStack;
import org.yuwei.com.cn.httputils.ICallBackJson;
import org.yuwei.com.cn.httputils.WebHttpConnection;
import org.yuwei.com.cn.utils.HttpParamsUtil;
import org.yuwei.com.cn.utils.SharedPreferencesUtil;
import org.yuwei.com.cn.utils.Toastor;

import java.util.ArrayList;

/**
 * Base of the app's activities: onCreate runs setRootView, initData and initWidget in that order;
 * request, dialog, toast and navigation helpers. BaseYActivity adds the re-login.
 */
public class BaseLoginActivity extends FragmentActivity implements View.OnClickListener, ICallBackJson {
    /** setStatusBar mode: transparent bar with the content drawn beneath it (1001: coloured bar). */
    private static final int STATUS_BAR_TRANSPARENT = 1002;
    /**
     * Request code passed to PermissionUtil, for matching the permission result.
     */
    private static final int PERMISSION_CODE = 10000;
    public Activity aty;
    public SharedPreferencesUtil shareUtil;
    public WebHttpConnection webHttpconnection;
    public HttpParams httpParams;
    /**
     * Created lazily on first showProDialog and then reused for every later message.
     */
    private ProgressDialog proDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These fields are set before setRootView, so subclasses can use aty, shareUtil and
        // webHttpconnection in any of the three hooks.
        aty = this;
        shareUtil = new SharedPreferencesUtil(this);
        webHttpconnection = new WebHttpConnection(this);
        // Paired with finishActivity in onDestroy, so the stack holds only activities that are not
        // yet destroyed.
        KJActivityStack.create().addActivity(this);
        setRootView();
        initData();
        initWidget();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so that it is not left showing on a
        // window that is going away.
        dissmissProDialog();
        KJActivityStack.create().finishActivity(this);
        super.onDestroy();
    }

    public void setRootView() {
    }

    public void initData() {
    }

    public void initWidget() {
    }

    @Override
    public void onClick(View v) {
    }

    public void setStatusBar(int mode) {
        setStatusBar(mode, R.color.title_bg_common);
    }

    public void setStatusBar(int mode, int colorRes) {
        // setStatusBarColor needs Lollipop, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        // The translucent flag must be cleared and the draws-bar-backgrounds flag set, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Any mode other than 1002, such as 1001, takes the colour branch with colorRes.
        if (mode == STATUS_BAR_TRANSPARENT) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    /** Asks for the dangerous permissions the manifest declares that are not granted yet. */
    public void checkPermission() {
        ArrayList<String> dangerous = new ArrayList<>();
        PackageManager pm = getPackageManager();
        try {
            // requestedPermissions is null when the manifest declares no permissions, so an empty
            // array is looped over instead.
            String[] requested = pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            for (String p : requested == null ? new String[0] : requested) {
                try {
                    // protectionLevel also carries flag bits, so only the base bits are compared.
                    // For example, a level of dangerous plus a flag still counts as dangerous.
                    if ((pm.getPermissionInfo(p, 0).protectionLevel & PermissionInfo.PROTECTION_MASK_BASE)
                            == PermissionInfo.PROTECTION_DANGEROUS) {
                        dangerous.add(p);
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // An empty list, caused by an unknown package or no dangerous permissions, is still handed
        // to PermissionUtil.
        PermissionUtil.checkPermission(this, dangerous, PERMISSION_CODE);
    }

    public void startNextActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startNextActivity(Bundle bundle, Class<?> cls) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    public void startNextActivity(Class<?> cls, boolean finishSelf) {
        startNextActivity(cls);
        if (finishSelf) {
            finish();
        }
    }

    /** A new body for the next request; the headers already set are kept. */
    public void setHttpParams(Object body) {
        httpParams = HttpParamsUtil.withJson(httpParams, body);
    }

    public void setHttpParamsHead(String url) {
        httpParams = HttpParamsUtil.withHead(this, httpParams, url);
    }

    /** The JSON parsed as clazz, or null when it does not parse. */
    public <T> T getTByJsonString(String json, Class<T> clazz) {
        try {
            // Any parse exception gives null, so every caller checks for null before using the
            // result.
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public String getJsonStringByObject(Object object) {
        return JSON.toJSONString(object);
    }

    public void ToastorByShort(int resId) {
        ToastorByShort(getString(resId));
    }

    public void ToastorByShort(String text) {
        Toastor.getInstance().toast(this, text);
    }

    public void showProDialog() {
        showProDialog(getString(R.string.base_loading));
    }

    public void showProDialog(String message) {
        // setCanceledOnTouchOutside is set only once, when the dialog is built; later calls change
        // only the message.
        if (proDialog == null) {
            proDialog = new ProgressDialog(this);
            proDialog.setCanceledOnTouchOutside(false);
        }
        proDialog.setMessage(message);
        // The dialog is not shown on an activity that is already finishing.
        if (!isFinishing()) {
            proDialog.show();
        }
    }

    public void dissmissProDialog() {
        if (proDialog != null && proDialog.isShowing()) {
            proDialog.dismiss();
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        dissmissProDialog();
    }

    @Override
    public void requestJsonOnError(int requestCode) {
        dissmissProDialog();
        // Every network failure gets the same no-internet toast, whatever the request code.
        ToastorByShort(R.string.no_internet);
    }
}
