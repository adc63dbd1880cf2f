/*
 * Creates NavDirections for the moves out of the select-dish screen. Three factories build a
 * swap-group action that differ only in the date and group id they pass, one builds a swap-search
 * action, and one hands a CourseSelection's fields to the dish-preview action. Callers get only
 * the NavDirections interface, and the private constructor leaves the companion as the sole entry
 * point.
 */
package swap.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import app.course.model.CourseSelection
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper

/**
 * The actions of the swap select-dish destination. The group actions open SwapGroupFragment (an
 * empty groupId is the favorites group), the search action opens SwapSearchFragment; argument keys
 * are the ones SwapGroupFragmentArgs and SwapSearchFragmentArgs read.
 */
class SwapSelectDishFragmentDirections private constructor() {

    /**
     * This is a data class, so two actions with the same arguments are equal. It carries the
     * analytics source but no filter flag.
     */
    private data class ActionToSwapGroup(
        val courseId: String,
        val alteTor: AlteTor,
        val source: Event.SourceValue,
        val date: LocalDateArgWrapper?,
        val groupId: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_selectDishFragment_to_swapGroups
        /**
         * This is a getter, so each read builds a fresh Bundle. A null date is still put under its
         * key, and source and alteTor go in through putSerializable.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("courseId", courseId)
            putSerializable("alteTor", alteTor)
            putSerializable("source", source)
            putSerializable("date", date)
            putString("groupId", groupId)
        }
    }

    /**
     * Carries the filter flag as a plain boolean, and has no source or group id.
     */
    private data class ActionToSwapSearch(
        val courseId: String,
        val alteTor: AlteTor,
        val showFiltersCommand: Boolean,
        val date: LocalDateArgWrapper?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_selectDishFragment_to_swapSearch
        override val arguments: Bundle get() = Bundle().apply {
            putString("courseId", courseId)
            putSerializable("alteTor", alteTor)
            putBoolean("showFiltersCommand", showFiltersCommand)
            putSerializable("date", date)
        }
    }

    companion object {
        /**
         * Neither this factory nor the next passes a date, so "date" is stored as null.
         */
        fun actionToFavoriteDishes(courseId: String, alteTor: AlteTor, source: Event.SourceValue): NavDirections =
            ActionToSwapGroup(courseId, alteTor, source, null, "")

        fun actionToDishGroup(groupId: String, courseId: String, alteTor: AlteTor, source: Event.SourceValue): NavDirections =
            ActionToSwapGroup(courseId, alteTor, source, null, groupId)

        /**
         * Builds the swap-group action, not a select-dish one, and passes the caller's date and
         * group id through.
         */
        fun actionSwapSelectDishFragmentToSelectDishFragment(
            courseId: String,
            alteTor: AlteTor,
            source: Event.SourceValue,
            date: LocalDateArgWrapper?,
            groupId: String,
        ): NavDirections = ActionToSwapGroup(courseId, alteTor, source, date, groupId)

        fun actionSwapSelectDishFragmentToSwapSearchFragment(
            courseId: String,
            alteTor: AlteTor,
            showFiltersCommand: Boolean,
            date: LocalDateArgWrapper?,
        ): NavDirections = ActionToSwapSearch(courseId, alteTor, showFiltersCommand, date)

        /** The dish preview of a chosen course; the date is the select-dish screen's own. */
        fun actionToSwapDishPreview(data: CourseSelection, date: LocalDateArgWrapper?): NavDirections =
            ActionSelectDishFragmentToSwapDishPreviewFragment(
                courseId = data.courseId,
                originalCourseId = data.originalCourseId,
                originalCourseName = data.originalCourseName,
                originalCalculationId = data.originalCalculationId,
                alteTor = data.alteTor,
                source = data.analyticsSource,
                date = date,
                groupId = data.groupId,
            )
    }
}
