/*
 * Starts playback on the fragment each time a start signal arrives.
 */
package app.galdara

import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment

class GaldaRaStartObserver(private val fragment: GaldaRaFragment) {

    suspend fun emit(unit: Unit) {
        fragment.startPlayback()
    }
}
