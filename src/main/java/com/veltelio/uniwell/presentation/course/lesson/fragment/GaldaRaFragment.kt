/*
 * Runs the audio lesson player screen. On creation it records an analytics event and asks the
 * shared AudioPlayerManager to load the lesson named by the navigation arguments. Once the view
 * exists, buttons drive the manager or the view model, and each manager or view-model flow feeds
 * an observer object that is handed this fragment. Those observers reach back into it, which is
 * why binding, args, viewModel, formatter and startPlayback are internal. Leaving by back press
 * first navigates away and then resets the player.
 */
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
import app.galdara.ToLessonActionArgs
import app.dialog.BaseFragment
import app.dialog.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FGaldaRaBinding
import app.preferences2.ValueHolder
import app.analytics.events2.GaldaRaStarted
import guidance.GuidanceManager
import java.util.Formatter
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.module.AudioPlayerManager
import lesson.state.LessonState
import analytics.Analytics
import lesson.viewmodel.GaldaRaViewModel

/**
 * Takes its collaborators as constructor arguments, so it has to be created by a FragmentFactory
 * that supplies them, as the feedback dialog is further down.
 */
class GaldaRaFragment(
    internal val guidanceManager: GuidanceManager,
    internal val analytics: Analytics,
    private val deepLinkManager: ValueHolder,
    internal val audioPlayerManager: AudioPlayerManager
) : BaseFragment(
    layoutRes = R.layout.f_audio_lesson,
    interceptBackPressedEvent = true
) {
    internal val args by navArgs<GaldaRaArgs>()
    internal val viewModel: GaldaRaViewModel by viewModels()
    internal val binding by viewBinding(FGaldaRaBinding::bind)

    /**
     * The formatter appends each result to this one builder, so text from earlier calls stays
     * unless the builder is emptied before reuse; the default locale is read once, when the
     * fragment is built.
     */
    internal val formatBuilder = StringBuilder()
    internal val formatter = Formatter(formatBuilder, Locale.getDefault())

    override fun onBackRequested() {
        // Navigation is asked for before the player is reset.
        navigateUpOrFinish(this)
        audioPlayerManager.resetPlayer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs again when the fragment is recreated from saved state, so both this event
        // and the lesson load can repeat for one visit.
        analytics.track(
            GaldaRaStarted,
            mapOf(
                "courseId" to args.courseId,
                "lessonId" to args.lessonId,
                "source" to args.source
            )
        )

        audioPlayerManager.loadLesson(
            lessonSource = args.source,
            courseId = args.courseId,
            lessonId = args.lessonId,
            fetchFromNetwork = args.needApiCall,
            autoPlay = args.playWhenReady
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen retries the download while the state
        // is still CachedLesson and a pending id is set; otherwise nothing happens.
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
        binding.readLessonButton.setOnClickListener {
            // An empty lesson id means no lesson is known yet, so the tap is ignored.
            audioPlayerManager.lessonId.takeIf(String::isNotEmpty)?.let { lessonId ->
                viewModel.navigateToPractice(lessonId)
            }
        }

        binding.moreButton.setOnClickListener {
            val bottomSheet = GaldaRaBottomSheetFragment()
            bottomSheet.show(childFragmentManager, "GaldaRaBottomSheetFragment")
        }

        binding.playWholeCourseButton.setOnClickListener {
            // Toggles the setting by reading the current value and writing back its negation, for
            // example true becomes false.
            val isNeedToPlayWholeCourse = viewModel.isNeedToPlayWholeCourse.value.not()
            viewModel.setNeedToPlayWholeCourse(isNeedToPlayWholeCourse)
        }

        // The slider holds the position in milliseconds (GaldaRaProgressObserver); only a person's drag seeks, each
        // step of it with its own seek.
        binding.seekBar.addOnChangeListener { _, value, fromUser ->
            if (fromUser) audioPlayerManager.onSeekTo(value.toLong())
        }

        binding.prevLessonButton.setOnClickListener {
            audioPlayerManager.goToPrevLesson()
        }

        binding.nextLessonButton.setOnClickListener {
            audioPlayerManager.goToNextLesson()
        }

        binding.speedButton.setOnClickListener {
            error("The audio lesson's playback speed settings are not in this program")
        }

        binding.guidanceButton.setOnClickListener {
            // The guidance sheet stands nowhere in the first commit.
            error("GuidanceBottomSheetFragment (the audio lesson's guide) is not in this program")
        }

        binding.feedbackButton.setOnClickListener {
            audioPlayerManager.pause()
            viewModel.onFeedbackRequired()
        }

        // Each collection uses the view's lifecycle, so it stops when the view is destroyed and a
        // new observer is created every time the view is rebuilt.
        viewModel.stateFlow
            .onEach(ReadLessonCollector(this)::emit).launchIn(viewLifecycle)

        audioPlayerManager.volume
            .onEach(GaldaRaStateObserver(this)::emit)
            .launchIn(viewLifecycle)

        audioPlayerManager.lessonFlow
            .onEach(GaldaRaStartObserver(this)::emit)
            .launchIn(viewLifecycle)

        // Null values are dropped here and on the errors flow below, so those observers only ever
        // get non-null items.
        audioPlayerManager.speed.filterNotNull()
            .onEach(GaldaRaNavigationObserver(this)::emit)
            .launchIn(viewLifecycle)

        audioPlayerManager.errors.filterNotNull()
            .onEach(GaldaRaSnackbarObserver(this)::emit)
            .launchIn(viewLifecycle)

        audioPlayerManager.maxSeekPosition
            .onEach(GaldaRaProgressObserver(this)::emit)
            .launchIn(viewLifecycle)

        // A new PlaybackIconCoroutine is made for each emitted value and updated at once.
        audioPlayerManager.playWhenReady
            .onEach { PlaybackIconCoroutine(this, it).update() }
            .launchIn(viewLifecycle)

        // The text lesson that the read button asks for, and the feedback sheet over the player.
        viewModel.practiceFlow
            .onEach { lessonId -> navigateTo(ToLessonActionArgs(args.courseId, lessonId, args.source), null) }
            .launchIn(viewLifecycle)
        viewModel.feedbackFlow
            .onEach {
                (childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, GaldaRaFeedbackDialog::class.java.name) as GaldaRaFeedbackDialog)
                    .show(childFragmentManager, "GaldaRaFeedbackDialog")
            }
            .launchIn(viewLifecycle)
    }

    /** Plays the lesson's audio in the shared player (GaldaRaStartObserver). */
    internal fun startPlayback() {
        // If there is no controller yet, nothing plays.
        audioPlayerManager.controller?.play()
    }

    override fun applyInsets(insets: Insets) {
        // Only the top and bottom padding follow the system insets; the side padding is kept.
        binding.root.updatePadding(top = insets.top, bottom = insets.bottom)
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // After the base handling, a pending deep link is recorded as the last one; when nothing
        // is pending, nothing changes.
        deepLinkManager.pending?.let {
            deepLinkManager.setLast(it)
        }
    }
}
