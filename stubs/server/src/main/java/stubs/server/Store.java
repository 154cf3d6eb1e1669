// Stand-in for the app's web service, which cannot be had here: the in-memory state of the
// replacement server (accounts, each user's collection, graded cards and wishlists per zone).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Accounts and per-user data, kept in memory for the life of the server. Callers synchronise on
 * the instance.
 */
final class Store {

    /** Quantities are capped like the app's AjoutV3.addQuantite. */
    static final int MAX_QUANTITY = 255;

    static final class Account {
        final int id;
        final String pseudo;
        final String email;
        final String passwordSalt;
        final String passwordHash;
        /** Sent back at login as salt_appli; the app returns it as saltUser in every request. */
        final String saltAppli;

        Account(int id, String pseudo, String email, String passwordSalt, String passwordHash, String saltAppli) {
            this.id = id;
            this.pseudo = pseudo;
            this.email = email;
            this.passwordSalt = passwordSalt;
            this.passwordHash = passwordHash;
            this.saltAppli = saltAppli;
        }
    }

    /** One collection line, keyed like AjoutV3 equality: card, version, condition, language. */
    static final class Line {
        final int idCard;
        final int idVersion;
        final int idEtat;
        final int idLangue;
        int quantite;

        Line(int idCard, int idVersion, int idEtat, int idLangue, int quantite) {
            this.idCard = idCard;
            this.idVersion = idVersion;
            this.idEtat = idEtat;
            this.idLangue = idLangue;
            this.quantite = quantite;
        }

        String key() {
            return idCard + "/" + idVersion + "/" + idEtat + "/" + idLangue;
        }
    }

    /** One graded card, with the id the server gave it. */
    static final class Grade {
        final int idServer;
        final int idCard;
        final int idVersion;
        final int idLangue;
        final int idNotation;
        final String qualifier;
        final String comment;

        Grade(int idServer, int idCard, int idVersion, int idLangue, int idNotation, String qualifier, String comment) {
            this.idServer = idServer;
            this.idCard = idCard;
            this.idVersion = idVersion;
            this.idLangue = idLangue;
            this.idNotation = idNotation;
            this.qualifier = qualifier;
            this.comment = comment;
        }
    }

    /** A user's data in one zone (WORLD or JAPAN). */
    static final class UserZone {
        final Map<String, Line> lines = new LinkedHashMap<>();
        final Map<Integer, Grade> grades = new LinkedHashMap<>();
        JsonArray wishlists = new JsonArray();
        JsonArray wishedCardsInWishlists = new JsonArray();
        JsonArray wishedCards = new JsonArray();
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, UserZone> zones = new HashMap<>();
    private final List<JsonObject> purchases = new ArrayList<>();
    private int nextUserId = 1;
    private int nextGradeId = 1;

    // ---- accounts ----

    boolean pseudoTaken(String pseudo) {
        for (Account a : accounts.values()) {
            if (a.pseudo.equalsIgnoreCase(pseudo)) return true;
        }
        return false;
    }

    boolean emailTaken(String email) {
        for (Account a : accounts.values()) {
            if (a.email.equalsIgnoreCase(email)) return true;
        }
        return false;
    }

    Account register(String pseudo, String email, String password) {
        String salt = randomHex(16);
        Account account = new Account(nextUserId++, pseudo, email, salt, hash(salt, password), randomHex(32));
        accounts.put(account.id, account);
        return account;
    }

    /** Finds an account by its username or its e-mail, ignoring case. */
    Account findByLogin(String login) {
        for (Account a : accounts.values()) {
            if (a.pseudo.equalsIgnoreCase(login) || a.email.equalsIgnoreCase(login)) return a;
        }
        return null;
    }

    boolean passwordMatches(Account account, String password) {
        return account.passwordHash.equals(hash(account.passwordSalt, password));
    }

    /** The account with this id whose salt_appli equals the salt sent, or null. */
    Account authenticate(int userId, String saltUser) {
        Account account = accounts.get(userId);
        if (account == null || saltUser == null || !account.saltAppli.equals(saltUser)) return null;
        return account;
    }

    // ---- collections ----

    UserZone zone(int userId, String zone) {
        return zones.computeIfAbsent(userId + ":" + zone, k -> new UserZone());
    }

