/*
 * Shows a lesson as a series of slides. onCreate passes the navigation arguments to
 * LessonViewModel, which loads the lesson and records it, and onViewCreated routes taps from the
 * gesture view, slide controller and buttons back into the view model. Each view-model flow is
 * collected with viewLifecycle and drives one part of the screen: slide state fills the
 * SlideController, the listen button and the bottom buttons, and the other flows update progress
 * or show errors, tooltips, navigation and surveys. A main-thread Handler delays the tap tooltip
 * and is cleared in onDestroyView, so no posted work reaches a destroyed binding.
 */
package com.veltelio.uniwell.presentation.course.lesson.fragment

import analytics.Analytics
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import app.analytics.events2.SwitchedToAudio
import app.galdara.LessonToGaldaRaArgs
import app.galdara.LessonFragmentArgs
import app.lesson.ButtonItem
import app.lesson.Slide
import app.galdara.ExplanationCollector
import app.galdara.ObserveViewModelCollector
import app.galdara.LessonNavigationCollector
import app.module.AudioPlayerManager
import app.dialog.BaseFragment
import app.dialog.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FLessonBinding
import com.veltelio.uniwell.presentation.course.lesson.adapter.controller.SlideController
import com.google.android.material.snackbar.Snackbar
import app.ui.util2.runWhenLaidOut
import guidance.GuidanceManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.guidance.Guidance
import fragment.lifecycle.viewLifecycle
import lesson.viewmodel.LessonViewModel
import lesson.viewmodel.loadLesson
import lesson.viewmodel.onPreviousSlide
import lesson.viewmodel.saveLastOpenedLessonId
import lesson.viewmodel.saveLessonType
import app.lesson.LessonViewState
import androidx.transition.AutoTransition
import androidx.lifecycle.Observer
import app.database.MealPlanActionFunction
import app.database.dao.LambdaDispatcher2
import app.database.dao.LoginAction
import android.widget.TextView
import app.ui.util2.setThrottledClickListener
import app.model.quiz.Answer2

/**
 * There is no no-argument constructor, so recreating this fragment needs a FragmentFactory that
 * supplies these three collaborators.
 */
