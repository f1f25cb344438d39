/*
 * Collects a shop's details and sends them either as a new shop application or as an update to an
 * existing shop, depending on whether an "id" extra was passed. initView sets up the three image
 * lists and the styling, and initEvent wires up the pickers, the text watchers and submission.
 * init switches the screen into edit mode and requests the details, and collectFlow handles the
 * create, update and detail results, filling the form from the loaded details. The picker fields,
 * the image adapters and the two text fields all feed checkUi, which sets tvSubmit's selected
 * state to show whether the form is complete.
 */
package com.telrator.community.shop.view

import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telrator.community.base.adapter.ImageAdapter
import com.telrator.community.base.adapter.withTakeIf
import com.telrator.community.base.dialog.DialogEntity
import com.telrator.community.base.dialog.showPickTimeDialog
import com.telrator.community.base.dialog.showTipDialog
import com.telrator.community.base.dialog.showWeekFlowDialog
import com.telrator.community.base.route.intentLoginActivity
import com.telrator.community.base.route.intentSearchLocationActivity
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.shop.R
import com.telrator.community.shop.databinding.ActivityCreateOrEditShopBinding
import com.telrator.community.shop.entity.ShopDetailEntity
import com.telrator.community.shop.viewmodel.CreateOrEditShopViewModel
import com.telrator.community.shop.viewmodel.ShopDetailViewModel

import io.bridge.addInputOnlyFilter
import io.bridge.addInsideItemDecoration
import io.bridge.addOutsideItemDecoration
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopPadding
import io.bridge.emit
import io.bridge.exitApp
import io.bridge.image
import io.bridge.immersionSystemBars
import io.bridge.jsonStringOf
import io.bridge.launcherForStartActivityForNotNullResultOk
import io.bridge.launcherForStartActivityForResultOk
import io.bridge.prevActivity
import io.bridge.px
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.setOnNoDoubleClickListener
import io.bridge.rightDrawable
import io.bridge.setResultOk
import io.bridge.setSelectionText
import io.bridge.setStateTextColor
import io.bridge.showToast
import io.bridge.toBitmapDrawable

/**
 * description：创建或编辑店铺界面
 */
class CreateOrEditShopActivity : BaseActivity<ActivityCreateOrEditShopBinding>() {

    /**
     * Null when no "id" extra was passed, and that null selects create mode everywhere in this
     * class (the license list condition, the create payload, no detail request). Any non-null
     * value, even an empty string, selects edit mode.
     */
    internal val mId by lazy {
        intent.getStringExtra("id")
    }

    internal val mCreateOrEditShopViewModel: CreateOrEditShopViewModel by viewModels()
    private val mShopDetailViewModel: ShopDetailViewModel by viewModels()

    //行业id
    private var mIndustryId: String? = null
        set(value) {
            // The field is stored before checkUi runs because checkUi reads it, so picker results
            // and loaded details both refresh the submit state through this setter.
            field = value
            checkUi()
        }

    //经营标签id
    internal var mTag: String? = null

    //所在地id
    private var mLocationId: String? = null
        set(value) {
            // Like the industry setter, this stores the value first and then lets checkUi see it.
            field = value
            checkUi()
        }

    //营业执照
    internal val mLicenseAdapter by lazy { ImageAdapter(1) }

    //店铺Logo
    internal val mLogoAdapter by lazy { ImageAdapter(1) }

    //店铺封面相册
    internal val mCoverAdapter by lazy { ImageAdapter(1) }

    //营业日
    internal var mWeek: List<DialogEntity> = listOf()
        set(value) {
            field = value
            // Shows the titles joined by commas, so titles A and B display as "A,B" and an empty
            // list clears the text. This setter does not call checkUi; the dialog callback does
            // that itself.
            binding.tvWeek.text = value.joinToString(",") { it.title }
        }

    //开始营业时间
    internal var mBeginTime: String? = null
        set(value) {
            field = value
            // Displays the raw picked string; the submit handler later parses it by removing
            // colons.
            binding.tvBeginTime.text = value
        }

    //结束营业时间
    internal var mEndTime: String? = null
        set(value) {
            field = value
            binding.tvEndTime.text = value
        }

