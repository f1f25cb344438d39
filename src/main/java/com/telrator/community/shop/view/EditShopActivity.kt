/*
 * Edits a shop's details. The user enters a shop name and detail address, picks a location on a
 * separate search screen and adds license images. checkUi re-runs whenever any of these four
 * inputs changes, and it marks the submit button selected only when all four are filled. A submit
 * click checks the fields in order, then emits a JSON body to the view model's reviewShop. The
 * collected result opens ShopExamineResultActivity and closes this screen.
 */
package com.telrator.community.shop.view

import android.graphics.Color
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrator.community.base.adapter.ImageAdapter
import com.telrator.community.base.adapter.withTakeIf
import com.telrator.community.base.route.intentSearchLocationActivity
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.base.viewmodel.UploadViewModel
import com.telrator.community.shop.databinding.ActivityEditShopBinding
import com.telrator.community.shop.viewmodel.EditShopViewModel
import io.bridge.addInputOnlyFilter
import io.bridge.addInsideItemDecoration
import io.bridge.addOutsideItemDecoration
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopPadding
import io.bridge.px
import io.bridge.immersionSystemBars
import io.bridge.jsonStringOf
import io.bridge.launcherForStartActivityForNotNullResultOk
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.setOnNoDoubleClickListener
import io.bridge.setStateTextColor
import io.bridge.showToast

class EditShopActivity : BaseActivity<ActivityEditShopBinding>() {

    /**
     * Read once from the "id" extra. It is null when the extra is absent, and submit replaces that
     * null with an empty string.
     */
    internal val mId by lazy { intent.getStringExtra("id") }
    private val mUploadViewModel by viewModels<UploadViewModel>()
    internal val mEditShopViewModel by viewModels<EditShopViewModel>()
    internal val mLicenseAdapter by lazy { ImageAdapter(1) }
    /**
     * The custom setter re-runs checkUi on every assignment, so choosing a location refreshes the
     * button without any text edit.
     */
    private var mLocationId: String? = null
        set(value) {
            field = value
            checkUi()
        }

    override fun initView() {
        super.initView()
        immersionSystemBars()
        // The paddings are re-applied on each system UI change, so the toolbar stays below the
        // status bar and the content stays above the navigation area.
        registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }
        //营业执照列表
        binding.rvLicense.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = withTakeIf(mLicenseAdapter, tips = "\u6dfb\u52a0\u8425\u4e1a\u6267\u7167")
            addInsideItemDecoration(11.px)
            addOutsideItemDecoration(11.px)
        }
        //提交按钮
        binding.tvSubmit.setStateTextColor(
            android.R.attr.state_selected to Color.parseColor("#FF000000"),
            -android.R.attr.state_selected to Color.parseColor("#FF999999")
        )
    }

    override fun initEvent() {
        super.initEvent()
        binding.etShopName.addInputOnlyFilter()
        binding.etShopAddress.addInputOnlyFilter()

        // Adding or removing license images changes the adapter's urls, so the button state is
        // recomputed here.
        mLicenseAdapter.addOnPagesUpdatedListener {
            checkUi()
        }
        binding.etShopName.addTextChangedListener { checkUi() }
        binding.etShopAddress.addTextChangedListener { checkUi() }
        //打开地址搜索页面
        val launcher =
            launcherForStartActivityForNotNullResultOk {
                // Shows the returned name and stores the returned id, and the id assignment
                // refreshes the button through its setter.
                binding.tvShopLocation.text = it.getStringExtra("name")
                mLocationId = it.getStringExtra("locationId")
            }
        binding.tvShopLocation.setOnNoDoubleClickListener {
            launcher
                .launch(intentSearchLocationActivity())
        }
        //提交
        binding.tvSubmit.setOnNoDoubleClickListener {
            // The first failing check shows its toast and nothing is emitted. For example, an
            // empty name with no location only shows the name message.
            when {
                binding.etShopName.text.isNullOrEmpty() -> "\u8bf7\u8f93\u5165\u5e97\u540d".showToast()
                mLocationId == null -> "\u8bf7\u9009\u62e9\u5e97\u94fa\u5730\u5740".showToast()
                binding.etShopAddress.text.isNullOrEmpty() -> "\u8bf7\u8f93\u5165\u8be6\u7ec6\u5730\u5740".showToast()
                mLicenseAdapter.urls.isNullOrEmpty() -> "\u8bf7\u4e0a\u4f20\u81f3\u5c11\u4e00\u5f20\u8425\u4e1a\u6267\u7167".showToast()
                else -> {
                    // This runs only when every check has passed, so mLocationId is non-null here.
                    mEditShopViewModel.reviewShop.emit(jsonStringOf(
                        "shopId" to (mId ?: ""),
                        "shopName" to binding.etShopName.text,
                        "locationId" to (mLocationId ?: ""),
                        "shopAddress" to binding.etShopAddress.text,
                        "businessLicenseImage" to mLicenseAdapter.urls,
                    ))
                }
            }
        }
    }

    override fun collectFlow() {
        super.collectFlow()
        // On success the screen shows a toast, opens the result page and finishes, so Back does
        // not return to the filled form.
        mEditShopViewModel.reviewShop.collectResultInLifecycleScope {
            "\u63d0\u4ea4\u6210\u529f".showToast()
            startActivity(Intent(this, ShopExamineResultActivity::class.java))
            finish()
        }
    }

    override fun init() {
    }

    /**
     * The selected state switches the text between black and grey. The button stays clickable when
     * unselected, and the click checks then report the missing field.
     */
    private fun checkUi() {
        binding.tvSubmit.isSelected =
            binding.etShopName.text.isNotEmpty() &&
                    binding.etShopAddress.text.isNotBlank() &&
                    mLocationId != null &&
                    mLicenseAdapter.urls?.isNotEmpty() == true
    }
}
