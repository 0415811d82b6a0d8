/*
 * Part of the stand-in server (see StandInServer): the topic board (bbs/*).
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
    }
}
