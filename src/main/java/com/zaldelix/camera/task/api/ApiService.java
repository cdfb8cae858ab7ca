/*
 * Declares a Retrofit service with two POST calls that send request objects as UTF-8 JSON and
 * return typed results. One shared instance is built from a client that adds fixed headers through
 * HeaderInterceptor and converts bodies through JsonConverterFactory. The factory gives each call
 * a RequestConverter for its body and a ResponseConverter for its reply. The reply converter
 * unwraps a code/msg/data envelope, shows the server message as a toast on the main thread when
 * code is not 0, and returns null in that case.
 */
package com.zaldelix.camera.task.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.jalrabex.task.Manager;
import com.xh.http.RetrofitClient;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {
    // 单例模式实现 ApiService
    ApiService API = new RetrofitClient("https://service.example/api/")
            .addInterceptor(new HeaderInterceptor())  // 添加请求头拦截器
            .setConverterFactory(new JsonConverterFactory())  // 设置 JSON 转换器工厂
            .getService(ApiService.class);  // 获取服务接口对象

    // 获取配置信息的请求，返回 ProfileEntry 类型
    @POST("app/config/queryConfig")
    Call<app.profile.ProfileEntry> queryConfig(@Body app.profile.ProfileConfig profileConfig);

    // 请求 queryUserSign 接口，返回 String 类型
    @POST("app/user/queryUserSign")
    Call<String> querySign(@Body app.profile.AppInfo appInfo);

    // JSON 转换器工厂，用于处理请求和响应的 JSON 序列化和反序列化
    class JsonConverterFactory extends Converter.Factory {
        /**
         * One Gson serves both directions, and an adapter is looked up for the declared type each
         * time Retrofit asks for a converter.
         */
        Gson gson = new Gson();

        // 请求体转换器，将请求体转换为请求体对象
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            // The unchecked cast lets one converter class accept any body type; the adapter Gson
            // picked for the declared type does the writing.
            return new RequestConverter<>(gson, (TypeAdapter<Object>) adapter);
        }

        // 响应体转换器，将响应体转换为响应对象
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            // The adapter is for the declared return type, such as ProfileEntry or String, and it
            // reads only the unwrapped data value.
            return new ResponseConverter<>((TypeAdapter<Object>) adapter);
        }
    }

    // 请求体转换器，将请求体对象序列化为 JSON 字符串
    final class RequestConverter<T> implements Converter<T, RequestBody> {
        private final MediaType mediaType;
        private final Charset charset;
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        RequestConverter(Gson gson, TypeAdapter<T> adapter) {
            // Every request body is labelled and encoded as UTF-8 JSON, whatever its type.
            this.mediaType = MediaType.parse("application/json; charset=UTF-8");
            this.charset = Charset.forName("UTF-8");
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // The JSON is written into an in-memory okio Buffer through a UTF-8 writer rather than
            // built as a String.
            Buffer buffer = new Buffer();
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), charset);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the OutputStreamWriter, so without it buffered characters could be
            // missing when readByteString drains the buffer.
            jsonWriter.close();
            return RequestBody.create(mediaType, buffer.readByteString());
        }
    }

    // 响应体转换器，将响应体字符串反序列化为响应对象
    final class ResponseConverter<T> implements Converter<ResponseBody, T> {
        private final TypeAdapter<T> adapter;

        ResponseConverter(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // string() reads the whole body into memory, and an OkHttp body can be consumed only
            // once.
            String json = value.string();  // 提取响应体字符串
            try {
                JSONObject object = new JSONObject(json);
                // 获取响应中的错误信息
                if (object.optInt("code", -1) != 0) {
                    // optInt defaults to -1, so a body with no code field also takes this failure
                    // branch.
                    String msg = object.optString("msg", "");
                    // The toast needs a non-empty msg and a context from Manager; it is posted to
                    // the main looper because convert may run on a worker thread.
                    if (!TextUtils.isEmpty(msg) && Manager.getInstance().getContext() != null) {
                        // 显示错误提示信息
                        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(Manager.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show());
                    }
                    // A non-zero code reaches the caller as a null result, not as an exception.
                    return null;
                }

                // 如果响应包含数据，返回数据
                if (object.has("data") && !object.getString("data").equals("null")) {
                    // String.valueOf gives the JSON text of an object or array value, and a string
                    // value is quoted back into JSON; the typed adapter then parses it.
                    Object data = object.get("data");
                    // For example, data "ok" becomes the JSON text "\"ok\"", and data {"id":5} is
                    // passed on as {"id":5}. A JSON null is excluded by the check above, because
                    // getString renders it as "null".
                    return adapter.fromJson(data instanceof String ? JSONObject.quote((String) data) : String.valueOf(data));
                }

                // 如果没有数据字段，返回一个空对象
                try {
                    // With no usable data, an empty object is tried first. If the target type
                    // cannot read an object, as with a List, Gson throws and an empty array is
                    // parsed instead.
                    return adapter.fromJson("{}");
                } catch (Exception e) {
                    return adapter.fromJson("[]");
                }

            } catch (JSONException e) {
                // The body was not a JSON object, so the trace is printed and null is returned
                // below.
                e.printStackTrace();
            }
            return null;
        }
    }
    // 请求头拦截器，用于添加动态请求头信息
    class HeaderInterceptor implements Interceptor {
        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // When Manager holds no context, the package header is left out and the other headers
            // are still sent.
            Context context = Manager.getInstance().getContext();  // 获取应用上下文

            // 为请求添加自定义请求头信息
            Request.Builder builder = originalRequest.newBuilder();
            if (context != null) {
                builder.addHeader("package", context.getPackageName());  // 添加包名
            }
            // The remaining headers are constant for every request, including a fixed did value.
            // addHeader appends, so a header of the same name already on the request is kept
            // alongside.
            builder.addHeader("platform", "android");  // 添加平台信息
            builder.addHeader("country", "TW");  // 添加国家信息
            builder.addHeader("selLang", "zh-TW");  // 添加语言信息
            builder.addHeader("did", "fTvX90F9RKeCQ0gt3RXwXh");  // 添加设备 ID

            Request newRequest = builder.build();
            // The rebuilt request, not the original, goes on down the chain.
            return chain.proceed(newRequest);  // 继续请求
        }
    }
}
