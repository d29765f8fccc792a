package com.cydelor.mobileapp

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydelor.mobileapp.activity.LoadingActivity
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** Runs the app as Android would: the launcher intent, the stand-in server, the main looper idled. */
object AppRun {
    /** Base URL of the backend stand-in, which AppConstants.urlBase reads through app.urlBase. */
    val serverUrl: String by lazy {
        BackendServer.start().also {
            System.setProperty("app.urlBase", it)
            System.setProperty("app.s3Endpoint", it)
        }
    }

    /** Idles the main looper (and lets OkHttp's calls to the stand-in come back) until [done]. */
    fun idleUntil(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    fun idle(ms: Long = 300) = idleUntil(ms) { false }

    /**
     * Robolectric creates the Application but runs none of the manifest's content providers, which
     * Android starts with the process (FirebaseInitProvider, androidx.startup, TedPermission's), and
     * binds no service of the manifest (Firebase sessions binds its own): this does both, as Android.
     */
    private var started: Any? = null

    fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        if (app === started) return
        started = app
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_SERVICES)
        for (service in info.services) {
            val intent = Intent().setClassName(app, service.name)
            @Suppress("UNCHECKED_CAST")
            val binder = runCatching { Robolectric.buildService(Class.forName(service.name) as Class<Service>, intent).create().get().onBind(intent) }.getOrNull()
            if (binder != null) shadowOf(app).setComponentNameAndServiceForBindService(intent.component, binder)
        }
        for (provider in info.providers.sortedByDescending { it.initOrder }) {
            // Firebase keeps its default app for the whole JVM, so its provider runs once
            if (provider.name.endsWith("FirebaseInitProvider") && FirebaseApp.getApps(app).isNotEmpty()) continue
            (Class.forName(provider.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, provider)
        }
    }

    /**
     * Starts LoadingActivity from the launcher and follows the activity it starts. Without Play
     * services the push-token request the start waits for fails only after a while (up to about a
     * minute on a JVM's first start), hence the long wait.
     */
    fun launch(): Activity = follow(startLoading(), 120000)

    /** Starts the app with [m]'s login remembered (the saved auto login), in [mode], opened from the notification [push]. */
    fun launchAs(m: Member, mode: String = "GUEST", push: String = ""): Activity {
        RuntimeEnvironment.getApplication().getSharedPreferences("SamSamM2Preference", Context.MODE_PRIVATE).edit().putBoolean("AUTO_LOGIN_ON", true)
            .putString("LOGIN_EMAIL", m.email).putString("LOGIN_PW", m.password).putString("LOGIN_MODE", mode).putString("PUSH_DATA", push).commit()
        return launch()
    }

    /** Starts LoadingActivity as Android starts a launcher activity. */
    fun startLoading(): Activity {
        serverUrl
        startProviders()
        // A device has an ANDROID_ID, which the app hashes into its uuid; Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5d1e0c2b9a874f36")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), LoadingActivity::class.java.name)
        return Robolectric.buildActivity(LoadingActivity::class.java, launcher).setup().get()
    }

    /** Waits until [from] starts another activity and builds that one; [from] itself if none comes. */
    fun follow(from: Activity, timeoutMs: Long = 15000): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        if (!idleUntil(timeoutMs) { app.peekNextStartedActivity() != null }) return from
        val intent = app.nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val next = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return next
    }

    /** Taps [v] as a finger would: a view that is hidden or disabled can't be tapped (performClick alone fires its listener). */
    fun tap(v: View) {
        check(v.isShown && v.isEnabled) { "${v.resources.getResourceEntryName(v.id)} is not shown and enabled" }
        v.performClick()
        idle()
    }

    /** The texts a person sees on the activity's screen, top to bottom. */
    fun visibleTexts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && !v.text.isNullOrBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /**
     * Taps through TedImagePicker as Android runs it ([open], TedPermission's check, then its
     * ProxyActivity); the picker's own screen can't run here, so its [answer] is handed back as it
     * would hand it back. The picker's intent.
     */
    fun pickPhotos(answer: Intent, open: () -> Unit): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        while (app.nextStartedActivity != null) continue
        open()
        var act: Activity
        do {
            idleUntil { app.peekNextStartedActivity() != null }
            val i = app.nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            act = Robolectric.buildActivity(Class.forName(i.component!!.className) as Class<Activity>, i).setup().get()
        } while (act.javaClass.simpleName != "ProxyActivity")
        val picker = shadowOf(act).nextStartedActivityForResult.intent
        shadowOf(act).receiveResult(picker, Activity.RESULT_OK, answer)
        idle()
        return picker
    }

    /** A photo to pick: Robolectric can't decode a file for an ImageView, so it is the app's [drawable], whose content, read for an upload, is [content] (a JPEG by default). */
    fun photo(drawable: Int, query: String = "", content: ByteArray? = null): Uri {
        val app = RuntimeEnvironment.getApplication()
        val bytes = content ?: ByteArrayOutputStream().also { ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        return Uri.parse("android.resource://${app.packageName}/$drawable$query").also { uri ->
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(bytes) }
        }
    }

    /** Retrofit answers on the main thread only where java.vm.name is "Dalvik" (Android); Robolectric's JVM isn't. */
    init {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform", true, AppRun::class.java.classLoader) } finally { System.setProperty("java.vm.name", vm) }
    }
}
