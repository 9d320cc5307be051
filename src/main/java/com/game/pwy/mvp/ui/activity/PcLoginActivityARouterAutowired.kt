/*
 * Copies the "PC_LOGIN_TOKEN" string extra from the launching intent into PcLoginActivity.token
 * when ARouter injects that activity; without the extra, token is left unset.
 */
package com.game.pwy.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PcLoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException.
        val substitute: PcLoginActivity = target as PcLoginActivity
        substitute.getIntent().getStringExtra("PC_LOGIN_TOKEN")?.let { substitute.token = it }
    }
}
