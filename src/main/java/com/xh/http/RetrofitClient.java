/*
 * Builds and memoizes Retrofit service proxies. Callers configure an instance through chained
 * setters, then getService assembles an OkHttpClient and a Retrofit from those settings the first
 * time an interface class is requested. Built services sit in a static map shared by all
 * instances, so configuration must be complete before the first getService for a class. Requests
 * pass through optional logging, caller interceptors, header and retry interceptors, and, when a
 * Context is set, a shared disk cache with offline fallback.
 */
package com.xh.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/*
 *  @描述：     http封装
 */
public class RetrofitClient {

    /**
     * Keyed only by interface class, not by baseUrl or settings, so any RetrofitClient asking for
     * an already-built class receives the first instance with that first client's configuration.
     */
    private static final Map<Class, Object> serviceCache = new ConcurrentHashMap<>();
    /** One disk cache per directory, shared by every service built with it. */
    private static final Map<File, Cache> diskCaches = new ConcurrentHashMap<>();
    private  CallAdapter.Factory callAdapterFactory;
    private  Converter.Factory converterFactory;
    private Context context;
    private  File cacheDir;
    public boolean cacheEnabled=true;
    public boolean loggingEnabled=true;
    private List<Interceptor> interceptors = new ArrayList<>();
    private List<Interceptor> networkInterceptors= new ArrayList<>();
    /**
     * Connect, read and write timeouts are in seconds, defaulting to 8; getService passes them
     * with TimeUnit.SECONDS.
     */
    private  long connectTimeout=8;
    private final List<String> headers = new ArrayList<>();
    private  long readTimeout=8;
    private  long writeTimeout=8;
    private Dns dns=Dns.SYSTEM;
    /**
     * Zero or negative values add no retry interceptor.
     */
    private  int retryCount=0;
    private boolean useProxy=false;
    /**
     * 10 * 1024 * 1024 = 10485760 bytes, applied only when the Cache for a directory is first
     * created.
     */
    private long  cacheSize=10*1024*1024;
    public String baseUrl;

    /**
     * The URL is resolved through serverUrl only inside getService, so a malformed value fails
     * there, not here.
     */
    public RetrofitClient(String url){
        //本次请求的baseUrl
        baseUrl=url;
    }

    /**
     * With the system property app.server set (e.g. http://127.0.0.1:8123/), the url keeps its path
     * and takes that server's scheme, host and port; otherwise it is used as given.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("app.server");
        if (server == null || server.isEmpty()) return url;
        // HttpUrl.get throws IllegalArgumentException if either the property or the url is not a
        // valid http or https URL.
        HttpUrl to = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    /**
     * network缓存接口设置
     */
    public RetrofitClient setCache(File cache,Context contexts){
        // The directory takes effect only if a Context is also present when getService runs.
        this.cacheDir=cache;
        this.context=contexts;
        return this;
    }

    /**
     *  接口数据默认缓存10 M  可自行设置
     */
    public RetrofitClient setCacheSize(long size){
        this.cacheSize=size;
        return this;
    }

    /**
     * 不设置走系统dns
     */
    public RetrofitClient setDns(Dns dns){
        // Null keeps the current resolver, which defaults to Dns.SYSTEM.
        if(dns==null)
            return this;
        this.dns=dns;
        return this;
    }

    /**
     * CONNECTTIMEOUT   READTIMEOUT      WRITETIMEOUT  也可以单独设置
     */
    public RetrofitClient setConnectTimeout(long timeOutSecond){
        this.connectTimeout= timeOutSecond;
        return this;
    }

    public RetrofitClient setReadTimeout(long timeOutSecond){
        this.readTimeout= timeOutSecond;
        return this;
    }
    public RetrofitClient setWriteTimeout(long timeOutSecond){
        this.writeTimeout= timeOutSecond;
        return this;
    }

    /**
     * 默认不走代理
     */
    public RetrofitClient setUseProxy(boolean useProxy){
        this.useProxy=useProxy;
        return this;
    }


    /**
     * 请求失败  重试次数
     */
    public RetrofitClient setRetryCount(int retryCount){
        this.retryCount=retryCount;
        return this;
    }

    /**
     *  设置解析工具
     */
    public RetrofitClient setConverterFactory(Converter.Factory factory){
        this.converterFactory = factory;
        return this;
    }

