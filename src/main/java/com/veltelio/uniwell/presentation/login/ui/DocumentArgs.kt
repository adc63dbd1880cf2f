package com.veltelio.uniwell.presentation.login.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.unimeal.android.R
import com.veltelio.uniwell.presentation.home.screens.profile.models.DocumentType

/**
 * Opens a document page (FAQ, privacy policy, terms) in the web view destination, with the
 * arguments that WebViewFragmentArgs reads.
 */
data class DocumentArgs(
    val title: String,
    val url: String,
    val documentType: DocumentType,
) : NavDirections {
    override val actionId: Int get() = R.id.webViewFragment

    override val arguments: Bundle get() = Bundle().apply {
        putString("title", title)
        putString("url", url)
        putSerializable("documentType", documentType)
    }
}
