/*
 * Supplies a lazily built, fixed palette of twelve hex colours and maps an index onto it by
 * wrapping around.
 */
package ui.color

import android.graphics.Color

object ColorPalette {

    fun getColors() = colorsHolder.value
    // Cycles through the palette by index
    fun getColor(i: Int) = Color.parseColor(getColors()[i % getColors().size])

    private val colorsHolder = lazy {
        arrayOf(
            "#E86C59",
            "#F0B95A",
            "#4AACE4",
            "#35C09A",
            "#DA73C5",
            "#80AE3D",
            "#896FB6",
            "#9C3C6F",
            "#42BAB6",
            "#3A727F",
            "#C26E41",
            "#A08C25"
        )
    }

    /**
     * Same as getColor: index 13 gives 13 % 12 = 1, the second colour; negative indexes fall
     * outside the array.
     */
    fun colorAt(i: Int) = getColor(i)

    fun colorOf(i: Int) = getColor(i)
}
