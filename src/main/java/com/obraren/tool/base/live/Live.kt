package com.obraren.tool.base.live

import androidx.lifecycle.MutableLiveData

/**
 * 可读写的 LiveData
 */
class Live<T> : MutableLiveData<T>()
