package com.bravevik.qxt.apis

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import com.bravevik.qxt.R
import com.bravevik.qxt.beans.Token
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * The client of the app's backend. Every reply is `{"code": 0, "message": "...", "data": ...}`;
 * a code other than 0 is an error whose message is shown to the user.
 */
object ApiManager {
    const val SERVER_URL_KEY = "server_base_url"

    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    /** Set at sign-in; its access token goes with every request. */
    var token: Token? = null

    private lateinit var context: Context
    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    class ApiException(message: String) : IOException(message)

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /** The base URL from the preference of that name, else from the string resource. */
    fun baseUrl(): String {
        val url = PreferenceManager.getDefaultSharedPreferences(context).getString(SERVER_URL_KEY, null)
                ?: context.getString(R.string.server_base_url)
        return url.trimEnd('/')
    }

    /** Makes a server path (such as "/files/a.png") into a full URL; full URLs stay as they are. */
    fun fullUrl(path: String?): String? = if (path == null || path.startsWith("http")) path else baseUrl() + path

    fun get(path: String, params: Map<String, Any?> = emptyMap()): JsonElement? {
        val query = params.filterValues { it != null }.map { "${it.key}=${URLEncoder.encode(it.value.toString(), "UTF-8")}" }.joinToString("&")
        return request("GET", if (query.isEmpty()) path else "$path?$query", null, null)
    }

    fun post(path: String, body: Map<String, Any?> = emptyMap()): JsonElement? =
            request("POST", path, gson.toJson(body).toByteArray(), "application/json")

    /** Uploads a file's bytes; the reply's data is the file's server path. */
    fun upload(file: File): String =
            request("POST", "/files/upload?name=" + URLEncoder.encode(file.name, "UTF-8"), file.readBytes(), "application/octet-stream")!!.asString

    /** Downloads a server file into the given file. */
    fun download(url: String, into: File): File {
        val connection = URL(fullUrl(url)).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != 200) throw ApiException("下载失败")
            into.parentFile?.mkdirs()
            connection.inputStream.use { input -> into.outputStream().use { input.copyTo(it) } }
            return into
        } finally {
            connection.disconnect()
        }
    }

    fun <T> parse(data: JsonElement?, type: Class<T>): T = gson.fromJson(data, type)

    fun <T> parseList(data: JsonElement?, type: Class<T>): List<T> = data?.asJsonArray?.map { gson.fromJson(it, type) } ?: emptyList()

    private fun request(method: String, path: String, body: ByteArray?, contentType: String?): JsonElement? {
        val connection = URL(baseUrl() + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            token?.access_token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", contentType)
                connection.outputStream.use { it.write(body) }
            }
            val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
            val reply = JsonParser.parseString(stream.bufferedReader().use { it.readText() }) as JsonObject
            if (reply.get("code").asInt != 0) throw ApiException(reply.get("message").asString)
            return reply.get("data")
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Runs a request off the main thread and hands its result, or the error's message, back on
     * the main thread.
     */
    fun <T> call(work: () -> T, onSuccess: (T) -> Unit, onError: (String) -> Unit = com.bravevik.qxt.utils.ToastUtils::showToast) {
        executor.execute {
            try {
                val result = work()
                mainHandler.post { onSuccess(result) }
            } catch (e: Exception) {
                mainHandler.post { onError(e.message ?: e.toString()) }
            }
        }
    }
}
