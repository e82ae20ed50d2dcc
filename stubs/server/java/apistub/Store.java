// Part of the API server stand-in (see ApiServer): the in-memory store, seeded from seed.json.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Store {
    private final JsonObject data;
    /** Verification codes by phone number: the SMS that these machines can't send. */
    public final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The last id given; it starts at the seed's highest id, so that a new record is newer than every seeded one. */
    private int serial;

    /** Files served under media/, by path; uploads add to them from the server's threads at once. */
    public final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();

    /** What each media path that the seed names serves: a solid 2x2 PNG. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGOomDAHiBggFAAtbgaRFPAXmwAAAABJRU5ErkJggg==");

    /** Seeds the store; "{base}" in the seed stands for the server's own URL. */
    public Store(String base) {
        String seed = new java.util.Scanner(Store.class.getResourceAsStream("seed.json"), "UTF-8").useDelimiter("\\A").next();
        data = new Gson().fromJson(seed.replace("{base}", base), JsonObject.class);
        serial = highestId(data);
        java.util.regex.Matcher named = java.util.regex.Pattern.compile("\\{base}(media/[^\"]+)\"").matcher(seed);
        while (named.find()) {
            files.put(named.group(1), PNG);
        }
    }

    private static int highestId(JsonElement e) {
        int highest = 0;
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                highest = Math.max(highest, highestId(item));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                JsonElement v = field.getValue();
                boolean id = field.getKey().toLowerCase().endsWith("id") && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber();
                highest = Math.max(highest, id ? v.getAsInt() : highestId(v));
            }
        }
        return highest;
    }

    /** A seeded or stored list, such as "users", "gyms" or "forums". */
    public synchronized JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public synchronized JsonObject object(String name) {
        return data.getAsJsonObject(name);
    }

    /** The first item of a list whose key has the given value, or null. */
    public synchronized JsonObject find(String name, String key, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public synchronized JsonObject user(String userNumber) {
        return find("users", "userNumber", userNumber);
    }

    /** The user whose number and token both match, or null. */
    public synchronized JsonObject session(String userNumber, String token) {
        JsonObject user = user(userNumber);
        return user != null && token != null && token.equals(str(user, "tokenNumber")) ? user : null;
    }

    public synchronized String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("api-stub SMS to " + phone + ": code " + code);
        return code;
    }

    public synchronized int nextId() {
        return ++serial;
    }

    public synchronized String newNumber() {
        return String.valueOf(System.currentTimeMillis()) + nextId();
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
