/*
 * onAttach sets up the context, the preferences wrapper and a WebHttpConnection that calls back
 * into this fragment. A subclass builds a request by calling setHttpParamsHead, then
 * setHttpParams, then a webHttpconnection method, usually after showProDialog. The base callbacks
 * close that dialog, so overrides should call super. Errors also show a no-connection toast while
 * the fragment is attached.
 */
package org.yuwei.com.cn;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.velmemex.educationapp.R;

import org.kymjs.kjframe.http.HttpParams;
import org.yuwei.com.cn.httputils.ICallBackJson;
import org.yuwei.com.cn.httputils.WebHttpConnection;
import org.yuwei.com.cn.utils.HttpParamsUtil;
import org.yuwei.com.cn.utils.SharedPreferencesUtil;
import org.yuwei.com.cn.utils.Toastor;

/** Base of the app's fragments: the same request, dialog and navigation helpers as the activity base. */
public abstract class BaseFragment extends Fragment implements ICallBackJson {
    protected Context mContext;
    protected SharedPreferencesUtil shareUtil;
    protected WebHttpConnection webHttpconnection;
    protected HttpParams httpParams;
    private ProgressDialog proDialog;

    @Override
    public void onAttach(Activity activity) {
        mContext = activity;
        super.onAttach(activity);
        shareUtil = new SharedPreferencesUtil(activity);
        // Answers reach this instance's requestJsonOnSucceed or requestJsonOnError on the main
        // thread.
        webHttpconnection = new WebHttpConnection(this);
    }

    @Override
    public void onDestroy() {
        // Closes a dialog still on screen so it does not outlive the fragment.
        dissmissProDialog();
        super.onDestroy();
    }

    /** A new body for the next request; the headers already set are kept. */
    public void setHttpParams(Object body) {
        httpParams = HttpParamsUtil.withJson(httpParams, body);
    }

    public void setHttpParamsHead(String url) {
        httpParams = HttpParamsUtil.withHead(mContext, httpParams, url);
    }

    /** The JSON parsed as clazz, or null when it does not parse. */
    public <T> T getTByJsonString(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public void startNextActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void startNextActivity(Bundle bundle, Class<?> cls) {
        startActivity(new Intent(mContext, cls).putExtras(bundle));
    }

    public void showProDialog() {
        // Created once on first use and reused for every later request.
        if (proDialog == null) {
            proDialog = new ProgressDialog(mContext);
            // Touches outside do not close it; the response callbacks or onDestroy close it.
            proDialog.setCanceledOnTouchOutside(false);
            proDialog.setMessage(getString(R.string.base_loading));
        }
        proDialog.show();
    }

    public void dissmissProDialog() {
        if (proDialog != null && proDialog.isShowing()) {
            proDialog.dismiss();
        }
    }

    public void ToastorByShort(String text) {
        Toastor.getInstance().toast(mContext, text);
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        dissmissProDialog();
    }

    @Override
    public void requestJsonOnError(int requestCode) {
        dissmissProDialog();
        // getString and the toast need an attached fragment, so a failure that arrives after
        // detaching only closes the dialog.
        if (isAdded()) {
            ToastorByShort(getString(R.string.no_internet));
        }
    }
}
