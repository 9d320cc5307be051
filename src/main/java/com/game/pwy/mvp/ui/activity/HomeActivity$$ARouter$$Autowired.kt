/*
 * Copies a HomeActivity's Intent extras into its fields so that initData can choose a screen. The
 * fragment key, game name and user id arrive as strings, the game id as an int, and the skill
 * detail as a Serializable cast to GodUserSkillDetail.
 */
package com.game.pwy.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.game.pwy.http.entity.result.GodUserSkillDetail

class `HomeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as HomeActivity

        // Missing extras leave the lateinit properties uninitialized
        substitute.intent.getStringExtra("EXTRA_KEY_FRAGMENT")?.let { substitute.fragmentKey = it }
        substitute.intent.getStringExtra("EXTRA_KEY_GAME_NAME")?.let { substitute.gameName = it }
        substitute.intent.getStringExtra("EXTRA_KEY_USER_ID")?.let { substitute.userId = it }
        // Passing the field as the default keeps its value of 0 when EXTRA_KEY_GAME_ID is absent.
        substitute.gameId = substitute.intent.getIntExtra("EXTRA_KEY_GAME_ID", substitute.gameId)
        (substitute.intent.getSerializableExtra("EXTRA_KEY_SKILL_DETAIL") as GodUserSkillDetail?)?.let { substitute.skillDetail = it }

    }
}
