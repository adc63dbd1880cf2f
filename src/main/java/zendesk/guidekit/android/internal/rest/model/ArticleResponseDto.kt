package zendesk.guidekit.android.internal.rest.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ArticleResponseDto(
    @Json(name = "article") val article: ArticleDto,
)
