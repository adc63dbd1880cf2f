/*
 * Renders a HistoryState as an Epoxy list of weight history, with month-year header rows and
 * weight entry rows in the order given by historyItems. A Data state walks that list, while
 * HistoryEmpty builds no models, so the list is empty. Entry rows receive the UnitFormatter to
 * show weight and diff, and their delete action passes the entry id to deleteListener.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import app.ui2.formatDate
import app.ui.extensions.capitalize
import app.amounts.UnitFormatter
import models.weightHistoryItem
import models.weightHistoryMonthYear
import profile.HistoryState
import profile.HistoryState.Data
import profile.HistoryState.HistoryEmpty
import app.state2.ProgressEntry.DateHeader
import app.state2.ProgressEntry.WeightEntry
import java.time.format.TextStyle
import java.util.Locale

class ProgressHistoryController(
    private val context: Context,
    private val unitFormatter: UnitFormatter
) : TypedEpoxyController<HistoryState>() {

    /**
     * Nullable, so delete taps do nothing while it is unset; it is read at tap time, so a later
     * assignment also reaches rows that are already built.
     */
    var deleteListener: ((id: String) -> Unit)? = null

    override fun buildModels(state: HistoryState) {
        when (state) {
            is Data -> state.historyItems.forEach { item ->
                when (item) {
                    is DateHeader -> {
                        weightHistoryMonthYear {
                            // The id is the month number and the year joined by an underscore, so
                            // two headers for the same month and year would share an id.
                            id("${item.date.monthValue}_${item.date.year}")
                            // Full month name in the device's default locale, capitalized,
                            // followed by the year.
                            label(String.format("%s %s", item.date.month.getDisplayName(TextStyle.FULL, Locale.getDefault()).capitalize(),
                                item.date.year.toString()))
                        }
                    }
                    is WeightEntry -> {
                        weightHistoryItem {
                            // The entry's own id keys the row, so entry ids must not repeat within
                            // the list.
                            id(item.id)
                            label(item.date.formatDate(context))
                            weight(item.weight)
                            unitSystem(item.weight.unitSystem)
                            unitFormatter(unitFormatter)
                            diff(item.diff)
                            isRecent(item.isRecent)
                            onDeleteClick {
                                deleteListener?.invoke(item.id)
                            }
                        }
                    }
                }
            }
            HistoryEmpty -> Unit
        }
    }
}
