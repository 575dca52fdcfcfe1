/*
 * Sets up process-wide helpers before any activity runs: the image loader and the Utils context
 * that UserInfoUtils.su needs.
 */
package com.velmemex.educationapp;

import android.app.Application;

import com.velmemex.educationapp.utils.ImageLoaderUtil;

import me.goldze.mvvmhabit.utils.Utils;

public class EducationApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The image loader must be set up here, because AboutUsActivity and other screens call
        // ImageLoader.getInstance().displayImage without setting it up themselves.
        ImageLoaderUtil.initImageLoader(this);
        Utils.init(this);
    }
}
