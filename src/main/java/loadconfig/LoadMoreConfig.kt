/*
 * Stores the footer in the adapter library's global default, so set it before the list adapters
 * are built.
 */
package loadconfig

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModuleConfig

/** The load-more footer every list adapter takes unless it sets its own. */
object LoadMoreConfig {
    fun setDefaultLoadMoreView(view: BaseLoadMoreView) {
        LoadMoreModuleConfig.defLoadMoreView = view
    }
}
