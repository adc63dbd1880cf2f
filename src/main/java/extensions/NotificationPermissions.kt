package extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

/** Whether the runtime POST_NOTIFICATIONS permission (Android 13+) is granted. */
@RequiresApi(33)
fun hasNotificationPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
        PackageManager.PERMISSION_GRANTED
