// Stand-in: Iterable Android SDK (not served by Maven Central): an action of a push or in-app message.
package com.iterable.iterableapi

import org.json.JSONObject

class IterableAction private constructor(val type: String?, val data: String?) {

    fun isOfType(type: String): Boolean = this.type == type

    companion object {
        const val ACTION_TYPE_OPEN_URL = "openUrl"

        @JvmStatic
        fun from(json: JSONObject?): IterableAction? =
            json?.let { IterableAction(it.optString("type").ifEmpty { null }, it.optString("data").ifEmpty { null }) }

        @JvmStatic
        fun actionOpenUrl(url: String?): IterableAction? = url?.let { IterableAction(ACTION_TYPE_OPEN_URL, it) }

        @JvmStatic
        fun actionCustomAction(type: String): IterableAction = IterableAction(type, null)
    }
}
