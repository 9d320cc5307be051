/*
 * Mutable skill-application payload: game id, note, intro audio and duration, cover image, rank,
 * region, recording path and price.
 */
package com.game.pwy.http.entity.result

import javax.inject.Inject

data class ApplyGodSkillRequest @Inject constructor(

    var id: Int? = null,




    /**
     *
     *
    游戏id
     */
    var gameId: Int = 0,



    /**
     *
     *
    备注
     */
    var note: String = "",


    /**
     *
     *
    介绍音频
     */
    var voice: String = "",


    /**
     *
     *
    介绍音频时长
     */
    var voiceTime: Int = 0,

    /**
     *
     *
    封面图
     */
    var imgUrl: String = "",


    /**
     *
     *
    段位
     */
    var level: Int? = null,


    /**
     *
     *
    大区
     */
    var zone: String? = null,

    /**
     *
     *
    录音音频
     */
    var recodingPath: String? = null,

    var priceDbl: Double? = null
)
