package actions

import app.deeplink.DeepLinkDestination
import java.time.LocalDate

/**
 * A deep link that opens the diet quiz; the profile screen opens it only when a start date comes
 * with it.
 */
class StartQuiz(val startDate: LocalDate?) : DeepLinkDestination
