/*
 * Offers an app update built from a VersionInfoBean. It shows the upgrade statement, downloads the
 * package from the given URL, and then turns the confirm button into an install action. The
 * arguments carry the message, the URL and a force flag. A forced update hides the close icon, and
 * the dialog can't be cancelled from outside either way. The message panel and the downloading
 * panel swap visibility as the download starts, fails or succeeds.
 */
package com.veldato.zhldl.ui.dialog

import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import app.util.toastFatal
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.AppUpgradeUtil
import com.common.lib.util.setSafeClickListener
import com.veldato.zhldl.bean.VersionInfoBean
import com.veldato.zhldl.databinding.DialogUpgradeBinding

class UpgradeDialog : BaseDialog<DialogUpgradeBinding>() {

    companion object {

        fun newInstance(versionInfoBean: VersionInfoBean) = UpgradeDialog().apply {
            outCancel = false
            // Only upgradeType 1 counts as forced, and any other value lets the user close the
            // dialog.
            arguments = bundleOf(
                "msg" to versionInfoBean.upgradeStatement,
                "url" to versionInfoBean.ossUrl,
                "isForce" to (versionInfoBean.upgradeType == 1)
            )
        }
    }

    override fun initView() {
        val msg = arguments?.getString("msg")
        val url = arguments?.getString("url")
        val isForce = arguments?.getBoolean("isForce") ?: false
        // Without a URL there is nothing to download, so the dialog closes at once and no
        // listeners are set.
        if (url.isNullOrEmpty()) {
            dismiss()
            return
        }
        mDialogBinding.apply {
            tvMsg.text = msg
            // The scrolling movement method lets a long upgrade statement scroll inside the text
            // view.
            tvMsg.movementMethod = ScrollingMovementMethod.getInstance()
            ivClose.visibility = if (isForce) View.GONE else View.VISIBLE
            ivClose.setOnClickListener { dismiss() }
            tvConfirm.setOnClickListener {
                llMsg.visibility = View.GONE
                llDownloading.visibility = View.VISIBLE
                try {
                    AppUpgradeUtil.downloadApk(
                        viewLifecycleOwner, url,
                        object : AppUpgradeUtil.OnDownloadListener {
                            override fun onFailed() {
                                llMsg.visibility = View.VISIBLE
                                llDownloading.visibility = View.GONE
                                toastFatal("下载失败")
                            }

                            override fun onProgress(progress: Int) {}

                            override fun onSuccess(path: String) {
                                llMsg.visibility = View.VISIBLE
                                llDownloading.visibility = View.GONE
                                tvConfirm.text = "安装"
                                // From here on the button installs the file at the returned path
                                // instead of starting a download.
                                tvConfirm.setSafeClickListener {
                                    AppUpgradeUtil.installApk(path)
                                }
                            }
                        }
                    )
                } catch (e: Exception) {
                    // An exception thrown while starting the download is handled like a failed
                    // download: the message panel comes back and a failure toast is shown.
                    e.printStackTrace()
                    llMsg.visibility = View.VISIBLE
                    llDownloading.visibility = View.GONE
                    toastFatal("下载失败")
                }
            }
        }
    }
}
