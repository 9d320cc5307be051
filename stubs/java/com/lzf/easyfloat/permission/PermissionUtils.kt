// Stand-in for EasyFloat 1.3.x (com.lzf.easyfloat), which no registry here serves: checks the overlay
// permission and asks for it through the system settings screen.
package com.lzf.easyfloat.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lzf.easyfloat.interfaces.OnPermissionResult

object PermissionUtils {

    private const val REQUEST_CODE = 199

    /**
     * Below Android M this stub counts the permission as granted with no check, unlike EasyFloat,
     * which checks it there through each phone maker's own settings.
     */
    fun checkPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    /** Opens the overlay settings and reports whether the permission is on once the user comes back. */
    fun requestPermission(activity: Activity, onPermissionResult: OnPermissionResult) {
        if (checkPermission(activity)) {
            onPermissionResult.permissionResult(true)
            return
        }
        if (activity !is FragmentActivity) {
            onPermissionResult.permissionResult(false)
            return
        }
        val fragment = RequestFragment()
        fragment.onResult = onPermissionResult
        activity.supportFragmentManager.beginTransaction().add(fragment, RequestFragment::class.java.name)
            .commitAllowingStateLoss()
    }

    class RequestFragment : Fragment() {
        internal var onResult: OnPermissionResult? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireContext().packageName))
            @Suppress("DEPRECATION")
            startActivityForResult(intent, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == REQUEST_CODE) {
                onResult?.permissionResult(checkPermission(requireContext()))
                onResult = null
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        }
    }
}
