/*
 * Gives the Navigation component an action id and an argument Bundle holding alteTor, date and tab
 * under those keys. Equality comes from the data class over all three properties. hashCode and
 * toString are written out by hand.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.io.Serializable

/**
 * Navigation action from the intro screen. It carries alteTor, date and tab, but never
 * isErrorState.
 */
data class ScanMealAiNavAction(
    val alteTor: AlteTor,
    val date: LocalDateArgWrapper,
    val tab: String
) : NavDirections {
    /**
     * Each read of arguments builds a new Bundle, so changing a returned Bundle has no effect on
     * later reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried first and Serializable is the fallback. A declared type that is
            // neither throws each time arguments is read.
            if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
                result.putParcelable("date", date as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
                    throw UnsupportedOperationException(
                        LocalDateArgWrapper::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("date", date as Serializable)
            }
            // tab is a non-null String, so it is stored without any check.
            result.putString("tab", tab)
            if (Parcelable::class.java.isAssignableFrom(AlteTor::class.java)) {
                result.putParcelable("alteTor", alteTor as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(AlteTor::class.java)) {
                    throw UnsupportedOperationException(
                        AlteTor::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("alteTor", alteTor as Serializable)
            }
            return result
        }

    override val actionId: Int
        get() = R.id.action_lanva_nor_ai_intro_to_lanva_nor_ai_main

    /**
     * Folds date, tab and alteTor with multiplier 31. Because equality uses the same three
     * properties, equal actions hash alike.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + tab.hashCode()
        result = 31 * result + alteTor.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionLanvaNorAiIntroToLanvaNorAiMain(date=" + date + ", tab=" + tab + ", alteTor=" + alteTor + ")"
}
