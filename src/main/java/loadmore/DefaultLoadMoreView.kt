/*
 * Builds the load-more footer from the adapter library's stock layout and returns its loading,
 * complete, end and fail children by resource ID.
 */
package loadmore

import com.chad.library.adapter.base.util.getItemView as inflateItemView
import android.view.View
import android.view.ViewGroup
import com.chad.library.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DefaultLoadMoreView : BaseLoadMoreView() {
    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)

    /**
     * The four getters above look their views up by ID, so every one of those IDs must exist in
     * this layout.
     */
    override fun getRootView(parent: ViewGroup): View = parent.inflateItemView(R.layout.brvah_quick_view_load_more)
}
