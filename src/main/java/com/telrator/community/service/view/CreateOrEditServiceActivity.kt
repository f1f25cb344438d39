/*
 * Runs a form screen that creates a new service listing or, when a publish id arrives in the
 * intent, loads an existing one and edits it. Flows from two view models feed the screen: option
 * lists open a picker, a loaded detail fills every field, and a finished save closes the screen
 * with an OK result. Each edit to a field, picker or image list calls check(), which marks the
 * submit button as selected only when the whole form is complete. Submitting checks the fields
 * again in a fixed order and sends them as one JSON string.
 */
package com.telrator.community.service.view

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrator.community.base.adapter.ImageAdapter
import com.telrator.community.base.adapter.withTakeIf
import com.telrator.community.base.dialog.DialogEntity
import com.telrator.community.base.dialog.showFlowDialog
import com.telrator.community.base.dialog.showPickTimeDialog
import com.telrator.community.base.dialog.showWeekFlowDialog
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.service.databinding.ActivityCreateOrEditServiceBinding
import com.telrator.community.service.viewmodel.CreateOrEditServiceViewModel
import com.telrator.community.service.viewmodel.ServiceDetailViewModel
import io.bridge.*

class CreateOrEditServiceActivity : BaseActivity<ActivityCreateOrEditServiceBinding>() {

    companion object {
        const val EXTRA_INDUSTRY_ID = "industryId"
        const val EXTRA_PUBLISH_ID = "publishId"
    }

    // A missing extra becomes an empty string, so the industry id is never null when sent or
    // passed to ServiceUtils.
    private val mIndustryId: String by lazy {
        intent.getStringExtra(EXTRA_INDUSTRY_ID).orEmpty()
    }
    // Stays nullable because null is what marks create mode; any non-null value, even an empty
    // one, switches the screen to edit mode.
    private val mPublishId: String? by lazy {
        intent.getStringExtra(EXTRA_PUBLISH_ID)
    }
    // The setter keeps the option label in step with the list. An empty list clears the text, and
    // a list of three entries shows a "selected 3 items" style count.
    private var mSelectedOption: List<DialogEntity> = emptyList()
        set(value) {
            field = value
            binding.tvOption.text = if (value.isEmpty()) {
                null
            } else {
                "已选择${value.size}项"
            }
        }
    // The label shows the titles joined by commas, while submit and check() use the ids, so both
    // fields of each entry matter.
    var mWeek: List<DialogEntity> = emptyList()
        set(value) {
            field = value
            binding.tvWeek.text = value.joinToString(",") { it.title }
        }
    // Begin and end times are kept as the raw strings the picker returns and are sent without
    // being parsed.
    private var mBeginTime: String? = null
        set(value) {
            field = value
            binding.tvBeginTime.text = value
        }
    private var mEndTime: String? = null
        set(value) {
            field = value
            binding.tvEndTime.text = value
        }
    private val mCreateOrEditServiceViewModel: CreateOrEditServiceViewModel by viewModels()
    private val mServiceDetailViewModel: ServiceDetailViewModel by viewModels()

    override fun collectFlow() {
        super.collectFlow()
        // Options are only fetched when the option label is tapped, so each result opens the
        // multi-select dialog with the current selection already ticked. Confirming replaces the
        // whole selection.
        mCreateOrEditServiceViewModel.serviceOptions.collectResultInLifecycleScope {
            showFlowDialog(it.map { entity ->
                DialogEntity(entity.id, entity.nickname)
            }, mSelectedOption) { selected ->
                mSelectedOption = selected
                check()
            }
        }
        // The toast text depends on create or edit mode. The activity then returns an OK result
        // and closes, so the caller can refresh.
        mCreateOrEditServiceViewModel.createOrEditService.collectResultInLifecycleScope {
            if (mPublishId == null) {
                showToast("发布成功")
            } else {
                showToast("编辑成功")
            }
            setResultOk()
            finish()
        }
        // Fills the form from a loaded service. The switch state is set before the home-price
        // field's visibility is read from it. Prices go through Float and are cut to Int, so
        // "12.50" shows as "12", and a value that is not a number clears the field. Pickers are
        // filled through their setters, so their labels update as well.
        mServiceDetailViewModel.serviceDetail.collectResultInLifecycleScope {
            binding.etTitle.setSelectionText(it.serviceTitle)
            binding.ivCanHome.isSelected = it.canHome == "1"
            binding.etHomePrice.isVisible = binding.ivCanHome.isSelected
            binding.etHomePrice.setSelectionText(
                it.serviceDoorPrice?.toFloatOrNull()?.toInt()?.toString()
            )
            mSelectedOption = it.optionDialogEntity()
            mWeek = it.weekDialogEntity()
            mBeginTime = it.beginTime
            mEndTime = it.endTime
            binding.etPrice.setSelectionText(
                it.price?.toFloatOrNull()?.toInt()?.toString()
            )
            mCoverAdapter.initUrls(it.serviceCover)
            mImageAdapter.initUrls(it.image)
            binding.etContent.setSelectionText(it.detail)
        }
    }

