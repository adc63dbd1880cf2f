package com.veltelio.uniwell.presentation.login.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.veltelio.uniwell.presentation.login.fragments.LoginFragment

/**
 * Keeps the login screen's content clear of the system bars and the keyboard; the insets are
 * returned unconsumed.
 */
class LoginWindowInsetsListener(private val fragment: LoginFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        fragment.binding.root.updatePadding(top = bars.top, bottom = bars.bottom)
        return insets
    }
}
