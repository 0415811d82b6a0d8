package com.belnetix.handler;

import android.content.Context;
import android.widget.Toast;

import r.lib.util.AppContext;
import r.lib.util.DataModel;
import r.lib.util.Logger;

import belnetix.base.RequestManager;

import com.belnetix.R;

import java.util.Arrays;

/**
 * <p>
 * 二维码扫描结果处理
 */
public final class QRCodeHandler extends RequestManager {
	/**
	 * Created lazily by getInstance() with the application context and kept for the process
	 * lifetime.
	 */
	private static QRCodeHandler instance;

	/**
	 * 解析商铺二维码
	 * @param result
	 */
	public static String parseShopCode(String result) {
		Logger.log("店铺二维码解析－" + result);
		String shopId = null;
		
		// result must not be null. Fields are comma separated: the first is a numeric type and the
		// third is the shop ID.
		String[] array = result.split(",");
		// 第三段为店铺ID
		if (array != null && array.length >= 3) {
			// Runs for any code with three or more fields, before the type is checked. So the shop
			// area is loaded even when null is returned.
			AreaHandler.getInstance(AppContext.getContext()).loadShopArea(array[2]);
			// 解析成功
			int type;
			try {
				type = Integer.valueOf(array[0]);
			} catch (NumberFormatException e) {
				Toast.makeText(AppContext.getContext(), R.string.view_code_fail,
						Toast.LENGTH_SHORT).show();
				return null;
			}
			// Only type 30 yields a shop ID. Other types return null without a toast.
			if (type == 30) {
				shopId = array[2];
			}
		} else {
			// 解析失败
			Toast.makeText(AppContext.getContext(), R.string.view_code_fail,
					Toast.LENGTH_SHORT).show();
		}
		// Null means the code was rejected. A toast was shown only when there were too few fields
		// or the first field was not numeric.
		return shopId;
	}
	
	/**
	 * 解析洗车二维码
	 * @param result
	 */
	public static WashData parseWashCode(String result) {
	    Logger.log("洗车二维码解析－" + result);
	    WashData data = null;
        String[] array = result.split(",");
        Logger.log("洗车二维码解析－after－" + Arrays.toString(array) + " - " + array.length);
        // Exactly four fields are needed: "23,x,S1,G9" gives shopId S1 and washGoodsId G9, and the
        // second field is ignored. A non-numeric first field is refused like an unknown type.
        if (array != null && array.length == 4) {
            AreaHandler.getInstance(AppContext.getContext()).loadShopArea(array[2]);
            // 解析成功
            int type;
            try {
                type = Integer.valueOf(array[0]);
            } catch (NumberFormatException e) {
                type = 0;
            }
            switch (type) {
            // Types 23 and 24 are handled the same way. Any other type shows the failure toast and
            // returns null.
            case 23:
            case 24:
                data = new WashData();
                data.shopId = array[2];
                data.washGoodsId = array[3];
                break;
            default:
                Toast.makeText(AppContext.getContext(), R.string.view_code_fail,
                        Toast.LENGTH_SHORT).show();
                break;
            }
        } else {
            // 解析失败
            Toast.makeText(AppContext.getContext(), R.string.view_code_fail,
                    Toast.LENGTH_SHORT).show();
        }
        return data;
	}
	
	/** 获取实例 */
	public static QRCodeHandler getInstance() {
		if (instance == null) {
			instance = new QRCodeHandler(AppContext.getContext());
		}
		return instance;
	}
	
	/** 私有构造函数 */
	private QRCodeHandler(Context context) {
		super(context);
	}

	/**
	 * 洗车数据
	 */
	public static class WashData implements DataModel 
	{
		/** 商铺ID */
		public String shopId;

		/** 洗车服务商品ID */
		public String washGoodsId;
	}

}
