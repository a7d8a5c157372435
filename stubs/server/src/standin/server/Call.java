package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** One request as a handler sees it: its parameters, JSON body, session user and the store. */
public final class Call {
    final Store store;
    private final Map<String, String> params;
    private final JsonElement body;
    private final JsonObject user;
    private final String token;
    private final String segment;

    Call(Store store, Map<String, String> params, JsonElement body, JsonObject user, String token, String segment) {
        this.store = store;
        this.params = params;
        this.body = body;
        this.user = user;
        this.token = token;
        this.segment = segment;
    }

    /** The parameter, or null when it is absent or empty. */
    public String param(String name) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? null : value;
    }

    /** The parameter, or a FAILED answer naming it when it is missing. */
    public String require(String name) {
        String value = param(name);
        if (value == null) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "缺少参数 " + name);
        }
        return value;
    }

    /** A JSON request body (e.g. a list of ids), or null. */
    public JsonElement body() {
        return body;
    }

    /** The logged-in user, or null on an open endpoint called without a session. */
    public JsonObject user() {
        return user;
    }

    /** The session token sent with the call, or null. */
    public String token() {
        return token;
    }

    /** The path segment a "prefix/*" route matched, e.g. the id. */
    public String segment() {
        return segment;
    }
}
