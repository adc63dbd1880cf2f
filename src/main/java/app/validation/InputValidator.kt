/*
 * Decides whether an Android view is a text field with sensitive input. It checks the input type,
 * runs a Luhn test on card-like text, and matches the text against an e-mail pattern. Every check
 * sits behind CrashGuard: once a crash is recorded for this object or its class, the check reports
 * false instead of running. Any Throwable is recorded and also counted as false.
 */
package app.validation

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView
import app.crashshield.CrashGuard
import com.facebook.appevents.codeless.internal.ViewHierarchy

object InputValidator {

    // Returns true when the view is a text field holding a password, card number,
    // person name, postal address, phone number or e-mail address.
    @JvmStatic
    fun isNonSensitiveText(view: View): Boolean {
        // A crash recorded against the class makes the whole check return false, so no view is
        // flagged after that.
        if (CrashGuard.isTracked(InputValidator::class.java)) {
            return false
        }
        return try {
            // A view that is not a TextView is never treated as sensitive.
            if (view !is TextView) false
            else {
                (
                  (!CrashGuard.isTracked(this) && try {
                      // Either the password input type or a password transformation marks the
                      // field as a password.
                      view.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD
                        || view.transformationMethod is PasswordTransformationMethod
                  } catch (e: Throwable) {
                      // A failure in this clause is recorded against this object and counts as no
                      // match.
                      CrashGuard.trackCrash(this, e)
                      false
                  })
                    || isValidCardNumber(view)
                    || (!CrashGuard.isTracked(this) && try {
                      view.inputType == InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                  } catch (e: Throwable) {
                      CrashGuard.trackCrash(this, e)
                      false
                  })
                    || (!CrashGuard.isTracked(this) && try {
                      view.inputType == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                  } catch (e: Throwable) {
                      CrashGuard.trackCrash(this, e)
                      false
                  })
                    || (!CrashGuard.isTracked(this) && try {
                      view.inputType == InputType.TYPE_CLASS_PHONE
                  } catch (e: Throwable) {
                      CrashGuard.trackCrash(this, e)
                      false
                  })
                    || (!CrashGuard.isTracked(this) && try {
                      if (view.inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                          true
                      } else {
                          // If the type is not e-mail, the shown text itself is tested. Null or
                          // empty text never counts as an address.
                          val text = ViewHierarchy.getTextOfView(view)
                          !text.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()
                      }
                  } catch (e: Throwable) {
                      CrashGuard.trackCrash(this, e)
                      false
                  }))
            }
        } catch (e: Throwable) {
            // Anything thrown outside the clause-level catches is recorded against the class, not
            // the object.
            CrashGuard.trackCrash(InputValidator::class.java, e)
            false
        }
    }

    // Luhn checksum over a 12 to 19 digit number, whitespace ignored.
    fun isValidCardNumber(view: TextView): Boolean {
        if (CrashGuard.isTracked(this)) {
            return false
        }
        return try {
            // Whitespace is removed first, so grouped digits such as "1234 5678" become
            // "12345678".
            val cardNumber = ViewHierarchy.getTextOfView(view).replace("\\s".toRegex(), "")

            var sum = 0
            var alternate = false
            // The loop starts at the rightmost digit, and every second digit counting from the
            // right is doubled.
            for (i in cardNumber.length - 1 downTo 0) {
                val c = cardNumber[i]

                // Any character that is not a digit, such as a dash, rejects the number at once.
                if (!Character.isDigit(c)) {
                    return false
                }

                var n = Character.digit(c, 10)

                if (alternate) {
                    n *= 2
                    if (n > 9) {
                        // Doubling 7 gives 14, which becomes 14 % 10 + 1 = 5, the same as adding
                        // its digits 1 and 4.
                        n = n % 10 + 1
                    }
                }

                sum += n
                alternate = !alternate
            }
            // Length is checked only after the loop. An empty string leaves the loop with sum 0
            // but fails here.
            cardNumber.length in 12..19 &&
                    sum % 10 == 0
        } catch (e: Throwable) {
            CrashGuard.trackCrash(this, e)
            false
        }

    }
}
