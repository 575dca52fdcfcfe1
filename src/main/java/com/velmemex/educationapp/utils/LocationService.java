/*
 * Wraps an AMap location client that reports each successful fix to a caller-supplied Handler as a
 * GaoEntity. The constructor configures the client for high-accuracy mode with address lookup and
 * registers this object as listener. start(Handler) then stores the handler and starts locating,
 * and stop releases the client. The Handler must be set before any fix arrives, and start(Handler)
 * is the only public way to begin.
 */
package com.velmemex.educationapp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.velmemex.educationapp.entity.GaoEntity;

public class LocationService implements AMapLocationListener {

    private String TAG = "Location";
    /**
     * 位置信息
     */
    public static final int DATA = 110;
    public static final int city = 111;

    /**
     * 处理位置信息
     */
    private Handler handler;

    /**
     * 定位服务
     */
    private AMapLocationClient locationClient = null;
    /**
     * 定位参数
     */
    private AMapLocationClientOption locationOption = null;

    /**
     * 定位回调函数
     *
     * @param location 返回的位置信息
     */
    @Override
    public void onLocationChanged(AMapLocation location) {

        // A failed fix (error code other than 0) carries no position.
        if (location != null && location.getErrorCode() == 0) {
            // Needs the handler set by start(Handler); the message is posted to that handler's
            // thread.
            Message msg = handler.obtainMessage();
            GaoEntity gl = new GaoEntity();

            //主要使用经纬度
            gl.setAddress(location.getAddress());//详细地址
            gl.setCity(location.getCity());//城市
            gl.setCityCode(location.getCityCode());//城市编码
            gl.setDistrict(location.getDistrict());//区县
            gl.setLongitude(location.getLongitude());//经度
            gl.setLatitude(location.getLatitude());//纬度
            gl.setProvince(location.getProvince());//省
            gl.setStreet(location.getStreet());//街道
            gl.setAdCode(location.getAdCode());//区域代码
            gl.setStreetNum(location.getStreetNum());//门牌信息
            gl.setRoad(location.getRoad());//路
            gl.setPoiName(location.getPoiName());//兴趣点

            msg.obj = gl;
            // The message is tagged with 2, so a receiving Handler must switch on 2 to read the
            // GaoEntity from obj.
            msg.what = 2;
            handler.sendMessage(msg);
        }
    }

    /**
     * once set to true asks for a single fix; otherwise fixes repeat every 1000 ms. once is a
     * Boolean unboxed for setOnceLocation, so passing null throws a NullPointerException.
     */
    public LocationService(Context context, Boolean once) {

        //初始化定位
        locationClient = new AMapLocationClient(context.getApplicationContext());
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置返回地址信息，默认为true
        locationOption.setNeedAddress(true);
        //设置是否优先返回GPS定位结果，如果30秒内GPS没有返回定位结果则进行网络定位
        //注意：只有在高精度模式下的单次定位有效，其他方式无效
        locationOption.setGpsFirst(false);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(Long.valueOf("1000"));
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次
        locationOption.setOnceLocation(once);
        //地址回调
        locationClient.setLocationListener(this);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
    }

    public void start(Handler handler) {
        // Stored before starting, since a fix delivered to onLocationChanged dereferences this
        // field.
        this.handler = handler;
        start();
    }

    /**
     * 开始定位（手动）
     */
    private void start() {
        // The guard keeps a second start call from restarting a client that is already running.
        if (!locationClient.isStarted()) {
            locationClient.startLocation();

        }
    }


    public boolean isStarted() {
        return locationClient.isStarted();
    }

    public void stop() {
        if (null != locationClient) {
            // onDestroy releases the client, so locating again needs a new LocationService rather
            // than another start call.
            locationClient.stopLocation();
            //停止定位
            locationClient.onDestroy();
        }
        // Cleared so the service holds no reference to the caller's Handler after stopping.
        handler = null;
    }

}
