/*
 * Supplies the session currently held by SessionManager2's shared instance, on every call.
 */
package app.ui.support

import session.SessionManager2

object SessionProvider : () -> Any? {

    override fun invoke(): Any? =
        SessionManager2.instance.getSession()

}
