/*
 * Declares a diary source that loads data on fetch and shares its state.
 */
package app.diary.source

import kotlinx.coroutines.flow.SharedFlow

interface DiarySource {
    suspend fun fetch()

    val state: SharedFlow<*>
}
