package com.bravino.code.di.scope;

import javax.inject.Scope;

/**
 * 描述：自定义 Activity 级别作用域
 */
@Scope
public @interface ActivityScope {
}
