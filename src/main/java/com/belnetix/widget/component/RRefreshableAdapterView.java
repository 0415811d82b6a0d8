/*
 * Drives a pull-to-refresh list. The constructor installs an ArrayAdapter whose rows come from
 * ListType.getListItemView and picks the pull mode from loadType. When no dataHandler is given, it
 * also creates a PagedListHandler whose callback fills the adapter. Pulling down, or autoRefresh,
 * calls loadPage and the result replaces the list; pulling up calls refreshPage with loadMore set,
 * so the result is appended. Loads end through delayCancelLoad, which ends the refresh indicator
 * 200 ms later on the ThreadHelper, and finish() blocks later auto refreshes and cancels the
 * handler.
 */
package com.belnetix.widget.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import belnetix.base.loader.PagedRequestCallback;
import belnetix.base.model.BaseEntity;
import belnetix.base.model.BaseEvent;
import belnetix.base.model.ListItem;
import belnetix.base.model.PagedRequest;

import com.belnetix.handler.PagedListHandler;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import app.lib.callback.DataCallback;
import app.lib.callback.StateCallback;
import app.lib.message.ResponseMessage;
import r.lib.util.LoaderManager;
import r.lib.util.ThreadHelper;

/**
 * 列表辅助类, 统一数据列表的下拉刷新/上拉加载 <br/>
 * 底层为PullToRefreshAdapterViewBase <br/>
 * 构造时传进去一个ListType子类, 其中包含PagedRequest/OnDataLoadedListener等配置, <br/>
 * 列表项View由重写的getListItemView返回. <br/>
 * 不再使用时调用finish()取消请求.
 */
public class RRefreshableAdapterView implements AdapterView.OnItemClickListener {

	/**
	 * Each load type picks a pull mode in the constructor: NORMAL disables pulling, REGRESH allows
	 * pull from the start only, and PAGED allows both directions.
	 */
	public static final int LOAD_TYPE_NORMAL = 1;
	public static final int LOAD_TYPE_REGRESH = 2;
	public static final int LOAD_TYPE_PAGED = 3;
	public static final int EVENT_TARGET_RRefreshableAdapterView = 0x00b;
	protected ListType listType;
	private float clickedItemTop;
	private ThreadHelper threadHelper;

	/**
	 * Ends the refresh indicator; it is posted with a 200 ms delay by delayCancelLoad rather than
	 * run at once.
	 */
	private Runnable cancelLoadTask = new Runnable() {

		@Override
		public void run() {
			pullToRefreshAdapterView.onRefreshComplete();
		}
	};

	/**
	 * Holds the list's settings. limit is the page size that decides whether pull-up asks for
	 * more, and itemClz is passed to the default PagedListHandler.
	 */
	public static abstract class ListType extends BaseEntity {
		public Class itemClz;
		public int limit;
		public int loadType;
		public PagedRequestCallback dataHandler;
		public PagedRequest request;
		public OnDataLoadedListener onDataLoadedListener;
		public OnListItemClickListener onListItemClickListener;
		public OnPullToRefreshListener onPullToRefreshListener;

		abstract public View getListItemView(int position, View convertView, final ViewGroup parent, ListItem item);
	};

	// /////////////////// sub class //////////////////////
	public static class ListDataEvent extends BaseEvent {
		public ListItem[] datas;

		public ListDataEvent(int type) {
			super(type);
		}

		/**
		 * Returns this so the event can be built and filled in one expression.
		 */
		public ListDataEvent setDatas(ListItem[] datas) {
			this.datas = datas;
			return this;
		}

	}

	public interface OnDataLoadedListener {
		public void onDataLoaded();
	}

	public interface OnPullToRefreshListener {
		public void onPullDown();
		public void onPullUp();
	}

	/**
	 * 列表项Item点击事件
	 * 
	 */
	public static interface OnListItemClickListener {
		public void onItemClick(View view, ListItem item, int position, long id);
	}

	class Adapter extends ArrayAdapter {

		public Adapter(Context context) {
			super(context, 0);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ListItem item = (ListItem) getItem(position);
			return listType.getListItemView(position, convertView, parent, item);
		}
	}

