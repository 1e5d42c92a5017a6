package com.veldato.zhldl.base.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.base.R
import com.veldato.zhldl.base.databinding.DialogSinglePickBinding
import android.graphics.Typeface

class SinglePickDialog<T> : BaseDialog<DialogSinglePickBinding>() {

    private var items: MutableList<T>? = null
    private var selected: T? = null

    private var title = ""

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Confirming with nothing selected only closes the dialog, without calling the callback.
        selected?.let { onPicked?.invoke(it) }
        dismiss()
    }

    fun setItems(list: List<T>?): SinglePickDialog<T> {
        this.items = list as MutableList<T>?
        return this
    }

    private var onPicked: ((T) -> Unit)? = null

    fun setOnPicked(onPicked: (T) -> Unit): SinglePickDialog<T> {
        this.onPicked = onPicked
        return this
    }

    fun setSelected(selected: T?): SinglePickDialog<T> {
        this.selected = selected
        return this
    }

    fun setTitle(title: String): SinglePickDialog<T> {
        this.title = title
        return this
    }


    private fun setupRecycler() {
        val itemHeight = ViewUtils.intDpToPx(50)

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        val helper = LinearSnapHelper()
        helper.attachToRecyclerView(binding.recycler)
        // The adapter is given the same list instance that setItems received.
        val pickerAdapter = object : BaseQuickAdapter<T, BaseViewHolder>(0, items) {
            override fun onCreateDefViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): BaseViewHolder {
                return BaseViewHolder(TextView(requireContext()).apply {
                    typeface = Typeface.DEFAULT_BOLD
                    gravity = Gravity.CENTER
                    textSize = 16f
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        itemHeight
                    )
                })
            }

            override fun convert(holder: BaseViewHolder, item: T) {
                (holder.itemView as TextView).text = item.toString()
            }
        }
        binding.recycler.adapter = pickerAdapter
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val v = helper.findSnapView(binding.recycler.layoutManager)
                    if (v != null) {
                        val index = binding.recycler.getChildAdapterPosition(v)
                        // Selection follows whichever row snaps to the center when scrolling
                        // stops.
                        if (index != -1) selected = pickerAdapter.data[index]
                    }
                }
            }
        })
        //init
        val itemList = items ?: return
        if (selected == null) {
            // Defaults to the first row; this throws when the list is empty.
            selected = itemList[0]
        } else {
            // Matching uses equals, so a preset must be equal to a list element to be restored;
            // otherwise selection falls back to the first row.
            val index = itemList.indexOf(selected)
            if (index == -1) {
                selected = itemList[0]
            } else {
                binding.recycler.scrollToPosition(index)
            }
        }
    }

    override fun initView() {
        setupRecycler()
        binding.titleText.text = title
        binding.cancelText.setOnClickListener(::onCancelClick)
        binding.confirmText.setOnClickListener(::onConfirmClick)
    }


    companion object {
        fun <T> newInstance(): SinglePickDialog<T> {
            return SinglePickDialog<T>().apply {
                setHeight(ViewUtils.intDpToPx(254))
                setShowBottom(true)
                setOutCancel(true)
            }
        }
    }

}
