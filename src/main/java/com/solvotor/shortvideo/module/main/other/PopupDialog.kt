/*
 * Shows a non-cancelable list of answer-count withdrawal tasks loaded from the server into an
 * AnswerWithdrawAdapter. Tapping a task checks, in order, whether it was already opened, whether
 * it can be opened, and otherwise how many answers remain, showing a toast for each blocked case.
 * Openable tasks go through handleWithdrawClick, which requires a network and a login before
 * requestWithdraw posts the config id. When login is missing, CheckLoginCallback receives the
 * dialog and id. startWithdraw calls requestWithdraw directly, without those checks. A successful
 * withdrawal is passed to the listener set through setOnWithdrawSuccessListener.
 */
package com.solvotor.shortvideo.module.main.other

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.obrifen.server.ctsdeceit.R
import com.tools.base.utils.SettingsUtil
import com.solvotor.shortvideo.R.id
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.main.adapter.AnswerWithdrawAdapter
import com.solvotor.shortvideo.module.main.bean.AnswerWithdrawBean
import com.solvotor.shortvideo.module.main.bean.AnswerWithdrawSuccessBean
import com.solvotor.shortvideo.module.video.dialog.BaseDialog
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse
import org.json.JSONObject
import unnamed.AdSwitchConfig
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.LoginManager

class PopupDialog(context: Context) : BaseDialog(context) {

    /**
     * Created in onCreate, so it is null before the dialog is first shown.
     */
    private var adapter: AnswerWithdrawAdapter? = null
    /**
     * Optional. A successful withdrawal is silently dropped if no listener was set.
     */
    private var successListener: WithdrawSuccessListener? = null

    fun setOnWithdrawSuccessListener(listener: WithdrawSuccessListener) {
        successListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bz)
        DensityUtils.setStatusBarTransparent(getContext(), getWindow())
        // Like the reward dialog, this one closes only through tv_close.
        setCancelable(false)

        adapter = AnswerWithdrawAdapter()
        adapter?.setListener(object : AnswerWithdrawAdapter.OnTaskClickListener {
            override fun onTaskClick(taskListBean: AnswerWithdrawBean.TaskListBean) {
                // An opened task never reaches the withdraw path, even if isEnableOpen is also
                // true.
                if (taskListBean.isHasOpen) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    return
                }

                if (taskListBean.isEnableOpen) {
                    handleWithdrawClick(taskListBean.taskId)
                } else {
                    // For a target of 10 with 7 answered this gives 3, which goes into the toast.
                    // A count at or over the target, while the task is still not enabled, falls to
                    // the other toast.
                    val remainAnswerCount: Int = taskListBean.targetAnswerCount - taskListBean.currentAnswerCount
                    if (remainAnswerCount <= 0) {
                        ToastUtils.showShort(StringDecoder.decode(""))
                    } else {
                        ToastUtils.showShort(StringDecoder.decode("") + remainAnswerCount + StringDecoder.decode(""))
                    }
                }
            }
        })
        findViewById<RecyclerView>(id.rv_list).setLayoutManager(LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false))
        findViewById<RecyclerView>(id.rv_list).setAdapter(adapter)

        // The list starts empty and is filled only on success. A null body or null taskList leaves
        // it as it is.
        NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode(""))).execute(object : IResponse<AnswerWithdrawBean?> {
            override fun onFailure(code: String?, msg: String?) {
                ToastUtils.showShort(StringDecoder.decode(""))
            }

            override fun onSuccess(data: AnswerWithdrawBean?) {
                if (data != null && data.taskList != null) {
                    adapter?.replaceItems(data.taskList)
                }
            }
        })
        findViewById<TextView>(id.tv_close).setOnClickListener(DismissClickListener(this))
    }

    /**
     * Sends configId as a single request parameter.
     */
    private fun requestWithdraw(configId: Int) {
        val request = NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), configId)
        request.execute(object : IResponse<AnswerWithdrawSuccessBean?> {
            override fun onFailure(code: String?, msg: String?) {
                try {
                    // The failure message is parsed as a JSON object and one string field is
                    // toasted. A message that is not JSON or lacks the field is only printed, with
                    // no toast.
                    val jsonObject = JSONObject(msg)
                    ToastUtils.showShort(jsonObject.getString(StringDecoder.decode("")))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccess(data: AnswerWithdrawSuccessBean?) {
                if (data != null) {
                    successListener?.onWithdrawSuccess(data)
                }
            }
        })
    }

    /**
     * Checks run in order: network first, then login, and only then the request.
     */
    private fun handleWithdrawClick(configId: Int) {
        if (!DensityUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }

        if (!LoginManager.isLoggedIn()) {
            // When the config string matches, the code only sets the login-required flag and
            // returns, without the login check or a withdrawal.
            if (AdSwitchConfig.getStringValue() == StringDecoder.decode("")) {
                SettingsUtil.setLoginRequired(true)
                return
            }
            EventTracker.trackLoginCheck()
            // configId is handed to the callback with the dialog. The withdrawal itself is not
            // sent from this branch.
            SettingsUtil.checkLogin(getContext(), CheckLoginCallback(this, configId))
            return
        }

        requestWithdraw(configId)
    }

    /**
     * Public entry that skips the network and login checks in handleWithdrawClick.
     */
    fun startWithdraw(configId: Int) {
        requestWithdraw(configId)
    }

    interface WithdrawSuccessListener {
        fun onWithdrawSuccess(successBean: AnswerWithdrawSuccessBean)
    }
}
