/*
 * Decides when to ask the user to rate the app, keeping a launch count, the first-launch time and
 * a remind-later flag and time in the given SharedPreferences. shouldPromptRating returns true
 * only after recordLaunch has run at least 10 times. The first true answer needs 3 days since the
 * first launch. Each true answer stores the current time, so the next one waits 30 more days.
 */
package com.application.pokecardex.managers

import android.content.SharedPreferences

class AppRaterManager(private val privatePreferences: SharedPreferences) {

    companion object {
        /**
         * 3 days in milliseconds: 1000 * 3600 * 24 * 3 = 259,200,000.
         */
        const val TIME_LAUNCH_UNTIL_PROMPT = 1000L * 3600L * 24L * 3L //3 jours
        /**
         * Prompting needs at least 10 recorded launches.
         */
        const val LAUNCHES_UNTIL_PROMPT = 10L
        /**
         * 30 days in milliseconds: 1000 * 3600 * 24 * 30 = 2,592,000,000.
         */
        const val TIME_PROMPT_REMIND_LATER = 1000L * 3600L * 24L * 30L //30 jours
    }

    fun recordLaunch() {
        val editor = privatePreferences.edit()
        var launch_count = privatePreferences.getLong("launch_count", 0)
        launch_count++
        editor.putLong("launch_count", launch_count).apply()
        // Written only while the stored value is still 0, so later launches never overwrite the
        // first launch time.
        if (privatePreferences.getLong("date_firstlaunch", 0L) == 0L)
            editor.putLong("date_firstlaunch", System.currentTimeMillis())
        editor.apply()
    }

    fun shouldPromptRating(): Boolean {
        val remindLater = privatePreferences.getBoolean("remindMeLater", false)
        val launch_count = privatePreferences.getLong("launch_count", 0L)
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            if (remindLater) {
                if (System.currentTimeMillis() >= privatePreferences.getLong("remindMeLaterDate", 0L) + TIME_PROMPT_REMIND_LATER) {
                    privatePreferences.edit().putLong("remindMeLaterDate", System.currentTimeMillis()).apply()
                    return true
                }
            } else if (System.currentTimeMillis() >= privatePreferences.getLong("date_firstlaunch", 0L) + TIME_LAUNCH_UNTIL_PROMPT) {
                // After the first prompt the remind-later branch takes over, so later prompts are
                // spaced from this time rather than from the first launch.
                privatePreferences.edit().putLong("remindMeLaterDate", System.currentTimeMillis()).putBoolean("remindMeLater", true).apply()
                return true
            }
        }
        return false
    }
}
