/*
 * Wraps each kind of feed story slide in its own subclass, so each FeedStorySlideApiModel variant
 * is read from or written as an object with a single "slide" key. Each of the seven subclasses
 * passes a fixed type string to the sealed base and has its own generated Moshi adapter. The base
 * itself has no adapter annotation.
 */
package com.veltelio.uniwell.data.feed

import com.veltelio.uniwell.data.api.models.feed.FeedStorySlideApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Being sealed, the set of subclasses is closed, so a when over them can be exhaustive.
 */
sealed class FeedStoryContentJsonModel(
    @Json(name = "type") type: String
) {

    @JsonClass(generateAdapter = true)
    class LessonSlide(
        @Json(name = "slide") val slide: FeedStorySlideApiModel.Lesson
    ) : FeedStoryContentJsonModel(type = "LESSON")

    @JsonClass(generateAdapter = true)
    class VideoSlide(
        @Json(name = "slide") val slide: FeedStorySlideApiModel.Video
    ) : FeedStoryContentJsonModel(type = "VIDEO")

    @JsonClass(generateAdapter = true)
    class WeightLogSlide(
        @Json(name = "slide") val slide: FeedStorySlideApiModel.WeightLog
    ) : FeedStoryContentJsonModel(type = "WEIGHT_LOG")

    @JsonClass(generateAdapter = true)
    class QuoteSlide(
        @Json(name = "slide") val slide: FeedStorySlideApiModel.Quote
    ) : FeedStoryContentJsonModel(type = "QUOTE")

    @JsonClass(generateAdapter = true)
    class MealPlanSlide(
        @Json(name = "slide") val slide: FeedStorySlideApiModel.MealPlan
    ) : FeedStoryContentJsonModel(type = "MEAL_PLAN")

    @JsonClass(generateAdapter = true)
    class ArticleSlide(
        @Json(name = "slide") val slide: FeedStorySlideApiModel.Article
    ) : FeedStoryContentJsonModel(type = "ARTICLE")

    @JsonClass(generateAdapter = true)
    class ChatSlide(
        @Json(name = "slide") val slide: FeedStorySlideApiModel.Chat
    ) : FeedStoryContentJsonModel(type = "CHAT")
}
