/*
 * Holds the support screen's single required navigation argument and converts it to and from a
 * Bundle or a SavedStateHandle under the key "source". SupportScreen reads that same key. Every
 * method checks at runtime whether SupportLinkSource implements Parcelable or Serializable to pick
 * the storage form, and throws UnsupportedOperationException when it implements neither. Both
 * readers throw IllegalArgumentException when the key is missing or holds null.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veltelio.uniwell.analytics.event.HelpEvents.ParamValue
import java.io.Serializable

data class `SupportScreenKt$SupportScreenArgs`(
    val source: ParamValue.SupportLinkSource
) : NavArgs {
    /**
     * Parcelable is checked first, so a type implementing both interfaces is stored with
     * putParcelable.
     */
    fun toBundle(): Bundle = Bundle().apply {
        // The test looks at the declared class, not the runtime value, so one branch is taken for
        // every instance.
        if (Parcelable::class.java.isAssignableFrom(ParamValue.SupportLinkSource::class.java)) {
            putParcelable("source", source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParamValue.SupportLinkSource::class.java)) {
            putSerializable("source", source as Serializable)
        } else {
            throw UnsupportedOperationException(ParamValue.SupportLinkSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * Uses the same check order as toBundle, so both forms store the value the same way.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        if (Parcelable::class.java.isAssignableFrom(ParamValue.SupportLinkSource::class.java)) {
            it["source"] = source as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ParamValue.SupportLinkSource::class.java)) {
            it["source"] = source as Serializable
        } else {
            throw UnsupportedOperationException(ParamValue.SupportLinkSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): `SupportScreenKt$SupportScreenArgs` {
            // Setting the class loader lets the bundle unmarshal the app's own SupportLinkSource
            // class when the value is read below.
            bundle.classLoader = `SupportScreenKt$SupportScreenArgs`::class.java.classLoader
            val __source : ParamValue.SupportLinkSource?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(ParamValue.SupportLinkSource::class.java) || Serializable::class.java.isAssignableFrom(ParamValue.SupportLinkSource::class.java)) {
                    // The cast is to a nullable type, so a stored null reaches the explicit check
                    // below. A value of another type throws ClassCastException here instead.
                    __source = bundle.get("source") as ParamValue.SupportLinkSource?
                } else {
                    throw UnsupportedOperationException(ParamValue.SupportLinkSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null and an absent key are reported with different
                // messages.
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return `SupportScreenKt$SupportScreenArgs`(__source)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): `SupportScreenKt$SupportScreenArgs` {
            val __source : ParamValue.SupportLinkSource?
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(ParamValue.SupportLinkSource::class.java) || Serializable::class.java.isAssignableFrom(ParamValue.SupportLinkSource::class.java)) {
                    // The generic getter takes its type from the declared variable, so no cast is
                    // written.
                    __source = savedStateHandle["source"]
                } else {
                    throw UnsupportedOperationException(ParamValue.SupportLinkSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return `SupportScreenKt$SupportScreenArgs`(__source)
        }
    }
}
