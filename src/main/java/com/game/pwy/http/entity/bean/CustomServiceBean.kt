package com.game.pwy.http.entity.bean

import com.game.pwy.http.entity.result.CustomServiceData

/**
 * The customer-service list as one type, so it reaches the view as the List<CustomServiceData> it takes.
 */
class CustomServiceBean : ArrayList<CustomServiceData>()
