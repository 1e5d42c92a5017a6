/*
 * Bottom sheet that obtains one image from the camera or the gallery and returns its Uri to the
 * listener set by setOnPhotosPicked or one of its aliases. initView registers both activity-result
 * launchers. The camera path creates a target file, turns it into a FileProvider Uri kept in
 * photoUri and asks the camera to write there, while the gallery path reads the Uri from the pick
 * result. Each path calls the listener and dismisses only on success; on cancel the sheet stays
 * open.
 */
package com.veldato.zhldl.ui.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import androidx.core.content.FileProvider
import com.common.lib.base.app.BaseApp
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.intDpToPx
import com.common.lib.util.setSafeClickListener
import com.veldato.zhldl.databinding.DialogPhotoPickBinding
import app.util.todayCompact
import java.io.File

class PhotoPickDialog : BaseDialog<DialogPhotoPickBinding>(
    factory = DialogPhotoPickBinding::inflate
) {
    companion object {
        fun newInstance(): PhotoPickDialog {
            return PhotoPickDialog().apply {
                isShowBottom = true
                height = 162.intDpToPx
            }
        }

        fun newDialog(): PhotoPickDialog = newInstance()

        fun getInstance(): PhotoPickDialog = newInstance()
    }

    /**
     * Both result handlers ignore the listener's return value.
     */
    private var onPhotosPicked: ((Uri) -> Unit?)? = null
    var takePictureLauncher: ActivityResultLauncher<Uri>? = null
        private set
    var pickPhotoLauncher: ActivityResultLauncher<Intent>? = null
        private set

    // Target uri that the camera writes the taken photo to
    private var photoUri: Uri? = null

    fun setOnPhotosPicked(onPhotosPicked: ((Uri) -> Unit?)): PhotoPickDialog {
        this.onPhotosPicked = onPhotosPicked
        return this
    }

    /** The same setter under the names the screens use. */
    fun setOnPhotoPicked(onPicked: (Uri) -> Unit?) = setOnPhotosPicked(onPicked)

    fun setOnPhotoPickListener(onPicked: (Uri) -> Unit?) = setOnPhotosPicked(onPicked)

    fun setOnPickListener(onPicked: (Uri) -> Unit?) = setOnPhotosPicked(onPicked)

    fun setOnPicked(onPicked: (Uri) -> Unit?) = setOnPhotosPicked(onPicked)

    fun setOnPhotoSelected(onPicked: (Uri) -> Unit?) = setOnPhotosPicked(onPicked)

    fun show(activity: AppCompatActivity) = showWhenResumed(activity)

    /**
     * The camera contract reports only success or failure, so the image Uri comes from photoUri,
     * saved before launch; the listener is skipped while it is null.
     */
    private fun onTakePictureResult(success: Boolean) {
        if (success) {
            this.photoUri?.let { onPhotosPicked?.invoke(it) }
            dismiss()
        }
    }

    private fun onPickPhotoResult(result: ActivityResult) {
        // A cancelled pick, or a result that carries no Uri, leaves the sheet open.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let {
                onPhotosPicked?.invoke(it)
                dismiss()
            }
        }
    }

    override fun initView() {
        // Both launchers stay null until initView runs, and the launch calls below do nothing
        // while they are null.
        this.takePictureLauncher =
            registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
                this.onTakePictureResult(success)
            }
        this.pickPhotoLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                this.onPickPhotoResult(result)
            }

        mDialogBinding.run {
            tvCamera.setSafeClickListener {

                // The date prefix and millisecond suffix give every capture its own file name in
                // the app's external DCIM folder.
                val file: File
                file = File(
                    requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM),
                    "${todayCompact()}_${System.currentTimeMillis()}.jpg"
                )
                // The authority is the package name plus .fileProvider; getUriForFile throws when
                // it does not match a provider declared for the app.
                photoUri = FileProvider.getUriForFile(
                    BaseApp.getApp(), BaseApp.getApp().packageName + ".fileProvider", file
                )

                takePictureLauncher?.launch(photoUri)

            }
            tvPhotos.setSafeClickListener {
                val intent = Intent("android.intent.action.PICK")
                intent.setType("image/*")
                pickPhotoLauncher?.launch(intent)
            }
            // Cancel closes the sheet without calling the listener.
            tvCancel.setOnClickListener { dismiss() }
        }
    }
}
