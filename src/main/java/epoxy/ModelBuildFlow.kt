package epoxy

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.OnModelBuildFinishedListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Emits the diff of each model build this adapter finishes, for as long as it is collected. */
fun EpoxyControllerAdapter.modelBuildFlow(): Flow<DiffResult> = callbackFlow {
    val listener = OnModelBuildFinishedListener { result -> trySend(result) }
    addModelBuildListener(listener)
    awaitClose { removeModelBuildListener(listener) }
}
