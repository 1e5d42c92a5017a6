package model

/** A calendar day, as the date filters and charts use it. */
data class ChartEntry(val year: Int, val month: Int, val day: Int)
