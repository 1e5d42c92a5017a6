/*
 * Builds the "mine" screen: a user header with name and avatar, and a fixed five-row option list
 * whose check-update row shows the installed version and a new-version mark. MineViewModel drives
 * it through three LiveData streams for user info, latest version and upgrade offers, which feed
 * the header, the check-update row and the upgrade dialog. The list is built in initView before
 * any version data is applied. Row positions in the list, the hard-coded index in
 * updateVersionItem and the click positions in onOptionClick must stay in the same order.
 */
package com.veldato.zhldl.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldato.zhldl.R
import com.veldato.zhldl.base.bean.UserInfoBean
import com.veldato.zhldl.base.ui.base.fragment.GYBaseVMFragment
import com.veldato.zhldl.bean.VersionInfoBean
import com.veldato.zhldl.databinding.FragmentMineBinding
import com.veldato.zhldl.ui.activity.AboutUsActivity
import com.veldato.zhldl.ui.activity.IntroduceActivity
import com.veldato.zhldl.ui.activity.ProfileActivity
import com.veldato.zhldl.ui.activity.SettingActivity
import com.veldato.zhldl.ui.dialog.UpgradeDialog
import com.veldato.zhldl.vm.MineViewModel
import com.bumptech.glide.request.RequestOptions
import app.util.VersionUtils
import app.state.VersionState

class MineFragment :
    GYBaseVMFragment<FragmentMineBinding, MineViewModel>() {

    /**
     * Stays null until setupOptionRecycler runs, so version updates arriving before then are
     * dropped by the safe calls.
     */
    private var optionAdapter: BaseMultiItemQuickAdapter<MineItem, BaseViewHolder>? = null

    /**
     * Each row's itemType selects its layout in the adapter: 1 for a plain icon-and-title row, 2
     * for the check-update row with its extra version views.
     */
    abstract class MineItem(
        @param:DrawableRes val iconRes: Int,
        val title: String
    ) : MultiItemEntity {

        class ProfileItem(
            override val itemType: Int = 1
        ) : MineItem(
            R.drawable.mine_profile,
            "个人资料"
        )

        class IntroduceItem(
            override val itemType: Int = 1
        ) : MineItem(
            R.drawable.mine_introduce,
            "产品介绍"
        )

        /**
         * versionName holds the latest version reported by the view model; it stays null until
         * updateVersionItem fills it.
         */
        class CheckUpdateItem(
            override val itemType: Int = 2,
            var versionName: String? = null
        ) : MineItem(
            R.drawable.mine_check_update,
            "检测更新"
        )

        class AboutItem(
            override val itemType: Int = 1
        ) : MineItem(
            R.drawable.mine_about,
            "关于我们"
        )

        class SettingItem(
            override val itemType: Int = 1
        ) : MineItem(
            R.drawable.mine_setting,
            "设置"
        )
    }

    override fun initView(view: View) {
        binding.avatar.setOnClickListener(::openProfile)
        setupOptionRecycler()
    }

    /**
     * All three observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
     * and are added again for a new view.
     */
    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.userInfoLiveData.observe(viewLifecycleOwner){ showUserInfo(it) }
        viewModel.versionLiveData.observe(viewLifecycleOwner){ updateVersionItem(it) }
        viewModel.upgradeLiveData.observe(viewLifecycleOwner){ showUpgradeDialog(it) }

    }

    /**
     * CheckVersion is sent with false at startup, while a row click sends it with true.
     */
    override fun initData() {
        viewModel.update(VersionState.CheckVersion(false))
        // The inner block runs each time the fragment enters RESUMED, so VersionNone is sent again
        // on every resume, not just the first.
        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.update(VersionState.VersionNone)
            }
        }
    }


    private fun showUserInfo(data: UserInfoBean) {
        binding.userName.text = data.userFullName

        // The avatar is cropped to a circle and shows a white placeholder until the image loads.
        Glide.with(this)
            .load(data.avatar)
            .placeholder(R.color.color_white)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.avatar)
    }

    private fun updateVersionItem(bean: VersionInfoBean?) {
        // Relies on CheckUpdateItem being at index 2 of the list built in setupOptionRecycler; if
        // the rows are reordered, the type check fails and the update is skipped.
        val item = optionAdapter?.data?.get(2)
        if (item is MineItem.CheckUpdateItem) {
            item.versionName = bean?.versionNumber
            // Rebinding only position 2 makes convert re-run the version comparison for that row.
            optionAdapter?.notifyItemChanged(2)
        }
    }

    private fun showUpgradeDialog(bean: VersionInfoBean) {
        UpgradeDialog.newInstance(bean).showInFragment(this)
    }


    private fun setupOptionRecycler() {
        // This order fixes the positions used by onOptionClick (0 profile through 4 settings) and
        // the index 2 used by updateVersionItem.
        val data =
            mutableListOf<MineItem>(
                MineItem.ProfileItem(),
                MineItem.IntroduceItem(),
                MineItem.CheckUpdateItem(),
                MineItem.AboutItem(),
                MineItem.SettingItem()
            )

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        optionAdapter = object : BaseMultiItemQuickAdapter<MineItem, BaseViewHolder>(data) {

            init {
                addItemType(1, R.layout.item_mine_option)
                addItemType(2, R.layout.item_mine_check_update)
            }

            @SuppressLint("SetTextI18n")
            override fun convert(holder: BaseViewHolder, item: MineItem) {
                holder.setImageResource(
                    R.id.iv_icon,
                    item.iconRes
                )
                holder.setText(R.id.tv_title, item.title)

                // Only type 2 rows get extra binding; type 1 rows need just the icon and title set
                // above.
                when(item.itemType){
                    2->{
                        val viewNew = holder.getView<View>(R.id.view_new)
                        val tvVersion = holder.getView<TextView>(R.id.tv_version_name)
                        //获取当前版本号
                        val current = VersionUtils.getVersionName(requireContext())
                        // If the installed version name can't be read, the version text is left as
                        // it was.
                        if (!current.isNullOrEmpty()){
                            tvVersion.text = "V$current"
                        }
                        val newVersion = (item as MineItem.CheckUpdateItem).versionName
                        //1.服务端版本号为空
                        //2.当前应用获取不到版本号
                        if (newVersion.isNullOrEmpty()||current.isNullOrEmpty()){
                            viewNew.visibility = View.GONE
                        }else{
                            //3.服务端版本比较新
                            //4.服务端版本不高于当前版本
                            if (VersionUtils.isNewerVersion(current,newVersion)){
                                viewNew.visibility = View.VISIBLE
                            }else{
                                viewNew.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }.apply {
            setOnItemClickListener(::onOptionClick)
        }
        binding.recyclerView.adapter = optionAdapter
    }

    private fun onOptionClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (position) {
            0 -> {
                val context = requireContext()
                context.startActivity(Intent(context, ProfileActivity::class.java))
            }
            1 -> {
                val context = requireContext()
                context.startActivity(Intent(context, IntroduceActivity::class.java))
            }
            // Instead of opening a screen, this row asks the view model for a version check,
            // passing true unlike the startup call.
            2 -> viewModel.update(VersionState.CheckVersion(true))
            3 -> {
                val context = requireContext()
                context.startActivity(Intent(context, AboutUsActivity::class.java))
            }
            4 -> {
                val context = requireContext()
                context.startActivity(Intent(context, SettingActivity::class.java))
            }
        }
    }

    /**
     * Opens the same screen as the first list row, so tapping the avatar and tapping row 0 behave
     * alike.
     */
    private fun openProfile(view: View){
        val context = requireContext()
        context.startActivity(Intent(context, ProfileActivity::class.java))
    }
}
