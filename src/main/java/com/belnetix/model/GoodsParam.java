/*
 * A name/value pair describing one goods parameter. Both values can be set at construction, or
 * left unset by the no-argument constructor.
 */
package com.belnetix.model;

import belnetix.base.model.BaseEntity;

public class GoodsParam extends BaseEntity{
	public GoodsParam() {
	}
	public GoodsParam(String name, String paramValue) {
		this.name = name;
		this.paramValue = paramValue;
	}
	public String name;
	public String paramValue;
}
