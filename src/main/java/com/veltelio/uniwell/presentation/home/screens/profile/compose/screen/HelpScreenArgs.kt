/*
 * Carries the required "source" argument between Bundle, SavedStateHandle and a typed value. The
 * writers choose Parcelable or Serializable storage by checking the argument's class at runtime.
 * The readers need the key to be present and its value to be non-null, and they throw otherwise.
 * The key "source" must match the key that HelpScreen reads and passes on.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veltelio.uniwell.analytics.event.HelpEvents
import java.io.Serializable

/**
 * Because source is non-null, every instance holds a usable value.
 */
data class `HelpScreenKt$HelpScreenArgs`(
    val source: HelpEvents.ParamValue.SupportLinkSource
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(HelpEvents.ParamValue.SupportLinkSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HelpEvents.ParamValue.SupportLinkSource::class.java)) {
            // An enum reaches this branch, because java.lang.Enum implements Serializable.
            result.putSerializable("source", this.source as Serializable)
        } else {
            // This is reached only when the type is neither Parcelable nor Serializable.
            throw UnsupportedOperationException(HelpEvents.ParamValue.SupportLinkSource::class.java.name + " must implement Parcelable or Serializable or must " + "be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(HelpEvents.ParamValue.SupportLinkSource::class.java)) {
            // Uses the same branch order as toBundle, so both outputs store the value the same
            // way.
            result.set("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HelpEvents.ParamValue.SupportLinkSource::class.java)) {
            result.set("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(HelpEvents.ParamValue.SupportLinkSource::class.java.name + " must implement Parcelable or Serializable or must " + "be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): `HelpScreenKt$HelpScreenArgs` {
            // Setting the class loader before reading lets Parcelable values of app classes be
            // unmarshalled.
            bundle.classLoader = `HelpScreenKt$HelpScreenArgs`::class.java.classLoader
            val __source : HelpEvents.ParamValue.SupportLinkSource?
            if (bundle.containsKey("source")) {
                // Types that cannot be stored are rejected before anything is read.
                if (Parcelable::class.java.isAssignableFrom(HelpEvents.ParamValue.SupportLinkSource::class.java) || Serializable::class.java.isAssignableFrom(HelpEvents.ParamValue.SupportLinkSource::class.java)) {
                    // The read is untyped. A value of a different class throws ClassCastException
                    // here rather than returning null.
                    __source = bundle.get("source") as HelpEvents.ParamValue.SupportLinkSource?
                    if (__source == null) {
                        // A key that is present but holds null is rejected separately from a
                        // missing key.
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(HelpEvents.ParamValue.SupportLinkSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key always fails, because this argument has no default.
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return `HelpScreenKt$HelpScreenArgs`(__source)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): `HelpScreenKt$HelpScreenArgs` {
            val __source : HelpEvents.ParamValue.SupportLinkSource?
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(HelpEvents.ParamValue.SupportLinkSource::class.java) || Serializable::class.java.isAssignableFrom(HelpEvents.ParamValue.SupportLinkSource::class.java)) {
                    // The get is unchecked, so a mismatched stored type surfaces only where the
                    // value is used.
                    __source = savedStateHandle.get<HelpEvents.ParamValue.SupportLinkSource?>("source")
                    if (__source == null) {
                        // The null check gives the handle the same rule as fromBundle: present but
                        // null throws.
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(HelpEvents.ParamValue.SupportLinkSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // As in fromBundle, an absent key throws instead of falling back to a default.
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return `HelpScreenKt$HelpScreenArgs`(__source)
        }
    }
}