    /**
     * Merges collection lines sent by the app (AjoutV3 shape). Lines flagged synchronized = 1
     * already match the server and are skipped; the others add their quantity to the line with the
     * same card, version, condition and language (capped at 255), and a line that falls to zero or
     * below is removed.
     */
    void mergeLines(UserZone userZone, JsonArray data) {
        if (data == null) return;
        for (int i = 0; i < data.size(); i++) {
            JsonObject o = data.get(i).getAsJsonObject();
            if (Json.intOf(o, "synchronized", 0) == 1) continue;
            Line sent = new Line(Json.intOf(o, "id_card", 0), Json.intOf(o, "version", 0),
                    Json.intOf(o, "etat", 0), Json.intOf(o, "lang", 0), Json.intOf(o, "quantite", 0));
            Line existing = userZone.lines.get(sent.key());
            if (existing == null) {
                if (sent.quantite > 0) {
                    sent.quantite = Math.min(MAX_QUANTITY, sent.quantite);
                    userZone.lines.put(sent.key(), sent);
                }
            } else {
                existing.quantite = Math.min(MAX_QUANTITY, existing.quantite + sent.quantite);
                if (existing.quantite <= 0) userZone.lines.remove(existing.key());
            }
        }
    }

    /**
     * Merges graded cards sent by the app (AjoutGrade shape). Those flagged synchronized = 1 are
     * skipped; those with id_server -1 get a new server id, returned in the order sent; the others
     * replace the stored grade with their id.
     */
    List<Integer> mergeGrades(UserZone userZone, JsonArray grades) {
        List<Integer> newIds = new ArrayList<>();
        if (grades == null) return newIds;
        for (int i = 0; i < grades.size(); i++) {
            JsonObject o = grades.get(i).getAsJsonObject();
            if (Json.intOf(o, "synchronized", 0) == 1) continue;
            int idServer = Json.intOf(o, "id_server", -1);
            if (idServer == -1) {
                idServer = nextGradeId++;
                newIds.add(idServer);
            } else {
                nextGradeId = Math.max(nextGradeId, idServer + 1);
            }
            userZone.grades.put(idServer, new Grade(idServer, Json.intOf(o, "id_card", 0), Json.intOf(o, "version", 0),
                    Json.intOf(o, "id_langue", 0), Json.intOf(o, "id_notation", 0),
                    Json.stringOf(o, "qualifier", ""), Json.stringOf(o, "comment", "")));
        }
        return newIds;
    }

    /** The stored collection lines in AjoutV3 shape, all flagged synchronized = 1. */
    JsonArray linesJson(UserZone userZone) {
        JsonArray out = new JsonArray();
        for (Line l : userZone.lines.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id_card", l.idCard);
            o.addProperty("version", l.idVersion);
            o.addProperty("quantite", l.quantite);
            o.addProperty("etat", l.idEtat);
            o.addProperty("lang", l.idLangue);
            o.addProperty("synchronized", 1);
            out.add(o);
        }
        return out;
    }

    /** The stored graded cards in AjoutGrade shape, all flagged synchronized = 1. */
    JsonArray gradesJson(UserZone userZone) {
        JsonArray out = new JsonArray();
        for (Grade g : userZone.grades.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id_server", g.idServer);
            o.addProperty("id_card", g.idCard);
            o.addProperty("version", g.idVersion);
            o.addProperty("id_langue", g.idLangue);
            o.addProperty("id_notation", g.idNotation);
            o.addProperty("qualifier", g.qualifier);
            o.addProperty("comment", g.comment);
            o.addProperty("synchronized", 1);
            out.add(o);
        }
        return out;
    }

    /** Ids of the cards the user holds at least once in this zone. */
    Set<Integer> ownedCards(UserZone userZone) {
        Set<Integer> owned = new HashSet<>();
        for (Line l : userZone.lines.values()) {
            if (l.quantite > 0) owned.add(l.idCard);
        }
        return owned;
    }

    // ---- purchases ----

    void recordPurchase(JsonObject body) {
        purchases.add(body);
    }

    int purchaseCount() {
        return purchases.size();
    }

    // ---- helpers ----

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return hex(digest.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) sb.append(String.format(Locale.ROOT, "%02x", x));
        return sb.toString();
    }
}
