package app.monitoring

import app.amplitude.android.AmplitudeConfig

internal class FragmentActivityTracker(
    private val amplitude: AmplitudeConfig,
) {

    /**
     * The class lookup runs once, on first access of the lazy value.
     */
    val lazyFragmentActivity =
        lazy { isClassAvailable("androidx.fragment.app.FragmentActivity", amplitude.logger) }
}
