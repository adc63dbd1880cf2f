/*
 * Describes a grid entry as JSON maps it: title and text are required, icon may be absent, and
 * absent text keys take the defaults listed here.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GridItemApiModel(
    val title: String,
    val icon: String? = null,
    val text: GridItemTextApiModel
) {

    @JsonClass(generateAdapter = true)
    data class GridItemTextApiModel(
        val default: String,
        val conditionName: String?,
        val placeholder: String? = null,
        val value: Map<String, String> = emptyMap(),
        val sizeCondition: Map<Int, String>? = null,
        val highlight: Boolean = false
    )
}
