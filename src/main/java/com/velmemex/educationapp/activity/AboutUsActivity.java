/*
 * Fetches the about-us info with a single GET when the screen starts and fills in two views. The
 * product description is rendered as HTML into a TextView, and the QR code image is loaded from
 * its URL by the image loader. A failed result code or a false isMsg shows the server's message as
 * a toast. A body that does not parse leaves the views empty.
 */
package com.velmemex.educationapp.activity;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.response.AboutUsResponse;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.ResultCode;

/**
 * 关于我们: the product's description and QR code from the server.
 */
public class AboutUsActivity extends BaseYActivity {
    private TextView contentTv;
    private ImageView qrImg;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_about_us);
        setStatusBar(1001, R.color.title_bg_common);
        contentTv = findViewById(R.id.about_us_content_tv);
        qrImg = findViewById(R.id.about_us_qr_img);
    }

    @Override
    public void initData() {
        super.initData();
        setHttpParamsHead(HttpUrlConstant.GET_ABOUT_US);
        // Request code 1 is the only one this screen sends, so requestJsonOnSucceed does not check
        // it.
        webHttpconnection.getValue(HttpUrlConstant.GET_ABOUT_US, httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);
        AboutUsResponse response = getTByJsonString(json, AboutUsResponse.class);
        // ResultCode.checkCode is given aty so that it can react to the code itself; isMsg is
        // still required before getInfo is used.
        if (response != null && ResultCode.checkCode(response.getResultCode(), aty) && response.isMsg()) {
            contentTv.setText(Html.fromHtml(response.getInfo().getProductDescription()));
            ImageLoader.getInstance().displayImage(response.getInfo().getQRCode(), qrImg);
        } else if (response != null) {
            ToastorByShort(response.getMessage());
        }
    }
}
