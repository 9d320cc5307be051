/*
 * Stand-in for the app's backend server (not the real server): a MockWebServer on this machine that
 * answers every path of the app's Retrofit services with a reply of the shape the method declares,
 * worked out from the request (searches, lookups, filters and pages) over the sample records of
 * pwy-server-data.json and from what earlier requests changed; as the voice rooms' server it writes
 * the rooms' seat entries and their mic queue's count on the IM stand-in. It also takes the Qiniu form
 * upload and serves the uploaded media back. Payment answers unpaid unless a test overrides the path.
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

    /** 8 s of silence (8 kHz, 8-bit mono WAV), served for any voice sample (.wav) that was not uploaded here. */
    private static final byte[] WAV = wav(8 * 8000);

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
    /** Each record's own place in its array of the data file, which stays when a job adds or removes others. */
    private final Map<JsonElement, Integer> places = new java.util.IdentityHashMap<>();
    private JsonObject data;
    private JsonObject me;
    private MockWebServer server;
    private String baseUrl;
    private int nextId = 9001;
    private final Map<String, Integer> stampOffsets = new HashMap<>();
    private JsonObject filters;
    private JsonObject sources;
    private int offset;
    private int pageSize;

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
        register(data);
        places.put(me, 0); // first where a set names it
        for (JsonElement userName : data.getAsJsonArray("following")) {
            following.add(userName.getAsString());
        }
        // The room server made each room with its ten empty seats and its mic queue's count.
        for (JsonElement room : data.getAsJsonObject("records").getAsJsonArray("ChatRoomData")) {
            String uid = room.getAsJsonObject().get("uid").getAsString();
            for (int position = 0; position < 10; position++) {
                writeSeat(io.rong.imlib.RongIMClient.getInstance(), uid, position, "", 1);
            }
            writeQueue(uid);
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

    private void register(JsonElement element) {
        if (element.isJsonArray()) {
            for (int i = 0; i < element.getAsJsonArray().size(); i++) {
                places.put(element.getAsJsonArray().get(i), i);
                register(element.getAsJsonArray().get(i));
            }
        } else if (element.isJsonObject()) {
            element.getAsJsonObject().entrySet().forEach(entry -> register(entry.getValue()));
        }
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
            return new MockResponse().setBody(new Buffer().write(media != null ? media : path.endsWith(".wav") ? WAV : PNG));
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
        page(path, form);
        JsonObject envelope = envelope(path, form);
        JsonElement reply = null;
        for (Type type : types) {
            reply = merge(reply, build(type, new HashMap<>(), envelope, 0, 0, form, person(path, form), new ArrayList<>()));
        }
        JsonObject unknown = data.getAsJsonObject("unknown").getAsJsonObject(path); // no record of the asked one
        if (unknown != null && reply.getAsJsonObject().getAsJsonObject("result").size() == 0) {
            for (Map.Entry<String, JsonElement> entry : unknown.entrySet()) {
                reply.getAsJsonObject().add(entry.getKey(), entry.getValue());
            }
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(ago(reply.toString().replace("{server}", baseUrl)));
    }

    /** "{N minutes ago}" in a sample value: the time of the request less N minutes. */
    private static String ago(String reply) {
        java.util.regex.Matcher ago = java.util.regex.Pattern.compile("\\{(\\d+) minutes ago}").matcher(reply);
        StringBuffer text = new StringBuffer();
        while (ago.find()) {
            ago.appendReplacement(text, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date(System.currentTimeMillis() - Long.parseLong(ago.group(1)) * 60 * 1000)));
        }
        return ago.appendTail(text).toString();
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
        if (reads != null && !shown(java.util.Collections.<JsonElement>singletonList(state.get(reads.getAsString())), form).isEmpty()) {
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
            JsonObject record = made(form);
            added.computeIfAbsent(adds.getAsString(), key -> new ArrayList<>()).add(0, record);
            if (path.equals("im/group/group/create.do")) { // a group of the named users, owned by the one who made it
                record.addProperty("uid", "g" + record.get("id").getAsString());
                record.addProperty("groupNo", "G" + record.get("id").getAsString());
                record.addProperty("announcements", "");
                JsonArray members = new JsonArray();
                for (JsonElement userName : gson.fromJson(form.get("userNames"), JsonArray.class)) {
                    JsonObject member = new JsonObject();
                    member.add("userName", userName);
                    member.addProperty("post", userName.equals(me.get("userName")) ? 2 : 0);
                    members.add(member);
                }
                record.add("listMember", members);
                data.getAsJsonArray("groups").add(record);
            }
        }
        change(path, form, envelope);
        if (path.equals("club/club/club/save.do") && accepted) { // the club just made is mine, numbered by its id
            JsonArray clubs = data.getAsJsonObject("records").getAsJsonArray("WingsDetailInfoData");
            JsonObject club = clubs.get(clubs.size() - 1).getAsJsonObject();
            club.addProperty("clubNo", "C" + club.get("id").getAsString());
            state.put("wings", club);
        }
        if (path.equals("system/getQiNiuToken.do")) {
            String policy = "{\"scope\":\"pwy-media\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            envelope.addProperty("result", "stand-in-access-key:stand-in-sign:"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8)));
        } else if (path.equals("bu/userfollow/listAllUserName.do")) {
            JsonArray names = new JsonArray();
            following.forEach(names::add);
            envelope.add("result", names);
        } else if (path.equals("bu/userfollow/listFollow.do")) { // searchId1: 1 friends, 2 following, 3 fans
            JsonArray list = new JsonArray();
            Set<String> fans = new LinkedHashSet<>();
            data.getAsJsonArray("fans").forEach(fan -> fans.add(fan.getAsString()));
            Set<String> listed = new LinkedHashSet<>("3".equals(form.get("searchId1")) ? fans : following);
            if ("1".equals(form.get("searchId1"))) {
                listed.retainAll(fans);
            }
            for (String userName : listed) {
                JsonObject user = user(userName);
                JsonObject followed = user != null ? user.deepCopy() : new JsonObject();
                followed.addProperty("userName", userName);
                followed.addProperty("followSta", following.contains(userName) ? 1 : 0);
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

    /**
     * What a job changes, after the data file: "until" refuses a path while a state field is empty;
     * a "reads" name in "lists" answers that list (of the form's room, where its items name one); and
     * for an accepted path each of its "changes" takes the records "in" a state record, a list, a set or an
     * entity class whose fields equal the form's ("match"; "me.userName" is the signed-in user's), are one of
     * a form's comma list ("matchAny") or equal given values ("when"), and "set"s, "copy"s the form fields it
     * sends into, adds a form number times a factor (or a number) to ("by"), looks up ("lookup") or "remove"s
     * them; or it "append"s a new record (the signed-in user with the form and a new id) and sets it so.
     * Seats and the mic queue's count are written on the IM server.
     */
    private void change(String path, Map<String, String> form, JsonObject envelope) {
        JsonObject until = data.getAsJsonObject("until").getAsJsonObject(path);
        if (until != null && state.get(until.get("in").getAsString()).get(until.get("field").getAsString()).getAsString().isEmpty()) {
            envelope.addProperty("code", until.get("code").getAsString());
            envelope.addProperty("desc", until.get("desc").getAsString());
        }
        JsonElement reads = data.getAsJsonObject("reads").get(path);
        JsonArray list = reads == null ? null : data.getAsJsonObject("lists").getAsJsonArray(reads.getAsString());
        if (list != null) {
            JsonArray result = new JsonArray();
            for (JsonElement item : list) {
                JsonElement room = item.getAsJsonObject().get("roomUid");
                if (room == null || room.getAsString().equals(form.get("roomUid"))) {
                    result.add(item);
                }
            }
            envelope.add("result", result);
        }
        if ("0".equals(envelope.get("code").getAsString())) {
            seat(path, form, envelope);
        }
        if (!"0".equals(envelope.get("code").getAsString())) {
            return;
        }
        JsonArray rules = data.getAsJsonObject("changes").getAsJsonArray(path);
        Map<String, String> asked = new HashMap<>(form);
        asked.put("me.userName", me.get("userName").getAsString());
        boolean queue = false;
        for (JsonElement element : rules == null ? new JsonArray() : rules) {
            JsonObject rule = element.getAsJsonObject();
            String in = rule.get("in").getAsString();
            queue |= in.equals("micApplyMembers");
            apply(rule, in, recordsIn(in), arrays(in), form, asked);
        }
        if (queue) {
            writeQueue(form.get("roomUid"));
        }
    }

    /**
     * One rule of "changes" on the records it names, when the form has the values of its "if"; "append" with
     * field names makes one record per user a form field names (a JSON or comma list) that none has yet, and
     * "each" applies a rule to the items of an array field of each record it takes.
     */
    private void apply(JsonObject rule, String in, List<JsonObject> records, List<JsonArray> arrays,
                       Map<String, String> form, Map<String, String> asked) {
        if (!matches(gson.toJsonTree(form).getAsJsonObject(), rule.getAsJsonObject("if"), null, false)) {
            return;
        }
        if (rule.has("append") && rule.get("append").isJsonObject()) {
            records = new ArrayList<>();
            for (Map.Entry<String, JsonElement> field : entries(rule, "append")) {
                String names = form.getOrDefault(field.getValue().getAsString(), "");
                for (String name : names.startsWith("[") ? gson.fromJson(names, String[].class) : names.split(",")) {
                    boolean there = false;
                    for (JsonElement item : arrays.get(0)) {
                        JsonElement value = value(item, field.getKey());
                        there |= value != null && value.getAsString().equals(name);
                    }
                    if (!there) {
                        JsonObject record = new JsonObject();
                        record.addProperty(field.getKey(), name);
                        arrays.get(0).add(record);
                        records.add(record);
                    }
                }
            }
        } else if (rule.has("append")) {
            JsonObject record = made(form);
            arrays.get(0).add(record);
            records = java.util.Collections.singletonList(record);
        }
        for (JsonObject record : records) {
            if (!matches(record, rule.getAsJsonObject("match"), asked, false)
                    || !matches(record, rule.getAsJsonObject("matchAny"), form, true)
                    || !matches(record, rule.getAsJsonObject("when"), null, false)) {
                continue;
            }
            if (rule.has("remove")) {
                added.getOrDefault(in, new ArrayList<>()).remove(record);
                arrays.forEach(items -> items.remove(record));
            }
            for (Map.Entry<String, JsonElement> set : entries(rule, "set")) {
                record.add(set.getKey(), set.getValue());
            }
            for (Map.Entry<String, JsonElement> copy : entries(rule, "copy")) {
                if (form.containsKey(copy.getValue().getAsString())) {
                    record.addProperty(copy.getKey(), form.get(copy.getValue().getAsString()));
                }
            }
            for (Map.Entry<String, JsonElement> by : entries(rule, "by")) {
                JsonArray how = by.getValue().getAsJsonArray();
                double add = how.size() == 1 ? how.get(0).getAsDouble() : parse(form.get(how.get(0).getAsString())) * how.get(1).getAsDouble();
                record.addProperty(by.getKey(), (record.has(by.getKey()) ? record.get(by.getKey()).getAsDouble() : 0) + add);
            }
            for (Map.Entry<String, JsonElement> lookup : entries(rule, "lookup")) {
                JsonArray how = lookup.getValue().getAsJsonArray(); // [class, its key field, form field, its value field]
                for (JsonObject found : recordsIn(how.get(0).getAsString())) {
                    if (found.get(how.get(1).getAsString()).getAsString().equals(form.get(how.get(2).getAsString()))) {
                        record.add(lookup.getKey(), found.get(how.get(3).getAsString()));
                    }
                }
            }
            for (Map.Entry<String, JsonElement> each : entries(rule, "each")) {
                if (!record.has(each.getKey())) {
                    record.add(each.getKey(), new JsonArray());
                }
                List<JsonObject> items = new ArrayList<>();
                record.getAsJsonArray(each.getKey()).forEach(item -> items.add(item.getAsJsonObject()));
                apply(each.getValue().getAsJsonObject(), each.getKey(), items,
                        java.util.Collections.singletonList(record.getAsJsonArray(each.getKey())), form, asked);
            }
        }
    }

    /** A record a job makes: the signed-in user with the form, a new id and the time it was made. */
    private JsonObject made(Map<String, String> form) {
        JsonObject record = new JsonObject();
        for (String key : new String[]{"userName", "nickName", "avatar", "sex", "age", "vipLevel"}) {
            record.add(key, me.get(key));
        }
        form.forEach(record::addProperty);
        record.addProperty("id", nextId++);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        record.addProperty("createDate", now);
        record.addProperty("createDateStr", now);
        record.addProperty("updateDateStr", now);
        return record;
    }

    /** The records a rule names: a state record, a list or set of the data file, or the items of an entity class (added ones first). */
    private List<JsonObject> recordsIn(String in) {
        List<JsonObject> records = new ArrayList<>();
        if (state.containsKey(in)) {
            records.add(state.get(in));
            return records;
        }
        records.addAll(added.getOrDefault(in, new ArrayList<>()));
        for (JsonArray items : arrays(in)) {
            items.forEach(item -> records.add(item.getAsJsonObject()));
        }
        return records;
    }

    /** The arrays that hold a list of the data file, a set, or the records of a class (those of its named sets). */
    private List<JsonArray> arrays(String in) {
        JsonElement items = data.getAsJsonObject("lists").has(in) ? data.getAsJsonObject("lists").get(in)
                : data.getAsJsonObject("records").has(in) ? data.getAsJsonObject("records").get(in) : data.get(in);
        return items == null ? new ArrayList<>() : items.isJsonArray()
                ? new ArrayList<>(java.util.Collections.singletonList(items.getAsJsonArray())) : sets(items.getAsString());
    }

    /** Whether a record's fields (a dotted name reaches into a nested record) equal the form's fields (or one of a comma list), or given values. */
    private static boolean matches(JsonObject record, JsonObject fields, Map<String, String> form, boolean any) {
        for (Map.Entry<String, JsonElement> field : fields == null ? new JsonObject().entrySet() : fields.entrySet()) {
            JsonElement value = record;
            for (String name : field.getKey().split("\\.")) {
                value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(name) : null;
            }
            String wanted = form == null ? field.getValue().getAsString() : form.get(field.getValue().getAsString());
            if (value == null || !value.isJsonPrimitive() || wanted == null) {
                return false;
            }
            boolean found = false;
            for (String one : any ? wanted.split(",") : new String[]{wanted}) {
                found |= value.getAsString().replaceAll("\\.0$", "").equals(one.replaceAll("\\.0$", ""));
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private static Set<Map.Entry<String, JsonElement>> entries(JsonObject rule, String name) {
        return rule.has(name) ? rule.getAsJsonObject(name).entrySet() : new JsonObject().entrySet();
    }

    /**
     * The room server's part (the app's server is also the voice rooms' server): taking seat 0 as host,
     * seating an accepted applicant on the first free seat from 2, and leaving the mic write the chat
     * room's seat entries sealmic_position_<n> on the IM server.
     */
    private void seat(String path, Map<String, String> form, JsonObject envelope) {
        String room = form.get("roomUid");
        io.rong.imlib.RongIMClient im = io.rong.imlib.RongIMClient.getInstance();
        Map<String, String> entries = im.chatRoomEntriesOf(room == null ? "" : room);
        String myName = me.get("userName").getAsString();
        if (path.equals("im/room/roommic/saveMicHost.do")) {
            writeSeat(im, room, 0, myName, 1);
        } else if (path.equals("im/room/roommic/roomMicAccept.do")) {
            for (int position = 2; position < 10; position++) {
                String seat = entries.get("sealmic_position_" + position);
                if (seat == null || gson.fromJson(seat, JsonObject.class).get("userId").getAsString().isEmpty()) {
                    writeSeat(im, room, position, form.get("userName"), 1);
                    return;
                }
            }
            envelope.addProperty("code", "325");
            envelope.addProperty("desc", "麦位已满");
        } else if (path.equals("im/room/roommic/micQuit.do")) {
            for (Map.Entry<String, String> seat : entries.entrySet()) {
                JsonObject value = seat.getKey().startsWith("sealmic_position_") ? gson.fromJson(seat.getValue(), JsonObject.class) : null;
                if (value != null && value.get("userId").getAsString().equals(myName)) {
                    writeSeat(im, room, value.get("position").getAsInt(), "", 2);
                }
            }
        }
    }

    private void writeSeat(io.rong.imlib.RongIMClient im, String room, int position, String userId, int changeType) {
        JsonObject seat = new JsonObject();
        seat.addProperty("userId", userId);
        seat.addProperty("position", position);
        seat.addProperty("state", 0);
        im.changeChatRoomEntryByOtherUser(room, "room-server", "sealmic_position_" + position, seat.toString(),
                "{\"changeType\":" + changeType + "}");
    }

    /** The room's entry applied_mic_list_empty: how many wait in its mic queue. */
    private void writeQueue(String room) {
        int count = 0;
        for (JsonElement item : data.getAsJsonObject("lists").getAsJsonArray("micApplyMembers")) {
            count += room.equals(item.getAsJsonObject().get("roomUid").getAsString()) ? 1 : 0;
        }
        io.rong.imlib.RongIMClient.getInstance().changeChatRoomEntryByOtherUser(room, "room-server", "applied_mic_list_empty",
                String.valueOf(count), "");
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
     * name (below the envelope), the object's record, the user the reply is about, the sample user of the
     * record's own place in the data file, the data file's values by field name (a list's by that place; neither
     * for a record a job made, whose lists hold only what jobs add), and last a plain default.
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
            List<Integer> at = new ArrayList<>();
            List<JsonElement> records = records(raw(item), record, at);
            List<Integer> shown = shown(records, form);
            if (person != null && (record == null || !record.isJsonArray())) { // a user's page lists that user's records
                shown.removeIf(i -> owner(records.get(i)) != null && owner(records.get(i)) != person);
            }
            for (int i = offset; i < shown.size() && i < offset + pageSize && depth < 6; i++) {
                items.add(build(item, env, records.get(shown.get(i)), at.get(shown.get(i)), depth + 1, form, person, building));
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
        JsonArray samples = samples(raw);
        if ((record == null || record.isJsonNull()) && samples != null && index >= 0) {
            List<JsonElement> all = new ArrayList<>();
            samples.forEach(all::add);
            List<Integer> asked = shown(all, form);
            if (asked.isEmpty()) {
                return new JsonObject();
            }
            record = all.get(asked.get(index % asked.size()));
        }
        JsonObject owner = owner(record);
        JsonObject renamed = data.getAsJsonObject("fields").getAsJsonObject(raw.getSimpleName());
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
                String key = renamed != null && renamed.has(name) ? renamed.get(name).getAsString() : name;
                JsonElement own = record != null && record.isJsonObject() ? record.getAsJsonObject().get(key) : null;
                if (leaf(fieldClass)) {
                    JsonElement value = own != null ? own : sample(name, person, owner, index);
                    object.add(name, convert(value, fieldClass, name, index));
                } else if (!again) {
                    JsonElement nested = own != null ? own : index < 0 && (Collection.class.isAssignableFrom(fieldClass)
                            || fieldClass.isArray()) ? new JsonArray() : data.getAsJsonObject("values").get(name);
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

    /**
     * The item records of a list: its own array, else those the job added before the data file's; and into "at"
     * the place each one's sample values go by: a record's own place in the data file (-1 for one a job made).
     */
    private List<JsonElement> records(Class<?> item, JsonElement record, List<Integer> at) {
        List<JsonElement> records = new ArrayList<>();
        if (record != null && record.isJsonArray()) {
            record.getAsJsonArray().forEach(records::add);
        } else {
            records.addAll(added.getOrDefault(item.getSimpleName(), new ArrayList<>()));
            JsonArray samples = samples(item);
            if (samples != null) {
                samples.forEach(records::add);
            } else if (!leaf(item)) {
                for (int i = 0; i < 3; i++) {
                    records.add(JsonNull.INSTANCE);
                }
            }
        }
        int other = 0;
        for (JsonElement one : records) {
            at.add(one.isJsonObject() ? places.getOrDefault(one, -1) : other++);
        }
        return records;
    }

    /**
     * The sample records of an entity class: its array in "records", or there (or in the path's "sources") the
     * names of sets joined by "+" (a top-level array of the data file, "me", or the records of a class).
     */
    private JsonArray samples(Class<?> type) {
        JsonElement samples = sources.has(type.getSimpleName()) ? sources.get(type.getSimpleName())
                : data.getAsJsonObject("records").get(type.getSimpleName());
        if (samples == null || samples.isJsonArray()) {
            return (JsonArray) samples;
        }
        JsonArray set = new JsonArray();
        sets(samples.getAsString()).forEach(set::addAll);
        return set;
    }

    /** The arrays that names joined by "+" stand for ("me" in an array of its own); a change to their records shows in every set. */
    private List<JsonArray> sets(String names) {
        List<JsonArray> sets = new ArrayList<>();
        for (String name : names.split("\\+")) {
            if (name.equals("me")) {
                JsonArray mine = new JsonArray();
                mine.add(me);
                sets.add(mine);
            } else {
                sets.add(data.has(name) ? data.getAsJsonArray(name) : data.getAsJsonObject("records").getAsJsonArray(name));
            }
        }
        return sets;
    }

    /** Where the request's fields page: pageNo (and pageSize), else per stamp the records earlier requests with it had. */
    private void page(String path, Map<String, String> form) {
        filters = data.getAsJsonObject("filters").has(path) ? data.getAsJsonObject("filters").getAsJsonObject(path) : new JsonObject();
        sources = data.getAsJsonObject("sources").has(path) ? data.getAsJsonObject("sources").getAsJsonObject(path) : new JsonObject();
        pageSize = form.containsKey("pageSize") ? (int) parse(form.get("pageSize")) : data.getAsJsonObject("values").get("pageSize").getAsInt();
        String stamp = path + "@" + form.get("stamp");
        offset = form.containsKey("pageNo") ? Math.max(0, (int) parse(form.get("pageNo")) - 1) * pageSize : stampOffsets.getOrDefault(stamp, 0);
        if (!form.containsKey("pageNo") && form.containsKey("stamp")) {
            stampOffsets.put(stamp, offset + pageSize);
        }
    }

    /**
     * The positions of the records that pass the path's "filters" (form field: "op record fields"), sorted by a
     * "sort" one; a field "=v" stands for the value v. A record passes a filter that names none of its fields (its
     * own or its user's), or whose form field is not sent; ops: = equal, ~ contains the text, has (in a comma list), in (the form's JSON list),
     * >= and <= numbers, same (as the signed-in user's, when the form sends 1), followed (a user the signed-in one
     * follows), sort (1 ascending, 2 descending), by (the field after "value:" of the value sent, "-" descending).
     */
    private List<Integer> shown(List<JsonElement> records, Map<String, String> form) {
        List<Integer> shown = new ArrayList<>();
        String sort = null;
        for (int i = 0; i < records.size(); i++) {
            boolean passes = true;
            for (Map.Entry<String, JsonElement> filter : filters.entrySet()) {
                String asked = filter.getKey().startsWith("=") ? filter.getKey().substring(1) : form.get(filter.getKey());
                String[] rule = filter.getValue().getAsString().split(" ");
                if (asked == null || asked.isEmpty()) {
                    continue;
                }
                if (rule[0].equals("sort")) {
                    sort = asked.equals("1") ? rule[1] : asked.equals("2") ? "-" + rule[1] : sort;
                    continue;
                }
                if (rule[0].equals("by")) {
                    for (String pair : rule) {
                        sort = pair.startsWith(asked + ":") ? pair.substring(asked.length() + 1) : sort;
                    }
                    continue;
                }
                boolean known = false;
                boolean any = false;
                for (int f = 1; f < rule.length; f++) {
                    JsonElement value = value(records.get(i), rule[f]);
                    if (value == null || !value.isJsonPrimitive()) {
                        continue;
                    }
                    known = true;
                    String text = value.getAsString();
                    switch (rule[0]) {
                        case "=": any |= text.replaceAll("\\.0$", "").equals(asked.replaceAll("\\.0$", "")); break;
                        case "~": any |= text.contains(asked); break;
                        case "has": any |= java.util.Arrays.asList(text.split(",")).contains(asked); break;
                        case "in": any |= gson.fromJson(asked, JsonArray.class).contains(value); break;
                        case ">=": any |= parse(text) >= parse(asked); break;
                        case "<=": any |= parse(text) <= parse(asked); break;
                        case "same": any |= !asked.equals("1") || text.equals(me.has(rule[f]) ? me.get(rule[f]).getAsString() : null); break;
                        case "followed": any |= following.contains(text); break;
                        default: throw new IllegalArgumentException(rule[0]);
                    }
                }
                passes &= !known || any;
            }
            if (passes) {
                shown.add(i);
            }
        }
        if (sort != null) {
            String field = sort.replace("-", "");
            int sign = sort.startsWith("-") ? -1 : 1;
            shown.sort((a, b) -> sign * compare(value(records.get(a), field), value(records.get(b), field)));
        }
        return shown;
    }

    /** Numbers by their value, texts by their characters. */
    private static int compare(JsonElement a, JsonElement b) {
        String x = a == null || !a.isJsonPrimitive() ? "" : a.getAsString();
        String y = b == null || !b.isJsonPrimitive() ? "" : b.getAsString();
        boolean numbers = a != null && a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber()
                || b != null && b.isJsonPrimitive() && b.getAsJsonPrimitive().isNumber();
        return numbers ? Double.compare(parse(x), parse(y)) : x.compareTo(y);
    }

    /** A field of a record, else of its user. */
    private JsonElement value(JsonElement record, String name) {
        if (record == null || !record.isJsonObject()) {
            return null;
        }
        JsonObject owner = owner(record);
        return record.getAsJsonObject().has(name) ? record.getAsJsonObject().get(name) : owner != null ? owner.get(name) : null;
    }

    /** The user a record is about: by its userName, or by its userId (the number of the user's userNo). */
    private JsonObject owner(JsonElement record) {
        if (record == null || !record.isJsonObject()) {
            return null;
        }
        JsonObject object = record.getAsJsonObject();
        String userName = object.has("userName") ? object.get("userName").getAsString() : null;
        String userId = object.has("userId") ? object.get("userId").getAsString() : null;
        List<JsonElement> everyone = new ArrayList<>();
        everyone.add(me);
        data.getAsJsonArray("users").forEach(everyone::add);
        for (JsonElement user : everyone) {
            JsonObject found = user.getAsJsonObject();
            if (found.get("userName").getAsString().equals(userName)
                    || found.get("userNo").getAsString().replaceAll("\\D", "").equals(userId)) {
                return found;
            }
        }
        return null;
    }

    private JsonElement sample(String name, JsonObject person, JsonObject owner, int index) {
        JsonArray users = data.getAsJsonArray("users");
        JsonObject user = index < 0 ? new JsonObject() : users.get(index % users.size()).getAsJsonObject();
        JsonElement alias = data.getAsJsonObject("aliases").get(name);
        for (String key : alias == null ? new String[]{name} : new String[]{name, alias.getAsString()}) {
            if (owner != null && owner.has(key)) {
                return owner.get(key);
            }
            if (person != null && person.has(key)) {
                return person.get(key);
            }
            if (user.has(key)) {
                return user.get(key);
            }
            JsonElement value = data.getAsJsonObject("values").get(key);
            if (value != null && (index >= 0 || !value.isJsonArray())) {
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

    private static byte[] wav(int samples) {
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (wav.hasRemaining()) {
            wav.put((byte) 0x80);
        }
        return wav.array();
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
