package com.talsano.surveys.infrastructure.network

import com.talsano.surveys.entities.survey.Survey
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException

/**
 * The survey server's HTTP API: the published surveys, and the answers, seen surveys and user
 * attributes sent to it. Calls block: run them off the main thread.
 */
internal class TalsanoApiClient(baseUrl: String, private val client: OkHttpClient = OkHttpClient()) {

    private val baseUrl = baseUrl.toHttpUrl()

    fun fetchSurveys(): List<Survey> = SurveyJsonParser.parseSurveys(call(Request.Builder().url(url("surveys")).build()))

    fun post(path: String, body: JSONObject) {
        call(Request.Builder().url(url(path)).post(body.toString().toRequestBody(JSON)).build())
    }

    private fun url(path: String) = baseUrl.newBuilder().addPathSegment(path).build()

    private fun call(request: Request): String = client.newCall(request).execute().use { response ->
        if (!response.isSuccessful) throw IOException("Survey server answered ${response.code} for ${request.url}")
        response.body?.string().orEmpty()
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
