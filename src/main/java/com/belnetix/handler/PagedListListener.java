/*
 * Handles each page response for PagedListHandler. It first ends the loading state on the
 * callback. On success it turns the JSON array into ListItem objects of the handler's itemClass
 * and hands them to onData. On failure it steps back a pending next-page number and passes the
 * message to onMessage. It reads and writes the handler's loading and nextPageRequest fields,
 * which refreshPage sets before sending.
 */
package com.belnetix.handler;

import belnetix.base.model.ListItem;
import belnetix.base.network.ResultDispatchListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import app.lib.message.ResponseMessage;
import r.lib.util.Logger;

/**
 * <p>分页列表监听器
 */
final class PagedListListener extends ResultDispatchListener {
	final PagedListHandler handler;
	
	/**
	 * 构造函数
	 * @param handler
	 */
	PagedListListener(PagedListHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onResponse(boolean success, String data, ResponseMessage message) {
		Logger.log("列表数据响应：" + success + " - " + data + " - " + message);
		if (handler.callback != null) {
			// onStateFinish comes first for both success and failure, balancing the onStateStart
			// that loadPage or refreshPage called.
			handler.callback.onStateFinish();
		}
		
		if (success) {
			// 成功响应
			JSONArray list = JSONArray.parseArray(data);
			if (list != null) {
				ListItem[] values = new ListItem[list.size()];
				ListItem item;
				JSONObject json;
				for (int i = 0; i < list.size(); i ++) {
					json = list.getJSONObject(i);
					// Each element is parsed twice. It is parsed typed into itemClass, whose
					// instances must be ListItems or the cast fails, and its raw JSONObject is
					// then handed to applyValues.
					item = (ListItem) JSON.parseObject(list.getString(i), handler.itemClass);
					Logger.log("listhandler-" + i + " - " + json);
					item.applyValues(json);
					values[i] = item;
				}
				// Only a parsed array updates loading. A success with no array leaves loading and
				// nextPageRequest as they were and calls no onData.
				handler.loading = isLastPage();
				if (handler.callback != null) {
					handler.callback.onData(values);
				}
			}
		} else {
			// 响应失败: a next page that failed may be asked for again, as the same page. A failed
			// first page leaves loading unchanged.
			if (handler.nextPageRequest != null) {
				// For example, refreshPage moved page 2 to 3. If page 3 fails, the page is set
				// back to 2, so the next refreshPage asks for page 3 again.
				handler.nextPageRequest.setPage(handler.nextPageRequest.getPage() - 1);
				handler.nextPageRequest = null;
				handler.loading = false;
			}
			if (handler.callback != null) {
				handler.callback.onMessage(message);
			}
		}
	}

}
