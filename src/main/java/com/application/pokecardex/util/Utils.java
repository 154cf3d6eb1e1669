package com.application.pokecardex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.application.pokecardex.R;
import com.application.pokecardex.base.Const;
import com.application.pokecardex.base.LangTheme;
import com.application.pokecardex.database.dao.SerieEntityAffichage;
import com.application.pokecardex.database.entity.SerieEntity;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.ui.others.PrivacyActivity;
import com.application.pokecardex.ui.others.SynchronizationActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Static helpers shared by the screens: connectivity and session checks, language, ads and
 * consent, series logos, local scans folders and a few formatting helpers.
 */
public final class Utils {

    /** Personalised ads chosen in the consent dialog (app preferences). */
    private static final String KEY_PERSONALIZED_ADS = "PREFERENCE_PERSONALIZED_ADS";
    private static final String KEY_OFFLINE = "PREFERENCE_OFFLINE";
    /** Settings keys (default preferences). */
    private static final String PREF_LANGUAGE = "pref_language";
    private static final String PREF_VALIDATION = "pref_validation";

    /** Callbacks of the consent dialog. */
    public interface ConsentInterface {
        void onConsentAccepted();

        void onConsentDeclined();
    }

    private Utils() {
    }

    /**
     * These are the app's own preferences, shared with PreferencesManager. The settings keys live
     * in the default preferences instead.
     */
    private static SharedPreferences appPreferences(Context context) {
        return context.getSharedPreferences(PreferencesManager.APP_PREFERENCES, Context.MODE_PRIVATE);
    }

    // ---- Connectivity and session ----

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // The result is null when no network is active. isConnected is false while a network is
        // still connecting.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Offline mode: the app is used without an account (set by the login screen). */
    public static boolean isOfflineMode(Context context) {
        // A null context counts as not offline.
        return context != null && appPreferences(context).getBoolean(KEY_OFFLINE, false);
    }

    /** A guest is offline with the user id -1. */
    public static boolean isGuestUser(Context context) {
        // The default 0 keeps a missing id from counting as a guest.
        return isOfflineMode(context) && appPreferences(context).getInt(Const.idKey, 0) == -1;
    }

    /** The validation setting: local additions made offline are kept through a full synchronisation. */
    public static boolean isPreferenceEnabled(Context context) {
        // The setting counts as on until the user turns it off.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_VALIDATION, true);
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---- Language ----

    /** Language code of the app: the language setting, else (unset or "system") the device's (e.g. "fr"). */
    public static String getAppLanguage(Context context) {
        String deviceLanguage = Locale.getDefault().getLanguage();
        if (context == null) {
            return deviceLanguage;
        }
        // A missing setting yields the device language. The stored value "system" is the explicit
        // choice to follow the device.
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_LANGUAGE, deviceLanguage);
        return "system".equals(language) ? deviceLanguage : language;
    }

    public static boolean isFrench(Context context) {
        return "fr".equals(getAppLanguage(context));
    }

    /** English name of a card condition stored in French; other values are returned as they are. */
    public static String translateCondition(String condition) {
        if (condition == null) {
            return "";
        }
        // Trimmed and lower-cased with Locale.ROOT, so " NEAR MINT " matches and the device locale
        // cannot change the comparison.
        switch (condition.trim().toLowerCase(Locale.ROOT)) {
            case "neuf":
            case "mint":
                return "Mint";
            case "proche du neuf":
            case "near mint":
                return "Near mint";
            case "excellent":
                return "Excellent";
            case "bon":
            case "bon état":
            case "good":
                return "Good";
            case "légèrement joué":
            case "light played":
                return "Light played";
            case "joué":
            case "played":
                return "Played";
            case "mauvais":
            case "mauvais état":
            case "poor":
                return "Poor";
            default:
                // The untrimmed input is returned, so unknown conditions display exactly as
                // stored.
                return condition;
        }
    }

    // ---- Ads and consent ----

    public static void setPersonalizedAds(Context context, boolean personalized) {
        appPreferences(context).edit().putBoolean(KEY_PERSONALIZED_ADS, personalized).apply();
    }

    public static boolean arePersonalizedAdsEnabled(Context context) {
        // False without a recorded answer, so ads stay non-personalised until consent is given.
        return appPreferences(context).getBoolean(KEY_PERSONALIZED_ADS, false);
    }

