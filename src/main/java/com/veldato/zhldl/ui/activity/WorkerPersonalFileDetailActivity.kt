/*
 * Shows the full record of one worker received as a parcelable intent extra. Missing values appear
 * as dashes, the ID number is masked until toggled, and tapping the phone row dials. initView
 * reads the extra, fills the header and item rows, then wires up the ID toggle and the phone
 * click.
 */
package com.veldato.zhldl.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.TextView
import androidx.core.view.isVisible
import com.veldato.zhldl.base.ui.base.activity.GYBaseActivity
import com.veldato.zhldl.bean.WorkerInfoBean
import com.veldato.zhldl.databinding.ActivityWorkerPersonalFileDetailBinding

class WorkerPersonalFileDetailActivity:
    GYBaseActivity<ActivityWorkerPersonalFileDetailBinding>(){

    /**
     * Null and empty text are treated alike, and both display "-".
     */
    private fun TextView.setTextOrDash(text: CharSequence?) {
        this.text = text.takeUnless {
            it.isNullOrEmpty()
        } ?: "-"
    }
    override fun getToolbarTitle(): String {
        return "劳工档案详情"
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        // API 33 and later use the typed getter, and older versions use the deprecated one. Either
        // returns null when the extra is absent, so every read below uses safe calls.
        val workerInfoBean= if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("workPersonalDetail", WorkerInfoBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<WorkerInfoBean>("workPersonalDetail")
        }
        // header
        binding.tvName.setTextOrDash(workerInfoBean?.name)
        binding.tvStatus.setTextOrDash(workerInfoBean?.workerStatusName)
        binding.tvPosition.setTextOrDash(workerInfoBean?.positionName)

        // Each missing part becomes "-" separately. For example, base "A", no department and group
        // "G" give "A/-/G". Empty strings are kept as they are.
        val baseName = workerInfoBean?.baseName ?: "-"
        val departmentName = workerInfoBean?.departmentName ?: "-"
        val groupName = workerInfoBean?.groupName ?: "-"
        binding.itemOrganization.setValueText("${baseName}/${departmentName}/${groupName}")
        binding.itemType.setValueText(workerInfoBean?.workerTypeName)
        binding.itemDate.setValueText(workerInfoBean?.joinDate)

        binding.itemName.setValueText(workerInfoBean?.name)
        binding.itemSex.setValueText(workerInfoBean?.sexName)
        binding.itemAge.setValueText(workerInfoBean?.age?.toString())
        binding.itemBirthday.setValueText(workerInfoBean?.birthday)
        binding.itemEducation.setValueText(workerInfoBean?.educationName)

        val idNum = workerInfoBean?.idCard

        // Without an ID there is nothing to reveal, so the toggle button is hidden.
        if(idNum.isNullOrEmpty()){
            binding.tvIdNum.text = "-"
            binding.btnHideShow.isVisible = false
        }else{

            // The selected state means masked, so the number starts hidden.
            binding.btnHideShow.isSelected = true
            // The !! cannot fail here, because a non-empty idNum means workerInfoBean and idCard
            // are non-null.
            binding.tvIdNum.text = maskIdCard(workerInfoBean!!.idCard!!)
            binding.btnHideShow.setOnClickListener {
                binding.btnHideShow.isSelected = !binding.btnHideShow.isSelected
                if(binding.btnHideShow.isSelected){
                    binding.tvIdNum.text = maskIdCard(workerInfoBean.idCard!!)
                }else{
                    binding.tvIdNum.text = workerInfoBean.idCard!!
                }
            }
        }

        binding.itemPhone.setValueText(workerInfoBean?.phone)

        // Empty fallbacks make missing parts drop out of the joined address. If all three are
        // missing, an empty string is passed.
        val provinceName = workerInfoBean?.provinceName?:""
        val cityName = workerInfoBean?.cityName?:""
        val districtName = workerInfoBean?.areaName?:""

        binding.itemAddress.setValueText("${provinceName}${cityName}${districtName}")
        binding.tvDetailAddress.setTextOrDash(workerInfoBean?.workerAddress)


        // An empty or missing phone makes the tap do nothing.
        binding.itemPhone.setOnClickListener {
            val phoneNum = workerInfoBean?.phone
            if (!phoneNum.isNullOrEmpty()) {
                val uri = Uri.parse("tel:${phoneNum}")
                val intent = Intent(Intent.ACTION_DIAL, uri)
                startActivity(intent)
            }
        }
    }

    // keeps the first four and last four characters, masks the rest
    private fun maskIdCard(idCard: String): String {
        // For 18 characters, indices 4 to 13 become ten '*', with four kept at each end. For eight
        // characters or fewer, the range 4..lastIndex-4 is empty and the value shows unmasked.
        return idCard.foldIndexed("") { idx, acc, c ->
            if (idx in 4..idCard.lastIndex - 4) {
                "$acc*"
            } else {
                "$acc$c"
            }
        }
    }

    companion object
}
