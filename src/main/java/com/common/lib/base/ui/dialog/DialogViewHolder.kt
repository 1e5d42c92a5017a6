/*
 * Caches a dialog root view's children by id, so setText and setOnClick search the view tree once
 * per id; create is the only way to build one.
 */
package com.common.lib.base.ui.dialog

import android.util.SparseArray
import android.view.View
import android.widget.TextView

class DialogViewHolder private constructor(private val rootView: View) {

    private val views: SparseArray<View?> = SparseArray()

    fun findView(id: Int): View? {
        val cached = views[id]
        // A missing id caches null, so that id is searched again on the next call.
        val view = cached ?: rootView.findViewById<View>(id).also { views.put(id, it) }
        return view
    }

    fun setOnClick(id: Int, listener: View.OnClickListener?) {
        findView(id)?.setOnClickListener(listener)
    }

    fun setText(id: Int, value: String?) {
        findView(id)?.let {
            (it as TextView).text = value
        }
    }

    companion object {
        fun create(view: View) = DialogViewHolder(view)
    }
}
