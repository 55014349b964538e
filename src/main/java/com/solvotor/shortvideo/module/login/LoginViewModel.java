/*
 * Holds the newbie red-packet result as LiveData, which LoginActivity observes so that it closes
 * when a value arrives.
 */
package com.solvotor.shortvideo.module.login;

import androidx.lifecycle.MutableLiveData;

import com.solvotor.shortvideo.module.login.bean.ReceiveNewbieRedPacketBean;
import com.obraren.tool.base.viewmodel.AbstractViewModel;

public class LoginViewModel extends AbstractViewModel {

    public MutableLiveData<ReceiveNewbieRedPacketBean> receiveRedPacketData = new MutableLiveData<>();
}
