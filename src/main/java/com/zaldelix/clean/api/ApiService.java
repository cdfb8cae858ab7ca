package com.zaldelix.clean.api;

import android.content.Context;

import com.xh.http.RetrofitClient;
import com.zaldelix.clean.AppConstants;
import com.zaldelix.clean.model.AppConfig;
import com.zaldelix.clean.model.AppInit;
import com.zaldelix.clean.model.CancelReq;
import com.zaldelix.clean.model.ConfigModel;
import com.zaldelix.clean.model.Pay;
import com.zaldelix.clean.model.PayInfo;
import com.zaldelix.clean.model.PayResult;
import com.zaldelix.clean.model.QueryConfigModel;
import com.zaldelix.clean.model.RecoverVipReq;
import com.zaldelix.clean.model.RecoverVipRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app server. Replies come in the {code,msg,data} envelope of the task ApiService; a call
 * gives null when code is not 0.
 */
public interface ApiService {

    /**
     * Registers the device (or finds its user) and returns the user id and member flag.
     */
    @POST("app/user/createUser")
    Call<AppConfig> createUser(@Body AppInit appInit);

    /**
     * The same request as createUser.
     */
    @POST("app/user/createUser")
    Call<AppConfig> getAppConfig(@Body AppInit appInit);

    @POST("app/config/queryConfig")
    Call<ConfigModel> queryConfig(@Body QueryConfigModel model);

    @POST("app/user/recoverVip")
    Call<RecoverVipRes> recoverVip(@Body RecoverVipReq req);

    @POST("app/pay/createOrder")
    Call<PayInfo> createOrder(@Body Pay pay);

    @POST("app/pay/queryPayResult")
    Call<PayResult> queryPayResult(@Query("userId") int userId);

    @POST("app/user/cancelMember")
    Call<Boolean> cancelMember(@Body CancelReq req);

    class ServiceFactory {
        public ApiService create(Context context) {
            return new RetrofitClient(AppConstants.API_BASE_URL)
                    .setContext(context)
                    .addInterceptor(new com.zaldelix.camera.task.api.ApiService.HeaderInterceptor())
                    .setConverterFactory(new com.zaldelix.camera.task.api.ApiService.JsonConverterFactory())
                    .getService(ApiService.class);
        }
    }
}
