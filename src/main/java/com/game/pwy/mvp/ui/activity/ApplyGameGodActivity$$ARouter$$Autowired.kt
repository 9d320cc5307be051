/*
 * Copies the EXTRA_KEY_IS_MINE_SKILL_LIST boolean from the launching intent into
 * ApplyGameGodActivity.isMineSkillList when the activity calls ARouter inject. If the extra is
 * absent, the field keeps its current value.
 */
package com.game.pwy.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ApplyGameGodActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as ApplyGameGodActivity
        target.isMineSkillList =
            target.intent.getBooleanExtra("EXTRA_KEY_IS_MINE_SKILL_LIST", target.isMineSkillList)
    }
}
