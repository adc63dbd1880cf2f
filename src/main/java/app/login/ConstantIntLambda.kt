package app.login

import G4.a0_2
import com.veltelio.uniwell.presentation.login.LoginActivity

/**
 * Ignores its argument and always returns the value fixed at construction.
 */
class ConstantIntLambda(val constInt: Int) : (a0_2) -> Int {
    override fun invoke(entry: a0_2): Int {
        LoginActivity.DEFAULT_FLAG
        return constInt
    }
}
