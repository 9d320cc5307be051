/*
 * Runs a QR code scanner that reads a code from the live camera or from a picked gallery image and
 * passes the decoded text to the PC login route as PC_LOGIN_TOKEN. The QRCodeView zx_scan handles
 * both sources and reports back through the Delegate callbacks implemented here, so initData
 * registers the activity as delegate. Camera start and stop follow the activity lifecycle.
 */
package com.game.pwy.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.provider.MediaStore

import cn.bingoogolapple.qrcode.core.QRCodeView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.UriUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerHomeComponent
import com.game.pwy.di.module.HomeModule
import com.game.pwy.http.entity.result.CustomServiceData
import com.game.pwy.http.entity.result.GodUserSkillDetail
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.SearchAllResult
import com.game.pwy.http.entity.result.SearchGroupResult
import com.game.pwy.http.entity.result.SearchUserResult
import com.game.pwy.mvp.contract.HomeContract
import com.game.pwy.mvp.presenter.HomePresenter
import com.haife.mcas.base.BaseSupportActivity
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import kotlinx.android.synthetic.main.activity_scan.*

class ScanActivity: BaseSupportActivity<HomePresenter>(), HomeContract.View,QRCodeView.Delegate{

    // Builds the Dagger home component with this activity as the module's view and injects the
    // HomePresenter.
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(HomeModule(this))
                .build()
                .inject(this)
    }
    override fun initView(savedInstanceState: Bundle?): Int {
        QMUIStatusBarHelper.translucent(this)
        return R.layout.activity_scan
    }

    override fun initData(savedInstanceState: Bundle?) {
        zx_scan.startCamera()
        zx_scan.startSpotAndShowRect()
        tv_scan_back.setOnClickListener {
            finish()
        }
        // Registers this activity so scan results, camera errors and brightness changes from
        // zx_scan arrive in the callbacks below.
        zx_scan.setDelegate(this)
        tv_album.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            // onActivityResult checks request code 100 to recognise the album result.
            startActivityForResult(intent, 100)
        }
    }

    override fun onScanQRCodeSuccess(result: String?) {
        vibrate()
        // A null result shows a short tip and restarts spotting so the user can try another scan.
        if (result == null) {
            showMessage("无法识别")
            zx_scan.startSpotAndShowRect()
        }
        if (result != null) {
            // The decoded text goes unchanged into the login route, and this screen stays open
            // underneath.
            ARouter.getInstance().build("/activity/pc/login").withString("PC_LOGIN_TOKEN", result).navigation()
        }
    }

    override fun showMessage(message: String) {
        var loadDialog = QMUITipDialog.Builder(this)
                .setTipWord(message)
                .create()
        loadDialog.show()
        // The tip closes itself 1500 ms later through a Handler on the main thread.
        Handler().postDelayed({
            loadDialog.dismiss()
        },1500)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * 启动震动
     */
    private fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
    }

    override fun onStart() {
        super.onStart()
        // Restarts the camera and spotting each time the screen becomes visible again, pairing
        // with stopCamera in onStop.
        zx_scan.startCamera()
        zx_scan.startSpotAndShowRect()
    }

    override fun onStop() {
        zx_scan.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        zx_scan.onDestroy()
        super.onDestroy()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        val tipText = zx_scan.getScanBoxView().getTipText()
        // The tip starts with a newline so it sits on its own line below the existing scan tip,
        // and the contains checks keep it from being added twice.
        val ambientBrightnessTip = "\n环境过暗，请打开闪光灯"
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                zx_scan.getScanBoxView().setTipText(tipText + ambientBrightnessTip)
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cuts at the first occurrence of the tip, so scan hint plus the dark suffix turns
                // back into just the scan hint.
                var tipTextNew = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zx_scan.getScanBoxView().setTipText(tipTextNew);
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        showMessage("打开相机出错")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick from the album request is handled; a cancelled pick does nothing.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val uri = data!!.data!!
            // The content Uri becomes a file path because decodeQRCode reads the image from a
            // path.
            val path= UriUtils.uri2File(uri)?.path
            if (path == null) {
                showMessage("无法识别")
                return
            }
            // Decoding the file reports back through onScanQRCodeSuccess, the same path a live
            // camera scan takes.
            zx_scan.decodeQRCode(path)
        }
    }

    override fun onGetCustomServiceList(data: List<CustomServiceData>) {
        TODO("Not yet implemented")
    }

    override fun onGetAllSearchResult(result: SearchAllResult) {
    }

    override fun onGetGodUserSkillDetail(result: GodUserSkillDetail) {
    }

    override fun onGetGroupSearchResult(result: SearchGroupResult) {
    }

    override fun onGetUserInfo(result: LoginResult) {
    }

    override fun onGetUserSearchResult(result: List<SearchUserResult>) {
    }
}
