/*
 * Part of the stand-in server (see StandInServer): the parts mall, the cart and the orders
 * (mall/*, goodsOrder/*). An order is unpaid (status 1) until paid from the user's balance
 * (status 0).
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer.Call;
import standin.StandInServer.Refusal;
import standin.StandInServer.Reply;

final class Shop {
    private Shop() {
    }

    static JSONObject goods(State s, String goodsId) {
        for (Object item : s.seedArray("goods")) {
            if (((JSONObject) item).getString("id").equals(goodsId)) {
                return (JSONObject) item;
            }
        }
        throw new Refusal("商品不存在");
    }

    /** The user's cart: {shoppingCarItemId, goodsId, shopId, tableNumber, name, picMain, price, number, totalNumber}. */
    static List<JSONObject> cart(State s, JSONObject user) {
        return s.carts.computeIfAbsent(user.getString("account"), k -> new ArrayList<>());
    }

    static JSONObject cartItem(State s, JSONObject user, String id) {
        for (JSONObject item : cart(s, user)) {
            if (item.getString("shoppingCarItemId").equals(id)) {
                return item;
            }
        }
        throw new Refusal("购物车中没有这件商品");
    }

    /** A cart or order line of some goods. */
    static JSONObject line(JSONObject goods, int number) {
        JSONObject line = new JSONObject(true);
        line.put("id", goods.getString("id"));
        line.put("goodsId", goods.getString("id"));
        line.put("name", goods.getString("name"));
        line.put("picMain", goods.getString("picMain"));
        line.put("price", goods.getDoubleValue("price"));
        line.put("number", number);
        return line;
    }

    /** A user's order by its number. */
    static JSONObject order(State s, JSONObject user, String code) {
        for (JSONObject order : s.orders) {
            if (order.getString("orderNumber").equals(code) && order.getString("account").equals(user.getString("account"))) {
                return order;
            }
        }
        throw new Refusal("订单不存在");
    }

    /** A new unpaid order of the user with these goods lines (the cart item fields). */
    static JSONObject newOrder(State s, JSONObject user, int type, String carNumber, String shopId, List<JSONObject> lines) {
        JSONObject order = new JSONObject(true);
        String number = s.newId("NO");
        double total = 0;
        StringBuilder content = new StringBuilder();
        for (JSONObject line : lines) {
            total += line.getDoubleValue("price") * line.getIntValue("number");
            content.append(content.length() == 0 ? "" : "，").append(line.getString("name")).append(" x").append(line.getIntValue("number"));
        }
        order.put("id", number);
        order.put("orderNumber", number);
        order.put("orderType", type);
        order.put("account", user.getString("account"));
        order.put("carNumber", carNumber);
        order.put("shopId", shopId);
        order.put("tableNumber", lines.isEmpty() ? 0 : lines.get(0).getIntValue("tableNumber"));
        order.put("content", content.toString());
        order.put("totalPrice", total);
        order.put("status", 1);
        order.put("operateStatus", 0);
        order.put("cancelable", 1);
        order.put("remark", "1");
        order.put("date", System.currentTimeMillis());
        order.put("goods", lines);
        s.orders.add(0, order);
        return order;
    }

    static void register(StandInServer server) {
        State s = server.state;
        server.route("mall/goodsCate", call -> Reply.ok(s.seedArray("categories")));
        server.route("mall/mallAdv", call -> Reply.ok(s.seedArray("mallAds")));
        server.route("mall/partAdv", call -> Reply.ok(s.seedArray("partAds")));
        server.route("goodsOrder/goodslist", call -> {
            s.user(call);
            List<JSONObject> found = new ArrayList<>();
            for (Object item : s.seedArray("goods")) {
                JSONObject goods = (JSONObject) item;
                if (call.get("categoryId").equals(goods.getString("categoryId")) || call.get("categoryId").equals(goods.getString("shopId"))) {
                    found.add(goods);
                }
            }
            return Reply.page(found, call);
        });
        server.route("goodsOrder/scanGoods", call -> {
            s.user(call);
            return Reply.ok(goods(s, call.get("goodsId")));
        });
        server.route("goodsOrder/listShopCart", call -> Reply.page(cart(s, s.user(call)), call));
        server.route("goodsOrder/addShopCart", call -> {
            JSONObject user = s.user(call);
            JSONObject goods = goods(s, call.get("goodsId"));
            int amount = Math.max(1, call.getInt("amount", 1));
            for (JSONObject item : cart(s, user)) {
                if (item.getString("goodsId").equals(goods.getString("id"))) {
                    item.put("number", item.getIntValue("number") + amount);
                    return Reply.ok(null, "已加入购物车");
                }
            }
            JSONObject item = line(goods, amount);
            item.put("shoppingCarItemId", s.newId("ci"));
            item.put("totalNumber", goods.getIntValue("stock"));
            item.put("shopId", call.get("shopId"));
            item.put("tableNumber", call.getInt("tableNumber", 0));
            cart(s, user).add(item);
            return Reply.ok(null, "已加入购物车");
        });
        server.route("goodsOrder/delShopCart", call -> {
            JSONObject user = s.user(call);
            cart(s, user).remove(cartItem(s, user, call.get("shoppingCarItemId")));
            return Reply.ok(null, "已删除");
        });
        server.route("goodsOrder/upShopCart", call -> {
            JSONObject user = s.user(call);
            JSONArray changes = JSON.parseObject(call.get("requestJson")).getJSONArray("goodsInfo");
            for (Object change : changes) {
                JSONObject c = (JSONObject) change;
                int number = c.getIntValue("number");
                if (number < 1) {
                    throw new Refusal("数量不正确");
                }
                cartItem(s, user, c.getString("shoppingCarItemId")).put("number", number);
            }
            return Reply.ok(null, "购物车已更新");
        });
        server.route("goodsOrder/addOrderShop", call -> {
            JSONObject user = s.user(call);
            List<JSONObject> lines = new ArrayList<>();
            for (Object item : JSON.parseObject(call.get("requestJson")).getJSONArray("items")) {
                JSONObject picked = (JSONObject) item;
                JSONObject line = (JSONObject) cartItem(s, user, picked.getString("shoppingCarItemId")).clone();
                line.put("number", picked.getIntValue("number"));
                lines.add(line);
            }
            if (lines.isEmpty()) {
                throw new Refusal("请选择商品");
            }
            for (JSONObject line : lines) {
                cart(s, user).remove(cartItem(s, user, line.getString("shoppingCarItemId")));
            }
            newOrder(s, user, 1, user.getString("account"), call.get("shopId"), lines);
            return Reply.ok(null, "订单已生成");
        });
        server.route("goodsOrder/addCareOrder", call -> {
            JSONObject user = s.user(call);
            Accounts.car(s, user, call.get("carNumber"));
            JSONObject line = line(goods(s, call.get("goodsId")), 1);
            newOrder(s, user, 2, call.get("carNumber"), call.get("shopId"), new ArrayList<>(List.of(line)));
            return Reply.ok(null, "订单已生成");
        });
        server.route("goodsOrder/orderlist", call -> {
            JSONObject user = s.user(call);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject order : s.orders) {
                if (order.getString("account").equals(user.getString("account")) && order.getIntValue("status") == call.getInt("type", 0)) {
                    JSONObject shown = (JSONObject) order.clone();
                    shown.remove("goods");
                    found.add(shown);
                }
            }
            return Reply.page(found, call);
        });
        server.route("goodsOrder/cpOrder", call -> {
            Accounts.car(s, s.user(call), call.get("carNumber"));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject order : s.orders) {
                if (order.getString("carNumber").equals(call.get("carNumber"))) {
                    JSONObject shown = (JSONObject) order.clone();
                    shown.remove("goods");
                    found.add(shown);
                }
            }
            return Reply.page(found, call);
        });
        server.route("goodsOrder/orderbycode", call -> {
            JSONObject user = s.user(call);
            JSONObject order = null;
            // a shop also sees the orders of the cars it serves
            for (JSONObject other : s.orders) {
                if (other.getString("orderNumber").equals(call.get("code")) && s.ownerOfCar(other.getString("carNumber")) != null
                        && s.ownerOfCar(other.getString("carNumber")).equals(user.getString("account"))) {
                    order = other;
                }
            }
            order = order != null ? order : order(s, user, call.get("code"));
            JSONObject shown = (JSONObject) order.clone();
            order.put("remark", "0");
            return Reply.ok(shown);
        });
        server.route("goodsOrder/payorder", call -> {
            JSONObject user = s.user(call);
            JSONObject order = order(s, user, call.get("code"));
            if (order.getIntValue("status") != 1) {
                throw new Refusal("订单不需要支付");
            }
            double balance = user.getDoubleValue("balance");
            if (balance < order.getDoubleValue("totalPrice")) {
                throw new Refusal("余额不足，请先充值");
            }
            user.put("balance", balance - order.getDoubleValue("totalPrice"));
            order.put("status", 0);
            order.put("cancelable", 0);
            return Reply.ok(null, "支付成功");
        });
        server.route("goodsOrder/delorder", call -> {
            JSONObject user = s.user(call);
            for (String code : call.get("codes").split(",")) {
                // an order, or a maintenance booking, which its list deletes the same way
                if (!s.bookings.removeIf(b -> b.getString("id").equals(code.trim()) && b.getString("account").equals(user.getString("account")))) {
                    s.orders.remove(order(s, user, code.trim()));
                }
            }
            return Reply.ok(null, "订单已删除");
        });
    }
}
