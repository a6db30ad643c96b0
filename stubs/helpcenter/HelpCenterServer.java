// Stand-in: a small local replacement of the help-center REST API (portal set-up, users, knowledge base, tickets, community, uploads), kept in memory.
package helpcenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the calls of the portal SDK from what it was sent: the content a portal's agents
 * publish (knowledge base categories and articles, departments, products, ticket fields,
 * community categories) is put in through the /admin routes; everything else (users, tickets,
 * threads, comments, topics, votes, feedback, uploads) comes from the app's own calls.
 * Start it with the port as argument, or from a test with start(0).
 */
public class HelpCenterServer {

    public interface Route {
        Object handle(Request request) throws IOException;
    }

    /**
     * One call: its method, path matches, query, body and the user its token stands for.
     */
    public static class Request {
        public String method;
        public Matcher path;
        public Map<String, String> query = new HashMap<>();
        public byte[] body;
        public Map<String, Object> user;

        public String param(String name) {
            return query.get(name);
        }

        public String path(int group) {
            return path.group(group);
        }

        public Map<String, Object> json() {
            return new Gson().fromJson(new String(body, StandardCharsets.UTF_8), new TypeToken<LinkedHashMap<String, Object>>() {
            }.getType());
        }
    }

    /**
     * An answer with another status than 200.
     */
    public static class Status {
        public final int code;
        public final String message;

