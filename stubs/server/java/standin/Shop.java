/*
 * Part of the stand-in server (see StandInServer): the parts mall, the cart and the orders
 * (mall/*, goodsOrder/*).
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

    static void register(StandInServer server) {
        State s = server.state;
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
            JSONObject item = new JSONObject(true);
            item.put("shoppingCarItemId", s.newId("ci"));
            item.put("id", goods.getString("id"));
            item.put("goodsId", goods.getString("id"));
            item.put("name", goods.getString("name"));
            item.put("picMain", goods.getString("picMain"));
            item.put("price", goods.getDoubleValue("price"));
            item.put("totalNumber", goods.getIntValue("stock"));
            item.put("number", amount);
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
    }
}
