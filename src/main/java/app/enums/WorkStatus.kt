/*
 * Defines work review statuses and maps a status code to a colour or an icon resource id. Colours
 * are resolved through the application context. getStatusColor and getStatusIcon only delegate to
 * these two lookups.
 */
package app.enums

import androidx.core.content.ContextCompat
import com.veldato.zhldl.R
import com.veldato.zhldl.app.ZhldlApp

/**
 * 作业状态  1-待提交 2-待审核 3-审核通过 4-审核拒绝 5-审核驳回 7-审核中
 */
enum class WorkStatus(val code: Int, val value: String) {
    ToBeSubmitted(1, "待提交"),
    ToBeReviewed(2, "待审核"),
    Approved(3, "审核通过"),
    Refused(4, "审核拒绝"),
    Rejected(5, "审核驳回"),
    /**
     * Codes jump from 5 to 7, so look statuses up by code and never by ordinal.
     */
    Reviewing(7, "审核中"),
    ;

    companion object {
        /**
         * Any code not listed gets the to-be-submitted colour, so every input yields a colour,
         * unlike iconForCode.
         */
        fun colorForCode(code: Int): Int {
            return when (code) {
                ToBeSubmitted.code -> resolveColor(
                    R.color.color_work_to_be_submitted
                )
                ToBeReviewed.code -> resolveColor(R.color.color_work_to_be_reviewed)
                Reviewing.code -> resolveColor(R.color.color_work_reviewing)
                Approved.code -> resolveColor(R.color.color_work_approved)
                Refused.code -> resolveColor(R.color.color_work_refused)
                Rejected.code -> resolveColor(R.color.color_work_rejected)
                else -> resolveColor(R.color.color_work_to_be_submitted)
            }
        }

        /**
         * Resolves the resource against ZhldlApp.getContext() on every call, so the colour is read
         * at call time.
         */
        fun resolveColor(res: Int): Int {
            return ContextCompat.getColor(ZhldlApp.getContext(), res)
        }

        /**
         * Returns null for any code outside the six statuses, so callers must handle a missing
         * icon.
         */
        fun iconForCode(code: Int): Int? {
            return when (code) {
                ToBeSubmitted.code -> R.mipmap.icon_work_status_saved
                ToBeReviewed.code -> R.mipmap.icon_work_status_to_be_reviewed
                Reviewing.code -> R.mipmap.icon_work_status_reviewing
                Approved.code -> R.mipmap.icon_work_status_approved
                Refused.code -> R.mipmap.icon_work_status_refused
                Rejected.code -> R.mipmap.icon_work_status_rejected
                else -> null
            }
        }

        fun getStatusColor(code: Int): Int = colorForCode(code)

        fun getStatusIcon(code: Int): Int? = iconForCode(code)
    }
}
