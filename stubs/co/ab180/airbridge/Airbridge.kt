// Stand-in for the AirBridge SDK (co.ab180.airbridge, not served): keeps the config, the
// current user id and every tracked event in memory instead of sending them.
package co.ab180.airbridge

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import co.ab180.airbridge.event.model.SemanticAttributes

object Airbridge {
    class User {
        var id: String? = null
    }

    data class Event(
        val category: String,
        val action: String?,
        val label: String?,
        val value: Number?,
        val customAttributes: Map<String, Any?>?,
        val semanticAttributes: SemanticAttributes?
    )

    var config: AirbridgeConfig? = null
        private set
    var webToken: String? = null
        private set
    private val currentUser = User()
    val events: MutableList<Event> = java.util.Collections.synchronizedList(ArrayList())

    fun init(app: Application, config: AirbridgeConfig) {
        this.config = config
    }

    fun getCurrentUser() = currentUser

    fun trackEvent(
        category: String,
        action: String? = null,
        label: String? = null,
        value: Number? = null,
        customAttributes: Map<String, Any?>? = null,
        semanticAttributes: SemanticAttributes? = null
    ) {
        events += Event(category, action, label, value, customAttributes, semanticAttributes)
    }

    /** Hands back the intent's data uri (if any), then completes, on the main thread. */
    fun getDeeplink(intent: Intent, callback: AirbridgeCallback<Uri>) {
        val data = intent.data
        Handler(Looper.getMainLooper()).post {
            data?.let { callback.onSuccess(it) }
            callback.onComplete()
        }
    }

    fun setJavascriptInterface(webView: WebView, webToken: String) {
        this.webToken = webToken
    }
}
