package com.solvotor.shortvideo.module.main.other

import com.obraren.tool.network.response.IResponse
import com.solvotor.shortvideo.module.video.bean.WithDrawGoldBean
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref

/**
 * 直接提现请求回调：按提现圆环弹窗的金额格式处理结果，与 CashWithdrawCallback 同一处理
 */
class WithdrawCallback(ref: Ref.ObjectRef<DecimalFormat>, owner: CircleDialogHost) :
    IResponse<WithDrawGoldBean?> by CashWithdrawCallback(ref, owner)
