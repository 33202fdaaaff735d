/*
 * Process-wide Application that, once in onCreate, stores static references to itself and its
 * application context, sets up OkHttpFinal with a default configuration, starts Bugly, and
 * configures Universal Image Loader with memory and disk caches and placeholder images.
 * getInstance and getContext return null until onCreate has run.
 */
package com.raldavel.padorder.activity;

import android.app.Application;
import android.content.Context;

import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.OkHttpFinalConfiguration;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.bugly.Bugly;
import com.raldavel.padorder.R;

import java.io.File;

public class MyApplication extends Application {
    private static MyApplication sMyApplication;
    private static Context sContext;
    /**
     * 5 × 1024 × 1024 = 5,242,880 bytes, the limit for the LRU memory cache.
     */
    private static final int MEMORY_SIZE = 5 * 1024 * 1024;
    /**
     * 20 × 1024 × 1024 = 20,971,520 bytes, passed as the disk cache size.
     */
    private static final int DISK_SIZE = 20 * 1024 * 1024;

    @Override
    public void onCreate() {
        super.onCreate();
        // Holds the application context, not an activity, so it stays valid for the life of the
        // process.
        sContext = getApplicationContext();
        sMyApplication = this;
        OkHttpFinalConfiguration.Builder builder = new OkHttpFinalConfiguration.Builder();

        OkHttpFinal.getInstance().init(builder.build());

        //接入bugly
        Bugly.init(getApplicationContext(), "BUGLY_APP_ID", false);

        //图片加载配置
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.zwtp)
                .showImageForEmptyUri(R.drawable.zwtp)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.zwtp)//设置图片加载或解码过程中发生错误显示的图片。
                .build();

        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
                .memoryCache(new LruMemoryCache(MEMORY_SIZE))
                .diskCache(new UnlimitedDiscCache(new File(getCacheDir(), "caches")))
                .diskCacheSize(DISK_SIZE)
                .defaultDisplayImageOptions(options)
                .build();
        // ImageLoader must be initialised before any display call, so this runs in
        // Application.onCreate, ahead of every activity.
        ImageLoader.getInstance().init(configuration);
    }


    public static MyApplication getInstance() {
        return sMyApplication;
    }

    public static Context getContext() {
        return sContext;
    }


}
