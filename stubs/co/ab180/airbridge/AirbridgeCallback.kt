// Stand-in for the AirBridge SDK's AirbridgeCallback (not served).
package co.ab180.airbridge

interface AirbridgeCallback<T> {
    fun onSuccess(result: T)
    fun onFailure(throwable: Throwable)
    fun onComplete()
}
