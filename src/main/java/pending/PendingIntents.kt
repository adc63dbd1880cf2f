package pending

import android.app.Activity
import android.app.PendingIntent
import androidx.navigation.NavDeepLinkBuilder

/** The deep link as a PendingIntent that opens it from the given activity's task stack. */
fun NavDeepLinkBuilder.buildPendingIntent(activity: Activity): PendingIntent =
    setComponentName(activity.javaClass).createPendingIntent()
