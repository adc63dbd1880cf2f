package app.core

/**
 * Pairs a layout node with its owner, its depth and its packed measured value.
 */
class MeasureRequest(
    val layoutNode: p1.y_2,
    val owner: ViewNode?,
    val depth: Int,
    val measured: Long
) : ViewNodeHolderContract
