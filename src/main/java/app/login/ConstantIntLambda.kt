/*
 * Function from a NavGraph that ignores the graph and always returns the Int given at
 * construction.
 */
package app.login

import androidx.navigation.NavGraph
import com.veltelio.uniwell.presentation.login.LoginActivity

class ConstantIntLambda(val constInt: Int) : (NavGraph) -> Int {
    override fun invoke(entry: NavGraph): Int {
        LoginActivity.DEFAULT_FLAG
        return constInt
    }
}
