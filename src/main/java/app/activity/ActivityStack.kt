/*
 * Keeps one shared, lazily created stack of activities whose top is the most recently pushed one.
 */
package app.activity

import android.app.Activity
import java.util.Stack

class ActivityStack private constructor() {

    companion object {
        fun getInstance() = stackHolder.value

        private val stackHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ActivityStack()
        }
    }

    private val activities = Stack<Activity>()

    fun getTopActivity(): Activity? = if (!activities.isEmpty()) activities.peek() else null

    fun pushActivity(activity: Activity) {
        activities.push(activity)
    }

    /**
     * Removes the activity from any position, not only the top; false if absent.
     */
    fun popActivity(activity: Activity): Boolean = activities.remove(activity)
}
