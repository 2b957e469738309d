package com.huban.coldchain.base;

/**
 * 所有 View 接口的父接口
 */
public interface BaseView {
}
