package com.xh.http;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Request logging: logs the request line, the status and the timing of each call.
 */
public class ChannelSourceProvider implements Interceptor {

    private final HttpLoggingInterceptor logging =
            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return logging.intercept(chain);
    }
}
