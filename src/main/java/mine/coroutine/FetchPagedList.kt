package mine.coroutine

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_mine.viewmodel.MineViewModel
import com.yang.lib_common.http.MResult
import com.yang.module_mine.data.FriendData

/**
 * 分页拉列表，使用 viewModel 当前页码，每页 15 条。
 */
suspend fun fetchPagedList(viewModel: MineViewModel, pageNum: Int): MResult<List<FriendData>> =
    viewModel.mMineApi.queryFriends(
        UserInfoHold.userId ?: "", pageNum, viewModel.pageNum, 15,
    )
