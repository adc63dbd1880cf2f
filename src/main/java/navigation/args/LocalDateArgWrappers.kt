package navigation.args

import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.time.LocalDate

/**
 * Wraps this LocalDate in a LocalDateArgWrapper through its constructor.
 */
fun LocalDate.wrap(): LocalDateArgWrapper {
    return LocalDateArgWrapper(this)
}
