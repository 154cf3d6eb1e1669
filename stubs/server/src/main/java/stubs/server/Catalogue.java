// Stand-in for the app's web service, which cannot be had here: the catalogue read from
// webservice-data.json (blocs, series, cards with versions per zone, grading, illustrators,
// lists, announcement), turned into the answers the app reads.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Read-only view of the data file. Zones are "WORLD" and "JAPAN", as the app's LangTheme names.
 */
final class Catalogue {

    static final String RESOURCE = "/webservice-data.json";

    private final JsonObject data;

    private Catalogue(JsonObject data) {
        this.data = data;
    }

    static Catalogue load() {
        try (InputStream in = Catalogue.class.getResourceAsStream(RESOURCE)) {
            if (in == null) throw new IllegalStateException("missing resource " + RESOURCE);
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Catalogue(JsonParser.parseReader(reader).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + RESOURCE, e);
        }
    }

    boolean hasZone(String zone) {
        return zone != null && data.getAsJsonObject("zones").has(zone);
    }

    private JsonObject zone(String zone) {
        return data.getAsJsonObject("zones").getAsJsonObject(zone);
    }

    /** Series of the zone, as in the data file. */
    List<JsonObject> series(String zone) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : zone(zone).getAsJsonArray("series")) out.add(e.getAsJsonObject());
        return out;
    }

    /** Cards of one series, as in the data file. */
    List<JsonObject> cardsOf(String zone, int serieId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : zone(zone).getAsJsonArray("cartes")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id_serie").getAsInt() == serieId) out.add(c);
        }
        return out;
    }

    /**
     * The series whose short name matches the code the app sends, compared the way the app
     * names its scan folders (upper case, '_' as '-').
     */
    JsonObject serieByCode(String zone, String code) {
        if (code == null) return null;
        for (JsonObject s : series(zone)) {
            if (folderName(s.get("nom_court").getAsString()).equals(folderName(code))) return s;
        }
        return null;
    }

    static String folderName(String nomCourt) {
        return nomCourt.toUpperCase(Locale.ROOT).replace('_', '-');
    }

    /**
     * Catalogue part of a CollectionResponse: blocs (with nbSeries), series (with nb_cartes and
     * count, the number of the user's distinct cards in it), cartes (with totalSerie and
     * serieNomCourt), versions and versions_of_cards.
     */
    JsonObject collection(String zone, Set<Integer> ownedCards) {
        JsonObject z = zone(zone);
        JsonArray blocs = new JsonArray();
        for (JsonElement e : z.getAsJsonArray("blocs")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            int nbSeries = 0;
            for (JsonObject s : series(zone)) {
                if (s.get("bloc").getAsInt() == b.get("id_bloc").getAsInt()) nbSeries++;
            }
            b.addProperty("nbSeries", nbSeries);
            blocs.add(b);
        }

        JsonArray series = new JsonArray();
        JsonArray cartes = new JsonArray();
        JsonArray versionsOfCards = new JsonArray();
        for (JsonObject s : series(zone)) {
            int serieId = s.get("id_extension").getAsInt();
            List<JsonObject> cards = cardsOf(zone, serieId);
            int count = 0;
            for (JsonObject c : cards) {
                int idCard = c.get("id_card").getAsInt();
                if (ownedCards.contains(idCard)) count++;
                JsonObject card = c.deepCopy();
                card.remove("versions");
                card.addProperty("totalSerie", s.get("total").getAsInt());
                card.addProperty("serieNomCourt", s.get("nom_court").getAsString());
                cartes.add(card);
                JsonArray versions = c.getAsJsonArray("versions");
                if (versions != null) {
                    for (JsonElement v : versions) {
                        JsonObject vo = v.getAsJsonObject();
                        JsonObject out = new JsonObject();
                        out.addProperty("id_card", idCard);
                        out.addProperty("id_version", vo.get("id_version").getAsInt());
                        out.addProperty("only_english", Json.boolOf(vo, "only_english", false));
                        out.add("comment", vo.has("comment") ? vo.get("comment") : null);
                        versionsOfCards.add(out);
                    }
                }
            }
            JsonObject serie = s.deepCopy();
            serie.addProperty("nb_cartes", cards.size());
            serie.addProperty("count", count);
            series.add(serie);
        }

        JsonObject out = new JsonObject();
        out.add("cartes", cartes);
        out.add("series", series);
        out.add("blocs", blocs);
        out.add("versions", z.getAsJsonArray("versions").deepCopy());
        out.add("versions_of_cards", versionsOfCards);
        return out;
    }

    /** GradationResponse: societes and notations. */
    JsonObject gradation() {
        JsonObject out = new JsonObject();
        out.add("societes", data.getAsJsonArray("societes").deepCopy());
        out.add("notations", data.getAsJsonArray("notations").deepCopy());
        return out;
    }

    /** List of IllustrateursResponse; card ids are sent as strings. */
    JsonArray illustrateurs() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("illustrateurs")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id_illustrateur", i.get("id_illustrateur").getAsInt());
            o.addProperty("nom", i.get("nom").getAsString());
            JsonArray cards = new JsonArray();
            for (JsonElement c : i.getAsJsonArray("cards")) cards.add(c.getAsString());
            o.add("cards", cards);
            out.add(o);
        }
        return out;
    }

    /** ListsResponse: listes (lang "FR" or "JP") and the cards in them. */
    JsonObject lists() {
        JsonObject out = new JsonObject();
        out.add("listes", data.getAsJsonArray("listes").deepCopy());
        out.add("cartes", data.getAsJsonArray("listes_cartes").deepCopy());
        return out;
    }

    /** AnnonceResponse in the given language ("fr" gives French, anything else English). */
    JsonObject annonce(String langue) {
        JsonObject a = data.getAsJsonObject("annonce");
        JsonObject texts = a.getAsJsonObject("texts");
        JsonObject out = new JsonObject();
        out.addProperty("last_news", a.get("last_news").getAsInt());
        out.addProperty("annonce", texts.get("fr".equals(langue) ? "fr" : "en").getAsString());
        out.addProperty("synchro", a.get("synchro").getAsBoolean());
        return out;
    }
}
