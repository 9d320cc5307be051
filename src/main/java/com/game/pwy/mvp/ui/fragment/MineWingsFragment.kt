package com.game.pwy.mvp.ui.fragment

// Positions 2 and 99 count as a wings manager
fun isWingsManager(wingsPos: Int) = wingsPos == 2 || wingsPos == 99
