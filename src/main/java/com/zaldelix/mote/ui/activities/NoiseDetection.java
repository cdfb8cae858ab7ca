/*
 * Measures microphone loudness on a background thread and shows a list of noise items supplied by
 * a NoiseViewModel. initOthers relies on viewModel having been set in initActivityViewModel; it
 * starts recording, then creates the adapter and asks the view model to load. The thread reads
 * 16-bit PCM at 8000 Hz and turns each buffer into a decibel-style figure. It posts that figure to
 * the UI thread for levelText and the progress view. onDestroy clears running and interrupts the
 * thread, which then stops and releases the recorder itself.
 */
package com.zaldelix.mote.ui.activities;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.mote.databinding.ActivityNoiseDetectionBinding;
import com.zaldelix.mote.ui.adapters.NoiseItemAdapter;
import com.zaldelix.mote.viewmodel.NoiseViewModel;
import com.lhl.databinding.BR;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.result.Result;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;
import com.jalrovan.tool.R;

import java.util.List;

public class NoiseDetection extends BaseActivity implements FullScreen, StatusBarTextColorBlack, BindData.OnClickListener {

    // 音频源：音频输入-麦克风
    private final static int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;
    // 采样率
    final static int SAMPLE_RATE = 8000;
    // 音频通道：默认
    private final static int CHANNEL = AudioFormat.CHANNEL_IN_DEFAULT;
    // 音频格式：PCM编码
    private final static int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    // 缓冲区字节大小
    final static int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
    /**
     * Created in startRecording, then stopped, released and set to null by the recording thread
     * when its loop ends.
     */
    private AudioRecord recorder;

    private static final String TAG = "NoiseDetection";
    /**
     * Fetched in initOthers before startRecording, because the thread's updateLevel writes to
     * binding.progress.
     */
    private ActivityNoiseDetectionBinding binding;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider provider) {
        super.initActivityViewModel(provider);
        viewModel = provider.get(NoiseViewModel.class);
        viewModel.getItems().observe(this, list -> updateList(list));
    }

    /**
     * Clearing before adding means each LiveData emission replaces the whole list instead of
     * appending to it.
     */
    private void updateList(List list) {
        adapter.clean();
        adapter.addItem(list);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        result = new Result.Build(this).build();
        binding= (ActivityNoiseDetectionBinding) getDataBinding().getBinding();
        startRecording();
        adapter = new NoiseItemAdapter(this);
        adapter.setHasStableIds(true);
        viewModel.loadNoise(this);
    }


    private void startRecording() {

        recorder = new AudioRecord(AUDIO_SOURCE, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        recordThread = new Thread() {
            // Runs on the UI thread. levelText gets the integer part of the volume (for example,
            // 60.4 shows "60"), and the progress view is scaled against maxLevel.
            private void updateLevel(double value){
                levelText.set(String.valueOf((int) value));
                binding.progress.setLevel((int)value*100/maxLevel);
            }
            @Override
            public void run() {
                recorder.startRecording();
                // 用于读取的 buffer
                short[] buffer = new short[bufferSize];
                // running is cleared by onDestroy or by the interrupt handler below, and the loop
                // exits at its next check.
                while (running) {
                    int readCount = recorder.read(buffer, 0, bufferSize);
                    long sumOfSquares = 0;
                    // Each short is widened to int before squaring, so one square is at most
                    // 32768² = 1073741824. That fits in an int, and the long sum holds a full
                    // buffer.
                    for (short value : buffer) {
                        sumOfSquares += value * value;
                    }
                    try {
                        // 平方和除以数据总长度，得到音量大小。
                        double mean = sumOfSquares / (double) readCount;
                        // Example: a mean square of 1000000 gives 10*log10 = 60. Silence (a mean of
                        // 0) shows as 0.
                        double volume = mean > 0 ? 10 * Math.log10(mean) : 0;
                        runOnUiThread(()->updateLevel(volume));
                        Log.d(TAG, "分贝值:" + volume);
                        // The 20 ms pause spaces out the UI updates, and an interrupt arriving
                        // during it ends the loop.
                        Thread.sleep(20);
                    }catch (InterruptedException e){
                        running = false;
                    }

                }
                // Cleanup runs on this thread after the loop, so the recorder is released only
                // once reading has stopped.
                recorder.stop();
                recorder.release();
                recorder = null;
            }
        };
        recordThread.start();
    }

    private Result result;

    @Override
    public int layout() {
        return R.layout.activity_nature_noise_detection;
    }

    @Override
    public void onClick(int id) {
        if (id==0){
            finish();
        }
    }

    private Thread recordThread;

    public NoiseViewModel viewModel;
    public NoiseItemAdapter adapter;
    private boolean running = true;
    /**
     * Upper end of the scale used for the progress view.
     */
    private final int maxLevel = 120;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        running = false;
        // The interrupt wakes the thread from its sleep so it can exit promptly.
        if (recordThread!=null)recordThread.interrupt();
    }

    public ObservableField<String> levelText = new ObservableField<>();
}
