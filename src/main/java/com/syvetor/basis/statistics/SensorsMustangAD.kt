/*
 * Reports web-page ad events to Sensors Analytics. Each public method picks an event name and
 * passes the ad to track. track builds a JSONObject of the ad's placement id, ad id and price,
 * adding the page ad id for impressions.
 */
package com.syvetor.basis.statistics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import unnamed.AdInstance
import unnamed.StringDecoder

/**
 * Sensors events of the ads that web pages show (show, exposure, impression), with the ad's position and price.
 */
class SensorsMustangAD private constructor() {

    companion object {
        private val instance = SensorsMustangAD()

        fun getInstance(): SensorsMustangAD = instance
    }

    fun trackShow(ad: AdInstance?) {
        track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ad, null)
    }

    fun trackExposure(ad: AdInstance?) {
        track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ad, null)
    }

    fun trackImpression(ad: AdInstance?, pageAdId: String?) {
        track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ad, pageAdId)
    }

    private fun track(event: String, ad: AdInstance?, pageAdId: String?) {
        // A null ad sends nothing.
        if (ad == null) return
        val properties = JSONObject()
        // With org.json, putting a null value removes the key, so a missing request or placement
        // id leaves that property out; a missing adInfo likewise omits the id and price.
        properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ad.adRequest?.placementId)
        ad.adInfo?.let {
            properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.adId)
            properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.price)
        }
        if (pageAdId != null) properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pageAdId)
        SensorsDataAPI.sharedInstance().track(event, properties)
    }
}
