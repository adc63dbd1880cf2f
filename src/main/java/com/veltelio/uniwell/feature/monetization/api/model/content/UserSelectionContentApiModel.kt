/*
 * Models the answer-collecting blocks of a monetization screen as one sealed hierarchy. Each
 * subclass passes its fixed type string to the parent constructor and shares four fields: the
 * required conditionName plus an optional systemName and two optional analytics objects. The
 * choice-based subclasses hold a required data list of options, each with a required
 * conditionValue and optional systemValue and analytics values. The height, weight and age
 * subclasses instead carry numeric settings with a min, a max, a default and an error text. In
 * this file every field without a default value must be present in the JSON.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsApiModel
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsUserPropertyApiModel

/**
 * Screen content the user answers (choices, slider, cloud, height, weight, age). Each subclass is
 * one "type" of [MonetizationContentApiModel] (see the polymorphic factories in
 * app.di4.ProviderFactory); the answer is stored under [conditionName].
 */
public sealed class UserSelectionContentApiModel(type: String) : MonetizationContentApiModel(type) {
    /**
     * This is the only shared field without a default, so every subclass fails to parse when it is
     * missing.
     */
    public abstract val conditionName: String
    public abstract val systemName: String?
    public abstract val analytics: MonetizationAnalyticsApiModel?
    public abstract val analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel?

    @JsonClass(generateAdapter = true)
    public class SingleSelection(
        override val conditionName: String,
        override val systemName: String? = null,
        override val analytics: MonetizationAnalyticsApiModel? = null,
        override val analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null,
        @Json(name = "data") public val data: List<UserSelectionData>,
    ) : UserSelectionContentApiModel("SINGLE_CHOICE") {

        // This nested class is distinct from the classes with the same simple name in
        // ImageSingleSelection, ImageGridSingleSelection and MultipleSelection, so code outside
        // must qualify it. Only title and conditionValue are required, and withCheckbox stays null
        // when absent.
        @JsonClass(generateAdapter = true)
        public class UserSelectionData(
            public val title: String,
            public val description: String? = null,
            public val subtitle: String? = null,
            public val imageResource: String? = null,
            public val conditionValue: String,
            public val systemValue: String? = null,
            public val analyticsValue: String? = null,
            public val analyticsUserPropertyValue: String? = null,
            public val withCheckbox: Boolean? = null,
        )
    }

    /**
     * Has the same shared fields as SingleSelection in a different parameter order. JSON keys are
     * matched by name, so the order matters only to Kotlin callers that use positional arguments.
     */
    @JsonClass(generateAdapter = true)
    public class SingleHorizontalSelection(
        override val systemName: String? = null,
        override val conditionName: String,
        override val analytics: MonetizationAnalyticsApiModel? = null,
        override val analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null,
        @Json(name = "data") public val data: List<HorizontalSelectionData>,
    ) : UserSelectionContentApiModel("SINGLE_CHOICE_HORIZONTAL") {

        /**
         * This option has no description or subtitle; only title and conditionValue are required.
         */
        @JsonClass(generateAdapter = true)
        public class HorizontalSelectionData(
            public val title: String,
            public val imageResource: String? = null,
            public val conditionValue: String,
            public val systemValue: String? = null,
            public val analyticsValue: String? = null,
            public val analyticsUserPropertyValue: String? = null,
        )
    }

    @JsonClass(generateAdapter = true)
    public class ImageSingleSelection(
        override val conditionName: String,
        override val systemName: String? = null,
        override val analytics: MonetizationAnalyticsApiModel? = null,
        override val analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null,
        @Json(name = "data") public val data_: List<UserSelectionData>,
    ) : UserSelectionContentApiModel("IMAGE_SINGLE_CHOICE") {

        /**
         * Offers imageRes, imageResource, imageUrl and secondIconResource, all optional, so an
         * option may carry no image at all.
         */
        @JsonClass(generateAdapter = true)
        public class UserSelectionData(
            public val title: String,
            public val description: String? = null,
            public val imageRes: String? = null,
            public val imageResource: String? = null,
            public val imageUrl: String? = null,
            public val secondIconResource: String? = null,
            public val conditionValue: String,
            public val systemValue: String? = null,
            public val analyticsValue: String? = null,
            public val analyticsUserPropertyValue: String? = null,
        )
    }

