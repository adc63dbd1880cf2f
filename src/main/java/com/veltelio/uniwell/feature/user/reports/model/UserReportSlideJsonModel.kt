/*
 * Models each kind of user report slide as a sealed family: every subclass wraps one slide model
 * from UserReportSlideApiModel under the JSON key "slide" and hands a fixed tag string, such as
 * "content_progress", to the base constructor. The Moshi adapters in the sibling files read and
 * write only that "slide" object for each subclass.
 */
package com.veltelio.uniwell.feature.user.reports.model

import com.veltelio.uniwell.feature.user.reports.api.models.UserReportSlideApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Sealed, so a when over the seven subclasses can be exhaustive; each subclass passes a different
 * tag.
 */
sealed class UserReportSlideJsonModel(
    @Json(name = "type") type: String
) {

    /**
     * With generateAdapter set, Moshi looks up the matching
     * UserReportSlideJsonModel_ContentSlideJsonAdapter class for this type by name.
     */
    @JsonClass(generateAdapter = true)
    class ContentSlide(@Json(name = "slide") val slide: UserReportSlideApiModel.ContentSlide) :
        UserReportSlideJsonModel(type = "content")

    @JsonClass(generateAdapter = true)
    class ContentCoursesSlide(@Json(name = "slide") val slide: UserReportSlideApiModel.ContentCoursesSlide) :
        UserReportSlideJsonModel(type = "content_courses")

    @JsonClass(generateAdapter = true)
    class ContentTopIngredientsSlide(@Json(name = "slide") val slide: UserReportSlideApiModel.ContentTopIngredientsSlide) :
        UserReportSlideJsonModel(type = "content_top_ingredients")

    /**
     * Wraps the API's ContentChallengeScreen model while its tag is "content_challenge"; the photo
     * gallery and full-screen animation kinds pair a Screen model with a Slide wrapper the same
     * way.
     */
    @JsonClass(generateAdapter = true)
    class ContentChallengeSlide(@Json(name = "slide") val slide: UserReportSlideApiModel.ContentChallengeScreen) :
        UserReportSlideJsonModel(type = "content_challenge")

    @JsonClass(generateAdapter = true)
    class ContentProgressSlide(@Json(name = "slide") val slide: UserReportSlideApiModel.ContentProgressSlide) :
        UserReportSlideJsonModel(type = "content_progress")

    @JsonClass(generateAdapter = true)
    class ContentPhotoGallerySlide(@Json(name = "slide") val slide: UserReportSlideApiModel.ContentPhotoGalleryScreen) :
        UserReportSlideJsonModel(type = "content_photo_gallery")

    @JsonClass(generateAdapter = true)
    class ContentAnimationFullScreenSlide(@Json(name = "slide") val slide: UserReportSlideApiModel.ContentAnimationFullScreen) :
        UserReportSlideJsonModel(type = "content_animation_full_screen")
}
