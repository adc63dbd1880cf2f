package events

import androidx.fragment.app.Fragment

/** What the story feed's pager tells its pages; each event names the class of the page it concerns. */
sealed class FeedStoriesEvent {
    abstract val page: Class<out Fragment>

    data class PageChanged(override val page: Class<out Fragment>) : FeedStoriesEvent()

    data class SwipeStarted(override val page: Class<out Fragment>) : FeedStoriesEvent()

    data class SwipeCancelled(override val page: Class<out Fragment>) : FeedStoriesEvent()
}
