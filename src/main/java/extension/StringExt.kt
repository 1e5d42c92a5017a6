package extension

/** The text to show for a possibly missing name: "-" when null or empty. */
fun String?.toDisplayText(): String = if (isNullOrEmpty()) "-" else this