    /**
     * These are plain classes rather than data classes, so two parsed instances compare equal only
     * when they are the same object.
     */
    @JsonClass(generateAdapter = true)
    public class ImageGridSingleSelection(
        override val conditionName: String,
        override val systemName: String? = null,
        override val analytics: MonetizationAnalyticsApiModel? = null,
        override val analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null,
        @Json(name = "data") public val data: List<UserSelectionData>,
    ) : UserSelectionContentApiModel("IMAGE_GRID_SINGLE_CHOICE") {

        /**
         * Like the ImageSingleSelection option, but without imageResource and secondIconResource.
         */
        @JsonClass(generateAdapter = true)
        public class UserSelectionData(
            public val title: String,
            public val description: String? = null,
            public val imageRes: String? = null,
            public val imageUrl: String? = null,
            public val conditionValue: String,
            public val systemValue: String? = null,
            public val analyticsValue: String? = null,
            public val analyticsUserPropertyValue: String? = null,
        )
    }

    /**
     * min, max and step are required integers. stepContent is a required map from JSON object key
     * strings to text blocks, and an empty JSON object gives an empty map.
     */
    @JsonClass(generateAdapter = true)
    public class SliderApiModel(
        override val conditionName: String,
        override val systemName: String? = null,
        override val analytics: MonetizationAnalyticsApiModel? = null,
        override val analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null,
        public val startCaption: String? = null,
        public val endCaption: String? = null,
        public val min: Int,
        public val max: Int,
        public val step: Int,
        public val stepContent: Map<String, MonetizationContentApiModel.TextBlockApiModel>,
    ) : UserSelectionContentApiModel("SLIDER")

    /**
     * Its options carry text instead of title; both text and conditionValue are required.
     */
    @JsonClass(generateAdapter = true)
    public class CloudApiModel(
        override val conditionName: String,
        override val systemName: String? = null,
        override val analytics: MonetizationAnalyticsApiModel? = null,
        override val analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null,
        @Json(name = "data") public val data: List<CloudSelectionData>,
    ) : UserSelectionContentApiModel("CLOUD") {

        /**
         * Each cloud entry has the same value and analytics fields as the other option classes.
         */
        @JsonClass(generateAdapter = true)
        public class CloudSelectionData(
            public val text: String,
            public val conditionValue: String,
            public val systemValue: String? = null,
            public val analyticsValue: String? = null,
            public val analyticsUserPropertyValue: String? = null,
        )
    }

    /**
     * data can mix dividers and several kinds of option in one list, and their JSON order is kept.
     */
    @JsonClass(generateAdapter = true)
    public class MultipleSelection(
        override val conditionName: String,
        override val systemName: String? = null,
        override val analytics: MonetizationAnalyticsApiModel? = null,
        override val analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null,
        @Json(name = "data") public val data: List<MultipleSelectionType>,
    ) : UserSelectionContentApiModel("MULTIPLE_CHOICE") {

        /** One entry of the list, told apart by its JSON "type". */
        public sealed class MultipleSelectionType

        /**
         * A divider needs only its color string.
         */
        @JsonClass(generateAdapter = true)
        public class Divider(
            public val color: String,
        ) : MultipleSelectionType()

        /**
         * This is the only entry kind in this list where withCheckbox is optional, and checkable
         * may also be null.
         */
        @JsonClass(generateAdapter = true)
        public class UserSelectionData(
            public val title: String,
            public val description: String? = null,
            public val conditionValue: String,
            public val systemValue: String? = null,
            public val analyticsValue: String? = null,
            public val analyticsUserPropertyValue: String? = null,
            public val checkable: Boolean? = null,
            public val withCheckbox: Boolean? = null,
        ) : MultipleSelectionType()

        /**
         * Unlike UserSelectionData, withCheckbox here is required and non-null.
         */
        @JsonClass(generateAdapter = true)
        public class UserVariantSelectionData(
            public val title: String,
            public val conditionValue: String,
            public val withCheckbox: Boolean,
            public val systemValue: String? = null,
            public val imageResource: String? = null,
            public val analyticsValue: String? = null,
            public val analyticsUserPropertyValue: String? = null,
        ) : MultipleSelectionType()

        /**
         * Adds a required isSelectAll flag to the fields of UserVariantSelectionData.
         */
        @JsonClass(generateAdapter = true)
        public class UserAllSelectionData(
            public val title: String,
            public val conditionValue: String,
            public val withCheckbox: Boolean,
            public val isSelectAll: Boolean,
            public val systemValue: String? = null,
            public val imageResource: String? = null,
            public val analyticsValue: String? = null,
            public val analyticsUserPropertyValue: String? = null,
        ) : MultipleSelectionType()

        /**
         * Has the same fields as UserAllSelectionData plus sendAnalyticsEvent. That field becomes
         * true when the key is absent, and an explicit null fails parsing because the field is
         * non-null.
         */
        @JsonClass(generateAdapter = true)
        public class UserNoneSelectionData(
            public val title: String,
            public val conditionValue: String,
            public val withCheckbox: Boolean,
            public val isSelectAll: Boolean,
            public val systemValue: String? = null,
            public val imageResource: String? = null,
            public val analyticsValue: String? = null,
            public val analyticsUserPropertyValue: String? = null,
            public val sendAnalyticsEvent: Boolean = true,
        ) : MultipleSelectionType()
    }

