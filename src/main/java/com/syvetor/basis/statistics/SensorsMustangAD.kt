package com.syvetor.basis.statistics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import unnamed.AdInstance

/**
 * Sensors events of the ads that web pages show (show, exposure, impression), with the ad's position and price.
 */
class SensorsMustangAD private constructor() {

    companion object {
        private val instance = SensorsMustangAD()

        fun getInstance(): SensorsMustangAD = instance
    }

    fun trackShow(ad: AdInstance?) {
        track("MustangAdShow", ad, null)
    }

    fun trackExposure(ad: AdInstance?) {
        track("MustangAdExposure", ad, null)
    }

    fun trackImpression(ad: AdInstance?, pageAdId: String?) {
        track("MustangAdImpression", ad, pageAdId)
    }

    private fun track(event: String, ad: AdInstance?, pageAdId: String?) {
        if (ad == null) return
        val properties = JSONObject()
        properties.put("ad_position", ad.adRequest?.placementId)
        ad.adInfo?.let {
            properties.put("ad_id", it.adId)
            properties.put("ad_price", it.price)
        }
        if (pageAdId != null) properties.put("page_ad_id", pageAdId)
        SensorsDataAPI.sharedInstance().track(event, properties)
    }
}
