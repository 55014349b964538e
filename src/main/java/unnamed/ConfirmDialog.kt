/*
 * AlertDialog with a fixed message and OK and Cancel buttons. OK dismisses the dialog and then
 * runs onConfirm; Cancel only dismisses it.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import com.solvotor.shortvideo.StringDecoder

/**
 * 确认弹窗：确定时执行 [onConfirm]
 */
class ConfirmDialog(context: Context, private val onConfirm: () -> Unit) : AlertDialog(context) {

    init {
        setMessage(StringDecoder.decode(""))
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { dialog, _ ->
            dialog.dismiss()
            onConfirm()
        }
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }
    }
}
