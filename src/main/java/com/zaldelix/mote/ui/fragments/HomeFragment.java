/*
 * Home screen fragment whose four tool entries, chosen by position in onClick, each open an
 * activity only after a runtime permission is in place: storage for image selection, camera for
 * the magnifier and the angle tool, and audio recording for noise detection. Each open method asks
 * the shared Result helper about its permission, and if the answer is a non-empty array it shows a
 * PermissionDialog first. Confirming the dialog starts the system request, and its callback either
 * re-enters the same open method or shows a toast. The helper is built in initOthers, so no open
 * method may run before that.
 */
package com.zaldelix.mote.ui.fragments;

import android.Manifest;
import android.content.Intent;
import android.widget.Toast;

import com.zaldelix.mote.ui.activities.MagnifyingGlass;
import com.zaldelix.mote.ui.activities.MeasuringAngle;
import com.zaldelix.mote.ui.activities.NoiseDetection;
import com.zaldelix.mote.ui.activities.SelectImage;
import com.zaldelix.mote.ui.dialogs.PermissionDialog;
import com.lhl.databinding.BR;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseFragment;
import com.lhl.result.Result;
import com.jalrovan.tool.R;

public class HomeFragment extends BaseFragment implements BindData.OnClickListener {

    /**
     * Stays null until initOthers builds it, and all four open methods dereference it.
     */
    Result permissionResult;

    @Override
    public int layout() {
        return R.layout.fragment_nature_home;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        // Publishes this fragment to the layout's data binding under the fragment variable, after
        // the base class has done its own binding.
        bindModel(BR.fragment, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        permissionResult = new Result.Build(this).build();
    }

    /*
     * 打开相册
     */
    private void openSelectImage() {
        // A non-empty result from check sends the user through the dialog first, while a null or
        // empty result lets the picker open straight away.
        String[] permissionRequest = permissionResult.check(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionRequest != null && permissionRequest.length > 0) {
            new PermissionDialog(getContext(), getString(R.string.permission_storage), new PermissionDialog.Callback() {
                @Override
                public void onConfirm() {
                    // Request code 0 is reused by all four tools, and the outcome is delivered to
                    // handlePermissionResult below.
                    permissionResult.requestPermissions(0, this::handlePermissionResult, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                // Cancelling does nothing, so no request is made and the tool is simply not
                // opened.
                @Override
                public void onCancel() {
                }

                // On a null or empty array this calls openSelectImage again, which re-checks and
                // this time reaches startSelect. A non-empty array means the grant did not happen,
                // and the toast appears only when the system will no longer show a rationale, for
                // example after the user asked not to be asked again.
                private void handlePermissionResult(String[] permissionRequest){
                    if (permissionRequest != null && permissionRequest.length > 0) {
                        //被明确拒绝以后返回true，可以弹出文案说明允许权限的必要性
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                            Toast.makeText(getContext(), getResources().getString(R.string.toast_storage), Toast.LENGTH_SHORT).show();
                    } else
                        openSelectImage();
                }
            }).show();

            // Returning here keeps the picker from opening while the permission is still pending,
            // because the dialog callback restarts the flow instead.
            return;
        }

        // Reached only once check reports nothing outstanding.
        SelectImage.startSelect(getActivity(), 1);
    }

    /*
     * 打开放大镜
     */
    private void openMagnifyingGlass() {
        // Same flow as openSelectImage, but with the camera permission and its own dialog text.
        String[] permissionRequest = permissionResult.check(Manifest.permission.CAMERA);
        if (permissionRequest != null && permissionRequest.length > 0) {
            new PermissionDialog(getContext(), getString(R.string.permission_camera_fdj), new PermissionDialog.Callback() {
                @Override
                public void onConfirm() {
                    permissionResult.requestPermissions(0, this::handlePermissionResult, Manifest.permission.CAMERA);
                }

                @Override
                public void onCancel() {
                }

                // After a grant, retrying openMagnifyingGlass runs check again, so the launch
                // below happens only when check then returns an empty or null array.
                private void handlePermissionResult(String[] permissionRequest){
                    if (permissionRequest != null && permissionRequest.length > 0) {
                        //被明确拒绝以后返回true，可以弹出文案说明允许权限的必要性
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
                            Toast.makeText(getContext(), getResources().getString(R.string.toast_camera), Toast.LENGTH_SHORT).show();
                    } else
                        openMagnifyingGlass();
                }
            }).show();

            return;
        }

        startActivity(new Intent(getContext(), MagnifyingGlass.class));
    }

    /*
     * 打开量角器
     */
    private void openMeasuringAngle() {
        // Uses the camera permission like the magnifier, but with a different dialog message
        // string.
        String[] permissionRequest = permissionResult.check(Manifest.permission.CAMERA);
        if (permissionRequest != null && permissionRequest.length > 0) {
            new PermissionDialog(getContext(), getString(R.string.permission_camera_ljq), new PermissionDialog.Callback() {
                @Override
                public void onConfirm() {
                    permissionResult.requestPermissions(0, this::handlePermissionResult, Manifest.permission.CAMERA);
                }

                @Override
                public void onCancel() {
                }

                private void handlePermissionResult(String[] permissionRequest){
                    if (permissionRequest != null && permissionRequest.length > 0) {
                        //被明确拒绝以后返回true，可以弹出文案说明允许权限的必要性
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
                            Toast.makeText(getContext(), getResources().getString(R.string.toast_camera), Toast.LENGTH_SHORT).show();
                    } else
                        openMeasuringAngle();
                }
            }).show();

            return;
        }

        startActivity(new Intent(getContext(), MeasuringAngle.class));
    }

    /*
     * 打开噪声检测
     */
    private void openNoiseDetection() {
        // Same pattern for the microphone, so the noise detector starts only once check no longer
        // reports RECORD_AUDIO.
        String[] permissionRequest = permissionResult.check(Manifest.permission.RECORD_AUDIO);
        if (permissionRequest != null && permissionRequest.length > 0) {
            new PermissionDialog(getContext(), getString(R.string.permission_audio), new PermissionDialog.Callback() {
                @Override
                public void onConfirm() {
                    permissionResult.requestPermissions(0, this::handlePermissionResult, Manifest.permission.RECORD_AUDIO);
                }

                @Override
                public void onCancel() {
                }

                private void handlePermissionResult(String[] permissionRequest){
                    if (permissionRequest != null && permissionRequest.length > 0) {
                        //被明确拒绝以后返回true，可以弹出文案说明允许权限的必要性
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO))
                            Toast.makeText(getContext(), getResources().getString(R.string.toast_audio), Toast.LENGTH_SHORT).show();
                    } else
                        openNoiseDetection();
                }
            }).show();

            return;
        }

        startActivity(new Intent(getContext(), NoiseDetection.class));
    }

    @Override
    public void onClick(int position) {
        // Positions 0 to 3 map to image selection, magnifier, angle tool and noise detection, and
        // any other position is ignored.
        if (position == 0)
            openSelectImage();
        else if (position == 1)
            openMagnifyingGlass();
        else if (position == 2)
            openMeasuringAngle();
        else if (position == 3)
            openNoiseDetection();
    }
}
