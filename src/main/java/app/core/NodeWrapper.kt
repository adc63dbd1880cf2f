/*
 * Pairs a node with optional parent and next ids, serialized by Gson under those names.
 */
package app.core

import com.google.gson.annotations.SerializedName

internal class NodeWrapper(
    @SerializedName("node") private val node: ReplayNode,
    @SerializedName("parentId") private val parentId: Int?,
    @SerializedName("nextId") private val nextId: Int?,
)
