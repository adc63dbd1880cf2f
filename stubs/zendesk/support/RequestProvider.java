// Stand-in: Zendesk Support request provider. Posts the ticket to the Requests API under the account URL
// (api/v2/requests.json, in Zendesk's JSON shape) on a background thread and answers on the main thread.
package zendesk.support;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;

/**
 * Of the SDK provider's calls, this offers only createRequest. It sends the subject, the
 * description as the comment body, the tags and, for an anonymous identity, the requester, posting
 * from its own thread. Only the id is read from the reply, under request or at the top level; the
 * rest of the returned request echoes what was sent. The callback runs on the main looper, and a
 * thrown exception gives status -1.
 */
public class RequestProvider {
    private final Zendesk zendesk;
    private final Gson gson = new Gson();

    RequestProvider(Zendesk zendesk) {
        this.zendesk = zendesk;
    }

    public void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("body", request.getDescription());
        Map<String, Object> ticket = new LinkedHashMap<>();
        ticket.put("subject", request.getSubject());
        ticket.put("comment", comment);
        ticket.put("tags", request.getTags());
        if (zendesk.getIdentity() instanceof AnonymousIdentity) {
            AnonymousIdentity identity = (AnonymousIdentity) zendesk.getIdentity();
            Map<String, Object> requester = new LinkedHashMap<>();
            requester.put("name", identity.getName());
            requester.put("email", identity.getEmail());
            ticket.put("requester", requester);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("request", ticket);
        String json = gson.toJson(body);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Request created = null;
            ErrorResponse error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(zendesk.getZendeskUrl() + "api/v2/requests.json").openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                if (status / 100 == 2) {
                    String answer;
                    try (InputStream in = connection.getInputStream()) {
                        answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                    JsonObject saved = gson.fromJson(answer, JsonObject.class);
                    JsonObject savedTicket = saved != null && saved.has("request") ? saved.getAsJsonObject("request") : saved;
                    String id = savedTicket != null && savedTicket.has("id") ? savedTicket.get("id").getAsString() : null;
                    created = new Request(id, request.getSubject(), request.getDescription(), request.getTags());
                } else {
                    error = new ErrorResponse(connection.getResponseMessage(), status);
                }
                connection.disconnect();
            } catch (Exception e) {
                error = new ErrorResponse(e.toString(), -1);
            }
            Request result = created;
            ErrorResponse failure = error;
            main.post(() -> {
                if (failure == null) callback.onSuccess(result);
                else callback.onError(failure);
            });
        }, "zendesk-request").start();
    }
}
