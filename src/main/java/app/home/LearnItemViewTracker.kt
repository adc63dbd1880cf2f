/*
 * Sends an analytics event the first time a learn article or course is at least 75 percent
 * visible. Ids already reported are kept in two sets held by this ViewModel, so each id is
 * reported at most once per ViewModel instance. Both events carry the item id and Learn as the
 * source.
 */
package app.home

import androidx.lifecycle.ViewModel
import analytics.Analytics
import app.analytics.events2.ArticleDisplayed
import app.analytics.events2.CourseDisplayed
import app.ui.models.ChallengeContentType
import com.veltelio.uniwell.analytics.event.Event

class LearnItemViewTracker(
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Separate sets mean an article and a course with the same id are each reported once.
     */
    private val trackedArticleIds = mutableSetOf<String>()
    private val trackedCourseIds = mutableSetOf<String>()

    /** An item shown on the profile's challenges list: (content type, item id, percent shown). */
    fun onItemVisible(item: Triple<ChallengeContentType, String, Int>) = trackItemView(item.first, item.second, item.third)

    fun trackItemView(learnItemType: ChallengeContentType, itemId: String, percent: Int) {
        // Example: 74 is ignored and 75 is tracked. An ignored call does not record the id, so a
        // later call at 80 still sends the event.
        if (percent >= 75) {
            when (learnItemType) {
                ChallengeContentType.Article -> {
                    // add returns false for an id already in the set, which blocks a duplicate
                    // event.
                    if (trackedArticleIds.add(itemId)) {
                        analytics.track(
                            event = ArticleDisplayed.instance,
                            params = mapOf(
                                "articleId" to itemId,
                                "source" to Event.SourceValue.Learn
                            )
                        )
                    }
                }

                ChallengeContentType.Course -> {
                    if (trackedCourseIds.add(itemId)) {
                        analytics.track(
                            event = CourseDisplayed,
                            params = mapOf(
                                "courseId" to itemId,
                                "source" to Event.SourceValue.Learn
                            )
                        )
                    }
                }
            }
        }
    }
}
