/*
 * Shows a full-screen, swipeable gallery of the image URIs passed in imageUriList, opened at
 * imageIndex. The enter transition is postponed until a page view is laid out. Every page carries
 * the shared-element name photo, and Glide loads each image into a zoomable PhotoView with a
 * cross-fade. Tapping a page or pressing Back uses the shared-element exit only when the current
 * page is still the starting one; otherwise it finishes plainly.
 */
package com.veldato.zhldl.ui.activity

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.chrisbanes.photoview.PhotoView
import com.veldato.zhldl.base.ui.base.activity.GYBaseActivity
import com.veldato.zhldl.databinding.ActivityPhotoViewBinding
import com.veldato.zhldl.widget.DotIndicatorView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class PhotoViewActivity : GYBaseActivity<ActivityPhotoViewBinding>() {

    companion object

    /**
     * Start page from the intent; it is compared with the current or tapped page to choose the
     * exit animation.
     */
    private var imageIndex = 0

    override fun initViews() {
        supportPostponeEnterTransition() // 延迟转场动画

        val uriList = intent.getStringArrayListExtra("imageUriList")
        imageIndex = intent.getIntExtra("imageIndex", 0)
        // Layout id -1 because onCreateDefViewHolder builds each page in code.
        binding.viewPager.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(-1, uriList) {
            override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                // Each page gets the shared name photo and, once posted after layout, starts the
                // postponed enter transition.
                val photoView = PhotoView(this@PhotoViewActivity).apply {
                    // 为所有页面设置共享元素名称，确保动画正确
                    transitionName = "photo"
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // 视图布局后启动延迟的转场动画
                    post { startPostponedTransition() }
                }
                return BaseViewHolder(photoView)
            }

            override fun convert(holder: BaseViewHolder, item: String) {
                Glide.with(this@PhotoViewActivity)
                    .load(item)
                    .transition(DrawableTransitionOptions.withCrossFade())

                    .into(holder.itemView as PhotoView)
            }
        }.apply {
            // Uses the position of the tapped page, with the same rule as onBackPressed.
            setOnItemClickListener { _, _, position ->
                if (position == imageIndex) {
                    finishAfterTransition()
                } else {
                    finish()
                }
            }
        }
        // Jumping without smooth scroll shows the start page at once, so the transition targets
        // it.
        binding.viewPager.setCurrentItem(imageIndex, false) // 设置当前页面，不带动画
        binding.dotIndicatorView.setupWithViewPager(binding.viewPager)
    }

    /**
     * 启动转场动画
     */
    private fun startPostponedTransition() {
        supportStartPostponedEnterTransition()
    }

    override fun isImmersive() = true

    override fun onBackPressed() {
        // 根据当前位置选择返回动画
        if (binding.viewPager.currentItem == imageIndex) {
            // 如果返回到原始位置，使用共享元素动画
            finishAfterTransition()
        } else {
            // 如果滑动到其他页面，使用普通返回动画
            finish()
        }
    }
}
