/*
 * Checks lazily, once, whether the fragment activity class can be loaded, logging through the
 * Amplitude client's logger.
 */
package app.monitoring

import com.amplitude.android.Amplitude
import com.amplitude.android.utilities.LoadClass

internal class FragmentActivityTracker(
    private val amplitude: Amplitude,
) {

    val lazyFragmentActivity =
        lazy { LoadClass.isClassAvailable("androidx.fragment.app.FragmentActivity", amplitude.logger) }
}
