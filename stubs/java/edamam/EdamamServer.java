/*
 * A small working replacement for the Edamam web API (food parser, nutrients, recipe search), used
 * because the real service can't be had here. It answers on the real paths and in the real JSON
 * shapes, from the foods (nutrients per 100 g) and recipes in the resource edamam/foods.json; all
 * totals are computed from those values. start() runs it on 127.0.0.1 and sets the system property
 * "edamam.baseUrl" to its address.
 */
package edamam;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class EdamamServer {

    private static final String OWL = "http://www.edamam.com/ontologies/edamam.owl#";
    // The nutrients the food parser gives per food, as the real one does.
    private static final String[] PARSER_NUTRIENTS = {"ENERC_KCAL", "PROCNT", "FAT", "CHOCDF", "FIBTG"};
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static String baseUrl;

    private final String base;
    private final JsonArray nutrients; // [code, label, unit], in the order of each food's per100g
    private final Map<String, JsonObject> foods = new LinkedHashMap<>();
    private final Map<String, JsonObject> recipes = new LinkedHashMap<>();

    /** An error answered with its HTTP status, as the real API does. */
    private static final class Rejected extends RuntimeException {
        final int status;

        Rejected(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private EdamamServer(String base) throws IOException {
        this.base = base;
        JsonObject data;
        try (Reader in = new InputStreamReader(
                EdamamServer.class.getResourceAsStream("/edamam/foods.json"), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(in, JsonObject.class);
        }
        nutrients = data.getAsJsonArray("nutrients");
        for (JsonElement e : data.getAsJsonArray("foods")) {
            foods.put(e.getAsJsonObject().get("foodId").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("recipes")) {
            recipes.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
    }

    /** Starts the server once per JVM, sets "edamam.baseUrl" and returns that URL. */
    public static synchronized String start() {
        if (baseUrl == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
                EdamamServer api = new EdamamServer(url);
                server.createContext("/", api::handle);
                server.start();
                baseUrl = url;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("edamam.baseUrl", baseUrl);
        return baseUrl;
    }

    public static void main(String[] args) {
        System.out.println(start());
    }

    /**
     * No app_id or app_key is asked for or checked, while the real API refuses requests that lack
     * valid credentials.
     */
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean get = exchange.getRequestMethod().equals("GET");
        boolean post = exchange.getRequestMethod().equals("POST");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            if (get && path.equals("/api/food-database/v2/parser")) {
                send(exchange, 200, parser(query.getOrDefault("ingr", "")));
            } else if (post && path.equals("/api/food-database/v2/nutrients")) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                send(exchange, 200, nutrients(body));
            } else if (get && path.equals("/api/recipes/v2")) {
                // Only q is read; type and filters such as diet or mealType are ignored, though
                // the real API requires type and narrows its results by those filters.
                send(exchange, 200, recipeSearch(query.getOrDefault("q", "")));
            } else if (get && path.startsWith("/images/") && path.endsWith(".png")
                    && (foods.containsKey(name(path)) || recipes.containsKey(name(path)))) {
                image(exchange, name(path));
            } else {
                throw new Rejected(404, "Not found: " + path);
            }
        } catch (Rejected e) {
            JsonObject error = new JsonObject();
            error.addProperty("status", "error");
            error.addProperty("message", e.getMessage());
            send(exchange, e.status, error);
        }
    }

    /** Foods whose label contains the text; those whose label is the text are also "parsed". */
    private JsonObject parser(String text) {
        String wanted = text.trim().toLowerCase(Locale.ROOT);
        JsonArray parsed = new JsonArray();
        JsonArray hints = new JsonArray();
        for (JsonObject food : foods.values()) {
            String label = food.get("label").getAsString();
            if (!label.toLowerCase(Locale.ROOT).contains(wanted)) {
                continue;
            }
            JsonObject per100g = new JsonObject();
            for (String code : PARSER_NUTRIENTS) {
                per100g.addProperty(code, food.getAsJsonArray("per100g").get(index(code)).getAsDouble());
            }
            JsonObject info = new JsonObject();
            info.addProperty("foodId", food.get("foodId").getAsString());
            info.addProperty("label", label);
            info.add("nutrients", per100g);
            info.addProperty("image", imageUrl(food.get("foodId").getAsString()));
            // Each hint holds only its food, whereas real hints also list the measures the food
            // can be given in.
            JsonObject hint = new JsonObject();
            hint.add("food", info);
            hints.add(hint);
            if (label.equalsIgnoreCase(wanted)) {
                // No quantity or measure is read from the text, whereas the real parser picks them
                // out of phrases with a count and a unit before the food.
                parsed.add(hint);
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("text", text);
        response.add("parsed", parsed);
        response.add("hints", hints);
        response.add("_links", new JsonObject()); // one page holds every hint, so no "next"
        return response;
    }

    /** Totals of the ingredients asked; grams and milliliters both count as grams. */
    private JsonObject nutrients(String body) {
        double[] sum = new double[nutrients.size()];
        double weight = 0;
        for (JsonElement e : ingredients(body)) {
            String foodId;
            String measure;
            double grams;
            try {
                foodId = e.getAsJsonObject().get("foodId").getAsString();
                measure = e.getAsJsonObject().get("measureURI").getAsString();
                grams = e.getAsJsonObject().get("quantity").getAsDouble();
            } catch (RuntimeException bad) {
                throw new Rejected(400, "Each ingredient needs quantity, measureURI and foodId");
            }
            JsonObject food = foods.get(foodId);
            String unit = measure.substring(measure.lastIndexOf('#') + 1).toLowerCase(Locale.ROOT).replace("measure_", "");
            if (food == null) {
                throw new Rejected(555, "Unknown food: " + foodId);
            }
            if (!unit.equals("gram") && !unit.equals("milliliter")) {
                throw new Rejected(555, "Unknown measure: " + measure);
            }
            add(sum, food, grams);
            weight += grams;
        }
        // The real nutrients answer also carries dietLabels, healthLabels, cautions, totalDaily
        // and the parsed ingredients; only these three fields come back here.
        JsonObject response = new JsonObject();
        response.addProperty("calories", round(sum[index("ENERC_KCAL")]));
        response.addProperty("totalWeight", round(weight));
        response.add("totalNutrients", totals(sum));
        return response;
    }

    private static JsonArray ingredients(String body) {
        try {
            JsonArray ingredients = GSON.fromJson(body, JsonObject.class).getAsJsonArray("ingredients");
            if (ingredients != null) {
                return ingredients;
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new Rejected(400, "A body {\"ingredients\": [...]} is required");
    }

    /** Recipes whose label or ingredient names contain every word of the query. */
    private JsonObject recipeSearch(String q) {
        String[] words = q.trim().toLowerCase(Locale.ROOT).split("\\s+");
        JsonArray hits = new JsonArray();
        for (JsonObject recipe : recipes.values()) {
            StringBuilder names = new StringBuilder(recipe.get("label").getAsString());
            for (JsonElement e : recipe.getAsJsonArray("ingredients")) {
                names.append(' ').append(foods.get(e.getAsJsonArray().get(0).getAsString()).get("label").getAsString());
            }
            String haystack = names.toString().toLowerCase(Locale.ROOT);
            if (Arrays.stream(words).allMatch(haystack::contains)) {
                String id = recipe.get("id").getAsString();
                JsonObject self = new JsonObject();
                self.addProperty("title", "Self");
                // A request to this link gets a 404 from handle, which serves only the search
                // path, whereas the real API returns the recipe there.
                self.addProperty("href", base + "api/recipes/v2/" + id + "?type=public");
                JsonObject links = new JsonObject();
                links.add("self", self);
                JsonObject hit = new JsonObject();
                hit.add("recipe", recipe(recipe));
                hit.add("_links", links);
                hits.add(hit);
            }
        }
        JsonObject response = new JsonObject();
        // Where the real search gives at most 20 hits a page, every match comes back at once here,
        // so to always equals count.
        response.addProperty("from", hits.size() == 0 ? 0 : 1);
        response.addProperty("to", hits.size());
        response.addProperty("count", hits.size());
        response.add("_links", new JsonObject()); // one page holds every hit, so no "next"
        response.add("hits", hits);
        return response;
    }

    private JsonObject recipe(JsonObject recipe) {
        double[] sum = new double[nutrients.size()];
        double weight = 0;
        JsonArray lines = new JsonArray();
        JsonArray ingredients = new JsonArray();
        for (JsonElement e : recipe.getAsJsonArray("ingredients")) {
            JsonObject food = foods.get(e.getAsJsonArray().get(0).getAsString());
            double grams = e.getAsJsonArray().get(1).getAsDouble();
            String name = food.get("label").getAsString().toLowerCase(Locale.ROOT);
            String text = e.getAsJsonArray().get(1).getAsString() + " g " + name;
            lines.add(text);
            JsonObject ingredient = new JsonObject();
            ingredient.addProperty("text", text);
            ingredient.addProperty("quantity", grams);
            ingredient.addProperty("measure", "gram");
            ingredient.addProperty("food", name);
            ingredient.addProperty("weight", grams);
            ingredient.addProperty("foodCategory", food.get("category").getAsString());
            ingredient.addProperty("foodId", food.get("foodId").getAsString());
            ingredient.addProperty("image", imageUrl(food.get("foodId").getAsString()));
            ingredients.add(ingredient);
            add(sum, food, grams);
            weight += grams;
        }
        // The real recipe also has url, shareAs, dietLabels, cautions, totalDaily and digest, none
        // of which is produced here.
        JsonObject out = new JsonObject();
        out.addProperty("uri", OWL + recipe.get("id").getAsString());
        out.addProperty("label", recipe.get("label").getAsString());
        out.addProperty("image", imageUrl(recipe.get("id").getAsString()));
        out.addProperty("source", recipe.get("source").getAsString());
        out.addProperty("yield", recipe.get("yield").getAsInt());
        out.add("healthLabels", recipe.get("healthLabels"));
        out.add("ingredientLines", lines);
        out.add("ingredients", ingredients);
        out.addProperty("calories", round(sum[index("ENERC_KCAL")]));
        out.addProperty("totalWeight", round(weight));
        out.addProperty("totalTime", recipe.get("totalTime").getAsDouble());
        out.add("cuisineType", recipe.get("cuisineType"));
        out.add("mealType", recipe.get("mealType"));
        out.add("dishType", recipe.get("dishType"));
        out.add("totalNutrients", totals(sum));
        return out;
    }

    private static void add(double[] sum, JsonObject food, double grams) {
        JsonArray per100g = food.getAsJsonArray("per100g");
        for (int i = 0; i < sum.length; i++) {
            sum[i] += per100g.get(i).getAsDouble() * grams / 100;
        }
    }

    /** {CODE: {label, quantity, unit}} for every nutrient. */
    private JsonObject totals(double[] sum) {
        JsonObject totals = new JsonObject();
        for (int i = 0; i < sum.length; i++) {
            JsonArray nutrient = nutrients.get(i).getAsJsonArray();
            JsonObject value = new JsonObject();
            value.addProperty("label", nutrient.get(1).getAsString());
            value.addProperty("quantity", round(sum[i]));
            value.addProperty("unit", nutrient.get(2).getAsString());
            totals.add(nutrient.get(0).getAsString(), value);
        }
        return totals;
    }

    private int index(String code) {
        for (int i = 0; i < nutrients.size(); i++) {
            if (nutrients.get(i).getAsJsonArray().get(0).getAsString().equals(code)) {
                return i;
            }
        }
        throw new IllegalArgumentException(code);
    }

    private static double round(double value) {
        return Math.round(value * 1000) / 1000.0;
    }

    private String imageUrl(String id) {
        return base + "images/" + id + ".png";
    }

    private static String name(String path) {
        return path.substring("/images/".length(), path.length() - ".png".length());
    }

    /** A plain placeholder picture: one solid colour per food or recipe. */
    private static void image(HttpExchange exchange, String id) throws IOException {
        BufferedImage picture = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[96 * 96];
        Arrays.fill(pixels, Color.HSBtoRGB((id.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        picture.setRGB(0, 0, 96, 96, pixels, 0, 96);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        exchange.getResponseBody().write(png.toByteArray());
        exchange.close();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
