/*
 * Fills the email field from the bundle's sign_up_email entry, ignoring the key and leaving the
 * field untouched when that entry is missing or empty.
 */
package app.login3

import android.os.Bundle
import app.ui.binding.EmailLoginBinding

class SignUpEmailPrefiller(private val binding: EmailLoginBinding) : Function2<String, Bundle, Unit> {
    override fun invoke(key: String, bundle: Bundle) {
        val email = bundle.getString("sign_up_email")
        if (!email.isNullOrEmpty()) {
            binding.emailEditText.setText(email)
        }
    }
}
