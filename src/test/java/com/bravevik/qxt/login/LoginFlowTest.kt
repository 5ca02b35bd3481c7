/*
 * Walks the sign-in screens end to end under Robolectric: phone and code, account and password,
 * password recovery, changing phone and password, WeChat and QQ binding, and the IM sign-in. SMS
 * codes come from the test server's printed output. setUp redirects System.out into sms, code()
 * pulls the newest code for a phone from it, and restore puts the real stream back after each
 * test. Screens are chained by next(), which waits for the intent an activity starts, checks its
 * target class and builds that activity from the same intent, so extras pass along as in the app.
 * A successful sign-in is checked on ApiManager.token, whose additional information carries the
 * account id.
 */
package com.bravevik.qxt.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.EditText
import com.bravevik.qxt.LoginHxActivity
import com.bravevik.qxt.R
import com.bravevik.qxt.TestSupport
import com.bravevik.qxt.TestSupport.lastToast
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.ui.login.bindphone.BindPhoneActivity
import com.bravevik.qxt.ui.login.findpasswd.FindPasswdActivity
import com.bravevik.qxt.ui.login.loginByPassword.LoginPasswordActivity
import com.bravevik.qxt.ui.login.loginByPhone.LoginPhoneActivity
import com.bravevik.qxt.ui.login.resetpasswd.ResetPasswdActivity
import com.bravevik.qxt.ui.login.setpasswd.SetPasswdActivity
import com.bravevik.qxt.ui.login.verifycode.VerifyCodeActivity
import com.bravevik.qxt.ui.main.MainActivity
import com.bravevik.qxt.ui.mine.accountsecurity.AccountSecurityActivity
import com.bravevik.qxt.wxapi.WXEntryActivity
import com.hyphenate.chat.EMClient
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.Tencent
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    /**
     * A getter, so each read reaches TestSupport.server as it is at that moment rather than when
     * the test object was made.
     */
    private val server get() = TestSupport.server
    /**
     * Collects everything printed during a test; code() scans it for SMS lines.
     */
    private val sms = ByteArrayOutputStream()
    /**
     * The original stream, kept so restore can undo the redirection; without it, later tests would
     * keep printing into this test's buffer.
     */
    private val stdout = System.out

    @Before
    fun setUp() {
        TestSupport.setUp()
        System.setOut(PrintStream(sms, true)) // the server prints each SMS code it sends
    }

    @After
    fun restore() = System.setOut(stdout)

    /**
     * findAll(...).last() takes the most recent code sent to that phone, so after a resend the new
     * code wins, and last() throws if none was printed. For a line "SMS to 13900000001: 123456" it
     * returns "123456".
     */
    private fun code(phone: String) = Regex("SMS to $phone: (\\d+)").findAll(sms.toString()).last().groupValues[1]

    /**
     * The default intent names the class within the application. next() passes instead the intent
     * the previous screen started, so that screen's extras arrive.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
            Robolectric.buildActivity(cls, intent).setup().get()

    private fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        // Idling the main looper runs the work the click posted, such as toasts and started
        // activities, before the test reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    /** Waits for the next screen the activity starts, checks its class and opens it. */
    private fun <T : Activity> next(a: Activity, cls: Class<T>): T {
        var intent: Intent? = null
        // nextStartedActivity pops one intent per call, so also keeps the first non-null one.
        // idleUntil keeps running the looper until the asynchronous call that starts the screen
        // has returned.
        TestSupport.idleUntil { shadowOf(a).nextStartedActivity?.also { intent = it } != null }
        assertEquals(cls.name, intent!!.component!!.className)
        return start(cls, intent!!)
    }

    /**
     * Polls because toasts raised after a server call arrive asynchronously; checks that need no
     * server work read lastToast directly after the click.
     */
    private fun toast(text: String) = TestSupport.idleUntil { lastToast() == text }

    /** From a screen with a phone field: asks for a code and enters it on VerifyCode. */
    private fun byCode(a: Activity, phone: String, codeButton: Int = R.id.tvObtainVerifyCode): VerifyCodeActivity {
        type(a, R.id.etPhone, phone)
        click(a, codeButton)
        val verify = next(a, VerifyCodeActivity::class.java)
        // The code is taken from the SMS printed for this phone, so the click before must already
        // have reached the server.
        type(verify, R.id.etCode, code(phone))
        click(verify, R.id.btVerify)
        return verify
    }

    /**
     * Fills and submits the password form but waits for nothing; each caller then expects either a
     * toast or the next screen.
     */
    private fun passwordSignIn(phone: String, password: String): LoginPasswordActivity {
        val login = start(LoginPasswordActivity::class.java)
        type(login, R.id.etAccount, phone)
        type(login, R.id.etPassword, password)
        click(login, R.id.tv_login)
        return login
    }

    @Test
    fun phoneAndCodeSignInOrCreate() {
        // createAccount registers the account on the server directly, so signing in with its phone
        // takes the existing-account path.
        val known = server.createAccount("13900000001", "pw1")
        val login = start(LoginPhoneActivity::class.java)
        // An empty phone and a four-digit phone are both refused on the screen, before any code is
        // requested.
        click(login, R.id.tvObtainVerifyCode)
        assertEquals("请输入手机号", lastToast())
        type(login, R.id.etPhone, "1390")
        click(login, R.id.tvObtainVerifyCode)
        assertEquals("请输入11位手机号", lastToast())
        click(login, R.id.ivClear)
        assertEquals("", login.findViewById<EditText>(R.id.etPhone).text.toString())
        type(login, R.id.etPhone, known.phone)
        click(login, R.id.tvObtainVerifyCode)
        val verify = next(login, VerifyCodeActivity::class.java)
        // A wrong code keeps the user on VerifyCode with an error toast. Resend prints a new code,
        // and code() picks that latest one.
        type(verify, R.id.etCode, "x")
        click(verify, R.id.btVerify)
        toast("验证码错误")
        click(verify, R.id.tvResendSms)
        toast("验证码已发送")
        type(verify, R.id.etCode, code(known.phone))
        click(verify, R.id.btVerify)
        // For an existing account, a correct code goes straight to the IM sign-in screen.
        next(verify, LoginHxActivity::class.java)
        assertEquals(known.id, ApiManager.token!!.additionalInformation!!.id)

        // Signed out, a phone with no account takes the create-account path through SetPasswd.
        ApiManager.token = null
        val set = next(byCode(start(LoginPhoneActivity::class.java), "13900000002"), SetPasswdActivity::class.java)
        val create = set.findViewById<View>(R.id.createAccount)
        type(set, R.id.etPasswd1, "abc123")
        // The create button enables once both fields are filled, even while they differ; the
        // mismatch is reported only on click.
        assertFalse(create.isEnabled)
        type(set, R.id.etPasswd2, "abc124")
        assertTrue(create.isEnabled)
        click(set, R.id.createAccount)
        assertEquals("两次输入的密码不一致", lastToast())
        // Show-password switches the fields to a plain-text transformation.
        click(set, R.id.tvShowPassWd)
        assertTrue(set.findViewById<EditText>(R.id.etPasswd2).transformationMethod is HideReturnsTransformationMethod)
        click(set, R.id.tvServiceTerm)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        type(set, R.id.etPasswd2, "abc123")
        click(set, R.id.createAccount)
        next(set, LoginHxActivity::class.java)
        // The account exists on the server only after SetPasswd, and the token now belongs to it.
        assertEquals(server.accountByPhone("13900000002").id, ApiManager.token!!.additionalInformation!!.id)
    }

    @Test
    fun accountAndPassword() {
        val me = server.createAccount("13900000003", "pw3")
        // A wrong password yields the server's error toast and leaves the login screen open.
        val login = passwordSignIn(me.phone, "bad")
        toast("账号或密码错误")
        click(login, R.id.tvShowPassWd)
        assertTrue(login.findViewById<EditText>(R.id.etPassword).transformationMethod is HideReturnsTransformationMethod)
        click(login, R.id.ivClearAccount)
        assertEquals("", login.findViewById<EditText>(R.id.etAccount).text.toString())
        // Each link must start its own screen. nextStartedActivity is read once per click, so each
        // check sees only that click's intent, and both the phone link and the code link lead to
        // LoginPhoneActivity.
        for ((id, cls) in listOf(R.id.tvLoginByPhone to LoginPhoneActivity::class.java, R.id.tvLoginByVerifyCode to LoginPhoneActivity::class.java,
                R.id.tvFindPasswd to FindPasswdActivity::class.java)) {
            click(login, id)
            assertEquals(cls.name, shadowOf(login).nextStartedActivity.component!!.className)
        }
        // A fresh form with the right password reaches the IM sign-in.
        next(passwordSignIn(me.phone, "pw3"), LoginHxActivity::class.java)
        assertEquals(me.id, ApiManager.token!!.additionalInformation!!.id)
    }

    @Test
    fun findAndResetPassword() {
        val me = server.createAccount("13900000004", "old1")
        val find = start(FindPasswdActivity::class.java)
        // An unregistered phone is refused when a code is requested.
        type(find, R.id.etPhone, "13900000099")
        click(find, R.id.tvObtainVerifyCode)
        toast("该手机号未注册")
        val reset = next(byCode(find, me.phone), ResetPasswdActivity::class.java)
        type(reset, R.id.etPasswd1, "new1")
        type(reset, R.id.etPasswd2, "new1")
        click(reset, R.id.btResetPasswd)
        next(reset, LoginPasswordActivity::class.java)
        // After the reset the old password fails and the new one succeeds, which shows the change
        // reached the server.
        passwordSignIn(me.phone, "old1")
        toast("账号或密码错误")
        next(passwordSignIn(me.phone, "new1"), LoginHxActivity::class.java)
    }

    @Test
    fun changePhoneAndPassword() {
        // The later password sign-in with "secret1" relies on the password that TestSupport.signIn
        // gives this account.
        val me = TestSupport.signIn("13900000005")
        val security = start(AccountSecurityActivity::class.java)
        // Changing the password reuses the find-password screen.
        click(security, R.id.flChangePasswd)
        assertEquals(FindPasswdActivity::class.java.name, shadowOf(security).nextStartedActivity.component!!.className)
        click(security, R.id.flChangePhone)
        // Changing the phone goes through BindPhone and a code sent to the new number, then back
        // to AccountSecurity. The same account id must then be found under the new phone.
        next(byCode(next(security, BindPhoneActivity::class.java), "13900000006"), AccountSecurityActivity::class.java)
        assertEquals(me.id, server.accountByPhone("13900000006").id)
        next(passwordSignIn("13900000006", "secret1"), LoginHxActivity::class.java)
    }

    /** Hands WXEntryActivity WeChat's auth reply, as WeChat delivers it. */
    private fun weChatReply(state: String, errCode: Int = BaseResp.ErrCode.ERR_OK): WXEntryActivity {
        // SendAuth.Resp writes errCode, the authorization code and state into the extras. state
        // tells WXEntryActivity whether the reply answers a login or a bind.
        val extras = Bundle().also { SendAuth.Resp().apply { this.errCode = errCode; code = "wx-user-8"; this.state = state }.toBundle(it) }
        // The message extras name the reply content, SDK version, sending package and command
        // type, giving the intent the shape of a WeChat auth reply.
        val intent = Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", "weixin://sendresp")
                .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm").putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("weixin://sendresp", 1, "com.tencent.mm"))
        // WXEntryActivity finishes itself after handling each reply tested here.
        return start(WXEntryActivity::class.java, intent).also { assertTrue(it.isFinishing) }
    }

    @Test
    fun weChatAndQqSignInOnceBound() {
        // installUser(null) makes QQ look absent. WeChat is also reported missing here, so both
        // buttons only toast.
        Tencent.installUser(null)
        val phone = start(LoginPhoneActivity::class.java)
        click(phone, R.id.ivLoginByWeichat)
        assertEquals("未安装微信", lastToast())
        click(phone, R.id.ivLoginByQq)
        assertEquals("未安装QQ", lastToast())
        val me = server.createAccount("13900000008", "pw8")
        // A QQ user now exists but is bound to no account, so QQ login gets the bind hint. A
        // cancelled WeChat reply reports the cancellation, and an unbound WeChat login gets the
        // same hint.
        Tencent.installUser("qq-user-8")
        click(start(LoginPhoneActivity::class.java), R.id.ivLoginByQq)
        toast("该账号未绑定，请先用手机号登录，在账号安全中绑定")
        weChatReply("login", BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals("已取消微信授权", lastToast())
        weChatReply("login")
        toast("该账号未绑定，请先用手机号登录，在账号安全中绑定")

        // Signed in as me, the QQ user is bound from AccountSecurity and the WeChat code through a
        // bind reply.
        TestSupport.signIn(me.phone)
        click(start(AccountSecurityActivity::class.java), R.id.flBindQQ)
        toast("绑定成功")
        // Clearing recorded toasts keeps the second wait from being met by the first bind's toast.
        ShadowToast.reset()
        weChatReply("bind")
        toast("绑定成功")

        // Signed out, both providers now resolve to me and lead to the IM sign-in.
        ApiManager.token = null
        val login = start(LoginPasswordActivity::class.java)
        click(login, R.id.ivLoginByQq)
        next(login, LoginHxActivity::class.java)
        assertEquals(me.id, ApiManager.token!!.additionalInformation!!.id)
        ApiManager.token = null
        next(weChatReply("login"), LoginHxActivity::class.java)
        assertEquals(me.id, ApiManager.token!!.additionalInformation!!.id)
        // Puts QQ back to absent for later tests.
        Tencent.installUser(null)
    }

    @Test
    fun imSignIn() {
        val me = TestSupport.signIn("13900000007")
        val hx = start(LoginHxActivity::class.java)
        // The IM fields are prefilled from the signed-in account.
        assertEquals(me.imUser, hx.findViewById<EditText>(R.id.etImUser).text.toString())
        assertEquals(me.imPassword, hx.findViewById<EditText>(R.id.etImPasswd).text.toString())
        // An empty IM user is refused on the screen. Restoring it signs in to IM and opens
        // MainActivity.
        type(hx, R.id.etImUser, "")
        click(hx, R.id.tv_login)
        assertEquals("IM 用户名和密码不能为空", lastToast())
        type(hx, R.id.etImUser, me.imUser)
        click(hx, R.id.tv_login)
        next(hx, MainActivity::class.java)
        // EMClient's current user confirms that the IM session belongs to me.
        assertEquals(me.imUser, EMClient.getInstance().currentUser)
    }
}
