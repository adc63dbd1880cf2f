/*
 * Tallies view nodes by class name across a whole view tree, shared as process-wide state in one
 * object. The count happens only when the assigned logger accepts DEBUG, and entries persist in
 * counts across calls.
 */
package app.core

import com.amplitude.common.Logger.LogMode

object ViewNodeCounter {
    var sampleCount = 0
    var sampleRate = 0f
    var sampleLimit = 0
    var logger: DiagnosticLogger? = null
    val counts = LinkedHashMap<String, ThrottleEntry>()

    fun countNodes(node: ViewNode) {
        // Copying into a local means the null check and later uses see the same logger.
        val logger = logger
        if (logger?.isLoggable(LogMode.DEBUG) == true) {
            val viewClass = node.viewClassName
            // fails fast when the node carries no transient properties
            node.transientProps.javaClass
            if (counts.containsKey(viewClass)) {
                val count = counts[viewClass]!!
                // A class seen again increments its existing entry, and a first sighting creates a
                // new ThrottleEntry instead.
                count.count++
            } else {
                counts[viewClass] = ThrottleEntry(viewClass)
            }
            // Children are visited only inside the debug check, so with DEBUG off nothing below
            // the root is counted.
            node.childNodes.forEach(::countNodes)
        }
    }
}
