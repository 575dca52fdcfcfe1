// Stand-in for Tencent iLive's ILiveCallBack: the answer of an iLive call.
package com.tencent.ilivesdk;

public interface ILiveCallBack<T> {
    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
