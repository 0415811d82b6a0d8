/*
 * Handles the goods category response. On success it replaces GoodsHandler's categories with the
 * parsed JSON array and posts a CategoryEvent with 103. On failure it posts a CategoryEvent with
 * 105 that carries the server message.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.belnetix.model.GoodsCategory;
import com.belnetix.model.event.CategoryEvent;

import app.lib.message.ResponseMessage;
import r.lib.util.Logger;

import de.greenrobot.event.EventBus;

/**
 * <p>商品品类监听
 */
final class GoodsCategoryListener extends ResponseListener {
	final GoodsHandler handler;
	
	/**
	 * 构造函数
	 * @param handler
	 */
	GoodsCategoryListener(GoodsHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onResponse(boolean success, String data, ResponseMessage message) {
		Logger.log("商品分类返回－" + data);
		if (success) {
			// The list is cleared before parsing. If parseArray then gives null, the list stays
			// empty and no event is posted at all.
			handler.categories.clear();
			JSONArray list = JSON.parseArray(data);
			if (list != null) {
				int size = list.size();
				if (size > 0) {
					GoodsCategory item = null;
					for (int i = 0; i < size; i ++) {
						// Each element is re-serialised with getString and parsed again as a
						// GoodsCategory.
						item = JSON.parseObject(list.getString(i), GoodsCategory.class);
						handler.categories.add(item);
					}
				}
				// Posted even for an empty array, so listeners still hear that the list has been
				// replaced.
				EventBus.getDefault().post(new CategoryEvent(103));
			}
		} else {
			EventBus.getDefault().post(new CategoryEvent(105).setMessage(message));
		}
	}

}
