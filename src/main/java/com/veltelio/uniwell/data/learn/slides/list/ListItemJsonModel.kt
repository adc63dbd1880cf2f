/*
 * One list entry read from JSON: a title and a bullet type whose JSON names X, CHECK and BULLET
 * map to Cross, Check and Default.
 */
package com.veltelio.uniwell.data.learn.slides.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ListItemJsonModel(
    @Json(name = "title") val title: String,
    @Json(name = "bulletType") val bulletType: BulletType
) {

    enum class BulletType {
        Unknown,
        @Json(name = "X") Cross,
        @Json(name = "CHECK") Check,
        @Json(name = "BULLET") Default
    }
}
