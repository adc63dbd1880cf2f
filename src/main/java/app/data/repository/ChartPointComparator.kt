package app.data.repository

import app.weight.chart.ChartPoint

// Orders chart points by their date
internal val ChartPointComparator = Comparator<ChartPoint> { a, b ->
    compareValues(a.date, b.date)
}
