package com.zaldelix.clean.ui.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.clean.R;
import com.zaldelix.clean.model.RecoverVipReq;
import com.zaldelix.clean.model.RecoverVipRes;
import com.zaldelix.clean.viewmodel.VipRecoverViewModel;

import app.ads.AppConfig2;

/**
 * Opened by the pay page for a result when restoring a purchase found nothing. The user may ask the
 * server again for this device's purchase: a restored membership closes the screen with RESULT_OK,
 * leaving it any other way gives RESULT_CANCELED.
 */
public class RecoverVip extends AppCompatActivity {
    private VipRecoverViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recover_vip);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(VipRecoverViewModel.class);
        viewModel.getRecoverResult().observe(this, this::onRecoverResult);
        findViewById(R.id.recover_retry).setOnClickListener(v -> recover());
        findViewById(R.id.recover_back).setOnClickListener(v -> finish());
    }

    /** The same request the pay page sends. */
    private void recover() {
        RecoverVipReq req = new RecoverVipReq();
        req.appCode = getPackageName();
        req.deviceId = AppConfig2.getDeviceId();
        viewModel.recoverVip(req);
    }

    private void onRecoverResult(RecoverVipRes res) {
        if (res.recoverStatus) {
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "未查询到购买记录", Toast.LENGTH_SHORT).show();
        }
    }
}
