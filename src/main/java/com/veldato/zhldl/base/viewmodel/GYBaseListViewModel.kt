/*
 * Drives a paged list. handleIntent sets the page from a ListAction and starts loadList, whose
 * default chain ends in requestList, a no-op that a subclass replaces. The subclass calls
 * listRequest, which runs the request, appends the returned items to dataList, and publishes a
 * LoadState saying where the new items start and how many there are. The page counter is shared by
 * both paths and is stepped back when a later page fails, so the next load-more asks for the same
 * page again.
 */
package com.veldato.zhldl.base.viewmodel

import action.ListAction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.veldato.zhldl.base.http.HttpRequests
import com.veldato.zhldl.base.http.ListApiConfig
import kotlinx.coroutines.Job
import state.LoadState

/**
 * View model of a paged list: keeps the items, the page and the list state the screen renders.
 * A subclass loads a page in one of loadList / loadData / fetchList / requestList (they call on
 * in that order) with [listRequest].
 */
abstract class GYBaseListViewModel<D> : GYBaseViewModel<ListAction>() {

    val dataList: MutableList<D> = mutableListOf()

    private val listStateData = MutableLiveData<LoadState>()
    val listState: LiveData<LoadState> = listStateData
    val listStateLiveData: LiveData<LoadState> get() = listState

    private var page = 1
    private var loadMoreEnabled = true

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    open fun pageSize(): Int = 10

    open fun isPagingEnabled(): Boolean = true

    open fun getEmptyMessage(): String = "暂无数据"

    fun currentPage(): Int = page

    fun getPage(): Int = page

    /** The paging fields of a list request. */
    fun pageCurMap(): HashMap<String, Any?> = hashMapOf("current" to page, "size" to pageSize())

    fun paramMap(): HashMap<String, Any?> = pageCurMap()

    override fun handleIntent(intent: ListAction) {
        if (intent == ListAction.LoadMore) {
            page++
        } else {
            page = 1
            // Assigning value directly requires the main thread, so handleIntent must be called
            // from it.
            listStateData.value = LoadState.Refreshing(true)
        }
        loadList()
    }

    open fun loadList() = loadData()

    open fun loadData() = fetchList()

    open fun fetchList() = requestList()

    open fun requestList() {}

    fun <T> listRequest(showErrorToast: Boolean = true, init: ListApiConfig<T, D>.() -> Unit): Job {
        val config = ListApiConfig<T, D>().apply(init)
        // Captured now because page can change before the response arrives, so the result is
        // judged by the page it was sent for.
        val loadingPage = page
        return HttpRequests.launchRequest(viewModelScope, config.listApi, { data ->
            val list = config.getList(data).orEmpty()
            if (loadingPage == 1) dataList.clear()
            val start = dataList.size
            dataList.addAll(list)
            // A full page means more may follow. With pageSize 10 and 10 items already loaded, a
            // page of 10 gives LoadMoreSuccess(10, 10), while a page of 4 gives Refreshed(10, 4).
            val hasMore = isPagingEnabled() && loadMoreEnabled && list.size >= pageSize()
            listStateData.value = when {
                // Empty only when no items remain overall; an empty later page after earlier items
                // gives Refreshed(start, 0).
                dataList.isEmpty() -> LoadState.Empty(getEmptyMessage())
                hasMore -> LoadState.LoadMoreSuccess(start, list.size)
                else -> LoadState.Refreshed(start, list.size)
            }
        }, { code, toast, msg ->
            config.onError?.invoke(code, toast, msg)
            if (loadingPage > 1) {
                // Undoes the increment from handleIntent so the failed page is requested again on
                // the next load-more.
                page--
                listStateData.value = LoadState.LoadMoreEnd
            } else {
                dataList.clear()
                listStateData.value = LoadState.Error(msg)
            }
        }, null, showErrorToast)
    }

    fun <T> requestList(showErrorToast: Boolean = true, init: ListApiConfig<T, D>.() -> Unit): Job =
        listRequest(showErrorToast, init)

    /** Sets the list state the screen renders, for a subclass that loads outside [listRequest]. */
    fun updateLoadState(state: LoadState) {
        listStateData.value = state
    }

    fun setPageIndex(index: Int) {
        page = index
    }

    fun sendEvent(state: LoadState) = updateLoadState(state)

    /** [updateLoadState] under the name the message list uses. */
    fun setLoadState(state: LoadState) = updateLoadState(state)
}
