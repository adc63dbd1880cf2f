/*
 * Describes one mutation record for Gson, with optional lists of added nodes, removed nodes and
 * attribute changes, plus a source code. The texts parameter is typed List<Nothing>, so in
 * practice only an empty list can be passed.
 */
package app.core

import com.google.gson.annotations.SerializedName

class MutationPayload(
    @SerializedName("adds")
    private val adds: ArrayList<NodeWrapper>?,
    @SerializedName("removes")
    private val removes: ArrayList<RemovedNodeRecord>?,
    @SerializedName("attributes")
    private val attributes: ArrayList<NodeAttributesRecord>?,
    @SerializedName("source")
    private val source: Int,
    texts: List<Nothing>,
) {
    @SerializedName("texts")
    private val texts: List<Any> = texts

    /**
     * Nothing shown assigns this, so it always stays null.
     */
    @SerializedName("isAttachIframe")
    private val isAttachIframe: Boolean? = null
}
