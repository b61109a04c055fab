// Stand-in for the app's score API server (the AppUrls.mainLine backend), for the tests and the
// start command. It answers only the endpoints that RequestModel posts to, from data.json, the
// posted form values and the poll answers recorded while it runs.
package scoreapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ScoreApiServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;
    /**
     * Question id -> device id -> the 1-based option that device chose.
     */
    private final Map<String, Map<String, Integer>> pollAnswers = new HashMap<>();

    private ScoreApiServer(HttpServer server, ExecutorService executor, JsonObject data) {
        this.server = server;
        this.executor = executor;
        this.data = data;
    }

    /**
     * Port 0 picks a free port. data.json is read from stubs/scoreapi/ under the working directory.
     */
    public static ScoreApiServer start(int port) throws IOException {
        JsonObject data;
        Reader reader = new InputStreamReader(new FileInputStream("stubs/scoreapi/data.json"), StandardCharsets.UTF_8);
        try {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } finally {
            reader.close();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        final ScoreApiServer api = new ScoreApiServer(server, executor, data);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                api.handle(exchange);
            }
        });
        server.start();
        return api;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * The live data: changes show in the next replies.
     */
    public JsonObject data() {
        return data;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ScoreApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(api.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            Map<String, String> form = readForm(exchange.getRequestBody());
            body = answer(exchange.getRequestURI().getPath().substring(1), form);
        } catch (ApiError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("error", e.getMessage());
            body = error;
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private synchronized JsonElement answer(String path, Map<String, String> form) throws ApiError {
        switch (path) {
            case "getActivatedAd":
                return wrap("ads", data.get("ads"));
            case "getFeaturedMatch":
                return data.get("featured");
            case "news":
                return wrap("news", data.get("news"));
            case "videos":
                return wrap("videos", data.get("videos"));
            case "currentMatch":
            case "upcomingMatch":
            case "upcomingMatchRate":
            case "recentMatch":
            case "fetchLiveMatchDetail":
                return wrap("matches", data.get(path));
            case "v2/singleMatchAllData":
                return wrap("innings", find("scoreboards", form.get("matchId"), 404));
            case "ranking": {
                String rankingFor = form.get("rankingFor");
                JsonElement records = find("rankings", rankingFor, 404);
                boolean players = "BATSMEN".equals(rankingFor) || "BOWLER".equals(rankingFor);
                return wrap(players ? "betting_record" : "bettingRecord", records);
            }
            case "battingRecordType":
                return recordTypes("battingRecords");
            case "bowlingRecordType":
                return recordTypes("bowlingRecords");
            case "battingRecord":
                return wrap("betting_record", find("battingRecords", form.get("battingType"), 404));
            case "bowlingRecord":
                return wrap("betting_record", find("bowlingRecords", form.get("bowlingType"), 404));
            case "playerDetail/v2/":
                return playerDetail(find("players", form.get("key"), 404).getAsJsonObject());
            case "pollFetch":
                return pollFetch(form.get("device_id"));
            case "submitPoll":
                return submitPoll(form.get("question_id"), form.get("option_id"), form.get("device_id"));
            case "versionInfo":
                return versionInfo(form.get("versionCode"));
            default:
                throw new ApiError(404, "unknown endpoint " + path);
        }
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    /**
     * The entry named key in the data object section, or an ApiError with the given status.
     */
    private JsonElement find(String section, String key, int status) throws ApiError {
        JsonElement found = key == null ? null : data.getAsJsonObject(section).get(key);
        if (found == null) {
            throw new ApiError(status, "no " + section + " entry " + key);
        }
        return found;
    }

    private JsonObject recordTypes(String section) {
        JsonArray types = new JsonArray();
        for (String name : data.getAsJsonObject(section).keySet()) {
            JsonObject type = new JsonObject();
            type.addProperty("name", name);
            types.add(type);
        }
        return wrap("betting_record", types);
    }

    /**
     * Each format's PlayerState is the player's profile plus that format's figures.
     */
    private static JsonObject playerDetail(JsonObject player) {
        String[][] states = {{"playerstatetoid", "odi"}, {"playerstatet20", "t20"},
                {"playerstatettest", "test"}, {"playerstatetipl", "ipl"}};
        JsonObject detail = new JsonObject();
        for (String[] state : states) {
            JsonObject merged = player.getAsJsonObject("profile").deepCopy();
            for (Map.Entry<String, JsonElement> figure : player.getAsJsonObject(state[1]).entrySet()) {
                merged.add(figure.getKey(), figure.getValue());
            }
            detail.add(state[0], merged);
        }
        return detail;
    }

    private JsonObject pollFetch(String deviceId) {
        JsonArray polls = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("polls")) {
            JsonObject poll = element.getAsJsonObject().deepCopy();
            Map<String, Integer> answers = answersFor(poll.get("questionid").getAsString());
            int optionCount = poll.get("optioncount").getAsInt();
            int total = 0;
            for (int option = 1; option <= 6; option++) {
                JsonElement base = poll.get("countoption" + option);
                int count = base == null ? 0 : base.getAsInt();
                for (Integer answer : answers.values()) {
                    if (answer == option) {
                        count++;
                    }
                }
                poll.addProperty("countoption" + option, String.valueOf(count));
                if (option <= optionCount) {
                    total += count;
                }
            }
            poll.addProperty("resultcount", String.valueOf(total));
            Integer selected = deviceId == null ? null : answers.get(deviceId);
            poll.addProperty("status", selected == null ? "n" : "y");
            poll.addProperty("selected", selected == null ? 0 : selected);
            polls.add(poll);
        }
        return wrap("polls", polls);
    }

    private JsonObject submitPoll(String questionId, String optionId, String deviceId) throws ApiError {
        JsonObject poll = null;
        for (JsonElement element : data.getAsJsonArray("polls")) {
            if (element.getAsJsonObject().get("questionid").getAsString().equals(questionId)) {
                poll = element.getAsJsonObject();
            }
        }
        int option;
        try {
            option = Integer.parseInt(optionId);
        } catch (NumberFormatException e) {
            option = 0;
        }
        if (poll == null || deviceId == null || option < 1 || option > poll.get("optioncount").getAsInt()) {
            throw new ApiError(400, "unknown question, option or device");
        }
        Map<String, Integer> answers = answersFor(questionId);
        if (answers.containsKey(deviceId)) {
            throw new ApiError(409, "this device has already answered");
        }
        answers.put(deviceId, option);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Your answer has been submitted");
        return reply;
    }

    private Map<String, Integer> answersFor(String questionId) {
        Map<String, Integer> answers = pollAnswers.get(questionId);
        if (answers == null) {
            answers = new HashMap<>();
            pollAnswers.put(questionId, answers);
        }
        return answers;
    }

    private JsonObject versionInfo(String versionCode) {
        JsonObject reply = new JsonObject();
        int posted;
        try {
            posted = Integer.parseInt(versionCode);
        } catch (NumberFormatException e) {
            reply.addProperty("Success", false);
            return reply;
        }
        JsonObject version = data.getAsJsonObject("version");
        JsonObject message = new JsonObject();
        message.addProperty("IsUpdateAllow", posted < version.get("latestVersionCode").getAsInt());
        message.addProperty("ForceUpdate", posted < version.get("minimumVersionCode").getAsInt());
        for (String key : new String[]{"Title", "ChangeLog", "UpdateImage", "appUrl"}) {
            message.add(key, version.get(key));
        }
        reply.addProperty("Success", true);
        reply.add("message", message);
        return reply;
    }

    private static class ApiError extends Exception {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
