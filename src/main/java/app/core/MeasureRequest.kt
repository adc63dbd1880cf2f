/*
 * Holds a layout node with its optional owner ViewNode, its depth and a measured value.
 */
package app.core

import androidx.compose.ui.layout.LayoutInfo

class MeasureRequest(
    val layoutNode: LayoutInfo,
    val owner: ViewNode?,
    val depth: Int,
    val measured: Long
) : ViewNodeHolderContract
