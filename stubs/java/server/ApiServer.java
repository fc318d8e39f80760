// A stand-in for the app's own HTTP server, which can't be had here. It keeps its data in memory:
// it starts empty, answers the routes of api.ApiService with the same JSON shapes, and forgets
// everything when stopped.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static final class User {
        int id, permission;
        String name, age = "", googleToken, fcmToken = "", appToken;
        boolean blacklisted;
    }

    private static final class Post {
        int id, userId, commentsCount;
        String category, text;
        long created;
        final Set<Integer> followers = new HashSet<>();
    }

    private static final class Comment {
        int id, postId, userId;
        Integer replyId;
        String text;
        long created;
    }

    private static final class Message {
        int id, userId;
        String text;
        long created;
    }

    private static final class Chat {
        int id, userA, userB;
        long date;
        final Set<Integer> blockedBy = new HashSet<>();
        final Set<Integer> hiddenFor = new HashSet<>();
        final List<Message> messages = new ArrayList<>();

        boolean has(int userId) {
            return userA == userId || userB == userId;
        }
    }

    /** A refused call: its HTTP status and the Portuguese text sent back as {"error": ...}. */
    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Object lock = new Object();
    private final Set<String> moderatorNames;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<Integer, Post> posts = new LinkedHashMap<>();
    private final Map<Integer, Comment> comments = new LinkedHashMap<>();
    private final Map<Integer, Chat> chats = new LinkedHashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private int lastUserId, lastPostId, lastCommentId, lastMessageId, lastChatId;
    private HttpServer server;
    private ExecutorService executor;

    private ApiServer(String... moderatorNames) {
        this.moderatorNames = new HashSet<>(Arrays.asList(moderatorNames));
    }

    public static ApiServer start(int port, String... moderatorNames) {
        ApiServer api = new ApiServer(moderatorNames);
        try {
            api.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot bind 127.0.0.1:" + port, e);
        }
        api.executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "api-server");
            thread.setDaemon(true);
            return thread;
        });
        api.server.createContext("/", api::handle);
        api.server.setExecutor(api.executor);
        api.server.start();
        return api;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = 8080;
        List<String> moderators = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--port") && i + 1 < args.length) {
                port = Integer.parseInt(args[++i]);
            } else if (args[i].equals("--moderator") && i + 1 < args.length) {
                moderators.add(args[++i]);
            } else {
                System.err.println("Usage: ApiServer [--port N] [--moderator NAME]...");
                System.exit(2);
            }
        }
        ApiServer api = start(port, moderators.toArray(new String[0]));
        System.out.println("ApiServer listening on http://127.0.0.1:" + api.port() + "/");
        Thread.currentThread().join();
    }

    /** Signs in as POST users/tokens does, without a push token; returns the app token. */
    public String signIn(String googleToken) {
        synchronized (lock) {
            return signIn(googleToken, null).appToken;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (lock) {
                answer = route(ex, body);
            }
        } catch (ApiError e) {
            status = e.status;
            answer = obj("error", e.getMessage());
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            status = 400;
            answer = obj("error", "Requisição inválida");
        } catch (RuntimeException e) {
            status = 500;
            answer = obj("error", "Erro interno do servidor");
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(HttpExchange ex, String body) {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String[] p = path.split("/");
        String pattern = path;
        if (p.length >= 2 && !(p[0].equals("users") && p.length == 2)) {
            String[] parts = p.clone();
            parts[1] = "{id}";
            pattern = String.join("/", parts);
        }
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        User me = usersByToken.get(ex.getRequestHeaders().getFirst("Authorization"));
        switch (ex.getRequestMethod() + " " + pattern) {
            case "GET posts": return listPosts(query, me);
            case "POST posts": return createPost(json(body), need(me));
            case "DELETE posts/{id}": return deletePost(post(p[1]), need(me));
            case "DELETE posts/{id}/follow": post(p[1]).followers.remove(need(me).id); return obj();
            case "GET posts/{id}/comments": return listComments(post(p[1]), lastId(query), me);
            case "POST comments": return createComment(json(body), need(me));
            case "DELETE comments/{id}": return deleteComment(p[1], need(me));
            case "GET chats": return listChats(need(me));
            case "POST chats": return openChat(json(body), need(me));
            case "GET chats/{id}/messages": return listMessages(chat(p[1], need(me)), lastId(query), me);
            case "POST messages": return sendMessage(json(body), need(me));
            case "POST chats/{id}/hide": chat(p[1], need(me)).hiddenFor.add(me.id); return obj();
            case "POST chats/{id}/block": chat(p[1], need(me)).blockedBy.add(me.id); return obj();
            case "POST users/{id}/block": return blockUser(p[1], need(me));
            case "POST reports": return report(json(body), need(me));
            case "PUT users/me": return updateProfile(json(body), need(me));
            case "POST users/tokens": return signInRoute(json(body));
            default: throw new ApiError(404, "Rota não encontrada");
        }
    }

    private JsonElement listPosts(Map<String, String> query, User me) {
        String section = query.getOrDefault("section", "ALL");
        String category = query.getOrDefault("query", "");
        boolean following = section.equals("FOLLOWING");
        check(following || section.equals("ALL") || section.equals("TRENDING"), 400, "Seção inválida");
        if (following) {
            need(me);
        }
        List<Post> list = new ArrayList<>();
        for (Post post : posts.values()) {
            if (!users.get(post.userId).blacklisted && (category.isEmpty() || post.category.equals(category))
                    && (!following || post.followers.contains(me.id))) {
                list.add(post);
            }
        }
        Comparator<Post> newest = Comparator.comparingInt((Post post) -> post.id).reversed();
        if (section.equals("TRENDING")) {
            list.sort(Comparator.comparingInt((Post post) -> post.commentsCount).reversed().thenComparing(newest));
        } else {
            list.sort(newest);
        }
        JsonArray array = new JsonArray();
        list.forEach(post -> array.add(toJson(post, me)));
        return array;
    }

    private JsonElement createPost(JsonObject body, User me) {
        allowed(me);
        Post post = new Post();
        post.category = required(body, "category", "Categoria obrigatória");
        post.text = required(body, "text", "Texto obrigatório");
        post.id = ++lastPostId;
        post.userId = me.id;
        post.created = System.currentTimeMillis();
        post.followers.add(me.id);
        posts.put(post.id, post);
        return toJson(post, me);
    }

    private JsonElement deletePost(Post post, User me) {
        check(post.userId == me.id || me.permission > 1, 403, "Sem permissão para apagar este post");
        posts.remove(post.id);
        comments.values().removeIf(comment -> comment.postId == post.id);
        return obj();
    }

    private JsonElement listComments(Post post, int lastId, User me) {
        JsonArray array = new JsonArray();
        for (Comment comment : comments.values()) {
            if (comment.postId == post.id && comment.id > lastId) {
                array.add(toJson(comment, me));
            }
        }
        return array;
    }

    private JsonElement createComment(JsonObject body, User me) {
        allowed(me);
        Comment comment = new Comment();
        comment.text = required(body, "text", "Texto obrigatório");
        Integer postId = intField(body, "post_id");
        Post post = postId == null ? null : posts.get(postId);
        check(post != null, 404, "Post não encontrado");
        comment.replyId = intField(body, "reply_id");
        if (comment.replyId != null) {
            Comment reply = comments.get(comment.replyId);
            check(reply != null && reply.postId == post.id, 404, "Comentário não encontrado");
        }
        comment.id = ++lastCommentId;
        comment.postId = post.id;
        comment.userId = me.id;
        comment.created = System.currentTimeMillis();
        comments.put(comment.id, comment);
        post.followers.add(me.id);
        post.commentsCount++;
        return toJson(comment, me);
    }

    private JsonElement deleteComment(String id, User me) {
        Comment comment = comments.get(parseId(id));
        check(comment != null, 404, "Comentário não encontrado");
        check(comment.userId == me.id, 403, "Sem permissão para apagar este comentário");
        comments.remove(comment.id);
        posts.get(comment.postId).commentsCount--;
        return obj();
    }

    private JsonElement listChats(User me) {
        List<Chat> list = new ArrayList<>();
        for (Chat chat : chats.values()) {
            if (chat.has(me.id) && !chat.hiddenFor.contains(me.id) && !chat.blockedBy.contains(me.id)) {
                list.add(chat);
            }
        }
        list.sort(Comparator.comparingLong((Chat chat) -> chat.date).thenComparingInt(chat -> chat.id).reversed());
        JsonArray array = new JsonArray();
        for (Chat chat : list) {
            User to = users.get(chat.userA == me.id ? chat.userB : chat.userA);
            array.add(obj("id", String.valueOf(chat.id), "messages_count", chat.messages.size(),
                    "to", toJson(to, me), "date", chat.date));
        }
        return array;
    }

    private JsonElement openChat(JsonObject body, User me) {
        Integer toId = intField(body, "to_id");
        User to = toId == null ? null : users.get(toId);
        check(to != null, 404, "Usuário não encontrado");
        check(to.id != me.id, 400, "Não é possível conversar consigo mesmo");
        Chat found = null;
        for (Chat chat : chats.values()) {
            if (chat.has(me.id) && chat.has(to.id)) {
                found = chat;
            }
        }
        if (found == null) {
            found = new Chat();
            found.id = ++lastChatId;
            found.userA = me.id;
            found.userB = to.id;
            found.date = System.currentTimeMillis();
            chats.put(found.id, found);
        }
        found.hiddenFor.remove(me.id);
        return obj("id", String.valueOf(found.id));
    }

    private JsonElement listMessages(Chat chat, int lastId, User me) {
        JsonArray array = new JsonArray();
        for (Message message : chat.messages) {
            if (message.id > lastId) {
                array.add(toJson(message, me));
            }
        }
        return array;
    }

    private JsonElement sendMessage(JsonObject body, User me) {
        allowed(me);
        String chatId = string(body, "chat_id");
        Chat chat = chat(chatId == null ? "" : chatId, me);
        check(chat.blockedBy.isEmpty(), 403, "Conversa bloqueada");
        Message message = new Message();
        message.text = required(body, "text", "Texto obrigatório");
        message.id = ++lastMessageId;
        message.userId = me.id;
        message.created = System.currentTimeMillis();
        chat.messages.add(message);
        chat.date = message.created;
        chat.hiddenFor.clear();
        return toJson(message, me);
    }

    private JsonElement blockUser(String id, User me) {
        check(me.permission > 1, 403, "Apenas moderadores podem bloquear usuários");
        User user = users.get(parseId(id));
        check(user != null, 404, "Usuário não encontrado");
        user.blacklisted = true;
        return obj();
    }

    private JsonElement report(JsonObject body, User me) {
        JsonObject stored = body.deepCopy();
        stored.addProperty("reporter_id", me.id);
        reports.add(stored);
        return obj();
    }

    private JsonElement updateProfile(JsonObject body, User me) {
        me.name = required(body, "name", "Nome obrigatório");
        String age = string(body, "age");
        me.age = age == null ? "" : age;
        return obj();
    }

    private JsonElement signInRoute(JsonObject body) {
        User user = signIn(string(body, "token_google"), string(body, "token_fcm"));
        JsonObject answer = toJson(user, user);
        answer.addProperty("token", user.appToken);
        return answer;
    }

    private User signIn(String googleToken, String fcmToken) {
        check(googleToken != null && !googleToken.isBlank(), 400, "Token do Google obrigatório");
        User user = null;
        for (User u : users.values()) {
            if (googleToken.equals(u.googleToken)) {
                user = u;
            }
        }
        if (user == null) {
            user = new User();
            user.id = ++lastUserId;
            user.googleToken = googleToken;
            String[] parts = googleToken.split(":", 3);
            user.name = parts.length == 3 && parts[0].equals("google") ? parts[2] : "";
            user.permission = moderatorNames.contains(user.name) ? 2 : 1;
            user.appToken = UUID.randomUUID().toString();
            users.put(user.id, user);
            usersByToken.put(user.appToken, user);
        }
        if (fcmToken != null) {
            user.fcmToken = fcmToken;
        }
        return user;
    }

    private JsonObject toJson(User user, User me) {
        return obj("id", user.id, "name", user.name, "token", "", "permission", user.permission,
                "current", me != null && me.id == user.id, "highlight", false);
    }

    private JsonObject toJson(Post post, User me) {
        return obj("id", post.id, "category", post.category, "text", post.text, "comments_count", post.commentsCount,
                "user", toJson(users.get(post.userId), me), "created_at", post.created);
    }

    private JsonObject toJson(Comment comment, User me) {
        Comment reply = comment.replyId == null ? null : comments.get(comment.replyId);
        return obj("id", comment.id, "reply", reply == null ? null : toJson(reply, me), "text", comment.text,
                "user", toJson(users.get(comment.userId), me), "created_at", comment.created);
    }

    private JsonObject toJson(Message message, User me) {
        return obj("id", message.id, "user", toJson(users.get(message.userId), me), "text", message.text,
                "created_at", message.created);
    }

    /** A JSON object from key, value pairs; values go through Gson, so null stays null. */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    private static void check(boolean ok, int status, String message) {
        if (!ok) {
            throw new ApiError(status, message);
        }
    }

    private static User need(User me) {
        check(me != null, 401, "Usuário não identificado");
        return me;
    }

    private static void allowed(User me) {
        check(!me.blacklisted, 403, "Usuário bloqueado");
    }

    private Post post(String id) {
        Post post = posts.get(parseId(id));
        check(post != null, 404, "Post não encontrado");
        return post;
    }

    private Chat chat(String id, User me) {
        Chat chat = chats.get(parseId(id));
        check(chat != null, 404, "Conversa não encontrada");
        check(chat.has(me.id), 403, "Você não participa desta conversa");
        return chat;
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static int lastId(Map<String, String> query) {
        try {
            return Integer.parseInt(query.getOrDefault("last_id", "0"));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "last_id inválido");
        }
    }

    private static JsonObject json(String body) {
        JsonElement element = JsonParser.parseString(body);
        check(element.isJsonObject(), 400, "Requisição inválida");
        return element.getAsJsonObject();
    }

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String required(JsonObject body, String key, String message) {
        String value = string(body, key);
        check(value != null && !value.isBlank(), 400, message);
        return value;
    }

    /** An int field sent as a number (a Gson Map may send 3.0) or a numeric string; null when absent. */
    private static Integer intField(JsonObject body, String key) {
        String value = string(body, key);
        if (value == null) {
            return null;
        }
        try {
            double number = Double.parseDouble(value);
            check(number == Math.rint(number), 400, "Campo " + key + " inválido");
            return (int) number;
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Campo " + key + " inválido");
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
