/*
 * Shared base for the course pages. Subclasses build their arguments with withArguments and send
 * JSON bodies through post, all over one WebHttpConnection that calls back into this fragment. In
 * requestJsonOnSucceed they hand the answer to parse, which returns the typed response only on
 * success. Connection failures end in requestJsonOnError, which toasts a no-internet message while
 * the fragment is attached.
 */
package com.velmemex.educationapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.utils.ResultCode;

import org.kymjs.kjframe.http.HttpParams;
import org.yuwei.com.cn.httputils.ICallBackJson;
import org.yuwei.com.cn.httputils.WebHttpConnection;
import org.yuwei.com.cn.utils.HttpParamsUtil;
import org.yuwei.com.cn.utils.SharedPreferencesUtil;
import org.yuwei.com.cn.utils.Toastor;

/** Base of DemandActivity's pages: posts a request entity and hands back the parsed answer. */
abstract class DemandPageFragment extends Fragment implements ICallBackJson {
    /**
     * Created with the fragment and reused for every post; its callbacks come back to this object
     * as ICallBackJson.
     */
    private final WebHttpConnection http = new WebHttpConnection(this);

    /** fragment with the course and section it shows as its arguments. */
    static <T extends DemandPageFragment> T withArguments(T fragment, int courseId, int sectionId) {
        Bundle args = new Bundle();
        args.putInt("CourseId", courseId);
        args.putInt("SectionId", sectionId);
        fragment.setArguments(args);
        return fragment;
    }

    int courseId() {
        // getArguments is null for a fragment not built through withArguments, so this call would
        // then throw.
        return getArguments().getInt("CourseId");
    }

    SharedPreferencesUtil shareUtil() {
        return new SharedPreferencesUtil(getActivity());
    }

    void post(String url, Object body, int code) {
        HttpParams params = new HttpParams();
        // The header is set for this url before the JSON body is attached. The code comes back in
        // requestJsonOnSucceed, so subclasses can tell their requests apart.
        HttpParamsUtil.setHttpParamsHead(getActivity(), params, url);
        params.putJsonParams(JSON.toJSONString(body));
        http.jsonPostValueRemoveCache(url, params, code);
    }

    /** The answer parsed as clazz when it is a success; otherwise null (its Message toasted). */
    <T extends BaseResponse> T parse(String json, Class<T> clazz) {
        // A detached fragment has no activity to toast into, so late answers are dropped here.
        if (!isAdded()) {
            return null;
        }
        T r = JSON.parseObject(json, clazz);
        // The result code check and the message flag must both pass; otherwise the server's
        // message is toasted and null returned.
        if (ResultCode.checkCode(r.getResultCode(), getActivity()) && r.isMsg()) {
            return r;
        }
        toast(r.getMessage());
        return null;
    }

    void toast(String text) {
        Toastor.getInstance().toast(getActivity(), text);
    }

    @Override
    public void requestJsonOnError(int requestCode) {
        if (isAdded()) {
            toast(getString(R.string.no_internet));
        }
    }
}
