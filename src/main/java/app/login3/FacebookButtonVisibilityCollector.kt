/*
 * Shows the Facebook button when visible is true, otherwise removes it from layout.
 */
package app.login3

import android.view.View
import com.veltelio.uniwell.presentation.login.fragments.SocialLoginFragment

suspend fun facebookButtonVisibilityCollector(
    visible: Boolean,
    fragment: SocialLoginFragment,
) {
    fragment.binding.facebookButton.run {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
