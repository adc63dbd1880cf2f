/*
 * Screen content is either loaded list rows with a reminder list, or loading.
 */
package profile

import com.veltelio.uniwell.domain.models.Reminder

sealed class ScreenContent {
    data class ContentData(
        val items: List<ListItem>,
        val initials: List<Reminder>,
    ) : ScreenContent()

    object ContentLoading : ScreenContent()
}
