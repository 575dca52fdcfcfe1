// Stand-in for xUtils' HttpHandler: only its State enum, the states of a download.
package com.lidroid.xutils.http;

public class HttpHandler {
    public enum State {
        WAITING, STARTED, LOADING, FAILURE, CANCELLED, SUCCESS
    }
}
