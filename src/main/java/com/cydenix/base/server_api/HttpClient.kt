package com.cydenix.base.server_api

import com.cydenix.base.server_api.chart.ChartApiService
import com.cydenix.common.BaseApplication
import com.google.gson.Gson
import com.google.gson.JsonElement
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The Retrofit client for the coroutine APIs (ChartApiService, InvoiceApiService, trip ApiService).
 * Its base URL is the one MyHttpServerApi uses (the server setting when saved), so both clients
 * reach the same server; the Retrofit instance is built again when that base changes.
 */
class HttpClient private constructor() {

    private var retrofit: Retrofit? = null
    private var retrofitBase: String? = null

    /**
     * One OkHttpClient is shared by every Retrofit instance built here, so rebuilding for a new
     * base URL keeps the connection pool and timeouts.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val builder = chain.request().newBuilder()
            // Read on each request, so header changes apply at once; header() replaces a
            // same-named header. With no application or header info the request still goes out,
            // without these headers.
            BaseApplication.getInstance()?.httpHeadInfo?.toHeaders()?.forEach { (k, v) -> builder.header(k, v) }
            chain.proceed(builder.build())
        }
        .build()

    /**
     * Synchronized so two threads can't build and store two Retrofit instances at once.
     */
    @Synchronized
    fun retrofit(): Retrofit {
        // Read on every call, so a changed server setting applies to the next service created.
        // Retrofit rejects a base URL that does not end in "/".
        val base = MyHttpServerApi().baseUrl
        if (retrofit == null || base != retrofitBase) {
            retrofit = Retrofit.Builder()
                .baseUrl(base)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
            retrofitBase = base
        }
        return retrofit!!
    }

    /**
     * A service keeps the Retrofit instance it was made from; one created before the base URL
     * changed still calls the old server, so create it again.
     */
    fun <T> create(service: Class<T>): T = retrofit().create(service)

    inline fun <reified T> createService(): T = create(T::class.java)

    /**
     * The aliases below all return a fresh ChartApiService from the current base URL.
     */
    fun getChartService(): ChartApiService = create(ChartApiService::class.java)

    fun getChartApiService(): ChartApiService = getChartService()

    fun getChartApi(): ChartApiService = getChartService()

    fun chartApi(): ChartApiService = getChartService()

    fun newApi(): ChartApiService = getChartService()

    fun getService(): ChartApiService = getChartService()

    fun initClient(): ChartApiService = getChartService()

    companion object {
        private val gson = Gson()

        // by lazy is synchronized by default, so only one HttpClient is ever made.
        @get:JvmName("instance")
        val instance: HttpClient by lazy { HttpClient() }

        @JvmStatic
        fun getInstance(): HttpClient = instance

        val service: HttpClient
            get() = instance

        @JvmStatic
        fun getRetrofit(): Retrofit = instance.retrofit()

        @JvmStatic
        fun toJson(any: Any?): String = gson.toJson(any)

        /**
         * A request object as the map of its JSON fields (nested objects as maps and lists,
         * numbers kept as written); null fields are left out.
         */
        @JvmStatic
        fun toRequestData(any: Any?): Map<String, Any?> {
            // Null gives an empty map, never null.
            if (any == null) return LinkedHashMap()
            val tree = gson.toJsonTree(any)
            val map = LinkedHashMap<String, Any?>()
            if (tree.isJsonObject) {
                for ((key, value) in tree.asJsonObject.entrySet()) {
                    if (!value.isJsonNull) map[key] = valueOf(value)
                }
            }
            return map
        }

        /**
         * Query parameters: the fields of the object with a value, nested values as JSON text.
         */
        @JvmStatic
        fun toMap(any: Any?): Map<String, Any?>? {
            val map = LinkedHashMap<String, Any?>()
            for ((key, value) in toRequestData(any)) {
                if (value == null) continue
                // A nested value becomes one JSON string, e.g. a field {"a":1} becomes the text
                // {"a":1}.
                map[key] = if (value is Map<*, *> || value is List<*>) gson.toJson(value) else value
            }
            return map
        }

        @JvmStatic
        fun toParamMap(any: Any?): Map<String, String> {
            val map = LinkedHashMap<String, String>()
            // toString of a number kept from the JSON gives its written form, e.g. 1.50 stays
            // "1.50".
            toMap(any)?.forEach { (key, value) -> map[key] = value.toString() }
            return map
        }

        @JvmStatic
        fun toRequestMap(any: Any?): Map<String, Any> {
            val map = LinkedHashMap<String, Any>()
            toMap(any)?.forEach { (key, value) -> if (value != null) map[key] = value }
            return map
        }

        /**
         * The parameters with the common client, device and session fields added (the same ones
         * MyHttpServerApi adds to its requests).
         */
        @JvmStatic
        fun sign(params: Map<String, Any?>?): Map<String, Any?> {
            // The params go through toParamMap first, so every value is a string and nested values
            // are JSON text before the common fields are added.
            val common = MyHttpServerApi().processParams(HashMap(toParamMap(params)))
            return LinkedHashMap<String, Any?>(common)
        }

        @JvmStatic
        fun getHeadersMap(params: Map<String, Any?>?): Map<String, Any?> = sign(params)

        private fun valueOf(element: JsonElement): Any? = when {
            element.isJsonNull -> null
            element.isJsonObject -> LinkedHashMap<String, Any?>().apply {
                for ((key, value) in element.asJsonObject.entrySet()) put(key, valueOf(value))
            }
            element.isJsonArray -> element.asJsonArray.map { valueOf(it) }
            element.asJsonPrimitive.isBoolean -> element.asBoolean
            // asNumber keeps the number as written, so 1 stays 1 instead of turning into the
            // Double 1.0.
            element.asJsonPrimitive.isNumber -> element.asNumber
            else -> element.asString
        }
    }
}
