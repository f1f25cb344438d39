/*
 * Provides the screen for writing a new event or editing an existing one, and submits it through
 * CreateOrEditEventViewModel. When an id extra is present, init asks the view model for the
 * event's details, and collectFlow fills the title, details, address, location and images from the
 * result. Each edit to the title, the details, the image list or the picked location reruns check,
 * which decides whether publishing is allowed. Publishing packs the fields into a JSON string and
 * emits it. A successful result shows a toast, sets an OK result and finishes the activity.
 */
package com.telrator.community.event.view

import android.graphics.Color
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrator.community.base.adapter.ImageAdapter
import com.telrator.community.base.adapter.withTakeIf
import com.telrator.community.base.route.intentSearchLocationActivity
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.event.databinding.ActivityCreateEventBinding
import com.telrator.community.event.viewmodel.CreateOrEditEventViewModel
import io.bridge.addInputOnlyFilter
import io.bridge.addInsideItemDecoration
import io.bridge.addOutsideItemDecoration
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopPadding
import io.bridge.immersionSystemBars
import io.bridge.jsonStringOf
import io.bridge.launcherForStartActivityForNotNullResultOk
import io.bridge.px
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.requestDisallowInterceptTouchEvent
import io.bridge.setOnNoDoubleClickListener
import io.bridge.setResultOk
import io.bridge.setSelectionText
import io.bridge.setStateTextColor
import io.bridge.showToast

class CreateOrEditEventActivity : BaseActivity<ActivityCreateEventBinding>() {
    /**
     * Null when the activity was started without an "id" extra. Then no details are loaded and the
     * published JSON carries a null id.
     */
    private val mId by lazy {
        intent.getStringExtra("id")
    }
    private val mCreateOrEditEventViewModel by viewModels<CreateOrEditEventViewModel>()


    /**
     * Set either by the location picker result or by the loaded details. check treats null as
     * incomplete, and publishing relies on it through checkNotNull.
     */
    private var mLocationId: String? = null

    /**
     * Filled only from the loaded details, so a new event publishes an empty string. A null from
     * the details also becomes an empty string.
     */
    private var mAssociationServiceId = ""
    override fun initView() {
        super.initView()

        immersionSystemBars()

        registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }

        binding.etDynamicDetails.requestDisallowInterceptTouchEvent()

        val rvDynamicImage = binding.rvDynamicImage
        rvDynamicImage.layoutManager =
            LinearLayoutManager(rvDynamicImage.context, LinearLayoutManager.HORIZONTAL, false)
        rvDynamicImage.adapter = withTakeIf(mImageAdapter)

        rvDynamicImage.addInsideItemDecoration(11.px)

        rvDynamicImage.addOutsideItemDecoration(11.px)

        // Ties the publish text color to the enabled state, so whatever check decides shows on the
        // button.
        binding.tvPublish.setStateTextColor(
            android.R.attr.state_enabled to Color.parseColor("#2F2F2F"),
            -android.R.attr.state_enabled to Color.parseColor("#999999")
        )
    }

    /**
     * Property initializers run at construction, before initView(), so this adapter already exists
     * when initView attaches it even though it is declared later.
     */
    private val mImageAdapter = ImageAdapter()

    override fun initEvent() {
        super.initEvent()

        binding.etTitle.addInputOnlyFilter()
        binding.etDynamicDetails.addInputOnlyFilter()

        mImageAdapter.addOnPagesUpdatedListener {
            check()
        }

        binding.etTitle.addTextChangedListener(afterTextChanged = {
            check()
        })

        binding.etDynamicDetails.addTextChangedListener(afterTextChanged = {
            binding.tvMaxInput.text = "${binding.etDynamicDetails.text.length}/200"
            check()
        })

        // The name and the location id are read separately. Only a returned location id reruns
        // check, because the name is not part of its conditions.
        val launcher = launcherForStartActivityForNotNullResultOk { data ->
            data.getStringExtra("name")?.let {
                binding.tvAddress.text = it
            }
            data.getStringExtra("locationId")?.let {
                mLocationId = it
                check()
            }
        }

        binding.tvAddress.setOnNoDoubleClickListener {
            launcher.launch(intentSearchLocationActivity())
        }

        // checkNotNull throws if no location is set. check enables this button only after a
        // location exists, so a click normally finds one.
        binding.tvPublish.setOnNoDoubleClickListener {
            mCreateOrEditEventViewModel.publishDynamic.emit(
                jsonStringOf(
                    "detail" to binding.etDynamicDetails.text.toString(),
                    "activityImg" to mImageAdapter.urls,
                    "locationId" to checkNotNull(mLocationId),
                    "title" to binding.etTitle.text.toString(),
                    "id" to mId,
                    "associationServiceId" to mAssociationServiceId
                )
            )
        }
    }

    override fun init() {
        // Starts disabled because check has not run yet. The listeners enable the button once
        // every required field is filled.
        binding.tvPublish.isEnabled = false
        // The !! is needed because Kotlin cannot smart-cast a delegated lazy property after its
        // null test.
        if (mId != null) mCreateOrEditEventViewModel.dynamicDetail.emit(mId!!)
    }

    override fun collectFlow() {
        super.collectFlow()

        mCreateOrEditEventViewModel.publishDynamic.collectResultInLifecycleScope {
            showToast("发布成功")
            setResultOk()
            finish()
        }

        mCreateOrEditEventViewModel.dynamicDetail.collectResultInLifecycleScope {
            binding.etTitle.setSelectionText(it.title)
            binding.etDynamicDetails.setSelectionText(it.detail)
            binding.tvAddress.text = it.snippet
            mLocationId = it.locationId
            mAssociationServiceId = it.associationServiceId ?: ""
            mImageAdapter.initUrls(it.activityImg)
            binding.root.requestFocus()
        }
    }

    /**
     * Requires at least one image URL, a non-empty title and details, and a location. For example,
     * a title, details and images with no location keep publish disabled.
     */
    private fun check() {
        binding.tvPublish.isEnabled = !mImageAdapter.urls.isNullOrEmpty() &&
                binding.etTitle.text.isNotEmpty() &&
                binding.etDynamicDetails.text.isNotEmpty() &&
                mLocationId != null
    }
}
