/*
 * Holds a duration and a snapshot; @Transient keeps the snapshot out of serialization.
 */
package app.core

internal data class TransientProps(
    @Transient
    var bitmapRendering: Snapshot? = null,
    val duration: Long = 0,
)
