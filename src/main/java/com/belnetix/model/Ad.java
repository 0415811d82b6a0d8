/*
 * Holds one advertisement slot: its content and the colour channels for its title and subtitle.
 * Ads are ordered by their part number, so a sorted list runs from the lowest part upward.
 */
package com.belnetix.model;

import belnetix.base.model.BaseEntity;

public class Ad extends BaseEntity implements Comparable<Ad> {
	public int part;//第几个Ad
	public int type;
	public int adSize;
	public String title;
	public String subTitle;
	public String imgPath;
	public String url;
	public String detailId;
	public int titleRed;
	public int titleGreen;
	public int titleBlue;
	public int titleAlpha;
	public int subTitleRed;
	public int subTitleGreen;
	public int subTitleBlue;
	public int subTitleAlpha;
	@Override
	public int compareTo(Ad o) {
		// Subtracting gives a negative, zero or positive result. Part 2 against part 5 yields -3,
		// so part 2 sorts first.
		return this.part - o.part;
	}
}