        public Status(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    public final Map<String, List<Map<String, Object>>> store = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final List<Object[]> routes = new ArrayList<>();
    public final Gson gson = new Gson();
    public HttpServer server;
    public String baseUrl;
    public long nextId = 1000;

    public static void main(String[] args) throws IOException {
        HelpCenterServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Help-center server at " + server.baseUrl);
    }

    public static HelpCenterServer start(int port) throws IOException {
        HelpCenterServer helpCenter = new HelpCenterServer();
        helpCenter.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        helpCenter.baseUrl = "http://127.0.0.1:" + helpCenter.server.getAddress().getPort() + "/";
        helpCenter.server.createContext("/", helpCenter::serve);
        helpCenter.addRoutes();
        helpCenter.server.start();
        return helpCenter;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<Map<String, Object>> list(String name) {
        return store.computeIfAbsent(name, key -> new ArrayList<>());
    }

    public synchronized Map<String, Object> find(String name, String id) {
        for (Map<String, Object> item : list(name)) {
            if (String.valueOf(item.get("id")).equals(id)) {
                return item;
            }
        }
        return null;
    }

    public synchronized Map<String, Object> add(String name, Map<String, Object> item) {
        if (item.get("id") == null) {
            item.put("id", String.valueOf(nextId++));
        }
        list(name).add(item);
        return item;
    }

    public static synchronized String now() {
        try {
            Thread.sleep(1);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    public static Map<String, Object> data(List<?> items) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("data", items);
        return result;
    }

    public void route(String method, String pattern, Route route) {
        routes.add(new Object[]{method, Pattern.compile(pattern), route});
    }

    public void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    request.query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        request.body = readAll(exchange.getRequestBody());
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Zoho-oauthtoken ")) {
            request.user = find("users", "token:" + auth.substring("Zoho-oauthtoken ".length()));
        }
        Object result = new Status(404, "No such route");
        synchronized (this) {
            for (Object[] route : routes) {
                Matcher matcher = ((Pattern) route[1]).matcher(exchange.getRequestURI().getPath());
                if (route[0].equals(request.method) && matcher.matches()) {
                    request.path = matcher;
                    result = ((Route) route[2]).handle(request);
                    break;
                }
            }
        }
        int code = 200;
        byte[] out;
        String type = "application/json";
        if (result instanceof Status) {
            code = ((Status) result).code;
            out = gson.toJson(Map.of("message", ((Status) result).message)).getBytes(StandardCharsets.UTF_8);
        } else if (result instanceof byte[]) {
            out = (byte[]) result;
            type = "application/octet-stream";
        } else {
            out = gson.toJson(result == null ? new HashMap<>() : result).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    public static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int length;
        while ((length = input.read(buffer)) != -1) {
            output.write(buffer, 0, length);
        }
        return output.toByteArray();
    }

    public void addRoutes() {
        String api = "/portal/api/";
        // Portal set-up: the details of the portal the org and app stand for
        route("GET", api + "asapApp", request -> {
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("deskKey", "portal-" + request.param("orgId"));
            details.put("hcId", "hc-" + request.param("orgId"));
            details.put("asapId", request.param("appId"));
            details.put("domain", baseUrl);
            details.put("isHelpCenterPublic", true);
            details.put("isKBVisible", true);
            details.put("isForumVisible", true);
            return details;
        });
        // The user the host app's token stands for (users come from the host's sign-in, /admin/users)
        route("POST", api + "users/setUser", request -> {
            if (request.user == null) {
                return new Status(401, "Invalid user token");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("userDetails", request.user.get("profile"));
            return result;
        });
        // Knowledge base
        route("GET", api + "kbRootCategories", request -> {
            List<Map<String, Object>> roots = new ArrayList<>();
            for (Map<String, Object> category : list("kbCategories")) {
                if (category.get("parentCategoryId") == null) {
                    roots.add(categoryTree(category, request.param("locale")));
                }
            }
            return data(roots);
        });
        route("GET", api + "kbCategories/([^/]+)", request -> categoryOrMissing(request.path(1), request.param("locale")));
        route("GET", api + "kbCategoryTree", request -> categoryOrMissing(request.param("categoryId"), request.param("locale")));
        route("GET", api + "kbArticles", request -> {
            List<Map<String, Object>> found = new ArrayList<>();
            String search = request.param("searchStr");
            for (Map<String, Object> article : list("kbArticles")) {
                boolean inCategory = request.param("categoryId") == null || request.param("categoryId").equals(article.get("categoryId"));
                boolean matches = search == null || (article.get("title") + " " + article.get("answer")).toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT));
                if (inCategory && matches) {
                    Map<String, Object> item = new LinkedHashMap<>(article);
                    item.remove("answer");
                    item.put("locale", request.param("locale"));
                    found.add(item);
                }
            }
            int from = request.param("from") == null ? 1 : Integer.parseInt(request.param("from"));
            int limit = request.param("limit") == null ? 50 : Integer.parseInt(request.param("limit"));
            return data(found.subList(Math.min(from - 1, found.size()), Math.min(from - 1 + limit, found.size())));
        });
        route("GET", api + "kbArticle", request -> {
            for (Map<String, Object> article : list("kbArticles")) {
                if (String.valueOf(article.get("id")).equals(request.param("id")) || (request.param("permalink") != null && request.param("permalink").equals(article.get("permalink")))) {
                    Map<String, Object> item = new LinkedHashMap<>(article);
                    item.put("locale", request.param("locale"));
                    return item;
                }
            }
            return new Status(404, "No such article");
        });
        route("POST", api + "kbArticles/([^/]+)/(like|dislike)", request -> vote(request, false));
        route("PATCH", api + "kbArticles/([^/]+)/(like|dislike)", request -> vote(request, true));
        route("POST", api + "kbArticles/([^/]+)/feedbacks", request -> {
            Map<String, Object> feedback = request.json();
            feedback.put("articleId", request.path(1));
            feedback.put("locale", request.param("locale"));
            return add("kbFeedbacks", feedback);
        });
        route("GET", api + "kbArticles/([^/]+)/attachments", request -> {
            List<Map<String, Object>> attachments = new ArrayList<>();
            for (Map<String, Object> attachment : list("kbAttachments")) {
                if (request.path(1).equals(attachment.get("articleId"))) {
                    attachments.add(attachment);
                }
            }
            return data(attachments);
        });
        route("GET", api + "kbArticles/([^/]+)/attachments/([^/]+)/content", request -> fileOrMissing(request.path(2)));
        // Tickets of the signed-in user
        route("GET", api + "tickets", request -> {
            if (request.user == null) {
                return new Status(401, "Sign in first");
            }
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> ticket : list("tickets")) {
                if (userId(request).equals(ticket.get("userId"))) {
                    mine.add(ticket);
                }
            }
            mine.sort((a, b) -> String.valueOf(b.get("modifiedTime")).compareTo(String.valueOf(a.get("modifiedTime"))));
            return data(page(mine, request));
        });
        route("GET", api + "tickets/([^/]+)", request -> ownTicketOr(request, ticket -> ticket));
        route("PATCH", api + "tickets/([^/]+)", request -> ownTicketOr(request, ticket -> {
            ticket.putAll(request.json());
            ticket.put("modifiedTime", now());
            return ticket;
        }));
        route("POST", api + "tickets", request -> {
            if (request.user == null) {
                return new Status(401, "Sign in first");
            }
            Map<String, Object> ticket = request.json();
            ticket.put("userId", userId(request));
            return newTicket(ticket);
        });
        route("POST", api + "guestTickets", request -> newTicket(request.json()));
        // The ticket form: what the portal published per department
        route("GET", api + "departments", request -> data(list("departments")));
        route("GET", api + "products", request -> data(page(ofDepartment("products", request), request)));
        route("GET", api + "ticketForm", request -> {
            List<Map<String, Object>> forms = ofDepartment("ticketForms", request);
            return forms.isEmpty() ? new Status(404, "No form for this department") : forms.get(0);
        });
        route("GET", api + "ticketTemplates", request -> ofDepartment("ticketTemplates", request));
        route("GET", api + "ticketTemplates/([^/]+)", request -> {
            Map<String, Object> template = find("ticketTemplates", request.path(1));
            return template == null ? new Status(404, "No such template") : template.get("fields");
        });
        route("GET", api + "layoutRules", request -> data(ofDepartment("layoutRules", request)));
        route("GET", api + "validationRules", request -> data(ofDepartment("validationRules", request)));
        route("GET", api + "tickets/([^/]+)/conversations", request -> ownTicketOr(request, ticket -> {
            List<Map<String, Object>> entries = new ArrayList<>();
            for (Map<String, Object> entry : list("ticketConversations")) {
                if (String.valueOf(ticket.get("id")).equals(entry.get("ticketId"))) {
                    entries.add(entry);
                }
            }
            entries.sort((a, b) -> String.valueOf(b.get("createdTime")).compareTo(String.valueOf(a.get("createdTime"))));
            return data(page(entries, request));
        }));
        route("GET", api + "tickets/([^/]+)/threads/([^/]+)", request -> ownTicketOr(request, ticket -> {
            Map<String, Object> thread = find("ticketConversations", request.path(2));
            return thread == null ? new Status(404, "No such thread") : thread;
        }));
        route("GET", api + "tickets/([^/]+)/threads/([^/]+)/attachments/([^/]+)/content", request -> ownTicketOr(request, ticket -> fileOrMissing(request.path(3))));
        // a draft reply is sent with the content given
        route("PATCH", api + "tickets/([^/]+)/threads/([^/]+)", request -> ownTicketOr(request, ticket -> {
            Map<String, Object> thread = find("ticketConversations", request.path(2));
            if (thread == null || !Boolean.TRUE.equals(thread.get("isDraft"))) {
                return new Status(404, "No such draft");
            }
            thread.put("content", request.json().get("content"));
            thread.put("isDraft", false);
            thread.put("createdTime", now());
            ticket.put("modifiedTime", now());
            return thread;
        }));
        route("POST", api + "tickets/([^/]+)/sendReply", request -> ownTicketOr(request, ticket -> addEntry(request, ticket, "thread")));
        route("POST", api + "tickets/([^/]+)/comments", request -> ownTicketOr(request, ticket -> addEntry(request, ticket, "comment")));
        route("PATCH", api + "tickets/([^/]+)/comments/([^/]+)", request -> ownTicketOr(request, ticket -> {
            Map<String, Object> comment = find("ticketConversations", request.path(2));
            if (comment == null) {
                return new Status(404, "No such comment");
            }
            comment.put("content", request.json().get("content"));
            return comment;
        }));
        route("DELETE", api + "tickets/([^/]+)/comments/([^/]+)", request -> ownTicketOr(request, ticket -> {
            Map<String, Object> comment = find("ticketConversations", request.path(2));
            if (comment == null) {
                return new Status(404, "No such comment");
            }
            list("ticketConversations").remove(comment);
            return new HashMap<>();
        }));
        // A file the user (or a guest) attaches: the one part of a multipart body, kept as the admin's files are
        for (String path : new String[]{"uploads", "guestUploads"}) route("POST", api + path, request -> {
            String text = new String(request.body, StandardCharsets.ISO_8859_1);
            String boundary = text.substring(0, text.indexOf("\r\n"));
            int start = text.indexOf("\r\n\r\n") + 4;
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(text);
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("id", String.valueOf(nextId++));
            file.put("name", name.find() ? name.group(1) : "file");
            byte[] content = java.util.Arrays.copyOfRange(request.body, start, text.indexOf("\r\n" + boundary, start));
            file.put("size", String.valueOf(content.length));
            files.put((String) file.get("id"), content);
            return file;
        });
        // The signed-in user's devices that take ticket pushes
        for (String method : new String[]{"POST", "DELETE"}) route(method, api + "pushNotifications", request -> {
            if (request.user == null) {
                return new Status(401, "Sign in first");
            }
            Map<String, Object> device = new LinkedHashMap<>();
            device.put("id", userId(request) + ":" + request.param("deviceToken"));
            device.put("deviceToken", request.param("deviceToken"));
            list("pushDevices").removeIf(item -> device.get("id").equals(item.get("id")));
            if (request.method.equals("POST")) {
                list("pushDevices").add(device);
            }
            return new HashMap<>();
        });
        // Community
        route("GET", api + "communityCategories", request -> data(list("communityCategories")));
        // Community topics the signed-in user writes (a draft stays the writer's own)
        route("POST", api + "communityTopics", request -> {
            if (request.user == null) {
                return new Status(401, "Sign in first");
            }
            Map<String, Object> topic = request.json();
            topic.put("userId", userId(request));
            topic.put("creator", Map.of("id", userId(request), "name", String.valueOf(((Map) request.user.get("profile")).get("fullName"))));
            topic.put("createdTime", now());
            topic.put("commentCount", 0);
            return add("communityTopics", topic);
        });
        route("PATCH", api + "communityTopics/([^/]+)", request -> ownTopicOr(request, topic -> {
            topic.putAll(request.json());
            return topic;
        }));
        // Comments on a topic, and replies to them, oldest first; the writer may edit their own
        route("GET", api + "communityTopics/([^/]+)/comments", request -> {
            List<Map<String, Object>> comments = new ArrayList<>();
            for (Map<String, Object> comment : list("communityComments")) {
                if (request.path(1).equals(comment.get("topicId"))) {
                    comments.add(comment);
                }
            }
            return comments;
        });
        route("POST", api + "communityTopics/([^/]+)/comments(?:/([^/]+)/replies)?", request -> {
            Map<String, Object> topic = find("communityTopics", request.path(1));
            if (request.user == null) {
                return new Status(401, "Sign in first");
            }
            if (topic == null) {
                return new Status(404, "No such topic");
            }
            Map<String, Object> comment = request.json();
            comment.put("topicId", request.path(1));
            comment.put("userId", userId(request));
            comment.put("creator", Map.of("id", userId(request), "name", String.valueOf(((Map) request.user.get("profile")).get("fullName"))));
            comment.put("commentedTime", now());
            if (request.path(2) != null) {
                comment.put("commentId", request.path(2));
                comment.put("isReply", true);
            }
            topic.put("commentCount", ((Number) topic.getOrDefault("commentCount", 0)).intValue() + 1);
            return add("communityComments", comment);
        });
        route("PATCH", api + "communityTopics/([^/]+)/comments/([^/]+)", request -> {
            Map<String, Object> comment = find("communityComments", request.path(2));
            if (request.user == null) {
                return new Status(401, "Sign in first");
            }
            if (comment == null || !userId(request).equals(comment.get("userId"))) {
                return new Status(404, "No such comment");
            }
            comment.put("content", request.json().get("content"));
            return comment;
        });
        // Published topics, all or of a category (categoryId), or those whose subject has searchStr
        route("GET", api + "(communityTopics|communityCategoryTopics|communityTopics/search)", request -> {
            List<Map<String, Object>> topics = new ArrayList<>();
            String search = request.param("searchStr") == null ? null : request.param("searchStr").toLowerCase();
            for (Map<String, Object> topic : list("communityTopics")) {
                if (!"DRAFT".equals(topic.get("status"))
                        && (request.param("categoryId") == null || request.param("categoryId").equals(topic.get("categoryId")))
                        && (search == null || String.valueOf(topic.get("subject")).toLowerCase().contains(search))) {
                    topics.add(topic);
                }
            }
            Map<String, Object> page = data(page(topics, request));
            page.put("count", topics.size());
            return page;
        });
        // A topic (by its id or permalink), with whether the signed-in user follows it and voted for it
        // The writer deletes a comment (with its replies) or a reply
        route("DELETE", api + "communityTopics/([^/]+)/comments/([^/]+)(?:/replies/([^/]+))?", request -> {
            Map<String, Object> comment = find("communityComments", request.path(3) != null ? request.path(3) : request.path(2));
            if (comment == null || request.user == null || !userId(request).equals(comment.get("userId"))) {
                return new Status(404, "No such comment of the user");
            }
            list("communityComments").removeIf(item -> item == comment || comment.get("id").equals(item.get("commentId")));
            return new HashMap<>();
        });
        route("GET", api + "communityTopics/([^/]+)", request -> {
            Map<String, Object> topic = find("communityTopics", request.path(1));
            for (Map<String, Object> item : list("communityTopics")) {
                topic = topic == null && request.path(1).equals(item.get("permalink")) ? item : topic;
            }
            if (topic == null) {
                return new Status(404, "No such topic");
            }
            Map<String, Object> shown = new LinkedHashMap<>(topic);
            shown.put("isFollowing", request.user != null && find("follows", topic.get("id") + ":" + userId(request)) != null);
            shown.put("isVoted", request.user != null && find("votes", topic.get("id") + ":" + userId(request)) != null);
            return shown;
        });
        // One vote a user; it counts as a like of the topic
        route("POST", api + "communityTopics/([^/]+)/vote", request -> {
            Map<String, Object> topic = find("communityTopics", request.path(1));
            if (request.user == null || topic == null) {
                return new Status(request.user == null ? 401 : 404, "Sign in first, on a topic there is");
            }
            if (find("votes", request.path(1) + ":" + userId(request)) == null) {
                add("votes", new LinkedHashMap<>(Map.of("id", request.path(1) + ":" + userId(request))));
                topic.put("likeCount", ((Number) topic.getOrDefault("likeCount", 0)).intValue() + 1);
            }
            return new HashMap<>();
        });
        route("GET", api + "myCommunityTopics", request -> {
            if (request.user == null) {
                return new Status(401, "Sign in first");
            }
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> topic : list("communityTopics")) {
                if (userId(request).equals(topic.get("userId"))
                        && (request.param("status") == null || request.param("status").equals(topic.get("status")))) {
                    mine.add(topic);
                }
            }
            Map<String, Object> page = data(page(mine, request));
            page.put("count", mine.size());
            return page;
        });
        route("POST", api + "communityTopics/([^/]+)/(follow|unfollow)", request -> {
            if (request.user == null) {
                return new Status(401, "Sign in first");
            }
            Map<String, Object> follow = new LinkedHashMap<>();
            follow.put("id", request.path(1) + ":" + userId(request));
            List<Map<String, Object>> follows = list("follows");
            follows.removeIf(item -> follow.get("id").equals(item.get("id")));
            if (request.path(2).equals("follow")) {
                follows.add(follow);
            }
            return new HashMap<>();
        });
        route("DELETE", api + "communityTopics/([^/]+)", request -> {
            Map<String, Object> topic = find("communityTopics", request.path(1));
            if (topic == null || request.user == null || !userId(request).equals(topic.get("userId"))) {
                return new Status(404, "No such topic of the user");
            }
            list("communityTopics").remove(topic);
            return new HashMap<>();
        });
        // What a portal's agents publish
        route("POST", "/admin/kbArticles/([^/]+)/attachments", request -> {
            Map<String, Object> attachment = new LinkedHashMap<>();
            attachment.put("articleId", request.path(1));
            attachment.put("name", request.param("name"));
            attachment.put("size", String.valueOf(request.body.length));
            add("kbAttachments", attachment);
            files.put((String) attachment.get("id"), request.body);
            attachment.put("href", baseUrl + "portal/api/kbArticles/" + request.path(1) + "/attachments/" + attachment.get("id") + "/content");
            return attachment;
        });
        route("POST", "/admin/files", request -> {
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("id", String.valueOf(nextId++));
            file.put("name", request.param("name"));
            file.put("size", String.valueOf(request.body.length));
            files.put((String) file.get("id"), request.body);
            return file;
        });
        route("POST", "/admin/users", request -> {
            Map<String, Object> profile = request.json();
            profile.putIfAbsent("id", String.valueOf(nextId++));
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("id", "token:" + request.param("token"));
            user.put("profile", profile);
            return add("users", user);
        });
        route("POST", "/admin/([a-zA-Z]+)", request -> add(request.path(1), request.json()));
    }

