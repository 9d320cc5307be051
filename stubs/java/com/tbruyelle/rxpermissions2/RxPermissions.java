// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2), which no registry serves. request() emits true
// at once when every permission is already held; otherwise it asks the user through the activity's result
// registry and emits true only when all of them were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

/**
 * Reports one boolean for the whole set of permissions and asks through a one-time registration on
 * the activity's result registry, which removes itself once answered. A counter that is shared by
 * all instances keys each registration, so two requests never share a key. A fragment must be
 * attached when the request is subscribed, because requireActivity throws otherwise.
 */
public class RxPermissions {
    private static final AtomicInteger sNextRequest = new AtomicInteger();

    private final FragmentActivity mActivity;
    private final Fragment mFragment;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
        mFragment = null;
    }

    public RxPermissions(Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            FragmentActivity activity = mActivity != null ? mActivity : mFragment.requireActivity();
            boolean held = true;
            for (String permission : permissions) {
                held &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (held) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            @SuppressWarnings("unchecked")
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register(
                    "rxpermissions#" + sNextRequest.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> results) -> {
                        launcher[0].unregister();
                        // An empty map means the request was cancelled.
                        boolean granted = !results.isEmpty();
                        for (Boolean result : results.values()) {
                            granted &= result;
                        }
                        emitter.onNext(granted);
                        emitter.onComplete();
                    });
            launcher[0].launch(permissions);
        });
    }
}
