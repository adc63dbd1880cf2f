/*
 * Holds a logger and one Gson instance shared through the companion.
 */
package app.core

import com.google.gson.Gson

internal class EventJsonSerializer(val logger: LogFacade) {
    companion object {
        val GSON = Gson()
    }
}
