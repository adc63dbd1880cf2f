package app.views.events

import android.view.View
import kotlinx.coroutines.channels.ProducerScope

internal class FocusChangeListener(
    private val delegate: ProducerScope<Boolean>
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // trySend never suspends; a focus state the channel cannot take is dropped.
        delegate.trySend(hasFocus)
    }
}
