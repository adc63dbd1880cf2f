/*
 * Bottom sheet telling the user that the audio lesson is incompatible with where they are heading.
 * The label of the second button is chosen from the destination type in the navigation args. Both
 * buttons close the sheet, and the second one also pauses the shared player first.
 */
package com.veltelio.uniwell.presentation.course.lesson.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.galdara.IncompatibleDialogArgs
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DGaldaRaIncompatibleBinding
import com.veltelio.uniwell.presentation.course.lesson.models.galdara.IncompatibleAudioDestinationType
import app.module.AudioPlayerManager

class GaldaRaIncompatibleDialog(internal val audioPlayerManager: AudioPlayerManager) :
    BaseBottomSheetFragment(layoutId = R.layout.d_audio_lesson_incompatible) {

    internal val args by navArgs<IncompatibleDialogArgs>()
    private val binding by viewBinding(DGaldaRaIncompatibleBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.primaryButton.setOnClickListener {
            dismiss()
        }

        // The label is picked by destination type, for example WORKOUT shows the watch-workout
        // text and FEED the read text; since the when covers every listed type, adding a type
        // forces a new branch here.
        binding.secondaryButton.buttonText = (
            when (args.type) {
                IncompatibleAudioDestinationType.MEAL_PLAN_VIDEO -> {
                    getString(R.string.incompatible_audio_lesson_to_view_video_badge)
                }

                IncompatibleAudioDestinationType.WORKOUT -> {
                    getString(R.string.incompatible_audio_lesson_to_watch_workout_badge)
                }

                IncompatibleAudioDestinationType.FEED -> {
                    getString(R.string.incompatible_audio_lesson_to_read_badge)
                }

                // Nothing opens this sheet for the chat (only the diary reads that result), and no
                // label for it stands in the program.
                IncompatibleAudioDestinationType.CHAT -> {
                    error("GaldaRaIncompatibleDialog: the CHAT label is not in this program")
                }
            }
        )

        binding.secondaryButton.setOnClickListener {
            // The player is paused before the sheet closes, so the lesson audio does not keep
            // playing after the user leaves for the other destination.
            audioPlayerManager.pause()
            dismiss()
        }
    }
}
