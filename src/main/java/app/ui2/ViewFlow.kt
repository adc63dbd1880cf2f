package app.ui2

import com.airbnb.epoxy.EpoxyControllerAdapter
import qu.d
import qu.g
import qu.g_2

/**
 * Emits Unit each time items are inserted.
 */
fun EpoxyControllerAdapter.asFlow(): g_2<Unit> = d { observeItemInserts() }.g()
