package paging

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits on every scroll whether the list has reached its end (true: it can't scroll further down,
 * so the next page is wanted), for as long as it is collected.
 */
val RecyclerView.pagingRequestFlow: Flow<Boolean>
    get() = callbackFlow {
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                trySend(!recyclerView.canScrollVertically(1))
            }
        }
        addOnScrollListener(listener)
        awaitClose { removeOnScrollListener(listener) }
    }
