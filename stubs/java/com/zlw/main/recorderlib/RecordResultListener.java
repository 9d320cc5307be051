// Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib), which no registry serves: receives the finished
// recording.
package com.zlw.main.recorderlib;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
