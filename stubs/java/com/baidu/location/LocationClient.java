// Stand-in for the Baidu Location SDK (com.baidu.location), a device service that is not rebuilt here. There is
// no positioning: start() reports, on the main thread, the location last given to setLocation (by the start-up
// code or a test) to the registered listeners, and nothing while none is set.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static volatile BDLocation sLocation;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new CopyOnWriteArrayList<>();
    private LocationClientOption mLocOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    /** Stand-in only: the location every started client reports. */
    public static void setLocation(BDLocation location) {
        sLocation = location;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public LocationClientOption getLocOption() {
        return mLocOption;
    }

    public void setLocOption(LocationClientOption option) {
        mLocOption = option;
    }

    public void start() {
        mStarted = true;
        BDLocation location = sLocation;
        if (location == null) {
            return;
        }
        mMainHandler.post(() -> {
            if (mStarted) {
                for (BDAbstractLocationListener listener : mListeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        mStarted = false;
    }
}
