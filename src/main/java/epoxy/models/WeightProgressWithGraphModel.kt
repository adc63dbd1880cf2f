/*
 * Renders a weight progress card with interval tabs, a chart of weight points for the chosen
 * period, and text for the start, current, target and progress weights. The Epoxy attributes hold
 * the input. bind first wires the tabs, then rebuilds the chart's interval slots from the
 * ChartData points for the selected period, then fills the texts and the add-weight button. A tab
 * choice is only reported through onIntervalChanged, so the chart changes only when a new interval
 * value is set on the model. unbind removes the same listener instance that bind added.
 */
package epoxy.models

import android.view.View
import app.epoxy.ViewBindingHolder
import app.model4.UserProfile
import app.ui2.FormatCache
import app.ui2.getDefaultFormatter
import app.ui2.getFormatter
import app.ui2.setTabTextAppearance
import app.amounts.UnitFormatter
import app.weight.chart.ChartData
import app.weight.chart.ChartPoint
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterWeightProgressWithGraphBinding
import com.veltelio.uniwell.presentation.home.screens.profile.view.WeighChartView
import com.google.android.material.tabs.TabLayout
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale
import profile.ProgressChartInterval

abstract class WeightProgressWithGraphModel :
    EpoxyModelWithHolder<WeightProgressWithGraphModel.WeightProgressWithGraphHolder>() {

    @EpoxyAttribute
    var profile: UserProfile? = null

    @EpoxyAttribute
    var weightChartData: ChartData? = null

    /**
     * Its ordinal is used as the tab position in bind, and the tab listener maps positions back to
     * values. The enum order must therefore match the tab order: Week, Month, Year.
     */
    @EpoxyAttribute
    var interval: ProgressChartInterval = ProgressChartInterval.Week

    @EpoxyAttribute
    var onAddWeightClick: (() -> Unit)? = null

    @EpoxyAttribute
    var onIntervalChanged: ((ProgressChartInterval) -> Unit)? = null

    /**
     * Must be set before bind gets past the null checks on profile and weightChartData. Reading it
     * while unset throws.
     */
    @EpoxyAttribute
    lateinit var unitFormatter: UnitFormatter

    /** [unitFormatter] or null while it is not set, without the lateinit check. */
    internal val unitFormatterOrNull: UnitFormatter?
        get() = if (::unitFormatter.isInitialized) unitFormatter else null

    override fun bind(holder: WeightProgressWithGraphHolder) {
        val binding = holder.binding

        with(binding.intervalTabs) {
            // Builds the three tabs only when the view does not already have exactly three, so a
            // recycled view keeps the tabs it has.
            if (tabCount != 3) {
                removeAllTabs()
                addTab(this.newTab().setText(R.string.weigh_progress_last7Days))
                addTab(this.newTab().setText(R.string.weigh_progress_weeks))
                addTab(this.newTab().setText(R.string.weigh_progress_months))
            }

            // Added on every bind and removed in unbind. Because it is added before selectTab,
            // selecting a different tab here also fires onIntervalChanged with the bound interval.
            addOnTabSelectedListener(tabSelectedListener)

            // For example, Month has ordinal 1 and selects the second tab.
            selectTab(getTabAt(interval.ordinal))
        }

        // Without a profile or chart data, the tabs are still set up, but the chart, texts and
        // button keep whatever an earlier bind left in them.
        val profile = profile ?: return
        val weightChartData = weightChartData ?: return

        val startWeight = profile.startWeight
        val currentWeight = profile.weight
        val targetWeight = profile.targetWeight
        // Start minus current, so the value is positive after losing weight. A value of zero hides
        // the progress text below.
        val progress = startWeight - currentWeight

        binding.weighChart.apply {
            this.unitFormatter = this@WeightProgressWithGraphModel.unitFormatter
            val weightChartDataPoints = weightChartData.pointsFor(
                when (interval) {
                    ProgressChartInterval.Week -> ChartData.Period.Week
                    ProgressChartInterval.Month -> ChartData.Period.Month
                    ProgressChartInterval.Year -> ChartData.Period.Year
                }
            )
            // When the period has no points, the chart is not reset and keeps the intervals it had
            // before.
            if (weightChartDataPoints.isNotEmpty()) {
                val firstDate = weightChartDataPoints.first().date

                // Clears the slots, selection and touch zones from the previous bind, so the loops
                // below build the chart from scratch.
                intervals.clear()
                selectedVertex = null
                touchZones.clear()
                touchZonesBuilt = false

                if (targetWeight < currentWeight) {
                    minWeight = currentWeight
                    maxWeight = targetWeight
                } else {
                    minWeight = targetWeight
                    maxWeight = currentWeight
                }

                when (interval) {
                    ProgressChartInterval.Week -> {

                        // The week window ends at the first point's date and spans seven days. If
                        // that point falls on day 10, the slots are days 4 through 10, both
                        // included.
                        val startDate = firstDate.minusDays(6)

                        val points = mutableListOf<ChartPoint>()

                        weightChartDataPoints.forEach {
                            updateWeightRange(it)
                            // Points flagged previousPeriod become selectedVertex, and the last
                            // such point wins. The others fill slots by date. Every point goes
                            // through updateWeightRange.
                            if (it.previousPeriod) selectedVertex = it else points.add(it)
                        }

                        var date = startDate
                        while (!date.isAfter(firstDate)) {
                            val d = date.plusDays(1)

                            // A day with no point of that exact date gets a null point. If several
                            // points share a date, only the first is used.
                            val point = points.firstOrNull {
                                it.date.isEqual(date)
                            }

                            intervals.add(
                                WeighChartView.Interval(
                                    date,
                                    interval,
                                    point
                                )
                            )

                            date = d
                        }
                    }
                    ProgressChartInterval.Month -> {
                        // Snaps back to the start of the week that holds the first point, using
                        // the default locale's first day of the week.
                        val lastDate = firstDate.with(
                            TemporalAdjusters.previousOrSame(WeekFields.of(Locale.getDefault()).firstDayOfWeek)
                        )
                        // Gives four weekly slots: it starts three weeks before lastDate and stops
                        // before lastDate plus one week. For example, if lastDate is day 22, the
                        // slots start on days 1, 8, 15 and 22.
                        var startDate = lastDate.minusWeeks(3)

                        val points = mutableListOf<ChartPoint>()

                        weightChartDataPoints.forEach {
                            updateWeightRange(it)
                            if (it.previousPeriod) selectedVertex = it else points.add(it)
                        }
                        val endDate = lastDate.plusWeeks(1)

                        while (startDate.isBefore(endDate)) {
                            val d = startDate.plusWeeks(1)

                            // Only a point dated exactly on a week's start day fills that slot.
                            val point = points.firstOrNull {
                                it.date.isEqual(startDate)
                            }

                            intervals.add(
                                WeighChartView.Interval(
                                    startDate,
                                    interval,
                                    point
                                )
                            )

                            startDate = d
                        }
                    }
                    ProgressChartInterval.Year -> {
                        // Slots start on the first of each month, beginning 11 months before the
                        // first point's month, and advance monthly while they fall before one
                        // month past the first point's date.
                        var date = firstDate.minusMonths(11).withDayOfMonth(1)

                        val points = mutableListOf<ChartPoint>()

                        weightChartDataPoints.forEach {
                            updateWeightRange(it)
                            if (it.previousPeriod) selectedVertex = it else points.add(it)
                        }
                        val endDate = firstDate.plusMonths(1)

                        while (date.isBefore(endDate)) {
                            val d = date.plusMonths(1)

                            val point = points.firstOrNull {
                                it.date.isEqual(date)
                            }

                            intervals.add(
                                WeighChartView.Interval(
                                    date,
                                    interval,
                                    point
                                )
                            )

                            date = d
                        }
                    }
                }

                // Redraws the chart with the rebuilt slots.
                invalidate()
            }
        }

        // Replaced on every bind with one that holds the current binding and this model.
        binding.weighChart.onWeightRecordClickListener = WeightTooltipAction(
            binding,
            this
        )

        binding.apply {
            // Each weight is converted by unitFormatter with true as the second argument, then
            // formatted for display.
            val current = unitFormatter.convert(currentWeight, true).format()
            currentWeightText.text = current

            val start = unitFormatter.convert(startWeight, true).format()
            startWeightText.text = start

            val target = unitFormatter.convert(targetWeight, true).format()
            targetWeightText.text = target

            if (progress.value == 0f) progressTextView.visibility = View.GONE else {
                progressTextView.visibility = View.VISIBLE
                val progressText = unitFormatter.convert(progress, true).format()
                progressTextView.text = progressText
            }

            // The range label takes its window from the first point of the selected period. An
            // empty period leaves the previous label in place.
            when (interval) {
                ProgressChartInterval.Week -> {
                    weightChartData.pointsFor(ChartData.Period.Week).let { points ->
                        if (points.isEmpty()) return@let
                        val date = points.first().date
                        val formatter = getDefaultFormatter()
                        rangeText.text = root.context.getString(
                            R.string.begining_ending_date_format,
                            date.minusDays(6).format(formatter),
                            date.format(formatter)
                        )
                    }
                }
                ProgressChartInterval.Month -> {
                    weightChartData.pointsFor(ChartData.Period.Month).let { points ->
                        if (points.isEmpty()) return@let
                        val date = points.first().date
                        // The end is the last day of the point's week: DayOfWeek.plus wraps, so
                        // with weeks starting Monday it is the same or next Sunday. The start is
                        // the week start three weeks earlier, which matches the first chart slot.
                        val startOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
                        val endDate =
                            date.with(TemporalAdjusters.nextOrSame(startOfWeek.plus(6)))
                        val startDate =
                            date.minusWeeks(3).with(TemporalAdjusters.previousOrSame(startOfWeek))
                        val formatter = getDefaultFormatter()
                        rangeText.text = root.context.getString(
                            R.string.begining_ending_date_format,
                            startDate.format(formatter),
                            endDate.format(formatter)
                        )
                    }
                }
                ProgressChartInterval.Year -> {

                    weightChartData.pointsFor(ChartData.Period.Year).let { points ->
                        if (points.isEmpty()) return@let
                        // The year label uses its own pattern and cache rather than the default
                        // formatter. It runs from the first of the month 11 months back to the
                        // last day of the point's month.
                        val formatter = getFormatter("MMM dd, yyyy", FormatCache.yearFormatCache)
                        val date = points.first().date
                        val startDate = date.minusMonths(11).withDayOfMonth(1)
                        val endDate = date.withDayOfMonth(date.lengthOfMonth())
                        rangeText.text = root.context.getString(
                            R.string.begining_ending_date_format,
                            startDate.format(formatter),
                            endDate.format(formatter)
                        )
                    }
                }
            }

            // The lambda reads onAddWeightClick when the button is tapped, so a null callback
            // makes the button do nothing.
            weighRecordButton.setOnClickListener { onAddWeightClick?.invoke() }
        }
    }

    /**
     * Removes the exact listener instance that bind added, so a recycled view stops reporting to
     * this model.
     */
    override fun unbind(holder: WeightProgressWithGraphHolder) {
        holder.binding.intervalTabs.removeOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * There is one instance per model, which lets the remove in unbind match the add in bind.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Restyles the tab, then reports the interval. Position 2 and any higher position map
            // to Year.
            tab.setTabTextAppearance(R.style.Theme_MacroRe_TabLayout_Selected)

            onIntervalChanged?.invoke(
                when (tab.position) {
                    0 -> ProgressChartInterval.Week
                    1 -> ProgressChartInterval.Month
                    else -> ProgressChartInterval.Year
                }
            )
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.setTabTextAppearance(R.style.Theme_MacroRe_TabLayout_UnSelected)
        }

        // Reselecting a tab only restyles it and reports no interval change.
        override fun onTabReselected(tab: TabLayout.Tab) {
            tab.setTabTextAppearance(R.style.Theme_MacroRe_TabLayout_Selected)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_weight_progress_with_graph

    /**
     * The holder builds its binding from the inflated view through the binding class's bind
     * function.
     */
    class WeightProgressWithGraphHolder :
        ViewBindingHolder<VAdapterWeightProgressWithGraphBinding>(VAdapterWeightProgressWithGraphBinding::bind)
}
