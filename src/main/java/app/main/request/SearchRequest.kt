/*
 * Queries dynamic titles with a one-entry map that holds the query under keyword.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

suspend fun SearchRequest(it: MainViewModel, query: String) = it.mMainApi.queryDynamicTitles(
    mapOf("keyword" to query)
)
