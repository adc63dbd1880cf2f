/*
 * Pairs a node id with its attribute map, which Gson writes under id and attributes.
 */
package app.core

import com.google.gson.annotations.SerializedName

class NodeAttributesRecord(
    @SerializedName("id") private val id: Int,
    @SerializedName("attributes") private val attributes: Map<String, Any?>,
)
