package app.ui2

import com.airbnb.epoxy.u_2
import qu.d
import qu.g
import qu.g_2

/**
 * Emits Unit each time items are inserted.
 */
fun u_2.asFlow(): g_2<Unit> = d { observeItemInserts() }.g()
