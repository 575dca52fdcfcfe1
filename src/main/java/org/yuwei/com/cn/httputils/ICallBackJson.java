/*
 * Receiver of one HTTP answer or failure, keyed by the caller's request code.
 */
package org.yuwei.com.cn.httputils;

public interface ICallBackJson {
    void requestJsonOnSucceed(String json, int requestCode);

    void requestJsonOnError(int requestCode);
}
