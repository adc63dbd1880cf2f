/*
 * Rebuilds typed WebView navigation arguments from a Bundle, requiring title, url and documentType
 * to be present and non-null; any missing or null key throws IllegalArgumentException before an
 * instance is made.
 */
package app.webview

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.veltelio.uniwell.presentation.home.screens.profile.models.DocumentType
import java.io.Serializable

data class WebViewFragmentArgs(
    val title: String,
    val url: String,
    val documentType: DocumentType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // Set before reading so documentType, stored as a Parcelable or Serializable, is
            // unmarshalled with this app's class loader.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val __title: String?
            if (bundle.containsKey("title")) {
                // getString also yields null when the key holds a non-String value, which takes
                // the null branch below.
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __url: String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __documentType: DocumentType?
            if (bundle.containsKey("documentType")) {
                // Checks the declared class, not the stored value; an enum DocumentType passes
                // because Java enums are Serializable.
                if (!Parcelable::class.java.isAssignableFrom(DocumentType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DocumentType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        DocumentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A stored value of another type throws ClassCastException here, not
                // IllegalArgumentException.
                __documentType = bundle.get("documentType") as DocumentType?
                if (__documentType == null) {
                    throw IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue")
            }
            // All three locals are non-null at this point, since every other path has thrown.
            return WebViewFragmentArgs(
                title = __title,
                url = __url,
                documentType = __documentType
            )
        }
    }
}
