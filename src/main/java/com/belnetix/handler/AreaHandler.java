/*
 * Keeps one shared area handler that requests area lists, a shop's area and child areas, and
 * reports progress by posting MyAreaEvent objects on the default EventBus. getInstance builds the
 * single instance with a thread pool and getDefaultInstance builds it without one. Whichever is
 * called first wins until detach sets the instance back to null. Network replies come in through
 * listener objects that hold this handler and write into its public lists and maps, while
 * child-area lookups run as tasks on the executor. loadShopArea and ShopAreaListener share
 * UserSettings.lastShopId, so a shop's area is fetched again only when the shop changes or the
 * last fetch failed.
 */
package com.belnetix.handler;

import android.content.Context;
import android.text.TextUtils;

import belnetix.base.RequestManager;
import belnetix.base.loader.LoginManager;
import belnetix.base.model.LoginAccount;
import belnetix.base.model.UserSettings;
import belnetix.base.network.ResponseListener;

import com.belnetix.model.Area;
import com.belnetix.model.event.MyAreaEvent;
import com.belnetix.model.requests.AreaRequest;
import com.belnetix.model.requests.GetShopAreaRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 区域处理类
 */
public final class AreaHandler extends RequestManager {

    private static AreaHandler instance;

    public List<Area> areaList = new ArrayList<>();

    public HashMap<String, List<Area>> areaMap = new HashMap<>();

    public ArrayList<String> firstLevelAreas = new ArrayList<>();
    public ArrayList<Integer> secondLevelAreas = new ArrayList<>();

    public HashMap<String, Integer> areaCache = new HashMap<>();

    /**
     * Child-area lists keyed by area id; getChildAreas answers from here without starting a task.
     * clearAreas leaves this map intact, so it survives loadAreas, and only reset empties it.
     */
    HashMap<String, List<Area>> pendingAreaCache = new HashMap<>();

    private String[] sectionLabels = { "A", "B", "A", "B", "A", "B",
            "A", "B", "A", "B", "A", "B", "A", "B", "A", "B", "A",
            "B", "A", "B", "A", "B", "A", "B", "C", "D", "C", "D",
            "C", "D", "C", "D", "C", "D", "C", "D", "C", "D", "C",
            "D", "C", "D", "G", "H", "G", "H", "G", "H", "G", "H",
            "G", "H", "G", "H", "G", "H", "G", "H", "G", "H", "I",
            "J", "K", "L", "K", "L", "K", "L", "K", "L", "K", "L",

            "A", "B", "A", "B", "A", "B",
            "A", "B", "A", "B", "A", "B", "A", "B", "A", "B", "A",
            "B", "A", "B", "A", "B", "A", "B", "C", "D", "C", "D",
            "C", "D", "C", "D", "C", "D", "C", "D", "C", "D", "C",
            "D", "C", "D", "G", "H", "G", "H", "G", "H", "G", "H",
            "G", "H", "G", "H", "G", "H", "G", "H", "G", "H", "I",
            "J", "K", "L", "K", "L", "K", "L", "K", "L", "K", "L" };

    private ResponseListener areaListener = new AreaListListener(this);

    private ResponseListener areaRefreshListener = new SubAreaListener(this);

    ExecutorService executor;

    public boolean loading;

    Area selectedArea;

    public AreaHandler() {
        super();
    }

    /**
     * Only this constructor creates the executor up front. An instance built by the public
     * constructor has a null executor until getChildAreas needs one.
     */
    private AreaHandler(Context context) {
        super(context);
        executor = Executors.newCachedThreadPool();
    }

    public static AreaHandler getInstance(Context context) {
        // If getDefaultInstance ran first, the context is ignored and the instance without an
        // executor is returned.
        if(instance == null) {
            instance = new AreaHandler(context);
        }
        return instance;
    }

    public static AreaHandler getDefaultInstance() {
        if(instance == null) {
            instance = new AreaHandler();
        }
        return instance;
    }

    // 在线程池中执行区域列表任务
    void startAreaListTask() {
        executor.execute(new AreaIndexTask(this));
    }

    private void clearAreas() {
        areaList.clear();
        areaMap.clear();
        secondLevelAreas.clear();
        firstLevelAreas.clear();
        areaCache.clear();
    }

    @Override
    public final void detach() {
        super.detach();
        reset();
        if(null != executor) {
            executor.shutdown();
        }
        // Clearing the static makes the next getInstance or getDefaultInstance build a fresh
        // handler; a caller still holding this reference keeps a detached one.
        instance = null;
    }

    public final void setSelectedArea(Area selectedArea) {
        this.selectedArea = selectedArea;
    }

    /**
     * 获取区域列表
     */
    public final void loadAreas(AreaRequest req) {
        // The lists are emptied before sending, so they stay empty until the reply is processed;
        // pendingAreaCache is kept.
        clearAreas();
        loading = true;
        // MyAreaEvent(101) is posted only when sendRequest returns true, while loading has already
        // been set true either way.
        if (sendRequest(req, areaListener)) {
            EventBus.getDefault().post(new MyAreaEvent(101));
        }
    }

    public final void loadShopArea(String shopId) {
        LoginAccount account = LoginManager.getDefaultInstance().getLoginAccount();
        final UserSettings settings = LoginManager.getDefaultInstance().getSettings(account.account);
        // Skips the request for an empty shopId or one equal to settings.lastShopId, which
        // ShopAreaListener sets after a successful reply. For example, two calls with "s1" send
        // once if the first reply succeeded. account must be non-null here.
        if(!TextUtils.isEmpty(shopId) && !shopId.equals(settings.lastShopId)) {
            sendRequest(new GetShopAreaRequest(account.token).setShopId(shopId), new ShopAreaListener(this, settings, shopId, account));
        }
    }

    /**
     * Unlike loadAreas, leaves the current lists and the loading flag untouched and answers
     * through SubAreaListener.
     */
    public final void loadAreasRefresh(AreaRequest req) {

        if (sendRequest(req, areaRefreshListener)) {
            EventBus.getDefault().post(new MyAreaEvent(101));
        }
    }

    public final void getChildAreas(String id) {
        // A cache hit posts MyAreaEvent(103) type 1 with the cached list right away, on the
        // caller's thread. A miss runs AreaSearchTask on the executor, creating a cached pool
        // first if this instance had none.
        if(pendingAreaCache.containsKey(id)) {
            EventBus.getDefault().post(new MyAreaEvent(103).setType(1).setAreaList((List<Area>)pendingAreaCache.get(id)));
        } else {
            if(null == executor) {
                executor = Executors.newCachedThreadPool();
            }
            executor.execute(new AreaSearchTask(this, id));
        }
    }

    public final void reset() {
        clearAreas();
        // The only place in this class where pendingAreaCache is emptied.
        pendingAreaCache.clear();
    }
}
