/*
 * A single function type that acts as one of several callbacks depending on kind, casting payload,
 * target and handler to the types that branch needs. Kind 1 sets up accessibility semantics for a
 * dropdown. Any kind other than 0 or 1 handles an activity result for a login screen. If a caller
 * pairs a kind with the wrong argument types, the casts throw ClassCastException.
 */
package app.meals.ui

import C0.W2_2
import C0.b3_2
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.role
import kotlin.Unit

class ResultHandlerFunction(
    val kind: Int,
    val target: Any?,
    val handler: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds the kind 1 handler, with msource as the target and callback as the handler.
     */
    constructor(area: Boolean, regular: String, guest: String, make: String, msource: W2_2, callback: SoftwareKeyboardController) : this(1, msource, callback)

    override fun invoke(payload: Any?): Any? {
        when (kind) {
            0 -> {
                val result = (payload as Number).toInt()
                val item = (handler as List<*>)[result]
                val context = target as NullResultFunction
                return null
            }
            1 -> {
                val writer = payload as SemanticsPropertyReceiver
                // Marks the node as a dropdown list, then attaches an accessibility action whose
                // handler is built from the target and the keyboard controller.
                writer.role = androidx.compose.ui.semantics.Role.DropdownList
                val t = target as W2_2
                val callback = handler as SoftwareKeyboardController
                writer.d(SemanticsActions.b, AccessibilityAction(null, b3_2(t, callback)))
                return Unit
            }
            else -> {
                val info = payload as androidx.activity.result.ActivityResult
                // A result code of -1 is Activity.RESULT_OK. Only then is the result passed to the
                // login client under the login request code; any other code finishes the host
                // activity instead.
                if (info.resultCode == -1) {
                    (target as com.facebook.login.LoginFragment).getLoginClient().onActivityResult(com.facebook.internal.CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), info.resultCode, info.data)
                } else {
                    (handler as FragmentActivity).finish()
                }
                return Unit
            }
        }
    }
}
