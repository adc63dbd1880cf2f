/*
 * Builds the Epoxy models for one quiz step from a StepAnswer, rebuilt whenever new data is set on
 * the controller. A multiple-choice answer becomes, per group, a card grid, a checkbox list or a
 * plain divider, with options hidden when they lack required restriction tags; a single-choice
 * answer becomes one radio group per group. Selection callbacks go through companion helpers to
 * whichever listener was set when the models were built. Model ids are built from the step
 * systemName, group index or option systemName, so Epoxy can match models across rebuilds.
 */
package com.veltelio.uniwell.presentation.quiz.adapter.epoxy

import android.content.Context
import app.base.UiText
import cards.cardItemModel
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import app.epoxy.models.RadioGroupModel.RadioButtonItem
import components.additionalTitle
import components.dividerModel
import components.groupTitle
import components.radioGroupEpoxyModel
import components.simpleText
import components.title
import localization.resolveText
import logging.Logger
import app.quiz.LocalizedText
import app.quiz.Question
import app.quiz.QuizOption
import app.quiz.QuizRestriction
import app.quiz.QuizRestriction.Display
import app.bodymetrics.StepAnswer
import app.bodymetrics.StepAnswer.MultipleChoiceAnswer
import app.bodymetrics.StepAnswer.SingleChoiceAnswer
import widgets.checkboxEpoxyModel
import widgets.spaceItemDividerEpoxyModel

class CommonQuizController(private val context: Context): TypedEpoxyController<StepAnswer>() {

    /**
     * Null means selections are not reported; because each build reads these once, a new value
     * only reaches models from the next buildModels call.
     */
    var onSingleChoiceSelected: ((QuizRestriction, QuizOption) -> Unit)? = null
    var onMultipleChoiceSelected: ((QuizRestriction, QuizOption, Boolean) -> Unit)? = null

    private fun addTitle(step: Question) {
        // Passes only when additionalTitle is neither null nor EMPTY.
        if (step.additionalTitle.takeIf { it != LocalizedText.EMPTY } != null) {
            additionalTitle {
                id(additionalTitleKey(step.systemName))
                text(step.additionalTitle!!.resolveText(context))
                paddingBottom(R.dimen.space_16)
                // Returning totalSpanCount makes the model fill a whole row of the grid; the same
                // override on every full-width model below has this effect.
                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            }
        }
        title {
            id(titleKey(step.systemName))
            title(step.title.resolveText(context))
            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
        }
        // The divider and text are both added only for a non-EMPTY subtitle, so a step without one
        // gets no extra spacing.
        step.subtitle.takeIf { it != LocalizedText.EMPTY }?.let { subtitle ->
            spaceItemDividerEpoxyModel {
                id(subtitleDividerKey(step.systemName))
                spaceResId(R.dimen.space_8)
                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            }

            simpleText {
                id(subtitleKey(step.systemName))
                text(subtitle.resolveText(context))
                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            }
        }
    }

    private fun addGroupTitle(group: QuizRestriction, groupIndex: Int) {
        // Groups with an EMPTY title add no header model; groupIndex still counts them, so keys
        // stay tied to position in step.groups.
        group.title.takeIf { it != LocalizedText.EMPTY }?.let { titleText ->
            groupTitle {
                id(groupTitleKey(groupIndex))
                title(titleText.resolveText(context))
                paddingTop(R.dimen.space_16)
                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            }
        }
    }

    private fun buildMultipleChoicesContent(state: MultipleChoiceAnswer) {
        val step = state.step
        addTitle(step)
        step.groups.forEachIndexed { groupIndex, group ->
            addGroupTitle(group, groupIndex)
            // Only Default groups are filtered by the answer's restrictions; an empty set keeps
            // every option in the other group types.
            val restrictions = when (group.type) {
                QuizRestriction.Type.RestrictionSet -> emptySet()
                QuizRestriction.Type.Restriction -> emptySet()
                QuizRestriction.Type.Default -> state.restrictions
                QuizRestriction.Type.ReadyToEat -> emptySet()
            }
            // selectedItems is keyed by the group; a group with no entry renders with nothing
            // checked.
            val selectedOptions = state.selectedItems[group].orEmpty()
            when (group.display) {
                Display.CARD -> renderCardItemsGroup(group, groupIndex, selectedOptions, restrictions)
                Display.TEXT -> renderTextItemsGroup(group, selectedOptions, restrictions)
                // LINE groups draw only spacing and a divider, and their options are not rendered.
                Display.LINE -> renderDividerGroup(groupIndex)
            }
        }
    }

    private fun renderDividerGroup(groupIndex: Int) {
        spaceItemDividerEpoxyModel {
            id(dividerGroupTopSpacingKey(groupIndex))
            spaceResId(R.dimen.space_16)
            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
        }
        dividerModel {
            id(dividerGroupKey(groupIndex))
            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
        }
        spaceItemDividerEpoxyModel {
            id(dividerGroupBottomSpacingKey(groupIndex))
            spaceResId(R.dimen.space_8)
            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
        }
    }

