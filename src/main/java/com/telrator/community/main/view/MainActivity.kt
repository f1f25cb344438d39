/*
 * Runs the main screen, where a bottom navigation bar switches four fragments that share one
 * container. init adds all four in one transaction, and each tab tap then commits a transaction
 * that shows only that tab's fragment. A child result keyed "red" toggles a badge on the message
 * tab, and the local broadcast "main2" selects the manager tab.
 */
package com.telrator.community.main.view

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.telrator.community.base.route.managerFragment
import com.telrator.community.base.route.messageFragment
import com.telrator.community.base.route.mineShopFragment
import com.telrator.community.base.route.orderFragment
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.main.R
import com.telrator.community.main.databinding.ActivityMainBinding
import io.bridge.addTo
import io.bridge.doubleToExitApp
import io.bridge.finishOthers
import io.bridge.immersionSystemBars
import io.bridge.registerLocalReceiver
import io.bridge.setFragmentResultListenerFromChild
import io.bridge.showOnly

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Built once, so every tab switch reuses these same four instances instead of creating new
     * ones.
     */
    private val mOrderFragment: Fragment = orderFragment()
    private val mMessageFragment: Fragment = messageFragment()
    private val mManagerFragment: Fragment = managerFragment()
    private val mShopFragment: Fragment = mineShopFragment()

    override fun initView() {
        super.initView()

        immersionSystemBars()

        // Clearing the tint list lets the menu icons draw in their own colors instead of the
        // navigation view's tint.
        binding.navView.itemIconTintList = null
    }

    override fun initEvent() {
        super.initEvent()

        setFragmentResultListenerFromChild("red") { bundle ->
            val count = bundle.getInt("count")
            showRed(count)
        }

        binding.navView.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.menu_item_order -> supportFragmentManager.beginTransaction().apply { mOrderFragment.showOnly() }.commit()
                R.id.menu_item_message -> supportFragmentManager.beginTransaction().apply { mMessageFragment.showOnly() }.commit()
                R.id.menu_item_manager -> supportFragmentManager.beginTransaction().apply { mManagerFragment.showOnly() }.commit()
                R.id.menu_item_shop -> supportFragmentManager.beginTransaction().apply { mShopFragment.showOnly() }.commit()
            }
            // Returning true marks the tapped item as selected; false would leave the bar's
            // highlight on the previous tab.
            true
        }

        registerLocalReceiver("main2") {
            supportFragmentManager.beginTransaction().also {
                // Assigning selectedItemId runs the item-selected listener above, so the manager
                // fragment is shown by that listener's own transaction.
                binding.navView.selectedItemId = R.id.menu_item_manager
            }.commit()
        }
    }

    override fun init() {
        finishOthers()
        doubleToExitApp()

        supportFragmentManager.beginTransaction().apply {
            mOrderFragment.addTo(binding.navHostFragment.id,Lifecycle.State.RESUMED)
            mMessageFragment.addTo(binding.navHostFragment.id,Lifecycle.State.RESUMED,true)
            mManagerFragment.addTo(binding.navHostFragment.id,Lifecycle.State.STARTED)
            mShopFragment.addTo(binding.navHostFragment.id,Lifecycle.State.STARTED)
        }.commit()
    }

    override fun exitPage() {

    }

    private fun showRed(value: Int) {
        // Any positive count shows a red dot with no number, so counts 1 and 5 look the same; a
        // count of 0 or below removes the badge.
        if (value > 0) {
            binding.navView.getOrCreateBadge(R.id.menu_item_message).apply {
                backgroundColor = Color.parseColor("#E94638")
            }
        } else {
            binding.navView.removeBadge(R.id.menu_item_message)
        }
    }
}
