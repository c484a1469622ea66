// Stand-in for an IPTV portal (Xtream player_api.php, its host check, and TMDB-style videos and credits) on 127.0.0.1,
// serving its catalogue data file and checking credentials against the catalogue's accounts.
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import mediaservice.StandInServer;

public final class PortalServer extends StandInServer {
    private final JsonObject catalogue;
    private final Path images;

    /** Serves the catalogue ("${portal}" in it stands for this server's URL) and the images in the folder beside it. */
    public PortalServer(Path catalogueFile) throws IOException {
        catalogue = JsonParser.parseString(read(catalogueFile).replace("${portal}", url())).getAsJsonObject();
        images = catalogueFile.resolveSibling("images");
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/player_api.php")) {
            send(exchange, playerApi(query).toString(), "application/json");
        } else if (path.matches("/images/\\w+\\.png")) {
            Path image = images.resolve(path.substring(8));
            send(exchange, Files.exists(image) ? Files.readAllBytes(image) : null, "image/png");
        } else if (path.matches("/3/(tv/\\d+/videos|person/\\d+/movie_credits)")) {
            // A series' videos as "results", a person's movies as "cast"; 404 for one the catalogue lacks.
            boolean videos = path.endsWith("videos");
            JsonElement list = catalogue.getAsJsonObject(videos ? "videos" : "credits").get(path.split("/")[3]);
            JsonObject answer = new JsonObject();
            answer.add(videos ? "results" : "cast", list);
            send(exchange, list == null ? null : answer.toString(), "application/json");
        } else {
            send(exchange, path.equals("/") ? "OK" : null, "text/plain");
        }
    }

    private boolean signedIn(Map<String, String> query) {
        for (JsonElement account : catalogue.getAsJsonArray("accounts")) {
            JsonObject object = account.getAsJsonObject();
            if (object.get("username").getAsString().equals(query.get("username"))
                    && object.get("password").getAsString().equals(query.get("password"))) return true;
        }
        return false;
    }

    private JsonElement playerApi(Map<String, String> query) {
        JsonObject user = new JsonObject();
        user.addProperty("auth", signedIn(query) ? 1 : 0);
        String action = query.getOrDefault("action", "");
        if (!signedIn(query) || action.isEmpty()) {
            JsonObject answer = new JsonObject();
            answer.add("user_info", user);
            return answer;
        }
        JsonObject answer = new JsonObject();
        switch (action) {
            case "get_vod_info":
                answer.add("info", find("vod_streams", "stream_id", query.get("vod_id")));
                return answer;
            case "get_series_info":
                JsonElement episodes = catalogue.getAsJsonObject("episodes").get(query.get("series_id"));
                return episodes == null ? new JsonArray() : episodes;
            case "get_simple_data_table":
                JsonElement listings = catalogue.getAsJsonObject("epg").get(query.get("stream_id"));
                answer.add("epg_listings", listings == null ? new JsonArray() : listings);
                return answer;
            default:
                // get_live_categories, get_live_streams, get_vod_streams, get_series...: the list, filtered by category_id.
                JsonArray list = catalogue.getAsJsonArray(action.substring(4));
                JsonArray filtered = new JsonArray();
                for (JsonElement item : list == null ? new JsonArray() : list) {
                    String category = query.get("category_id");
                    if (category == null || category.equals(item.getAsJsonObject().get("category_id").getAsString())) filtered.add(item);
                }
                return filtered;
        }
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement item : catalogue.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) return item.getAsJsonObject();
        }
        return null;
    }
}
