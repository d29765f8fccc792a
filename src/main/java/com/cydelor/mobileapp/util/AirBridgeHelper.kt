/*
 * Sends app events to the Airbridge analytics SDK, and for booking-complete checks it also fetches
 * pending events from the app's server and reports each one back. Everything sits in a stateless
 * companion object. Most send methods follow one pattern: build a SemanticAttributes holding a
 * one-product list, with currency fixed to KRW and position 1, then pass eventName, action, label
 * and value from the data object to Airbridge.trackEvent. The server path runs eventListCheck,
 * then getAirBridgeEventList, then sendEventDataLog for each returned item, which tracks the event
 * and then queues sendAirBridgeEventLog. The fail callbacks in both network calls are empty.
 */
package com.cydelor.mobileapp.util

import android.app.Application
import android.util.Log
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.event.model.Product
import co.ab180.airbridge.event.model.SemanticAttributes
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.AirBridgeData
import com.cydelor.mobileapp.network.model.AirBridgeEvent
import com.cydelor.mobileapp.network.model.AirBridgeEventData
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DefaultResponse

class AirBridgeHelper {
    companion object {
        /**
         * Overwrites the id on the object that Airbridge.getCurrentUser() returns. Like every log
         * call here, the info line only prints when CustomLogger.IS_TEST_MODE is true.
         */
        fun setCurrentUserId(userId: String) {
            CustomLogger.info("AirBridgeHelper setCurrentUserId : $userId")
            Airbridge.getCurrentUser().id = userId
        }

        fun init(context: Application) {
            CustomLogger.info("AirBridgeHelper init")
            // The app name and SDK token come from string resources. Verbose SDK logging is
            // switched on only in test mode, and IS_TEST_MODE is declared false, so as written the
            // builder keeps its default log level.
            val config = AirbridgeConfig.Builder(
                context.getString(R.string.airbridge_app_name),
                context.getString(R.string.airbridge_sdk_token)
            ).apply {
                if(CustomLogger.IS_TEST_MODE) { // 개발 모드
                    setLogLevel(Log.VERBOSE)
                }
            }.build()
            // The send methods call Airbridge directly and never check that init has run, so init
            // has to happen before any of them.
            Airbridge.init(context, config)
        }

        fun sendRoomAddData(airBridgeData: AirBridgeData) {
            CustomLogger.info("AirBridgeHelper sendRoomAddData : $airBridgeData")
            // Builds a single-product list. The product id and category are stored as custom keys
            // through the indexer, while name and price use typed properties. KRW is set both on
            // the product and on the event attributes.
            val pList: MutableList<Product> = ArrayList<Product>()
            val product = Product()
            product["productID"] = airBridgeData.sProductIdNum
            product.name = airBridgeData.sProductName
            product["categoryName"] = airBridgeData.sCategoryName
            product.price = airBridgeData.sPrice
            product.position = 1
            product.currency = "KRW"
            pList.add(product)
            val attributes = SemanticAttributes()
            attributes.currency = "KRW"
            attributes.products = pList
            // The fifth argument is left null, and the semantic attributes go in the last
            // position.
            Airbridge.trackEvent(
                airBridgeData.eventName,
                airBridgeData.action,
                airBridgeData.label,
                airBridgeData.value,
                null,
                attributes
            )
        }

        /**
         * Search events carry no extra payload; both trailing arguments are null.
         */
        fun sendRoomSearchData(airBridgeData: AirBridgeData) {
            CustomLogger.info("AirBridgeHelper sendRoomSearchData : $airBridgeData")
            Airbridge.trackEvent(
                airBridgeData.eventName,
                airBridgeData.action,
                airBridgeData.label,
                airBridgeData.value,
                null,
                null
            )
        }

        fun sendRoomDetailData(airBridgeData: AirBridgeData) {
            CustomLogger.info("AirBridgeHelper sendRoomDetailData : $airBridgeData")
            // This payload is the same as the one in sendRoomAddData. Only the log message differs
            // between the two methods.
            val pList: MutableList<Product> = java.util.ArrayList<Product>()
            val product = Product()
            product["productID"] = airBridgeData.sProductIdNum
            product.name = airBridgeData.sProductName
            product["categoryName"] = airBridgeData.sCategoryName
            product.price = airBridgeData.sPrice
            product.position = 1
            product.currency = "KRW"
            pList.add(product)
            val attributes = SemanticAttributes()
            attributes.currency = "KRW"
            attributes.products = pList
            Airbridge.trackEvent(
                airBridgeData.eventName,
                airBridgeData.action,
                airBridgeData.label,
                airBridgeData.value,
                null,
                attributes
            )
        }

        /**
         * Here the product id goes through the typed product.id from sProductid, not the productID
         * key used by the room methods. Quantity is fixed at 1 whatever sTotalQuantity holds.
         */
        fun sendBookingChangedData(airBridgeData: AirBridgeData) {
            CustomLogger.info("AirBridgeHelper sendBookingChangedData : $airBridgeData")
            val attributes = SemanticAttributes()
            attributes["level"] = airBridgeData.sLevel
            attributes.transactionId = airBridgeData.sTransactionid
            attributes["period"] = airBridgeData.sPeriod
            attributes.totalQuantity = airBridgeData.sTotalQuantity
            attributes.currency = "KRW"
            val productList: MutableList<Product> = ArrayList()
            val product = Product()
            product.currency = "KRW"
            product.position = 1
            product.id = airBridgeData.sProductid
            product.quantity = 1
            product.price = airBridgeData.sPrice
            productList.add(product)
            attributes.products = productList
            Airbridge.trackEvent(
                airBridgeData.eventName,
                airBridgeData.action,
                airBridgeData.label,
                airBridgeData.value,
                null,
                attributes
            )
        }

        fun sendRoomReviewRequestData(airBridgeData: AirBridgeData) {
            CustomLogger.info("AirBridgeHelper sendRoomReviewRequestData : $airBridgeData")
            val attributes = SemanticAttributes()
            // isFirstPerUser and score are custom keys; the product quantity comes from sQuantity.
            attributes["isFirstPerUser"] = airBridgeData.s_is_first_per_user
            attributes["score"] = airBridgeData.score
            attributes.currency = "KRW"
            val productList: MutableList<Product> = ArrayList()
            val product = Product()
            product.currency = "KRW"
            product.position = 1
            product.id = airBridgeData.sProductid
            product.quantity = airBridgeData.sQuantity
            product.price = airBridgeData.sPrice
            productList.add(product)
            attributes.products = productList
            Airbridge.trackEvent(
                airBridgeData.eventName,
                airBridgeData.action,
                airBridgeData.label,
                airBridgeData.value,
                null,
                attributes
            )
        }

        /**
         * Same shape as sendBookingChangedData, but without the level key, and the product
         * quantity comes from sQuantity instead of the constant 1.
         */
        fun sendBookingApproveRequestData(airBridgeData: AirBridgeData) {
            CustomLogger.info("AirBridgeHelper sendBookingApproveRequestData : $airBridgeData")
            val attributes = SemanticAttributes()
            attributes.transactionId = airBridgeData.sTransactionid
            attributes.totalQuantity = airBridgeData.sTotalQuantity
            attributes.currency = "KRW"
            attributes["period"] = airBridgeData.sPeriod
            val productList: MutableList<Product> = ArrayList()
            val product = Product()
            product.currency = "KRW"
            product.position = 1
            product.id = airBridgeData.sProductid
            product.quantity = airBridgeData.sQuantity
            product.price = airBridgeData.sPrice
            productList.add(product)
            attributes.products = productList
            Airbridge.trackEvent(
                airBridgeData.eventName,
                airBridgeData.action,
                airBridgeData.label,
                airBridgeData.value,
                null,
                attributes
            )
        }

        /**
         * This is the only send method that accepts null. A null argument is logged and nothing is
         * tracked. It uses the four-argument trackEvent with no attributes.
         */
        fun sendJoinEvent(airBridgeData: AirBridgeData?) {
            CustomLogger.info("AirBridgeHelper sendJoinEvent : $airBridgeData")
            airBridgeData?.let {
                Airbridge.trackEvent(
                    airBridgeData.eventName,
                    airBridgeData.action,
                    airBridgeData.label,
                    airBridgeData.value
                )
            }
        }

        //게스트 예약 완료 이벤트 체크
        fun guestBookingEventCheck() {
            // The two public check methods differ only in the event_type string sent to the
            // server.
            eventListCheck("guest_booking_complete")
        }

        //호스트 예약 완료 이벤트 체크
        fun hostBookingEventCheck() {
            eventListCheck("host_booking_complete")
        }

        /**
         * Sends one request filtered by event_type; the response body, not this method, decides
         * which events get tracked. The callback is built with the flag true, and its failure
         * handler does nothing.
         */
        private fun eventListCheck(eventType: String) {
            CustomLogger.info("AirBridgeHelper eventListCheck : $eventType")
            val paramHashMap = HashMap<String, String>()
            paramHashMap["event_type"] = eventType
            val client = RetroClient.instance().getAirBridgeEventList(paramHashMap)
            client.enqueue(object : RetroCallBack<AirBridgeEventData>(true) {
                override fun sendRequestFail(response: BaseResponse?) {
                }

                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    (receivedData as AirBridgeEventData).airBridgeList?.let {
                        CustomLogger.info("AirBridgeHelper eventListCheck airBridgeListSize: ${it.size}")
                        for(data in it) {
                            //일단은 에어브릿지 로그를 다 쏴준다.
                            sendEventDataLog(data!!)
                        }
                    }
                }
            })
        }

