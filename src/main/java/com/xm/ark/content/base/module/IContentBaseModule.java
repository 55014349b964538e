package com.xm.ark.content.base.module;

/**
 * 内容SDK基础模块
 */
public interface IContentBaseModule extends IContentModule {

	final class DefaultModule extends BaseDefaultModule implements IContentBaseModule {
	}
}
