/*
 * Declares the slide payloads a feed story can carry as subclasses of one sealed class, each
 * marked for Moshi code generation so it gets its own adapter. Every subclass maps JSON keys to
 * constructor parameters with @Json and passes its media map up to the base, so any slide exposes
 * media. In the generated adapters in this document, a non-null parameter becomes a required key,
 * and a nullable one may be absent or null.
 */
package com.veltelio.uniwell.data.api.models.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.uniwell.data.api.models.mealplan.AlteTorApiModel

/**
 * Only the subclasses are marked for generation. The base class has no rule for choosing a
 * subclass from JSON, so a caller must ask for a concrete subtype, as the weight-log story adapter
 * does for its slides.
 */
sealed class FeedStorySlideApiModel(
    @Json(name = "media") val media: Map<String, String>,
) {
    /**
     * Required keys are courseId, lessonId, backgroundColor and media; title, text and buttonText
     * may be left out.
     */
    @JsonClass(generateAdapter = true)
    class Lesson(
        @Json(name = "courseId") val courseId: String,
        @Json(name = "lessonId") val lessonId: String,
        @Json(name = "title") val title: String?,
        @Json(name = "text") val text: String?,
        @Json(name = "buttonText") val buttonText: String?,
        @Json(name = "backgroundColor") val backgroundColor: String,
        @Json(name = "media") media: Map<String, String>,
    ) : FeedStorySlideApiModel(media = media)

    /**
     * Every parameter is non-null, so each key, liked included, must be present in the JSON.
     */
    @JsonClass(generateAdapter = true)
    class Quote(
        @Json(name = "quoteId") val quoteId: String,
        @Json(name = "shareLink") val shareLink: String,
        @Json(name = "author") val author: String,
        @Json(name = "text") val text: String,
        @Json(name = "liked") val liked: Boolean,
        @Json(name = "media") media: Map<String, String>,
    ) : FeedStorySlideApiModel(media = media)

    /**
     * Only media is required here. This is the element type of a weight-log story's slides list.
     */
    @JsonClass(generateAdapter = true)
    class WeightLog(
        @Json(name = "title") val title: String?,
        @Json(name = "buttonText") val buttonText: String?,
        @Json(name = "media") media: Map<String, String>,
    ) : FeedStorySlideApiModel(media = media)

    /**
     * Only media is non-null; buttonText, deepLink and title may all be missing.
     */
    @JsonClass(generateAdapter = true)
    class Video(
        @Json(name = "buttonText") val buttonText: String?,
        @Json(name = "deepLink") val deepLink: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "media") media: Map<String, String>,
    ) : FeedStorySlideApiModel(media = media)

    @JsonClass(generateAdapter = true)
    class Article(
        @Json(name = "articleId") val articleId: String,
        @Json(name = "title") val title: String,
        @Json(name = "media") media: Map<String, String>,
    ) : FeedStorySlideApiModel(media = media)

    /**
     * The JSON key cookingTimeSec is stored in the property cookingTime, and alteTor uses the type
     * imported from the meal-plan models.
     */
    @JsonClass(generateAdapter = true)
    class MealPlan(
        @Json(name = "mealId") val mealId: String,
        @Json(name = "mealCalculationId") val mealCalculationId: String,
        @Json(name = "title") val title: String,
        @Json(name = "alteTor") val alteTor: AlteTorApiModel,
        @Json(name = "cookingTimeSec") val cookingTime: Int,
        @Json(name = "calories") val calories: Int,
        @Json(name = "media") media: Map<String, String>,
    ) : FeedStorySlideApiModel(media = media)

    /**
     * A slide that opens the coach chat; only media is required.
     */
    @JsonClass(generateAdapter = true)
    class Chat(
        @Json(name = "buttonText") val buttonText: String?,
        @Json(name = "media") media: Map<String, String>,
    ) : FeedStorySlideApiModel(media = media)
}