class LessonFragment(
    internal val guidanceManager: GuidanceManager,
    private val audioPlayerManager: AudioPlayerManager,
    internal val analytics: Analytics
) : BaseFragment(R.layout.f_lesson, true), View.OnLayoutChangeListener {

    internal val navArgs by navArgs<LessonFragmentArgs>()
    internal val viewModel by viewModels<LessonViewModel>()
    internal val binding by viewBinding(FLessonBinding::bind)
    /**
     * The controller is created once per fragment instance and is handed to each new RecyclerView
     * in onViewCreated.
     */
    internal val slideController = SlideController()
    /**
     * Only showTapTooltip posts to this handler, which is why clearing every callback and message
     * is enough to cancel the pending tooltip.
     */
    internal val handler = Handler(Looper.getMainLooper())
    /** The observer of the last tooltip dialog's result (ObserveViewModelCollector keeps one at a time). */
    internal var stateHolder: Observer<Any?>? = null

    /** A tapped quiz answer runs the slide list's answer callback (MealPlanActionFunction kind 2). */
    @Suppress("UNCHECKED_CAST")
    private fun LessonViewModel.answerQuestion(answer: Answer2) = (MealPlanActionFunction(this@LessonFragment, 2) as (Answer2) -> Unit)(answer)

    /**
     * The top inset pushes the progress view below the status bar. The bottom inset becomes
     * padding or margin on each view that touches the bottom edge, and the left, top and right
     * padding stay unchanged.
     */
    override fun applyInsets(insets: Insets) {
        binding.lessonProgressView.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insets.top }
        binding.bottomButtons.setBottomInset(insets.bottom)
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            binding.recyclerView.paddingTop,
            binding.recyclerView.paddingRight,
            insets.bottom
        )
        binding.tooltipText.setPadding(
            binding.tooltipText.paddingLeft,
            binding.tooltipText.paddingTop,
            binding.tooltipText.paddingRight,
            insets.bottom
        )
        binding.tooltipTapIcon.setPadding(
            binding.tooltipTapIcon.paddingLeft,
            binding.tooltipTapIcon.paddingTop,
            binding.tooltipTapIcon.paddingRight,
            insets.bottom
        )

        binding.footnotesView.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = insets.bottom }
    }

    override fun onBackRequested() {
        // Navigation does not wait for requestGuidance. The coroutine runs in lifecycleScope,
        // which is cancelled if the fragment is destroyed before it finishes.
        lifecycleScope.launch { guidanceManager.requestGuidance() }
        navigateUpOrFinish(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This destructuring depends on the order of the generated component functions: course,
        // lesson, source, then the fetch flag.
        val (courseId, lessonId, source, needFetchLessonFromApi) = navArgs
        viewModel.courseId = courseId
        viewModel.lessonId = lessonId
        // Each call is launched separately in viewModelScope, so they run concurrently and outlive
        // this fragment instance. On recreation onCreate runs again, and all three are launched
        // again.
        viewModel.viewModelScope.launch {
            viewModel.loadLesson(needFetchLessonFromApi, courseId, lessonId)
        }
        viewModel.viewModelScope.launch {
            viewModel.saveLastOpenedLessonId(courseId, lessonId)
        }
        // The event is tracked in onCreate, so it is sent once per fragment creation, recreation
        // included.
        analytics.track(
            Event.LessonOpened, mapOf(
                "courseID" to courseId,
                "lessonID" to lessonId,
                "source" to source.value
            )
        )

        viewModel.viewModelScope.launch {
            viewModel.saveLessonType()
        }

        audioPlayerManager.resetPlayer()
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.setController(slideController)
        // With no item animator, setData swaps the slide content without change animations.
        binding.recyclerView.itemAnimator = null

        with(binding.gestureView) {
            // onPreviousSlide must not run on the first slide, so that tap does nothing.
            onPrevSlideListener = {
                (viewModel.slidesStateFlow.value as? LessonViewState.Lesson)
                    ?.takeIf { it.slideNumber > 0 }
                    ?.let { viewModel.onPreviousSlide(it) }
            }
            // Going forward has no guard here. Any limit on the last slide is left to onNextSlide.
            onNextSlideListener = { viewModel.onNextSlide() }
            onAvailableLetterCardListener = { l -> LoginAction(this@LessonFragment, 6)(l) }
        }

        binding.closeIcon.setOnClickListener { navigateUpOrFinish(this@LessonFragment) }
        binding.headerImage.setOnClickListener { viewModel.onZoomImageClicked() }
        // The listen button switches to the lesson's audio, as ActionClickListener 0 does: the switch is tracked, then
        // the audio lesson opens with the same course, lesson and source.
        binding.listenButton.setOnClickListener {
            analytics.track(SwitchedToAudio, mapOf("courseId" to navArgs.courseId, "lessonId" to navArgs.lessonId, "source" to navArgs.source))
            navigateTo(LessonToGaldaRaArgs(navArgs.courseId, navArgs.lessonId, navArgs.source, false, 0L), null)
        }

        // These method references are bound now, which works because the viewModels delegate
        // returns the same instance for the whole fragment lifetime.
        slideController.onRatingSelected = viewModel::onRatingSelected

        slideController.onLessonClicked = { state ->
            viewModel.onHeaderLessonClicked()
        }

        // The clicked answer goes to the private answerQuestion extension, which needs the view
        // model as its receiver, hence with(viewModel).
        slideController.onAnswerClicked = { index ->
            with(viewModel) {
                answerQuestion(index)
            }
        }
        slideController.onOpenAnswerTextChanged = viewModel::onOpenAnswerTextChanged

        val navController = findNavController()
        val lessonSavedStateHandle = navController.currentBackStackEntry?.savedStateHandle
        // Another destination sets this key on this back-stack entry to ask for a step forward.
        // Any value other than false, including a stored null, advances one slide. The flag is
        // reset first, so emitting that false is ignored, and re-observing after the view is
        // recreated does not advance again. For example, true leads to a reset to false, then
        // onNextSlide, and the false emission that follows does nothing.
        lessonSavedStateHandle?.getLiveData<Boolean>("LOAD_NEXT_SLIDE")
            ?.observe(viewLifecycleOwner) {
                if (it != false) {
                    lessonSavedStateHandle?.set("LOAD_NEXT_SLIDE", false)
                    viewModel.onNextSlide()
                }
            }

        // Each feedback emission restarts the tooltip delay.
        viewModel.feedbackFlow.onEach { showTapTooltip() }.launchIn(viewLifecycle)
        // Only the null or non-null state is used here. The actual values come from
        // completionFlow.
        viewModel.progressFlow.onEach { progress ->
            binding.lessonProgressView.isVisible = progress != null
        }.launchIn(viewLifecycle)
        // A new collector is built for each view, tied to this fragment and its view model.
        viewModel.navigationFlow.onEach(ObserveViewModelCollector(this, viewModel)::invoke).launchIn(viewLifecycle)
        // States other than Lesson leave the controller's last slide in place, but they hide the
        // listen button and clear the bottom buttons.
        viewModel.slidesStateFlow.onEach { viewState ->
            (viewState as? LessonViewState.Lesson)?.let { slideController.setData(it.currentSlide) }
            // The listen button shows on the slides of a lesson that has audio (Slide.showAudioIcon).
            binding.listenButton.isVisible = ((viewState as? LessonViewState.Lesson)?.currentSlide as? Slide.Normal)?.showAudioIcon == true
            // The slide's bottom buttons, as LessonStateCollector2 fills them: each visible item in its style, with its text,
            // its tap handled as the first commit's button click (LambdaDispatcher2 kind 8: next slide, play again, new word, ...).
            binding.bottomButtons.removeAllViews()
            // Items that are not ButtonItem, and hidden items, are dropped. With no Normal slide
            // the list is empty.
            val buttons = ((viewState as? LessonViewState.Lesson)?.currentSlide as? Slide.Normal)?.bottomButtons?.items?.filterIsInstance<ButtonItem>()?.filter { it.visible }.orEmpty()
            buttons.forEach { buttonItem ->
                val buttonLayout = if (buttonItem.type == ButtonItem.Type.Secondary) R.layout.view_button_white else R.layout.view_button_primary
                // Inflating without attaching lets addView attach the view exactly once. The
                // layout root has to be a TextView, or this cast throws.
                val view = LayoutInflater.from(binding.bottomButtons.context).inflate(buttonLayout, binding.bottomButtons, false) as TextView
                view.text = buttonItem.text
                // The throttled listener guards against double taps that would fire the dispatcher
                // twice.
                view.setThrottledClickListener { LambdaDispatcher2(8, buttonItem, this@LessonFragment).invoke(it) }
                binding.bottomButtons.addView(view)
            }
            // bottomButtonVisibilityFlow also sets this visibility, so whichever emits last wins.
            binding.bottomButtons.isVisible = buttons.isNotEmpty()
        }.launchIn(viewLifecycle)
        viewModel.sendAnswerFlow.onEach(LessonNavigationCollector(this)::emit).launchIn(viewLifecycle)
        viewModel.tooltipFlow.onEach(ExplanationCollector(this)::emit).launchIn(viewLifecycle)
        viewModel.errorFlow.onEach { message ->
            Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show()
        }.launchIn(viewLifecycle)
        // The slide count is set before the progress, so the progress is measured against the
        // current count.
        viewModel.completionFlow.onEach { (currentProgress, amountOfSlides) ->
            binding.lessonProgressView.setSlidesCount(amountOfSlides)
            binding.lessonProgressView.updateProgress(currentProgress)
        }.launchIn(viewLifecycle)
        viewModel.surveyFlow.onEach { direction ->
            findNavController().navigate(direction)
        }.launchIn(viewLifecycle)

        viewModel.bottomButtonVisibilityFlow.onEach { isVisible ->
            binding.bottomButtons.isVisible = isVisible
        }.launchIn(viewLifecycle)
    }

    fun showTapTooltip() {
        // Clearing the handler first keeps at most one show pending. Repeated calls push the
        // tooltip back again and hide it at once.
        handler.removeCallbacksAndMessages(null)

        binding.tapTooltipGroup.isVisible = false

        // After 40000 ms (40 s) of no new feedback, the group fades in through a 400 ms
        // AutoTransition on the root.
        handler.postDelayed({
            TransitionManager.beginDelayedTransition(binding.root, AutoTransition().apply {
                setInterpolator(AccelerateDecelerateInterpolator())
                setDuration(400)
            })
            binding.tapTooltipGroup.isVisible = true
        }, 40000)

    }

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // If the tagged letter card is not there yet, the listener stays registered and checks
        // again on the next layout pass.
        binding.root.findViewWithTag<View>("word_game_first_letter")
            ?.also { letterCardView ->
                binding.root.removeOnLayoutChangeListener(this)
                // The guidance is anchored to the card only once it has a size, and dismissing it
                // clears the view model's guidance flag.
                letterCardView.runWhenLaidOut {
                    guidanceManager.show(Guidance.WordGameLetterCard, letterCardView) {
                        viewModel.clearGuidanceFlag()
                    }
                }
            }
    }
}
