/*
 * Stand-in for the club server, which can't be had. Written from the calls of ClubServiceClient only:
 * every reply comes from the JSON data the stub is started with.
 */
package clubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the one endpoint "/services/club.php" on 127.0.0.1. Replies are the envelope
 * {"status", "message", "data"}: tokens, login and member info from the data's "token", "login",
 * "memberInfo" and "members"; any other action from the first matching rule of "actions".
 */
public class ClubServerStub {

    private static final String PATH = "/services/club.php";
    private static final Pattern PART_NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");

    private final ObjectMapper mapper = new ObjectMapper();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final JsonNode data;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ClubServerStub(String dataJson) throws IOException {
        data = mapper.readTree(dataJson);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PATH, this::handle);
        server.setExecutor(executor);
    }

    public static ClubServerStub start(String dataJson) throws IOException {
        ClubServerStub stub = new ClubServerStub(dataJson);
        stub.server.start();
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        readPairs(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equals(exchange.getRequestMethod())) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                readParts(body, type, params);
            } else {
                readPairs(new String(body, StandardCharsets.UTF_8), params);
            }
        }
        byte[] reply = mapper.writeValueAsBytes(reply(params));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private ObjectNode reply(Map<String, String> params) throws IOException {
        String action = params.get("action");
        if (isAction(action, "token")) {
            JsonNode token = data.path("token");
            if (token.path("user").asText().equals(params.get("Usuario"))
                    && token.path("password").asText().equals(params.get("Clave"))) {
                String issued = UUID.randomUUID().toString();
                tokens.add(issued);
                ObjectNode clubToken = mapper.createObjectNode()
                        .put("token", issued)
                        .put("expiresIn", token.path("lifetime").asLong());
                return envelope(true, "", mapper.createArrayNode().add(clubToken));
            }
            return envelope(false, "user or password not valid", null);
        }
        if (!tokens.contains(params.getOrDefault("TokenID", ""))) {
            return envelope(false, "the token is not valid", null);
        }
        if (isAction(action, "login")) {
            return memberReply(findMember("/credential", params.get("data")), "login data not valid");
        }
        if (isAction(action, "memberInfo")) {
            String id;
            try {
                id = new String(Base64.getDecoder().decode(params.getOrDefault("data", "")), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                id = null;
            }
            return memberReply(findMember("/member/idMember", id), "member not found");
        }
        for (JsonNode rule : data.path("actions").path(action == null ? "" : action)) {
            if (matches(rule.path("when"), params)) {
                return envelope(rule.path("status").asBoolean(true), rule.path("message").asText(""),
                        rule.get("data"));
            }
        }
        return envelope(false, "no rule for action " + action, null);
    }

    private boolean isAction(String action, String section) {
        return action != null && action.equals(data.path(section).path("action").asText(null));
    }

    /** True when every pair of when equals a param (as text); a JSON null asks for an absent param. */
    private boolean matches(JsonNode when, Map<String, String> params) {
        Iterator<Map.Entry<String, JsonNode>> pairs = when.fields();
        while (pairs.hasNext()) {
            Map.Entry<String, JsonNode> pair = pairs.next();
            String value = params.get(pair.getKey());
            boolean ok = pair.getValue().isNull() ? value == null : pair.getValue().asText().equals(value);
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /** The "member" of the first entry of "members" whose field at pointer equals value, or null. */
    private JsonNode findMember(String pointer, String value) {
        for (JsonNode entry : data.path("members")) {
            JsonNode field = entry.at(pointer);
            if (value != null && !field.isMissingNode() && field.asText().equals(value)) {
                return entry.path("member");
            }
        }
        return null;
    }

    /** The member's JSON text as Base64 of its UTF-8 bytes, the encoding the client decodes. */
    private ObjectNode memberReply(JsonNode member, String notFound) throws IOException {
        if (member == null) {
            return envelope(false, notFound, null);
        }
        byte[] json = mapper.writeValueAsBytes(member);
        return envelope(true, "", mapper.getNodeFactory().textNode(Base64.getEncoder().encodeToString(json)));
    }

    private ObjectNode envelope(boolean status, String message, JsonNode replyData) {
        ObjectNode envelope = mapper.createObjectNode().put("status", status).put("message", message);
        envelope.set("data", replyData == null ? NullNode.getInstance() : replyData);
        return envelope;
    }

    /** Adds the pairs of a query string or urlencoded form; a key keeps its first value. */
    private static void readPairs(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Adds the text parts of a multipart/form-data body; a key keeps its first value. */
    private static void readParts(byte[] body, String contentType, Map<String, String> params) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps every byte as one char, so a part's text can be turned back into bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (name.find()) {
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                params.putIfAbsent(name.group(1),
                        new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
