package com.xh.http;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the fixed headers collected by RetrofitClient.addHeader ("name:value") to every request.
 */
public class HeaderInterceptor implements Interceptor {

    private final List<String> headers = new ArrayList<>();

    public HeaderInterceptor setHeaders(List<String> headers) {
        this.headers.clear();
        this.headers.addAll(headers);
        return this;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (String header : headers) {
            int colon = header.indexOf(':');
            // A string without a name before the colon is skipped.
            if (colon > 0) {
                builder.addHeader(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
            }
        }
        return chain.proceed(builder.build());
    }
}
