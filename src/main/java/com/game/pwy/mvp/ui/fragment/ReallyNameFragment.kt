/*
 * Fills the 实名认证 form from newInstance values, restoring them from the arguments when present. It
 * shows the front photo from FileUtil.getSaveFile and picks the back photo from the album.
 * onActivityResult stores the picked file in backImagePath. Submit checks the name and the
 * 18-character ID number, then passes both photo paths to requestOCRIdCardToken. The presenter
 * reports success through launchActivity, which replaces this page with ReallyNameStatusFragment.
 * Loading is shown through the host SettingActivity.
 */
package com.game.pwy.mvp.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.game.pwy.R
import com.game.pwy.di.component.DaggerPersonalDataComponent
import com.game.pwy.di.module.PersonalDataModule
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.PersonalDataContract
import com.game.pwy.mvp.presenter.PersonalDataPresenter
import com.game.pwy.mvp.ui.activity.SettingActivity
import com.game.pwy.ocr.FileUtil
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * 实名认证：the name and ID number read from the card (the person can correct them), the front
 * photo the ID camera took and a photo of the back from the album. Submitting uploads both photos
 * and saves the identity; success opens the verified page.
 */
class ReallyNameFragment : BaseSwipeBackFragment<PersonalDataPresenter>(), PersonalDataContract.View {
    /**
     * lateinit: set by newInstance, or restored from the arguments in initData.
     */
    lateinit var idCardName: String
    lateinit var idCardNumber: String
    /**
     * Stays null until a back photo is picked, and is passed to the presenter as it stands.
     */
    private var backImagePath: String? = null

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the album pick.
         */
        private const val REQUEST_BACK_IMAGE = 100

        fun newInstance(idCardName: String, idCardNumber: String): ReallyNameFragment {
            val fragment = ReallyNameFragment()
            fragment.idCardName = idCardName
            fragment.idCardNumber = idCardNumber
            // Also kept in the arguments, from which initData restores them when the system
            // re-creates the fragment.
            val args = Bundle()
            args.putString("idCardName", idCardName)
            args.putString("idCardNumber", idCardNumber)
            fragment.arguments = args
            return fragment
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPersonalDataComponent.builder().appComponent(appComponent).personalDataModule(PersonalDataModule(this)).build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return attachToSwipeBack(inflater.inflate(R.layout.fragment_really_name, container, false))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A key missing from the arguments leaves the newInstance value in place.
        arguments?.getString("idCardName")?.let { idCardName = it }
        arguments?.getString("idCardNumber")?.let { idCardNumber = it }
        val nameEt = requireView().findViewById<EditText>(R.id.et_really_name)
        val numberEt = requireView().findViewById<EditText>(R.id.et_really_name_id_card)
        nameEt.setText(idCardName)
        numberEt.setText(idCardNumber)
        // The same file is loaded here and its absolutePath is sent on submit, so the preview and
        // the upload use one image.
        val frontImage = FileUtil.getSaveFile(requireContext())
        Glide.with(this).load(frontImage).centerCrop().into(requireView().findViewById(R.id.iv_id_card_front))
        requireView().findViewById<ImageView>(R.id.iv_id_card_back).setOnClickListener {
            // ACTION_PICK over external images. The result returns to onActivityResult under
            // REQUEST_BACK_IMAGE.
            val intent = Intent(Intent.ACTION_PICK)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(intent, REQUEST_BACK_IMAGE)
        }
        requireView().findViewById<View>(R.id.qbtn_really_name_submit).setOnClickListener {
            // Trimmed first, so a name of only spaces counts as empty.
            val name = nameEt.text.toString().trim()
            val number = numberEt.text.toString().trim()
            // Checks run in order: with both fields empty, only the name message appears.
            // isIDCard18Exact passes only 18-character numbers, so a 15-digit number shows the ID
            // error.
            when {
                name.isEmpty() -> showMessage("请输入真实姓名")
                !RegexUtils.isIDCard18Exact(number) -> showMessage("请输入正确的身份证号码")
                else -> mPresenter?.requestOCRIdCardToken(name, number, frontImage.absolutePath, backImagePath)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, a null uri or any other request code is ignored, and the previous path
        // is kept.
        if (requestCode == REQUEST_BACK_IMAGE && resultCode == Activity.RESULT_OK && uri != null) {
            // If the uri cannot be turned into a file, the method returns and backImagePath keeps
            // its old value.
            val file = UriUtils.uri2File(uri) ?: return
            backImagePath = file.absolutePath
            Glide.with(this).load(file).centerCrop().into(requireView().findViewById(R.id.iv_id_card_back))
        }
    }

    override fun onSupportVisible() {
        // SettingActivity's top bar qtb_setting is shared by its pages, so the title is set again
        // each time this page becomes visible.
        super.onSupportVisible()
        requireActivity().findViewById<QMUITopBar>(R.id.qtb_setting)
                .setTitle(getString(R.string.label_htv_really_name)).setTypeface(Typeface.DEFAULT_BOLD)
    }

    /**
     * The loading UI belongs to the host, so the host must be SettingActivity.
     */
    override fun showLoading() {
        (activity as SettingActivity).showLoading()
    }

    override fun hideLoading() {
        (activity as SettingActivity).hideLoading()
    }

    override fun showMessage(message: String) {
        val tip = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(message)
                .create()
        tip.show()
        Handler().postDelayed({ tip.dismiss() }, 1500)
    }

    /** The identity was saved. */
    override fun launchActivity(intent: Intent) {
        // startWithPop opens the status page and removes this form, so back does not return to it.
        startWithPop(ReallyNameStatusFragment.newInstance())
    }

    override fun killMyself() {
        // Leaves through the activity's back handling.
        activity?.onBackPressed()
    }

    override fun onGetUserInfo(result: LoginResult) {
    }
}
