/*
 * Stand-in for the app's backend server (not the real server): a MockWebServer on this machine that
 * answers every path of the app's Retrofit services with a reply of the shape the method declares,
 * filled from the sample records of pwy-server-data.json; it also takes the Qiniu form upload and
 * serves the uploaded media back. Payment answers unpaid unless a test overrides the path.
 */
package com.game.pwy.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Tests: {@code BackendServer server = new BackendServer(); server.start(); ... server.shutdown();}.
 * start() also sets the system property {@value #PROPERTY} that points the app at it.
 */
public class BackendServer {

    /** The setting the app reads its hosts from. */
    public static final String PROPERTY = "pwy.server";

    private static final String[] SERVICES = {"ApplyGodGameService", "ChatRoomService", "CommonService",
            "HomeService", "LoginService", "PersonService", "WingsService"};

    /** A 1x1 grey PNG, served for any image that was not uploaded here. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");

    /** The last one started here: a new start ends it, so no two share the reused port. */
    private static BackendServer running;

    private final Gson gson = new Gson();
    private final Map<String, List<Type>> replyTypes = new HashMap<>();
    private final Map<String, JsonObject> overrides = new HashMap<>();
    private final Map<String, Integer> statuses = new HashMap<>();
    private final Map<String, Map<String, String>> lastForms = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, List<JsonObject>> added = new HashMap<>();
    private final Set<String> following = new LinkedHashSet<>();
    private final Map<String, JsonObject> state = new HashMap<>();
    private JsonObject data;
    private JsonObject me;
    private MockWebServer server;
    private String baseUrl;
    private int nextId = 9001;

    /** Starts the server (on the port of an earlier run in this JVM when it is free) and returns its base URL. */
    public synchronized String start() throws Exception {
        if (running != null && running != this) {
            running.shutdown();
        }
        running = this;
        try (Reader reader = new InputStreamReader(
                BackendServer.class.getResourceAsStream("/pwy-server-data.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        data.getAsJsonObject("state").entrySet().forEach(entry -> state.put(entry.getKey(), entry.getValue().getAsJsonObject().deepCopy()));
        me = state.get("me");
        for (JsonElement userName : data.getAsJsonArray("following")) {
            following.add(userName.getAsString());
        }
        for (String service : SERVICES) {
            for (Method method : Class.forName("com.game.pwy.http.api.service." + service, false,
                    BackendServer.class.getClassLoader()).getMethods()) {
                retrofit2.http.POST post = method.getAnnotation(retrofit2.http.POST.class);
                if (post != null) {
                    replyTypes.computeIfAbsent(post.value().trim(), key -> new ArrayList<>()).add(
                            ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0]);
                }
            }
        }
        String earlier = System.getProperty(PROPERTY);
        try {
            listen(earlier != null && earlier.startsWith("http://127.0.0.1:") ? URI.create(earlier).getPort() : 0);
        } catch (java.io.IOException busy) {
            listen(0);
        }
        baseUrl = "http://127.0.0.1:" + server.getPort() + "/";
        System.setProperty(PROPERTY, baseUrl);
        return baseUrl;
    }

    private void listen(int port) throws java.io.IOException {
        server = new MockWebServer();
        // The app may still hold pooled connections to an earlier run on this port (its hosts are read once).
        server.setServerSocketFactory(new javax.net.ServerSocketFactory() {
            @Override
            public java.net.ServerSocket createServerSocket() throws java.io.IOException {
                java.net.ServerSocket socket = new java.net.ServerSocket();
                if (socket.supportedOptions().contains(java.net.StandardSocketOptions.SO_REUSEPORT)) {
                    socket.setOption(java.net.StandardSocketOptions.SO_REUSEPORT, true);
                }
                return socket;
            }

            @Override
            public java.net.ServerSocket createServerSocket(int port) {
                throw new UnsupportedOperationException();
            }

            @Override
            public java.net.ServerSocket createServerSocket(int port, int backlog) {
                throw new UnsupportedOperationException();
            }

            @Override
            public java.net.ServerSocket createServerSocket(int port, int backlog, java.net.InetAddress address) {
                throw new UnsupportedOperationException();
            }
        });
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(port);
    }

    /** Not synchronized: a request still coming in must reach answer() for the server's threads to end. */
    public void shutdown() throws Exception {
        server.shutdown();
    }

    /** Gives a path (with or without its leading slash) another code and desc, to reach an error branch. */
    public synchronized void override(String path, String code, String desc) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("desc", desc);
        overrides.put(trimPath(path), reply);
    }

    /** Makes a path answer with an HTTP status instead of a reply, e.g. 401 for an expired token. */
    public synchronized void overrideStatus(String path, int status) {
        statuses.put(trimPath(path), status);
    }

    /** The form fields of the last request to a path, or null when none came. */
    public synchronized Map<String, String> lastRequest(String path) {
        return lastForms.get(trimPath(path));
    }

    private synchronized MockResponse answer(RecordedRequest request) {
        String path = trimPath(request.getPath());
        String contentType = request.getHeader("Content-Type");
        byte[] body = request.getBody().readByteArray();
        if ("GET".equals(request.getMethod())) {
            byte[] media = uploads.get(path);
            return new MockResponse().setBody(new Buffer().write(media != null ? media : PNG));
        }
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            return upload(contentType, body);
        }
        List<Type> types = replyTypes.get(path);
        if (types == null) {
            return new MockResponse().setResponseCode(404).setBody("{\"code\":\"404\",\"desc\":\"no such path\"}");
        }
        Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
        lastForms.put(path, new LinkedHashMap<>(form));
        if (statuses.containsKey(path)) {
            return new MockResponse().setResponseCode(statuses.get(path));
        }
        JsonObject echo = data.getAsJsonObject("echo").getAsJsonObject(path);
        if (echo != null) {
            echo.entrySet().forEach(entry -> {
                String value = form.get(entry.getValue().getAsString());
                if (value != null && !value.isEmpty()) {
                    form.put(entry.getKey(), value);
                }
            });
        }
        JsonObject envelope = envelope(path, form);
        JsonElement reply = null;
        for (Type type : types) {
            reply = merge(reply, build(type, new HashMap<>(), envelope, 0, 0, form, person(path, form), new ArrayList<>()));
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(reply.toString().replace("{server}", baseUrl));
    }

    /** The record of the reply's envelope: code, desc and the state a later read shows. */
    private JsonObject envelope(String path, Map<String, String> form) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", "0");
        envelope.addProperty("desc", "操作成功");
        JsonObject preset = data.getAsJsonObject("paths").getAsJsonObject(path);
        if (preset != null) {
            preset.entrySet().forEach(entry -> envelope.add(entry.getKey(), entry.getValue()));
        }
        JsonObject override = overrides.get(path);
        if (override != null) {
            override.entrySet().forEach(entry -> envelope.add(entry.getKey(), entry.getValue()));
        }
        if (path.equals("bu/account/account/getWithdrawAccount.do") && me.get("aliAccount").getAsString().isEmpty()
                && override == null) {
            envelope.addProperty("code", "2");
            envelope.addProperty("desc", "未绑定支付宝账号");
        }
        boolean accepted = "0".equals(envelope.get("code").getAsString());
        JsonElement saves = data.getAsJsonObject("saves").get(path);
        if (saves != null && accepted) {
            JsonObject record = state.get(saves.getAsString());
            form.forEach((key, value) -> {
                if (record.has(key)) {
                    record.addProperty(key, value);
                }
            });
        }
        JsonObject sets = data.getAsJsonObject("sets").getAsJsonObject(path);
        if (sets != null && accepted) {
            sets.entrySet().forEach(entry -> me.add(entry.getKey(), entry.getValue()));
        }
        if (path.startsWith("user/login") && accepted) { // the app server asks the IM server for the user's token
            me.addProperty("ryToken", io.rong.imlib.RongIMClient.getInstance().issueToken(me.get("userName").getAsString()));
        }
        JsonElement reads = data.getAsJsonObject("reads").get(path);
        if (reads != null) {
            envelope.add("result", state.get(reads.getAsString()));
        }
        if (path.equals("bu/userfollow/follow.do") && accepted) {
            following.add(form.get("otherId"));
        } else if (path.equals("bu/userfollow/unfollow.do") && accepted) {
            following.remove(form.get("otherId"));
        }
        me.addProperty("followNum", following.size());
        JsonElement adds = data.getAsJsonObject("adds").get(path);
        if (adds != null && accepted) {
            JsonObject record = new JsonObject();
            for (String key : new String[]{"userName", "nickName", "avatar", "sex", "age", "vipLevel"}) {
                record.add(key, me.get(key));
            }
            form.forEach(record::addProperty);
            record.addProperty("id", nextId++);
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            record.addProperty("createDate", now);
            record.addProperty("createDateStr", now);
            added.computeIfAbsent(adds.getAsString(), key -> new ArrayList<>()).add(0, record);
        }
        if (path.equals("system/getQiNiuToken.do")) {
            String policy = "{\"scope\":\"pwy-media\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            envelope.addProperty("result", "stand-in-access-key:stand-in-sign:"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8)));
        } else if (path.equals("bu/userfollow/listAllUserName.do")) {
            JsonArray names = new JsonArray();
            following.forEach(names::add);
            envelope.add("result", names);
        } else if (path.equals("bu/userfollow/listFollow.do") && "0".equals(form.get("searchId1"))) {
            JsonArray list = new JsonArray();
            for (String userName : following) {
                JsonObject user = user(userName);
                JsonObject followed = user != null ? user.deepCopy() : new JsonObject();
                followed.addProperty("userName", userName);
                followed.addProperty("followSta", 1);
                list.add(followed);
            }
            JsonObject result = new JsonObject();
            result.add("dataList", list);
            envelope.add("result", result);
        } else if (path.equals("user/getUserInfo.do")) {
            JsonObject result = new JsonObject();
            result.addProperty("followSta", following.contains(form.get("userName")) ? 1 : 0);
            envelope.add("result", result);
        }
        return envelope;
    }

    /** The user a reply is about: the signed-in one for its own pages, else the one the form names. */
    private JsonObject person(String path, Map<String, String> form) {
        String named = form.containsKey("userName") ? form.get("userName") : form.get("otherId");
        if (contains(data.getAsJsonArray("mine"), path) || (named != null && named.equals(me.get("userName").getAsString()))) {
            return me;
        }
        return named == null ? null : user(named);
    }

    private JsonObject user(String userName) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("userName").getAsString().equals(userName)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Builds the JSON of a type. A field's value comes from, in order: the request's own field of that
     * name (below the envelope), the object's record, the user the reply is about, the sample user of
     * that list position, the data file's values by field name, and last a plain default.
     */
    private JsonElement build(Type type, Map<String, Type> env, JsonElement record, int index, int depth,
                              Map<String, String> form, JsonObject person, List<Class<?>> building) {
        type = resolve(type, env);
        Class<?> raw = raw(type);
        if (type instanceof ParameterizedType) {
            Map<String, Type> bound = new HashMap<>();
            TypeVariable<?>[] parameters = raw.getTypeParameters();
            for (int i = 0; i < parameters.length; i++) {
                bound.put(parameters[i].getName(), resolve(((ParameterizedType) type).getActualTypeArguments()[i], env));
            }
            env = bound;
        }
        if (Collection.class.isAssignableFrom(raw) || raw.isArray()) {
            Type item = raw.isArray() ? raw.getComponentType()
                    : type instanceof ParameterizedType ? resolve(((ParameterizedType) type).getActualTypeArguments()[0], env) : Object.class;
            JsonArray items = new JsonArray();
            List<JsonElement> records = records(raw(item), record);
            boolean laterPage = form.containsKey("pageNo") && !form.containsKey("stamp") && parse(form.get("pageNo")) > 1;
            for (int i = 0; i < records.size() && !laterPage && depth < 6; i++) {
                items.add(build(item, env, records.get(i), i, depth + 1, form, person, building));
            }
            return items;
        }
        if (leaf(raw)) {
            return convert(record, raw, "", index);
        }
        if (Map.class.isAssignableFrom(raw) || raw == Object.class) {
            return new JsonObject();
        }
        if (raw.isEnum()) {
            return new JsonPrimitive(((Enum<?>) raw.getEnumConstants()[0]).name());
        }
        if (raw.isInterface() || Modifier.isAbstract(raw.getModifiers())) {
            return JsonNull.INSTANCE;
        }
        JsonArray samples = data.getAsJsonObject("records").getAsJsonArray(raw.getSimpleName());
        if ((record == null || record.isJsonNull()) && samples != null) {
            record = samples.get(index % samples.size());
        }
        JsonObject object = new JsonObject();
        boolean again = building.contains(raw);
        building.add(raw);
        List<Type> hierarchy = new ArrayList<>();
        for (Type level = type; level != null && raw(level) != Object.class; level = raw(level).getGenericSuperclass()) {
            hierarchy.add(level);
        }
        for (Type level : hierarchy) {
            Map<String, Type> levelEnv = bind(level, env, hierarchy);
            for (Field field : raw(level).getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                String name = field.getName();
                Type fieldType = resolve(field.getGenericType(), levelEnv);
                Class<?> fieldClass = raw(fieldType);
                JsonElement own = record != null && record.isJsonObject() ? record.getAsJsonObject().get(name) : null;
                if (leaf(fieldClass)) {
                    JsonElement value = depth > 0 && form.containsKey(name) ? new JsonPrimitive(form.get(name)) : own;
                    value = value != null ? value : sample(name, person, index);
                    object.add(name, convert(value, fieldClass, name, index));
                } else if (!again) {
                    JsonElement nested = own != null ? own : data.getAsJsonObject("values").get(name);
                    object.add(name, build(fieldType, levelEnv, nested, index, depth + 1, form, person, building));
                }
            }
        }
        building.remove(building.size() - 1);
        if (object.has("total") && object.has("dataList") && object.getAsJsonArray("dataList").size() > 0) {
            object.addProperty("total", object.getAsJsonArray("dataList").size());
        }
        return object;
    }

    /** The item records of a list: its own array, else those the job added before the data file's. */
    private List<JsonElement> records(Class<?> item, JsonElement record) {
        List<JsonElement> records = new ArrayList<>();
        if (record != null && record.isJsonArray()) {
            record.getAsJsonArray().forEach(records::add);
            return records;
        }
        records.addAll(added.getOrDefault(item.getSimpleName(), new ArrayList<>()));
        JsonArray samples = data.getAsJsonObject("records").getAsJsonArray(item.getSimpleName());
        if (samples != null) {
            samples.forEach(records::add);
        } else if (!leaf(item)) {
            for (int i = 0; i < 3; i++) {
                records.add(JsonNull.INSTANCE);
            }
        }
        return records;
    }

    private JsonElement sample(String name, JsonObject person, int index) {
        JsonArray users = data.getAsJsonArray("users");
        JsonObject user = users.get(index % users.size()).getAsJsonObject();
        JsonElement alias = data.getAsJsonObject("aliases").get(name);
        for (String key : alias == null ? new String[]{name} : new String[]{name, alias.getAsString()}) {
            if (person != null && person.has(key)) {
                return person.get(key);
            }
            if (user.has(key)) {
                return user.get(key);
            }
            JsonElement value = data.getAsJsonObject("values").get(key);
            if (value != null) {
                return value.isJsonArray() ? value.getAsJsonArray().get(index % value.getAsJsonArray().size()) : value;
            }
        }
        return null;
    }

    private JsonElement convert(JsonElement value, Class<?> type, String name, int index) {
        boolean id = name.equals("id") || name.endsWith("Id");
        if (type == String.class || type == CharSequence.class) {
            return value == null || value.isJsonNull() ? new JsonPrimitive(id ? String.valueOf(index + 1) : "")
                    : new JsonPrimitive(value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        if (type == boolean.class || type == Boolean.class) {
            return new JsonPrimitive(value != null && value.isJsonPrimitive()
                    && ("true".equals(value.getAsString()) || "1".equals(value.getAsString())));
        }
        double number = value == null || value.isJsonNull() ? (id ? index + 1 : 0)
                : parse(value.getAsString());
        return type == double.class || type == Double.class || type == float.class || type == Float.class
                ? new JsonPrimitive(number) : new JsonPrimitive((long) number);
    }

    private static double parse(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException notNumber) {
            return 0;
        }
    }

    private static boolean leaf(Class<?> type) {
        return type.isPrimitive() || type == String.class || type == CharSequence.class || type == Boolean.class
                || Number.class.isAssignableFrom(type);
    }

    private static Type resolve(Type type, Map<String, Type> env) {
        if (type instanceof TypeVariable) {
            return env.getOrDefault(((TypeVariable<?>) type).getName(), Object.class);
        }
        if (type instanceof WildcardType) {
            return resolve(((WildcardType) type).getUpperBounds()[0], env);
        }
        return type;
    }

    /** The type variables of one class of a hierarchy, bound through the subclasses' declarations. */
    private static Map<String, Type> bind(Type level, Map<String, Type> env, List<Type> hierarchy) {
        Map<String, Type> bound = env;
        for (Type sub : hierarchy) {
            if (sub == level) {
                return bound;
            }
            Type superType = raw(sub).getGenericSuperclass();
            Map<String, Type> next = new HashMap<>();
            if (superType instanceof ParameterizedType) {
                TypeVariable<?>[] parameters = raw(superType).getTypeParameters();
                for (int i = 0; i < parameters.length; i++) {
                    next.put(parameters[i].getName(), resolve(((ParameterizedType) superType).getActualTypeArguments()[i], bound));
                }
            }
            bound = next;
        }
        return bound;
    }

    private static Class<?> raw(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return Object[].class;
        }
        return Object.class;
    }

    /** Replies of two methods on one path: the union of their fields. */
    private static JsonElement merge(JsonElement into, JsonElement from) {
        if (into == null || !into.isJsonObject() || !from.isJsonObject()) {
            return from;
        }
        for (Map.Entry<String, JsonElement> entry : from.getAsJsonObject().entrySet()) {
            JsonElement old = into.getAsJsonObject().get(entry.getKey());
            into.getAsJsonObject().add(entry.getKey(), old == null ? entry.getValue() : merge(old, entry.getValue()));
        }
        return into;
    }

    /** Qiniu's form upload: fields token, key and file; answered with the key and the file's hash. */
    private MockResponse upload(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        byte[] file = parts.getOrDefault("file", new byte[0]);
        String hash;
        try {
            hash = Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(file));
        } catch (java.security.NoSuchAlgorithmException impossible) {
            throw new IllegalStateException(impossible);
        }
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
        if (!parts.containsKey("token")) {
            return new MockResponse().setResponseCode(401).setHeader("X-Reqid", "stand-in")
                    .setBody("{\"error\":\"token not specified\"}");
        }
        uploads.put(key, file);
        JsonObject reply = new JsonObject();
        reply.addProperty("key", key);
        reply.addProperty("hash", hash);
        return new MockResponse().setHeader("Content-Type", "application/json").setHeader("X-Reqid", "stand-in-" + hash)
                .setBody(reply.toString());
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                try {
                    form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException impossible) {
                    throw new IllegalStateException(impossible);
                }
            }
        }
        return form;
    }

    private static boolean contains(JsonArray array, String value) {
        return array != null && array.contains(new JsonPrimitive(value));
    }

    private static String trimPath(String path) {
        int query = path.indexOf('?');
        path = query < 0 ? path : path.substring(0, query);
        return path.startsWith("/") ? path.substring(1) : path;
    }

    /** Runs the stand-in alone (the README's start command starts it with the app) until the process ends. */
    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            System.setProperty(PROPERTY, "http://127.0.0.1:" + args[0] + "/");
        }
        System.out.println(PROPERTY + "=" + new BackendServer().start());
        Thread.currentThread().join();
    }
}
