// Stand-in for the merchant back end's feedback call, not the real server.
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Map;

/**
 * Feedback (ProblemFbActivity, getFeedBack): stored with its sender and time. Like the form, it
 * refuses an empty title, content, name or phone, first one first.
 */
final class FeedbackCalls {

    private FeedbackCalls() {
    }

    static void register(MerchantServer server) {
        server.calls.put("getFeedBack", (caller, params) -> feedBack(server, caller, params));
    }

    private static JsonObject feedBack(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        String[][] required = {{"title", "请输入标题"}, {"content", "请输入要反馈的内容或者建议"},
                {"name", "请输入您的尊姓大名"}, {"phone", "请输入您的联系方式"}};
        for (String[] field : required) {
            String value = params.get(field[0]);
            if (value == null || value.trim().isEmpty()) {
                return MerchantServer.fail(field[1]);
            }
        }
        MerchantData.Feedback feedback = new MerchantData.Feedback();
        feedback.siteuserid = caller.siteuserid;
        feedback.title = params.get("title").trim();
        feedback.content = params.get("content").trim();
        feedback.name = params.get("name").trim();
        feedback.phone = params.get("phone").trim();
        feedback.addtime = LocalDateTime.now().format(MerchantData.TIME);
        server.data.feedbacks.add(feedback);
        return MerchantServer.ok(null);
    }
}
