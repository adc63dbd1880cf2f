// Stand-in: Lokalise Android SDK (not served by Maven Central). Looks a string key up among the
// app's string resources; null when there is none.
package com.lokalise.sdk

import android.content.Context

class LokaliseResources(private val context: Context) {

    fun getString(key: String): String? {
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id == 0) null else context.resources.getString(id)
    }
}