    //编辑模式时, 请求下的详情数据
    internal var mShopDetailEntity: ShopDetailEntity? = null

    override fun initView() {
        super.initView()
        immersionSystemBars()
        // Padding for the toolbar top and the root bottom is applied inside the system-UI
        // callback, so it follows the actual system bar sizes after immersion is enabled.
        registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }
        binding.rvLicense.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Only the license list gets a condition, and it is true only in create mode; the logo
            // and cover lists get no condition.
            adapter = withTakeIf(mLicenseAdapter, tips = "添加营业执照") { mId == null }
            addInsideItemDecoration(11.px)
            addOutsideItemDecoration(11.px)
        }
        binding.rvLogo.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = withTakeIf(mLogoAdapter, tips = "添加店铺 LOGO")
            addInsideItemDecoration(11.px)
            addOutsideItemDecoration(11.px)
        }
        binding.rvCover.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = withTakeIf(mCoverAdapter, tips = "添加封面相册")
            addInsideItemDecoration(11.px)
            addOutsideItemDecoration(11.px)
        }
        // Text is black when selected and grey otherwise, and checkUi drives the selected state,
        // so the colour shows whether the form looks complete.
        binding.tvSubmit.setStateTextColor(
            android.R.attr.state_selected to Color.parseColor("#FF000000"),
            -android.R.attr.state_selected to Color.parseColor("#FF999999")
        )
        // Adds the required-field marker after each of the six section titles.
        listOf(
            binding.tvTitle1,
            binding.tvTitle2,
            binding.tvTitle3,
            binding.tvTitle4,
            binding.tvTitle5,
            binding.tvTitle6,
        ).forEach { tv ->
            tv.initMust()
        }
        // Draws a rounded 4px border with a 1px pink stroke behind the edit button.
        binding.tvEdit.background = ShapeDrawableBuilder().apply {
            corners(4.px)
            stroke(1.px, Color.parseColor("#FFFC517E"))
        }.build()
    }

    private fun TextView.initMust() {
        // Rebuilds the text as the existing text, a space and then the marker image. Calling this
        // twice on one view would append a second marker.
        text = SpannableStringBuilder().apply {
            append(text)
            append(" ")
            image(R.drawable.shop_ic_must.toBitmapDrawable())
        }.let { SpannedString(it) }
    }

    override fun initEvent() {
        super.initEvent()
        binding.apply {
            etShopName.addInputOnlyFilter()
            etShopAddress.addInputOnlyFilter()
        }.run {
            // When the edit screen returns OK, this screen also reports OK and closes, so the
            // result passes back to whoever opened it.
            val launcherToEdit = launcherForStartActivityForResultOk {
                setResultOk()
                finish()
            }
            tvEdit.setOnNoDoubleClickListener {
                launcherToEdit.launch(Intent(this@CreateOrEditShopActivity, EditShopActivity::class.java).apply {
                    // Uses the merchantId from the loaded details, or an empty string if the
                    // details have not arrived yet.
                    putExtra("id", mShopDetailEntity?.merchantId ?: "")
                })
            }
            // Any change to the images, the shop name or the address re-evaluates whether the
            // submit button is selected.
            mLicenseAdapter.addOnPagesUpdatedListener { checkUi() }
            mLogoAdapter.addOnPagesUpdatedListener { checkUi() }
            mCoverAdapter.addOnPagesUpdatedListener { checkUi() }
            etShopName.addTextChangedListener(afterTextChanged = { checkUi() })
            etShopAddress.addTextChangedListener(afterTextChanged = { checkUi() })

            // Shows the returned name and stores the returned id through the setter, which
            // triggers checkUi.
            val launcherToShopIndustry = launcherForStartActivityForNotNullResultOk { intent ->
                tvIndustryCategory.text = intent.getStringExtra("name")
                mIndustryId = intent.getStringExtra("id")
            }
            tvIndustryCategory.setOnNoDoubleClickListener {
                launcherToShopIndustry.launch(Intent(this@CreateOrEditShopActivity, ShopIndustryActivity::class.java))
            }

            val launcherToSearchLocation = launcherForStartActivityForNotNullResultOk { intent ->
                tvShopLocation.text = intent.getStringExtra("name")
                // The location result carries its id under "locationId", not "id" as the industry
                // result does.
                mLocationId = intent.getStringExtra("locationId")
            }
            tvShopLocation.setOnNoDoubleClickListener {
                launcherToSearchLocation.launch(intentSearchLocationActivity())
            }

            tvWeek.setOnNoDoubleClickListener {
                // The dialog starts from the current selection, and the callback replaces the
                // whole list.
                showWeekFlowDialog(mWeek) {
                    mWeek = it
                    checkUi()
                }
            }
            tvBeginTime.setOnNoDoubleClickListener {
                showPickTimeDialog { mBeginTime = it;checkUi() }
            }
            tvEndTime.setOnNoDoubleClickListener {
                showPickTimeDialog { mEndTime = it;checkUi() }
            }

            // The checks run in a fixed order and only the first missing field shows a toast. This
            // handler does not look at tvSubmit's selected state, so tapping a grey button still
            // gives feedback.
            tvSubmit.setOnNoDoubleClickListener {
                when {
                    mIndustryId == null -> "请选择行业类别".showToast()
                    etShopName.text.isNullOrEmpty() -> "请输入店名".showToast()
                    mLocationId == null -> "请选择店铺地址".showToast()
                    etShopAddress.text.isNullOrEmpty() -> "请输入详细地址".showToast()
                    mLicenseAdapter.urls.isNullOrEmpty() -> "请上传至少一张营业执照".showToast()
                    mLogoAdapter.urls.isNullOrEmpty() -> "请上传至少一张LOGO".showToast()
                    mCoverAdapter.urls.isNullOrEmpty() -> "请上传至少一张店铺封面".showToast()
                    mWeek.isEmpty() -> "请选择服务日".showToast()
                    mBeginTime == null -> "请选择开始时间".showToast()
                    mEndTime == null -> "请选择结束时间".showToast()
                    else -> {
                        try {
                            // Both times are compared as integers after removing colons. For
                            // example, "09:30" gives 930 and "18:00" gives 1800, which passes;
                            // equal times, or a begin time of "18:00" with an end time of "09:30",
                            // show the toast. A value that fails to parse becomes 0, so two
                            // unparseable times give 0 >= 0 and are rejected.
                            val beginTime = mBeginTime?.replace(":", "")?.toIntOrNull() ?: 0
                            val endTime = mEndTime?.replace(":", "")?.toIntOrNull() ?: 0
                            if (beginTime >= endTime) {
                                "开始时间不能大于等于结束时间".showToast()
                                return@setOnNoDoubleClickListener
                            }
                        } catch (e: Exception) {
                        }
                        // The create payload sends every field, with the week ids joined by
                        // commas. The update payload leaves out industry, name, location, address
                        // and license, which are the fields locked or hidden in edit mode.
                        if (mId == null) {
                            mCreateOrEditShopViewModel.createShop.emit(
                                jsonStringOf(
                                    "industryId" to (mIndustryId ?: ""),
                                    "shopName" to etShopName.text,
                                    "locationId" to (mLocationId ?: ""),
                                    "shopAddress" to etShopAddress.text,
                                    "businessLicenseImage" to mLicenseAdapter.urls,
                                    "logo" to mLogoAdapter.urls,
                                    "shopPhotoAlbum" to mCoverAdapter.urls,
                                    "shopLabelId" to (mTag ?: ""),
                                    "businessWeek" to mWeek.joinToString(",") { it.id },
                                    "businessBeginTime" to (mBeginTime ?: ""),
                                    "businessEndTime" to (mEndTime ?: ""),
                                )
                            )
                        } else {
                            mCreateOrEditShopViewModel.updateShop.emit(
                                jsonStringOf(
                                    "id" to (mId ?: ""),
                                    "logo" to mLogoAdapter.urls,
                                    "shopPhotoAlbum" to mCoverAdapter.urls,
                                    "shopLabelId" to (mTag ?: ""),
                                    "businessWeek" to mWeek.joinToString(",") { it.id },
                                    "businessBeginTime" to (mBeginTime ?: ""),
                                    "businessEndTime" to (mEndTime ?: ""),
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun init() {
        // Only edit mode changes anything here. It hides the industry tip, shows the edit button,
        // relabels the submit button and title, and disables the four fields locked after
        // creation, removing the arrows from the two pickers.
        if (mId != null) {
            binding.apply {
                tvIndustryCategoryTip.visibility = View.GONE
                tvEdit.visibility = View.VISIBLE
                tvSubmit.text = "保存"
            }.run {
                toolbar.updateText("修改资料")
                binding.run {
                    tvIndustryCategory.run {
                        isEnabled = false
                        rightDrawable = null
                    }
                    etShopName.run {
                        isEnabled = false
                    }
                    tvShopLocation.run {
                        isEnabled = false
                        rightDrawable = null
                    }
                    etShopAddress.run {
                        isEnabled = false
                    }
                }
            }.run {
                // The detail request is sent only after the form is locked, so the loaded values
                // fill fields that cannot be edited.
                mShopDetailViewModel.shopDetail.emit()
            }
        }
    }

    override fun collectFlow() {
        super.collectFlow()
        // A successful create opens the review result screen and closes this one.
        mCreateOrEditShopViewModel.createShop.collectResultInLifecycleScope {
            "申请成功".showToast()
            startActivity(Intent(this, ShopExamineResultActivity::class.java))
            finish()
        }
        // A successful update reports OK to the caller and closes this screen.
        mCreateOrEditShopViewModel.updateShop.collectResultInLifecycleScope {
            "修改成功".showToast()
            setResultOk()
            finish()
        }
        mShopDetailViewModel.shopDetail.collectResultInLifecycleScope {
            // A checkStatus of "0" shows a tip whose action closes the screen. "2" and "3" show a
            // failure tip with an empty action and leave the form unfilled. Any other status fills
            // the form.
            when (it.checkStatus) {
                "0" -> showTipDialog("正在审核中", null) { finish() }
                "2", "3" -> showTipDialog("审核失败,请重新提交", null) {}
                else -> {
                    mShopDetailEntity = it
                    // mIndustryId and mLocationId go through their setters and call checkUi
                    // partway through filling. The later week and time assignments do not call
                    // checkUi.
                    binding.apply { mIndustryId = it.industryId }.apply {
                        tvIndustryCategory.text = it.cateName
                    }.apply {
                        etShopName.setSelectionText(it.shopName)
                    }.apply {
                        mLocationId = it.locationId
                        tvShopLocation.text = it.snippet
                    }.apply {
                        etShopAddress.setSelectionText(it.shopAddress)
                    }.run {
                        // The initial image URLs come from the detail data for each of the three
                        // lists.
                        mLicenseAdapter.initUrls(it.businessLicenseImage)
                        mLogoAdapter.initUrls(it.logo)
                        mCoverAdapter.initUrls(it.shopPhotoAlbum)
                    }.run {
                        mWeek = it.weekDialogEntity()
                        mBeginTime = it.businessBeginTime
                        mEndTime = it.businessEndTime
                    }
                }
            }
        }
    }

    override fun exitPage() {
        // When there is no previous activity, a dialog offers switching accounts (its cancel
        // action opens login) or exiting the app. Otherwise the default exit runs.
        if (prevActivity == null) {
            showTipDialog("确定退出编辑吗?", "切换账号", "退出 app", onCancel = { startActivity(intentLoginActivity()) }) { exitApp() }
        } else {
            super.exitPage()
        }
    }

    /**
     * 检查是否能提交
     */
    internal fun checkUi() {
        // Covers the same fields as the submit handler, with some differences. The address uses
        // isBlank here, so a whitespace-only address leaves the button grey but passes submit. The
        // time order is not checked, so the button can look ready while submit still rejects the
        // times.
        binding.tvSubmit.isSelected = when {
            mIndustryId == null -> false
            binding.etShopName.text.isEmpty() -> false
            binding.etShopAddress.text.isBlank() -> false
            mLocationId == null -> false
            mLicenseAdapter.urls.isNullOrEmpty() -> false
            mLogoAdapter.urls.isNullOrEmpty() -> false
            mCoverAdapter.urls.isNullOrEmpty() -> false
            mWeek.isEmpty() -> false
            mBeginTime == null -> false
            mEndTime == null -> false
            else -> true
        }
    }
}
