package permissions

import android.content.Context
import android.os.Build
import extensions.hasNotificationPermission

/** Whether notifications may be posted: always below Android 13, else when POST_NOTIFICATIONS is granted. */
fun Context.hasPostNotificationsPermission(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || hasNotificationPermission(this)
