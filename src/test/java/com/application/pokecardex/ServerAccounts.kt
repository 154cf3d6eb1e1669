package com.application.pokecardex

import android.content.Context
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.application.pokecardex.base.Const
import com.application.pokecardex.util.AnalyticsApplication
import org.robolectric.RuntimeEnvironment
import java.util.UUID

/** Accounts on the stand-in server, made through the app's own ServiceAPI (EnvModule's Retrofit chain). */
object ServerAccounts {
    /**
     * Read on every use, because Robolectric gives each test its own Application and a cached one
     * would belong to an earlier test.
     */
    val app: AnalyticsApplication get() = RuntimeEnvironment.getApplication() as AnalyticsApplication
    /**
     * This is the same preferences file that TestServer.logIn writes, and it is fetched afresh
     * like app.
     */
    val prefs get() = app.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE)

    /** A username no other test of the JVM uses (the server's accounts live as long as the JVM). */
    fun uniqueName(prefix: String) = prefix + UUID.randomUUID().toString().take(8)

    fun register(name: String, password: String, email: String = "$name@mail.example") =
        app.serviceAPI.register(name, email, password).blockingFirst()

    class Account(val name: String, val email: String, val id: Int, val salt: String)

    /** A new account, logged in: the salt and id stored as LoginActivity stores them. */
    fun loggedIn(prefix: String, password: String = "secret1"): Account {
        val name = uniqueName(prefix)
        register(name, password)
        val login = app.serviceAPI.login(name, password).blockingFirst()
        // commit writes synchronously, so these values are in place before the test goes on.
        prefs.edit().putString(Const.saltKey, login.saltAppli).putInt(Const.idKey, login.idUser)
            .putBoolean("PREFERENCE_OFFLINE", false).putBoolean(Const.japanUpdateKey, true).commit()
        // The !! fails here if the server's login returned no salt.
        return Account(name, "$name@mail.example", login.idUser, login.saltAppli!!)
    }

    /**
     * The app's WorkManager (from its Configuration.Provider) for this test's Application, once the requests the
     * Application made at start have been applied. WorkManager keeps its instance in a static field, which may
     * still hold an earlier test's Application: then one is built for this one.
     */
    fun workManager(): WorkManager {
        if (WorkManagerImpl.getInstance(app).applicationContext !== app) {
            WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))
        }
        // Waiting on the prune's result blocks until WorkManager has applied it.
        return WorkManager.getInstance(app).also { it.pruneWork().result.get() }
    }
}