    private fun renderTextItemsGroup(group: QuizRestriction, selectedOptions: List<QuizOption>,
                                     restrictions: Set<String>) {
        // The listener is captured once, so the built models keep the one set at build time
        val listener = onMultipleChoiceSelected
        group.options
            .filter { option ->
                val optionRestrictions = option.extra?.restrictions.orEmpty()
                // An option is kept only if it carries every required restriction; for example
                // required {"a","b"} and option tags {"a"} leave {"b"}, so it is hidden, while an
                // option with no extra has no tags and is hidden whenever anything is required.
                restrictions.subtract(optionRestrictions).isEmpty()
            }.forEach { item ->
            checkboxEpoxyModel {
                id(item.systemName)
                label(item.title.resolveText(context))
                itemId(item.systemName)
                // Membership uses QuizOption equality against the group's selected list.
                checked(item in selectedOptions)
                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                iconSource(item.icon)
                // The callback closes over the group and option of this model, so the option
                // passed on is the one rendered here.
                onCheckedChange { optionId, checked ->
                    invokeTextSelection(listener, group, item, optionId, checked)
                }
            }
        }
    }

    private fun renderCardItemsGroup(group: QuizRestriction, groupIndex: Int,
                                     selectedOptions: List<QuizOption>, restrictions: Set<String>) {
        // The listener is captured once, so the built models keep the one set at build time
        val listener = onMultipleChoiceSelected
        // Card groups get a larger top gap than divider groups (space_24 against space_16).
        spaceItemDividerEpoxyModel {
            id(dividerGroupTopKey(groupIndex))
            spaceResId(R.dimen.space_24)
            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
        }
        group.options
            .filter { option ->
                val optionRestrictions = option.extra?.restrictions.orEmpty()
                restrictions.subtract(optionRestrictions).isEmpty()
            }.forEach { item ->
                cardItemModel {
                    id(item.systemName)
                    isRecommended(item.isRecommended)
                    title(item.title.resolveText(context))
                    checked(item in selectedOptions)
                    onCheckedChange { optionId, checked ->
                        invokeCardSelection(listener, group, item, optionId, checked)
                    }
                }
            }
    }

    private fun buildRadioButtonsContent(state: SingleChoiceAnswer) {
        val step = state.step
        // The listener is captured once, so the built models keep the one set at build time
        val listener = onSingleChoiceSelected
        addTitle(step)
        step.groups.forEachIndexed { groupIndex, group ->
            addGroupTitle(group, groupIndex)
            radioGroupEpoxyModel {
                // Keyed by step and group position so each radio group keeps its identity across
                // rebuilds.
                id("group_${state.step.systemName}_${groupIndex}")
                val radioButtonsItems = group.options.map { item ->
                    RadioButtonItem(
                        id = item.systemName,
                        title = UiText.Simple(item.title.resolveText(context)),
                        subtitle = UiText.Simple(item.subtitle.resolveText(context)),
                        iconType = item.icon,
                        checked = state.selectedItems[group]?.systemName == item.systemName,
                    )
                }
                items(radioButtonsItems)
                // The reported id is mapped back to an option of this group before the listener is
                // called.
                checkedListener { checkedId ->
                    invokeRadioSelection(group, listener, checkedId)
                }
                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            }
        }
    }

    /**
     * Any other StepAnswer kind is logged and produces no models, leaving the list empty.
     */
    override fun buildModels(state: StepAnswer) {
        when (state) {
            is MultipleChoiceAnswer -> buildMultipleChoicesContent(state)
            is SingleChoiceAnswer -> buildRadioButtonsContent(state)
            else -> Logger.log("Unsupported state: $state")
        }
    }

    companion object {

        private fun invokeCardSelection(listener: ((QuizRestriction, QuizOption, Boolean) -> Unit)?,
                                        group: QuizRestriction, item: QuizOption, id: String?, checked: Boolean?) {
            // A null checked value throws NullPointerException here; a null listener means the
            // change is dropped.
            listener?.invoke(group, item, checked!!)
        }

        private fun invokeTextSelection(listener: ((QuizRestriction, QuizOption, Boolean) -> Unit)?,
                                        group: QuizRestriction, item: QuizOption, id: String?, checked: Boolean?) {
            listener?.invoke(group, item, checked!!)
        }

        /**
         * Each key pairs a distinct prefix with the group index, so the spacing and divider models
         * of one group have different ids and repeat safely across groups.
         */
        private fun dividerGroupTopKey(groupIndex: Int) = "group_top_divider_$groupIndex"

        private fun dividerGroupTopSpacingKey(groupIndex: Int) = "divider_group_top_spacing_$groupIndex"

        private fun dividerGroupKey(groupIndex: Int) = "divider_group_$groupIndex"

        private fun dividerGroupBottomSpacingKey(groupIndex: Int) = "divider_group_bottom_spacing_$groupIndex"

        private fun groupTitleKey(index: Int) = "title_group_$index"

        /**
         * Step-level keys use the step systemName, so switching steps gives title and subtitle
         * models new ids.
         */
        private fun subtitleKey(uuid: String) = "subtitle_${uuid}"

        private fun subtitleDividerKey(id: String) = "subtitle_divider_${id}"

        private fun titleKey(uuid: String) = "title_${uuid}"

        private fun additionalTitleKey(uuid: String) = "additional_title_${uuid}"

        /**
         * Picks the first option whose systemName equals checkedId; a null or unknown id, or a
         * null listener, invokes nothing.
         */
        internal fun invokeRadioSelection(group: QuizRestriction, listener: ((QuizRestriction, QuizOption) -> Unit)?,
                                         checkedId: String?) {
            val item = group.options.find { it.systemName == checkedId }
            item?.let { listener?.invoke(group, it) }
        }
    }
}
