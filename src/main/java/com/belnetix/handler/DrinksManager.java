/*
 * Holds the drinks menu, saved drinks and shopping cart in one shared instance and sends the
 * related requests. Each load clears its list and posts a 101 event before sending, and a callback
 * then fills the list and posts its own events. If sendRequest returns false, the matching 102
 * event is posted here instead. Ordering reports through a StateCallback rather than the EventBus,
 * and PayDrinksCallback empties the cart after a successful order.
 */
package com.belnetix.handler;

import belnetix.base.RequestManager;
import belnetix.base.network.ResponseListener;

import com.belnetix.model.DrinksCartTotal;
import com.belnetix.model.Goods;
import com.belnetix.model.SavedDrinks;
import com.belnetix.model.event.DrinksEvent;
import com.belnetix.model.event.SavedDrinksEvent;
import com.belnetix.model.requests.DrinksRequest;
import com.belnetix.model.requests.LoadSavedDrinksRequest;
import com.belnetix.model.requests.PayDrinksOrderRequest;

import de.greenrobot.event.EventBus;

import app.lib.callback.StateCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 饮料管理器
 */
public final class DrinksManager extends RequestManager {

    private static DrinksManager instance;
    public List<Goods> drinks = new ArrayList<>();
    public List<SavedDrinks> savedDrinks = new ArrayList<>();
    public List<Goods> cart = new ArrayList<>();
    private ResponseListener drinksOrderListener = new DrinksOrderCallback(this);
    private ResponseListener drinksListListener = new DrinksListCallback(this);
    private ResponseListener savedDrinksListener = new SavedDrinksCallback(this);
    private ExecutorService executor = Executors.newCachedThreadPool();
    private DrinksManager() {
    }

    private synchronized void appendGoods(Goods drinks) {
        cart.add(drinks.clone());
    }

    /**
     * Creates the single instance on first call and returns that same instance afterwards.
     */
    public static DrinksManager getInstance() {
        if (instance == null) {
            instance = new DrinksManager();
        }
        return instance;
    }

    @Override
    public final void detach() {
        super.detach();
        // The lists are emptied after super.detach(), so detaching or clearing the manager leaves
        // all three lists empty.
        cart.clear();
        drinks.clear();
        savedDrinks.clear();
    }

    /**
     * Empties the cart, the menu and the stored drinks, and cancels their requests.
     */
    @Override
    public final void clear() {
        detach();
    }


    /**
     * 从购物车中删除选定项
     */
    public synchronized final void removeFromCart(int position) {
        cart.remove(position);
    }

    /**
     * Merges by id. If the cart already holds an item with the same id, that item's number grows
     * by the argument's number and nothing is appended. Otherwise the result of clone() on the
     * argument is appended. Example: with id 7 at number 2 in the cart, adding id 7 with number 3
     * leaves one entry with number 5.
     */
    public final void addToCart(Goods drinks) {
        int size = cart.size();
        if (size == 0) {
            appendGoods(drinks);
        } else {
            //id检查
            boolean hasSameGoods = false;
            for (int i = 0; i < size; i++) {
                Goods test = cart.get(i);
                if (test.id.equals(drinks.id)) {
                    // The merge changes the cart entry, not the argument.
                    test.number += drinks.number;
                    hasSameGoods = true;
                    break;
                }
            }
            if (!hasSameGoods) {
                appendGoods(drinks);
            }
        }
    }

    /**
     * 茶水列表
     */
    public final void loadDrinks(DrinksRequest request) {
        // The list is cleared before sending because DrinksListCallback only appends to it.
        drinks.clear();
        EventBus.getDefault().post(new DrinksEvent(101));
        if (!sendRequest(request, drinksListListener)) {
            EventBus.getDefault().post(new DrinksEvent(102));
        }
    }

    /**
     * 加载保存的茶水
     */
    public final void loadSavedDrinks(LoadSavedDrinksRequest request) {
        savedDrinks.clear();
        EventBus.getDefault().post(new SavedDrinksEvent(101));
        if (!sendRequest(request, savedDrinksListener)) {
            EventBus.getDefault().post(new SavedDrinksEvent(102));
        }
    }

    //饮料下单
    public final void payDrinksOrder(PayDrinksOrderRequest request, StateCallback callback) {
        if (callback != null) {
            callback.onStateStart();
        }
        // Once the request is sent, PayDrinksCallback calls onStateFinish, so it is called here
        // only when sending fails. Either way a started state gets exactly one finish.
        if (!sendRequest(request, new PayDrinksCallback(this, callback)) && callback != null) {
            callback.onStateFinish();
        }
    }

    /**
     * Sums price times number, and the numbers alone, over the cart. Example: items priced 5 with
     * number 2 and priced 3 with number 1 give totalPrice 13 and totalNumber 3. An empty cart
     * returns a fresh DrinksCartTotal unchanged.
     */
    public final DrinksCartTotal getCartTotal() {
        DrinksCartTotal totalTemp = new DrinksCartTotal();
        DrinksManager temp = getInstance();
        int size = temp.cart.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                Goods temp2 = cart.get(i);
                totalTemp.totalPrice += (temp2.price * temp2.number);
                totalTemp.totalNumber += temp2.number;
            }
        }

        return totalTemp;
    }

}
