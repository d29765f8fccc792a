// Stand-in for the AirBridge SDK's AirbridgeConfig (not served).
package co.ab180.airbridge

import android.util.Log

class AirbridgeConfig private constructor(val appName: String, val sdkToken: String, val logLevel: Int) {
    class Builder(private val appName: String, private val sdkToken: String) {
        private var logLevel = Log.INFO

        fun setLogLevel(level: Int) = apply { logLevel = level }

        fun build() = AirbridgeConfig(appName, sdkToken, logLevel)
    }
}
