// Stand-in for the AirBridge SDK's SemanticAttributes (not served); custom keys go through the
// index setter.
package co.ab180.airbridge.event.model

class SemanticAttributes {
    var currency: String? = null
    var products: List<Product>? = null
    var transactionId: String? = null
    var totalQuantity: Int? = null
    val customAttributes = HashMap<String, Any?>()

    operator fun set(key: String, value: Any?) {
        customAttributes[key] = value
    }
}
