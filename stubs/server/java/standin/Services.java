/*
 * Part of the stand-in server (see StandInServer): drinks at a shop's table (scanKea, storeInfo,
 * addOrderPay), car wash (carWashParam, scanOrder) and maintenance bookings (upkeeps/*). Paying
 * needs the account's password; a payment the balance does not cover leaves the order unpaid
 * and answers state 22.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer.Refusal;
import standin.StandInServer.Reply;

final class Services {
    private Services() {
    }

    /** The drinks a user keeps at a shop. */
    static List<JSONObject> stored(JSONObject user, String shopId) {
        List<JSONObject> found = new ArrayList<>();
        JSONArray stored = user.getJSONArray("stored");
        for (Object item : stored == null ? new JSONArray() : stored) {
            if (((JSONObject) item).getString("shopId").equals(shopId)) {
                found.add((JSONObject) item);
            }
        }
        return found;
    }

    static void checkPayPassword(JSONObject user, String payPwd) {
        if (!user.getString("payPwd").equals(payPwd)) {
            throw new Refusal("支付密码错误");
        }
    }

    /** Pays an order from the balance; false when the balance does not cover it. */
    static boolean pay(JSONObject user, JSONObject order) {
        double balance = user.getDoubleValue("balance");
        if (balance < order.getDoubleValue("totalPrice")) {
            return false;
        }
        user.put("balance", balance - order.getDoubleValue("totalPrice"));
        order.put("status", 0);
        order.put("cancelable", 0);
        return true;
    }

    static void register(StandInServer server) {
        State s = server.state;
        server.route("goodsOrder/scanKea", call -> {
            s.user(call);
            List<JSONObject> drinks = new ArrayList<>();
            for (Object item : s.seedArray("goods")) {
                JSONObject goods = (JSONObject) item;
                if ("drinks".equals(goods.getString("categoryId")) && goods.getString("shopId").equals(call.get("shopId"))) {
                    drinks.add(goods);
                }
            }
            return Reply.ok(drinks);
        });
        server.route("user/storeInfo", call -> Reply.ok(stored(s.user(call), call.get("shopId"))));
        server.route("goodsOrder/addOrderPay", call -> {
            JSONObject user = s.user(call);
            List<JSONObject> stored = stored(user, call.get("shopId"));
            List<JSONObject> bought = new ArrayList<>();
            List<JSONObject[]> takenOut = new ArrayList<>();
            for (Object item : JSON.parseObject(call.get("requestJson")).getJSONArray("goodsInfo")) {
                JSONObject wanted = (JSONObject) item;
                int number = wanted.getIntValue("number");
                JSONObject kept = null;
                for (JSONObject drink : stored) {
                    kept = drink.getString("id").equals(wanted.getString("goodsId")) ? drink : kept;
                }
                if (kept == null) {
                    bought.add(Shop.line(Shop.goods(s, wanted.getString("goodsId")), number));
                } else if (number > kept.getIntValue("number")) {
                    throw new Refusal("存酒不足");
                } else if (number > 0) {
                    JSONObject line = Shop.line(kept, number);
                    line.put("price", 0.0);
                    takenOut.add(new JSONObject[]{kept, line});
                }
            }
            if (bought.isEmpty() && takenOut.isEmpty()) {
                throw new Refusal("请选择酒水");
            }
            if (!bought.isEmpty()) {
                checkPayPassword(user, call.get("payPwd"));
            }
            List<JSONObject> lines = new ArrayList<>(bought);
            for (JSONObject[] taken : takenOut) {
                taken[0].put("number", taken[0].getIntValue("number") - taken[1].getIntValue("number"));
                lines.add(taken[1]);
            }
            JSONObject order = Shop.newOrder(s, user, 4, user.getString("account"), call.get("shopId"), lines);
            order.put("tableNumber", call.getInt("tableNumber", 0));
            if (!pay(user, order)) {
                return Reply.state(22, "余额不足，订单已生成，请在我的订单中支付");
            }
            return Reply.ok(null, "下单成功");
        });

        server.route("goodsOrder/carWashParam", call -> {
            s.user(call);
            JSONObject wash = s.seed.getJSONObject("wash").getJSONObject(call.get("goodsId"));
            if (wash == null) {
                throw new Refusal("没有这项洗车服务");
            }
            return Reply.ok(wash);
        });
        server.route("goodsOrder/scanOrder", call -> {
            JSONObject user = s.user(call);
            Accounts.car(s, user, call.get("carNumber"));
            JSONObject wash = s.seed.getJSONObject("wash").getJSONObject(call.get("goodsId"));
            if (wash == null) {
                throw new Refusal("没有这项洗车服务");
            }
            double[] levels = {wash.getDoubleValue("price"), wash.getDoubleValue("vipOne"), wash.getDoubleValue("vipTwo"), wash.getDoubleValue("vipThree")};
            JSONObject line = Shop.line(wash, 1);
            line.put("price", levels[Math.min(3, Math.max(0, user.getIntValue("vipLevel")))]);
            Shop.newOrder(s, user, 3, call.get("carNumber"), call.get("shopId"), new ArrayList<>(List.of(line)));
            return Reply.ok(null, "洗车订单已生成");
        });

        server.route("upkeeps/category", call -> Reply.ok(s.seedArray("maintenanceItems")));
        server.route("upkeeps/descriptionInfo", call -> Reply.ok(s.seed.getString("maintenanceTips")));
        server.route("upkeeps/categoryInfo", call -> {
            JSONObject user = s.user(call);
            Accounts.car(s, user, call.get("carNumber"));
            checkPayPassword(user, call.get("payPwd"));
            JSONArray picked = JSON.parseArray(call.get("requestJson"));
            if (picked.isEmpty()) {
                throw new Refusal("请选择保养项目");
            }
            double prepay = s.seed.getDoubleValue("maintenancePrepay");
            if (user.getDoubleValue("balance") < prepay) {
                throw new Refusal("余额不足，请先充值");
            }
            JSONArray goods = new JSONArray();
            StringBuilder content = new StringBuilder();
            for (Object item : picked) {
                JSONObject choice = (JSONObject) item;
                JSONObject entity = new JSONObject(true);
                entity.put("name", Shop.goods(s, choice.getString("goodsId")).getString("name"));
                for (Object template : s.seedArray("maintenanceItems")) {
                    if (((JSONObject) template).getString("ucId").equals(choice.getString("projectId"))) {
                        entity.put("title", ((JSONObject) template).getString("title"));
                    }
                }
                goods.add(entity);
                content.append(content.length() == 0 ? "" : "，").append(entity.getString("title"));
            }
            user.put("balance", user.getDoubleValue("balance") - prepay);
            JSONObject booking = new JSONObject(true);
            booking.put("id", s.newId("BK"));
            booking.put("account", user.getString("account"));
            booking.put("carNumber", call.get("carNumber"));
            booking.put("content", content.toString());
            booking.put("prepaidMoney", prepay);
            booking.put("prepaidStatus", 1);
            booking.put("reserveStatus", 0);
            booking.put("reserveDate", Long.parseLong(call.get("reserveDate")));
            booking.put("shopId", call.get("shopId"));
            booking.put("goods", goods);
            s.bookings.add(0, booking);
            return Reply.ok(null, "预约成功");
        });
        server.route("upkeeps/history", call -> {
            JSONObject user = s.user(call);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject booking : s.bookings) {
                if (booking.getString("account").equals(user.getString("account"))
                        && booking.getIntValue("reserveStatus") == call.getInt("reserveStatus", 0)) {
                    JSONObject record = new JSONObject(true);
                    record.put("id", booking.getString("id"));
                    record.put("account", booking.getString("account"));
                    record.put("car_number", booking.getString("carNumber"));
                    record.put("content", booking.getString("content"));
                    record.put("prepaid_money", booking.getDoubleValue("prepaidMoney"));
                    record.put("reserve_status", booking.getIntValue("reserveStatus"));
                    record.put("reserve_date", booking.getLongValue("reserveDate"));
                    found.add(record);
                }
            }
            return Reply.page(found, call);
        });
        server.route("upkeeps/orderbycode", call -> {
            JSONObject user = s.user(call);
            for (JSONObject booking : s.bookings) {
                if (booking.getString("id").equals(call.get("id")) && booking.getString("account").equals(user.getString("account"))) {
                    JSONObject detail = (JSONObject) booking.clone();
                    detail.put("prepaidMoney", booking.getString("prepaidMoney"));
                    return Reply.ok(detail);
                }
            }
            throw new Refusal("预约不存在");
        });
    }
}
