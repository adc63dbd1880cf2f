/*
 * Suspends 400 ms on each call and ignores its date, which slows down date updates.
 */
package app.diary.viewmodel

import java.time.LocalDate
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

class FastingTimerTicker {

    suspend operator fun invoke(plan: LocalDate) {
        delay(400.milliseconds)
    }
}
