package com.veltelio.uniwell.presentation.onboarding.adapter.epoxy.controller

import android.content.Context
import app.base.UiText
import app.epoxy.HorizontalCarouselModel
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import com.veltelio.uniwell.domain.models.Reminder
import dates.toShortName
import app.daymodel.DayModel
import dividers.SpaceItemDividerEpoxyModel_
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale
import models.DayTitleModel_
import models.InfoBannerModel_
import models.SelectedDayModel_
import models.SwitcherModel_
import models.SwitcherWithoutToggleModel_
import models.TitleModel_
import models.ValueModel_
import profile.ListItem
import profile.ScreenContent

class ReminderScheduleController(
    private val context: Context
) : TypedEpoxyController<ScreenContent.ContentData>() {

    var switchListener: ((String, Boolean) -> Unit)? = null
    var selectTimeListener: ((Reminder) -> Unit)? = null
    var infoClickListener: (() -> Unit)? = null
    var selectDayListener: ((String, Int) -> Unit)? = null

    override fun buildModels(data: ScreenContent.ContentData) {
        handleContentState(data)
    }

    private fun handleContentState(state: ScreenContent.ContentData) {
        state.reminders.forEach { reminderItem ->
            when (reminderItem) {
                is ListItem.ReminderListItem -> {
                    // Value rows for these items use the reminder's own title instead of the
                    // generic time label.
                    reminderItem.reminders.forEach { reminder ->
                        addValue(reminder, UiText.Simple(text = reminder.title))
                    }
                }
                is ListItem.TitleItem -> {
                    // This id is fixed, so more than one TitleItem in the same build would give
                    // models with the same id.
                    TitleModel_()
                        .id("title_id")
                        .title(reminderItem.title)
                        .addTo(this)
                }
                is ListItem.EmptyItem -> {
                    // The id is fixed, so only one empty banner is expected per build.
                    InfoBannerModel_()
                        .id("info_banner")
                        .onBannerClick(infoClickListener)
                        .addTo(this)
                }
                is ListItem.RemindersItem -> {
                    reminderItem.reminders.forEach { reminder ->
                        addSwitcher(reminder)
                    }
                }
                is ListItem.RemindersItemWithFlag -> {
                    // When expanded, the time row appears only for enabled reminders; when
                    // collapsed, the row without a toggle is always followed by the time row.
                    reminderItem.reminders.forEach { reminder ->
                        if (reminderItem.expanded) {
                            addSwitcher(reminder)
                            if (reminder.enabled) {
                                addValue(reminder = reminder, title = UiText.Resource(R.string.title_time))
                            }
                        } else {
                            addSwitcherWithoutToggle(reminder)
                            addValue(reminder = reminder, title = UiText.Resource(R.string.title_time))
                        }
                    }

                }
                is ListItem.DividerItem -> {
                    val divider = SpaceItemDividerEpoxyModel_()
                    // Divider ids come from the item, because a fixed id would clash when several
                    // dividers are present.
                    divider.id(reminderItem.dividerId)
                    divider.setSpaceResId(2131166157)
                    divider.addTo(this)
                }
            }
        }
    }

    private fun addValue(reminder: Reminder, title: UiText) {
        // The day selector goes above the time row and only when the reminder has week days set; a
        // reminder with no time gets no time row.
        reminder.daysOfWeek?.let {
            addDaySelector(reminder)
        }
        reminder.time?.let { time ->
            ValueModel_()
                .id("value_${reminder.id}")
                .title(title)
                .value(time)
                .clickListener {
                    selectTimeListener?.invoke(reminder)
                }
                .addTo(this)
        }
    }

    private fun addDaySelector(reminder: Reminder) {
        DayTitleModel_()
            .id("day_title_${reminder.id}")
            .addTo(this@ReminderScheduleController)


        // The week order follows the device locale, so the first chip can be Sunday or Monday.
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

        // One entry per week day, starting with the locale's first day of the week
        var dayOfWeek = firstDayOfWeek
        val daysCarouselModels = mutableListOf<DayModel>()
        // DayOfWeek.plus wraps past Sunday, so seven steps cover every day exactly once whatever
        // day the week starts on. For example, starting on Sunday gives 7, 1, 2 … 6.
        repeat(DayOfWeek.values().size) {
            daysCarouselModels.add(
                DayModel(
                    dayNumber = dayOfWeek.value,
                    shortName = dayOfWeek.toShortName(),
                    isSelected = reminder.daysOfWeek?.contains(dayOfWeek.value) == true
                )
            )

            dayOfWeek = dayOfWeek.plus(1)
        }

        val daysCarousel = HorizontalCarouselModel()
        daysCarousel.id("days_carousel_${reminder.id}")
        daysCarousel.onBind { _, view, _ ->
            view.setBackgroundColor(j2.a_2.b_2.a(context, 2131099714))
        }
        daysCarousel.clearPadding()
        daysCarousel.padding(Carousel.Padding.resource(R.dimen.dp_24, R.dimen.dp_9))
        daysCarousel.models(daysCarouselModels.map {
            SelectedDayModel_()
                .id("day_${it.dayNumber}")
                .dayName(it.shortName)
                .selected(it.isSelected)
                .onClick {
                    // Passes the ISO day number, not the chip's position in the locale order.
                    selectDayListener?.invoke(reminder.id, it.dayNumber)
                }
        })
        daysCarousel.addTo(this)

        val spacingDivider = SpaceItemDividerEpoxyModel_()
        spacingDivider.id("spacing_divider_${reminder.id}")
        spacingDivider.setSpaceResId(R.dimen.dp_24)
        spacingDivider.drawBackground(true)
        spacingDivider.backgroundColor(2131099714)
        spacingDivider.addTo(this)
    }

    private fun addSwitcher(reminder: Reminder) {
        // The reminder id is used as the model id, so each reminder may appear only once with a
        // switcher in one build.
        SwitcherModel_()
            .id(reminder.id)
            .title(UiText.Simple(text = reminder.title))
            .enabled(reminder.enabled)
            .onCheckedChange { isChecked ->
                switchListener?.invoke(reminder.id, isChecked)
            }
            .addTo(this)
    }

    private fun addSwitcherWithoutToggle(reminder: Reminder) {
        SwitcherWithoutToggleModel_()
            .id(reminder.id)
            .title(UiText.Simple(text = reminder.title))
            .addTo(this)
    }
}