	StateCallback stateCallback;

	public RRefreshableAdapterView(PullToRefreshAdapterViewBase pullToRefreshAdapterView, ListType listType) {
		this(pullToRefreshAdapterView, listType, null);
	}

	public RRefreshableAdapterView(PullToRefreshAdapterViewBase pullToRefreshAdapterView, ListType listType,
			StateCallback stateCallback) {
		this.listType = listType;
		this.pullToRefreshAdapterView = pullToRefreshAdapterView;
		this.adapter = new Adapter(pullToRefreshAdapterView.getContext());
		pullToRefreshAdapterView.setAdapter(adapter);
		pullToRefreshAdapterView.setOnItemClickListener(this);
		pullToRefreshAdapterView.setOnRefreshListener(getRefreshListener2());

		switch (listType.loadType) {
			case LOAD_TYPE_NORMAL:
			default:
				pullToRefreshAdapterView.setMode(PullToRefreshBase.Mode.DISABLED);
				break;
			case LOAD_TYPE_REGRESH:
				pullToRefreshAdapterView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				break;
			case LOAD_TYPE_PAGED:
				pullToRefreshAdapterView.setMode(PullToRefreshBase.Mode.BOTH);
				break;
		}

		this.stateCallback = stateCallback;

		// A dataHandler supplied by the caller is kept as is, so none of the callback below is
		// attached to it.
		if (listType.dataHandler == null) {
			listType.dataHandler = new PagedListHandler(pullToRefreshAdapterView.getContext(), listType.itemClz)
					.setCallback(new DataCallback() {
						@Override
						public void failed() {
						}

						@Override
						public void onData(Object data) {
							onData((ListItem[]) data);
						}

						public void onData(ListItem[] datas) {
							if (RRefreshableAdapterView.this.listType.onDataLoadedListener != null)
								RRefreshableAdapterView.this.listType.onDataLoadedListener.onDataLoaded();

							// loadMore is true only for a pull-up request, so a pull-down or reset
							// replaces the rows while a pull-up appends to them.
							if (!loadMore)
								adapter.clear();
							addDatas(datas, false);
							loadMore = false;
						}

						@Override
						public void onMessage(ResponseMessage message) {
							message.showShortToast(RRefreshableAdapterView.this.pullToRefreshAdapterView.getContext());
						}

						@Override
						public void onStateFinish() {
							// Ends the refresh indicator and reports the finish to stateCallback,
							// whether the load succeeded or failed.
							loadComplete();
						}

						@Override
						public void onStateStart() {
							if (RRefreshableAdapterView.this.stateCallback != null)
								RRefreshableAdapterView.this.stateCallback.onStateStart();
						}

						@Override
						public void success() {

						}

					});
		}
		threadHelper = LoaderManager.getInstance().getThreadHelper(pullToRefreshAdapterView.getContext());
	}

	public void autoRefresh() {
		// Clearing finished lets refreshTask run again after an earlier finish(); a finish()
		// during the 200 ms delay still stops it.
		finished = false;
		threadHelper.postDelayed(refreshTask, 200);
	}

	public void cancelAccess() {
		listType.dataHandler.cancel();
		delayCancelLoad();
	}

	public void clearDatas() {
		adapter.clear();
	}

	protected void delayCancelLoad() {
		threadHelper.postDelayed(cancelLoadTask, 200);
	}

	public void finish() {
		finished = true;
		stopListen();
		cancelAccess();
	}

	public ListItem getItemAt(int position) {
		return (ListItem) adapter.getItem(position);
	}

	public int getItemCount() {
		return adapter.getCount();
	}

	/**
	 * An index at or past the end appends, because ArrayAdapter.insert rejects an index greater
	 * than the count.
	 */
	public void insertData(int index, ListItem item) {
		if (index >= adapter.getCount()) {
			adapter.add(item);
		} else {
			adapter.insert(item, index);
		}
	}

	public boolean isLoading() {
		return pullToRefreshAdapterView.isRefreshing();
	}

