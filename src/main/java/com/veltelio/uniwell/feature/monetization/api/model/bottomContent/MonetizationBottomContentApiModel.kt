/*
 * Models the JSON elements of a monetization screen's bottom area as one sealed hierarchy. Each
 * leaf class passes a fixed type label to the root, and each button also passes a style label to
 * the button base; neither label is kept as a property, so code tells elements apart by class.
 * Buttons and weight inputs share abstract properties through their own sealed bases, so callers
 * can handle every button kind or both weight kinds alike. Properties with a default may be absent
 * from the JSON, nullable ones read as null when absent, and every other one is required.
 */
package com.veltelio.uniwell.feature.monetization.api.model.bottomContent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsApiModel
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsUserPropertyApiModel

/**
 * An element of a monetization screen's bottom area. The JSON "type" picks the subclass (see the
 * polymorphic factories in app.di4.ProviderFactory); buttons are split again by "style" and weight
 * inputs by "conditionName".
 */
public sealed class MonetizationBottomContentApiModel(
    @Json(name = "type")
    type: String,
) {
    /**
     * The style argument comes only from the three subclasses ("PRIMARY", "SECONDARY",
     * "TEXT_BUTTON") and is never stored; all three carry the same eleven properties, so only the
     * class tells them apart.
     */
    public sealed class BottomButtonApiModel(style: String) : MonetizationBottomContentApiModel("BUTTON") {
        /**
         * analytics and afterActionButtons default to null in each subclass; afterActionButtons
         * may nest any bottom element, including further buttons, and both the list and its
         * entries may be null.
         */
        public abstract val analytics: MonetizationAnalyticsApiModel?
        public abstract val afterActionButtons: List<MonetizationBottomContentApiModel?>?
        public abstract val text: String
        /**
         * waitAnswer is a nullable Boolean, so absent, true and false stay distinct; action, by
         * contrast, has no default and is not nullable, so a button without one fails to parse.
         */
        public abstract val waitAnswer: Boolean?
        public abstract val action: ButtonAction
        /**
         * conditionName with conditionValue, and systemName with systemValue, come as pairs of
         * nullable strings; nothing here requires both halves of a pair to be set together.
         */
        public abstract val conditionName: String?
        public abstract val conditionValue: String?
        public abstract val systemName: String?
        public abstract val systemValue: String?
        public abstract val analyticsAppear: String?
        public abstract val analyticsValue: String?

        /** What a tap does: go on to the next screen, or show the buttons of [afterActionButtons]. */
        public enum class ButtonAction {
            Next,
            ShowAdditional,
        }

        /**
         * text and action are its only non-null properties without a default, so they are the keys
         * a JSON object of this kind must have.
         */
        @JsonClass(generateAdapter = true)
        public class ButtonPrimaryApiModel(
            override val analytics: MonetizationAnalyticsApiModel? = null,
            override val afterActionButtons: List<MonetizationBottomContentApiModel?>? = null,
            override val text: String,
            override val waitAnswer: Boolean?,
            override val action: ButtonAction,
            override val conditionName: String?,
            override val conditionValue: String?,
            override val systemName: String?,
            override val systemValue: String?,
            override val analyticsAppear: String?,
            override val analyticsValue: String?,
        ) : BottomButtonApiModel("PRIMARY")

        /**
         * Same shape as the primary button; only the style label passed up differs.
         */
        @JsonClass(generateAdapter = true)
        public class ButtonSecondaryApiModel(
            override val analytics: MonetizationAnalyticsApiModel? = null,
            override val afterActionButtons: List<MonetizationBottomContentApiModel?>? = null,
            override val text: String,
            override val waitAnswer: Boolean?,
            override val action: ButtonAction,
            override val conditionName: String?,
            override val conditionValue: String?,
            override val systemName: String?,
            override val systemValue: String?,
            override val analyticsAppear: String?,
            override val analyticsValue: String?,
        ) : BottomButtonApiModel("SECONDARY")

        /**
         * Same shape again, with the style label TEXT_BUTTON.
         */
        @JsonClass(generateAdapter = true)
        public class ButtonTextApiModel(
            override val analytics: MonetizationAnalyticsApiModel? = null,
            override val afterActionButtons: List<MonetizationBottomContentApiModel?>? = null,
            override val text: String,
            override val waitAnswer: Boolean?,
            override val action: ButtonAction,
            override val conditionName: String?,
            override val conditionValue: String?,
            override val systemName: String?,
            override val systemValue: String?,
            override val analyticsAppear: String?,
            override val analyticsValue: String?,
        ) : BottomButtonApiModel("TEXT_BUTTON")
    }

    /**
     * Every property but the two analytics ones is required; min, max and step are plain Ints, and
     * nothing here bounds them against each other.
     */
    @JsonClass(generateAdapter = true)
    public class BottomSliderApiModel(
        public val analytics: MonetizationAnalyticsApiModel? = null,
        public val analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null,
        public val conditionName: String,
        public val systemName: String,
        public val startCaption: String,
        public val endCaption: String,
        public val min: Int,
        public val max: Int,
        public val step: Int,
        public val stepContent: SliderStepContentApiModel,
    ) : MonetizationBottomContentApiModel("SLIDER") {

        /** The captions of the slider's steps, keyed "1" to "5" in the JSON; only the first is required. */
        @JsonClass(generateAdapter = true)
        public class SliderStepContentApiModel(
            @Json(name = "1") public val stepOne: SliderStepItemApiModel,
            @Json(name = "2") public val stepTwo: SliderStepItemApiModel?,
            @Json(name = "3") public val stepThree: SliderStepItemApiModel?,
            @Json(name = "4") public val stepFour: SliderStepItemApiModel?,
            @Json(name = "5") public val stepFive: SliderStepItemApiModel?,
        )

        /**
         * One step's caption: a required title and a required value, both kept as strings.
         */
        @JsonClass(generateAdapter = true)
        public class SliderStepItemApiModel(
            public val title: String,
            public val value: String,
        )
    }

    /**
     * conditionName is read from the JSON here, unlike the weight inputs where the subclass fixes
     * it; unitSystemAnalytics is a separate optional event beside analytics.
     */
    @JsonClass(generateAdapter = true)
    public class BottomInputHeightApiModel(
        public val analytics: MonetizationAnalyticsApiModel? = null,
        public val analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null,
        public val systemName: String,
        public val conditionName: String,
        public val settings: BottomHeightInputSettingsApiModel,
        public val unitSystemAnalytics: MonetizationAnalyticsApiModel? = null,
    ) : MonetizationBottomContentApiModel("HEIGHT_INPUT") {

        /**
         * Both unit systems are required; metric is one range, while imperial splits into feet and
         * inches, each its own range.
         */
        @JsonClass(generateAdapter = true)
        public class BottomHeightInputSettingsApiModel(
            public val metric: BottomHeightInputSettingsItemApiModel,
            public val imperial: BottomHeightInputSettingsImperialApiModel,
        )

        @JsonClass(generateAdapter = true)
        public class BottomHeightInputSettingsImperialApiModel(
            public val feet: BottomHeightInputSettingsItemApiModel,
            public val inches: BottomHeightInputSettingsItemApiModel,
        )

        /**
         * One range of min, max and default, all required; nothing here checks that default lies
         * between min and max.
         */
        @JsonClass(generateAdapter = true)
        public class BottomHeightInputSettingsItemApiModel(
            public val min: Int,
            public val max: Int,
            public val default: Int,
        )
    }

    /**
     * The subclass fixes conditionName as "currentWeight" or "targetWeight" rather than reading it
     * from the JSON, and unlike the type label it is kept as a public property.
     */
    public sealed class BottomInputWeightApiModel(public val conditionName: String) : MonetizationBottomContentApiModel("WEIGHT_INPUT") {
        /**
         * Both weight kinds share these five properties, so callers can treat them alike; only
         * conditionName differs between them.
         */
        public abstract val analytics: MonetizationAnalyticsApiModel?
        public abstract val analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel?
        public abstract val systemName: String
        /**
         * settings has no default and is not nullable in either subclass, so a weight input
         * without it fails to parse.
         */
        public abstract val settings: BottomWeightInputSettingsApiModel
        public abstract val unitSystemAnalytics: MonetizationAnalyticsApiModel?

        @JsonClass(generateAdapter = true)
        public class CurrentWeightApiModel(
            override val analytics: MonetizationAnalyticsApiModel? = null,
            override val analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null,
            override val systemName: String,
            override val settings: BottomWeightInputSettingsApiModel,
            override val unitSystemAnalytics: MonetizationAnalyticsApiModel? = null,
        ) : BottomInputWeightApiModel("currentWeight")

        /**
         * Same properties as the current-weight input; the subclass only passes "targetWeight" up.
         */
        @JsonClass(generateAdapter = true)
        public class DesiredWeightApiModel(
            override val analytics: MonetizationAnalyticsApiModel? = null,
            override val analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null,
            override val systemName: String,
            override val settings: BottomWeightInputSettingsApiModel,
            override val unitSystemAnalytics: MonetizationAnalyticsApiModel? = null,
        ) : BottomInputWeightApiModel("targetWeight")

        /**
         * Unlike height, imperial weight is a single range rather than two parts.
         */
        @JsonClass(generateAdapter = true)
        public class BottomWeightInputSettingsApiModel(
            public val metric: BottomWeightInputSettingsItemApiModel,
            public val imperial: BottomWeightInputSettingsItemApiModel,
        )

        @JsonClass(generateAdapter = true)
        public class BottomWeightInputSettingsItemApiModel(
            public val min: Int,
            public val max: Int,
            public val default: Int,
        )
    }

    /**
     * systemName, conditionName and settings are required; only the two analytics properties may
     * be left out.
     */
    @JsonClass(generateAdapter = true)
    public class BottomInputAgeApiModel(
        public val analytics: MonetizationAnalyticsApiModel? = null,
        public val analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null,
        public val systemName: String,
        public val conditionName: String,
        public val settings: BottomAgeInputSettingsApiModel,
    ) : MonetizationBottomContentApiModel("AGE_INPUT") {

        /**
         * A single range with no unit split, unlike height and weight.
         */
        @JsonClass(generateAdapter = true)
        public class BottomAgeInputSettingsApiModel(
            public val min: Int,
            public val max: Int,
            public val default: Int,
        )
    }

    /**
     * Its only property, height, is a required Int.
     */
    @JsonClass(generateAdapter = true)
    public class BottomSpacerApiModel(
        public val height: Int,
    ) : MonetizationBottomContentApiModel("BOTTOM_SPACER")
}
