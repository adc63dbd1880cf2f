package com.veltelio.uniwell.data.article

import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import i.m.a.k_2
import i.m.a.n_2

/**
 * Only attributes is nullable; type, text and assets must be present and non-null or the adapter
 * throws.
 */
@n_2(generateAdapter = true)
class ArticleContentJsonModel(
    @k_2(name = "type") val type: Type,
    @k_2(name = "text") val text: String,
    @k_2(name = "assets") val assets: Map<String, AssetApiModel>,
    @k_2(name = "attributes") val attributes: Attributes?
) {
    enum class Type {
        Unknown,

        Text,

        Image,

        Header,

        Link;

        companion object
    }

    @n_2(generateAdapter = true)
    class Attributes(
        @k_2(name = "href") val href: String,
        @k_2(name = "title") val title: String
    )
}
