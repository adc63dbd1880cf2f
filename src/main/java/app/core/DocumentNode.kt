/*
 * Describes a document-level replay node for Gson, tagged with the Document type id and holding
 * its child nodes.
 */
package app.core

import com.google.gson.annotations.SerializedName

class DocumentNode(
    id: Int,
    @SerializedName("childNodes")
    private val childNodes: List<ReplayNode>,
) : ReplayNode(id, NodeType.Document.typeId) {
    /**
     * Nothing shown assigns this, so it is serialized as "BackCompat".
     */
    @SerializedName("compatMode")
    @Suppress("UNUSED_PARAMETER", "unused")
    private var compatMode: String = "BackCompat"
}
