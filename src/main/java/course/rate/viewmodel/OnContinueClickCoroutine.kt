/*
 * Rates the lesson, then logs an analytics event, and sends true to the view model's event channel
 * if both succeed. Any other exception sends false.
 */
package course.rate.viewmodel

import com.veltelio.uniwell.analytics.event.Event
import java.util.concurrent.CancellationException
import navigation.NavigationTarget

suspend fun onContinueClickCoroutine(viewModel: LessonRateViewModel) {
	viewModel.eventChannel.send(
		kotlin.runCatching {
			viewModel.rateLesson()
			// Each selected reason maps to a label, so SubtypeOne plus SubtypeThree gives [easy,
			// mistakes]. A missing key counts as unselected.
			val reasons = mutableListOf<String>()
			viewModel.chooseItems.value.apply {
				if (this[NavigationTarget.SubtypeOne] == true) reasons.add("easy")
				if (this[NavigationTarget.SubtypeTwo] == true) reasons.add("hard")
				if (this[NavigationTarget.SubtypeThree] == true) reasons.add("mistakes")
			}
			// This is reached only if rateLesson returned normally.
			viewModel.analytics.logEvent(
				Event.LessonRated,
				mapOf(
					"courseID" to viewModel.courseId,
					"lessonID" to viewModel.lessonId,
					"reason" to reasons
				)
			)
		}
			// Cancellation is passed on instead of being reported as a failure.
			.onFailure { if (it is CancellationException) throw it }
			.isSuccess
	)
}
