package app.diary.source

import qu.g0_2

/**
 * Loads diary data; what fetch fills in depends on the implementation.
 */
interface DiarySource {
    suspend fun fetch()

    val state: g0_2<*>
}
