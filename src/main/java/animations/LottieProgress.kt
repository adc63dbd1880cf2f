package animations

import com.airbnb.lottie.LottieAnimationView

/**
 * Starts [view]'s playback at [progress] (0..1 of its animation) and lets it run to the end; a
 * later call replaces the start set by an earlier one.
 */
fun setMinAndMaxFrame(progress: Float, view: LottieAnimationView) = view.setMinAndMaxProgress(progress, 1f)
