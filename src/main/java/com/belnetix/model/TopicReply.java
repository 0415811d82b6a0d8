/*
 * Holds one reply to a topic: author, content, date and the target it answers, plus a transient
 * list for nested replies.
 */
package com.belnetix.model;

import belnetix.base.model.BaseEntity;
import belnetix.base.model.ListItem;

import java.util.ArrayList;
import java.util.List;

public class TopicReply extends BaseEntity implements ListItem {
	public String replyId;
	public String userId;
	public String avatar;
	public String name;
	public String content;
	public long date;
	public String replayTo;
	public transient List<TopicReply> subReplieList;
	public transient boolean selected;
	
	{
		// This instance initializer makes the nested list non-null on every new object, so callers
		// can add to it straight away.
		subReplieList = new ArrayList();
	}

	@Override
	public void applyValues(Object source) {
	}

}
