/*
 * Builds the Epoxy list for the fasting onboarding screens, where buildModels turns each step
 * passed in as data into the models for that step alone. Steps one and five are fixed
 * image-and-text pages, step two lists restriction strings, step three shows a radio-style plan
 * selector, and step four shows the eating window and three tappable meal times. User actions
 * leave only through the four nullable callback properties, which the host sets; while one is
 * null, the matching tap is dropped. Each build holds a single step, so model ids need to be
 * unique only within one step.
 */
package com.veltelio.uniwell.presentation.fasting.onboard.adapter.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.unimeal.android.R
import java.time.LocalTime
import mx.bigImage
import mx.restrictedItem
import mx.sectionBody
import mx.sectionTitle
import o10.timeValue
import ox.FastingMealType
import ox.FastingOnboardStep
import uu.TextResource
import vz.space
import xu.lanneMexSelector

class FastingOnboardController : TypedEpoxyController<FastingOnboardStep>() {

    /**
     * Each of the three time callbacks receives the LocalTime captured when the models were built
     * and the FastingMealType naming the tapped row. The host must call setData again for a
     * changed time to be shown and reported.
     */
    var onFirstMealClicked: ((LocalTime, FastingMealType) -> Unit)? = null
    var onLastMealClicked: ((LocalTime, FastingMealType) -> Unit)? = null
    var onStartFastingClicked: ((LocalTime, FastingMealType) -> Unit)? = null
    /**
     * Receives the option value chosen in the step-three selector.
     */
    var onSingleChoiceSelected: ((String) -> Unit)? = null

    /**
     * Fixed content: an image, then the what and how sections separated by spacer models. Ids such
     * as big_image and space_1 repeat in other steps, which cannot clash because only one step is
     * built at a time.
     */
    private fun buildModelsForFistStep() {
        bigImage {
            id("big_image")
            src(R.drawable.fasting_onboard_image_first_step)
        }
        space {
            id("space_1")
            heightRes(R.dimen.spacing_lg)
        }
        sectionTitle {
            id("title_what")
            textRes(TextResource.Res(R.string.fasting_about_section_what_title))
        }
        space {
            id("space_2")
            heightRes(R.dimen.spacing_2sm)
        }
        sectionBody {
            id("description_what")
            descriptionRes(TextResource.Res(R.string.fasting_about_section_what_body))
        }
        space {
            id("space_3")
            heightRes(R.dimen.spacing_lg)
        }
        sectionTitle {
            id("title_how")
            textRes(TextResource.Res(R.string.fasting_about_section_how_title))
        }
        space {
            id("space_4")
            heightRes(R.dimen.spacing_2sm)
        }
        sectionBody {
            id("description_how")
            descriptionRes(TextResource.Res(R.string.fasting_about_section_how_body))
        }
    }

    private fun buildModelsForSecondStep(data: FastingOnboardStep.SecondStep) {
        bigImage {
            id("big_image")
            src(R.drawable.fasting_onboard_image_second_step)
        }
        space {
            id("space_1")
            heightRes(R.dimen.spacing_lg)
        }
        sectionTitle {
            id("title_restrictions")
            textRes(TextResource.Res(R.string.fasting_restrictions_section_title))
        }
        space {
            id("space_2")
            heightRes(R.dimen.spacing_xs)
        }
        // Ids come from list position, so three restrictions yield restricted_item_0 to
        // restricted_item_2, and Epoxy matches items across builds by that position rather than by
        // the text.
        data.restrictions.forEachIndexed { index, restriction ->
            restrictedItem {
                id("restricted_item_$index")
                text(restriction)
            }
        }
    }

    private fun buildModelsForThirdStep(data: FastingOnboardStep.ThirdStep) {
        sectionTitle {
            id("title_select_fasting_plan")
            textRes(TextResource.Res(R.string.fasting_plan_section_title))
        }
        space {
            id("space_1")
            heightRes(R.dimen.spacing_sm)
        }
        lanneMexSelector {
            id("group_select_fasting_plan")
            isRadioButton(true)
            options(data.options)
            onPaddingBottomRes(R.dimen.spacing_md)
            onPaddingTopRes(R.dimen.spacing_md)
            // The qualified this@FastingOnboardController is needed because inside this builder
            // block the bare name would refer to the model's own onSingleChoiceSelected setter.
            // The !! assumes that the selector never reports null, since a null value would throw
            // a NullPointerException.
            onSingleChoiceSelected { value ->
                this@FastingOnboardController.onSingleChoiceSelected?.invoke(value!!)
            }
            // Occupy the full span width
            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
        }
    }

    private fun buildModelsForFourthStep(data: FastingOnboardStep.FourthStep) {
        sectionTitle {
            id("title_restrictions")
            textRes(TextResource.Res(R.string.fasting_eating_window_section_title))
        }
        space {
            id("space_1")
            heightRes(R.dimen.spacing_2sm)
        }
        sectionBody {
            id("description_eating")
            // The eating window comes from data.fastingDuration.eatingWindow(), is turned into
            // text with toString() and is passed as the only format argument of the body string.
            descriptionRes(TextResource.Res(R.string.fasting_eating_window_section_body, listOf(data.fastingDuration.eatingWindow().toString())))
        }
        space {
            id("space_2")
            heightRes(R.dimen.spacing_lg)
        }
        // The three rows capture data at build time, so a tap reports the time that this build
        // displayed, together with the row's FastingMealType.
        timeValue {
            id("value_1")
            text(TextResource.Res(R.string.fasting_first_meal_title))
            time(data.firstMeal)
            onClickListener {
                onFirstMealClicked?.invoke(data.firstMeal, FastingMealType.FirstMeal)
            }
        }
        timeValue {
            id("value_2")
            text(TextResource.Res(R.string.fasting_last_meal_title))
            time(data.lastMeal)
            onClickListener {
                onLastMealClicked?.invoke(data.lastMeal, FastingMealType.LastMeal)
            }
        }
        timeValue {
            id("value_3")
            text(TextResource.Res(R.string.fasting_start_fasting_title))
            time(data.startTime)
            onClickListener {
                onStartFastingClicked?.invoke(data.startTime, FastingMealType.StartTime)
            }
        }
    }

    /**
     * Final confirmation page. Its body reuses step four's description_eating id, which cannot
     * clash because the two steps are never built together.
     */
    private fun buildModelsForFifthStep() {
        bigImage {
            id("big_image")
            src(R.drawable.fasting_onboard_image_fifth_step)
        }
        space {
            id("space_1")
            heightRes(R.dimen.spacing_lg)
        }
        sectionTitle {
            id("title_all_set")
            textRes(TextResource.Res(R.string.fasting_all_set_section_title))
        }
        space {
            id("space_2")
            heightRes(R.dimen.spacing_2sm)
        }
        sectionBody {
            id("description_eating")
            descriptionRes(TextResource.Res(R.string.fasting_all_set_section_body))
        }
    }

    /**
     * Epoxy calls this with the step given to setData, and the when picks one builder per step
     * type. The first and fifth builders take no argument because their content is fixed.
     */
    override fun buildModels(step: FastingOnboardStep) {
        when (step) {
            is FastingOnboardStep.FirstStep -> buildModelsForFistStep()
            is FastingOnboardStep.SecondStep -> buildModelsForSecondStep(step)
            is FastingOnboardStep.ThirdStep -> buildModelsForThirdStep(step)
            is FastingOnboardStep.FourthStep -> buildModelsForFourthStep(step)
            is FastingOnboardStep.FifthStep -> buildModelsForFifthStep()
        }
    }
}
