/*
 * Maps each lesson state onto the lesson screen. Download, no-internet, low-storage and
 * cached-lesson states each show exactly one of three panels: the download progress panel, the
 * three-line error panel or the audio player. Both error states put fixed texts in the error
 * panel, attach a click listener to its third line and report the error to analytics. A cached
 * lesson also fills in the title, cover, position text and next/previous buttons, then starts a
 * tooltip check. Share and completion states only pop navigation or hide the player.
 */
package app.galdara

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import reporting.ErrorReporter
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.ui2.ResourceUtils
import app.ui2.loadImage
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment
import kotlinx.coroutines.launch
import lesson.state.LessonState
import lesson.viewmodel.GaldaRaTryShowTooltip

class GaldaRaStateObserver(private val fragment: GaldaRaFragment) {

    suspend fun emit(state: LessonState) {
        when (state) {
            is LessonState.Downloading -> {
                val binding = fragment.binding
                binding.audioPlayerUI.isVisible = false
                binding.threeTextContainer.rootView.isVisible = false
                binding.progress.rootView.isVisible = true
                // Progress is scaled by 100 and truncated, so 0.425 becomes 42 on the bar.
                val progress = (state.progress * 100).toInt()
                binding.progress.progressBar.progress = progress
            }

            is LessonState.Idle -> {
                val binding = fragment.binding
                binding.audioPlayerUI.isVisible = false
                binding.progress.rootView.isVisible = false
                binding.threeTextContainer.run {
                    rootView.isVisible = true
                    firstText.text = fragment.getString(R.string.no_internet_error_title)
                    secondText.text = fragment.getString(R.string.no_internet_error_body)
                    // A new listener holding the binding and fragment is attached on every Idle
                    // state, replacing the previous one.
                    thirdText.setOnClickListener(RootHideAndSaveClickListener(binding, fragment))
                }
                // Reporting runs on every Idle emission, so repeated Idle states are reported
                // repeatedly.
                ErrorReporter.report(ErrorType.NoInternet, Screen.GaldaRa, analytics = fragment.analytics)
            }

            is LessonState.Failed -> {
                val binding = fragment.binding
                binding.audioPlayerUI.isVisible = false
                binding.progress.rootView.isVisible = false
                binding.threeTextContainer.run {
                    rootView.isVisible = true
                    firstText.text = fragment.getString(R.string.low_storage_error_title)
                    secondText.text = fragment.getString(R.string.low_storage_error_body)
                    thirdText.setOnClickListener(RootHideAndSyncClickListener(binding, fragment))
                }
                // Failed is reported as insufficient device space, matching the low-storage texts
                // set above.
                ErrorReporter.report(ErrorType.InsufficientSpaceOnDevice, Screen.GaldaRa, analytics = fragment.analytics)
            }

            is LessonState.CachedLesson -> {
                with(fragment.binding) {
                    audioPlayerUI.isVisible = true
                    progress.rootView.isVisible = false
                    threeTextContainer.rootView.isVisible = false

                    // The lesson may be null, and every use below is null-safe, which leaves an
                    // empty title, no cover and a 0 of 0 position text.
                    val lesson = state.lesson

                    title.text = lesson?.lessonTitle
                    lesson?.galdaRa?.let {
                        coverImage.loadImage(it.coverUrl)
                    }
                    // Fills the audio_lesson_progress string with position and total, for example
                    // 3 and 10 for the third of ten lessons.
                    timings.text = fragment.getString(
                        R.string.audio_lesson_progress,
                        lesson?.position ?: 0,
                        lesson?.totalLessons ?: 0
                    )

                    // A missing next lesson, including a null lesson, disables the button and
                    // gives it the system_2 tint. Otherwise the button is enabled with the system
                    // tint.
                    if (lesson?.nextLesson != null) {
                        nextLessonButton.run {
                            isEnabled = true
                            imageTintList =
                                ColorStateList.valueOf(ResourceUtils.getColor(fragment.requireContext(), R.color.system))
                        }
                    } else {
                        nextLessonButton.run {
                            isEnabled = false
                            imageTintList =
                                ColorStateList.valueOf(ResourceUtils.getColor(fragment.requireContext(), R.color.system_2))
                        }
                    }

                    // The previous button follows the same rule as the next button, keyed on the
                    // previous lesson.
                    if (lesson?.prevLesson != null) {
                        prevLessonButton.run {
                            isEnabled = true
                            imageTintList =
                                ColorStateList.valueOf(ResourceUtils.getColor(fragment.requireContext(), R.color.system))
                        }
                    } else {
                        prevLessonButton.run {
                            isEnabled = false
                            imageTintList =
                                ColorStateList.valueOf(ResourceUtils.getColor(fragment.requireContext(), R.color.system_2))
                        }
                    }

                    val viewModel = fragment.viewModel
                    // Launched in the view model's scope and not awaited, so emit returns at once
                    // and the tooltip check is tied to the view model's lifetime.
                    viewModel.viewModelScope.launch { GaldaRaTryShowTooltip(viewModel, state)() }
                }
            }

            is LessonState.ShareLesson -> {
                // Inclusive is true here, so the share popup itself is popped along with anything
                // above it.
                fragment.findNavController().popBackStack(R.id.sharePopup, true)
            }

            is LessonState.Completed -> {
                // Only the player is hidden, and the progress and error panels keep whatever
                // visibility they already had.
                fragment.binding.audioPlayerUI.isVisible = false
            }
        }
    }
}
