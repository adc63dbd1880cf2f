package app.ui2

import com.airbnb.epoxy.EpoxyControllerAdapter
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.Flow

/**
 * Emits the inserted range each time items are inserted.
 */
fun EpoxyControllerAdapter.asFlow(): Flow<ItemRange> = callbackFlow { ObserveItemInserts(this@asFlow) }.conflate()
