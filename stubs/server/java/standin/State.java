/*
 * Part of the stand-in server (see StandInServer): its in-memory state, seeded from seed.json.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class State {
    /** The catalogue, ads, areas, shops... as seed.json gives them. */
    public final JSONObject seed;
    /** Users by account (the account is the user's first plate number). */
    public final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    /** Each user's cars: {carId, carNumber, carImg}. */
    public final Map<String, List<JSONObject>> cars = new HashMap<>();
    /** Messages for the users: {messageId, account, type, carNumber, detail, message, messageDate, confirmed}. */
    public final List<JSONObject> messages = new ArrayList<>();
    public final List<JSONObject> feedback = new ArrayList<>();
    /** Each user's cart items. */
    public final Map<String, List<JSONObject>> carts = new HashMap<>();
    /** The orders of all users, newest first: the Order fields plus account and goods. */
    public final List<JSONObject> orders = new ArrayList<>();
    /** Maintenance bookings of all users, newest first (MaintenanceRecordDetail fields plus id, content). */
    public final List<JSONObject> bookings = new ArrayList<>();
    /** The topics, newest first, each with its replies and the accounts that liked it. */
    public final List<JSONObject> topics = new ArrayList<>();
    /** Files served under /pro/: uploads and seeded downloads. */
    public final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1000;

    State() {
        try (InputStream in = State.class.getResourceAsStream("seed.json")) {
            seed = JSON.parseObject(new String(StandInServer.readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Object item : seed.getJSONArray("users")) {
            JSONObject user = (JSONObject) item;
            addUser(user);
        }
        for (Object item : seed.getJSONArray("topics")) {
            JSONObject topic = (JSONObject) item;
            topic.putIfAbsent("likedBy", new JSONArray());
            topic.putIfAbsent("replies", new JSONArray());
            topics.add(topic);
        }
        for (Map.Entry<String, Object> file : seed.getJSONObject("files").entrySet()) {
            files.put(file.getKey(), file.getValue().toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    JSONObject addUser(JSONObject user) {
        user.putIfAbsent("userId", newId("u"));
        users.put(user.getString("account"), user);
        List<JSONObject> list = new ArrayList<>();
        JSONObject car = new JSONObject(true);
        car.put("carId", newId("c"));
        car.put("carNumber", user.getString("account"));
        list.add(car);
        cars.put(user.getString("account"), list);
        return user;
    }

    String login(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getString("account"));
        return token;
    }

    /** The user the call's token belongs to; an unknown token is refused. */
    public JSONObject user(StandInServer.Call call) {
        String account = tokens.get(call.get("token"));
        if (account == null) {
            throw new StandInServer.Refusal("登录已失效，请重新登录");
        }
        return users.get(account);
    }

    List<JSONObject> carsOf(JSONObject user) {
        return cars.get(user.getString("account"));
    }

    /** The owner's account of a plate, or null. */
    String ownerOfCar(String carNumber) {
        for (Map.Entry<String, List<JSONObject>> entry : cars.entrySet()) {
            for (JSONObject car : entry.getValue()) {
                if (car.getString("carNumber").equals(carNumber)) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    /** Leaves a message for a user, to be fetched with user/noread/msg. */
    public JSONObject message(JSONObject user, int type, String carNumber, String detail, String text) {
        JSONObject message = new JSONObject(true);
        message.put("messageId", newId("m"));
        message.put("account", user.getString("account"));
        message.put("type", type);
        message.put("carNumber", carNumber);
        message.put("detail", detail);
        message.put("message", text);
        message.put("messageDate", System.currentTimeMillis());
        message.put("confirmed", false);
        messages.add(message);
        return message;
    }

    JSONArray seedArray(String name) {
        return seed.getJSONArray(name);
    }
}
