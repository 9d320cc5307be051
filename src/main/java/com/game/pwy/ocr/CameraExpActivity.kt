/*
 * Stand-in for the Baidu OCR ID-card camera screen (the ocr_ui camera with its recognition), which no
 * registry serves: the shutter saves a plain picture as the shot, and since the OCR stand-in recognises
 * nothing, the name and number go on empty to the settings screen, where the person fills them in.
 */
package com.game.pwy.ocr

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import com.game.pwy.R
import com.game.pwy.constant.EXTRA_KEY_ID_CARD_NAME
import com.game.pwy.constant.EXTRA_KEY_ID_CARD_NUMBER
import com.game.pwy.mvp.ui.activity.SettingActivity
import java.io.File
import java.io.FileOutputStream

/**
 * 身份证拍照：extras "outputFilePath" (where the shot goes) and "contentType" ("IDCardFront").
 */
class CameraExpActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_exp)
        findViewById<android.view.View>(R.id.btn_camera_take).setOnClickListener {
            val shot = Bitmap.createBitmap(856, 540, Bitmap.Config.RGB_565)
            shot.eraseColor(Color.LTGRAY)
            FileOutputStream(File(intent.getStringExtra("outputFilePath")!!)).use {
                shot.compress(Bitmap.CompressFormat.JPEG, 80, it)
            }
            startActivity(Intent(this, SettingActivity::class.java)
                    .putExtra("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_OCR_INFO")
                    .putExtra(EXTRA_KEY_ID_CARD_NAME, "")
                    .putExtra(EXTRA_KEY_ID_CARD_NUMBER, ""))
            finish()
        }
    }
}
