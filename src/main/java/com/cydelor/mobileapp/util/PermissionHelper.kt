/*
 * Wraps TedPermission requests for storage, location and notification permissions. Each request is
 * built with its listener, rationale title and denied message, then started with check(). Storage
 * and notification checks depend on the Android version: storage is reported as granted at once on
 * API 33 and up, while the notification request is made only there. Results reach callers through
 * their PermissionListener, but the notification request ignores its own result.
 */
package com.cydelor.mobileapp.util

import android.Manifest
import android.os.Build
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.cydelor.mobileapp.R

class PermissionHelper {

    companion object {

        fun checkStoragePermission(listener: PermissionListener) {
            // From API 33 on, the listener's onPermissionGranted runs directly and the legacy
            // storage permissions are never requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listener.onPermissionGranted()
                return
            }
            TedPermission.create()
                .setPermissionListener(listener)
                .setRationaleTitle(R.string.information)
                .setDeniedMessage(R.string.storage_permission_need)
                .setPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .check()
        }

        fun checkLocationPermission(listener: PermissionListener) {
            // Requests coarse and fine location together in one dialog flow.
            TedPermission.create()
                .setPermissionListener(listener)
                .setRationaleTitle(R.string.information)
                .setDeniedMessage(R.string.location_permission_need)
                .setPermissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                .check()
        }

        /* Android 13(API레벨 33) 이상의 기기에서 알림을 받게 되려면 명시적 권한 설정이 필요합니다. */
        fun checkNotificationPermission() {
            // Below API 33 nothing happens, since POST_NOTIFICATIONS exists only from that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                TedPermission.create()
                    .setPermissionListener(object : PermissionListener {
                        override fun onPermissionGranted() {
                            /* 권한 승인된 경우 아무 처리도 하지 않습니다. */
                        }

                        override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
                            /* 권한 승인되지 않은 경우 아무 처리도 하지 않습니다. */
                        }
                    })
                    .setPermissions(Manifest.permission.POST_NOTIFICATIONS)
                    .check()
            }
        }
    }
}
