/*
 * Models one entry of a discover list as a sealed hierarchy. Course, Article and Challenge each
 * wrap an item and fix type to a constant string, while Unknown carries an empty type and no item.
 * Course and Challenge both wrap LearnCourseApiModel.
 */
package com.veltelio.uniwell.data.api.models.learn

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.learn.articles.ArticleApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LearnCourseApiModel

sealed class DiscoverItemApiModel(@Json(name = "type")val type: String) {

    @JsonClass(generateAdapter = true)
    class Course(@Json(name = "item") val item: LearnCourseApiModel) :
        DiscoverItemApiModel("COURSE")

    @JsonClass(generateAdapter = true)
    class Article(@Json(name = "item") val item: ArticleApiModel) :
        DiscoverItemApiModel("ARTICLE")

    @JsonClass(generateAdapter = true)
    class Challenge(@Json(name = "item") val item: LearnCourseApiModel) :
        DiscoverItemApiModel("CHALLENGE")

    /**
     * The private constructor allows only the UNKNOWN instance. equals treats any Unknown as
     * equal, and hashCode returns a constant to agree with it.
     */
    class Unknown private constructor() : DiscoverItemApiModel("") {
        companion object {
            val UNKNOWN = Unknown()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is Unknown) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return -233898259
        }

        override fun toString(): String {
            return "Unknown"
        }
    }
}
