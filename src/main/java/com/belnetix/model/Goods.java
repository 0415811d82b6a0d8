/*
 * Describes a sellable item with price tiers, stock and parameters. Some fields map to ORMLite
 * columns keyed by id; the unannotated fields are left out of the table. applyValues rewrites the
 * main picture into either a full image URL or a placeholder name, and clone produces a copy
 * through super.clone.
 */
package com.belnetix.model;

import android.text.TextUtils;

import belnetix.base.model.BaseEntity;
import belnetix.base.model.ListItem;

import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class Goods extends BaseEntity implements ListItem,Cloneable {
	@DatabaseField(columnName = "id",id = true)
	public String id;
	@DatabaseField(columnName = "name")
	public String name;
	@DatabaseField(columnName = "price")
	public double price;
	@DatabaseField(columnName = "image")
	public String picMain;
	public String pictures;
	@DatabaseField(columnName = "number")
	public int number = 1 ;// 商品数量，默认为1
	@DatabaseField(columnName = "unit")
	public String unit;
	public int type;
	public int stock;
	public double vipOne;
	public double vipTwo;
	public double vipThree;
	public int actStatus;
	public String actDescription;
	public String description;
	public int integral;
	public double saleCount;
	/**
	 * Marked transient, so serializers that honour the modifier skip it.
	 */
	public transient List<GoodsParam> goodsParameters;
	
	@Override
	public void applyValues(Object source) {
		
		// Empty, null or the literal text "null" all fall back to the placeholder name; any other
		// value is taken as a relative path and gets the server prefix. It expects a relative
		// path, so it should run once per loaded item.
		if(TextUtils.isEmpty(picMain) || "null".equals(picMain)){
			picMain = "goodsNoImg";
		}else{
			picMain = "http://www.autoshop.example/pro/" + picMain;
		}
	}
	
	@Override
    public Goods clone() {
        // Stays null if cloning throws, because the exception is only printed.
        Goods o = null;
        try {
            o = (Goods) super.clone();
        } catch (CloneNotSupportedException e) {
        	e.printStackTrace();
        }
        return o;
    }
}
