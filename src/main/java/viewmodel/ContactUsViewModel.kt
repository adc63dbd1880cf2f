package viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.listener.ItemsCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The contact-us form: the subject and message typed on the screen are sent as one support ticket
 * through [zendeskManager] (comment, requester email, tags). A blank subject or message is reported
 * as a field error instead of being sent.
 */
class ContactUsViewModel(
    private val zendeskManager: ItemsCallback,
) : ViewModel() {

    sealed class Event {
        /** The ticket was sent; [message] replaces the default confirmation when set. */
        class Finish(@StringRes val message: Int? = null) : Event()
        /** The message field is cleared and [message] shown when set. */
        class Reset(val message: String? = null) : Event()
        class Error(val message: String?) : Event()
        object SubjectError : Event()
        object BodyError : Event()
    }

    /** The subject the form opens with; typed text is kept apart, so it is not echoed back. */
    private val subject = MutableStateFlow("")
    val subjectFlow: Flow<String> = subject.asStateFlow()

    private var subjectText = ""
    private var bodyText = ""

    private val events = Channel<Event>(Channel.BUFFERED)
    val eventFlow: Flow<Event> = events.receiveAsFlow()

    private val loading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loading.asStateFlow()

    fun onSubjectTextChanged(text: String) {
        subjectText = text
    }

    fun onBodyTextChanged(text: String) {
        bodyText = text
    }

    fun send() {
        if (loading.value) return
        when {
            subjectText.isBlank() -> events.trySend(Event.SubjectError)
            bodyText.isBlank() -> events.trySend(Event.BodyError)
            else -> viewModelScope.launch {
                loading.value = true
                try {
                    zendeskManager.onItemsSelected("${subjectText.trim()}\n\n${bodyText.trim()}", "", listOf(TICKET_TAG))
                    events.send(Event.Finish())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    events.send(Event.Error(e.message))
                } finally {
                    loading.value = false
                }
            }
        }
    }

    private companion object {
        const val TICKET_TAG = "contact_us"
    }
}
