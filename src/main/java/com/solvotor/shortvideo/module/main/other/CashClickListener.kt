package com.solvotor.shortvideo.module.main.other

/** 金币盒“去提现”按钮，与 CoinBoxExitClickListener 同一动作 */
typealias CashClickListener = CoinBoxExitClickListener
