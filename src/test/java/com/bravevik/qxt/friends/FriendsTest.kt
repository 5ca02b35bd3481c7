/*
 * Drives the friend screens under Robolectric against the server that TestSupport sets up.
 * Accounts are signed in by phone number, and data is created through ApiManager posts. Each
 * screen is built with Robolectric and then polled with idleUntil until its asynchronous loads
 * land. The top-level Activity extensions row, text and click are shared helpers, and the
 * organization tests import them too. The order of signIn calls decides which account the
 * following posts and screens act as: b's two trends count for b, and a then views them as another
 * user.
 */
package com.bravevik.qxt.friends

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravevik.qxt.R
import com.bravevik.qxt.TestSupport
import com.bravevik.qxt.TestSupport.idleUntil
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.caches.avatar.Avatar
import com.bravevik.qxt.ui.friends.details.FriendDetailsActivity
import com.bravevik.qxt.ui.friends.fanslist.FansListActivity
import com.bravevik.qxt.ui.friends.friendsearch.FriendSearchActivity
import com.bravevik.qxt.ui.friends.friendselect.FriendSelectActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

/** Lays the list out and returns the row at [pos]. */
fun Activity.row(pos: Int): View {
    // The !! makes a missing rvList fail at once rather than later with a bare null.
    val rv = findViewById<RecyclerView>(R.id.rvList)!!
    // An explicit measure and layout at a fixed 1000 by 4000 pixels makes the RecyclerView create
    // and bind holders for the rows that fit. A row past that height gets no holder, and the !!
    // below fails.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1000, 4000)
    return rv.findViewHolderForAdapterPosition(pos)!!.itemView
}

/**
 * Reads a TextView's current text as a String, failing at once if the id is not in the layout.
 */
fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

/** Clicks a bound view; idling lets ButterKnife's debouncing take the next click. */
fun Activity.click(id: Int) {
    findViewById<View>(id)!!.performClick()
    ShadowLooper.idleMainLooper()
}

@RunWith(RobolectricTestRunner::class)
class FriendsTest {
    @Before
    fun setUp() {
        TestSupport.setUp()
    }

    @Test
    fun detailsFollowChatAndFans() {
        // b is the author whose details page is viewed; both trends below are posted while b is
        // signed in, so b's header later counts 2.
        val b = TestSupport.signIn("13900000101")
        ApiManager.post("/trends/add", mapOf("content" to "pic", "imageUrls" to "/files/a.png"))
        // One trend with an image list and one without. The expected rows put the later, plain
        // trend at row 1 and the picture trend, with its image count, at row 2, so the list runs
        // newest first.
        ApiManager.post("/trends/add", mapOf("content" to "plain"))
        // Switching to a, another user, so b's page shows a follow button.
        val a = TestSupport.signIn("13900000102")
        val details = buildActivity(FriendDetailsActivity::class.java, Intent().putExtra("user_id", b.id)).setup().get()
        // Waiting for both the loaded friend and the bound name keeps the header from being read
        // before the adapter rebinds it with b's data.
        idleUntil { details.adapter.friend != null && details.row(0).findViewById<TextView>(R.id.tv_name).text == b.nickName }
        val head = details.row(0)
        assertEquals("动态 2", head.findViewById<TextView>(R.id.tv_dynamic_count).text)
        assertEquals("用户0101的企业", head.findViewById<TextView>(R.id.tv_company).text)
        // createdFromResId checks that the logo fell back to the placeholder drawable resource.
        assertEquals(R.drawable.avatar_placeholder, shadowOf(head.findViewById<ImageView>(R.id.iv_logo).drawable).createdFromResId)
        assertEquals("plain", details.row(1).findViewById<TextView>(R.id.tv_content).text)
        assertEquals("共1张", details.row(2).findViewById<TextView>(R.id.tv_count).text)
        // Following b updates the header asynchronously, so the label is polled rather than
        // asserted right after the click.
        head.findViewById<View>(R.id.tvAddFollowTo).performClick()
        idleUntil { details.row(0).findViewById<TextView>(R.id.tvAddFollowTo).text == "已关注" }
        // Tapping the name starts a chat whose conversation id is b's IM user name.
        details.row(0).findViewById<View>(R.id.tv_name).performClick()
        assertEquals(b.imUser, shadowOf(details).nextStartedActivity.getStringExtra("CONVERSATION_ID"))

        // Back as b, whose fans list should hold exactly a, who followed above.
        TestSupport.signIn(b.phone)
        val fans = buildActivity(FansListActivity::class.java).setup().get()
        idleUntil { fans.adapter.itemCount == 1 }
        fans.row(0).performClick()
        assertEquals(a.id, shadowOf(fans).nextStartedActivity.getIntExtra("user_id", 0))
        val own = buildActivity(FriendDetailsActivity::class.java, Intent().putExtra("user_id", b.id)).setup().get()
        idleUntil { own.adapter.friend != null }
        // On the signed-in user's own page the follow button is hidden.
        assertEquals(View.GONE, own.row(0).findViewById<View>(R.id.tvAddFollowTo).visibility)
        // no user: the screen closes; an unknown user: the server's message
        assertTrue(buildActivity(FriendDetailsActivity::class.java).setup().get().isFinishing)
        // No account has id 9999 on the fresh server, so the load fails and the server's error
        // text appears as a toast.
        buildActivity(FriendDetailsActivity::class.java, Intent().putExtra("user_id", 9999)).setup()
        idleUntil { TestSupport.lastToast() == "用户不存在" }
    }

