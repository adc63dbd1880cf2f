package com.veltelio.uniwell.presentation.base.navigation

import java.io.Serializable
import java.time.LocalDate

/**
 * Serializable wrapper around a [LocalDate] navigation argument.
 */
class LocalDateArgWrapper(val value: LocalDate) : Serializable
