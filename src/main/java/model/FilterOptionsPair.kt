package model

/** A calendar month, as the month filters use it. */
data class FilterOptionsPair(val year: Int, val month: Int)
