/*
 * Exercises the personal screens under Robolectric against TestSupport's server: the main menu and
 * banners, profile editing, settings and ID-card certification. click runs the main looper after
 * each tap, and enter types into the latest dialog's edit field and confirms it. pick answers an
 * image picker with a content URI whose stream is a picture stored on the server. Results are
 * checked on screen and on the server, through server.files and fresh API calls, so each change is
 * shown to persist and not only to display.
 */
package com.bravevik.qxt.mine

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.text.format.Formatter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bravevik.qxt.BuildConfig
import com.bravevik.qxt.R
import com.bravevik.qxt.TestSupport
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.apis.MineApi
import com.bravevik.qxt.friends.row
import com.bravevik.qxt.stubserver.MineRoutes
import com.bravevik.qxt.ui.friends.details.FriendDetailsActivity
import com.bravevik.qxt.ui.friends.fanslist.FansListActivity
import com.bravevik.qxt.ui.friends.friendsearch.FriendSearchActivity
import com.bravevik.qxt.ui.login.loginByPhone.LoginPhoneActivity
import com.bravevik.qxt.ui.main.MainActivity
import com.bravevik.qxt.ui.mine.MineInfoActiivity
import com.bravevik.qxt.ui.mine.SettingActiivity
import com.bravevik.qxt.ui.mine.accountsecurity.AccountSecurityActivity
import com.bravevik.qxt.ui.mine.certification.MineCertificationActiivity
import com.bravevik.qxt.ui.mine.certification.idcard.IDCardCertificationActiivity
import com.bravevik.qxt.ui.mine.collect.MineCollectActiivity
import com.bravevik.qxt.ui.organizations.organization.OrganizationActivity
import com.bravevik.qxt.view.BannerView
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MineTest {
    private val server = TestSupport.server

    @Before
    fun setUp() {
        TestSupport.setUp()
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(cls, intent).setup().get()

    private fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Pops the next started intent; a second call with no new start returns null.
     */
    private fun opened(a: Activity): Intent = shadowOf(a).nextStartedActivity

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Casting to android.app.AlertDialog gives access to getButton; the cast fails if the latest
     * dialog is another class.
     */
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    private fun enter(text: String) {
        // The input is found by android.R.id.edit, so each dialog under test must give its field
        // that id.
        dialog().findViewById<EditText>(android.R.id.edit).setText(text)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Answers the image picker the screen started with a picture file. */
    private fun pick(a: Activity, id: Int) {
        click(a, id)
        // A distinct URI per view id keeps the front and back ID-card pictures apart.
        val uri = Uri.parse("content://picker/$id")
        // The supplier opens a new stream each time the URI is read, so the screen can read the
        // picture more than once.
        shadowOf(a.contentResolver).registerInputStreamSupplier(uri) { server.files["banner1.png"]!!.inputStream() }
        // receiveResult sends RESULT_OK with the URI to the request the tap started.
        // nextStartedActivityForResult also removes that request, so each pick needs its own tap.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun mainShowsBannersProfileAndOpensScreens() {
        val me = TestSupport.signIn("13800000401")
        val main = open(MainActivity::class.java)
        // The banner URLs are read from BannerView's private list by reflection. The list object
        // is fetched once and polled later, so this expects the view to fill that same list rather
        // than replace it.
        val field = BannerView::class.java.getDeclaredField("bannerUrlList").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST") val urls = field.get(main.findViewById(R.id.bannerView)) as List<String>
        TestSupport.idleUntil { urls.isNotEmpty() && text(main, R.id.tv_user_nickname) == me.nickName }
        // Downloads the first banner to check it is a PNG, whose signature has 'P' as its second
        // byte.
        val png = ApiManager.download(urls[0], File.createTempFile("banner", ".png")).readBytes()
        assertTrue(urls.all { it.startsWith(server.url() + "/files/") } && png[1] == 'P'.code.toByte())
        // Each menu entry and header view is tapped in turn and must start the given screen.
        // Details entries must carry the user's own id, and the follow entry must ask for the
        // follows list.
        mapOf(R.id.llMenuHeader to MineInfoActiivity::class, R.id.llMenuOrganization to OrganizationActivity::class,
                R.id.llMenuFriendSearch to FriendSearchActivity::class, R.id.llMenuCollect to MineCollectActiivity::class,
                R.id.llMenuSetting to SettingActiivity::class, R.id.tv_my_card to FriendDetailsActivity::class,
                R.id.tv_dynamic to FriendDetailsActivity::class, R.id.ll_certification to MineCertificationActiivity::class,
                R.id.ll_collect to MineCollectActiivity::class, R.id.iv_setting to SettingActiivity::class,
                R.id.ll_fans to FansListActivity::class, R.id.tv_follow to FriendSearchActivity::class,
                R.id.ll_organization to OrganizationActivity::class, R.id.tv_user_nickname to MineInfoActiivity::class,
                R.id.iv_avatar to MineInfoActiivity::class, R.id.vUserDetailsTouchable to MineInfoActiivity::class).forEach { (id, cls) ->
            click(main, id)
            val intent = opened(main)
            assertEquals(cls.java.name, intent.component!!.className)
            if (cls == FriendDetailsActivity::class) assertEquals(me.id, intent.getIntExtra("user_id", 0))
            if (id == R.id.tv_follow) assertTrue(intent.getBooleanExtra("follows", false))
        }
        // No tap started more than one screen.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun mineInfoSavesEachChangeOnServer() {
        val me = TestSupport.signIn("13800000402")
        var info = open(MineInfoActiivity::class.java)
        TestSupport.idleUntil { text(info, R.id.tvNickname) == me.nickName }
        click(info, R.id.fl_nickname)
        // A name that is only a space counts as empty and is refused.
        enter(" ")
        assertEquals("昵称不能为空", TestSupport.lastToast())
        click(info, R.id.fl_nickname)
        enter("小明")
        TestSupport.idleUntil { text(info, R.id.tvNickname) == "小明" }
        click(info, R.id.fl_sex)
        // Item 1 of the choice dialog sets the value that tvSex then shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        TestSupport.idleUntil { text(info, R.id.tvSex) == "女" }
        click(info, R.id.tvSign)
        enter("你好")
        TestSupport.idleUntil { text(info, R.id.tvSign) == "你好" }
        pick(info, R.id.ivAvatar)
        TestSupport.idleUntil { info.findViewById<ImageView>(R.id.ivAvatar).tag != null } // the avatar is shown
        // headerUrl names the uploaded avatar under a /files/ path, and its bytes must equal the
        // picture pick() supplied. Reading me.headerUrl here expects the account object to follow
        // the server's state.
        assertTrue(server.files[me.headerUrl!!.removePrefix("/files/")]!!.contentEquals(server.files["banner1.png"]!!))
        // A fresh screen reloads from the server, so all three edits must have been saved; the
        // details page then shows the new signature as its intro.
        info = open(MineInfoActiivity::class.java)
        TestSupport.idleUntil { text(info, R.id.tvNickname) == "小明" && text(info, R.id.tvSex) == "女" && text(info, R.id.tvSign) == "你好" }
        val details = open(FriendDetailsActivity::class.java, Intent().putExtra("user_id", me.id))
        TestSupport.idleUntil { details.adapter.friend != null && details.row(0).findViewById<TextView>(R.id.tv_intro).text == "你好" }
    }

    @Test
    fun settingsWork() {
        val me = TestSupport.signIn("13800000403")
        // Signs in to IM so the exit button's sign-out can be checked; the callback ignores the
        // outcome.
        EMClient.getInstance().login(me.imUser, me.imPassword, object : EMCallBack {
            override fun onSuccess() {}
            override fun onError(code: Int, error: String?) {}
        })
        val s = open(SettingActiivity::class.java)
        click(s, R.id.flDisclaimer)
        assertEquals(s.getString(R.string.setting_disclaimer_text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        click(s, R.id.flMessageNotification)
        // Picking item 1 stores 1 under the notification key and updates the label.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(s).getInt(SettingActiivity.NOTIFICATION_TYPE_KEY, 0))
        assertEquals("振动", text(s, R.id.tvNotificationType))
        // Puts 4096 bytes in a nested cache file. Clearing must empty the cache directory, and the
        // toast gives the size before and after as Formatter writes it.
        File(s.cacheDir, "x/y.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4096)) }
        click(s, R.id.flCache)
        assertTrue(s.cacheDir.list()!!.isEmpty() && TestSupport.lastToast() == "已清除缓存：${Formatter.formatFileSize(s, 4096)} → ${Formatter.formatFileSize(s, 0)}")
        click(s, R.id.flCheck)
        // The update check downloads the newest package into filesDir, and its bytes must equal
        // the server's file.
        TestSupport.idleUntil { TestSupport.lastToast()!!.startsWith("新版本已下载") }
        assertTrue(File(s.filesDir, "qxt-1.0.4.apk").readBytes().contentEquals(server.files["qxt-newest.apk"]))
        // When the server's latest version code equals the app's, the check reports that the app
        // is current. finally restores the route's value for other tests even if the wait fails.
        MineRoutes.latestVersionCode = BuildConfig.VERSION_CODE
        try {
            click(s, R.id.flCheck)
            TestSupport.idleUntil { TestSupport.lastToast() == "当前已是最新版本" }
        } finally {
            MineRoutes.latestVersionCode = 100004
        }
        click(s, R.id.flAccountSecurity)
        assertEquals(AccountSecurityActivity::class.java.name, opened(s).component!!.className)
        // Exit clears the token, signs out of IM and finishes. It starts the phone login as a new,
        // cleared task, so Back cannot return to signed-in screens.
        click(s, R.id.tv_exit)
        val intent = opened(s)
        assertEquals(LoginPhoneActivity::class.java.name, intent.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
        assertTrue(ApiManager.token == null && EMClient.getInstance().currentUser == null && s.isFinishing)
    }

    @Test
    fun idCardCertificationIsSubmitted() {
        TestSupport.signIn("13800000404")
        // The controller is kept so the certification screen can be paused and resumed, which
        // makes it reload its state after submission.
        val c = Robolectric.buildActivity(MineCertificationActiivity::class.java).setup()
        TestSupport.idleUntil { text(c.get(), R.id.tvCertificationState) == "未认证" }
        click(c.get(), R.id.ivRightId)
        assertEquals(IDCardCertificationActiivity::class.java.name, opened(c.get()).component!!.className)
        val id = open(IDCardCertificationActiivity::class.java)
        pick(id, R.id.llFrontal)
        // Submitting with only the front picture is refused with a toast.
        click(id, R.id.btSend)
        assertEquals("请选择身份证正面和反面照片", TestSupport.lastToast())
        pick(id, R.id.llReverse)
        click(id, R.id.btSend)
        // The ID screen finishes once both pictures are sent.
        TestSupport.idleUntil { id.isFinishing }
        c.pause().resume()
        TestSupport.idleUntil { text(c.get(), R.id.tvCertificationState) == "已提交，审核中" }
        // Fetches the certification record straight from the API. substring(7) drops the seven
        // characters of a leading "/files/", as removePrefix does for the avatar, and both stored
        // pictures must equal the one supplied.
        val cert = MineApi.certification()
        assertTrue(listOf(cert.frontUrl, cert.reverseUrl).all { server.files[it!!.substring(7)]!!.contentEquals(server.files["banner1.png"]) })
    }
}
