/*
 * Describes the screens of a monetization flow as Moshi-readable classes. A sealed base class
 * holds the settings every screen shares: navigation flags, optional selection rules, languages,
 * background, analytics key, user properties, extra content lists, bottom buttons and the required
 * next-step conditions. Each of the thirteen nested subclasses fixes the type string it passes to
 * the base and adds at most one field for that screen's own content. The screen-specific field is
 * a single object, a progress object or a list of content items. Subclass constructors restate the
 * base defaults, except that autoNext has no default and every screen must supply it.
 * CalisthenicsInfoScreenApiModel alone defaults showProgress to false.
 */
package com.veltelio.uniwell.feature.monetization.api.model

import com.veltelio.uniwell.feature.monetization.api.model.bottomContent.MonetizationBottomContentApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.BmiContentApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.ButtonApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.CalisthenicsInfoApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.FinalContentApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.HalfwayContentApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.MonetizationContentApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.ProgressContentApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Screens
sealed class ScreenApiModel(
    @Json(name = "screenType") screenType: String,
    @Json(name = "autoNext") val autoNext: Boolean = true,
    @Json(name = "skipBackStack") val skipBackStack: Boolean = false,
    @Json(name = "showProgress") val showProgress: Boolean = true,
    @Json(name = "showLabel") val showLabel: Boolean = false,
    @Json(name = "selectionRequired") val selectionRequired: SelectionRequiredApiModel? = null,
    @Json(name = "availableLanguages") val availableLanguages: List<String>? = null,
    @Json(name = "background") val background: String? = null,
    @Json(name = "analyticsAppear") val analyticsAppear: String? = null,
    @Json(name = "userProperties") val userProperties: Map<String, String>? = null,
    @Json(name = "afterActionContent") val afterActionContent: List<MonetizationContentApiModel>? = null,
    @Json(name = "bottomButtons")val bottomButtons: List<ButtonApiModel>? = null,
    @Json(name = "bottomContent")val bottomContent : List<MonetizationBottomContentApiModel>? = null,
    @Json(name = "nextStepConditions") val nextStepConditions: NextStepConditionsApiModel,
){
    /**
     * Builds a "HALFWAY" screen whose own data is the required halfWayContent object. Besides
     * halfWayContent, only autoNext and nextStepConditions must be given. The shared values go to
     * the base constructor by position, so their order here must match the base parameter list
     * exactly. Swapping two arguments of the same type, such as skipBackStack and showProgress,
     * would still compile but would silently store each flag in the other's property.
     */
    @JsonClass(generateAdapter = true)
    class HalfWayScreenApiModel(
        autoNext: Boolean,
        skipBackStack: Boolean = false,
        showProgress: Boolean = true,
        showLabel: Boolean = false,
        selectionRequired: SelectionRequiredApiModel? = null,
        availableLanguages: List<String>? = null,
        background: String? = null,
        analyticsAppear: String? = null,
        userProperties: Map<String, String>? = null,
        afterActionContent: List<MonetizationContentApiModel>? = null,
        bottomButtons: List<ButtonApiModel>? = null,
        bottomContent : List<MonetizationBottomContentApiModel>? = null,
        nextStepConditions: NextStepConditionsApiModel,
        @Json(name = "halfWayContent") val halfWayContent: HalfwayContentApiModel
    ) : ScreenApiModel(
        "HALFWAY",
        autoNext,
        skipBackStack,
        showProgress,
        showLabel,
        selectionRequired,
        availableLanguages,
        background,
        analyticsAppear,
        userProperties,
        afterActionContent,
        bottomButtons,
        bottomContent,
        nextStepConditions
    )

    /**
     * Builds a "BMI" screen carrying a required bmiContent object. This constructor always passes
     * its own value for every base parameter, so the base class defaults never apply to this
     * subclass. Only the defaults written here count. For example, if the base default for
     * showProgress changed from true to false, a BMI screen built without showProgress would still
     * get true.
     */
    @JsonClass(generateAdapter = true)
    class BmiScreenApiModel(
        autoNext: Boolean,
        skipBackStack: Boolean = false,
        showProgress: Boolean = true,
        showLabel: Boolean = false,
        selectionRequired: SelectionRequiredApiModel? = null,
        availableLanguages: List<String>? = null,
        background: String? = null,
        analyticsAppear: String? = null,
        userProperties: Map<String, String>? = null,
        afterActionContent: List<MonetizationContentApiModel>? = null,
        bottomButtons: List<ButtonApiModel>? = null,
        bottomContent : List<MonetizationBottomContentApiModel>? = null,
        nextStepConditions: NextStepConditionsApiModel,
        @Json(name = "bmiContent") val bmiContent: BmiContentApiModel
    ) : ScreenApiModel(
        "BMI",
        autoNext,
        skipBackStack,
        showProgress,
        showLabel,
        selectionRequired,
        availableLanguages,
        background,
        analyticsAppear,
        userProperties,
        afterActionContent,
        bottomButtons,
        bottomContent,
        nextStepConditions
    )

    /**
     * Builds a "GENERATE" screen around a required ProgressContentApiModel read from
     * "progressContent". CreatePlanScreenApiModel carries the same content type under the same
     * key. The two differ in the type string they pass up and in that this class accepts
     * userProperties while CreatePlanScreenApiModel does not.
     */
    @JsonClass(generateAdapter = true)
    class GenerateScreenApiModel(
        autoNext: Boolean,
        skipBackStack: Boolean = false,
        showProgress: Boolean = true,
        showLabel: Boolean = false,
        selectionRequired: SelectionRequiredApiModel? = null,
        availableLanguages: List<String>? = null,
        background: String? = null,
        analyticsAppear: String? = null,
        userProperties: Map<String, String>? = null,
        afterActionContent: List<MonetizationContentApiModel>? = null,
        bottomButtons: List<ButtonApiModel>? = null,
        bottomContent : List<MonetizationBottomContentApiModel>? = null,
        nextStepConditions: NextStepConditionsApiModel,
        @Json(name = "progressContent") val progressContent: ProgressContentApiModel
    ) : ScreenApiModel(
        "GENERATE",
        autoNext,
        skipBackStack,
        showProgress,
        showLabel,
        selectionRequired,
        availableLanguages,
        background,
        analyticsAppear,
        userProperties,
        afterActionContent,
        bottomButtons,
        bottomContent,
        nextStepConditions
    )

    /**
     * Builds a screen that adds no field of its own, so its data is only the shared base settings.
     * Whatever it displays must come from afterActionContent, bottomButtons or bottomContent, and
     * these stay null unless given. It follows the same positional argument order as the other
     * full-parameter subclasses.
     */
    @JsonClass(generateAdapter = true)
    class NotificationsScreenApiModel (
        autoNext: Boolean,
        skipBackStack: Boolean = false,
        showProgress: Boolean = true,
        showLabel: Boolean = false,
        selectionRequired: SelectionRequiredApiModel? = null,
        availableLanguages: List<String>? = null,
        background: String? = null,
        analyticsAppear: String? = null,
        userProperties: Map<String, String>? = null,
        afterActionContent: List<MonetizationContentApiModel>? = null,
        bottomButtons: List<ButtonApiModel>? = null,
        bottomContent : List<MonetizationBottomContentApiModel>? = null,
        nextStepConditions: NextStepConditionsApiModel,
    ) : ScreenApiModel(
        "GENERATE",
        autoNext,
        skipBackStack,
        showProgress,
        showLabel,
        selectionRequired,
        availableLanguages,
        background,
        analyticsAppear,
        userProperties,
        afterActionContent,
        bottomButtons,
        bottomContent,
        nextStepConditions
    )

    /**
     * Builds a "SUMMARY_CLEAR_PICTURE" screen from a required content list. This constructor has
     * no userProperties parameter, so the inherited userProperties property always reads null for
     * this screen. Arguments after analyticsAppear are passed by name for that reason. Passed by
     * position, afterActionContent, a List, would land in the tenth base slot, which expects a Map
     * for userProperties, and the code would not compile.
     */
    @JsonClass(generateAdapter = true)
    class SummaryScreenApiModel(
        autoNext: Boolean,
        skipBackStack: Boolean = false,
        showProgress: Boolean = true,
        showLabel: Boolean = false,
        selectionRequired: SelectionRequiredApiModel? = null,
        availableLanguages: List<String>? = null,
        background: String? = null,
        analyticsAppear: String? = null,
        afterActionContent: List<MonetizationContentApiModel>? = null,
        bottomButtons: List<ButtonApiModel>? = null,
        bottomContent : List<MonetizationBottomContentApiModel>? = null,
        nextStepConditions: NextStepConditionsApiModel,
        @Json(name = "content") val content: List<MonetizationContentApiModel>
    ) : ScreenApiModel(
        "SUMMARY_CLEAR_PICTURE",
        autoNext,
        skipBackStack,
        showProgress,
        showLabel,
        selectionRequired,
        availableLanguages,
        background,
        analyticsAppear,
        afterActionContent = afterActionContent,
        bottomButtons = bottomButtons,
        bottomContent = bottomContent,
        nextStepConditions = nextStepConditions
    )

    /**
     * Builds a "FINAL" screen that requires a finalContent object. Like the other subclasses, it
     * takes userProperties and passes it by position into the base userProperties slot. Unlike the
     * named-argument subclasses, this screen can therefore carry user properties. Both
     * nextStepConditions and finalContent are non-null, so a "FINAL" screen cannot be built
     * without either.
     */
    @JsonClass(generateAdapter = true)
    class FinalScreenApiModel(
        autoNext: Boolean,
        skipBackStack: Boolean = false,
        showProgress: Boolean = true,
        showLabel: Boolean = false,
        selectionRequired: SelectionRequiredApiModel? = null,
        availableLanguages: List<String>? = null,
        background: String? = null,
        analyticsAppear: String? = null,
        userProperties: Map<String, String>? = null,
        afterActionContent: List<MonetizationContentApiModel>? = null,
        bottomButtons: List<ButtonApiModel>? = null,
        bottomContent : List<MonetizationBottomContentApiModel>? = null,
        nextStepConditions: NextStepConditionsApiModel,
        @Json(name = "finalContent") val finalContent: FinalContentApiModel
    ) : ScreenApiModel(
        "FINAL",
        autoNext,
        skipBackStack,
        showProgress,
        showLabel,
        selectionRequired,
        availableLanguages,
        background,
        analyticsAppear,
        userProperties,
        afterActionContent,
        bottomButtons,
        bottomContent,
        nextStepConditions
    )

    /**
     * Builds a screen with the type string "ORDINARY" from a required, non-null content list.
     * Nothing here checks the list's size, so an empty list is accepted and yields a screen with
     * no items of its own. The afterActionContent list is separate from content and, by its name,
     * belongs with the screen's action rather than its first display.
     */
    @JsonClass(generateAdapter = true)
    class QuizScreenApiModel(
        autoNext: Boolean,
        skipBackStack: Boolean = false,
        showProgress: Boolean = true,
        showLabel: Boolean = false,
        selectionRequired: SelectionRequiredApiModel? = null,
        availableLanguages: List<String>? = null,
        background: String? = null,
        analyticsAppear: String? = null,
        userProperties: Map<String, String>? = null,
        afterActionContent: List<MonetizationContentApiModel>? = null,
        bottomButtons: List<ButtonApiModel>? = null,
        bottomContent : List<MonetizationBottomContentApiModel>? = null,
        nextStepConditions: NextStepConditionsApiModel,
        @Json(name = "content") val content: List<MonetizationContentApiModel>
    ) : ScreenApiModel(
        "ORDINARY",
        autoNext,
        skipBackStack,
        showProgress,
        showLabel,
        selectionRequired,
        availableLanguages,
        background,
        analyticsAppear,
        userProperties,
        afterActionContent,
        bottomButtons,
        bottomContent,
        nextStepConditions
    )

//    -- CALISTHENICS SCREENS ---
    @JsonClass(generateAdapter = true)
    class CalisthenicsInfoScreenApiModel(
        autoNext: Boolean,
        skipBackStack: Boolean = false,
        showProgress: Boolean = false,
        showLabel: Boolean = false,
        selectionRequired: SelectionRequiredApiModel? = null,
        availableLanguages: List<String>? = null,
        background: String? = null,
        analyticsAppear: String? = null,
        userProperties: Map<String, String>? = null,
        afterActionContent: List<MonetizationContentApiModel>? = null,
        bottomButtons: List<ButtonApiModel>? = null,
        bottomContent : List<MonetizationBottomContentApiModel>? = null,
        nextStepConditions: NextStepConditionsApiModel,
        @Json(name = "calisthenicsInfoContent") val calisthenicsInfoContent: CalisthenicsInfoApiModel
    ) : ScreenApiModel(
        "CALISTHENICS_INFO",
        autoNext,
        skipBackStack,
        showProgress,
        showLabel,
        selectionRequired,
        availableLanguages,
        background,
        analyticsAppear,
        userProperties,
        afterActionContent,
        bottomButtons,
        bottomContent,
        nextStepConditions
    )

    // --- CUSTOM FASTING SCREENS ---

    @JsonClass(generateAdapter = true)
    class CustomFastingBenefitsScreenApiModel(
        autoNext: Boolean,
        skipBackStack: Boolean = false,
        showProgress: Boolean = true,
        showLabel: Boolean = false,
        selectionRequired: SelectionRequiredApiModel? = null,
        availableLanguages: List<String>? = null,
        background: String? = null,
        analyticsAppear: String? = null,
        afterActionContent: List<MonetizationContentApiModel>? = null,
        bottomButtons: List<ButtonApiModel>? = null,
        bottomContent : List<MonetizationBottomContentApiModel>? = null,
        nextStepConditions: NextStepConditionsApiModel,
        @Json(name = "content") val content: List<MonetizationContentApiModel>,
    ) : ScreenApiModel(
        "FASTING_BENEFITS",
        autoNext,
        skipBackStack,
        showProgress,
        showLabel,
        selectionRequired,
        availableLanguages,
        background,
        analyticsAppear,
        afterActionContent = afterActionContent,
        bottomButtons = bottomButtons,
        bottomContent = bottomContent,
        nextStepConditions = nextStepConditions
    )

    /**
     * Builds a "FASTING_HOW_WORKS" screen. Its parameters are identical to those of the
     * fasting-benefits, summary, custom-summary and thank-you screens: a required content list and
     * no userProperties. Only the type string tells these five apart. Its base arguments after
     * analyticsAppear are named for the same reason as in SummaryScreenApiModel, so userProperties
     * stays at its null default.
     */
    @JsonClass(generateAdapter = true)
    class CustomFastingHowWorksScreenApiModel(
        autoNext: Boolean,
        skipBackStack: Boolean = false,
        showProgress: Boolean = true,
        showLabel: Boolean = false,
        selectionRequired: SelectionRequiredApiModel? = null,
        availableLanguages: List<String>? = null,
        background: String? = null,
        analyticsAppear: String? = null,
        afterActionContent: List<MonetizationContentApiModel>? = null,
        bottomButtons: List<ButtonApiModel>? = null,
        bottomContent : List<MonetizationBottomContentApiModel>? = null,
        nextStepConditions: NextStepConditionsApiModel,
        @Json(name = "content") val content: List<MonetizationContentApiModel>,
    ) : ScreenApiModel(
        "FASTING_HOW_WORKS",
        autoNext,
        skipBackStack,
        showProgress,
        showLabel,
        selectionRequired,
        availableLanguages,
        background,
        analyticsAppear,
        afterActionContent = afterActionContent,
        bottomButtons = bottomButtons,
        bottomContent = bottomContent,
        nextStepConditions = nextStepConditions
    )

    /**
     * Builds a "CUSTOM_SUMMARY" screen. It has the same fields as SummaryScreenApiModel but passes
     * a different type string. Code that branches on the Kotlin subclass therefore sees two
     * distinct summary screens even though their data is shaped alike. It has no userProperties
     * parameter, so that base property is always null here.
     */
    @JsonClass(generateAdapter = true)
    class CustomSummaryPlanScreenApiModel(
        autoNext: Boolean,
        skipBackStack: Boolean = false,
        showProgress: Boolean = true,
        showLabel: Boolean = false,
        selectionRequired: SelectionRequiredApiModel? = null,
        availableLanguages: List<String>? = null,
        background: String? = null,
        analyticsAppear: String? = null,
        afterActionContent: List<MonetizationContentApiModel>? = null,
        bottomButtons: List<ButtonApiModel>? = null,
        bottomContent : List<MonetizationBottomContentApiModel>? = null,
        nextStepConditions: NextStepConditionsApiModel,
        @Json(name = "content") val content: List<MonetizationContentApiModel>
    ) : ScreenApiModel(
        "CUSTOM_SUMMARY",
        autoNext,
        skipBackStack,
        showProgress,
        showLabel,
        selectionRequired,
        availableLanguages,
        background,
        analyticsAppear,
        afterActionContent = afterActionContent,
        bottomButtons = bottomButtons,
        bottomContent = bottomContent,
        nextStepConditions = nextStepConditions
    )

    /**
     * Builds a "CUSTOM_THANK_YOU" screen from a required content list, with defaults matching the
     * other custom screens. As with the other screens that lack a userProperties parameter, the
     * named arguments after analyticsAppear leave the base userProperties at null. Adding a
     * userProperties parameter later would also mean passing it to the base, by name or in its
     * positional slot.
     */
    @JsonClass(generateAdapter = true)
    class ThankYouScreenApiModel(
        autoNext: Boolean,
        skipBackStack: Boolean = false,
        showProgress: Boolean = true,
        showLabel: Boolean = false,
        selectionRequired: SelectionRequiredApiModel? = null,
        availableLanguages: List<String>? = null,
        background: String? = null,
        analyticsAppear: String? = null,
        afterActionContent: List<MonetizationContentApiModel>? = null,
        bottomButtons: List<ButtonApiModel>? = null,
        bottomContent : List<MonetizationBottomContentApiModel>? = null,
        nextStepConditions: NextStepConditionsApiModel,
        @Json(name = "content") val content: List<MonetizationContentApiModel>
    ) : ScreenApiModel(
        "CUSTOM_THANK_YOU",
        autoNext,
        skipBackStack,
        showProgress,
        showLabel,
        selectionRequired,
        availableLanguages,
        background,
        analyticsAppear,
        afterActionContent = afterActionContent,
        bottomButtons = bottomButtons,
        bottomContent = bottomContent,
        nextStepConditions = nextStepConditions
    )

    /**
     * Builds a "CUSTOM_CREATING_PLAN" screen around a required ProgressContentApiModel, read from
     * the same "progressContent" key that GenerateScreenApiModel uses. It omits userProperties, so
     * that property is always null for this screen. The trailing named arguments keep each
     * remaining list in its matching base slot.
     */
    @JsonClass(generateAdapter = true)
    class CreatePlanScreenApiModel(
        autoNext: Boolean,
        skipBackStack: Boolean = false,
        showProgress: Boolean = true,
        showLabel: Boolean = false,
        selectionRequired: SelectionRequiredApiModel? = null,
        availableLanguages: List<String>? = null,
        background: String? = null,
        analyticsAppear: String? = null,
        afterActionContent: List<MonetizationContentApiModel>? = null,
        bottomButtons: List<ButtonApiModel>? = null,
        bottomContent : List<MonetizationBottomContentApiModel>? = null,
        nextStepConditions: NextStepConditionsApiModel,
        @Json(name = "progressContent") val progressContent: ProgressContentApiModel
    ) : ScreenApiModel(
        "CUSTOM_CREATING_PLAN",
        autoNext,
        skipBackStack,
        showProgress,
        showLabel,
        selectionRequired,
        availableLanguages,
        background,
        analyticsAppear,
        afterActionContent = afterActionContent,
        bottomButtons = bottomButtons,
        bottomContent = bottomContent,
        nextStepConditions = nextStepConditions
    )
}
