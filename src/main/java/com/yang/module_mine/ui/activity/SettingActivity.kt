package com.yang.module_mine.ui.activity

import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_mine.viewmodel.MineViewModel
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.AppUtils2
import app.common.SpUtils
import app.livebus.Callbacks
import app.mediapreview.ChatDialogFragment
import binding2.SettingsFormBinding
import weldaTo.DialogCallback
import weldaTo.SettingDialogHandler
import weldaTo.SettingItemClickAction

/**
 * 设置：清除缓存（显示缓存大小）、修改手机号、修改密码、隐私政策、注销账户、主题选择与退出登录。
 */
@Route(path = "/module_mine/activity/SettingActivity")
class SettingActivity : BaseActivity<SettingsFormBinding, MineViewModel>() {

    /** 注销账户的确认弹窗，确认后由 [SettingDialogHandler] 关闭。 */
    var dialog: ChatDialogFragment? = null

    override fun initUIChangeLiveData(): Callbacks = mViewModel.uC

    override fun initData() {
    }

    override fun initView() {
        with(mViewBinding) {
            itemFirst.mBinding.titleText.text = "清除缓存"
            itemFirst.mBinding.subtitleText.text =
                AppUtils2.formatFileSize(externalCacheDirs.sumOf { AppUtils2.getFolderSize(it) })
            itemSecond.mBinding.titleText.text = "修改手机号"
            itemThird.mBinding.titleText.text = "修改密码"
            itemFourth.mBinding.titleText.text = "隐私政策"
            itemFifth.mBinding.titleText.text = "注销账户"
            saveButton.text = "退出登录"

            // The number selects the DialogCallback case: 1 for clearing the cache, 2 for removing
            // the account and 0 for logging out.
            AppUtils2.clicks(itemFirst).subscribe(DialogCallback(this@SettingActivity, 1))
            AppUtils2.clicks(itemSecond).subscribe(SettingItemClickAction.changePhoneAction)
            AppUtils2.clicks(itemThird).subscribe(SettingItemClickAction.changePasswordAction)
            AppUtils2.clicks(itemFourth).subscribe(SettingItemClickAction.privacyAction)
            AppUtils2.clicks(itemFifth).subscribe(DialogCallback(this@SettingActivity, 2))
            AppUtils2.clicks(saveButton).subscribe(DialogCallback(this@SettingActivity, 0))

            // 主题：行号即存入 theme_type 的值
            val themeAdapter = ThemeAdapter()
            // The row index is stored as theme_type, so the list order below must match the theme
            // values.
            themeAdapter.setOnItemClickListener { _, _, position ->
                SpUtils.put(position, "theme_type")
                // Recreating rebuilds the screen so the new theme and the checked row both show.
                recreate()
            }
            listView.layoutManager = LinearLayoutManager(this@SettingActivity)
            listView.adapter = themeAdapter
            themeAdapter.submitList(listOf("默认主题", "浅色主题", "深色主题"))
        }
    }

    override fun initViewModel() {
        // 注销成功后关闭弹窗并退出登录
        mViewModel.mRemoveUserData.observe(this) { SettingDialogHandler(this, 1).invoke(it) }
    }

    /** 主题行，选中的一行（theme_type）标出。 */
    private class ThemeAdapter : BaseQuickAdapter<String, QuickViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            QuickViewHolder(android.R.layout.simple_list_item_single_choice, parent)

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
            val text = holder.getView<TextView>(android.R.id.text1)
            text.text = item
            (text as? android.widget.CheckedTextView)?.isChecked = SpUtils.get(0, "theme_type") == position
        }
    }
}
