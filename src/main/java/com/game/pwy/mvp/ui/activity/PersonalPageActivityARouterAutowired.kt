/*
 * Fills PersonalPageActivity's fragment key, user id and dynamic detail from its launching intent
 * when ARouter injects it. Each field is assigned only when its extra is present; otherwise it
 * stays uninitialized.
 */
package com.game.pwy.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.game.pwy.http.entity.base.DynamicDetailBean

class `PersonalPageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for any target that is not PersonalPageActivity. Likewise, an
        // "EXTRA_KEY_DYNAMIC_DETAIL" extra of another Serializable type throws ClassCastException.
        val substitute: PersonalPageActivity = target as PersonalPageActivity
        substitute.getIntent().getStringExtra("EXTRA_KEY_FRAGMENT")?.let { substitute.keyFragment = it }
        substitute.getIntent().getStringExtra("EXTRA_KEY_USER_ID")?.let { substitute.userId = it }
        (substitute.getIntent().getSerializableExtra("EXTRA_KEY_DYNAMIC_DETAIL")
                as DynamicDetailBean?)?.let { substitute.dynamicBean = it }
    }
}