	final void addDatas(ListItem[] datas, boolean toTop) {
		// Notifications are off during the loop so the view is told only once. With toTop, each
		// item goes to index 0, so [a, b, c] ends up as c, b, a above the old rows.
		adapter.setNotifyOnChange(false);
		for (ListItem data : datas) {
			if (toTop) {
				adapter.insert(data, 0);
			} else {
				adapter.add(data);
			}
		}
		adapter.setNotifyOnChange(true);
		adapter.notifyDataSetChanged();
	}

	public final void loadComplete() {
		delayCancelLoad();
		if (stateCallback != null) {
			stateCallback.onStateFinish();
		}
	}

	private OnRefreshListener2 getRefreshListener2() {
		return new OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				if (listType.dataHandler != null && listType.request != null) {
					if (listType.onPullToRefreshListener != null)
						listType.onPullToRefreshListener.onPullDown();
					loadMore = false;
					listType.dataHandler.loadPage(listType.request);
				} else {
					delayCancelLoad();
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				if (listType.dataHandler != null && listType.request != null) {
					if (listType.onPullToRefreshListener != null)
						listType.onPullToRefreshListener.onPullUp();
					// Fewer rows than one page means the last page is already in; with limit 0 the
					// page size is 15, so 12 rows only end the indicator, while 20 rows with limit
					// 20 ask for more.
					if (adapter.getCount() < (listType.limit > 0 ? listType.limit : 15)) {
						delayCancelLoad();
					} else {
						loadMore = true;
						listType.dataHandler.refreshPage(listType.request);
					}
				} else {
					delayCancelLoad();
				}
			}
		};
	}

	private Runnable refreshTask = new Runnable() {

		@Override
		public void run() {
			// PullToRefresh 2.1.1 calls no refresh listener for a refresh started in code, so the
			// load starts here, once per refresh.
			if (!finished && !pullToRefreshAdapterView.isRefreshing()) {
				// setRefreshing shows the indicator first, so isLoading reports true while the
				// pull-down load runs.
				pullToRefreshAdapterView.setRefreshing();
				getRefreshListener2().onPullDownToRefresh(pullToRefreshAdapterView);
			}
		}
	};

	public void notifyDataSetChanged() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		clickedItemTop = Math.abs(view.getTop()) + (view.getHeight() / 2);
		if (listType.onListItemClickListener != null)
			listType.onListItemClickListener.onItemClick(view, (ListItem) adapter.getItem((int) id), position, id);
	}

	/**
	 * Lets outside code feed results into the list. An explicit null array changes no rows but
	 * still ends loading; isReset clears the old rows before the new ones are added.
	 */
	public void onOuterEventCompleted(boolean isReset, boolean toTop, ListItem... datas) {
		if (datas != null) {
			if (isReset) {
				adapter.clear();
			}
			addDatas(datas, toTop);
			loadMore = false;
		}
		loadComplete();
	}

	public void refreshItemView(int postion, int padding) {
		AbsListView absListView = (AbsListView) pullToRefreshAdapterView.getRefreshableView();
		// Maps an adapter position to a child index of the visible rows, with padding added for
		// extra leading children: position 10, first visible 7, padding 1 gives child 4.
		int wantPostion = postion - absListView.getFirstVisiblePosition() + padding;
		// Passing that child as convertView lets a getListItemView that reuses convertView update
		// the row on screen without a full notify.
		adapter.getView(postion, absListView.getChildAt(wantPostion), absListView);
	}

	public void removeItem(int postion) {
		// Notification is switched back on so the removal is shown at once.
		adapter.setNotifyOnChange(true);
		adapter.remove(adapter.getItem(postion));
	}

	/**
	 * Cancels the running load and empties the list before the new request starts.
	 */
	public void resetRequest(PagedRequest request) {
		cancelAccess();
		adapter.clear();
		listType.request = request;
		listType.dataHandler.loadPage(listType.request);
	}

	public void startListen() {
	}

	public void stopListen() {
		if (isLoading())
			delayCancelLoad();
	}

	PullToRefreshAdapterViewBase pullToRefreshAdapterView;
	Adapter adapter;
	/**
	 * Set to true only just before a pull-up request, and cleared once data arrives.
	 */
	boolean loadMore;
	/**
	 * True after finish() until the next autoRefresh.
	 */
	private boolean finished;
}
