// Stand-in for the app's web service, which cannot be had here: small helpers to read the JSON
// request bodies the app sends.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Lenient field readers: a missing or null field gives the default.
 */
final class Json {

    private Json() {
    }

    static int intOf(JsonObject o, String name, int def) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    static String stringOf(JsonObject o, String name, String def) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    static boolean boolOf(JsonObject o, String name, boolean def) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsBoolean();
    }
}
