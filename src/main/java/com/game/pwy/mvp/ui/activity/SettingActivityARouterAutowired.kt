package com.game.pwy.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Looked up by ARouter under this exact class name when injecting SettingActivity.
 */
class `SettingActivity$$ARouter$$Autowired` :ISyringe {
    private var serializationService:SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // ARouter finds this class by its name; any other target type fails this cast.
        val substitute = target as SettingActivity
        // A missing extra leaves the property uninitialized
        substitute.getIntent().getStringExtra("EXTRA_KEY_FRAGMENT")?.let { substitute.fragmentKey = it }
        // The name and number extras are only needed for the EXTRA_KEY_OCR_INFO screen.
        substitute.getIntent().getStringExtra("EXTRA_KEY_ID_CARD_NAME")?.let { substitute.idCardName = it }
        substitute.getIntent().getStringExtra("EXTRA_KEY_ID_CARD_NUMBER")?.let { substitute.idCardNumber = it }
    }

}
