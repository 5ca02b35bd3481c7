/*
 * Home screen: it adds the MineFragment panel, fills the banner from MineApi.banners and maps each
 * main-menu entry to the screen it opens.
 */
package com.bravevik.qxt.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.apis.MineApi
import com.bravevik.qxt.ui.friends.friendsearch.FriendSearchActivity
import com.bravevik.qxt.ui.main.fragments.MineFragment
import com.bravevik.qxt.ui.mine.MineInfoActiivity
import com.bravevik.qxt.ui.mine.SettingActiivity
import com.bravevik.qxt.ui.mine.collect.MineCollectActiivity
import com.bravevik.qxt.ui.organizations.organization.OrganizationActivity
import com.bravevik.qxt.view.BannerView

class MainActivity : Activity() {
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        unbinder = ButterKnife.bind(this)
        // Runs only on a fresh start. After recreation the fragment manager restores the fragment,
        // and adding it again would put a second copy in the container.
        if (savedInstanceState == null) fragmentManager.beginTransaction().add(R.id.flMineContainer, MineFragment()).commit()
        // The banner reply may arrive after the activity is destroyed, so the callback checks
        // isDestroyed before it touches the view.
        ApiManager.call({ MineApi.banners() }, { urls ->
            if (!isDestroyed) findViewById<BannerView>(R.id.bannerView).setBannerUrlList(urls)
        })
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun menuHeader() {
        startActivity(Intent(this, MineInfoActiivity::class.java))
    }

    fun onMainMenuClicked(v: View) {
        // The when is an expression, so an unlisted id takes the else branch and returns without
        // starting anything.
        val target = when (v.id) {
            R.id.llMenuOrganization -> OrganizationActivity::class.java
            R.id.llMenuFriendSearch -> FriendSearchActivity::class.java
            R.id.llMenuCollect -> MineCollectActiivity::class.java
            R.id.llMenuSetting -> SettingActiivity::class.java
            else -> return
        }
        startActivity(Intent(this, target))
    }
}
