package com.veltelio.uniwell.presentation.share.viewmodel

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.data.api.models.feed.FeedStorySlideApiModel
import com.veltelio.uniwell.data.feed.FeedService
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The quote share sheet's quote (fetched by its id), its picture and the share intents it sends: the quote's text,
 * author and link as plain text through the system's chooser. A failed fetch is an error.
 */
class QuoteShareViewModel(private val feedService: FeedService) : ViewModel() {

    private val _quote = MutableStateFlow<FeedStorySlideApiModel.Quote?>(null)
    val quote: Flow<FeedStorySlideApiModel.Quote> = _quote.filterNotNull()

    private val _shareImage = MutableStateFlow<Bitmap?>(null)
    val shareImage: Flow<Bitmap> = _shareImage.filterNotNull()

    private val _shareEvents = Channel<Intent>(Channel.BUFFERED)
    val shareEvents: Flow<Intent> = _shareEvents.receiveAsFlow()

    private val _errors = Channel<Throwable>(Channel.BUFFERED)
    val errors: Flow<Throwable> = _errors.receiveAsFlow()

    /** Fetches the quote [quoteId] once, and its picture from [imageUrl] or else the quote's own. */
    fun load(quoteId: String, imageUrl: String?) {
        if (_quote.value != null) return
        viewModelScope.launch {
            try {
                val quote = feedService.getQuote(quoteId)
                _quote.value = quote
                (imageUrl ?: quote.media[IMAGE])?.let { url ->
                    _shareImage.value = withContext(Dispatchers.IO) {
                        URL(url).openStream().use(BitmapFactory::decodeStream)
                    }
                }
            } catch (e: Exception) {
                _errors.send(e)
            }
        }
    }

    fun share(quote: FeedStorySlideApiModel.Quote) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "\u201C${quote.text}\u201D \u2014 ${quote.author}\n${quote.shareLink}")
        }
        _shareEvents.trySend(Intent.createChooser(send, null))
    }

    private companion object {
        const val IMAGE = "image"
    }
}
