/*
 * Creates payment orders and checks payment status for the user stored in PayConfig. createOrder
 * builds a Pay from the SKU, channel, entrance and user id and sends it asynchronously. The
 * response body is published through payInfo. queryPayResult asks the server for the user's pay
 * result and publishes it through payResult. In both cases null means the call failed or returned
 * no body, which observers must handle.
 */
package com.zaldelix.clean.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.clean.model.Pay;
import com.zaldelix.clean.model.PayInfo;
import com.zaldelix.clean.model.PayResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ads.PayConfig;

public class PayViewModel extends AndroidViewModel {

    /**
     * 支付信息处理
     */
    private  MutableLiveData<PayInfo> payInfo=new MutableLiveData<>();
    /**
     * 支付结果处理
     */
    private  MutableLiveData<PayResult> payResult=new MutableLiveData<>();

    public PayViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 请求订单信息
     * @param sku 要购买的商品
     */
    public void createOrder(String sku, String payChannel, String orderEntrance){

        Pay pay =new Pay();
        pay.orderEntrance=orderEntrance;
        pay.payChannel=payChannel;
        pay.sku=sku;
        // The user id is read when the order is created, so the order uses whichever user is
        // current at that point.
        pay.userId= PayConfig.getInstance().getUserId();

        ((com.zaldelix.clean.Application)getApplication()).apiService.createOrder(pay).enqueue(new Callback<PayInfo>() {
            @Override
            public void onFailure(Call<PayInfo> call, Throwable t) {
                // Null here and a null body in onResponse look the same to observers of
                // getPayInfo.
                payInfo.setValue(null);
            }
            @Override
            public void onResponse(Call<PayInfo> call, Response<PayInfo> response) {
                // A non-successful HTTP status gives a null body, which is published as is.
                payInfo.setValue(response.body());
            }
        });

    }


    /**
     * 按当前用户查询支付结果
     * @param orderId 订单号，查询时未使用
     */
    public  void queryPayResult(long orderId){

        ((com.zaldelix.clean.Application)getApplication()).apiService.queryPayResult(PayConfig.getInstance().getUserId()).enqueue(new Callback<PayResult>() {
            @Override
            public void onFailure(Call<PayResult> call, Throwable t) {
                // Null signals failure; observers cannot tell it from an empty successful
                // response.
                payResult.setValue(null);
            }
            @Override
            public void onResponse(Call<PayResult> call, Response<PayResult> response) {
                payResult.setValue(response.body());
            }
        });

    }

    /**
     * 获取支付信息响应
     */
    public LiveData<PayInfo> getPayInfo(){
        return payInfo;
    }

    /**
     * 获取支付/查询状态结果
     * @return 返回支付结果信息
     */
    public LiveData<PayResult> getPayResult(){
        return payResult;
    }

}
