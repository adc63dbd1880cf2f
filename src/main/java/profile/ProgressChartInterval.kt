package profile

/**
 * The span that the weight progress chart shows; the tab positions follow these ordinals.
 */
enum class ProgressChartInterval { Week, Month, Year }
