/*
 * Holds a forum topic; applyValues turns its relative picture and avatar paths into full server
 * URLs.
 */
package com.belnetix.model;

import android.text.TextUtils;

import belnetix.base.model.BaseEntity;
import belnetix.base.model.ListItem;

public class Topic extends BaseEntity implements ListItem {
	public String topicId;
	public long date;
	public String name;
	public String avatar;
	public String content;
	public String pictures;
	public int isTop;
	public int replyNumber;
	public int good;

	@Override
	public void applyValues(Object source) {
		if (!TextUtils.isEmpty(pictures)) {
			// Each comma-separated entry gets the prefix, so "a.jpg,b.jpg" becomes
			// prefix+a.jpg,prefix+b.jpg. The leading comma added on the first pass is removed
			// below.
			String[] pics = pictures.split(",");
			StringBuilder sb = new StringBuilder();
			for (String pic : pics) {
				sb.append(",").append("http://www.autoshop.example/pro/").append(pic);
			}
			if (sb.length() > 0) {
				sb.deleteCharAt(0);
			}
			pictures = sb.toString();
		}
		// Prefixed unconditionally, unlike pictures, so an empty avatar still becomes the bare
		// prefix.
		avatar = "http://www.autoshop.example/pro/" + avatar;
	}
}
