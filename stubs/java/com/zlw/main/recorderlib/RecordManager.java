// Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib), a microphone recorder that is not rebuilt here. It
// records silence: stop() writes a silent WAV file as long as the time since start() (8 kHz, 16-bit mono) in the
// temporary directory and hands it to the result listener on the main thread.
package com.zlw.main.recorderlib;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordManager {
    private static final int SAMPLE_RATE = 8000;
    private static final int BYTES_PER_SAMPLE = 2;
    private static RecordManager sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private RecordResultListener mRecordResultListener;
    private long mStartedAt = -1;

    private RecordManager() {
    }

    public static synchronized RecordManager getInstance() {
        if (sInstance == null) {
            sInstance = new RecordManager();
        }
        return sInstance;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        mRecordResultListener = listener;
    }

    /**
     * Only the start time is stamped here; unlike ZlwAudioRecorder, which opens the microphone and
     * needs the record-audio permission, nothing is captured, so stop() can only produce zeroed
     * samples.
     */
    public void start() {
        mStartedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (mStartedAt < 0) {
            return;
        }
        long millis = SystemClock.elapsedRealtime() - mStartedAt;
        mStartedAt = -1;
        try {
            File file = File.createTempFile("record_", ".wav");
            writeSilentWav(file, (int) (millis * SAMPLE_RATE / 1000) * BYTES_PER_SAMPLE);
            RecordResultListener listener = mRecordResultListener;
            if (listener != null) {
                mMainHandler.post(() -> listener.onResult(file));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void writeSilentWav(File file, int dataSize) throws IOException {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * BYTES_PER_SAMPLE)
                .putShort((short) BYTES_PER_SAMPLE).putShort((short) (8 * BYTES_PER_SAMPLE));
        header.put("data".getBytes()).putInt(dataSize);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(new byte[dataSize]);
        }
    }
}
