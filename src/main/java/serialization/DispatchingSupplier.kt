/*
 * Produces a value with no argument, picked by the kind fixed when the object is built and
 * computed from the stored target. The values are a class descriptor, a deep-link fragment
 * pattern, a DAO, polygon bounds, a factory lookup and one further call.
 */
package serialization

import android.net.Uri
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.swap.fragments.SwapSearchFragment
import data.FastingGoalsDao_Impl
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt
import androidx.navigation.NavDeepLink
import androidx.compose.runtime.MutableState
import androidx.graphics.shapes.RoundedPolygon

class DispatchingSupplier(val target: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // Builds a CLASS descriptor with the fixed name shown. DispatchingHandler kind 0 fills
            // its elements, "type" and "value".
            0 -> {
                val serializer = this.target as SealedSerializerMap
                buildSerialDescriptor(
                    "io.intercom.android.sdk.m5.push.IntercomPushData.ConversationPushData.MessageData",
                    StructureKind.CLASS,
                ) {
                    DispatchingHandler(serializer, 0).invoke(this)
                }
            }
            1 -> {
                val uriString = (this.target as NavDeepLink).uriPattern
                // Returns null when the link has no pattern or the pattern has no fragment.
                // Otherwise it returns the argument names and the regex that buildRegex produces
                // from the fragment.
                if (uriString != null && Uri.parse(uriString).fragment != null) {
                    val arguments = ArrayList<String>()
                    val fragment = Uri.parse(uriString).fragment
                    val regex = StringBuilder()
                    NavDeepLink.buildRegex(fragment!!, regex, arguments)
                    Pair(arguments, regex.toString())
                } else {
                    null
                }
            }
            // Each call creates a new DAO instance over the given database.
            2 -> FastingGoalsDao_Impl(this.target as AppDatabase_Impl)
            3 -> (this.target as RoundedPolygon).calculateBounds()
            4 -> DatePickerQuestionKt.b(this.target as MutableState<Boolean>)
            else -> (this.target as SwapSearchFragment).viewModelFactory
        }
    }
}
