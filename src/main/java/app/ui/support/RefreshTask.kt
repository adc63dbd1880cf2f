package app.ui.support

import com.facebook.login.widget.LoginButton
import remote.Task2

class RefreshTask(
    @JvmField val button: LoginButton
) : Task2() {
    /**
     * Both calls run in this order on every refresh.
     */
    override fun refresh() {
        button.m()
        button.k()
    }
}
