/*
 * Lets the user pick a club avatar from the gallery or the camera, preview it, and submit it with
 * a name and introduction. Tapping the image asks for storage and camera permissions and, once
 * granted, shows an action sheet whose choice launches the picker or the camera. onActivityResult
 * stores the image's local file path in wingsAvatarPath and shows it with Glide. The submit button
 * checks the three inputs and passes them to the presenter, which drives the loading dialog and
 * closes the form through launchActivity. initData must run before any click, because it creates
 * mRxPermissions and loadDialog.
 */
package com.game.pwy.mvp.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.guoqi.actionsheet.ActionSheet
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.fragment_create_wings.*

import java.io.File

class CreateWingsFragment : BaseSwipeBackFragment<WingsPresenter>(), WingsContract.View,
    ActionSheet.OnActionSheetSelected {

    private var mActionSheet: ActionSheet? = null
    private lateinit var mRxPermissions: RxPermissions
    private var imageUri: Uri? = null
    /**
     * Local file path of the chosen avatar. It stays null until a gallery or camera result
     * succeeds, and submit is refused while it is null. A cancelled pick keeps the previous value.
     */
    private var wingsAvatarPath: String? = null
    /**
     * Assigned in takePic just before the camera starts, and read back when request code 200
     * returns on API 24 and above.
     */
    lateinit var cameraPositiveSavePath: File
    private lateinit var loadDialog: QMUITipDialog

    companion object {
        fun newInstance(): CreateWingsFragment {
            val fragment = CreateWingsFragment()
            return fragment
        }
    }

    /**
     * Builds the Dagger graph with this fragment as the contract's View and injects its
     * dependencies.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWingsComponent.builder()
            .appComponent(appComponent)
            .wingsModule(WingsModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so only attachToSwipeBack places the layout in its wrapper.
        return attachToSwipeBack(
            inflater.inflate(
                R.layout.fragment_create_wings,
                container,
                false
            )
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        mRxPermissions = RxPermissions(this)
        qtb_create_wings.setTitle(getString(R.string.create_wings_title)).setTypeface(Typeface.DEFAULT_BOLD)
        qtb_create_wings.addLeftBackImageButton().setOnClickListener { activity?.onBackPressed() }
        mRxPermissions = RxPermissions(activity!!)
        iniQmuiLoadDialog()
        iv_create_wings.setOnClickListener {
            ActionSheet.showSheet(activity, this, null)
        }
        iv_create_wings.setOnClickListener { requestPermissions() }
        // Checks run in order: avatar, then name, then introduction. The first missing one shows
        // its message and stops. Text made only of spaces passes, because only isEmpty is tested.
        qbtn_create_wings.setOnClickListener {
            if (wingsAvatarPath == null) {
                showMessage("请选择头像")
                return@setOnClickListener
            }
            if (et_create_wings_name.text.toString().isEmpty()) {
                showMessage("请输入俱乐部名称")
                return@setOnClickListener
            }
            if (et_create_wings_introduce.text.toString().isEmpty()) {
                showMessage("请输入俱乐部简介")
                return@setOnClickListener
            }
            val name = et_create_wings_name.text.toString()
            val introduce = et_create_wings_introduce.text.toString()
            mPresenter?.requestQIToken(wingsAvatarPath!!, name, introduce)
        }
    }


    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    private fun requestPermissions() {
        // The request emits one boolean, which is true only when all three permissions are
        // granted. Otherwise a denial toast is shown.
        mRxPermissions
            .request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).subscribe { granted ->
                if (granted!!) {
                    ActionSheet.showSheet(context, this, null)
                } else {
                    Toast.makeText(mContext, "权限被拒绝", Toast.LENGTH_SHORT).show()
                }
            }
    }


    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    /** club/club/club/save.do accepted the new club: the form closes. */
    override fun launchActivity(intent: Intent) {
        killMyself()
    }

    override fun getContextImp(): Context {
        return context!!
    }

    /**
     * Shows a tip with no icon, closed 1500 ms later by a Handler on the calling thread's looper.
     */
    override fun showMessage(message: String) {
        val dialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        dialog.show()
        Handler().postDelayed({
            dialog.dismiss()
        }, 1500)
    }

    // Action sheet selection: 100 picks from the gallery, 200 opens the camera
    override fun onClick(whichButton: Int) {
        // The codes match the request codes used with startActivityForResult. Any other button
        // value does nothing.
        when (whichButton) {
            100 -> {
                choosePic()
            }
            200 -> {
                takePic()
            }
        }
    }

    // From Android Q on, the photo goes into the app's external files directory
    private fun getPath(): String {
        // The file name is the current time in milliseconds, such as 123456789.jpg, so each
        // capture gets a new file.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context?.getExternalFilesDir(null).toString() + "/" + System.currentTimeMillis() + ".jpg"
        } else {
            Environment.getExternalStorageDirectory().path + "/" + System.currentTimeMillis() + ".jpg"
        }
    }


    private fun choosePic() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            "image/*"
        )
        // Request code 100 sends the result to the gallery branch of onActivityResult.
        startActivityForResult(intent, 100)
    }

    private fun takePic() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraPositiveSavePath = File(getPath())
        // From API 24 the camera needs a content URI from FileProvider
        if (Build.VERSION.SDK_INT >= 24) {
            // The camera receives a content URI for cameraPositiveSavePath, not a raw file path.
            imageUri =
                FileProvider.getUriForFile(
                    activity!!,
                    "com.game.pwy.fileProvider",
                    cameraPositiveSavePath
                )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            imageUri = Uri.fromFile(cameraPositiveSavePath)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, 200)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On API 24 and above, imageUri is a content URI whose path is not a file path, so the
        // saved File is used. Below that, the file URI's encodedPath already is the file path.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            wingsAvatarPath =
                if (Build.VERSION.SDK_INT >= 24)
                    cameraPositiveSavePath.toString()
                else
                    imageUri!!.encodedPath
            Glide.with(this).load(wingsAvatarPath).centerCrop().into(iv_create_wings)
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Both the result Intent and its data URI are required here.
            val data = data!!.data!!
            // Despite its name, uri holds a File. If the conversion yields null, wingsAvatarPath
            // becomes null and submit stays blocked.
            val uri = UriUtils.uri2File(data)
            Glide.with(this).load(uri).centerCrop().into(iv_create_wings)
            wingsAvatarPath = uri?.path

        }
    }

}
