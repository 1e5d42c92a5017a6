/*
 * Forwards the library's getRootView and getLoadComplete to createView and getLoadCompleteView, so
 * a footer overrides only those. A subclass that skips either gets an
 * UnsupportedOperationException when the library asks for that view.
 */
package loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * BRVAH's load-more footer under the names the app's footers use (createView, getLoadCompleteView).
 */
abstract class BaseLoadMoreView : com.chad.library.adapter.base.loadmore.BaseLoadMoreView() {

    open fun createView(parent: ViewGroup): View = throw UnsupportedOperationException("createView")

    open fun getLoadCompleteView(holder: BaseViewHolder): View =
        throw UnsupportedOperationException("getLoadCompleteView")

    override fun getRootView(parent: ViewGroup): View = createView(parent)

    override fun getLoadComplete(holder: BaseViewHolder): View = getLoadCompleteView(holder)
}
