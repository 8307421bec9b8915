/*
 * Posts a JSON body carrying a report id to a fixed URL through a Volley queue. The outcome goes
 * to the caller's success and error listeners.
 */
package com.syvetor.basis.statistics

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.StringDecoder

/**
 * Sends one statistics report (its report id) to the statistics server.
 */
class StatisticNetModel private constructor() {
    /**
     * Created on the first report, and one queue then serves every later report.
     */
    private val requestQueue: RequestQueue by lazy { Volley.newRequestQueue(AppHelper.getApplication()) }

    fun report(reportId: Int, success: Response.Listener<JSONObject>, error: Response.ErrorListener) {
        val body = JSONObject()
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), reportId)
        requestQueue.add(
            JsonObjectRequest(Request.Method.POST, StringDecoder.decode(byteArrayOf(), byteArrayOf()), body, success, error)
        )
    }

    companion object {
        private val model: StatisticNetModel by lazy { StatisticNetModel() }

        @JvmStatic
        fun getInstance(): StatisticNetModel = model
    }
}