    @Test
    fun searchAndSelect() {
        // c is the account to find. The second sign-in stays current and follows c, so c also
        // fills the follows list and the selection list.
        val c = TestSupport.signIn("13900000203")
        TestSupport.signIn("13900000204")
        ApiManager.post("/friends/follow", mapOf("userId" to c.id))
        val search = buildActivity(FriendSearchActivity::class.java).setup().get()
        val et = search.findViewById<EditText>(R.id.etKeywords)!!
        // Typing alone triggers the search. The keyword is the last four digits of c's phone
        // number.
        et.setText("0203")
        idleUntil { search.adapter.itemCount == 1 }
        search.row(0).performClick()
        assertEquals(c.id, shadowOf(search).nextStartedActivity.getIntExtra("user_id", 0))
        // Clearing the text empties the list at once, with no server reply to wait for.
        et.setText("")
        assertEquals(0, search.adapter.itemCount)
        // With the follows extra the screen lists followed users instead of search results;
        // comparing ids checks that it holds c and no one else.
        val follows = buildActivity(FriendSearchActivity::class.java, Intent().putExtra("follows", true)).setup().get()
        idleUntil { follows.adapter.items.map { it.id } == listOf(c.id) }

        val select = buildActivity(FriendSelectActivity::class.java).setup().get()
        idleUntil { select.adapter.itemCount == 1 }
        // Finishing with nobody chosen is refused with a toast, and the screen stays open.
        select.click(R.id.btFinish)
        assertEquals("请至少选择一人", TestSupport.lastToast())
        assertFalse(select.isFinishing)
        // Tapping the row adds c to the selection, and the result bar shows the count.
        select.row(0).performClick()
        assertEquals("已选择 1 人", select.text(R.id.llResultPan))
        // The result bar opens a dialog that lists the chosen nicknames.
        select.click(R.id.llResultPan)
        assertEquals(c.nickName, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items[0])
        select.click(R.id.btFinish)
        // The result intent carries the IM user names of the chosen people.
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        assertEquals(listOf(c.imUser), shadowOf(select).resultIntent.getStringArrayListExtra("im_users"))
        // signed out: the server's message
        ApiManager.token = null
        // With the token cleared, the next search goes out unauthenticated. et still belongs to
        // the first search screen, which is still live.
        et.setText("0203")
        idleUntil { TestSupport.lastToast() == "请先登录" }
    }

    @Test
    fun avatarKeepsEachRecord() {
        val u = TestSupport.signIn("13900000305")
        // A bare TextView in a plain Activity is enough as the target that the record lookup fills
        // with the nickname.
        val view = TextView(buildActivity(Activity::class.java).setup().get())
        Avatar.with(view).loadByUserId(u.id).into(view).getRecordByUserId()
        idleUntil { view.text == "用户0305" }
        // The nickname is changed on the account and the view is cleared. The second lookup
        // refills the old name with no idling, which shows the record comes from what Avatar kept
        // for this user id.
        u.nickName = "changed"
        view.text = ""
        Avatar.with(view).loadByUserId(u.id).into(view).getRecordByUserId()
        assertEquals("用户0305", view.text)
    }
}
