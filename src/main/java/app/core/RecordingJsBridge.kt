/*
 * Receives recorded events from a web page through a JavaScript bridge, rewrites their node and
 * style IDs into IDs from IdGenerator, and passes the resulting ReplayEvent to storeEvent. A full
 * snapshot resets the ID maps in webViewData, re-emits the page tree as a mutation add under
 * webViewData.parentId, and sets state to PROCESSING. Incremental events are translated only after
 * that point. Events that arrive earlier, or whose type is not handled, are dropped.
 */
package app.core

import android.webkit.JavascriptInterface
import app.mealplan2.MealPlanRefHandler
import app.web.WebEvent
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException

@Suppress("unused")
internal class RecordingJsBridge(
    private val webViewData: WebViewData,
    private val storeEvent: MealPlanRefHandler,
    private val logger: DiagnosticLogger
) {
    /**
    JavaScript bridge interface that handles recorded events
    coming from the web view
     */

    private val gson: Gson = GsonBuilder().serializeNulls().create()

    /**
     * Called from page script. JsonSyntaxException is the narrower type, so it is caught first;
     * any other parse failure is caught second, and both are logged. Exceptions thrown while
     * translating are not caught here.
     */
    @JavascriptInterface
    fun record(event: String) {
        try {
            // A null result from empty input is ignored.
            val webEvent = gson.fromJson(event, WebEvent::class.java) ?: return
            handleEvent(webEvent)
        } catch (e: JsonSyntaxException) {
            logger.errorLazy { ParseErrorLog(e) }
        } catch(e: JsonParseException) {
            logger.logException(e) { JsonParseFailureMessage(e) }
        }
    }

    private fun handleEvent(webEvent: WebEvent) {
        // A null result means the event is dropped and nothing is stored.
        val event = remapIds(webEvent.a) ?: return
        storeEvent(event)
    }


    /**
     * Remaps id and rootId depth first on this node and on every node nested in childNodes, so the
     * whole subtree uses the current idMap.
     */
    private fun remapNodeIds(obj: JsonObject) {
        remapFields(obj, listOf("id", "rootId"))
        if (obj.has("childNodes")) {
            val childNodes = obj.getAsJsonArray("childNodes")
            for (i in 0 until childNodes.size()) {
                remapNodeIds(childNodes[i].asJsonObject)
            }
        }
    }

    private fun remapFields(obj: JsonObject, fields: List<String>) {
        remapIds(obj, fields, webViewData.idMap)
    }

    private fun remapIds(data: JsonObject): ReplayEvent? {
        // the recorded event's type is read from the payload; a missing type is read as -1
        val type = data.get("type")?.asInt ?: -1
        // Clearing both maps first keeps IDs from an earlier page load out of the new one. rootId
        // stays -1 until the root node has its new ID.
        if (type ==   EventType.FullSnapshot.value) {
            webViewData.idMap.clear()
            webViewData.styleIds.clear()
            webViewData.rootId = -1
            val node = data.get("node") as JsonObject
            remapNodeIds(node)
            // Read after remapping, so rootId holds the generated ID, not the page's own.
            webViewData.rootId = node.get("id").asInt
            // Runs after remapping, so any rootId a node already carried is a generated ID too.
            assignRootId(node, webViewData.rootId)
            // The snapshot tree is re-emitted as a single add whose parent is
            // webViewData.parentId.
            val addObj = JsonObject()
            addObj.addProperty("parentId", webViewData.parentId)
            addObj.add("node", node)

            val adds = JsonArray()
            adds.add(addObj)

            val mutation = JsonObject()
            mutation.addProperty("source", IncrementalSource.Mutation.value)
            mutation.add("adds", adds)
            mutation.add("removes", JsonArray())
            mutation.add("texts", JsonArray())
            mutation.add("attributes", JsonArray())
            mutation.add("isAttachIframe", JsonPrimitive(true))
            val event =  ReplayEvent(EventType.IncrementalSnapshot.value, 0L, mutation, -1,)
            // Setting PROCESSING here is what lets later incremental events through.
            webViewData.state = WebViewState.PROCESSING
            return event
        } else if( type ==  EventType.IncrementalSnapshot.value && webViewData.state == WebViewState.PROCESSING) {
            val source = data.get("source").asInt
            // A source with no entry in byValue() gives null and reaches the else branch, which
            // passes the event through unchanged with its own type.
            val eventType = IncrementalSource.byValue()[source]
            when (eventType) {
                IncrementalSource.Mutation -> {
                    val adds = data.getAsJsonArray("adds")
                    val removes = data.getAsJsonArray("removes")
                    val attributes = data.getAsJsonArray("attributes")
                    val texts = data.getAsJsonArray("texts")
                    // Each add has its parent and sibling references remapped, and its node
                    // subtree is remapped and given the current rootId, the same as the snapshot
                    // tree.
                    for (add in adds) {
                        remapFields(add.asJsonObject, listOf("parentId", "nextId", "previousId"))
                        val node = add.asJsonObject.get("node").asJsonObject
                        remapNodeIds(node)
                        assignRootId(node, webViewData.rootId)
                    }
                    for (removed in removes) {
                        remapFields(removed.asJsonObject, listOf("parentId", "id"))
                    }
                    for (attr in attributes) {
                        remapFields(attr.asJsonObject, listOf("id"))
                    }
                    for (text in texts) {
                        remapFields(text.asJsonObject, listOf("id"))
                    }
                    return ReplayEvent(EventType.IncrementalSnapshot.value, 0L, data, -1)
                }

                IncrementalSource.MouseMove,
                IncrementalSource.TouchMove,
                IncrementalSource.Drag -> {
                    val positions = data.getAsJsonArray("positions")
                    for (pos in positions) {
                        remapFields(pos.asJsonObject, listOf("id"))
                    }
                    return ReplayEvent(EventType.IncrementalSnapshot.value, 0L, data, -1)
                }

                IncrementalSource.MouseInteraction,
                IncrementalSource.ViewportResize,
                IncrementalSource.MediaInteraction,
                IncrementalSource.Input,
                IncrementalSource.Scroll -> {
                    remapFields(data, listOf("id"))
                    return ReplayEvent(EventType.IncrementalSnapshot.value, 0L, data, -1)
                }

                IncrementalSource.StyleSheetRule,
                IncrementalSource.StyleDeclaration -> {
                    remapFields(data, listOf("id"))
                    // Style IDs use their own map, so styleId 3 and node id 3 can receive
                    // different generated IDs.
                    remapIds(data, listOf ("styleId"), webViewData.styleIds )
                    return ReplayEvent(EventType.IncrementalSnapshot.value, 0L, data, -1)
                }

                IncrementalSource.CanvasMutation -> {
                    return ReplayEvent(EventType.IncrementalSnapshot.value, 0L, data, -1)
                }

                IncrementalSource.Adoption -> {
                    // Adoption events are dropped.
                    return null
                }

                IncrementalSource.SelectionChange -> {
                    val ranges = data.getAsJsonArray("ranges")
                    for (range in ranges) {
                        // A range's start and end are translated through idMap.
                        remapFields(range.asJsonObject, listOf("start", "end"))
                    }
                    return ReplayEvent(EventType.IncrementalSnapshot.value, 0L, data, -1)
                }

                else -> {
                    return ReplayEvent(type, 0L, data, -1)
                }
            }
        } else {
            return null
        }
    }

    companion object {
        /**
         * Sets rootId on each node whose type is not Document and that has none yet. A Document
         * node, or a node with no type, stays unchanged, but its children are still visited.
         */
        private fun assignRootId(node: JsonObject, rootId: Int) {
            if (node.has("type") && node.get("type").asInt != NodeType.Document.value) {
                // Set the rootId if it's not already set
                if (!node.has("rootId")) {
                    node.addProperty("rootId", rootId)
                }
            }
            // Recursively go through child nodes
            if (node.has("childNodes") && node.get("childNodes") is JsonArray) {
                val childNodes = node.getAsJsonArray("childNodes")
                for (i in 0 until childNodes.size()) {
                    assignRootId(childNodes[i].asJsonObject, rootId)
                }
            }
        }

        /**
         * For each listed field that is present and not JSON null, swaps the number for its mapped
         * ID and draws a new one from IdGenerator on first sight. Example: if page id 7 is unseen
         * and nextId() returned 500, dict gains 7 to 500 and the field becomes 500; a later 7 also
         * becomes 500.
         */
        private fun remapIds(obj: JsonObject, fields: List<String>, dict: MutableMap<Int, Int>) {
            fields.forEach { field ->
                if (obj.has(field)) {
                    if (obj.get(field) !is JsonNull) {
                        val oldId = obj.get(field).asNumber.toInt()
                        var newId = dict[oldId]
                        if (newId == null) {
                            newId = IdGenerator.nextId()
                            dict[oldId] = newId
                        }
                        obj.addProperty(field, newId)
                    }
                }
            }
        }
    }
}
