/*
 * Lists the slide kinds a user report can hold. Each subclass wraps one payload object read from
 * the key payload. The payload classes share TextComponent and a few enums read from lowercase
 * strings. Nullable payload fields have no default, but Moshi still reads an absent key as null
 * for them. Non-null fields such as the lists, name and image must be present.
 */
package com.veltelio.uniwell.feature.user.reports.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One slide of a user report, as the server sends it; each kind carries its own payload.
 */
sealed class UserReportSlideApiModel {

    /**
     * payload is required, so a slide without it fails to parse.
     */
    @JsonClass(generateAdapter = true)
    class ContentSlide(@Json(name = "payload") val payload: PayloadContent) : UserReportSlideApiModel() {
        /**
         * Every field is nullable, so even an empty payload object parses.
         */
        @JsonClass(generateAdapter = true)
        class PayloadContent(
            @Json(name = "contentGravity") val contentGravity: ContentGravity?,
            @Json(name = "textGravity") val textGravity: TextGravity?,
            @Json(name = "textAlignment") val textAlignment: TextAlignment?,
            @Json(name = "title") val title: TextComponent?,
            @Json(name = "subtitle") val subtitle: TextComponent?,
            @Json(name = "description") val description: TextComponent?,
            @Json(name = "backgroundColor") val backgroundColor: String?,
            @Json(name = "backgroundImage") val backgroundImage: String?,
            @Json(name = "image") val image: String?,
            @Json(name = "animation") val animation: String?,
        )
    }

    @JsonClass(generateAdapter = true)
    class ContentCoursesSlide(@Json(name = "payload") val payload: PayloadCourses) : UserReportSlideApiModel() {
        /**
         * courses is the only required field here, and an empty JSON array is accepted.
         */
        @JsonClass(generateAdapter = true)
        class PayloadCourses(
            @Json(name = "title") val title: TextComponent?,
            @Json(name = "subtitle") val subtitle: TextComponent?,
            @Json(name = "backgroundColor") val backgroundColor: String?,
            @Json(name = "animation") val animation: String?,
            @Json(name = "courses") val courses: List<Course>,
        )

        /**
         * Both image and text are required strings.
         */
        @JsonClass(generateAdapter = true)
        class Course(@Json(name = "image") val image: String, @Json(name = "text") val text: String)
    }

    @JsonClass(generateAdapter = true)
    class ContentTopIngredientsSlide(@Json(name = "payload") val payload: PayloadTopIngredients) :
        UserReportSlideApiModel() {
        /**
         * ingredients is a required list of plain strings.
         */
        @JsonClass(generateAdapter = true)
        class PayloadTopIngredients(
            @Json(name = "title") val title: TextComponent?,
            @Json(name = "backgroundColor") val backgroundColor: String?,
            @Json(name = "ingredients") val ingredients: List<String>,
        )
    }

    @JsonClass(generateAdapter = true)
    class ContentChallengeScreen(@Json(name = "payload") val payload: PayloadChallenge) : UserReportSlideApiModel() {
        /**
         * name and image are required, while progress may be absent.
         */
        @JsonClass(generateAdapter = true)
        class PayloadChallenge(
            @Json(name = "title") val title: TextComponent?,
            @Json(name = "backgroundColor") val backgroundColor: String?,
            @Json(name = "backgroundImage") val backgroundImage: String?,
            @Json(name = "name") val name: String,
            @Json(name = "progress") val progress: Progress?,
            @Json(name = "image") val image: String,
        )

        /**
         * completed and total are both required integers.
         */
        @JsonClass(generateAdapter = true)
        class Progress(@Json(name = "completed") val completed: Int, @Json(name = "total") val total: Int)
    }

    @JsonClass(generateAdapter = true)
    class ContentProgressSlide(@Json(name = "payload") val payload: PayloadProgress) : UserReportSlideApiModel() {
        /**
         * items is required, and this payload uses the key animationFullScreen rather than
         * animation.
         */
        @JsonClass(generateAdapter = true)
        class PayloadProgress(
            @Json(name = "title") val title: TextComponent?,
            @Json(name = "subtitle") val subtitle: TextComponent?,
            @Json(name = "backgroundColor") val backgroundColor: String?,
            @Json(name = "animationFullScreen") val animationFullScreen: String?,
            @Json(name = "items") val items: List<Item>,
        )

        /**
         * Both image and text are required strings.
         */
        @JsonClass(generateAdapter = true)
        class Item(@Json(name = "image") val image: String, @Json(name = "text") val text: String)
    }

    @JsonClass(generateAdapter = true)
    class ContentPhotoGalleryScreen(@Json(name = "payload") val payload: PayloadPhotoGallery) :
        UserReportSlideApiModel() {
        /**
         * Unlike the other list-bearing payloads, images is nullable, so a missing or null list
         * still parses.
         */
        @JsonClass(generateAdapter = true)
        class PayloadPhotoGallery(
            @Json(name = "title") val title: TextComponent?,
            @Json(name = "subtitle") val subtitle: TextComponent?,
            @Json(name = "backgroundColor") val backgroundColor: String?,
            @Json(name = "backgroundImage") val backgroundImage: String?,
            @Json(name = "images") val images: List<String>?,
        )
    }

    @JsonClass(generateAdapter = true)
    class ContentAnimationFullScreen(@Json(name = "payload") val payload: PayloadAnimationFullScreen) :
        UserReportSlideApiModel() {
        /**
         * All three fields are nullable.
         */
        @JsonClass(generateAdapter = true)
        class PayloadAnimationFullScreen(
            @Json(name = "title") val title: TextComponent?,
            @Json(name = "subtitle") val subtitle: TextComponent?,
            @Json(name = "animationFullScreen") val animationFullScreen: String?,
        )
    }

    /**
     * Shared by all payloads, with both fields required, so a title object lacking textSize fails
     * to parse even though the title itself is optional.
     */
    @JsonClass(generateAdapter = true)
    class TextComponent(@Json(name = "text") val text: String, @Json(name = "textSize") val textSize: TextSize)

    /**
     * JSON values are the lowercase strings small, medium and large.
     */
    enum class TextSize {
        @Json(name = "small") Small,
        @Json(name = "medium") Medium,
        @Json(name = "large") Large,
    }

    /**
     * TextGravity and ContentGravity hold the same three values but are separate types, so one
     * cannot be passed where the other is expected.
     */
    enum class TextGravity {
        @Json(name = "top") Top,
        @Json(name = "center") Center,
        @Json(name = "bottom") Bottom,
    }

    /**
     * Read from the lowercase strings start, center and end.
     */
    enum class TextAlignment {
        @Json(name = "start") Start,
        @Json(name = "center") Center,
        @Json(name = "end") End,
    }

    enum class ContentGravity {
        @Json(name = "top") Top,
        @Json(name = "center") Center,
        @Json(name = "bottom") Bottom,
    }
}
