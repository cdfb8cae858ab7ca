/*
 * An OkHttp interceptor that repeats the chain's request when it throws an IOException and passes
 * on the first response it gets.
 */
package com.xh.http;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Repeats a request that failed with an IOException, up to retryCount more times.
 */
public class RetryInterceptor implements Interceptor {

    private final int retryCount;

    public RetryInterceptor(int retryCount) {
        this.retryCount = retryCount;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        IOException failure = null;
        // Attempt 0 is the first call, so retryCount 2 gives at most three tries before the last
        // exception is rethrown.
        for (int attempt = 0; attempt <= retryCount; attempt++) {
            try {
                // Any response returns at once, even one with an error status; only an IOException
                // leads to another try.
                return chain.proceed(chain.request());
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure;
    }
}
