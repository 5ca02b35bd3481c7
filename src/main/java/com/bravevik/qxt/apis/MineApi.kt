/*
 * Requests the user's own profile, banners, app version and identity certification, turning each
 * reply's data into a small bean. Every request blocks on the network, so it belongs in the work
 * of ApiManager.call rather than on the main thread. Images for certify come through pickImage,
 * which opens the system picker, and copyToCache, which turns the picked content into a file.
 */
package com.bravevik.qxt.apis

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

object MineApi {
    data class Profile(var nickName: String? = null, var sex: String? = null, var description: String? = null, var headerUrl: String? = null)
    data class Version(var versionCode: Int = 0, var versionName: String? = null, var url: String? = null)
    data class Certification(var state: String? = null, var frontUrl: String? = null, var reverseUrl: String? = null)

    fun profile(): Profile = ApiManager.parse(ApiManager.get("/mine/profile"), Profile::class.java)

    /**
     * Sends one field as a map, so update("nickName", "abc") posts {"nickName":"abc"}, and returns
     * the profile from the reply.
     */
    fun update(field: String, value: String): Profile = ApiManager.parse(ApiManager.post("/mine/profile", mapOf(field to value)), Profile::class.java)

    /**
     * Relative paths become full URLs; null entries are dropped by mapNotNull, since fullUrl(null)
     * is null.
     */
    fun banners(): List<String> = ApiManager.parseList(ApiManager.get("/mine/banners"), String::class.java).mapNotNull { ApiManager.fullUrl(it) }

    fun version(): Version = ApiManager.parse(ApiManager.get("/mine/version"), Version::class.java)

    fun certification(): Certification = ApiManager.parse(ApiManager.get("/mine/certification"), Certification::class.java)

    /**
     * The front image is uploaded first, then the reverse, and only then are both server paths
     * posted; an exception from either upload stops it before the post.
     */
    fun certify(front: File, reverse: File): Certification = ApiManager.parse(ApiManager.post("/mine/certification",
            mapOf("frontUrl" to ApiManager.upload(front), "reverseUrl" to ApiManager.upload(reverse))), Certification::class.java)

    fun pickImage(activity: Activity, requestCode: Int) =
            activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode)

    /** Copies a picked image into the cache folder, ready to upload. */
    fun copyToCache(context: Context, uri: Uri, name: String): File = File(context.cacheDir, name).also { file ->
        context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    }
}
