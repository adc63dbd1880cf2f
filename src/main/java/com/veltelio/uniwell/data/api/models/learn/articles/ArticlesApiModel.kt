/*
 * Wraps the list of articles that the API returns under the JSON key "articles".
 */
package com.veltelio.uniwell.data.api.models.learn.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ArticlesApiModel(
    @Json(name = "articles") val articles: List<ArticleApiModel>
)
