/*
 * Defines the closed set of content blocks a monetization screen is described by. Each subclass
 * passes a fixed type string to the base constructor: HEADLINE, BODY, IMAGE, BUTTON and so on.
 * Marked subclasses get Moshi adapters that read only their own fields, as the Banner adapter
 * shows. InputDisplayApiModel adds a second sealed level whose members share one type and differ
 * by a fixed conditionName.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * type is a plain constructor parameter, not a property, so instances hold no field for it and its
 * value is set only by each subclass's constructor call.
 */
public sealed class MonetizationContentApiModel(
    @Json(name = "type")
    type: String,
) {
    /**
     * Moshi looks up a companion adapter class for types marked with generateAdapter = true, as
     * the Banner adapter shows.
     */
    @JsonClass(generateAdapter = true)
    public class HeaderApiModel(
        @Json(name = "text")
        public val text: String,
    ) : MonetizationContentApiModel("HEADLINE")

    @JsonClass(generateAdapter = true)
    public class Header2ApiModel(
        @Json(name = "text")
        public val text: String,
    ) : MonetizationContentApiModel("HEADLINE_2")

    @JsonClass(generateAdapter = true)
    public class Header3ApiModel(
        @Json(name = "text")
        public val text: String,
    ) : MonetizationContentApiModel("HEADLINE_3")

    @JsonClass(generateAdapter = true)
    public class BodyApiModel(
        @Json(name = "text")
        public val text: String,
    ) : MonetizationContentApiModel("BODY")

    /**
     * All three sources are optional with a default of null, so an image with none of them still
     * decodes.
     */
    @JsonClass(generateAdapter = true)
    public class ImageApiModel(
        @Json(name = "imageRes")
        public val imageRes: String? = null,
        @Json(name = "resource")
        public val resource: String? = null,
        @Json(name = "imageUrl")
        public val imageUrl: String? = null,
    ) : MonetizationContentApiModel("IMAGE")

    /**
     * Both sources default to null, so either key, or both, may be absent.
     */
    @JsonClass(generateAdapter = true)
    public class VideoApiModel(
        @Json(name = "videoRes")
        public val videoRes: String? = null,
        @Json(name = "videoUrl")
        public val videoUrl: String? = null,
    ) : MonetizationContentApiModel("VIDEO")

    @JsonClass(generateAdapter = true)
    public class ContentAnimationApiModel(
        @Json(name = "resource")
        public val resource: String,
    ) : MonetizationContentApiModel("ANIMATION")

    /**
     * All four strings are non-null, so a button needs every key present and non-null.
     */
    @JsonClass(generateAdapter = true)
    public class ContentButtonApiModel(
        @Json(name = "style")
        public val style: String,
        @Json(name = "text")
        public val text: String,
        @Json(name = "url")
        public val url: String,
        @Json(name = "action")
        public val action: String,
    ) : MonetizationContentApiModel("BUTTON")

    @JsonClass(generateAdapter = true)
    public class MonetizationLabelApiModel(
        @Json(name = "resource")
        public val resource: String,
        @Json(name = "text")
        public val text: String,
    ) : MonetizationContentApiModel("MONETIZATION_LABEL")

    /**
     * Both fields are nullable with no default; the Banner adapter turns an absent key or JSON
     * null into null.
     */
    @JsonClass(generateAdapter = true)
    public class BannerApiModel(
        @Json(name = "title")
        public val title: String?,
        @Json(name = "body")
        public val body: String?,
    ) : MonetizationContentApiModel("BANNER")

    /**
     * content nests any block type, including further HStacks, and widthes is a separate list of
     * floats; nothing here requires the two lists to have equal length.
     */
    @JsonClass(generateAdapter = true)
    public class HStackApiModel(
        @Json(name = "content")
        public val content: List<MonetizationContentApiModel>,
        @Json(name = "widthes")
        public val widthes: List<Float>,
    ) : MonetizationContentApiModel("HSTACK")

    /**
     * min, max and duration are plain Ints with no check that min is at most max or that duration
     * is positive.
     */
    @JsonClass(generateAdapter = true)
    public class ProgressApiModel(
        @Json(name = "min")
        public val min: Int,
        @Json(name = "max")
        public val max: Int,
        @Json(name = "duration")
        public val duration: Int,
        @Json(name = "text")
        public val text: String?,
        @Json(name = "description")
        public val description: String?,
    ) : MonetizationContentApiModel("PROGRESS")

    /**
     * Has the same shape as BannerApiModel, title and body both nullable, but reports the type
     * TEXT_BLOCK.
     */
    @JsonClass(generateAdapter = true)
    public class TextBlockApiModel(
        @Json(name = "title")
        public val title: String?,
        @Json(name = "body")
        public val body: String?,
    ) : MonetizationContentApiModel("TEXT_BLOCK")

    /**
     * height is a required Int with no range check.
     */
    @JsonClass(generateAdapter = true)
    public class SpacerApiModel(
        @Json(name = "height")
        public val height: Int,
    ) : MonetizationContentApiModel("SPACER")

    /**
     * Both keys are required strings.
     */
    @JsonClass(generateAdapter = true)
    public class BmiBlockApiModel(
        @Json(name = "heightKey")
        public val heightKey: String,
        @Json(name = "weightKey")
        public val weightKey: String,
    ) : MonetizationContentApiModel("BMI_BLOCK")

    /**
     * Every subclass reports the type INPUT_DISPLAY and fixes conditionName through its
     * constructor: age, weight, height or targetWeight. Unlike type, conditionName is a public
     * property. The subclass constructors take only systemName, so conditionName cannot vary among
     * instances of one subclass.
     */
    public sealed class InputDisplayApiModel(
        @Json(name = "conditionName")
        public val conditionName: String,
    ) : MonetizationContentApiModel("INPUT_DISPLAY") {
        @JsonClass(generateAdapter = true)
        public class InputAgeDisplayApiModel(
            @Json(name = "systemName")
            public val systemName: String,
        ) : InputDisplayApiModel("age")

        @JsonClass(generateAdapter = true)
        public class InputWeightDisplayApiModel(
            @Json(name = "systemName")
            public val systemName: String,
        ) : InputDisplayApiModel("weight")

        @JsonClass(generateAdapter = true)
        public class InputHeightDisplayApiModel(
            @Json(name = "systemName")
            public val systemName: String,
        ) : InputDisplayApiModel("height")

        @JsonClass(generateAdapter = true)
        public class InputDesiredWeightDisplayApiModel(
            @Json(name = "systemName")
            public val systemName: String,
        ) : InputDisplayApiModel("targetWeight")
    }
}
