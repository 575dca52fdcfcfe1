/*
 * Configures the Universal Image Loader singleton and hands out display option sets for it.
 * initImageLoader must run before any ImageLoader display call. The option getters can be called
 * at any time, and each builds a fresh DisplayImageOptions. The default family trades quality for
 * memory with RGB_565 and power-of-two downsampling, while the high family keeps ARGB_8888 and
 * exact scaling. Every option set caches in memory and on disk and waits 100 ms before loading.
 */
package com.velmemex.educationapp.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.velmemex.educationapp.R;

/**
 * Holds no state; every method is static.
 */
public class ImageLoaderUtil {

    /**
     * The builder takes the Context to locate cache storage. The finished configuration is
     * installed on the global ImageLoader instance rather than returned.
     */
    public static void initImageLoader(Context context) {
        // This configuration tuning is custom. You can tune every option, you
        // may tune some of them,
        // or you can create default configuration by
        // ImageLoaderConfiguration.createDefault(this);
        // method.
        StorageUtils.getOwnCacheDirectory(context, "bee_k77/Cache");
        // Decoded images kept in memory are capped at 480x800. Three worker threads load in LIFO
        // order, so the most recently requested image, such as one just scrolled into view, starts
        // first. The disk cache is bounded both by size, 50 * 1024 * 1024 = 52,428,800 bytes, and
        // by a count of 100 files. denyCacheImageMultipleSizesInMemory keeps one decoded size per
        // image URI in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800)
                // default = device screen dimensions
                .threadPoolSize(3)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(100)
                // 缓存的文件数量
                .writeDebugLogs() // Remove for release app
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    /**
     * Uses the shared loading drawable for the loading, failure and empty-URI states alike.
     */
    public static DisplayImageOptions getDefaultOptions() {
        return getDefaultOptionsWithPic(R.drawable.loading);
    }

    /**
     * 使用者能够添加自己的加载失败默认的图片
     *
     * @param emptyPID 默认显示的图片ID
     * @return
     */
    public static DisplayImageOptions getDefaultOptionsWithPic(int emptyPID) {
        // 使用DisplayImageOption.Builder()创建DisplayImageOptions
        return new DisplayImageOptions.Builder()
                // 设置图片下载期间显示的图片
                .resetViewBeforeLoading(false).delayBeforeLoading(100).bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .showImageOnLoading(R.drawable.loading).showImageOnFail(emptyPID) // 设置图片加载/解码过程中错误时候显示的图片
                .showImageForEmptyUri(emptyPID)
                .build();
    }

    /**
     * Same decoding and caching as the default set, but it sets no failure or empty-URI image, so
     * only the loading drawable is configured.
     */
    public static DisplayImageOptions getDefaultOptionsWithNullEmptyImg() {
        // 使用DisplayImageOption.Builder()创建DisplayImageOptions
        return new DisplayImageOptions.Builder()
                // 设置图片下载期间显示的图片
                .resetViewBeforeLoading(false).delayBeforeLoading(100).bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .showImageOnLoading(R.drawable.loading).build();
    }

    /**
     * Delegates to getHighOptionsWithPic. Its ARGB_8888 uses 4 bytes per pixel against 2 for
     * RGB_565, so a 480x800 bitmap takes 1,536,000 bytes instead of 768,000. Its EXACTLY scaling
     * decodes to the target size rather than by powers of two.
     */
    public static DisplayImageOptions getHighOptions() {
        return getHighOptionsWithPic(R.drawable.loading);
    }

    /**
     * 使用者能够添加自己的加载失败默认的图片
     *
     * @param emptyPID 默认显示的图片ID
     * @return
     */
    public static DisplayImageOptions getHighOptionsWithPic(int emptyPID) {
        // 使用DisplayImageOption.Builder()创建DisplayImageOptions
        return new DisplayImageOptions.Builder()
                // 设置图片下载期间显示的图片
                .resetViewBeforeLoading(false).delayBeforeLoading(100).bitmapConfig(Bitmap.Config.ARGB_8888)
                .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnLoading(R.drawable.loading).showImageOnFail(emptyPID) // 设置图片加载/解码过程中错误时候显示的图片
                .showImageForEmptyUri(emptyPID)
                .build();
    }

    /**
     * 用户自己设置默认图片的高清
     *
     * @param loadingPic 正在加载的时候显示的图片
     * @return
     */
    public static DisplayImageOptions getHighOptionsWithLoadingPic(int loadingPic) {
        // 使用DisplayImageOption.Builder()创建DisplayImageOptions
        return new DisplayImageOptions.Builder()
                // 设置图片下载期间显示的图片
                .resetViewBeforeLoading(false).delayBeforeLoading(100).bitmapConfig(Bitmap.Config.ARGB_8888)
                .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnLoading(loadingPic).showImageOnFail(loadingPic) // 设置图片加载/解码过程中错误时候显示的图片
                .showImageForEmptyUri(loadingPic)
                .build();
    }
}
