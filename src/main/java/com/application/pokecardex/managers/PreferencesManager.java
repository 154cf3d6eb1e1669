package com.application.pokecardex.managers;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.application.pokecardex.base.Const;
import com.application.pokecardex.base.LangTheme;
import com.application.pokecardex.dagger.ChoiceFilterDisplay;
import com.application.pokecardex.dagger.DisplayCards;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Typed access to the two preference stores: the app's own file (session, zone, filters, display
 * choices, pro status) and the default preferences, which back the settings screen.
 * Several names read the same value, because callers name it after what they do with it.
 */
public class PreferencesManager {

    /** Name of the app's own preferences file, as PreferencesModule opens it. */
    public static final String APP_PREFERENCES = "com.application.pokecardex";

    /** Zone chosen by the user: LangTheme.WORLD or LangTheme.JAPAN as a name; absent until chosen. */
    public static final String KEY_LANG_THEME = "PREFERENCE_LANG_THEME";
    /** Pro status; only billing sets it to true. */
    static final String KEY_PRO = "PREFERENCE_PRO";
    static final String KEY_EMAIL = "EMAIL";
    static final String KEY_DATABASE_VERSION = "PREFERENCE_DATABASE_VERSION";
    static final String KEY_DATABASE_UPDATED = "PREFERENCE_DATABASE_UPDATED";
    static final String KEY_IOS_ANNOUNCEMENT_SHOWN = "PREFERENCE_IOS_ANNOUNCEMENT_SHOWN";
    static final String KEY_WISHLISTS_UPDATED = "PREFERENCE_WISHLISTS_UPDATED";
    static final String KEY_FAVORITE_LISTES = "PREFERENCE_FAVORITE_LISTES";
    static final String KEY_CHOICE_FILTER = "PREFERENCE_CHOICE_FILTER";
    static final String KEY_CONDITION_FILTERS = "PREFERENCE_CONDITION_FILTERS";
    static final String KEY_RARETE_FILTERS = "PREFERENCE_RARETE_FILTERS";
    static final String KEY_DISPLAY_CARDS = "PREFERENCE_DISPLAY_CARDS";
    static final String KEY_LAST_LANGUE = "PREFERENCE_LAST_LANGUE";
    static final String KEY_SELECTED_WISHLIST = "PREFERENCE_SELECTED_WISHLIST";
    static final String KEY_BLOC_EXPANDED = "PREFERENCE_BLOC_EXPANDED_";

    /** Settings screen keys (default preferences). */
    public static final String PREF_THEME = "pref_theme";
    public static final String PREF_QUICK_ADD = "pref_mode_rapide";
    public static final String PREF_DECK_SERIES = "pref_deck_series";
    public static final String PREF_COUNT_REVERSES = "pref_count_reverses";
    public static final String PREF_COUNT_FIRST_EDITION = "pref_count_first_edition";
    public static final String PREF_COUNT_ALTERNATES = "pref_count_alternates";
    public static final String PREF_MASTER_SET = "pref_master_set";
    public static final String PREF_SHOW_VERSION_NUMBER = "pref_show_version_number";
    public static final String PREF_CARD_TAG_BADGE = "pref_card_tag_badge";
    public static final String PREF_PICTURES_INFO = "pref_pictures_info";

    /** Rarity ids known to the app (see base/RarityKt.kt): all are selected until the user filters. */
    private static final int MAX_RARITY_ID = 40;
    /** Condition ids 1 to 6 (R.array.etats): all are selected until the user filters. */
    private static final int MAX_CONDITION_ID = 6;

    private final SharedPreferences preferences;
    private final SharedPreferences defaultPreferences;

    public PreferencesManager(SharedPreferences preferences, SharedPreferences defaultPreferences) {
        this.preferences = preferences;
        this.defaultPreferences = defaultPreferences;
    }

    // ---- Zone (World / Japan) ----

    /** Stored zone code ("WORLD" or "JAPAN"), or null when no zone was chosen yet. */
    public String getLanguageCode() {
        return preferences.getString(KEY_LANG_THEME, null);
    }

    public LangTheme getLangTheme() {
        // Any stored value other than "JAPAN", including none, reads as WORLD. getLangTheme() can
        // return WORLD while getLanguageCode() is still null.
        return LangTheme.JAPAN.name().equals(getLanguageCode()) ? LangTheme.JAPAN : LangTheme.WORLD;
    }

    public void setLangTheme(LangTheme langTheme) {
        preferences.edit().putString(KEY_LANG_THEME, langTheme.name()).apply();
    }

    /**
     * The Japan-zone methods below all read this one value under other names.
     */
    public boolean isLangJapan() {
        return getLangTheme() == LangTheme.JAPAN;
    }

    public boolean isJapanTheme() {
        return isLangJapan();
    }

