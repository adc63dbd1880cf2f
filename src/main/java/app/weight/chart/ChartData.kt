package app.weight.chart

/**
 * Weight chart points of each period; a period with no readings has no points.
 */
data class ChartData(private val points: Map<Period, List<ChartPoint>>) {

    fun pointsFor(period: Period): List<ChartPoint> = points[period].orEmpty()

    enum class Period { Week, Month, Year }
}