    /**
     * imageResource belongs to the whole area, not to each option.
     */
    @JsonClass(generateAdapter = true)
    public class TargetAreaApiModel(
        override val conditionName: String,
        override val systemName: String? = null,
        override val analytics: MonetizationAnalyticsApiModel? = null,
        override val analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null,
        @Json(name = "data") public val data: List<TargetAreaSelection>,
        public val imageResource: String? = null,
    ) : UserSelectionContentApiModel("TARGET_AREA") {

        /**
         * title and conditionValue are required for each area option.
         */
        @JsonClass(generateAdapter = true)
        public class TargetAreaSelection(
            public val title: String,
            public val conditionValue: String,
            public val systemValue: String? = null,
            public val analyticsValue: String? = null,
            public val analyticsUserPropertyValue: String? = null,
        )
    }

    /**
     * metricSettings and imperialSettings are both required: the metric side is one range, while
     * the imperial side splits into feet and inches.
     */
    @JsonClass(generateAdapter = true)
    public class HeightApiModel(
        public val metricSettings: HeightSettingsApiModel,
        public val imperialSettings: ImperialSettingsApiModel,
        public val errorAnalytics: MonetizationAnalyticsApiModel? = null,
        public val unitSystemAnalytics: MonetizationAnalyticsApiModel? = null,
        override val conditionName: String,
        override val systemName: String? = null,
        override val analytics: MonetizationAnalyticsApiModel? = null,
        override val analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null,
    ) : UserSelectionContentApiModel("HEIGHT") {

        @JsonClass(generateAdapter = true)
        public class HeightSettingsApiModel(
            public val min: Int,
            public val max: Int,
            @Json(name = "default") public val defaultValue: Int,
            public val errorText: String,
        )

        /**
         * Reuses HeightSettingsApiModel for feet and for inches, so each part has its own range,
         * default and error text.
         */
        @JsonClass(generateAdapter = true)
        public class ImperialSettingsApiModel(
            public val feet: HeightSettingsApiModel,
            public val inches: HeightSettingsApiModel,
        )
    }

    /**
     * Unlike height, both unit systems use the same WeightSettingsApiModel shape, and weightType
     * is required.
     */
    @JsonClass(generateAdapter = true)
    public class WeightApiModel(
        public val weightType: WeightType,
        public val metricSettings: WeightSettingsApiModel,
        public val imperialSettings: WeightSettingsApiModel,
        public val errorAnalytics: MonetizationAnalyticsApiModel? = null,
        public val unitSystemAnalytics: MonetizationAnalyticsApiModel? = null,
        override val conditionName: String,
        override val systemName: String? = null,
        override val analytics: MonetizationAnalyticsApiModel? = null,
        override val analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null,
    ) : UserSelectionContentApiModel("WEIGHT") {

        public enum class WeightType { Current, Target }

        /**
         * The property is named default and maps to the JSON key of the same name, whereas the
         * height and age settings rename it to defaultValue.
         */
        @JsonClass(generateAdapter = true)
        public class WeightSettingsApiModel(
            public val min: Int,
            public val max: Int,
            public val default: Int,
            public val errorText: String,
        )
    }

    /**
     * Beyond conditionName, only ageSettings is required, and there is no unit choice.
     */
    @JsonClass(generateAdapter = true)
    public class AgeApiModel(
        override val conditionName: String,
        override val systemName: String? = null,
        override val analytics: MonetizationAnalyticsApiModel? = null,
        override val analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null,
        public val ageSettings: AgeSettingsApiModel,
        public val errorAnalytics: MonetizationAnalyticsApiModel? = null,
    ) : UserSelectionContentApiModel("AGE") {

        /**
         * Has the same shape as HeightSettingsApiModel, including reading default into
         * defaultValue, but it is a separate class.
         */
        @JsonClass(generateAdapter = true)
        public class AgeSettingsApiModel(
            public val min: Int,
            public val max: Int,
            @Json(name = "default") public val defaultValue: Int,
            public val errorText: String,
        )
    }
}