    /**
     * 重写解析方式
     */
    public RetrofitClient setCallAdapterFactory(CallAdapter.Factory factory){
        this.callAdapterFactory = factory;
        return this;
    }

    public RetrofitClient setContext(Context context) {
        this.context = context;
        return this;
    }

    public RetrofitClient addHeader(String paras){
        // Null or empty entries are dropped; the rest go unchanged to HeaderInterceptor.
        if(paras==null || paras.isEmpty()){
            return this;
        }
        headers.add(paras);
        return this;
    }

    /**
     * 拦截工具  可自定义
     */
    public RetrofitClient addInterceptor(Interceptor interceptors) {
        this.interceptors.add(interceptors);
        return this;
    }

    /**
     * 网络拦截器
     */
    public RetrofitClient addNetworkInterceptor(Interceptor networkInterceptors) {
        this.networkInterceptors.add(networkInterceptors);
        return this;
    }

    public RetrofitClient disableLogging(){
        loggingEnabled=false;
        return this;
    }

    public  RetrofitClient disableCache(){
        cacheEnabled=false;
        return this;
    }

    public <T> T getService(Class<T> service) {
        // Fast path without locking, for services that are already built.
        if (serviceCache.containsKey(service)) {
            return (T) serviceCache.get(service);
        } else {
            // Locks on the Class object and checks again, so two threads racing on the same
            // interface build it only once.
            synchronized (service) {
                if (serviceCache.containsKey(service)) {
                    return (T) serviceCache.get(service);
                } else {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(serverUrl(baseUrl));
                    // Callbacks of enqueued calls come on the main thread, as Retrofit does on a device.
                    builder.callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command));

                    if(converterFactory != null){
                        builder.addConverterFactory(converterFactory);
                    }

                   OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder().connectTimeout( this.connectTimeout, TimeUnit.SECONDS)
                            .readTimeout(this.readTimeout, TimeUnit.SECONDS)
                            .writeTimeout(this.writeTimeout, TimeUnit.SECONDS);
                        // NO_PROXY makes OkHttp ignore system proxy settings; with useProxy true
                        // the client keeps its default proxy selection.
                        if(!useProxy){
                            httpBuilder.proxy(Proxy.NO_PROXY);
                        }
                        httpBuilder.dns(dns);

                    // Application interceptors run in the order added: logging, custom ones, the
                    // header interceptor, retry, then the offline cache interceptor last.
                    if (loggingEnabled) {
                        HttpLoggingInterceptor logging =
                                new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
                        httpBuilder.addInterceptor(logging);
                    }
                    for (Interceptor i : interceptors) {
                        httpBuilder.addInterceptor(i);
                    }

                    if(cacheEnabled){
                        httpBuilder.addInterceptor(new HeaderInterceptor().setHeaders(headers));
                    }

                    if(retryCount>0){
                        httpBuilder.addInterceptor(new RetryInterceptor(retryCount));
                    }

                    // Without a Context, neither the disk cache nor the offline interceptor is
                    // installed, and any directory from setCache is ignored.
                    if (context != null) {
                        if (cacheDir == null) {
                            // The default is an okhttp folder under the app cache directory,
                            // stored back in the field so later builds from this client reuse it.
                            cacheDir = new File(context.getCacheDir(), "okhttp");
                        }

                        // OkHttp expects one Cache object per directory, so clients naming the
                        // same directory share one instance, sized by whichever created it first.
                        Cache cache = diskCaches.computeIfAbsent(cacheDir, dir -> new Cache(dir, cacheSize));
                        httpBuilder.cache(cache);
                        httpBuilder.addInterceptor(new OfflineCacheInterceptor(context));
                    }

                    // Network interceptors run after the cache lookup, so they see only requests
                    // that actually reach the network.
                    for(Interceptor i: networkInterceptors){
                        httpBuilder.addNetworkInterceptor(i);
                    }

                    OkHttpClient httpClient = httpBuilder.build();
                    builder.client(httpClient);

                    if(callAdapterFactory != null){
                        builder.addCallAdapterFactory(callAdapterFactory);
                    }

                    Retrofit retrofit = builder.build();
                    T t = retrofit.create(service);
                    // Stored after creation, while still holding the lock, so later calls for this
                    // class return this proxy even from differently configured clients.
                    serviceCache.put(service, t);
                   return t;
                }
            }
        }
     }
 }
