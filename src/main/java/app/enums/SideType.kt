/*
 * Maps the side labels "A" and "B" to enum values. fromValue needs an exact, case-sensitive match
 * and otherwise returns null.
 */
package app.enums

enum class SideType(val code: Int, val value: String) {
    /** A面 */
    SideA(1,"A"),
    /** B面 */
    SideB(2,"B"),
    ;
    companion object {
        fun fromValue(value: String): SideType? {
            for (item in values()) {
                if (item.value == value) return item
            }
            return null
        }
    }
}
