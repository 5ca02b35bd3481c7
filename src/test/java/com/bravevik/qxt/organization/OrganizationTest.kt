/*
 * Covers the organization screens under Robolectric against TestSupport's server: professions are
 * created, picked and deleted, employees are added, searched and selected, and a member switches
 * companies. Screens that return a result are driven by hand. The intent one activity starts is
 * built into the next activity, and its result is fed back with receiveResult. The organization
 * screen is then paused and resumed so it reloads. Server state is checked through ApiManager
 * calls such as professions(), and the row, text and click helpers come from the friends tests.
 */
package com.bravevik.qxt.organization

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.bravevik.qxt.R
import com.bravevik.qxt.TestSupport
import com.bravevik.qxt.TestSupport.idleUntil
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.friends.click
import com.bravevik.qxt.friends.row
import com.bravevik.qxt.friends.text
import com.bravevik.qxt.ui.organizations.employeesadd.EmployeesAddActivity
import com.bravevik.qxt.ui.organizations.employeesearch.EmployeeSearchActivity
import com.bravevik.qxt.ui.organizations.employeeselect.EmployeeSelectActivity
import com.bravevik.qxt.ui.organizations.organization.OrganizationActivity
import com.bravevik.qxt.ui.organizations.professionselect.ProfessionSelectActivity
import com.bravevik.qxt.ui.organizations.professionsetting.ProfessionSettingActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OrganizationTest {
    @Before
    fun setUp() {
        TestSupport.setUp()
    }

    /**
     * When text is given, it goes into the latest dialog's custom view, which must be an EditText,
     * before the positive button is pressed. With no text it only confirms, as for the delete
     * prompt.
     */
    private fun answerDialog(text: String? = null) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        text?.let { (shadowOf(dialog).view as EditText).setText(it) }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Reads the profession list from the server as JSON objects.
     */
    private fun professions() = ApiManager.get("/professions")!!.asJsonArray.map { it.asJsonObject }

    @Test
    fun professionsAndEmployees() {
        // The second account follows b, so b can be chosen through FriendSelect later.
        val b = TestSupport.signIn("13800000701")
        TestSupport.signIn("13800000702")
        ApiManager.post("/friends/follow", mapOf("userId" to b.id))
        val controller = buildActivity(OrganizationActivity::class.java).setup()
        val org = controller.get()
        // The signed-in user's own company is shown, with the whole-staff entry selected and the
        // empty hint hidden.
        idleUntil { org.text(R.id.tvCompany) == "用户0702的企业" }
        assertEquals("全体成员", org.text(R.id.tvProfessionName))
        assertEquals(View.GONE, org.findViewById<View>(R.id.llEmpty)!!.visibility)

        // a new profession: an empty name is refused, then it is saved hidden
        org.click(R.id.tvAddProfession)
        // Built from the intent the add link started, so the setting screen gets whatever extras
        // that link passed.
        val setting = buildActivity(ProfessionSettingActivity::class.java, shadowOf(org).nextStartedActivity).setup().get()
        setting.click(R.id.btFinish)
        assertEquals("请输入部门名称", TestSupport.lastToast())
        setting.click(R.id.flProfessionName)
        answerDialog("研发部")
        setting.click(R.id.flIntroduction)
        answerDialog("写代码")
        // One tap on the hidden row turns it on, so the saved profession has hidden set.
        setting.click(R.id.flProfessionHiden)
        setting.click(R.id.btFinish)
        idleUntil { setting.isFinishing }
        // last() expects the new profession at the end of the list.
        val created = professions().last()
        assertEquals("写代码", created.get("introduction").asString)
        assertTrue(created.get("hidden").asBoolean)

        // pick it; none picked is refused
        org.click(R.id.llProfession)
        val pickIntent = shadowOf(org).nextStartedActivity
        val select = buildActivity(ProfessionSelectActivity::class.java, pickIntent).setup().get()
        // Two entries are expected; row 1 is then the new profession, as the name shown afterwards
        // confirms.
        idleUntil { select.adapter.itemCount == 2 }
        select.click(R.id.btFinish)
        assertEquals("请选择部门", TestSupport.lastToast())
        select.row(1).performClick()
        select.click(R.id.btFinish)
        // The select screen's result goes back to the request org made, and a pause and resume
        // makes org reload with the chosen profession.
        shadowOf(org).receiveResult(pickIntent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        controller.pause().resume()
        idleUntil { org.text(R.id.tvProfessionName) == "研发部" }
        org.click(R.id.tvProfessionName)
        // Tapping the name opens that profession's settings by id. The new profession has no
        // members yet, so the empty hint shows.
        assertEquals(created.get("id").asInt, shadowOf(org).nextStartedActivity.getIntExtra("profession_id", 0))
        assertEquals(View.VISIBLE, org.findViewById<View>(R.id.llEmpty)!!.visibility)

        // add b through FriendSelect
        org.click(R.id.tvAddEmployee)
        val add = buildActivity(EmployeesAddActivity::class.java, shadowOf(org).nextStartedActivity).setup().get()
        // flVisit starts the friend picker. Its result is supplied with b's IM user, and the add
        // screen then finishes once the server call returns.
        add.click(R.id.flVisit)
        val friends = shadowOf(add).nextStartedActivity
        shadowOf(add).receiveResult(friends, Activity.RESULT_OK, Intent().putStringArrayListExtra("im_users", arrayListOf(b.imUser)))
        idleUntil { add.isFinishing }
        // Resuming reloads the member list, which now holds b and hides the empty hint.
        controller.pause().resume()
        idleUntil { org.employees.itemCount == 1 }
        assertEquals(View.GONE, org.findViewById<View>(R.id.llEmpty)!!.visibility)
        org.click(R.id.flSearchBar)
        assertEquals(EmployeeSearchActivity::class.java.name, shadowOf(org).nextStartedActivity.component!!.className)

        val search = buildActivity(EmployeeSearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.etKeywords)!!.setText("0701")
        // The search keyword is the last four digits of b's phone. The list must hold b alone, and
        // an unmatched keyword empties it once the server replies.
        idleUntil { search.adapter.items.map { it.id } == listOf(b.id) }
        search.findViewById<EditText>(R.id.etKeywords)!!.setText("nobody")
        idleUntil { search.adapter.itemCount == 0 }

        val pick = buildActivity(EmployeeSelectActivity::class.java).setup().get()
        idleUntil { pick.adapter.itemCount == 1 }
        // Choosing nobody is refused; after one row is chosen, finishing returns that member's IM
        // user.
        pick.click(R.id.btFinish)
        assertEquals("请至少选择一人", TestSupport.lastToast())
        pick.row(0).performClick()
        assertEquals("已选择 1 人", pick.text(R.id.llResultPan))
        pick.click(R.id.btFinish)
        assertEquals(listOf(b.imUser), shadowOf(pick).resultIntent.getStringArrayListExtra("im_users"))
    }

    @Test
    fun switchCompanyAndDeleteProfession() {
        val owner = TestSupport.signIn("13800000503")
        // The owner creates a profession and adds e to it by IM user, so e belongs to the owner's
        // company as well as to e's own.
        val p = ApiManager.post("/professions/save", mapOf("name" to "销售部"))!!.asJsonObject.get("id").asInt
        val e = TestSupport.signIn("13800000504")
        TestSupport.signIn(owner.phone)
        ApiManager.post("/employees/add", mapOf("professionId" to p, "imUsers" to e.imUser))
        TestSupport.signIn(e.phone)
        val org = buildActivity(OrganizationActivity::class.java).setup().get()
        idleUntil { org.text(R.id.tvCompany) == "用户0504的企业" }
        org.click(R.id.tvCompany)
        val companies = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        // The owner's company is found in the dialog by name, not by position.
        companies.clickOnItem(companies.items.indexOf("用户0503的企业"))
        idleUntil { org.text(R.id.tvCompany) == "用户0503的企业" }

        TestSupport.signIn(owner.phone)
        val setting = buildActivity(ProfessionSettingActivity::class.java, Intent().putExtra("profession_id", p)).setup().get()
        // Waits for the profession's name to load before delete is tapped.
        idleUntil { setting.text(R.id.flProfessionName) == "销售部" }
        setting.click(R.id.tvDelete)
        // Confirms the delete prompt, and the screen finishes once the server has removed the
        // profession.
        answerDialog()
        idleUntil { setting.isFinishing }
        assertTrue(professions().none { it.get("id").asInt == p })
        // an unknown profession: the message
        buildActivity(ProfessionSettingActivity::class.java, Intent().putExtra("profession_id", p)).setup()
        idleUntil { TestSupport.lastToast() == "部门不存在" }
    }
}
