package com.xm.ark.content.base.module;

import android.app.Application;
import android.content.Context;

import com.xm.ark.content.base.ContentParams;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 所有业务模块模块都继承此接口
 */
public interface IContentModule{

	/**
	 * 模块标识
	 * @return key
	 */
	String codeName();

	/**
	 * 初始化模块
	 * @param app
	 * @param params
	 */
	void init(Application app, ContentParams params);


	/*
	 * 获取ApplicationContext
	 * @return 上下文
	 */
	Context getApplicationContent();

	/**
	 * 模块编码
	 * @return
	 */
	int getCode();

	class BaseDefaultModule extends BaseContentModule{

		@Override
		public String codeName() {
			return StringDecoder.decode("");
		}

		@Override
		public int getCode() {
			return Integer.MAX_VALUE;
		}
	}

}
