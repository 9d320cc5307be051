/*
 * Shows the user's promotion screen: initData wires the click handlers and asks the presenter for
 * promotion data, which comes back through onGetServerEntity. That callback fills in the invite
 * code, link, invited-people count and commission, then loads the stored avatar with Glide. Both
 * listener branches encode the invite link into qrBitmap, so the QR button shows nothing until
 * that load settles. Taps on the code or link copy their text and show a short tip dialog, and the
 * invite row opens the invited-user list.
 */
package com.game.pwy.mvp.ui.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.game.pwy.R
import com.game.pwy.di.component.DaggerPersonalDataComponent
import com.game.pwy.di.module.PersonalDataModule
import com.game.pwy.http.entity.result.AppPromoteData
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.PersonalDataContract
import com.game.pwy.mvp.presenter.PersonalDataPresenter
import com.game.pwy.mvp.widget.displayPromoteQrCode
import com.game.pwy.mvp.widget.NumberFontTextView
import com.blankj.utilcode.util.ClipboardUtils
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class AppPromoteFragment : BaseSwipeBackFragment<PersonalDataPresenter>() ,PersonalDataContract.View {
    companion object {
        fun newInstance(): AppPromoteFragment {
            return AppPromoteFragment()
        }
    }

    /**
     * Lateinit and created in initData, so showLoading or hideLoading called before initData would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var loadDialog: QMUITipDialog
    /**
     * Written only in onResourceReady and passed straight to the encoder there, so it acts as the
     * QR logo source.
     */
    private var avatarBitmap: Bitmap? = null
    private var qrBitmap: Bitmap? = null

    /**
     * Builds the Dagger component with this fragment as the module's view, which is what fills
     * mPresenter. initData calls the presenter with ?., so the request is skipped if the presenter
     * is still null.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPersonalDataComponent
            .builder()
            .appComponent(appComponent)
            .personalDataModule(
                PersonalDataModule(
                    this
                )
            )
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated layout goes through attachToSwipeBack, and that result becomes the
        // fragment's root view.
        return attachToSwipeBack(inflater.inflate(R.layout.fragment_app_promote, container, false))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Created before the request below because showLoading and hideLoading use this dialog.
        iniQmuiLoadDialog()

        view!!.findViewById<ImageView>(R.id.iv_app_promote_back).setOnClickListener {
            activity?.onBackPressed()
        }
        view!!.findViewById<QMUIRoundButton>(R.id.qbtn_invite_qr_code).setOnClickListener {
            // qrBitmap stays null until the avatar request has finished and the QR code has been
            // encoded, so taps before then do nothing.
            qrBitmap?.let {
                displayPromoteQrCode(context!!, it)
            }
        }

        // The reply arrives through onGetServerEntity, which fills the views and starts building
        // the QR code.
        mPresenter?.requestAppPromote()
        view!!.findViewById<TextView>(R.id.tv_invite_code).setOnClickListener {
            // Copies whatever the view shows at tap time, so a tap before the data arrives copies
            // the layout's initial text.
            ClipboardUtils.copyText(view!!.findViewById<TextView>(R.id.tv_invite_code).text.toString())
            showMessage("已复制")
        }
        view!!.findViewById<TextView>(R.id.tv_invite_link).setOnClickListener {
            ClipboardUtils.copyText(view!!.findViewById<TextView>(R.id.tv_invite_link).text.toString())
            showMessage("已复制")
        }

        view!!.findViewById<RelativeLayout>(R.id.rl_mine_invite).setOnClickListener {
            start(AppPromoteUserListFragment.newInstance())
        }
    }

    /**
     * Each call creates a new dialog and closes it after 1500 ms. Handler() with no arguments
     * posts to the calling thread's Looper.
     */
    override fun showMessage(message: String) {
        val tipDialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        tipDialog.show()
        Handler().postDelayed(Runnable { tipDialog.dismiss() }, 1500)

    }


    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    /**
     * This screen ignores user info and only implements the contract method.
     */
    override fun onGetUserInfo(result: LoginResult) {

    }

    override fun onGetServerEntity(data: Any) {
        // Any other payload type passed to this view is ignored.
        if (data is AppPromoteData) {
            val avatar = SPUtils.getInstance().getString("SP_USER_AVATAR")
            view!!.findViewById<TextView>(R.id.tv_invite_code).text = data.inviteCode
            // The link is inviteUrl, "?" and inviteCode joined together. For example, url "u" and
            // code "c" give "u?c".
            view!!.findViewById<TextView>(R.id.tv_invite_link).text = data.inviteUrl + "?" + data.inviteCode
            view!!.findViewById<NumberFontTextView>(R.id.tv_promote_invite_human_number).text = data.peopleNum.toString()
            view!!.findViewById<NumberFontTextView>(R.id.tv_promote_invite_commission).text = data.money.toString()
            // This is the same string shown in the link view, so the QR code and the copied link
            // match.
            val qrCodeContent = (data.inviteUrl + "?" + data.inviteCode)
            // The loaded avatar is embedded as the logo in the invite QR code
            Glide.with(this).asBitmap().centerCrop().load(avatar)
                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        avatarBitmap = resource

                        // The QR code is encoded on the thread Glide calls this listener on, at
                        // 180dp, in black.
                        qrBitmap = QRCodeEncoder.syncEncodeQRCode(qrCodeContent, ConvertUtils.dp2px(180F), Color.BLACK, avatarBitmap)
                        // Returning false lets Glide carry on with its normal handling of the
                        // result.
                        return false
                    }

                    // On failure avatarBitmap keeps its previous value and the QR code is encoded without a logo.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        qrBitmap = QRCodeEncoder.syncEncodeQRCode(qrCodeContent, ConvertUtils.dp2px(180F), Color.BLACK, null)
                        return false
                    }
                }).preload(ConvertUtils.dp2px(50F), ConvertUtils.dp2px(50F))
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Dark status bar mode is applied again each time the fragment becomes visible.
        QMUIStatusBarHelper.setStatusBarDarkMode(activity as Activity?)
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        // Closes the loading dialog that showLoading opened.
        loadDialog.cancel()
    }
}
