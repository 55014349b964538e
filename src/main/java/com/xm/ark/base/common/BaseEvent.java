/*
 * Generic event carrying an int code and an optional payload; the no-arg and one-arg constructors
 * leave the code at 0 and the data null.
 */
package com.xm.ark.base.common;

/**
 * EventBus 事件基类: 事件类型与数据
 */
public class BaseEvent<T> {

    private int what;
    private T data;

    public BaseEvent() {
    }

    public BaseEvent(int what) {
        this.what = what;
    }

    public BaseEvent(int what, T data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
