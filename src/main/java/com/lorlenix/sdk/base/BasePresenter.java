package com.lorlenix.sdk.base;

/**
 * 所有控制器的基础接口
 */
public interface BasePresenter {
}
