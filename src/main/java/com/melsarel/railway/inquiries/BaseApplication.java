package com.melsarel.railway.inquiries;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.melsarel.railway.inquiries.retrofit.RetroFitUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the application instance and the one Retrofit client that every screen uses for the
 * railway API.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * Built in onCreate; null before the application has been created.
     */
    public static Retrofit retrofit;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // System property railway.api.url points the app at another server (ending in "/").
        String baseUrl = System.getProperty("railway.api.url", RetroFitUtils.API_BASE_URL);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(RetroFitUtils.API_REQUEST_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(RetroFitUtils.API_READ_TIME_OUT, TimeUnit.SECONDS)
                .build();

        // The screens update their views from the callbacks, so they are posted to the main
        // thread. Retrofit would pick this itself only when it detects Android.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
    }
}
