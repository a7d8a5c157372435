/*
 * Turns a builder's settings into a Retrofit call on one shared BaseService, wraps it in a Request
 * and hands it to ExcuteCallback to be queued. The service and its OkHttp client are built lazily
 * on first use, from getBaseUrl and the stored environment, and are kept until reset(). Before
 * queueing, resultType reads the callback's generic declaration by reflection to learn which
 * envelope type the response should become. The three start variants differ only in their body:
 * the param fields, the paramList list as JSON, or the paramFile part.
 */
package com.hz.baserequest.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.hz.baserequest.base.ShareContentProvider;
import com.hz.baserequest.utils.APKUtil;
import com.hz.baserequest.utils.GsonTools;
import com.hz.baserequest.utils.PreferencesUtil;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds one request: RetrofitHelper.with(caller).post(path)/get(path).param(k, v)...
 * .callback(cb).start(). POST sends the params as a form, GET as the query; values that are not
 * plain text, numbers or booleans go as JSON, and null values are left out. Every path resolves
 * under the base URL, with or without a leading '/'. The session token from prefs "user_token"
 * travels as the cookie JSESSIONID.
 */
public class RetrofitHelper {
    /** System property, or else application meta-data, naming the server, e.g. http://localhost:8090/ */
    public static final String BASE_URL_KEY = "api.base.url";

    /**
     * Shared by every builder. It is built in service() and dropped by reset(), and both
     * synchronize on the class, so the base URL and the environment are read only when the service
     * is built.
     */
    private static BaseService service;

    private RetrofitHelper() {
    }

    /**
     * Each call returns a fresh builder, so builders share nothing except the service.
     */
    public static HttpBuilder with(Object caller) {
        return new HttpBuilder();
    }

    /** The next request builds the client again, for the environment and base URL set now. */
    public static synchronized void reset() {
        // Only later requests are affected; calls that have already been created keep the old
        // client.
        service = null;
    }

    /** One request being built. */
    public static final class HttpBuilder {
        /**
         * Insertion order is kept, so fields go out in the order param was called. A repeated key
         * keeps its first position and takes the last value.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        /**
         * Null until post or get is called; start treats anything other than "GET" as POST.
         */
        private String method;
        /**
         * Must be set through post or get before any start variant, because path() dereferences
         * it.
         */
        private String url;
        /**
         * Must be set before any start variant, because resultType reads its class.
         */
        private CallBack<?, ?> callBack;
        private List<?> list;
        private String fileKey;
        private File file;

        private HttpBuilder() {
        }

        public HttpBuilder post(String url) {
            this.method = "POST";
            this.url = url;
            return this;
        }

        public HttpBuilder get(String url) {
            this.method = "GET";
            this.url = url;
            return this;
        }

        public HttpBuilder param(String key, Object value) {
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        /**
         * Goes through param, so null values in the map are dropped here too, and non-text values
         * are converted later by text().
         */
        public HttpBuilder paramAllStr(Map<String, ?> map) {
            if (map != null) {
                for (Map.Entry<String, ?> e : map.entrySet()) {
                    param(e.getKey(), e.getValue());
                }
            }
            return this;
        }

        /** Sent as the JSON array body by startListRequest. */
        public HttpBuilder paramList(List<?> list) {
            this.list = list;
            return this;
        }

        /** Sent as a multipart part by startFileRequest. */
        public HttpBuilder paramFile(String key, File file) {
            this.fileKey = key;
            this.file = file;
            return this;
        }

        public HttpBuilder callback(CallBack<?, ?> callBack) {
            this.callBack = callBack;
            return this;
        }

        public void start() {
            // Values become text only at send time, so an object changed after param() is sent in
            // its current state.
            Map<String, String> fields = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                fields.put(e.getKey(), text(e.getValue()));
            }
            String path = path();
            if ("GET".equals(method)) {
                // The GET service method takes Object values, so the text fields are copied into a
                // map of that type, with the same order.
                enqueue(service().get(path, new LinkedHashMap<String, Object>(fields)));
            } else {
                enqueue(service().post(path, fields));
            }
        }

        /**
         * Ignores params and method: only the paramList list is sent, written by the shared Gson,
         * and always by POST. A null list is written as the JSON text null.
         */
        public void startListRequest() {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    GsonTools.getSetting().toJson(list));
            enqueue(service().post(path(), body));
        }

        /**
         * Also ignores params and method. paramFile must have been called first; the file is
         * streamed as octet-stream under fileKey, with its own name as the filename.
         */
        public void startFileRequest() {
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            enqueue(service().postFile(path(), MultipartBody.Part.createFormData(fileKey, file.getName(), body)));
        }

        private void enqueue(Call<ResponseBody> call) {
            // The envelope type is resolved from the callback's declaration before queueing, so it
            // travels with the request.
            new ExcuteCallback().enqueue(new Request(call, resultType(callBack), callBack));
        }

