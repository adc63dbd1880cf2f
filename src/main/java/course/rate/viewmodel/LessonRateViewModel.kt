/*
 * Holds the inputs of a lesson rating form: a selected position, three on/off reasons and a
 * comment. rateLesson builds the use case parameters from their current values. courseId and
 * lessonId must be assigned before rateLesson, or reading them throws.
 */
package course.rate.viewmodel

import analytics.Analytics
import androidx.lifecycle.ViewModel
import app.util.createEventFlow
import com.veltelio.uniwell.analytics.event.LessonSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import learn.RateLessonUseCase
import navigation.NavigationTarget
import kotlinx.coroutines.flow.receiveAsFlow
import validation.MaxLengthValidator

class LessonRateViewModel(
	private val rateLessonUseCase: RateLessonUseCase,
	val analytics: Analytics
) : ViewModel() {
	lateinit var courseId: String
	lateinit var lessonId: String
	/**
	 * -1 means no rating has been chosen yet, and it is sent unchanged as the rating.
	 */
	var selectedPosition = -1
	var source = LessonSource.Feed

	val validator = MaxLengthValidator<String>()

	val commentState = MutableStateFlow("")
	val comment = commentState.asStateFlow()

	val chooseItemsState = MutableStateFlow(
		mapOf(
			NavigationTarget.SubtypeOne to false,
			NavigationTarget.SubtypeTwo to false,
			NavigationTarget.SubtypeThree to false,
		)
	)
	val chooseItems = chooseItemsState.asStateFlow()

	/**
	 * onContinueClickCoroutine sends the outcome of rating here.
	 */
	val eventChannel = createEventFlow<Boolean>()
	val eventFlow = eventChannel.receiveAsFlow()

	fun updateChooseItem(
		chooseItem: NavigationTarget,
		selected: Boolean
	) {
		// A new map replaces the old one, so collectors of chooseItems see the change. For
		// example, selecting SubtypeTwo yields {One=false, Two=true, Three=false}.
		chooseItemsState.value =
			chooseItemsState.value.toMutableMap().apply { put(chooseItem, selected) }
	}

	suspend fun rateLesson() {
		val params = RateLessonUseCase.Params(
			courseId = courseId,
			lessonId = lessonId,
			rating = selectedPosition,
			choices = chooseItems.value,
			comment = comment.value
		)
		rateLessonUseCase.execute(params)
	}
}
