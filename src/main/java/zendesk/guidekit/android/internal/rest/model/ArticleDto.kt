package zendesk.guidekit.android.internal.rest.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * A help-center article; only id and locale are required.
 */
@JsonClass(generateAdapter = true)
internal data class ArticleDto(
    @Json(name = "author_id") val authorId: Long?,
    @Json(name = "comments_disabled") val commentsDisabled: Boolean?,
    @Json(name = "created_at") val createdAt: LocalDateTime?,
    @Json(name = "html_url") val htmlUrl: String?,
    @Json(name = "label_names") val labelNames: List<String>?,
    @Json(name = "section_id") val sectionId: Long?,
    @Json(name = "source_locale") val sourceLocale: String?,
    @Json(name = "updated_at") val updatedAt: LocalDateTime?,
    @Json(name = "vote_count") val voteCount: Int?,
    @Json(name = "vote_sum") val voteSum: Int?,
    @Json(name = "body") val body: String?,
    @Json(name = "draft") val draft: Boolean?,
    @Json(name = "id") val id: Long,
    @Json(name = "locale") val locale: String,
    @Json(name = "name") val name: String?,
    @Json(name = "outdated") val outdated: Boolean?,
    @Json(name = "position") val position: Int?,
    @Json(name = "promoted") val promoted: Boolean?,
    @Json(name = "title") val title: String?,
    @Json(name = "url") val url: String?,
)
