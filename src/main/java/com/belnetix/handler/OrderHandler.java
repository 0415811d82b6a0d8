/*
 * Sends order requests for deleting, care-order creation, detail loading and payment, each wired
 * to its own listener. Each send method posts 101 on the matching event type and passes the
 * request to sendRequest with its listener. If sendRequest returns false the method posts 102
 * itself; otherwise the listener later posts 102 and the result. Payment shares OrderDetailEvent
 * with detail and cancel, and the listeners tell them apart by mode. One shared instance is kept
 * in a static field.
 */
package com.belnetix.handler;

import android.content.Context;

import belnetix.base.RequestManager;
import belnetix.base.network.ResponseListener;

import com.belnetix.model.event.CareOrderEvent;
import com.belnetix.model.event.DeleteOrderEvent;
import com.belnetix.model.event.OrderDetailEvent;
import com.belnetix.model.requests.DeleteOrderRequest;
import com.belnetix.model.requests.GenCareOrderRequest;
import com.belnetix.model.requests.OrderDetailRequest;
import com.belnetix.model.requests.PayOrderRequest;

import de.greenrobot.event.EventBus;

/**
 * 处理订单相关请求：产生，删除，查看详情，支付等
 * 
 */
public final class OrderHandler extends RequestManager {

    /** 订单删除回调 */
    private ResponseListener deleteOrderListener = new DeleteOrderListener(this);
    /** 订单生成回调 */
    private ResponseListener genCareOrderListener = new GenCareOrderListener(this);
    /** 订单详情回调 */
    private ResponseListener orderDetailListener = new OrderDetailListener(this);
    /** 订单退单回调 */
    private ResponseListener cancelOrderListener = new CancelOrderListener(this);
    /** 订单支付回调 */
    private ResponseListener payOrderListener = new PayOrderListener(this);

    /**
     * Passes the context to RequestManager; getInstance(Context) uses it only when no instance
     * exists yet.
     */
    private OrderHandler(Context context) {
        super(context);
    }

    private static OrderHandler instance;

    /**
     * Context-free constructor used by getDefaultInstance.
     */
    private OrderHandler() {
    }

    /**
     * The context matters only on the first call that creates the instance; later calls return the
     * existing instance whatever context they pass.
     */
    public static OrderHandler getInstance(Context context) {
        if (instance == null) {
            instance = new OrderHandler(context);
        }
        return instance;
    }

    /**
     * Returns the shared instance, creating one without a context if none exists; an instance made
     * by either getter is returned by both.
     */
    public static OrderHandler getDefaultInstance() {
        if (instance == null) {
            instance = new OrderHandler();
        }
        return instance;
    }

    /**
     * 删除订单
     */
    public final void deleteOrder(DeleteOrderRequest object) {
        EventBus.getDefault().post(new DeleteOrderEvent(101));
        // On a false return no listener will run, so 102 is posted here to close the 101 above.
        if (!sendRequest(object, deleteOrderListener)) {
            EventBus.getDefault().post(new DeleteOrderEvent(102));
        }
    }

    /**
     * 生成CareOrder订单
     */
    public final void genCareOrder(GenCareOrderRequest object) {
        EventBus.getDefault().post(new CareOrderEvent(101));
        if (!sendRequest(object, genCareOrderListener)) {
            EventBus.getDefault().post(new CareOrderEvent(102));
        }
    }

    /**
     * 获取订单详情
     */
    public final void fetchOrderDetail(OrderDetailRequest object) {
        EventBus.getDefault().post(new OrderDetailEvent(101));
        if (!sendRequest(object, orderDetailListener)) {
            EventBus.getDefault().post(new OrderDetailEvent(102));
        }
    }

    /**
     * 支付订单
     */
    public final void payOrder(PayOrderRequest object) {
        // Uses OrderDetailEvent rather than a type of its own, so the 101 and 102 from payment
        // reach the same subscribers as detail loading.
        EventBus.getDefault().post(new OrderDetailEvent(101));
        if (!sendRequest(object, payOrderListener)) {
            EventBus.getDefault().post(new OrderDetailEvent(102));
        }
    }

}
