/*
 * Describes an element node of a replay tree for Gson, carrying its tag, attributes and child
 * nodes under the given JSON keys.
 */
package app.core

import com.google.gson.annotations.SerializedName

class ElementNode(
    id: Int,
    @SerializedName("tagName")
    private var tagName: String,
    @SerializedName("attributes")
    private var attributes: Map<String, Any> = emptyMap(),
    @SerializedName("childNodes")
    private val childNodes: List<ReplayNode>
) : ReplayNode(id, NodeType.Element.value) {
    /**
     * The three optional flags stay null unless set, and Gson leaves null fields out of its output
     * by default.
     */
    @SerializedName("isSVG")
    private var isSvg: Boolean? = null
    @SerializedName("needBlock")
    private var needBlock: Boolean? = null
    @SerializedName("isCustom")
    private var isCustom: Boolean? = null
}