        /**
         * Handles one event in two steps. First it tracks the event in Airbridge with the full
         * payload, then it queues a server report keyed by event_type and bid. The report is
         * queued right after trackEvent returns, and it does not depend on any tracking result.
         */
        fun sendEventDataLog(eventData: AirBridgeEvent) {
            //에어브릿지 로그
            val attributes = SemanticAttributes()
            attributes.transactionId = eventData.sTransactionid
            attributes.totalQuantity = eventData.sTotalQuantity
            attributes.currency = "KRW"
            attributes["period"] = eventData.sPeriod
            // These custom keys (renewal, margin, first-per-user, score, request time, place)
            // appear only in this server-driven path.
            attributes["isRenewal"] = eventData.sIsRenewal
            attributes["contributionMargin"] = eventData.sContributionMargin
            attributes["isFirstPerUser"] = eventData.sIsFirstPerUser
            attributes["score"] = eventData.sScore
            attributes["datetime"] = eventData.sBookingRequestTime
            attributes["place"] = eventData.sPlace
            val productList: MutableList<Product> = ArrayList()
            val product = Product()
            product.currency = "KRW"
            product.position = 1
            product.id = eventData.sProductid
            product.quantity = eventData.sQuantity
            product.price = eventData.sPrice
            // The category is a custom key on the product, not on the event attributes.
            product["categoryName"] = eventData.sCategoryName
            productList.add(product)
            attributes.products = productList
            Airbridge.trackEvent(
                eventData.eventName,
                eventData.action,
                eventData.label,
                eventData.value,
                null,
                attributes
            )

            //서버에 로깅
            val paramHashMap = HashMap<String, String>()
            paramHashMap["event_type"] = eventData.eventType
            // bid is converted with toString because the request map holds only strings.
            paramHashMap["bid"] = eventData.bid.toString()
            CustomLogger.info("AirBridgeHelper sendEventDataLog : ${eventData.bid}")
            val client = RetroClient.instance().sendAirBridgeEventLog(paramHashMap)
            // Both outcomes are ignored. A failed report is not retried here, and the event has
            // already gone to Airbridge by this point.
            client.enqueue(object : RetroCallBack<DefaultResponse>(true) {
                override fun sendRequestFail(response: BaseResponse?) {
                }

                override fun sendRequestSuccess(receivedData: BaseResponse) {
                }
            })
        }
    }
}
