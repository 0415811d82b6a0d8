/*
 * Describes a wash service with a base price and three VIP tier prices, plus a transient list of
 * descriptions.
 */
package com.belnetix.model;

import belnetix.base.model.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class WashInfo extends BaseEntity {
	public String id;
	public String name;
	public double price;
	public double vipOne;
	public double vipTwo;
	public double vipThree;
	
	public transient List vipDescList = new ArrayList();

	public void clear() {
		// Empties the list in place rather than replacing it. The null check is there because the
		// public field can be reassigned.
		if (vipDescList != null) {
			vipDescList.clear();
		}
	}
}
