package com.veltelio.uniwell.presentation.share.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

/** The quote share sheet's arguments: the quote and, if it has one, its picture's address. */
data class QuoteShareDialogArgs(
    val quoteId: String,
    val imageUrl: String? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuoteShareDialogArgs {
            bundle.classLoader = QuoteShareDialogArgs::class.java.classLoader
            val quoteId = requireNotNull(bundle.getString("quoteId")) { "Required argument \"quoteId\" is missing" }
            return QuoteShareDialogArgs(quoteId, bundle.getString("imageUrl"))
        }
    }
}
