// Stand-in for RongCloud IMKit's io.rong.imkit.plugin.IPluginRequestPermissionResultCallback (pre-5.0 API):
// a plugin that asked for permissions through RongExtension.requestPermissionForPluginResult gets the answer.
package io.rong.imkit.plugin;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;

public interface IPluginRequestPermissionResultCallback {
    /** Returns true when the plugin handled the result. */
    boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode,
                                      String[] permissions, int[] grantResults);
}