        private String path() {
            // Drops one leading slash, so "/a/b" becomes "a/b" and resolves under the base URL's
            // directory. Retrofit would resolve a leading slash against the host root. "//a" keeps
            // one slash.
            return url.startsWith("/") ? url.substring(1) : url;
        }
    }

    /**
     * Plain text, numbers, booleans and chars are sent as String.valueOf; anything else becomes
     * its JSON, so a List of 1 and 2 is sent as "[1,2]".
     */
    private static String text(Object value) {
        if (value instanceof CharSequence || value instanceof Number
                || value instanceof Boolean || value instanceof Character) {
            return String.valueOf(value);
        }
        return GsonTools.getSetting().toJson(value);
    }

    /**
     * The envelope type the callback was declared with, e.g. BaseResult&lt;ArrayList&lt;X&gt;&gt;
     * for new LocalCallBack&lt;BaseResult&lt;ArrayList&lt;X&gt;&gt;, ArrayList&lt;X&gt;&gt;() {...}:
     * CallBack's T, followed through the subclasses' type arguments.
     */
    private static Type resultType(CallBack<?, ?> callBack) {
        // Maps each class's type variables to the types that its subclass supplied for them.
        Map<TypeVariable<?>, Type> actual = new HashMap<>();
        // Walks from the callback's runtime class up to CallBack. If the callback is a bare
        // CallBack, the loop does not run and the fallback below applies.
        for (Class<?> c = callBack.getClass(); c != CallBack.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                // The superclass's declared variables, which line up by position with the type
                // arguments the subclass gave it.
                TypeVariable<?>[] vars = c.getSuperclass().getTypeParameters();
                for (int i = 0; i < args.length; i++) {
                    // A class that passes its own variable upward is resolved through the entry
                    // made one level below. For new Sub<BaseResult<X>>(){}, where Sub<R> extends
                    // CallBack<R, X>, R maps to BaseResult<X>; then CallBack's first variable
                    // receives R, which is found in the map and becomes BaseResult<X>.
                    actual.put(vars[i], actual.containsKey(args[i]) ? actual.get(args[i]) : args[i]);
                }
            }
        }
        // CallBack's first type parameter is the envelope type.
        Type t = actual.get(CallBack.class.getTypeParameters()[0]);
        // If no concrete type reached CallBack, for example when a callback is instantiated with a
        // type variable inside generic code, the plain BaseResult class is used.
        return t == null || t instanceof TypeVariable ? BaseResult.class : t;
    }

    private static synchronized BaseService service() {
        if (service == null) {
            // Interceptors run in the order they are added, so the two before the lambda see the
            // request before the Cookie header is set.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new FilterInterceptor())
                    .addInterceptor(new DynamicTimeoutInterceptor())
                    .addInterceptor(chain -> {
                        // Read on every request rather than at build time, so a login or logout
                        // takes effect without reset(). An absent token reads as "" and adds no
                        // header.
                        String token = PreferencesUtil.getString(ShareContentProvider.getAppContent(), "user_token");
                        okhttp3.Request request = chain.request();
                        if (!TextUtils.isEmpty(token)) {
                            // header() replaces any Cookie header already on the request.
                            request = request.newBuilder().header("Cookie", "JSESSIONID=" + token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            // Scalars comes before Gson because Retrofit uses the first converter that accepts a
            // type, so a String result is read as raw text. Retrofit rejects a base URL whose path
            // does not end in '/', so the server and the environment directory together must end
            // in one.
            service = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(GsonTools.getSetting()))
                    .build()
                    .create(BaseService.class);
        }
        return service;
    }

    /** The server named by the setting, plus the URL directory of the current environment. */
    public static String getBaseUrl() {
        // The system property is checked first, so it overrides the manifest meta-data.
        String server = System.getProperty(BASE_URL_KEY);
        if (TextUtils.isEmpty(server)) {
            Context context = ShareContentProvider.getAppContent();
            try {
                Bundle metaData = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                server = metaData == null ? null : metaData.getString(BASE_URL_KEY);
            } catch (PackageManager.NameNotFoundException e) {
                // The lookup is for this app's own package; it is rethrown unchecked so that
                // callers need no catch.
                throw new IllegalStateException(e);
            }
        }
        // Fails at once with the key name when neither source gives a server, or when the value is
        // empty.
        if (TextUtils.isEmpty(server)) {
            throw new IllegalStateException("No server: set system property or application meta-data " + BASE_URL_KEY);
        }
        // The directory is appended to the server as text. A stored value that matches no case
        // uses the release directory.
        switch (APKUtil.getCurrentEnvironment()) {
            case EnvironmentInfo.ENVIRONMENT_DEBUG:
                return server + EnvironmentInfo.DEBUG_URL_DIRECTORY;
            case EnvironmentInfo.ENVIRONMENT_DEVELOP:
                return server + EnvironmentInfo.DEVELOP_URL_DIRECTORY;
            case EnvironmentInfo.ENVIRONMENT_STRESSTEST:
                return server + EnvironmentInfo.STRESSTEST_URL_DIRECTORY;
            case EnvironmentInfo.ENVIRONMENT_ONLINE:
                return server + EnvironmentInfo.ONLINE_URL_DIRECTORY;
            default:
                return server + EnvironmentInfo.RELEASE_URL_DIRECTORY;
        }
    }
}
