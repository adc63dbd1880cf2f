// Stand-in: Lokalise Android SDK (not served by Maven Central). Wraps a context unchanged, so
// strings come from the app's own resources.
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper

object LokaliseContextWrapper {

    fun wrap(context: Context): ContextWrapper = ContextWrapper(context)
}
