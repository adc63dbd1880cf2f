package com.veltelio.uniwell.presentation.course.lesson.fragment

import fragment.lifecycle.viewLifecycle
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.galdara.GaldaRaArgs
import app.galdara.GaldaRaNavigationObserver
import app.galdara.GaldaRaProgressObserver
import app.galdara.GaldaRaSnackbarObserver
import app.galdara.GaldaRaStartObserver
import app.galdara.GaldaRaStateObserver
import app.galdara.PlaybackIconCoroutine
import app.galdara.ReadLessonCollector
import app.dialog.BaseFragment
import app.dialog.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FGaldaRaBinding
import app.preferences2.ValueHolder
import app.analytics.events2.GaldaRaStarted
import guidance.GuidanceManager
import java.util.Formatter
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.module.AudioPlayerManager
import lesson.state.LessonState
import analytics.Analytics
import lesson.viewmodel.GaldaRaViewModel

/**
 * Screen for a single audio lesson. Playback state lives in the shared AudioPlayerManager, so this
 * fragment only forwards user actions to it and renders its flows.
 */
class GaldaRaFragment(
    internal val guidanceManager: GuidanceManager,
    internal val analytics: Analytics,
    private val deepLinkManager: ValueHolder,
    internal val audioPlayerManager: AudioPlayerManager
) : BaseFragment(
    layoutRes = R.layout.f_audio_lesson,
    statusBarColor = true
) {
    internal val args by navArgs<GaldaRaArgs>()
    internal val viewModel: GaldaRaViewModel by viewModels()
    internal val binding by viewBinding(FGaldaRaBinding::bind)

    internal val formatBuilder = StringBuilder()
    internal val formatter = Formatter(formatBuilder, Locale.getDefault())

    /**
     * Navigation happens first and the player is reset afterwards, so leaving the screen also
     * stops and clears the current lesson.
     */
    override fun onBackRequested() {
        navigateUpOrFinish(this)
        audioPlayerManager.resetPlayer()
    }

    /**
     * Tracking and lesson start run in onCreate, not onViewCreated, so recreating the view does
     * not log or start the lesson again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.track(
            GaldaRaStarted,
            mapOf(
                "courseId" to args.courseId,
                "lessonId" to args.lessonId,
                "source" to args.source
            )
        )

        audioPlayerManager.startLesson(
            source = args.source,
            courseId = args.courseId,
            lessonId = args.lessonId,
            needApiCall = args.needApiCall,
            playWhenReady = args.playWhenReady
        )
    }

    override fun onStart() {
        super.onStart()
        // A pending download is resumed only when the manager reports a cached lesson. If no
        // lesson id is pending, nothing happens.
        if (audioPlayerManager.volume.value is LessonState.CachedLesson) {
            audioPlayerManager.pendingLessonId?.let {
                audioPlayerManager.downloadMediaContent(it)
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.practiceButton.setOnClickListener {
            // Tapping before a lesson id is known does nothing.
            audioPlayerManager.lessonId.value?.let { lessonId ->
                viewModel.navigateToPractice(lessonId)
            }
        }

        binding.moreButton.setOnClickListener {
            val bottomSheet = GaldaRaBottomSheetFragment()
            bottomSheet.show(childFragmentManager, "GaldaRaBottomSheetFragment")
        }

        binding.playWholeCourseButton.setOnClickListener {
            // The new value is the current flag inverted, so each tap toggles whole-course
            // playback.
            val isNeedToPlayWholeCourse = viewModel.isNeedToPlayWholeCourse.value.not()
            viewModel.setNeedToPlayWholeCourse(isNeedToPlayWholeCourse)
        }

        // This listener fires on every value change, so each step of a drag issues its own seek.
        binding.progressSlider.addOnChangeListener { _, value, _ ->
            val playbackPosition = (value * 1000).toLong()
            audioPlayerManager.onSeekTo(playbackPosition)
        }

        binding.previousButton.setOnClickListener {
            audioPlayerManager.goToPrevLesson()
        }

        binding.nextButton.setOnClickListener {
            audioPlayerManager.goToNextLesson()
        }

        binding.speedButton.setOnClickListener {
            audioPlayerManager.onNavigateToSpeedSettings()
        }

        binding.guidanceButton.setOnClickListener {
            val bottomSheet = GuidanceBottomSheetFragment()
            bottomSheet.show(childFragmentManager, "GuidanceBottomSheetFragment")
        }

        binding.feedbackButton.setOnClickListener {
            // Playback is paused before the feedback flow opens so audio does not keep running
            // behind it.
            audioPlayerManager.pause()
            viewModel.onFeedbackRequired()
        }

        // Every collector is bound to the view lifecycle scope, so it stops when the view is
        // destroyed and restarts with a new view.
        viewModel.stateFlow
            .onEach(ReadLessonCollector(this)).launchIn(viewLifecycle)

        audioPlayerManager.volume
            .onEach(GaldaRaStateObserver(this))
            .launchIn(viewLifecycle)

        audioPlayerManager.lessonFlow
            .onEach(GaldaRaStartObserver(this))
            .launchIn(viewLifecycle)

        audioPlayerManager.speedFlow
            .onEach(GaldaRaNavigationObserver(this))
            .launchIn(viewLifecycle)

        audioPlayerManager.errorFlow
            .onEach(GaldaRaSnackbarObserver(this))
            .launchIn(viewLifecycle)

        audioPlayerManager.playbackState
            .onEach(GaldaRaProgressObserver(this))
            .launchIn(viewLifecycle)

        audioPlayerManager.playWhenReady
            .onEach(PlaybackIconCoroutine(this))
            .launchIn(viewLifecycle)
    }

    override fun applyInsets(insets: Insets) {
        // Only the top and bottom insets are applied. The existing left and right padding is kept.
        binding.root.updatePadding(top = insets.top, bottom = insets.bottom)
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // A pending deep link is copied into last only when one exists. A null pending value
        // leaves last unchanged.
        deepLinkManager.pending?.let {
            deepLinkManager.last = it
        }
    }
}
