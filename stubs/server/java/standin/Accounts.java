/*
 * Part of the stand-in server (see StandInServer): the user/* and other/* endpoints.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import standin.StandInServer.Call;
import standin.StandInServer.Refusal;
import standin.StandInServer.Reply;

final class Accounts {
    private static final String[] ACCOUNT_FIELDS = {"account", "carImg", "credit", "vipLevel", "balance",
            "userId", "avatar", "nickName", "userType", "sex", "phone", "birthday", "address", "signature"};

    private Accounts() {
    }

    static void register(StandInServer server) {
        State s = server.state;
        server.route("user/login", call -> {
            JSONObject user = s.users.get(call.get("account"));
            if (user == null) {
                throw new Refusal("账号不存在");
            }
            if (!user.getString("password").equals(call.get("password"))) {
                throw new Refusal("账号或密码错误");
            }
            return Reply.ok(signIn(s, user), "登录成功");
        });
        server.route("user/regist", call -> {
            String phone = call.get("phone"), account = call.get("account"), password = call.get("password");
            if (phone.isEmpty() || account.isEmpty() || password.length() < 6) {
                throw new Refusal("注册信息不完整");
            }
            if (s.ownerOfCar(account) != null) {
                throw new Refusal("该车牌号已注册");
            }
            for (JSONObject other : s.users.values()) {
                if (phone.equals(other.getString("phone"))) {
                    throw new Refusal("该手机号已注册");
                }
            }
            JSONObject user = new JSONObject(true);
            user.put("account", account);
            user.put("password", password);
            user.put("phone", phone);
            user.put("nickName", account);
            user.put("userType", 1);
            user.put("sex", 0);
            user.put("credit", 0);
            user.put("vipLevel", 0);
            user.put("balance", 0.0);
            user.put("payPwd", password);
            s.addUser(user);
            s.message(user, 0, account, "", "欢迎注册，祝您用车愉快");
            return Reply.ok(signIn(s, user), "注册成功");
        });
        server.route("user/editfoget", call -> {
            JSONObject user = s.users.get(call.get("account"));
            if (user == null || !user.getString("phone").equals(call.get("phone"))) {
                throw new Refusal("车牌号与手机号不匹配");
            }
            setPassword(user, call.get("newPassword"));
            return Reply.ok(null, "密码已重置，请重新登录");
        });
        server.route("user/editpwd", call -> {
            setPassword(s.user(call), call.get("newPassword"));
            return Reply.ok(null, "密码修改成功，请重新登录");
        });
        server.route("user/editphone", call -> {
            JSONObject user = s.user(call);
            if (!user.getString("phone").equals(call.get("phone"))) {
                throw new Refusal("原手机号不正确");
            }
            if (!call.get("newPhone").matches("1\\d{10}")) {
                throw new Refusal("新手机号不正确");
            }
            user.put("phone", call.get("newPhone"));
            return Reply.ok(null, "手机号修改成功");
        });
        server.route("user/feedadd", call -> {
            JSONObject user = s.user(call);
            if (call.get("content").trim().isEmpty()) {
                throw new Refusal("反馈内容不能为空");
            }
            JSONObject item = new JSONObject(true);
            item.put("account", user.getString("account"));
            item.put("carNumber", call.get("carNumber"));
            item.put("phone", call.get("phone"));
            item.put("content", call.get("content"));
            item.put("date", call.get("date"));
            s.feedback.add(item);
            return Reply.ok(null, "感谢您的反馈");
        });
        server.route("user/logout", call -> {
            s.tokens.remove(call.get("token"));
            return Reply.ok(null, "已退出");
        });
        server.route("user/edit", call -> {
            JSONObject user = s.user(call);
            for (String field : new String[]{"nickName", "avatar", "address", "birthday", "signature"}) {
                String value = call.get(field);
                // an empty avatar means no new photo was picked: the stored one stays
                if (!"avatar".equals(field) || (value != null && !value.isEmpty())) {
                    user.put(field, value);
                }
            }
            user.put("sex", call.getInt("sex", 0));
            return Reply.ok(null, "资料已保存");
        });
        server.route("user/carInfo", call -> Reply.ok(cars(s.carsOf(s.user(call)))));
        server.route("user/inputCar", call -> {
            JSONObject user = s.user(call);
            String carNumber = call.get("carNumber");
            if (s.ownerOfCar(carNumber) != null) {
                throw new Refusal(23, "车牌号" + carNumber + "已被添加，如有疑问请联系客服");
            }
            JSONObject car = new JSONObject(true);
            car.put("carId", s.newId("c"));
            car.put("carNumber", carNumber);
            s.carsOf(user).add(car);
            return Reply.ok(null, "添加成功");
        });
        server.route("user/removeCar", call -> {
            List<JSONObject> list = s.carsOf(s.user(call));
            if (!list.removeIf(car -> car.getString("carNumber").equals(call.get("carNumber")))) {
                throw new Refusal("没有这辆车");
            }
            return Reply.ok(null, "已删除");
        });
        server.route("user/mycar", call -> {
            JSONObject car = car(s, s.user(call), call.get("carNumber"));
            JSONArray props = new JSONArray();
            for (Object template : s.seedArray("carProps")) {
                JSONObject prop = (JSONObject) ((JSONObject) template).clone();
                prop.put("carParamId", car.getString("carId") + "-" + prop.getString("sequence"));
                props.add(prop);
            }
            return Reply.ok(props);
        });
        server.route("user/carDetail", call -> {
            String page = "<p>没有这项车况</p>";
            for (JSONObject car : s.carsOf(s.user(call))) {
                for (Object template : s.seedArray("carProps")) {
                    JSONObject prop = (JSONObject) template;
                    if ((car.getString("carId") + "-" + prop.getString("sequence")).equals(call.get("carParamId"))) {
                        page = "<h3>" + prop.getString("name") + "</h3><p>" + prop.getString("value") + " "
                                + prop.getString("unit") + "</p><p>" + prop.getString("description") + "</p>";
                    }
                }
            }
            return Reply.html("<html><head><meta charset=\"utf-8\"></head><body>" + page + "</body></html>");
        });
        server.route("user/modifyCarImg", call -> {
            JSONObject user = s.user(call);
            if (!s.files.containsKey(call.get("picture"))) {
                throw new Refusal("图片不存在");
            }
            user.put("carImg", call.get("picture"));
            return Reply.ok(call.get("picture"), "车辆图片已更新");
        });
        server.route("user/credBala", call -> {
            JSONObject user = s.user(call);
            JSONObject wallet = new JSONObject(true);
            wallet.put("balance", user.getDoubleValue("balance"));
            wallet.put("credit", user.getIntValue("credit"));
            return Reply.ok(wallet);
        });
        server.route("user/userArticle", call -> {
            JSONArray saved = s.user(call).getJSONArray("saved");
            return Reply.page(saved == null ? new JSONArray() : saved, call);
        });
        server.route("user/icon/upload", call -> {
            s.user(call);
            byte[] file = call.files.get("upFile");
            if (file == null || file.length == 0) {
                throw new Refusal("上传文件为空");
            }
            String path = "upload/" + UUID.randomUUID() + ".jpg";
            s.files.put(path, file);
            return Reply.ok(path, "上传成功");
        });
        server.route("user/noread/msg", call -> {
            JSONObject user = s.user(call);
            List<JSONObject> unread = new ArrayList<>();
            for (JSONObject message : s.messages) {
                if (message.getString("account").equals(user.getString("account")) && !message.getBooleanValue("confirmed")) {
                    JSONObject copy = (JSONObject) message.clone();
                    copy.remove("confirmed");
                    unread.add(copy);
                }
            }
            return Reply.page(unread, call);
        });
        server.route("user/msg/confirm", call -> {
            for (JSONObject message : s.messages) {
                if (message.getString("messageId").equals(call.get("messageId"))) {
                    message.put("confirmed", true);
                }
            }
            return Reply.ok(null);
        });
        server.route("user/readABC", call -> Reply.ok(s.seedArray("provinces")));
        server.route("user/descriptionInfo", call -> Reply.ok(s.seed.getString("carDescription")));

        server.route("other/adv", call -> Reply.ok(s.seedArray("bannerAds")));
        server.route("other/advs", call -> Reply.ok(s.seedArray("homeAds")));
        server.route("other/topadvs", call -> {
            JSONArray ads = s.seed.getJSONObject("categoryHeaderAds").getJSONArray(call.get("adCategoryId"));
            return Reply.ok(ads == null ? new JSONArray() : ads);
        });
        server.route("other/getArea", call -> {
            JSONArray areas = s.seed.getJSONObject("areas").getJSONArray(call.get("areaId"));
            return Reply.ok(areas == null ? new JSONArray() : areas);
        });
        server.route("other/checkVersion", call -> {
            JSONObject latest = s.seed.getJSONObject("version");
            JSONObject version = new JSONObject(true);
            boolean newer = "ANDROID".equals(call.get("platform"))
                    && call.getInt("versionCode", 0) < latest.getIntValue("versionCode");
            version.put("hasNewVersion", newer ? 1 : 0);
            version.put("versionString", latest.getString("versionString"));
            version.put("versionDescription", latest.getString("versionDescription"));
            version.put("url", server.baseUrl().replace("/api", "/pro/") + latest.getString("url"));
            return Reply.ok(version);
        });
        server.route("other/shopInfo", call -> Reply.ok(shop(s, call.get("shopId"))));
    }

    private static JSONObject signIn(State s, JSONObject user) {
        JSONObject result = new JSONObject(true);
        for (String field : ACCOUNT_FIELDS) {
            result.put(field, user.get(field));
        }
        result.put("token", s.login(user));
        return result;
    }

    private static void setPassword(JSONObject user, String password) {
        if (password.length() < 6) {
            throw new Refusal("密码至少6位");
        }
        user.put("password", password);
    }

    private static JSONArray cars(List<JSONObject> list) {
        JSONArray array = new JSONArray();
        array.addAll(list);
        return array;
    }

    static JSONObject car(State s, JSONObject user, String carNumber) {
        for (JSONObject car : s.carsOf(user)) {
            if (car.getString("carNumber").equals(carNumber)) {
                return car;
            }
        }
        throw new Refusal("没有这辆车");
    }

    static JSONObject shop(State s, String shopId) {
        for (Object item : s.seedArray("shops")) {
            if (((JSONObject) item).getString("shopId").equals(shopId)) {
                return (JSONObject) item;
            }
        }
        throw new Refusal("没有这家门店");
    }
}
