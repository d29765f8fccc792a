// Stand-in for the AirBridge SDK's Product (not served); custom keys go through the index setter.
package co.ab180.airbridge.event.model

class Product {
    var id: String? = null
    var name: String? = null
    var price: Number? = null
    var currency: String? = null
    var position: Int? = null
    var quantity: Int? = null
    val customAttributes = HashMap<String, Any?>()

    operator fun set(key: String, value: Any?) {
        customAttributes[key] = value
    }
}
