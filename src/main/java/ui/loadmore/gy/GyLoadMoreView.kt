/*
 * Supplies the load-more footer for a list adapter. createView inflates gy_load_more_layout. Each
 * getter returns the child view for one state (loading, fail, end or complete), looked up by id in
 * the holder, so the layout must define all four ids.
 */
package ui.loadmore.gy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldato.zhldl.base.R
import loadmore.BaseLoadMoreView

class GyLoadMoreView : BaseLoadMoreView() {

    override fun getLoadCompleteView(holder: BaseViewHolder): View {
        return holder.getView<View>(R.id.tv_load_more_complete)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView<View>(R.id.ll_load_more_end)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView<View>(R.id.tv_load_more_fail)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView<View>(R.id.ll_load_more_loading)
    }

    /**
     * Passing false means parent only supplies layout params; the view is not added to it here.
     */
    override fun createView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.gy_load_more_layout, parent, false)
    }

}
