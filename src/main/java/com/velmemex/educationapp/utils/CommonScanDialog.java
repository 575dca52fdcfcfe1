/*
 * A sign-in dialog that shows the result of a QR code scan. setScanStatus switches between the
 * success block and the failure text and relabels the OK button. setSuccessMessage fills in the
 * class, course, time and address. Views are bound in onCreate, so the setters only work after the
 * dialog has been created, normally by its first show. Before that the bound fields are null.
 */
package com.velmemex.educationapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.response.ScanClassMessageModel;

public class CommonScanDialog extends Dialog implements View.OnClickListener {
    Context context;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_scan_failure)
    TextView tvScanFailure;
    @BindView(R.id.ll_scan_success)
    LinearLayout llScanSuccess;

    public CommonScanDialog(Context context) {
        // Uses the app's SinaDialog1 theme for every instance.
        super(context, R.style.SinaDialog1);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_dialog);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
        // By default the close icon dismisses the dialog. setCancleOnClick replaces this listener,
        // so a custom close handler must dismiss the dialog itself.
        ivClose.setOnClickListener(this);
    }

    public void setBtOkOnClick(View.OnClickListener itemOnClick) {
        btOk.setOnClickListener(itemOnClick);
    }

    public void setCancleOnClick(View.OnClickListener itemOnClick) {
        ivClose.setOnClickListener(itemOnClick);
    }

    /**
     * 设置二维码扫码状态
     *
     * @param isSuccess
     */
    public void setScanStatus(boolean isSuccess) {
        // The two views are made visible in turn, so exactly one of the success block and the
        // failure text shows at a time.
        if (isSuccess) {
            llScanSuccess.setVisibility(View.VISIBLE);
            tvScanFailure.setVisibility(View.GONE);
            btOk.setText("确定签到");
        } else {
            llScanSuccess.setVisibility(View.GONE);
            tvScanFailure.setVisibility(View.VISIBLE);
            btOk.setText("确定");
        }
    }

    /**
     * 设置扫码成功后的显示
     *
     * @param model
     */
    public void setSuccessMessage(ScanClassMessageModel model) {
        tvClassName.setText("班级：" + model.getClassName());
        tvCourseName.setText("课程：" + model.getCourseName());
        tvTime.setText("时间：" + model.getCourseTime());
        tvAddress.setText("地址：" + model.getCourseAddress());
    }

    @Override
    public void onClick(View v) {
        // The isShowing check makes a repeated click on an already closed dialog do nothing.
        if (this.isShowing()) {
            dismiss();
        }
    }
}
