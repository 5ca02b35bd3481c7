/*
 * Profile panel inside MainActivity that shows the signed-in user's nickname and avatar and routes
 * each tapped entry to its screen. The view is inflated and bound in onCreateView and unbound in
 * onDestroyView. onResume reloads the profile on every return, so edits made in MineInfoActiivity
 * appear once the user comes back. With no token nothing loads and the layout keeps its defaults.
 */
package com.bravevik.qxt.ui.main.fragments

import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.apis.MineApi
import com.bravevik.qxt.ui.friends.details.FriendDetailsActivity
import com.bravevik.qxt.ui.friends.fanslist.FansListActivity
import com.bravevik.qxt.ui.friends.friendsearch.FriendSearchActivity
import com.bravevik.qxt.ui.mine.MineInfoActiivity
import com.bravevik.qxt.ui.mine.SettingActiivity
import com.bravevik.qxt.ui.mine.certification.MineCertificationActiivity
import com.bravevik.qxt.ui.mine.collect.MineCollectActiivity
import com.bravevik.qxt.ui.organizations.organization.OrganizationActivity
import com.bravevik.qxt.utils.GlideUtils

class MineFragment : Fragment() {
    private var unbinder: Unbinder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_mine, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onResume() {
        super.onResume()
        if (ApiManager.token == null) return
        // The fragment's view can be gone when the reply arrives, so the callback stops if view is
        // null. The avatar loads only when a header URL exists, made absolute by
        // ApiManager.fullUrl.
        ApiManager.call({ MineApi.profile() }, { p ->
            val root = view ?: return@call
            root.findViewById<TextView>(R.id.tv_user_nickname).text = p.nickName
            if (p.headerUrl != null) GlideUtils.showImageView(activity, root.findViewById<ImageView>(R.id.iv_avatar), ApiManager.fullUrl(p.headerUrl))
        })
    }

    override fun onDestroyView() {
        unbinder?.unbind()
        super.onDestroyView()
    }

    fun click(v: View) {
        val intent = when (v.id) {
            // Both entries open the user's own details page by id. With no token or id, the ?:
            // return leaves click without opening anything.
            R.id.tv_my_card, R.id.tv_dynamic -> Intent(activity, FriendDetailsActivity::class.java)
                    .putExtra("user_id", ApiManager.token?.additionalInformation?.id ?: return)
            R.id.ll_certification -> Intent(activity, MineCertificationActiivity::class.java)
            R.id.ll_collect -> Intent(activity, MineCollectActiivity::class.java)
            R.id.iv_setting -> Intent(activity, SettingActiivity::class.java)
            R.id.ll_fans -> Intent(activity, FansListActivity::class.java)
            // Opens the same search screen as the main menu, but with the follows extra set to
            // true.
            R.id.tv_follow -> Intent(activity, FriendSearchActivity::class.java).putExtra("follows", true)
            R.id.ll_organization -> Intent(activity, OrganizationActivity::class.java)
            else -> return // the nickname also opens MineInfo through openMineInfo
        }
        startActivity(intent)
    }

    fun openMineInfo() {
        startActivity(Intent(activity, MineInfoActiivity::class.java))
    }
}
