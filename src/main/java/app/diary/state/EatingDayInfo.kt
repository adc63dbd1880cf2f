package app.diary.state

import com.veltelio.uniwell.core.common.domain.models.AlteTor
import java.time.LocalDate

/** The meal category opened on a diary day: the date, its day number in the plan and its distance from today. */
class EatingDayInfo(val date: LocalDate, val day: Int, val alteTor: AlteTor, val daysFromToday: Int)
