package imageutil

import android.content.ContentResolver
import android.net.Uri

/** True for an android.resource URI. */
val Uri.isAndroidResource: Boolean
    get() = scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
