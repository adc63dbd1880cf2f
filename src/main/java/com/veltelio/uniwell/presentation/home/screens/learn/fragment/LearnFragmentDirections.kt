/*
 * Builds the navigation actions that the learn screen hands to the navigation controller. Each
 * factory in the companion returns a NavDirections whose actionId names a graph action and whose
 * bundle carries values under the keys the destination reads. Actions without arguments use
 * ActionOnlyNavDirections. Actions with arguments are private data classes, so callers reach them
 * only through the factories, and their bundle is built anew on every read.
 */
package com.veltelio.uniwell.presentation.home.screens.learn.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.analytics.event.LessonSource
import com.veltelio.uniwell.presentation.paywall.models.LockedContent

/**
 * The private constructor leaves the companion's factories as the only way in; no instance is
 * made.
 */
class LearnFragmentDirections private constructor() {

    /**
     * putSerializable only compiles here because LockedContent is Serializable, and the
     * destination reads it back under "lockedContent".
     */
    private data class ActionLearnToLockedContent(val lockedContent: LockedContent) : NavDirections {
        override val actionId: Int = R.id.action_learn_to_lockedContent

        override val arguments: Bundle
            get() = Bundle().apply { putSerializable("lockedContent", lockedContent) }
    }

    /**
     * Article and course both write "source", but with different types, so each destination must
     * read the type its own action writes.
     */
    private data class ActionLearnToArticle(val articleId: String, val source: Event.SourceValue) : NavDirections {
        override val actionId: Int = R.id.action_learn_to_article

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("articleId", articleId)
                putSerializable("source", source)
            }
    }

    private data class ActionLearnToCourse(val courseId: String, val source: LessonSource) : NavDirections {
        override val actionId: Int = R.id.action_learn_to_course

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("courseId", courseId)
                putSerializable("source", source)
            }
    }

    companion object {
        fun actionLearnToLockedContent(lockedContent: LockedContent): NavDirections =
            ActionLearnToLockedContent(lockedContent)

        fun actionLearnToRiskLabelHelp(): NavDirections = ActionOnlyNavDirections(R.id.action_learn_to_riskLabelHelp)

        fun actionLearnToSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_learn_to_nav_search)

        fun actionLearnToArticle(articleId: String, source: Event.SourceValue): NavDirections =
            ActionLearnToArticle(articleId, source)

        fun actionLearnToCourse(courseId: String, source: LessonSource): NavDirections =
            ActionLearnToCourse(courseId, source)
    }
}
