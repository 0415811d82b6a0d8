package com.belnetix.handler;

import android.content.Context;

import app.lib.callback.DataCallback;

import belnetix.base.RequestManager;
import belnetix.base.loader.PagedRequestCallback;
import belnetix.base.model.PagedRequest;
import belnetix.base.network.ResultDispatchListener;

/**
 * <p>分页处理器
 */
public final class PagedListHandler extends RequestManager implements PagedRequestCallback {
	/** 回调 */
	DataCallback callback;
	
	/** 列表数据内容类型 */
	Class itemClass;
	
	/** 加载中 */
	boolean loading;

	/** The request of the next page asked for last: PagedListListener steps it back if that page fails. */
	PagedRequest nextPageRequest;
	
	/** 监听器 */
	private ResultDispatchListener listener = new PagedListListener(this);
	
	/**
	 * 构造函数
	 * @param context
	 * @param _itemClass 列表内容类型：需要实现ListItem
	 */
	public PagedListHandler(Context context, Class _itemClass) {
		super(context);
		itemClass = _itemClass;
	}
	
	/**
	 * 设置数据监听器
	 * @param value
	 * @return
	 */
	public final PagedListHandler setCallback(DataCallback value) {
		callback = value;
		return this;
	}

	/**
	 * Always restarts at page 1. It does not check or change the loading flag.
	 */
	@Override
	public final void loadPage(PagedRequest request) {
		request.setPage(1);
		nextPageRequest = null;
		if (callback != null) {
			callback.onStateStart();
		}
		
		if (!sendRequest(request, listener) && callback != null) {
			callback.onStateFinish();
		}
	}

	@Override
	public final void refreshPage(PagedRequest request) {
		// While a page is loading, the call is dropped. onStateFinish still closes the state the
		// caller started.
		if (loading) {
			// 如果正在加载则取消这次加载
			if (callback != null) {
				callback.onStateFinish();
			}
			return;
		}
		
		// Reset by PagedListListener to isLastPage(), so after the last page it stays true and
		// blocks further page loads, or to false when this page fails.
		loading = true;
		// Moves to the next page, for example from 1 to 2.
		request.setPage(request.getPage() + 1);
		nextPageRequest = request;
		if (callback != null) {
			callback.onStateStart();
		}
		
		if (!sendRequest(request, listener)) {
			loading = false;
			if (callback != null) {
				callback.onStateFinish();
			}
		}
	}

}