    public String userId(Request request) {
        return String.valueOf(((Map) request.user.get("profile")).get("id"));
    }

    public interface TicketAction {
        Object on(Map<String, Object> ticket) throws IOException;
    }

    /**
     * The action on the signed-in user's ticket of the path, or why there is none.
     */
    public Object ownTicketOr(Request request, TicketAction action) throws IOException {
        if (request.user == null) {
            return new Status(401, "Sign in first");
        }
        Map<String, Object> ticket = find("tickets", request.path(1));
        if (ticket == null || !userId(request).equals(ticket.get("userId"))) {
            return new Status(404, "No such ticket");
        }
        return action.on(ticket);
    }

    /** The published items of the department asked for (those for no department too). */
    public List<Map<String, Object>> ofDepartment(String name, Request request) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> item : list(name)) {
            if (item.get("departmentId") == null || String.valueOf(item.get("departmentId")).equals(request.param("departmentId"))) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * The action on the signed-in user's own topic of the path, or why there is none.
     */
    public Object ownTopicOr(Request request, TicketAction action) throws IOException {
        if (request.user == null) {
            return new Status(401, "Sign in first");
        }
        Map<String, Object> topic = find("communityTopics", request.path(1));
        if (topic == null || !userId(request).equals(topic.get("userId"))) {
            return new Status(404, "No such topic");
        }
        return action.on(topic);
    }

    public static List<Map<String, Object>> page(List<Map<String, Object>> items, Request request) {
        int from = request.param("from") == null ? 1 : Integer.parseInt(request.param("from"));
        int limit = request.param("limit") == null ? 20 : Integer.parseInt(request.param("limit"));
        return new ArrayList<>(items.subList(Math.min(from - 1, items.size()), Math.min(from - 1 + limit, items.size())));
    }

    public synchronized Map<String, Object> newTicket(Map<String, Object> ticket) {
        ticket.put("ticketNumber", String.valueOf(100 + list("tickets").size() + 1));
        ticket.putIfAbsent("status", "Open");
        ticket.putIfAbsent("priority", "Medium");
        ticket.put("createdTime", now());
        ticket.put("modifiedTime", now());
        return add("tickets", ticket);
    }

    /**
     * A reply (thread) or comment the signed-in user writes on the ticket.
     */
    public Map<String, Object> addEntry(Request request, Map<String, Object> ticket, String type) {
        Map<String, Object> entry = request.json();
        entry.put("ticketId", String.valueOf(ticket.get("id")));
        entry.put("type", type);
        entry.put("authorName", ((Map) request.user.get("profile")).get("fullName"));
        entry.put("direction", "in");
        entry.put("createdTime", now());
        ticket.put("modifiedTime", now());
        return add("ticketConversations", entry);
    }

    public Object categoryOrMissing(String id, String locale) {
        Map<String, Object> category = find("kbCategories", id);
        return category == null ? new Status(404, "No such category") : categoryTree(category, locale);
    }

    /**
     * A category with its child categories (depth first) and the counts of its articles and
     * sections.
     */
    public Map<String, Object> categoryTree(Map<String, Object> category, String locale) {
        Map<String, Object> tree = new LinkedHashMap<>(category);
        List<Map<String, Object>> children = new ArrayList<>();
        for (Map<String, Object> child : list("kbCategories")) {
            if (String.valueOf(category.get("id")).equals(child.get("parentCategoryId"))) {
                children.add(categoryTree(child, locale));
            }
        }
        int articles = 0;
        for (Map<String, Object> article : list("kbArticles")) {
            if (String.valueOf(category.get("id")).equals(article.get("categoryId"))) {
                articles++;
            }
        }
        tree.put("child", children);
        tree.put("sectionsCount", children.size());
        tree.put("articlesCount", articles);
        tree.put("locale", locale);
        return tree;
    }

    /**
     * A like or dislike: counted, and with update a change of mind takes the earlier vote back.
     */
    public Object vote(Request request, boolean update) {
        Map<String, Object> article = find("kbArticles", request.path(1));
        if (article == null) {
            return new Status(404, "No such article");
        }
        String counter = request.path(2).equals("like") ? "likeCount" : "dislikeCount";
        article.put(counter, ((Number) article.getOrDefault(counter, 0)).intValue() + 1);
        if (update) {
            String other = counter.equals("likeCount") ? "dislikeCount" : "likeCount";
            article.put(other, Math.max(0, ((Number) article.getOrDefault(other, 0)).intValue() - 1));
        }
        return new HashMap<>();
    }

    public Object fileOrMissing(String id) {
        byte[] content = files.get(id);
        return content == null ? new Status(404, "No such file") : content;
    }
}
