// Stand-in for the app's web service, which cannot be had here: a small replacement server that
// answers the app's POST requests (networking/PokecardexAPI.java, PurchaseAPI.kt) from the data
// file webservice-data.json and from what earlier requests stored in memory.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement web service on 127.0.0.1. Every endpoint is a POST with a JSON body extending the
 * app's RequestPostBody (code, saltUser, userIdSynchro, userIdConnected, langue, ...).
 * Start it with {@link #start(int)} (port 0: any free port) or {@link #main(String[])}.
 */
public final class WebServiceStub {

    /** Login error codes the app's LoginActivity reads: both show "wrong password". */
    static final int ERROR_UNKNOWN_USER = 10;
    static final int ERROR_WRONG_PASSWORD = 11;

    private static final Gson GSON = new Gson();

    private final Store store = new Store();
    private final Catalogue catalogue;
    private final ScanArchives archives;
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    private WebServiceStub(Catalogue catalogue) {
        this.catalogue = catalogue;
        this.archives = new ScanArchives(catalogue);
        routes.put("/webservice_v4/annonce", this::annonce);
        routes.put("/webservice_v4/connexion", this::connexion);
        routes.put("/webservice_v4/inscription", this::inscription);
        routes.put("/webservice_v4/synchronisation", this::synchronisation);
        routes.put("/webservice_v4/sizes_scans", this::sizesScans);
        routes.put("/webservice_v4/download_zip", this::downloadZip);
        routes.put("/webservice_v4/save_wishlists", this::saveWishlists);
        routes.put("/webservice_v4/get_wishlists", this::getWishlists);
        routes.put("/webservice_v4/gradation", this::gradation);
        routes.put("/webservice_v4/illustrateurs", this::illustrateurs);
        routes.put("/webservice_v4/lists", this::lists);
        routes.put("/webservice_v4/user_profile", this::userProfile);
        routes.put("/webservice_dev/spt", this::purchase);
    }

    /**
     * Starts a new server, with empty state, bound to 127.0.0.1 on the given port (0: any free
     * port; read it back with getAddress().getPort()). Stop it with stop(0).
     */
    public static HttpServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        WebServiceStub stub = new WebServiceStub(Catalogue.load());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", stub::handle);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "webservice-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return server;
    }

    /** Runs the server in the foreground; the port is the first argument, else 8080. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port);
        System.out.println("Web service stand-in listening on http://127.0.0.1:" + server.getAddress().getPort());
        Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop(0)));
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- plumbing ----

    @FunctionalInterface
    private interface Handler {
        Reply handle(JsonObject body);
    }

    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply ok(JsonElement json) {
            return json(200, json);
        }

        /** An answer whose only member is an error object, as GenericResponse reads it. */
        static Reply error(int status, String message) {
            return json(status, errorObject(message));
        }
    }

    private static JsonObject errorObject(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject out = new JsonObject();
        out.add("error", error);
        return out;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Reply reply;
        int code = -1;
        try {
            Handler handler = routes.get(path);
            if (handler == null) {
                reply = Reply.error(404, "no such endpoint: " + path);
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().add("Allow", "POST");
                reply = Reply.error(405, "POST only");
            } else {
                JsonObject body = readBody(exchange);
                if (body == null) {
                    reply = Reply.error(400, "the body must be a JSON object");
                } else {
                    code = Json.intOf(body, "code", -1);
                    synchronized (store) {
                        reply = handler.handle(body);
                    }
                }
            }
        } catch (RuntimeException e) {
            reply = Reply.error(400, "bad request: " + e.getMessage());
        }
        System.out.println(exchange.getRequestMethod() + " " + path + " code=" + code + " -> " + reply.status + " (" + reply.body.length + " bytes)");
        exchange.getResponseHeaders().add("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** The account named by the body's id field whose salt_appli equals saltUser, or null. */
    private Store.Account account(JsonObject body, String idField) {
        return store.authenticate(Json.intOf(body, idField, 0), Json.stringOf(body, "saltUser", null));
    }

    // ---- endpoints ----

    /** BodyAnnonce (code 90, langue) -> AnnonceResponse. */
    private Reply annonce(JsonObject body) {
        return Reply.ok(catalogue.annonce(Json.stringOf(body, "langue", "en")));
    }

    /**
     * BodyLogin (code 10, user, mdp) -> LoginResponse: state true with id_user and salt_appli,
     * or state false with error_code 10 (unknown user) or 11 (wrong password).
     */
    private Reply connexion(JsonObject body) {
        JsonObject out = new JsonObject();
        Store.Account account = store.findByLogin(Json.stringOf(body, "user", ""));
        if (account == null) {
            out.addProperty("state", false);
            out.addProperty("error_code", ERROR_UNKNOWN_USER);
        } else if (!store.passwordMatches(account, Json.stringOf(body, "mdp", ""))) {
            out.addProperty("state", false);
            out.addProperty("error_code", ERROR_WRONG_PASSWORD);
        } else {
            out.addProperty("state", true);
            out.addProperty("id_user", account.id);
            out.addProperty("salt_appli", account.saltAppli);
            out.addProperty("error_code", 0);
        }
        return Reply.ok(out);
    }

    /**
     * BodyInscription (code 60, prenom, email, mdp) -> InscriptionResponse: valid_username and
     * valid_email are "false" when accepted, else USERNAME_TAKEN / EMAIL_TAKEN; inscription is 1
     * once the account is created, else 0.
     */
    private Reply inscription(JsonObject body) {
        String pseudo = Json.stringOf(body, "prenom", "");
        String email = Json.stringOf(body, "email", "");
        String validUsername = store.pseudoTaken(pseudo) ? "USERNAME_TAKEN" : "false";
        String validEmail = store.emailTaken(email) ? "EMAIL_TAKEN" : "false";
        int inscription = 0;
        if ("false".equals(validUsername) && "false".equals(validEmail)) {
            store.register(pseudo, email, Json.stringOf(body, "mdp", ""));
            inscription = 1;
        }
        JsonObject out = new JsonObject();
        out.addProperty("valid_username", validUsername);
        out.addProperty("valid_email", validEmail);
        out.addProperty("inscription", inscription);
        return Reply.ok(out);
    }

    /**
     * BodySynchronisation (data: AjoutV3 list, ajouts_grades: AjoutGrade list, lang_theme,
     * offline). Code 40 -> CollectionResponse: the zone's catalogue with, for a signed-in user,
     * the merged collection (ajouts, ajouts_grades); offline (guest) gets the catalogue only.
     * Code 30 -> SynchroAutoResponse: merges, answers ids_server of the new graded cards.
     */
    private Reply synchronisation(JsonObject body) {
        int code = Json.intOf(body, "code", -1);
        String zone = Json.stringOf(body, "lang_theme", null);
        if (!catalogue.hasZone(zone)) {
            return Reply.error(400, "unknown lang_theme: " + zone);
        }
        JsonArray data = body.has("data") && body.get("data").isJsonArray() ? body.getAsJsonArray("data") : null;
        JsonArray grades = body.has("ajouts_grades") && body.get("ajouts_grades").isJsonArray() ? body.getAsJsonArray("ajouts_grades") : null;

        if (code == 40) {
            if (Json.boolOf(body, "offline", false)) {
                JsonObject out = catalogue.collection(zone, Collections.emptySet());
                out.add("ajouts", new JsonArray());
                out.add("ajouts_grades", new JsonArray());
                return Reply.ok(out);
            }
            Store.Account account = account(body, "userIdSynchro");
            if (account == null) {
                return Reply.ok(errorObject("unknown user or session"));
            }
            Store.UserZone userZone = store.zone(account.id, zone);
            store.mergeLines(userZone, data);
            store.mergeGrades(userZone, grades);
            JsonObject out = catalogue.collection(zone, store.ownedCards(userZone));
            out.add("ajouts", store.linesJson(userZone));
            out.add("ajouts_grades", store.gradesJson(userZone));
            return Reply.ok(out);
        } else if (code == 30) {
            Store.Account account = account(body, "userIdSynchro");
            if (account == null) {
                return Reply.error(403, "unknown user or session");
            }
            Store.UserZone userZone = store.zone(account.id, zone);
            store.mergeLines(userZone, data);
            List<Integer> ids = store.mergeGrades(userZone, grades);
            JsonObject out = new JsonObject();
            out.add("ids_server", GSON.toJsonTree(ids));
            return Reply.ok(out);
        }
        return Reply.error(400, "unknown synchronisation code: " + code);
    }

    /**
     * BodyScans (code 80, id_ext: a bloc id, lang_theme) -> ScansResponse: data maps each series
     * id of the bloc to {sizeHD, sizeSD} in megabytes; totalHD / totalSD are their sums.
     */
    private Reply sizesScans(JsonObject body) {
        String zone = Json.stringOf(body, "lang_theme", null);
        if (!catalogue.hasZone(zone)) {
            return Reply.error(400, "unknown lang_theme: " + zone);
        }
        int blocId = Json.intOf(body, "id_ext", 0);
        JsonObject sizes = new JsonObject();
        float totalHd = 0f;
        float totalSd = 0f;
        for (JsonObject serie : catalogue.series(zone)) {
            if (serie.get("bloc").getAsInt() != blocId) continue;
            float hd = archives.sizeMegabytes(zone, serie, 1);
            float sd = archives.sizeMegabytes(zone, serie, 2);
            JsonObject size = new JsonObject();
            size.addProperty("sizeHD", hd);
            size.addProperty("sizeSD", sd);
            sizes.add(String.valueOf(serie.get("id_extension").getAsInt()), size);
            totalHd += hd;
            totalSd += sd;
        }
        JsonObject out = new JsonObject();
        out.add("data", sizes);
        out.addProperty("totalHD", (float) (Math.round(totalHd * 100) / 100.0));
        out.addProperty("totalSD", (float) (Math.round(totalSd * 100) / 100.0));
        return Reply.ok(out);
    }

    /**
     * BodyDownload (code 100, code_serie, quality 1 HD / 2 SD, lang, lang_theme) -> the zip of
     * the series' scans (application/zip, with its length), or 404 for an unknown series.
     */
    private Reply downloadZip(JsonObject body) {
        String zone = Json.stringOf(body, "lang_theme", null);
        if (!catalogue.hasZone(zone)) {
            return Reply.error(400, "unknown lang_theme: " + zone);
        }
        JsonObject serie = catalogue.serieByCode(zone, Json.stringOf(body, "code_serie", null));
        if (serie == null) {
            return Reply.error(404, "unknown series: " + Json.stringOf(body, "code_serie", null));
        }
        int quality = Json.intOf(body, "quality", 2) == 1 ? 1 : 2;
        byte[] zip = archives.zip(zone, serie, quality, Json.stringOf(body, "lang", "en"));
        return new Reply(200, "application/zip", zip);
    }

    /**
     * BodySaveWishlist (code 130, wishlists, wished_cards_in_wishlists, wished_cards, is_jap) ->
     * SaveWishlistResponse: replaces the user's saved wishlists of that zone; an error object
     * when the user or session is unknown.
     */
    private Reply saveWishlists(JsonObject body) {
        Store.Account account = account(body, "userIdConnected");
        if (account == null) {
            return Reply.ok(errorObject("unknown user or session"));
        }
        Store.UserZone userZone = store.zone(account.id, Json.boolOf(body, "is_jap", false) ? "JAPAN" : "WORLD");
        userZone.wishlists = arrayOf(body, "wishlists");
        userZone.wishedCardsInWishlists = arrayOf(body, "wished_cards_in_wishlists");
        userZone.wishedCards = arrayOf(body, "wished_cards");
        return Reply.ok(new JsonObject());
    }

    /**
     * BodyGetWishlist (code 140, is_jap) -> GetWishlistResponse: the wishlists last saved for
     * that zone (empty lists if none); 403 when the user or session is unknown.
     */
    private Reply getWishlists(JsonObject body) {
        Store.Account account = account(body, "userIdConnected");
        if (account == null) {
            return Reply.error(403, "unknown user or session");
        }
        Store.UserZone userZone = store.zone(account.id, Json.boolOf(body, "is_jap", false) ? "JAPAN" : "WORLD");
        JsonObject out = new JsonObject();
        out.add("wishlists", userZone.wishlists.deepCopy());
        out.add("wished_cards_in_wishlists", userZone.wishedCardsInWishlists.deepCopy());
        out.add("wished_cards", userZone.wishedCards.deepCopy());
        return Reply.ok(out);
    }

    /** BodyGradation (code 110) -> GradationResponse. */
    private Reply gradation(JsonObject body) {
        return Reply.ok(catalogue.gradation());
    }

    /** BodyIllustrateurs (code 150) -> list of IllustrateursResponse. */
    private Reply illustrateurs(JsonObject body) {
        return Reply.ok(catalogue.illustrateurs());
    }

    /** BodyLists (code 170) -> ListsResponse. */
    private Reply lists(JsonObject body) {
        return Reply.ok(catalogue.lists());
    }

    /** BodyProfile (code 180) -> ProfileResponse; an empty object when the user is unknown. */
    private Reply userProfile(JsonObject body) {
        Store.Account account = account(body, "userIdConnected");
        JsonObject out = new JsonObject();
        if (account != null) {
            out.addProperty("pseudo", account.pseudo);
            out.addProperty("email", account.email);
        }
        return Reply.ok(out);
    }

    /**
     * BodyP (code 120, a, t) on /webservice_dev/spt: only records the call; it confirms and
     * grants nothing. Answers an empty object.
     */
    private Reply purchase(JsonObject body) {
        store.recordPurchase(body);
        System.out.println("purchase call recorded (" + store.purchaseCount() + " so far); nothing confirmed");
        return Reply.ok(new JsonObject());
    }

    private static JsonArray arrayOf(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }
}
