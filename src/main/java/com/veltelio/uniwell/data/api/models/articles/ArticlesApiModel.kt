/*
 * Wraps the list of articles found under the articles key of a JSON response.
 */
package com.veltelio.uniwell.data.api.models.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ArticlesApiModel(
    @Json(name = "articles") val articles: List<ArticleApiModel>
)
