// Stand-in for the OpenAI HTTP API, which can't be had here: a small local server on the JDK's
// own HTTP server that answers the two calls this app makes, so that runs and tests point
// openai.base_url at it. Not the real service: its answers are computed from the request.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * POST /v1/chat/completions answers one choice about the last user message; POST
 * /v1/images/generations draws n PNG images of the requested size from the prompt and serves
 * them under /images/. An empty prompt gets 400, any other path 404.
 */
public class OpenAIStandIn {
    private final HttpServer server;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();
    private final Gson gson = new Gson();

    /**
     * Starts on the given loopback port; 0 takes a free one.
     */
    public OpenAIStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The value for openai.base_url.
     */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The Authorization header is never read, so any key or none passes here. The real API answers
     * 401 to a missing or wrong key.
     */
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        try {
            if (method.equals("POST") && path.equals("/v1/chat/completions")) {
                chat(exchange);
            } else if (method.equals("POST") && path.equals("/v1/images/generations")) {
                generateImages(exchange);
            } else if (method.equals("GET") && images.containsKey(path)) {
                send(exchange, 200, "image/png", images.get(path));
            } else {
                error(exchange, 404, "Unknown path " + path);
            }
        } catch (RuntimeException e) {
            error(exchange, 400, "Invalid request: " + e.getMessage());
        }
    }

    private void chat(HttpExchange exchange) throws IOException {
        JsonObject request = readJson(exchange);
        String content = "";
        for (JsonElement message : request.getAsJsonArray("messages")) {
            if (message.getAsJsonObject().get("role").getAsString().equals("user")) {
                content = message.getAsJsonObject().get("content").getAsString();
            }
        }
        if (content.trim().isEmpty()) {
            error(exchange, 400, "The message is empty");
            return;
        }
        int words = content.trim().split("\\s+").length;
        String answer = "You wrote " + words + (words == 1 ? " word" : " words") + ", "
                + content.length() + " characters: \"" + content.trim() + "\"";
        int answerWords = answer.split("\\s+").length;

        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", answer);
        JsonObject choice = new JsonObject();
        choice.addProperty("index", 0);
        choice.add("message", message);
        choice.addProperty("finish_reason", "stop");
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject usage = new JsonObject();
        // Word counts stand in for tokens here. The real API counts tokenizer tokens, so its usage
        // numbers for the same text differ.
        usage.addProperty("prompt_tokens", words);
        usage.addProperty("completion_tokens", answerWords);
        usage.addProperty("total_tokens", words + answerWords);
        JsonObject response = new JsonObject();
        response.addProperty("id", "chatcmpl-" + counter.incrementAndGet());
        response.addProperty("object", "chat.completion");
        response.addProperty("created", System.currentTimeMillis() / 1000);
        response.add("model", request.get("model"));
        response.add("choices", choices);
        response.add("usage", usage);
        sendJson(exchange, 200, response);
    }

    private void generateImages(HttpExchange exchange) throws IOException {
        JsonObject request = readJson(exchange);
        String prompt = request.has("prompt") ? request.get("prompt").getAsString() : "";
        if (prompt.trim().isEmpty()) {
            error(exchange, 400, "The prompt is empty");
            return;
        }
        int n = request.has("n") ? request.get("n").getAsInt() : 1;
        String[] size = (request.has("size") ? request.get("size").getAsString() : "1024x1024")
                .split("x");
        int width = Integer.parseInt(size[0]);
        int height = Integer.parseInt(size[1]);
        JsonArray data = new JsonArray();
        for (int i = 0; i < n; i++) {
            String path = "/images/" + counter.incrementAndGet() + ".png";
            images.put(path, draw(prompt, i, width, height));
            JsonObject image = new JsonObject();
            // The URLs point back at this server, which keeps every image in memory until it
            // stops. The real API links to its own storage.
            image.addProperty("url", baseUrl() + path.substring(1));
            data.add(image);
        }
        JsonObject response = new JsonObject();
        response.addProperty("created", System.currentTimeMillis() / 1000);
        response.add("data", data);
        sendJson(exchange, 200, response);
    }

    /**
     * One vertical stripe for each character of the prompt, its colour taken from the character
     * and shifted for each variant.
     */
    private static byte[] draw(String prompt, int variant, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        int stripes = prompt.length();
        for (int k = 0; k < stripes; k++) {
            float hue = (prompt.charAt(k) * 0.618034f + variant * 0.25f) % 1f;
            graphics.setColor(Color.getHSBColor(hue, 0.6f, 0.9f));
            int left = k * width / stripes;
            graphics.fillRect(left, 0, (k + 1) * width / stripes - left, height);
        }
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private JsonObject readJson(HttpExchange exchange) throws IOException {
        try (InputStreamReader reader =
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, JsonObject.class);
        }
    }

    private void error(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        // The real API's error objects also carry param and code fields, which this one leaves
        // out.
        error.addProperty("message", message);
        error.addProperty("type", "invalid_request_error");
        JsonObject response = new JsonObject();
        response.add("error", error);
        sendJson(exchange, code, response);
    }

    private void sendJson(HttpExchange exchange, int code, JsonObject body) throws IOException {
        send(exchange, code, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
