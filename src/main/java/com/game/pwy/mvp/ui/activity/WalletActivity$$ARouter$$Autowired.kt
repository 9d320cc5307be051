/*
 * Fills WalletActivity's properties from the intent that launched it when ARouter injects the
 * activity. The target is cast to WalletActivity, so any other object throws ClassCastException.
 * Each extra is assigned only when present, so a missing key leaves that lateinit property unset,
 * and a later read throws UninitializedPropertyAccessException.
 */
package com.game.pwy.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.game.pwy.http.entity.result.OrderCenterListResult

class `WalletActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    target as WalletActivity
    // 缺少的参数保持未初始化
    target.intent.getStringExtra("EXTRA_KEY_FRAGMENT")?.let { target.keyFragment = it }
    (target.intent.getSerializableExtra("EXTRA_FRAGMENT_ORDER_MODEL") as OrderCenterListResult?)?.let { target.mOrderModel = it }
    target.intent.getStringExtra("EXTRA_FRAGMENT_INCOME_AMOUNT")?.let { target.incomeAmount = it }
    target.intent.getStringExtra("SELECT_INDEX")?.let { target.selectIndex = it }
  }
}
