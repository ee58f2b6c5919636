/*
 * Collects permission names into arrays for callers to request or check, and answers grant
 * questions according to the API level. hasPermissions accepts any of these arrays spread as
 * varargs and fails on the first name that is not granted.
 */
package com.talvitor.carlogbook.utilskotlin

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_WIFI_STATE
import android.Manifest.permission.CHANGE_WIFI_STATE
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object Permissions {
    //PERMISSION VARIABLES
    val PERMISSIONS = arrayOf<String>(
        WRITE_EXTERNAL_STORAGE,
        READ_EXTERNAL_STORAGE
    )
    val PERMISSIONSLOCATION = arrayOf<String?>(
        ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    val PERMISSIONSLOCATIONANDWIFI = arrayOf<String?>(
        ACCESS_WIFI_STATE,
        CHANGE_WIFI_STATE,
        ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    val PERMISSIONSNOTIFICATION = arrayOf<String?>(
        POST_NOTIFICATIONS
    )
    val PERMISSIONSLOCATIONFINE = arrayOf<String?>(
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * Declared var, so callers can reassign these arrays at runtime, unlike the val arrays above.
     */
    var PERMISSIONSCAMERA = arrayOf(
        Manifest.permission.CAMERA
    )
    var PERMISSIONSCAMERAANDWRITE = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    var PERMISSIONSAUDIO = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )
    var PERMISSIONSAUDIOANDWRITE = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    var PERMISSIONSCONTACT = arrayOf(
        Manifest.permission.READ_CONTACTS
    )

    /**
     * Below API level 30 (Android 11 R) it checks for write permission, from API level 30 on it returns true
     */
    fun canWrite(context: Context?): Boolean {
        // context!! is evaluated only on this branch, so a null context is accepted on API 30 and
        // above.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            ContextCompat.checkSelfPermission(
                context!!,
                WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        } else true
    }

    /**
     * Check os version, "Build.VERSION_CODES.R" refers to "Android 11"
     * @return Boolean
     */
    fun writePermissionoverR(context: Context?): Boolean {
        // The context parameter is never read. The result depends only on the running API level,
        // for example true on API 30 and false on API 29.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    /**
     * This method gets system permission.
     *
     * @param context         context of the activity or fragment
     * @param permissions Manifest permission
     * @return boolean
     */
    fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
        // Below API 23 permissions are granted at install, and a null context skips the check, so
        // both cases return true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                // A null entry throws at permission!!, and the first denied name returns false. An
                // empty list therefore yields true.
                if (ActivityCompat.checkSelfPermission(context, permission!!) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }
}