    // Declared after collectFlow but created lazily, so the detail collector can use it whatever
    // the order of set-up.
    private val mCoverAdapter: ImageAdapter by lazy {
        ImageAdapter(1)
    }

    private val mImageAdapter: ImageAdapter by lazy {
        ImageAdapter()
    }

    override fun initView() {
        super.initView()
        immersionSystemBars()
        // Runs each time the system bar insets change, padding the toolbar at the top and the root
        // at the bottom.
        binding.root.registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }
        binding.etPrice.background = ShapeDrawableBuilder().apply {
            color(Color.parseColor("#FFF6F6F6"))
            corners(7.px)
        }.build()
        binding.etHomePrice.background = ShapeDrawableBuilder().apply {
            color(Color.parseColor("#FFF6F6F6"))
            corners(7.px)
        }.build()
        binding.rvCover.layoutManager = LinearLayoutManager(binding.rvCover.context, RecyclerView.HORIZONTAL, false)
        // withTakeIf wraps the adapter and gets a hint text for adding a cover. The image list
        // below uses the same pattern with its own hint.
        binding.rvCover.adapter = withTakeIf(mCoverAdapter, tips = "添加服务封面")
        binding.rvCover.addInsideItemDecoration(11.px)
        binding.rvCover.addOutsideItemDecoration(11.px)
        binding.rvImage.layoutManager = LinearLayoutManager(binding.rvImage.context, RecyclerView.HORIZONTAL, false)
        binding.rvImage.adapter = withTakeIf(mImageAdapter, tips = "添加图片")
        binding.rvImage.addInsideItemDecoration(11.px)
        binding.rvImage.addOutsideItemDecoration(11.px)
        // The switch's look comes only from the selected state, which the click listener, init()
        // and the detail loader all toggle.
        binding.ivCanHome.setStateImageDrawable(
            android.R.attr.state_selected to com.telrator.community.base.R.drawable.base_ic_switch_on.toBitmapDrawable(),
            -android.R.attr.state_selected to com.telrator.community.base.R.drawable.base_ic_switch_off.toBitmapDrawable(),
        )
        binding.llContent.background = ShapeDrawableBuilder().apply {
            corners(11.px)
            color(Color.parseColor("#FFF7F7F7"))
        }.build()
        // The submit colour shows whether check() passed. It does not block a tap, because the
        // click handler checks everything again.
        binding.tvSubmit.setStateTextColor(
            android.R.attr.state_selected to Color.parseColor("#FF000000"),
            -android.R.attr.state_selected to Color.parseColor("#FF999999"),
        )
    }

    override fun initEvent() {
        super.initEvent()
        binding.etTitle.addInputOnlyFilter()
        binding.etContent.addInputOnlyFilter()
        // Toggling also shows or hides the home-price field. That field's text is not cleared, so
        // a hidden value is still sent on submit.
        binding.ivCanHome.setOnClickListener {
            it.isSelected = !it.isSelected
            binding.etHomePrice.isVisible = it.isSelected
            check()
        }
        binding.tvOption.setOnClickListener {
            mCreateOrEditServiceViewModel.serviceOptions.emit(mIndustryId)
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Updates the counter after each edit, and a null Editable counts as 0. The 200 is
            // only shown here and is not enforced in this class.
            override fun afterTextChanged(s: Editable?) {
                check()
                binding.tvContentCount.text = "${s?.length ?: 0}/200"
            }

        })
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                check()
            }

        })
        binding.etPrice.doAfterTextChanged { check() }
        binding.etHomePrice.doAfterTextChanged { check() }
        // Adding or removing images changes whether the form is complete, so both adapters call
        // check() again.
        mImageAdapter.addOnPagesUpdatedListener {
            check()
        }
        mCoverAdapter.addOnPagesUpdatedListener {
            check()
        }
        // A second tap within 100 ms on the same view is dropped and cannot open two dialogs.
        binding.tvWeek.setOnNoDoubleClickListener {
            showWeekFlowDialog(mWeek) {
                mWeek = it
                check()
            }
        }
        binding.tvBeginTime.setOnNoDoubleClickListener {
            showPickTimeDialog {
                mBeginTime = it
                check()
            }
        }
        binding.tvEndTime.setOnNoDoubleClickListener {
            showPickTimeDialog {
                mEndTime = it
                check()
            }
        }
        binding.tvSubmit.setOnClickListener {
            // All values are read before any check runs. The checks run in screen order and stop
            // at the first failure, so only one toast appears per tap.
            val serviceTitle = binding.etTitle.text
            val canHome = if (binding.ivCanHome.isSelected) {
                "1"
            } else {
                "0"
            }
            val serviceDoorPrice = binding.etHomePrice.text
            val optionId = mSelectedOption.joinToString(",") { it.id }
            val week = mWeek.joinToString(",") { it.id }
            val beginTime = mBeginTime
            val endTime = mEndTime
            val price = binding.etPrice.text
            val serviceCover = mCoverAdapter.urls
            val image = mImageAdapter.urls
            val detail = binding.etContent.text
            if (serviceTitle.isNullOrEmpty()) {
                showToast("请输入标题")
                return@setOnClickListener
            }
            // The home fee is required only when home service is on. When the switch is off, an
            // empty fee is accepted.
            if (canHome == "1" && serviceDoorPrice.isNullOrEmpty()) {
                showToast("请输入上门费用")
                return@setOnClickListener
            }
            if (optionId.isEmpty()) {
                showToast("请选择服务选项")
                return@setOnClickListener
            }
            if (week.isEmpty()) {
                showToast("请选择服务日")
                return@setOnClickListener
            }
            if (beginTime.isNullOrEmpty()) {
                showToast("请选择服务开始时间")
                return@setOnClickListener
            }
            if (endTime.isNullOrEmpty()) {
                showToast("请选择服务结束时间")
                return@setOnClickListener
            }
            if (price.isNullOrEmpty()) {
                showToast("请输入价格")
                return@setOnClickListener
            }
            if (serviceCover.isNullOrEmpty()) {
                showToast("请上传服务封面")
                return@setOnClickListener
            }
            // Either images or text content is enough. The form is rejected only when both are
            // empty.
            if (image.isNullOrEmpty() && detail.isNullOrEmpty()) {
                showToast("请编辑图文内容")
                return@setOnClickListener
            }
            // An empty id means create. appointment is always sent as "1", and cover and image are
            // sent as the adapters' URL collections.
            mCreateOrEditServiceViewModel.createOrEditService.emit(
                jsonStringOf(
                    Pair("id", mPublishId.orEmpty()),
                    Pair("industryId", mIndustryId),
                    Pair("serviceTitle", serviceTitle),
                    Pair("appointment", "1"),
                    Pair("canHome", canHome),
                    Pair("serviceDoorPrice", serviceDoorPrice),
                    Pair("optionId", optionId),
                    Pair("week", week),
                    Pair("beginTime", beginTime),
                    Pair("endTime", endTime),
                    Pair("price", price),
                    Pair("serviceCover", serviceCover),
                    Pair("detail", detail),
                    Pair("image", image),
                )
            )
        }
    }

    // Repeats the submit checks without any toasts and shows the result through the button's
    // selected state. The two lists of conditions must change together, or the button colour will
    // stop matching whether a submit would succeed.
    private fun check() {
        val serviceTitle = binding.etTitle.text
        val optionId = mSelectedOption.joinToString(",") { it.id }
        val week = mWeek
        val beginTime = mBeginTime
        val endTime = mEndTime
        val price = binding.etPrice.text
        val serviceCover = mCoverAdapter.urls
        val image = mImageAdapter.urls
        val detail = binding.etContent.text
        val isSelected = binding.ivCanHome.isSelected
        val serviceDoorPrice = binding.etHomePrice.text
        binding.tvSubmit.isSelected =
            !(serviceTitle.isNullOrEmpty()
                    || optionId.isEmpty()
                    || week.isEmpty()
                    || beginTime.isNullOrEmpty()
                    || endTime.isNullOrEmpty()
                    || price.isNullOrEmpty()
                    || serviceCover.isNullOrEmpty()
                    || (image.isNullOrEmpty() && detail.isNullOrEmpty())
                    || (isSelected && serviceDoorPrice.isNullOrEmpty()))
    }

    override fun init() {
        // For industries that must offer home service, the click flips the switch on and runs the
        // listener's visibility and check() steps, which needs the listener from initEvent to be
        // attached already. The switch is then disabled so it cannot be turned off.
        if (ServiceUtils.isMustCanHome(mIndustryId)) {
            binding.ivCanHome.performClick()
            binding.ivCanHome.isEnabled = false
        }
        // In edit mode the button label changes and the detail is requested with fixed
        // coordinates. The loaded canHome value then replaces whatever the switch was set to
        // above.
        if (mPublishId != null) {
            binding.tvSubmit.text = "编辑"
            mServiceDetailViewModel.serviceDetail.emit(
                bundleOf(
                    "id" to mPublishId,
                    "longitude" to "0.0",
                    "latitude" to "0.0"
                )
            )
        }
    }

}
