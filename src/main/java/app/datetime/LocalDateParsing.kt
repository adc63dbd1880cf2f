package app.datetime

import java.time.LocalDate

/** A stored ISO date ("2024-05-31") as a LocalDate. */
fun String.toLocalDate(): LocalDate = LocalDate.parse(this)
