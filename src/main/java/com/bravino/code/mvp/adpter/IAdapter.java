/*
 * Contract for adapters that either replace or append their data.
 */
package com.bravino.code.mvp.adpter;

public interface IAdapter<T> {
    void setDatas(boolean isLoardMore, T datas);

    void loardDatas(boolean isLoardMore, T loardDatas);//加载更多调用

}
