package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.data.api.models.feed.FeedStoryApiModel
import com.veltelio.uniwell.data.feed.FeedService
import events.FeedStoriesEvent
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger

/**
 * The story feed's stories of one day, shared by the feed screen and its pages (one view model for the feed's
 * back stack entry), and the pager's events handed on to the pages.
 */
class FeedStoriesViewModel(private val feedService: FeedService) : ViewModel() {

    private val _state = MutableStateFlow<List<FeedStoryApiModel>>(emptyList())
    val state: StateFlow<List<FeedStoryApiModel>> = _state

    private val _event = MutableSharedFlow<FeedStoriesEvent>(extraBufferCapacity = 8)
    val event: SharedFlow<FeedStoriesEvent> = _event

    fun onEvent(event: FeedStoriesEvent) {
        _event.tryEmit(event)
    }

    /** Loads the stories of [date]; a failed load leaves the stories as they were. */
    fun loadStories(date: LocalDate) {
        viewModelScope.launch {
            try {
                _state.value = feedService.getStories(date.toString())
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }
}