    public boolean isJapanese() {
        return isLangJapan();
    }

    public boolean isJap() {
        return isLangJapan();
    }

    /** True in the Japan zone; callers pass it where the Japanese-picture flag goes. */
    public boolean getLanguage() {
        return isLangJapan();
    }

    /** In the Japan zone the card language is fixed (Japanese), so the language choice is locked. */
    public boolean isLanguageLocked() {
        return isLangJapan();
    }

    /** Same fixed language choice as isLanguageLocked(). */
    public boolean isOnlyEnglish() {
        return isLangJapan();
    }

    /** True in the Japan zone; callers pass it where the Japanese-picture flag goes. */
    public boolean isPictureZoomEnabled() {
        return isLangJapan();
    }

    /** True in the Japan zone: local scans are then read under the JP folder of external storage. */
    public boolean useExternalStorage() {
        return isLangJapan();
    }

    // ---- Session and account ----

    public String getPseudo() {
        return preferences.getString(Const.pseudoKey, null);
    }

    public void setPseudo(String pseudo) {
        preferences.edit().putString(Const.pseudoKey, pseudo).apply();
    }

    public String getEmail() {
        return preferences.getString(KEY_EMAIL, null);
    }

    public void setEmail(String email) {
        preferences.edit().putString(KEY_EMAIL, email).apply();
    }

    /** Stored pro status; false until billing records the purchase with setPro(true). */
    public boolean isPro() {
        return preferences.getBoolean(KEY_PRO, false);
    }

    public void setPro(boolean pro) {
        preferences.edit().putBoolean(KEY_PRO, pro).apply();
    }

    /** The premium screen at launch is for non-pro users, and only when the flag was set. */
    public boolean shouldShowPremium() {
        return !isPro() && preferences.getBoolean(Const.showPremiumLaunchKey, false);
    }

    /**
     * Work left from earlier versions is cancelled once: the flag is cleared as it is read.
     */
    public boolean shouldCancelAllWork() {
        // An absent flag defaults to true, so the first call returns true and later calls return
        // false. apply() updates the in-memory value at once.
        boolean cancel = preferences.getBoolean(Const.cancelAllWorkKey, true);
        if (cancel) {
            preferences.edit().putBoolean(Const.cancelAllWorkKey, false).apply();
        }
        return cancel;
    }

    /**
     * Called by the login screen: a session that starts there has no legacy collection to migrate
     * (logging in and guest mode both clear local data and run a full synchronisation), so the
     * Room and Japan updates are marked done unless already recorded.
     */
    public void loadPreferences() {
        // One editor writes both flags in a single apply. The contains checks keep any value
        // already stored, including false.
        SharedPreferences.Editor editor = preferences.edit();
        if (!preferences.contains(Const.roomUpdateKey)) {
            editor.putBoolean(Const.roomUpdateKey, true);
        }
        if (!preferences.contains(Const.japanUpdateKey)) {
            editor.putBoolean(Const.japanUpdateKey, true);
        }
        editor.apply();
    }

    /**
     * Called by the update screen: installs from before the Japan update only had world cards, so
     * the World zone is stored when no zone was chosen yet.
     */
    public void initialize() {
        // A zone already chosen is kept; only a missing one is filled in.
        if (getLanguageCode() == null) {
            setLangTheme(LangTheme.WORLD);
        }
    }

    public void markFirstStartDone() {
        // This flag lives in the default preferences, not in the app's own file.
        defaultPreferences.edit().putBoolean(Const.firstStartKey, false).apply();
    }

    public boolean shouldShowIosAnnouncement() {
        // Absent means not shown yet, so the announcement shows until it is marked.
        return !preferences.getBoolean(KEY_IOS_ANNOUNCEMENT_SHOWN, false);
    }

    public void markIosAnnouncementShown() {
        preferences.edit().putBoolean(KEY_IOS_ANNOUNCEMENT_SHOWN, true).apply();
    }

    public int getDatabaseVersion() {
        // 0 when no version was ever stored.
        return preferences.getInt(KEY_DATABASE_VERSION, 0);
    }

    public void setDatabaseVersion(int version) {
        preferences.edit().putInt(KEY_DATABASE_VERSION, version).apply();
    }

    public void setDatabaseUpdated(boolean updated) {
        preferences.edit().putBoolean(KEY_DATABASE_UPDATED, updated).apply();
    }

    /**
     * Data tied to the collection on this device, removed before another account (or guest mode)
     * is synchronised. The login values just stored (salt, id, pseudo) and the pro status stay.
     */
    public void clearLocalData() {
        // Everything removed here and by removeCachedData is written in one apply.
        SharedPreferences.Editor editor = preferences.edit()
                .remove(KEY_EMAIL)
                .remove(KEY_FAVORITE_LISTES)
                .remove(KEY_SELECTED_WISHLIST)
                .remove(KEY_LAST_LANGUE)
                .remove(KEY_WISHLISTS_UPDATED);
        removeCachedData(editor);
        editor.apply();
    }

