/*
 * Rewrites the cache policy of each outgoing request based on the device's current connectivity.
 * When no active network is connected, the request may only be answered from OkHttp's cache.
 * Otherwise it must go to the network.
 */
package com.xh.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * describe: set cache control by network state
 */
public class OfflineCacheInterceptor implements Interceptor {

    private Context context;

    public OfflineCacheInterceptor(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        // With FORCE_CACHE and no stored response, OkHttp answers with a 504 instead of touching
        // the network.
        if(!isNetworkAvailable()){
            //不走网络
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }else{
            //走网络
            request = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
        }

        return chain.proceed(request);
    }

    boolean isNetworkAvailable(){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network counts as offline, the same as one that exists but is not
        // connected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
