/*
 * Routes the user away from this screen according to the shop's examine state. On first resume it
 * triggers the view model's examine-result request, and the collector set up in collectFlow
 * handles the answer. Null, rejected or unrecognised results each take a different path, and every
 * routed case finishes the host activity.
 */
package com.telrator.community.shop.view

import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.telrator.community.base.route.intentMainActivity
import com.telrator.community.base.view.BaseFragment
import com.telrator.community.shop.viewmodel.ShopStateViewModel
import io.bridge.emit
import io.bridge.showToast

class ShopStateFragment : BaseFragment<ViewBinding>() {

    private val mShopStateViewModel: ShopStateViewModel by viewModels()

    override fun onFirstResume() {
        // Only triggers the request; the result is handled by the collector registered in
        // collectFlow.
        mShopStateViewModel.shopExamineResult.emit()
    }

    // Routes to the next screen according to the shop's examine state
    override fun collectFlow() {
        super.collectFlow()

        // Each routed branch starts the next screen and then finishes the host activity, so this
        // screen is not left on the back stack.
        mShopStateViewModel.shopExamineResult.collectResultInLifecycleScope { res ->
            when (res) {
                // A null result is treated like having no shop yet and opens the create-or-edit
                // shop screen.
                null -> {
                    startActivity(
                        Intent(
                            requireContext(),
                            CreateOrEditShopActivity::class.java
                        )
                    )
                    requireActivity().finish()
                }
                //未审核
                "0" -> {
                    startActivity(
                        Intent(
                            requireContext(),
                            ShopExamineResultActivity::class.java
                        )
                    )
                    requireActivity().finish()
                }
                //审核成功
                "1" -> {
                    startActivity(intentMainActivity())
                    requireActivity().finish()
                }
                //审核失败
                "2", "3" -> {
                    showToast("申请失败，请重新认证")
                    startActivity(
                        Intent(
                            requireContext(),
                            CreateOrEditShopActivity::class.java
                        )
                    )
                    requireActivity().finish()
                }

                else -> dispatchThrowable(NullPointerException("数据异常"))
            }
        }
    }
}
