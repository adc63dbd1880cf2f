/*
 * Groups separate callback implementations on one class that holds no state. read parses a JSON
 * thread record into ThreadInfo, create hands out a scheduled executor for a component container,
 * and onCompleted issues a settings Graph request when a feature check passes. accept, apply and
 * invoke only forward or cast their argument, and the companion offers a map helper.
 */
package app.serial

import android.util.JsonReader
import app.callbacks3.ControllerCallback
import androidx.media3.common.util.ListenerSet
import base.Sink
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager
import bridge.SettingsCallback
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.facebook.internal.FeatureManager
import com.facebook.internal.Logger
import json.JsonDecoding
import model.Record
import org.json.JSONException
import registry.Registry
import report.ThreadInfo
import com.facebook.GraphRequest
import com.facebook.LoggingBehavior
import com.facebook.HttpMethod
import com.facebook.FacebookSdk
import util.Transform
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ScheduledExecutorService

class StackFrameAdapter : ListenerSet.Event<Any?>, Sink, JsonDecoding.ObjectReader, Transform, FeatureManager.Callback, ComponentFactory<Any> {

    companion object {
        /**
         * Adds or replaces the entry under key in the caller's map; the returned set is new and
         * empty, and it is not derived from the map.
         */
        @JvmStatic
        fun putEntry(map: LinkedHashMap<String, Registry.Entry?>, key: String, entry: Registry.Entry?): LinkedHashSet<String> {
            map.put(key, entry)
            return LinkedHashSet()
        }
    }

    override fun accept(call: Any?) {
        (call as ControllerCallback).onRefresh()
    }

    override fun apply(state: Any?): Any? {
        return state as Record
    }

    /**
     * Keys may come in any order, and unknown ones are skipped; frames are decoded element by
     * element through a PlayingItemDao reader.
     */
    override fun read(reader: JsonReader): Any {
        reader.beginObject()
        var name: String? = null
        // Bit 1 is set once "importance" has been read.
        var set = 0
        // An int cannot be null, so the bit, not this value, tells a missing importance apart from
        // an explicit 0.
        var importance = 0
        var frames: List<*>? = null
        while (reader.hasNext()) {
            val key = reader.nextName()
            when (key) {
                "frames" -> {
                    frames = JsonDecoding.readArray(reader, PlayingItemDao(1))
                    if (frames == null) {
                        throw NullPointerException("Null frames")
                    }
                }
                "name" -> {
                    name = reader.nextString()
                    if (name == null) {
                        throw NullPointerException("Null name")
                    }
                }
                "importance" -> {
                    importance = reader.nextInt()
                    set = set or 1
                }
                else -> {
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 1 is ever set, so set == 1 means importance was seen.
        if (set == 1 && name != null && frames != null) {
            return ThreadInfo(importance, name, frames)
        }
        // The message lists each missing field in the order name, importance, frames, so input
        // with only a name fails with "Missing required properties: importance frames".
        val builder = StringBuilder()
        if (name == null) {
            builder.append(" name")
        }
        if ((set and 1) == 0) {
            builder.append(" importance")
        }
        if (frames == null) {
            builder.append(" frames")
        }
        throw IllegalStateException("Missing required properties:" + builder)
    }

    /**
     * The container argument is not consulted; the executor comes from a static holder.
     */
    override fun create(request: ComponentContainer): Any {
        return ExecutorsRegistrar.c.get() as ScheduledExecutorService
    }

    /**
     * Does nothing when the check fails. On success, the request path is the fixed prefix followed
     * by the application id, and the request is logged before it is executed.
     */
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            val str = AppEventsCAPIManager.TAG
            try {
                val callback = SettingsCallback()
                val request = GraphRequest(
                    null,
                    "/jalrinia_settings" + FacebookSdk.getApplicationId(),
                    null,
                    HttpMethod.GET,
                    callback
                )
                Logger.log(
                    LoggingBehavior.APP_EVENTS,
                    str as String,
                    " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                    request
                )
                request.execute()
            } catch (e: JSONException) {
                Logger.log(
                    LoggingBehavior.APP_EVENTS,
                    str as String,
                    " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                    e.stackTraceToString()
                )
            }
        }
    }

    override fun invoke(obj: Any?) {
        obj as ChangeEatingGroupAction
    }
}