    /**
     * Requests an ad for the banner. The banner stays hidden until an ad is loaded, so an ad that
     * cannot be had shows nothing. Without the personalised-ads consent the request asks for
     * non-personalised ads.
     */
    public static void loadAds(Activity activity, AdView adView) {
        if (activity == null || adView == null) {
            return;
        }
        // Hidden before the request. Only onAdLoaded shows the banner, so a failed load leaves it
        // hidden.
        adView.setVisibility(View.GONE);
        try {
            AdRequest.Builder builder = new AdRequest.Builder();
            if (!arePersonalizedAdsEnabled(activity)) {
                Bundle extras = new Bundle();
                // npa=1 is the AdMob network extra that asks for non-personalised ads.
                extras.putString("npa", "1");
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                }
            });
            adView.loadAd(builder.build());
        } catch (RuntimeException e) {
            adView.setVisibility(View.GONE);
        }
    }

    /** Hides the banner and its container (pro users). */
    public static void hideAds(AdView adView, View adContainer) {
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
    }

    /** Takes the banner out of its container and releases it. */
    public static void removeAdView(AdView adView, View adContainer) {
        if (adView == null) {
            return;
        }
        // A container that is not a ViewGroup is left untouched, but the ad is still destroyed.
        if (adContainer instanceof ViewGroup) {
            ((ViewGroup) adContainer).removeView(adView);
            adContainer.setVisibility(View.GONE);
        }
        adView.destroy();
    }

    /**
     * Asks whether ads may be personalised (layout eu_consent). The dialog cannot be dismissed
     * without an answer; "learn more" opens the privacy screen, which lists the ad partners.
     */
    public static void showConsentDialog(WeakReference<Activity> activityReference, ConsentInterface listener) {
        // The activity is held weakly. The dialog is built only while the activity exists and is
        // not finishing.
        Activity activity = activityReference.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.eu_consent, null, false);
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setView(view)
                .setCancelable(false)
                .create();
        view.findViewById(R.id.btn_eu_consent_yes).setOnClickListener(v -> {
            // Dismissed before the callback, so the dialog is already gone when the listener runs.
            dialog.dismiss();
            listener.onConsentAccepted();
        });
        view.findViewById(R.id.btn_eu_consent_no).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onConsentDeclined();
        });
        View learnMore = view.findViewById(R.id.tv_eu_learn_more);
        if (learnMore != null) {
            // The consent dialog stays open under the privacy screen. It cannot be dismissed, so
            // the answer is still required on return.
            learnMore.setOnClickListener(v -> activity.startActivity(new Intent(activity, PrivacyActivity.class)));
        }
        dialog.show();
    }

    // ---- Announcement and database update ----

    /**
     * Shows the server announcement (HTML). When it comes with a database update, the dialog
     * offers to run it.
     */
    public static void showAnnouncementDialog(Activity activity, String annonce, boolean synchro) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.annonce)
                .setMessage(Html.fromHtml(annonce == null ? "" : annonce, Html.FROM_HTML_MODE_LEGACY));
        if (synchro) {
            builder.setPositiveButton(R.string.update_database_title, (d, which) -> {
                d.dismiss();
                updateDatabase(activity, true);
            });
            builder.setNegativeButton(R.string.fermer, (d, which) -> d.dismiss());
        } else {
            builder.setPositiveButton(R.string.ok, (d, which) -> d.dismiss());
        }
        builder.show();
    }

    /**
     * Downloads the catalogue again through a full synchronisation, when a network is present; the
     * "update available" badge is cleared as the update starts.
     */
    public static void updateDatabase(Activity activity, boolean annuler) {
        // Without a network the badge stays set, so the update is still offered later.
        if (!isNetworkAvailable(activity)) {
            Toast.makeText(activity, R.string.internet_connexion, Toast.LENGTH_SHORT).show();
            return;
        }
        // Cleared before the screen opens, so it stays cleared even if the synchronisation does
        // not complete.
        appPreferences(activity).edit().putBoolean(Const.updateAvailableKey, false).apply();
        startSynchronization(activity, annuler);
    }

    /** Opens the synchronisation screen for the stored user, offline or not. */
    public static void startSynchronization(Activity activity, boolean annuler) {
        // 0 when no user is stored; a guest has -1.
        int userId = appPreferences(activity).getInt(Const.idKey, 0);
        Intent intent = SynchronizationActivity.Companion.createIntent(activity, annuler, isOfflineMode(activity), userId, false);
        activity.startActivity(intent);
    }

    // ---- Series logos ----

    /**
     * Logo of a series: the drawable named after its code, prefixed "jp_" for Japanese series.
     *
     * @return the drawable id set, 0 when there is none (the view is then cleared)
     */
    private static int setSerieImage(ImageView imageView, String code, boolean isJapanese) {
        if (imageView == null) {
            return 0;
        }
        int resId = 0;
        if (code != null && !code.isEmpty()) {
            // Resource names allow only lower case, digits and underscores, e.g. code "SV-01" for
            // a Japanese series gives "jp_sv_01".
            String name = (isJapanese ? "jp_" : "") + code.toLowerCase(Locale.ROOT).replace('-', '_');
            Context context = imageView.getContext();
            // getIdentifier returns 0 when no drawable has that name.
            resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        if (resId == 0) {
            // Cleared rather than left as is, so a reused view never keeps another series' logo.
            imageView.setImageDrawable(null);
        } else {
            imageView.setImageResource(resId);
        }
        return resId;
    }

    private static boolean isJapanZone(Context context) {
        // The zone is read from the stored language theme. An unset theme counts as outside Japan.
        return LangTheme.JAPAN.name().equals(appPreferences(context).getString(PreferencesManager.KEY_LANG_THEME, null));
    }

    /** Logo of a series of the current zone; returns 0 when it has none. */
    public static int setSerieImageFromEntity(ImageView imageView, SerieEntity serie) {
        if (imageView == null || serie == null) {
            return 0;
        }
        // The Japanese prefix follows the current zone, not the series itself.
        return setSerieImage(imageView, serie.getCode(), isJapanZone(imageView.getContext()));
    }

    public static int setSerieImageFromAffichage(ImageView imageView, SerieEntityAffichage serie) {
        if (serie == null) {
            return 0;
        }
        // Unlike the entity version, this one uses the series' own Japanese flag and its short
        // name as the code.
        return setSerieImage(imageView, serie.getNomCourt(), serie.isJap());
    }

    /** Logo of a series from its image name. */
    public static int loadSerieImage(ImageView imageView, String imagePathSerie, int idSerie, int idBloc, boolean isJapanese) {
        // idSerie and idBloc are not used; the logo depends only on the name and the flag.
        return setSerieImage(imageView, imagePathSerie, isJapanese);
    }

    // ---- Local scans (external files, Pictures/[JP/]SERIE) ----

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static File serieDirectory(Context context, String folder, boolean isJapanese) {
        // Null when external storage is unavailable. This app-specific folder needs no storage
        // permission.
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (pictures == null || folder == null) {
            return null;
        }
        // E.g. folder "SV1" of a Japanese series gives Pictures/JP/SV1.
        return isJapanese ? new File(new File(pictures, "JP"), folder) : new File(pictures, folder);
    }

    public static boolean isSerieDirectoryPresent(String folder, boolean isJapanese, Context context) {
        if (context == null || !isExternalStorageMounted()) {
            return false;
        }
        File directory = serieDirectory(context, folder, isJapanese);
        // False also when a plain file has that name.
        return directory != null && directory.isDirectory();
    }

    /** Deletes the downloaded scans of a series. */
    public static void deleteSerieDirectory(Context context, String folder, boolean isJapanese) {
        if (context == null || !isExternalStorageMounted()) {
            return;
        }
        File directory = serieDirectory(context, folder, isJapanese);
        if (directory != null) {
            deleteRecursively(directory);
        }
    }

    private static void deleteRecursively(File file) {
        // listFiles is null for a plain file, which ends the recursion. Children go first because
        // a folder must be empty to be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // The result is ignored, so a file that cannot be deleted stays in place.
        file.delete();
    }

    // ---- Formatting ----

    /** Rounds half up to the given number of decimals, e.g. (5.126f, 2) gives 5.13f. */
    public static float roundFloat(float value, int decimals) {
        // Float.toString gives the shortest decimal form, so half-up applies to the digits shown.
        // For example, 2.675f becomes "2.675", which rounds to 2.68f rather than to a binary
        // approximation.
        return new java.math.BigDecimal(Float.toString(value))
                .setScale(decimals, java.math.RoundingMode.HALF_UP)
                .floatValue();
    }

    /** Colour of a card type (energy): 1 grass, 2 fire, 3 water, 4 lightning, 5 psychic, 6 fighting, 7 darkness, 8 metal, 9 fairy, 10 dragon, 11 colorless; anything else is a trainer. */
    public static int getTypeColor(int idType) {
        switch (idType) {
            case 1:
                return R.color.color_plante;
            case 2:
                return R.color.color_feu;
            case 3:
                return R.color.color_eau;
            case 4:
                return R.color.color_electique;
            case 5:
                return R.color.color_psy;
            case 6:
                return R.color.color_combat;
            case 7:
                return R.color.color_obscur;
            case 8:
                return R.color.color_metal;
            case 9:
                return R.color.color_fee;
            case 10:
                return R.color.color_dragon;
            case 11:
                return R.color.color_incolore;
            default:
                // Also covers 0 and any unknown id.
                return R.color.color_trainer;
        }
    }
}
