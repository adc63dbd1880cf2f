package app.ui2

import com.airbnb.epoxy.u_2
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.Flow

/**
 * Emits Unit each time items are inserted.
 */
fun u_2.asFlow(): Flow<Unit> = callbackFlow { observeItemInserts() }.conflate()
