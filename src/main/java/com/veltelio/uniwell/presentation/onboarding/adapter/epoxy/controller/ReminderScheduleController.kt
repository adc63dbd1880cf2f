/*
 * Turns ScreenContent.ContentData into Epoxy models for a reminder schedule screen, mapping each
 * list item kind to a title, info banner, switcher, day-of-week carousel, time row or spacer, in
 * list order. Callers set the four listener properties. invokeSelectTime and the companion helpers
 * pass reminder ids, switch states and day numbers on to those listeners. A call whose listener is
 * unset does nothing.
 */
package com.veltelio.uniwell.presentation.onboarding.adapter.epoxy.controller

import android.content.Context
import androidx.core.content.ContextCompat
import app.base.UiText
import app.database.dao.DatabaseBlock
import app.epoxy.HorizontalCarouselModel
import app.epoxy.HorizontalCarouselView
import app.reminder.ScheduleActionFunction
import app.ui.callbacks.FastingActionThunk
import app.ui.epoxy.InfoBannerModel
import app.ui.epoxy.SelectedDayModel
import app.ui.epoxy.SwitcherModel
import app.ui.epoxy.ValueModel
import callbacks.ModelBoundCallback
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import com.veltelio.uniwell.domain.models.Reminder
import app.ui2.shortName
import app.daymodel.DayModel
import epoxy.models.SpaceItemDividerEpoxyModel
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale
import models.DayTitleModel_
import models.SwitcherWithoutToggleModel_
import models.TitleModel_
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
        state.items.forEach { reminderItem ->
            when (reminderItem) {
                is ListItem.ReminderListItem -> {
                    // Plain reminder lists show only the day selector and the time row, titled
                    // with the reminder's own title.
                    reminderItem.reminder.forEach { reminder ->
                        addValue(reminder, UiText.Simple(text = reminder.title))
                    }
                }
                is ListItem.TitleItem -> {
                    TitleModel_()
                        .id("title_id")
                        .titleText(reminderItem.title)
                        .addTo(this)
                }
                is ListItem.EmptyItem -> {
                    // The current infoClickListener is captured at build time, so a listener set
                    // later only takes effect after the models are rebuilt.
                    InfoBannerModel()
                        .id("info_banner")
                        .onBannerClick(infoClickListener)
                        .addTo(this)
                }
                is ListItem.RemindersItem -> {
                    reminderItem.reminder.forEach { reminder ->
                        addSwitcher(reminder)
                    }
                }
                is ListItem.RemindersItemWithFlag -> {
                    // Expanded shows a toggleable switcher, plus the time row only while the
                    // reminder is enabled. Collapsed shows a switcher without a toggle and always
                    // the time row, titled with the generic time string.
                    reminderItem.reminder.forEach { reminder ->
                        if (reminderItem.expanded) {
                            addSwitcher(reminder)
                            if (reminder.isEnabled) {
                                addValue(reminder = reminder, title = UiText.Resource(R.string.title_time))
                            }
                        } else {
                            addSwitcherWithoutToggle(reminder)
                            addValue(reminder = reminder, title = UiText.Resource(R.string.title_time))
                        }
                    }

                }
                is ListItem.DividerItem -> {
                    // The divider's id comes from the item, so several dividers can appear in one
                    // build.
                    val divider = SpaceItemDividerEpoxyModel()
                    divider.id(reminderItem.dividerId)
                    divider.setSpaceResId(R.dimen.list_space_default)
                    divider.addTo(this)
                }
            }
        }
    }

    /**
     * The day carousel is added only when days is non-null, even if it is empty. The time row is
     * added only when time is non-null, so a reminder with neither adds nothing.
     */
    private fun addValue(reminder: Reminder, title: UiText) {
        reminder.days?.let {
            addDaySelector(reminder)
        }
        reminder.time?.let { time ->
            ValueModel()
                .id("value_${reminder.id}")
                .title(title)
                .value(time)
                .clickListener(FastingActionThunk(5, this, reminder))
                .addTo(this)
        }
    }

    private fun addDaySelector(reminder: Reminder) {
        DayTitleModel_()
            .id("day_title_${reminder.id}")
            .addTo(this@ReminderScheduleController)


        // The week's start follows the default locale at build time, for example Sunday for en-US
        // and Monday for most European locales.
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

        // One entry per week day, starting with the locale's first day of the week
        var dayOfWeek = firstDayOfWeek
        val daysCarouselModels = mutableListOf<DayModel>()
        repeat(DayOfWeek.values().size) {
            // A day is active only when reminder.days holds its ISO number (Monday 1 through
            // Sunday 7).
            daysCarouselModels.add(
                DayModel(
                    number = dayOfWeek.value,
                    name = dayOfWeek.shortName,
                    active = reminder.days?.contains(dayOfWeek.value) == true
                )
            )

            // plus wraps around the week. Starting from SUNDAY, the seven steps give SUNDAY,
            // MONDAY and so on up to SATURDAY, numbered 7, 1 and so on up to 6.
            dayOfWeek = dayOfWeek.plus(1)
        }

        val daysCarousel = HorizontalCarouselModel()
        daysCarousel.id("days_carousel_${reminder.id}")
        daysCarousel.onBind(ModelBoundCallback(this))
        daysCarousel.hasFixedSize()
        daysCarousel.numViewsToShowOnScreen()
        daysCarousel.padding(Carousel.Padding.resource(R.dimen.dp_24, R.dimen.dp_9))
        daysCarousel.models(ArrayList(daysCarouselModels.map {
            SelectedDayModel()
                .id("day_${it.number}")
                .dayName(it.name)
                .selected(it.active)
                .onClick(ScheduleActionFunction(this, reminder, it, 0))
        }))
        daysCarousel.addTo(this)

        // A 24dp spacer, with its divider drawn in the widget text colour, closes each day
        // selector.
        val spacingDivider = SpaceItemDividerEpoxyModel()
        spacingDivider.id("spacing_divider_${reminder.id}")
        spacingDivider.setSpaceResId(R.dimen.dp_24)
        spacingDivider.showDivider(true)
        spacingDivider.backgroundColor(R.color.widget_default_text)
        spacingDivider.addTo(this)
    }

    private fun addSwitcher(reminder: Reminder) {
        // The id is the bare reminder id, the same one addSwitcherWithoutToggle uses. A flagged
        // item adds only one of the two for each reminder.
        SwitcherModel()
            .id(reminder.id)
            .title(UiText.Simple(text = reminder.title))
            .enabled(reminder.isEnabled)
            .onCheckedChange(DatabaseBlock(9, this, reminder))
            .addTo(this)
    }

    private fun addSwitcherWithoutToggle(reminder: Reminder) {
        SwitcherWithoutToggleModel_()
            .id(reminder.id)
            .title(UiText.Simple(text = reminder.title))
            .addTo(this)
    }

    /**
     * Passes the reminder to selectTimeListener.
     */
    fun invokeSelectTime(reminder: Reminder) {
        selectTimeListener?.invoke(reminder)
    }

    companion object {
        /**
         * A null enabled is passed on as false, so the listener always gets a definite state.
         */
        fun invokeSwitch(controller: ReminderScheduleController, reminder: Reminder, enabled: Boolean?) {
            controller.switchListener?.invoke(reminder.id, enabled == true)
        }

        /**
         * Passes the ISO day number from the DayModel, for example 3 for Wednesday, not the
         * carousel position.
         */
        fun invokeSelectDay(controller: ReminderScheduleController, reminder: Reminder, dayModel: DayModel) {
            controller.selectDayListener?.invoke(reminder.id, dayModel.number)
        }

        /**
         * model and position are ignored. Every bound days carousel gets the same background,
         * resolved from the widget text colour, which is also the colour of the spacer below it.
         */
        fun onCarouselBound(
            controller: ReminderScheduleController,
            model: HorizontalCarouselModel,
            view: HorizontalCarouselView,
            position: Int
        ) {
            view.setBackgroundColor(ContextCompat.getColor(controller.context, R.color.widget_default_text))
        }
    }
}
