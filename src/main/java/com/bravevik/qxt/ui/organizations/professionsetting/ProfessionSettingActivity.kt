/*
 * Edits one profession, held in the fields name and introduction plus the hidden switch. id 0
 * means create: delete is hidden and nothing is fetched. Otherwise the profession is found in the
 * /professions list and loaded into the form. input() edits a field and calls show() to redraw it,
 * and onFinish() posts all the values to /professions/save.
 */
package com.bravevik.qxt.ui.organizations.professionsetting

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.ui.organizations.Profession
import com.bravevik.qxt.utils.ToastUtils

/** Creates a profession, or edits and deletes the one of the extra "profession_id". */
class ProfessionSettingActivity : Activity() {
    private var unbinder: Unbinder? = null
    private var id = 0
    private var name: String? = null
    private var introduction: String? = null
    /**
     * Looked up on first use, which comes after setContentView.
     */
    private val swHidden by lazy { findViewById<Switch>(R.id.swHidden)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profession_setting)
        unbinder = ButterKnife.bind(this)
        id = intent.getIntExtra("profession_id", 0)
        if (id == 0) findViewById<View>(R.id.tvDelete)!!.visibility = View.GONE
        else ApiManager.call({
            // An id not in the list ends as an ApiException instead of an empty form.
            ApiManager.parseList(ApiManager.get("/professions"), Profession::class.java).firstOrNull { it.id == id } ?: throw ApiManager.ApiException("部门不存在")
        }, { p ->
            name = p.name
            introduction = p.introduction
            swHidden.isChecked = p.hidden
            show()
        })
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    private fun show() {
        findViewById<TextView>(R.id.flProfessionName)!!.text = name
        findViewById<TextView>(R.id.flIntroduction)!!.text = introduction
    }

    private fun input(text: String?, done: (String) -> Unit) {
        val et = EditText(this).apply { setText(text) }
        AlertDialog.Builder(this).setView(et).setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok) { _, _ ->
            done(et.text.toString().trim())
            show()
        }.show()
    }

    fun deleteProfession() {
        AlertDialog.Builder(this).setMessage("确定删除该部门？").setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok) { _, _ ->
            ApiManager.call({ ApiManager.post("/professions/delete", mapOf("id" to id)) }, { finish() })
        }.show()
    }

    fun inputProessionName() = input(name) { name = it }

    fun inputProfessionDescription() = input(introduction) { introduction = it }

    fun onBack() = finish()

    fun onFinish() {
        // Rejects both null, when no name has been entered yet, and the "" left by trimming.
        if (name.isNullOrEmpty()) return ToastUtils.showToast("请输入部门名称")
        // takeIf maps the create id 0 to null, so a new profession sends "id" as null while id 5
        // sends 5.
        val body = mapOf("id" to id.takeIf { it != 0 }, "name" to name, "introduction" to introduction, "hidden" to swHidden.isChecked)
        ApiManager.call({ ApiManager.post("/professions/save", body) }, {
            ToastUtils.showToast("已保存")
            finish()
        })
    }

    /**
     * Flips the switch; its state reaches the server only when onFinish() saves.
     */
    fun onProfessionHidenSwitch() {
        swHidden.isChecked = !swHidden.isChecked
    }
}
