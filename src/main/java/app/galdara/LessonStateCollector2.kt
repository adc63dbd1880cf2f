/*
 * Renders each emitted LessonViewState onto the lesson fragment's views. Every emission first
 * drops pending handler work and hides the tap tooltip, then branches on the state. A Lesson state
 * updates the slide indicator and draws either a normal slide or a final slide. A Completed state
 * clears saved progress, may report course completion, and shows a single Done button. Idle
 * changes nothing. Persistence calls run as coroutines in the view model's viewModelScope, so they
 * are not awaited before the views change.
 */
package app.galdara

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import androidx.transition.TransitionManager
import androidx.transition.Fade
import app.lesson.ButtonItem
import app.lesson.LessonViewState
import app.lesson.Slide
import app.model.quiz.Slide as QuizSlide
import app.ui.util2.setThrottledClickListener
import app.ui2.ResourceUtils
import app.ui2.clearImage
import app.ui2.fadeOut
import app.ui2.loadImage
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import lesson.viewmodel.LessonViewModel

class LessonStateCollector2(
    private val fragment: LessonFragment,
    private val viewModel: LessonViewModel
) : FlowCollector<LessonViewState> {

    override suspend fun emit(state: LessonViewState) {
        // Passing null removes every queued callback and message on the fragment's handler, so
        // delayed work from an earlier state cannot act on this one.
        fragment.handler.removeCallbacksAndMessages(null)
        // The tooltip comes back only through showTapTooltip in the normal-slide branch when no
        // bottom button is visible.
        fragment.binding.tapTooltipGroup.visibility = android.view.View.GONE

        when (state) {
            is LessonViewState.Lesson -> {
                // Launched again on every Lesson emission; nothing waits for it to finish.
                viewModel.viewModelScope.launch {
                    viewModel.removeLastAudioPosition()
                }
                fragment.binding.slidesIndicator.apply {
                    setSlidesCount(state.slides.size)
                    setCurrentSlide(state.slideNumber)
                }

                // Every Lesson emission takes exactly one of the two branches below: Normal or
                // Final.
                when (val slide = state.currentSlide) {
                    is Slide.Normal -> {
                        viewModel.viewModelScope.launch {
                            // Only normal slides save the current slide id; the final slide
                            // removes it instead.
                            viewModel.saveCurrentLessonSlideId()
                        }
                        fragment.binding.listenButton.isVisible = slide.showAudioIcon
                        // The event is tracked on every emission whose current slide is Normal, so
                        // re-emitting the same slide tracks it again.
                        fragment.analytics.track(
                            Event.LessonSlideViewed,
                            mapOf(
                                "slideID" to slide.id,
                                "lessonID" to fragment.navArgs.lessonId,
                                "courseID" to fragment.navArgs.courseId
                            )
                        )
                        val recyclerView = fragment.binding.recyclerView
                        // Stops any running animation on the list, such as a fade-out started by
                        // an earlier emission, before the list is updated below.
                        recyclerView.animate().cancel()
                        if (slide.bgImageUrl == null) {
                            fragment.binding.backgroundImageView.clearImage()
                            // Quiz content takes precedence over WordGame content. For example,
                            // content holding both a Quiz and a WordGame gets blue_gray_300, and
                            // content holding neither gets white.
                            val challenge = slide.content.firstOrNull { it is QuizSlide.Quiz }
                            val wordGame = slide.content.firstOrNull { it is QuizSlide.WordGame }
                            val colorRes = when {
                                challenge != null -> R.color.blue_gray_300
                                wordGame != null -> R.color.green_300
                                else -> R.color.white
                            }
                            fragment.binding.backgroundImageView.setBackgroundColor(
                                ResourceUtils.getColor(fragment.requireContext(), colorRes)
                            )
                        } else {
                            // With a URL, the image is crossfaded in and the background colour is
                            // left as it was.
                            fragment.binding.backgroundImageView.loadImage(slide.bgImageUrl, crossfade = true)
                        }
                        val footnotes = slide.footnotes
                        if (footnotes == null) {
                            fragment.binding.footnotesView.visibility = android.view.View.GONE
                        } else {
                            fragment.binding.footnotesView.visibility = android.view.View.VISIBLE
                            // The click listener is replaced on each emission, so it always shows
                            // the footnotes of the slide now displayed.
                            fragment.binding.footnotesView.setOnClickListener {
                                fragment.showFootnotes(footnotes)
                            }
                        }
                        // Buttons are drawn only when at least one item is visible. A list whose
                        // items are all hidden falls to the else branch, which hides the container
                        // and shows the tap tooltip.
                        if (slide.bottomButtons != null && slide.bottomButtons?.items?.any { it.visible } == true) {
                            // Old buttons are cleared first so that buttons from a previous slide
                            // do not pile up.
                            fragment.binding.bottomButtonContainer.removeAllViews()
                            slide.bottomButtons?.items?.forEach { buttonItem ->
                                if (buttonItem.visible) {
                                    val buttonLayout = when (buttonItem.type) {
                                        ButtonItem.Type.Secondary -> {
                                            R.layout.view_button_white
                                        }
                                        // Unknown button types are drawn with the primary style.
                                        ButtonItem.Type.Primary, ButtonItem.Type.Unknown -> {
                                            R.layout.view_button_primary
                                        }
                                    }
                                    // attachToRoot is false, so the view takes the container's
                                    // layout params but is added explicitly further down.
                                    val view = LayoutInflater.from(fragment.binding.bottomButtonContainer.context).inflate(
                                        buttonLayout, fragment.binding.bottomButtonContainer, false
                                    ) as TextView
                                    view.text = buttonItem.text
                                    view.setThrottledClickListener {
                                        fragment.onBottomButtonClick(buttonItem)
                                    }
                                    // Any ButtonItem.NewWord button is tagged here.
                                    if (buttonItem is ButtonItem.NewWord) {
                                        // Only the new-word button gets this tag, so it
                                        // can be found by tag later.
                                        view.tag = "new_word_btn"
                                    }
                                    fragment.binding.bottomButtonContainer.addView(view)
                                    // Called once per visible button, after that button has been
                                    // added.
                                    fragment.viewModel.checkBottomButtonVisibility(buttonItem)
                                }
                            }
                            // The fade applies only to the button container: 400 ms long, starting
                            // after a 300 ms delay.
                            val transition = Fade().apply {
                                duration = 400
                                startDelay = 300
                                addTarget(fragment.binding.bottomButtonContainer)
                                addListener(LessonTransitionEndListener(fragment,this))
                            }
                            // beginDelayedTransition must run before the visibility change below,
                            // or that change would not be animated.
                            TransitionManager.beginDelayedTransition(
                                fragment.binding.root,
                                transition
                            )

                            fragment.binding.bottomButtonContainer.visibility = android.view.View.VISIBLE
                        } else {
                            fragment.binding.bottomButtonContainer.visibility =
                                android.view.View.GONE
                            fragment.showTapTooltip()
                        }

                        // Compares the slide already held by slideController with the new one. A
                        // different id fades the list out for 150 ms and sets the data when the
                        // fade ends, so the content swaps while the list is hidden. The same id
                        // sets the data at once. If no data is set, the safe call yields null and
                        // the fade path runs unless slide.id is itself null.
                        if ((fragment.slideController.getCurrentData() as Slide?)?.id != slide.id) {
                            fragment.binding.recyclerView.fadeOut(150L, onAnimationEnd = {
                                fragment.slideController.setData(slide)
                            })
                        } else {
                            fragment.slideController.setData(slide)
                        }
                    }

                    is Slide.Final -> {
                        viewModel.viewModelScope.launch {
                            viewModel.removeLastSlideId()
                        }
                        fragment.binding.listenButton.isVisible = false
                        // The final slide stretches the list to the parent's height, with both
                        // layout params changed in one update.
                        fragment.binding.recyclerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                            F = 0f
                        }
                        // Cancelling the animation and restoring alpha to 1 undoes a fade-out from
                        // a previous normal slide that could have left the list partly
                        // transparent.
                        fragment.binding.recyclerView.animate().cancel()
                        fragment.binding.recyclerView.alpha = 1f

                        val colorRes = R.color.white
                        // The final slide always shows a white background with no image, whatever
                        // the previous slide used.
                        fragment.binding.backgroundImageView.clearImage()
                        fragment.binding.backgroundImageView.setBackgroundColor(
                            ResourceUtils.getColor(fragment.requireContext(), colorRes)
                        )

                        fragment.slideController.setData(slide)
                        fragment.binding.footnotesView.visibility = android.view.View.GONE
                    }
                }
            }

            is LessonViewState.Completed -> {
                // The audio position and the slide id are cleared in two separate coroutines, so
                // neither waits for the other.
                viewModel.viewModelScope.launch {
                    viewModel.removeLastAudioPosition()
                }
                viewModel.viewModelScope.launch {
                    viewModel.removeLastSlideId()
                }
                fragment.binding.recyclerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    F = 0f
                }
                // Runs only when a sharing model exists. courseCompleted gets the sharing model's
                // courseId, while the analytics event uses the courseId from navArgs.
                state.sharingModel?.let {
                    fragment.analytics.track(Event.CourseOpened, mapOf(
                        "courseID" to fragment.navArgs.courseId
                    ))
                    viewModel.viewModelScope.launch {
                        viewModel.checkMapScore()
                    }
                    viewModel.courseCompleted(it.courseId)
                }
                val transition = Fade().apply {
                    duration = 400
                    // The Done button fades in after a 2000 ms delay, much later than the 300 ms
                    // used for slide buttons.
                    startDelay = 2000
                    addTarget(fragment.binding.bottomButtonContainer)
                }
                TransitionManager.beginDelayedTransition(
                    fragment.binding.root,
                    transition
                )
                val view = LayoutInflater.from(fragment.binding.bottomButtonContainer.context).inflate(
                    R.layout.view_button_primary, fragment.binding.bottomButtonContainer, false
                ) as TextView
                view.text = fragment.getString(R.string.done)
                view.setThrottledClickListener {
                    // The completed state itself is handed to finishLesson when Done is tapped.
                    fragment.viewModel.finishLesson(state)
                }
                // The container is cleared and refilled after the transition has begun, so the
                // swap to the single Done button is part of the fade.
                fragment.binding.bottomButtonContainer.removeAllViews()
                fragment.binding.bottomButtonContainer.addView(view)
                fragment.binding.bottomButtonContainer.visibility = android.view.View.VISIBLE
            }

            is LessonViewState.Idle -> {
                // nothing
            }
        }
    }

}
