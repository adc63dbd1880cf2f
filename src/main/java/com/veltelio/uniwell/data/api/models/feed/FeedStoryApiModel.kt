/*
 * Models feed stories as a closed family of seven kinds that all share an id and a view count and
 * differ only in the element type of their slides list. Each subclass forwards its id and view
 * count to the sealed base along with a fixed uppercase type string, so any story's storyId and
 * viewCount can be read without knowing its kind. Only the subclasses carry @JsonClass, so each
 * generated adapter reads and writes one known subclass.
 */
package com.veltelio.uniwell.data.api.models.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Of the three constructor values only storyId and viewCount become properties; type is a plain
 * parameter that each subclass fills with a fixed string such as "ARTICLE".
 */
sealed class FeedStoryApiModel(
    @Json(name = "id")
    val storyId: String,
    @Json(name = "type")
    type: String,
    @Json(name = "viewCount")
    val viewCount: Int,
) {
    /**
     * Every nested class has this shape: id and viewCount go straight to the base, and slides, a
     * list of the slide model of the same kind, is the only property it adds.
     */
    @JsonClass(generateAdapter = true)
    class Article(
        @Json(name = "id")
        storyId: String,
        @Json(name = "viewCount")
        viewCount: Int,
        @Json(name = "slides")
        val slides: List<FeedStorySlideApiModel.Article>,
    ) : FeedStoryApiModel(storyId, "ARTICLE", viewCount)

    @JsonClass(generateAdapter = true)
    class WeightLog(
        @Json(name = "id")
        storyId: String,
        @Json(name = "viewCount")
        viewCount: Int,
        @Json(name = "slides")
        val slides: List<FeedStorySlideApiModel.WeightLog>,
    ) : FeedStoryApiModel(storyId, "WEIGHT_LOG", viewCount)

    @JsonClass(generateAdapter = true)
    class Video(
        @Json(name = "id")
        storyId: String,
        @Json(name = "viewCount")
        viewCount: Int,
        @Json(name = "slides")
        val slides: List<FeedStorySlideApiModel.Video>,
    ) : FeedStoryApiModel(storyId, "VIDEO", viewCount)

    @JsonClass(generateAdapter = true)
    class MealPlan(
        @Json(name = "id")
        storyId: String,
        @Json(name = "viewCount")
        viewCount: Int,
        @Json(name = "slides")
        val slides: List<FeedStorySlideApiModel.MealPlan>,
    ) : FeedStoryApiModel(storyId, "MEAL_PLAN", viewCount)

    @JsonClass(generateAdapter = true)
    class Quote(
        @Json(name = "id")
        storyId: String,
        @Json(name = "viewCount")
        viewCount: Int,
        @Json(name = "slides")
        val slides: List<FeedStorySlideApiModel.Quote>,
    ) : FeedStoryApiModel(storyId, "QUOTE", viewCount)

    @JsonClass(generateAdapter = true)
    class Lesson(
        @Json(name = "id")
        storyId: String,
        @Json(name = "viewCount")
        viewCount: Int,
        @Json(name = "slides")
        val slides: List<FeedStorySlideApiModel.Lesson>,
    ) : FeedStoryApiModel(storyId, "LESSON", viewCount)

    /**
     * As in every subclass, slides is non-null but may be empty, since no size is checked here.
     */
    @JsonClass(generateAdapter = true)
    class Chat(
        @Json(name = "id")
        storyId: String,
        @Json(name = "viewCount")
        viewCount: Int,
        @Json(name = "slides")
        val slides: List<FeedStorySlideApiModel.Chat>,
    ) : FeedStoryApiModel(storyId, "CHAT", viewCount)
}
