/*
 * Maps integer pay-type codes to piecework or hourly. fromCode searches linearly and returns null
 * for unknown codes.
 */
package app.enums

enum class PayType(val code: Int, val value: String) {
    /** 计件 */
    Piecework(1,"计件"),
    /** 计时 */
    Hourly(2,"计时"),
    ;
    companion object {
        fun fromCode(code: Int): PayType? {
            for (item in values()) {
                if (item.code == code) return item
            }
            return null
        }
    }
}
