/*
 * A ReplayNode of the text node type carrying text content and an isStyle flag that starts as
 * true.
 */
package app.core

import com.google.gson.annotations.SerializedName

internal class TextNode(
    id: Int,
    @SerializedName("textContent") private var textContent: String,
) : ReplayNode(
    id = id,
    type = NodeType.Text.value
) {
    @SerializedName("isStyle") private var isStyle: Boolean? = true
}
