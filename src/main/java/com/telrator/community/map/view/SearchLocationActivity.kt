/*
 * Lets the user pick a place, either near the current position or by a typed keyword, and hands it
 * back to the calling screen. Pressing Enter in the input picks the mode and resets paging, then
 * init requests location permission through one of two launchers. Each launcher runs its search
 * and fills the adapter, replacing the list on page 1 and appending on later pages. Load-more
 * raises page and reruns init, and onSearchFailed lowers it again. The adapter's callback emits
 * the chosen item to the view model, and the collected result is returned as the activity result.
 */
package com.telrator.community.map.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.LatLonPoint
import com.telrator.community.base.R
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.util.UniqueLoading
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.map.adapter.SearchLocationAdapter
import com.telrator.community.map.databinding.ActivitySearchLocationBinding
import com.telrator.community.map.oneLocation
import com.telrator.community.map.searchKeyword
import com.telrator.community.map.searchNearby
import com.telrator.community.map.viewmodel.SearchLocationViewModel
import io.bridge.addInsideItemDecoration
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopPadding
import io.bridge.px
import io.bridge.hideSoftInput
import io.bridge.immersionSystemBars
import io.bridge.launchPermissionCompat
import io.bridge.launcherForRequestPermission
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.showToast

/**
 * 搜索位置
 */
class SearchLocationActivity : BaseActivity<ActivitySearchLocationBinding>() {
    val mSearchLocationViewModel: SearchLocationViewModel by viewModels()
    /**
     * 1-based page number passed to searchNearby or searchKeyword. Enter resets it to 1, load-more
     * raises it, and a failed later page lowers it again.
     */
    var page: Int = 1

    // 是否是按距离附近搜索模式
    var mIsSearchNearby: Boolean = true
    /**
     * Read only by the keyword launcher, and set only from non-blank input.
     */
    var mKeyword: String = ""
    override fun initView() {
        super.initView()
        immersionSystemBars()
        // The padding is reapplied on each system UI change, so the toolbar and list stay clear of
        // the bars.
        registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }
        binding.etInput.run {
            background = ShapeDrawableBuilder().apply {
                color("#F5F5F5".toColorInt())
                corners(17.px)
            }.build()
        }

        binding.rvLocation.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mSearchLocationAdapter
        }
        mSearchLocationAdapter.setEmptyView(R.layout.layout_empty)

        binding.rvLocation.addInsideItemDecoration(1.px)
    }

    /**
     * Both branches request the same two permissions. The launcher that is chosen decides which
     * search runs once the result comes back, so mIsSearchNearby and page must be set before this
     * call.
     */
    override fun init() {
        if (mIsSearchNearby) {
            mLauncherToSearchNearby.launchPermissionCompat(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        } else {
            mLauncherToSearchKeyword.launchPermissionCompat(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.etInput.run {
            this.setOnKeyListener { _, keyCode, event ->
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.action == KeyEvent.ACTION_UP) {
                    hideSoftInput()
                    page = 1
                    // Blank input switches to nearby mode. mKeyword keeps its old value but is not
                    // used in that mode.
                    if (!binding.etInput.text.isNullOrBlank()) {
                        mKeyword = binding.etInput.text.toString()
                        mIsSearchNearby = false
                    } else {
                        mIsSearchNearby = true
                    }
                    init()
                    return@setOnKeyListener true
                }
                false
            }
        }
        mSearchLocationAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is raised before init, because the launcher reads page when its callback
            // runs. For example, in keyword mode, page 2 becomes 3 and searchKeyword(3, mKeyword,
            // …) runs.
            page++
            init()
        }
    }

    override fun collectFlow() {
        super.collectFlow()
        // The pair's first value supplies the title for "name" and its second is sent as
        // "locationId". The result is set to OK before the activity closes.
        mSearchLocationViewModel.uploadLocation.collectResultInLifecycleScope {
            val intent = Intent()
            intent.putExtra("name", it.first.title)
            intent.putExtra("locationId", it.second)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Lazy, because initView attaches it before any search result exists.
     */
    val mSearchLocationAdapter by lazy {
        SearchLocationAdapter {
            mSearchLocationViewModel.uploadLocation.emit(it)
        }
    }
    private val mLauncherToSearchNearby =
        this.launcherForRequestPermission {
            if (it.isAllGranted) {
                val loading = UniqueLoading(context)
                loading.show()
                // A fresh position is fetched for every page, and the loading dialog is dismissed
                // on both success and failure.
                oneLocation(onFailure = {
                    loading.dismiss()
                    showToast("定位失败")
                }) { aMapLocation ->
                    loading.dismiss()
                    searchNearby(page, LatLonPoint(aMapLocation.latitude, aMapLocation.longitude), {
                        onSearchFailed()
                    }, { data ->
                        if (page == 1) {
                            mSearchLocationAdapter.setNewInstance(data.toMutableList())
                        } else {
                            mSearchLocationAdapter.addData(data)
                        }
                        mSearchLocationAdapter.loadMoreModule.loadMoreComplete()
                        // Fewer than 20 results means this was the last page. If page 2 returns 7
                        // items, they are appended and load-more stops. Exactly 20 leaves
                        // load-more open.
                        if (data.size < 20) {
                            mSearchLocationAdapter.loadMoreModule.loadMoreEnd()
                        }
                    })
                }
            } else {
                // If permission is denied, no search runs and the current list stays.
                showToast("你已拒绝该权限，无法使用此功能")
            }
        }

    private val mLauncherToSearchKeyword =
        this.launcherForRequestPermission {
            if (it.isAllGranted) {
                // This search needs no position fix, but it runs only after the same permission
                // grant.
                searchKeyword(page, mKeyword, {
                    onSearchFailed()
                }, { data ->
                    if (page == 1) {
                        mSearchLocationAdapter.setNewInstance(data.toMutableList())
                    } else {
                        mSearchLocationAdapter.addData(data)
                    }
                    mSearchLocationAdapter.loadMoreModule.loadMoreComplete()
                    if (data.size < 20) {
                        mSearchLocationAdapter.loadMoreModule.loadMoreEnd()
                    }
                })
            } else {
                showToast("你已拒绝该权限，无法使用此功能")
            }
        }

    /**
     * If page 3 fails, page drops to 2, so the next load-more raises it back to 3. On page 1 only
     * the toast appears, and the load-more state is left as it was.
     */
    private fun onSearchFailed() {
        showToast("搜索失败")
        // A failed next page is offered again, under the same page number.
        if (page > 1) {
            page--
            mSearchLocationAdapter.loadMoreModule.loadMoreFail()
        }
    }
}
