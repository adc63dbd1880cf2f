/*
 * Holds a source number and a list of positions for Gson; the given list is stored without
 * copying, so later changes to it show through.
 */
package app.core

import com.google.gson.annotations.SerializedName

class PositionBatch(
    positions: ArrayList<Position>,
    source: Int,
) {
    @SerializedName("source")
    private val source: Int = source

    @SerializedName("positions")
    private val positions: List<Position> = positions
}
