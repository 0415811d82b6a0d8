/*
 * Part of the stand-in server (see StandInServer): the topic board (bbs/*): topics, likes and
 * replies; a reply to a reply joins its top-level reply's subReplies.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer.Call;
import standin.StandInServer.Refusal;
import standin.StandInServer.Reply;

final class Forum {
    private Forum() {
    }

    static JSONObject topic(State s, String topicId) {
        for (JSONObject topic : s.topics) {
            if (topic.getString("topicId").equals(topicId)) {
                return topic;
            }
        }
        throw new Refusal("话题不存在");
    }

    static void register(StandInServer server) {
        State s = server.state;
        server.route("bbs/ForumList", call -> {
            s.user(call);
            String pattern = call.get("searchPattern");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject topic : s.topics) {
                if (pattern.isEmpty() || topic.getString("content").contains(pattern)) {
                    JSONObject shown = (JSONObject) topic.clone();
                    shown.remove("replies");
                    shown.remove("likedBy");
                    found.add(shown);
                }
            }
            return Reply.page(found, call);
        });
        server.route("bbs/goods", call -> {
            JSONObject user = s.user(call);
            JSONObject topic = topic(s, call.get("topicId"));
            JSONArray likedBy = topic.getJSONArray("likedBy");
            if (likedBy.contains(user.getString("account"))) {
                throw new Refusal("您已经赞过了");
            }
            likedBy.add(user.getString("account"));
            topic.put("good", topic.getIntValue("good") + 1);
            return Reply.ok(null, "点赞成功");
        });
    
        server.route("bbs/ForumRe", call -> {
            s.user(call);
            List<JSONObject> replies = new ArrayList<>();
            for (Object reply : topic(s, call.get("topicId")).getJSONArray("replies")) {
                replies.add((JSONObject) reply);
            }
            return Reply.page(replies, call);
        });
        server.route("bbs/ReForum", call -> {
            JSONObject user = s.user(call);
            JSONObject topic = topic(s, call.get("topicId"));
            if (call.get("content").trim().isEmpty()) {
                throw new Refusal("回复内容不能为空");
            }
            JSONObject reply = new JSONObject(true);
            reply.put("replyId", s.newId("r"));
            reply.put("userId", user.getString("account"));
            reply.put("avatar", user.getString("avatar"));
            reply.put("name", user.getString("nickName"));
            reply.put("content", call.get("content"));
            reply.put("date", System.currentTimeMillis());
            reply.put("replayTo", call.get("replyTo"));
            reply.put("subReplies", new JSONArray());
            JSONArray replies = topic.getJSONArray("replies");
            JSONObject parent = null;
            for (Object item : replies) {
                JSONObject top = (JSONObject) item;
                boolean underTop = top.getString("replyId").equals(call.get("replyToId"));
                for (Object sub : top.getJSONArray("subReplies")) {
                    underTop |= ((JSONObject) sub).getString("replyId").equals(call.get("replyToId"));
                }
                parent = underTop ? top : parent;
            }
            if (parent == null) {
                replies.add(reply);
            } else {
                parent.getJSONArray("subReplies").add(reply);
            }
            topic.put("replyNumber", topic.getIntValue("replyNumber") + 1);
            return Reply.ok(null, "回复成功");
        });
        server.route("bbs/ForumTopicsL", call -> {
            JSONObject user = s.user(call);
            if (call.get("content").trim().isEmpty()) {
                throw new Refusal("内容不能为空");
            }
            JSONObject topic = new JSONObject(true);
            topic.put("topicId", s.newId("t"));
            topic.put("date", System.currentTimeMillis());
            topic.put("name", user.getString("nickName"));
            topic.put("avatar", user.getString("avatar"));
            topic.put("content", call.get("content"));
            topic.put("pictures", call.get("pictures"));
            topic.put("isTop", 0);
            topic.put("replyNumber", 0);
            topic.put("good", 0);
            topic.put("likedBy", new JSONArray());
            topic.put("replies", new JSONArray());
            s.topics.add(0, topic);
            return Reply.ok(null, "发布成功");
        });
    }
}
