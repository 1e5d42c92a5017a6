/*
 * Provides the load-more footer built from main_load_more_layout in the app module's resources.
 * Each state getter finds its own child by id in the holder: loading, fail, end or complete. The
 * layout therefore has to contain every one of those four ids.
 */
package ui.loadmore.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldato.zhldl.R
import loadmore.BaseLoadMoreView

class MainLoadMoreView : BaseLoadMoreView() {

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
     * The view is not attached to parent here; parent is used only for its layout params.
     */
    override fun createView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.main_load_more_layout, parent, false)
    }

}