    /** Saved filters and bloc states, which hold ids from the catalogue. */
    public void clearCachedData() {
        SharedPreferences.Editor editor = preferences.edit();
        removeCachedData(editor);
        editor.apply();
    }

    private void removeCachedData(SharedPreferences.Editor editor) {
        editor.remove(KEY_CHOICE_FILTER)
                .remove(KEY_CONDITION_FILTERS)
                .remove(KEY_RARETE_FILTERS);
        // Bloc keys end with a bloc id, so they can only be found by prefix. getAll() lists the
        // stored keys, not the removals pending in this editor.
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(KEY_BLOC_EXPANDED)) {
                editor.remove(key);
            }
        }
    }

    /** Flags of versions before the Room database that nothing reads any more. */
    public void clearLegacyPreferences() {
        // Removed from both stores.
        preferences.edit().remove(Const.gradeesUpdateKey).apply();
        defaultPreferences.edit().remove(Const.gradeesUpdateKey).apply();
    }

    // ---- Wishlists and lists ----

    public boolean getWishlistsUpdated() {
        return preferences.getBoolean(KEY_WISHLISTS_UPDATED, false);
    }

    public void setWishlistUpdated(boolean updated) {
        preferences.edit().putBoolean(KEY_WISHLISTS_UPDATED, updated).apply();
    }

    public long getSelectedWishlistId() {
        // -1 means no wishlist was stored.
        return preferences.getLong(KEY_SELECTED_WISHLIST, -1L);
    }

    public Set<Long> getFavoriteListeIds() {
        Set<Long> ids = new HashSet<>();
        // The set returned by getStringSet must not be modified, so the add and remove methods
        // edit a copy and store that. Each entry must parse as a long, or parseLong throws.
        for (String id : preferences.getStringSet(KEY_FAVORITE_LISTES, new HashSet<>())) {
            ids.add(Long.parseLong(id));
        }
        return ids;
    }

    public void addFavoriteListe(long listeId) {
        Set<String> ids = new HashSet<>(preferences.getStringSet(KEY_FAVORITE_LISTES, new HashSet<>()));
        ids.add(String.valueOf(listeId));
        preferences.edit().putStringSet(KEY_FAVORITE_LISTES, ids).apply();
    }

    public void removeFavoriteListe(long listeId) {
        Set<String> ids = new HashSet<>(preferences.getStringSet(KEY_FAVORITE_LISTES, new HashSet<>()));
        ids.remove(String.valueOf(listeId));
        preferences.edit().putStringSet(KEY_FAVORITE_LISTES, ids).apply();
    }

    // ---- Card language last chosen (1-based id of R.array.langues; 0 = follow the device) ----

    public int getLastLangue() {
        return preferences.getInt(KEY_LAST_LANGUE, 0);
    }

    public void setLastLangue(int langue) {
        preferences.edit().putInt(KEY_LAST_LANGUE, langue).apply();
    }

    public int getLanguageSelection() {
        return getLastLangue();
    }

    // ---- Filters ----

    public ChoiceFilterDisplay getChoiceDisplayFilter() {
        String name = preferences.getString(KEY_CHOICE_FILTER, null);
        if (name != null) {
            for (ChoiceFilterDisplay choice : ChoiceFilterDisplay.values()) {
                if (choice.name().equals(name)) {
                    return choice;
                }
            }
        }
        // An absent or unknown name falls back to ALL_CARDS, where valueOf would throw.
        return ChoiceFilterDisplay.ALL_CARDS;
    }

    public void setChoiceFilter(ChoiceFilterDisplay choice) {
        preferences.edit().putString(KEY_CHOICE_FILTER, choice.name()).apply();
    }

    public List<Integer> loadSavedFiltersConditions() {
        return loadIds(KEY_CONDITION_FILTERS, 1, MAX_CONDITION_ID);
    }

    public void setConditionFilters(List<Integer> conditions) {
        saveIds(KEY_CONDITION_FILTERS, conditions);
    }

    public List<Integer> loadSavedFiltersRarete() {
        return loadIds(KEY_RARETE_FILTERS, 0, MAX_RARITY_ID);
    }

    public void setRareteFilters(List<Integer> raretes) {
        saveIds(KEY_RARETE_FILTERS, raretes);
    }

    /** A list never saved means every id from first to last is selected. */
    private List<Integer> loadIds(String key, int first, int last) {
        List<Integer> ids = new ArrayList<>();
        // Never saved (null) means every id from first to last: 1 to 6 for conditions, 0 to 40 (41
        // ids) for rarities. A saved empty string means none is selected.
        String saved = preferences.getString(key, null);
        if (saved == null) {
            for (int id = first; id <= last; id++) {
                ids.add(id);
            }
        } else if (!saved.isEmpty()) {
            for (String id : saved.split(",")) {
                // Each entry must be an integer, or parseInt throws a NumberFormatException.
                ids.add(Integer.parseInt(id));
            }
        }
        return ids;
    }

    private void saveIds(String key, List<Integer> ids) {
        StringBuilder saved = new StringBuilder();
        for (Integer id : ids) {
            // Ids are joined with commas: [2, 5] is saved as "2,5". An empty list is saved as "",
            // which loads back as an empty list.
            if (saved.length() > 0) {
                saved.append(',');
            }
            saved.append(id);
        }
        preferences.edit().putString(key, saved.toString()).apply();
    }

    // ---- Display ----

    public DisplayCards getDisplayCards() {
        return readDisplay(KEY_DISPLAY_CARDS);
    }

    public void setDisplayCards(DisplayCards displayCards) {
        preferences.edit().putString(KEY_DISPLAY_CARDS, displayCards.name()).apply();
    }

    /** The same stored display of the cards, under the name the wishlist and main screens use. */
    public DisplayCards getDisplayMode() {
        return getDisplayCards();
    }

    public void setDisplayMode(DisplayCards displayMode) {
        setDisplayCards(displayMode);
    }

    private DisplayCards readDisplay(String key) {
        String name = preferences.getString(key, null);
        if (name != null) {
            for (DisplayCards display : DisplayCards.values()) {
                if (display.name().equals(name)) {
                    return display;
                }
            }
        }
        // An absent or unknown name falls back to LIST.
        return DisplayCards.LIST;
    }

    /** Expanded state per bloc id; blocs never folded or unfolded are absent from the map. */
    public Map<Integer, Boolean> getBlocsExpanded(List<Integer> blocIds) {
        Map<Integer, Boolean> expanded = new HashMap<>();
        for (Integer blocId : blocIds) {
            String key = KEY_BLOC_EXPANDED + blocId;
            if (preferences.contains(key)) {
                // The default true is never used, because the key was just found.
                expanded.put(blocId, preferences.getBoolean(key, true));
            }
        }
        return expanded;
    }

    public void setBlocExpanded(int blocId, boolean expanded) {
        preferences.edit().putBoolean(KEY_BLOC_EXPANDED + blocId, expanded).apply();
    }

    /** Wish buttons and wish details are a premium feature. */
    public boolean getShowWishList() {
        // Shown only to pro users.
        return isPro();
    }

    // ---- Settings screen (default preferences) ----

    public int getNightMode() {
        // An absent theme follows the system. "light" turns night mode off, and any other value
        // turns it on.
        String theme = defaultPreferences.getString(PREF_THEME, "system");
        if ("system".equals(theme)) {
            return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        } else if ("light".equals(theme)) {
            return AppCompatDelegate.MODE_NIGHT_NO;
        }
        return AppCompatDelegate.MODE_NIGHT_YES;
    }

    public boolean isQuickAddEnabled() {
        // Quick add is off until the user turns it on; the three methods below read the same
        // value.
        return defaultPreferences.getBoolean(PREF_QUICK_ADD, false);
    }

    public boolean isModeFast() {
        return isQuickAddEnabled();
    }

    public boolean isFastAdd() {
        return isQuickAddEnabled();
    }

    public boolean isFastAddEnabled() {
        return isQuickAddEnabled();
    }

    /** Other (deck) series get their own tab only when enabled. */
    public boolean isDeckSeriesEnabled() {
        return defaultPreferences.getBoolean(PREF_DECK_SERIES, false);
    }

    public boolean isPersonalized() {
        return isDeckSeriesEnabled();
    }

    public boolean getCountReverses() {
        return defaultPreferences.getBoolean(PREF_COUNT_REVERSES, false);
    }

    public boolean getCountFirstEdition() {
        return defaultPreferences.getBoolean(PREF_COUNT_FIRST_EDITION, false);
    }

    public boolean getCountAlternates() {
        return defaultPreferences.getBoolean(PREF_COUNT_ALTERNATES, false);
    }

    public boolean getMasterSet() {
        return defaultPreferences.getBoolean(PREF_MASTER_SET, false);
    }

    public boolean getShowVersionNumber() {
        return defaultPreferences.getBoolean(PREF_SHOW_VERSION_NUMBER, false);
    }

    public boolean isCardTagBadgeEnabled() {
        return defaultPreferences.getBoolean(PREF_CARD_TAG_BADGE, false);
    }

    public boolean showPicturesInfo() {
        return defaultPreferences.getBoolean(PREF_PICTURES_INFO, false);
    }
}
