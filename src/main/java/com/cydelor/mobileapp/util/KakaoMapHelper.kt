/*
 * Sets up a Kakao vector map placed inside a NestedScrollView. startMapView starts the map view;
 * once the map is ready, it stops the scroll view from taking map gestures and hands the map to
 * the caller's callback. initMapSetting then works on that ready map, centering the camera on a
 * room location and replacing any labels with a single pin. Errors while starting the map are
 * logged rather than thrown.
 */
package com.cydelor.mobileapp.util

import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import androidx.core.widget.NestedScrollView
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.KakaoMapReadyCallback
import com.kakao.vectormap.LatLng
import com.kakao.vectormap.MapLifeCycleCallback
import com.kakao.vectormap.MapView
import com.kakao.vectormap.camera.CameraUpdateFactory
import com.kakao.vectormap.label.LabelLayer
import com.kakao.vectormap.label.LabelManager
import com.kakao.vectormap.label.LabelOptions
import com.kakao.vectormap.label.LabelStyle
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.network.model.RoomLocation

class KakaoMapHelper {

    companion object {
        fun startMapView(mapView: MapView, scrollView: NestedScrollView, callBack: KakaoMapReadyCallback) {
            //Map의 생명 주기 콜백(MapLifeCycleCallback)
            //KakaoMap이 준비되었을 때, 호출되는 콜백 (KakaoMapReadyCallback)을 인자로 넣어준다.
            try {
                // If start throws, the catch below only logs, and the caller's callback is never
                // invoked.
                mapView.start(object : MapLifeCycleCallback() {

                    // Errors are logged only; the caller is not told that the map failed.
                    override fun onMapError(error: Exception?) {
                        CustomLogger.error("kakaoMap startMapView onMapError : " + error?.message)
                    }

                    override fun onMapDestroy() {
                        CustomLogger.error("kakaoMap startMapView onMapDestroy")
                    }

                }, object : KakaoMapReadyCallback() {
                    override fun onMapReady(kakaoMap: KakaoMap) {
                        CustomLogger.info("kakaoMap startMapView onMapReady")
                        // 지도를 터치하는 동안 스크롤뷰가 터치 이벤트를 가로채지 않도록 한다
                        val childView = mapView.surfaceView
                        if (childView != null) {
                            // Disallow is requested on down and move and released on up and
                            // cancel, so the scroll view can scroll again once the finger lifts.
                            childView.setOnTouchListener { _, event ->
                                when (event.action) {
                                    ACTION_DOWN -> {
                                        scrollView.requestDisallowInterceptTouchEvent(true)
                                    }
                                    ACTION_MOVE -> {
                                        scrollView.requestDisallowInterceptTouchEvent(true)
                                    }
                                    ACTION_UP -> {
                                        scrollView.requestDisallowInterceptTouchEvent(false)
                                    }
                                    ACTION_CANCEL -> {
                                        scrollView.requestDisallowInterceptTouchEvent(false)
                                    }
                                }

                                // Returning false leaves the event unconsumed, so the map view
                                // still handles pan and zoom.
                                return@setOnTouchListener false
                            }
                        }

                        // Runs after the touch listener is installed, so the caller gets a map
                        // whose gestures already work inside the scroll view.
                        callBack.onMapReady(kakaoMap)
                    }

                })
            } catch (e: Exception) {
                CustomLogger.error("kakaoMap startMapView exception : " + e.message)
            }


        }

        // 카카오 지도에 라벨 추가 및 카메라 이동
        fun initMapSetting(kakaoMap: KakaoMap, roomLocation: RoomLocation) {
            CustomLogger.error("kakaoMap initMapSetting start")

            // 지도 poi(포인트 오브 인터레스트) 설정
            kakaoMap.setPoiClickable(false)     // 클릭 방지
            kakaoMap.setPoiVisible(true)        // 보이기 여부


            // 지정한 좌표로 카메라 이동
            val position = LatLng.from(roomLocation.lat, roomLocation.lng)
            // Moves the camera straight to the room at zoom level 18.
            kakaoMap.moveCamera(CameraUpdateFactory.newCenterPosition(position, 18))


            // Without a label manager the camera still moves, but no pin is drawn.
            val labelManager: LabelManager? = kakaoMap.getLabelManager()
            if (labelManager != null) {
                // Clearing all label layers first keeps repeated calls from piling up pins.
                labelManager.removeAllLabelLayer()
                CustomLogger.info("kakaoMap initMapSetting addLabel")

                val styles = LabelStyle.from(R.drawable.ic_map_pin).apply {
                    setApplyDpScale(false)
                    // Places the pin image so that the point at half its width and 70% of its
                    // height sits on the room coordinate.
                    setAnchorPoint(0.5f, 0.7f)
                }
                val options = LabelOptions.from(position).setStyles(styles)

                val layer: LabelLayer? = labelManager.getLayer()
                // If the manager returns no layer, the pin is skipped silently.
                layer?.addLabel(options)      // 라벨 추가
            }
        }

    }


}
