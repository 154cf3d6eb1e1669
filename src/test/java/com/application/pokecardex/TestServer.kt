package com.application.pokecardex

import android.content.Context
import com.application.pokecardex.base.Const
import com.application.pokecardex.networking.WebServiceHost
import com.sun.net.httpserver.HttpServer
import stubs.server.WebServiceStub

/**
 * The stand-in web service on a loopback port, with the app's base URL pointed at it. Call start() before the
 * Application is created (a static @BeforeClass, or before Robolectric builds the first activity).
 */
object TestServer {
    /**
     * Null until the first start(). After that, one server serves every test class in the JVM.
     */
    private var server: HttpServer? = null

    @JvmStatic
    fun start(): HttpServer = server ?: WebServiceStub.start(0).also {
        server = it
        // This is a system property, so it only takes effect for code that reads the base URL
        // after this line.
        System.setProperty(WebServiceHost.PROPERTY, "http://127.0.0.1:${it.address.port}/")
    }

    /** Stores what a logged-in user who has synchronised the World zone has in the app's preferences. */
    @JvmStatic
    fun logIn(context: Context, userId: Int, salt: String) {
        context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE).edit()
            .putBoolean(Const.connexionKey, true).putString(Const.saltKey, salt).putInt(Const.idKey, userId)
            .putBoolean(Const.japanUpdateKey, true).putString("PREFERENCE_LANG_THEME", "WORLD").commit()
    }
}
