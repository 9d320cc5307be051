/*
 * Callback that passes a clicked OrderCenterListResult to its listener.
 */
package com.game.pwy.mvp.ui.listener

import com.game.pwy.http.entity.result.OrderCenterListResult

interface OnItemClickListener {
    fun onItemClick(orderModel: OrderCenterListResult)
}
