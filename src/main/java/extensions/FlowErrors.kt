package extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import app.extensions.logError
import logging.ErrorLogger

/** Logs a failure of the upstream flow and completes instead of failing. */
fun <T> Flow<T>.catchErrors(): Flow<T> = catch { ErrorLogger.log(it) }

/** Logs a failure of the upstream flow, then rethrows it so the flow still fails. */
fun <T> Flow<T>.logErrors(): Flow<T> = catch { it.logError(); throw it }
