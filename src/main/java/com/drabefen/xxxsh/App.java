/*
 * Runs once per process start: hands the application context to the two util classes, builds the
 * Dagger component from AppModule and ApiModule and keeps it in a static field that the base
 * activities and fragments read, then starts the download service.
 */
package com.drabefen.xxxsh;

import android.app.Application;
import android.content.Intent;

import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerAppComponent;
import com.drabefen.xxxsh.module.ApiModule;
import com.drabefen.xxxsh.module.AppModule;
import com.drabefen.xxxsh.util.AppUtils;
import com.drabefen.xxxsh.util.SharedPreferencesUtil;
import com.drabefen.xxxsh.view.readbook.download.DownloadService;

public class App extends Application {

    /**
     * Assigned only in onCreate, so getAppComponent returns null before that has run.
     */
    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Constant 的静态字段要用到 AppUtils 的 context，必须最先初始化
        AppUtils.init(this);
        SharedPreferencesUtil.init(this);
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .apiModule(new ApiModule())
                .build();
        // 阅读页不绑定服务就发下载任务，所以启动时就要把服务开起来
        startService(new Intent(this, DownloadService.class));
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
