/*
 * Copies the EXTRA_KEY_USER_ID string from the intent into ChatPersonalSettingActivity.userId on
 * ARouter inject. When the extra is missing, the lateinit field stays unset and its first read
 * throws.
 */
package com.game.pwy.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatPersonalSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as ChatPersonalSettingActivity
        target.intent.getStringExtra("EXTRA_KEY_USER_ID")?.let { target.userId = it }
    }
}
