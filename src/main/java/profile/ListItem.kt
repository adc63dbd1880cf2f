/*
 * Row types for a list that mixes titles, dividers, reminder groups and an empty placeholder.
 */
package profile

import com.veltelio.uniwell.domain.models.Reminder
import app.base.UiText

sealed class ListItem {
    class TitleItem(val title: UiText.Resource) : ListItem()
    class DividerItem(val dividerId: String) : ListItem()
    class RemindersItem(val reminder: List<Reminder>) : ListItem()
    /**
     * Holds a reminder list like RemindersItem, plus an expanded flag.
     */
    class RemindersItemWithFlag(val reminder: List<Reminder>, val expanded: Boolean) : ListItem()
    object EmptyItem : ListItem()
    class ReminderListItem(
        val reminder: List<Reminder>
    ) : ListItem()
}
