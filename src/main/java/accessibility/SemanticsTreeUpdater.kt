/*
 * Two jobs share this Runnable, chosen by type: 0 flags a CookingModeNavAction as requested and
 * runs its update, and any other value diffs content-capture semantics. While the manager is
 * enabled, that diff runs in a fixed order: finish layout, buffer disappear events, send appear
 * events from the root, send text updates, then replace the saved snapshot and root with copies of
 * the current state. Every diff step reads the old snapshot, so the rebuild must come last.
 */
package accessibility

import androidx.compose.ui.contentcapture.ContentCaptureEvent
import androidx.compose.ui.contentcapture.ContentCaptureEventType
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import errors.Exceptions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.platform.SemanticsNodeCopy

class SemanticsTreeUpdater(
    val owner: Any,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val action = owner as CookingModeNavAction
                action.updateRequested = true
                action.runUpdate()
            }
            else -> {
                val viewCache = owner as AndroidContentCaptureManager
                // When disabled, no event is sent and checkingForSemanticsChanges keeps its value.
                if (viewCache.isEnabled()) {
                    val view = viewCache.view
                    // Pending measure and layout run first so the semantics read below reflect the
                    // latest layout.
                    view.measureAndLayout(true)
                    val previousData = viewCache.previousSemanticsNodes
                    val previousKeys = previousData.keys
                    // Each id in the previous snapshot but absent from the current nodes gets a
                    // VIEW_DISAPPEAR event stamped with the snapshot time and pushes Unit to
                    // boundsUpdateChannel without suspending.
                    forEachOccupiedSlot(previousData.metadata) { index ->
                        val each = previousKeys[index]
                        if (!viewCache.currentSemanticsNodes().contains(each)) {
                            viewCache.bufferedEvents.add(
                                ContentCaptureEvent(each, viewCache.currentSemanticsNodesSnapshotTimestampMillis, ContentCaptureEventType.VIEW_DISAPPEAR, null)
                            )
                            viewCache.boundsUpdateChannel.trySend(Unit)
                        }
                    }
                    val root = view.semanticsOwner.a()
                    // Appear events come from comparing the live root with the root copy saved at
                    // the end of the last run.
                    viewCache.sendContentCaptureAppearEvents(root, viewCache.previousSemanticsRoot)
                    val newData = viewCache.currentSemanticsNodes()
                    val newKeys = newData.keys
                    forEachOccupiedSlot(newData.metadata) { index ->
                        val each = newKeys[index]
                        // A null old node means the id is new since the last snapshot, which
                        // selects the else branch below.
                        val oldNode = previousData.get(each) as SemanticsNodeCopy?
                        val newNode =
                            (newData.get(each) as SemanticsNodeWithAdjustedBounds?)?.node
                                ?: throw Exceptions.illegalState("no value for specified key")
                        val newConfig = newNode.config
                        val entries = newConfig.entries
                        val entryKeys = entries.keys
                        if (oldNode != null) {
                            val config = oldNode.unmergedConfig
                            // Only the Text entry matters, and only the first element of each text
                            // list is compared: old "a" and new "b" sends "b", while equal first
                            // elements or a node without Text send nothing.
                            forEachOccupiedSlot(entries.metadata) { slot ->
                                val key = entryKeys[slot]
                                if (key == SemanticsProperties.Text) {
                                    val oldValueText = config.getOrNull(SemanticsProperties.Text)
                                        ?.firstOrNull()
                                    val newValueText = newConfig.getOrNull(SemanticsProperties.Text)
                                        ?.firstOrNull()
                                    if (oldValueText != newValueText) {
                                        viewCache.sendContentCaptureTextUpdateEvent(newNode.id, newValueText.toString())
                                    }
                                }
                            }
                        } else {
                            // A node with no earlier copy sends its text whenever it has a Text
                            // entry, with no comparison.
                            forEachOccupiedSlot(entries.metadata) { slot ->
                                val key = entryKeys[slot]
                                if (key == SemanticsProperties.Text) {
                                    val newValueText = newConfig.getOrNull(SemanticsProperties.Text)
                                        ?.firstOrNull()
                                    viewCache.sendContentCaptureTextUpdateEvent(newNode.id, newValueText.toString())
                                }
                            }
                        }
                    }
                    // The snapshot is refilled with one SemanticsNodeCopy per current id, so the
                    // next run diffs against this state.
                    previousData.clear()
                    val lastData = viewCache.currentSemanticsNodes()
                    val lastKeys = lastData.keys
                    val lastValues = lastData.values
                    forEachOccupiedSlot(lastData.metadata) { index ->
                        val currentId = lastKeys[index]
                        val lastInfo = lastValues[index] as SemanticsNodeWithAdjustedBounds
                        previousData.set(currentId, SemanticsNodeCopy(lastInfo.node, viewCache.currentSemanticsNodes()))
                    }
                    viewCache.previousSemanticsRoot = SemanticsNodeCopy(view.semanticsOwner.a(), viewCache.currentSemanticsNodes())
                    viewCache.checkingForSemanticsChanges = false
                }
            }
        }
    }
}

// Calls action with the index of every occupied slot described by a hash table's metadata words.
private inline fun forEachOccupiedSlot(metadata: LongArray, action: (Int) -> Unit) {
    // lastIndex is metadata.size - 2, so the final word is never read, and fewer than two words
    // yield no slots.
    val lastIndex = metadata.size - 2
    if (lastIndex < 0) return
    var i = 0
    while (true) {
        var slot = metadata[i]
        // A word with no occupied byte is skipped whole.
        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
            // count is 8 before lastIndex and 7 at it: with lastIndex 1, i = 0 gives (-1).inv()
            // ushr 31 = 0, while i = 1 gives (0).inv() ushr 31 = 1.
            val count = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until count) {
                // The low byte is slot j of this word, and below 128 marks it occupied; word 2,
                // byte 3 yields slot 19.
                if ((slot and 0xffL) < 128L) {
                    action((i shl 3) + j)
                }
                slot = slot shr 8
            }
            // Only the last word has a count below 8, so the scan ends there.
            if (count != 8) return
        }
        if (i == lastIndex) return
        i++
    }
}
