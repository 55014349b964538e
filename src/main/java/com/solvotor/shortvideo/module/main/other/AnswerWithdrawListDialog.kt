package com.solvotor.shortvideo.module.main.other

/** 答题提现任务列表弹窗，即 PopupDialog */
typealias AnswerWithdrawListDialog = PopupDialog
