/*
 * Holds the list of articles read from the articles key of a JSON object.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.veltelio.uniwell.data.api.models.articles.ArticleApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LearnApiModel(
    @Json(name = "articles")val articles: List<ArticleApiModel>
)
