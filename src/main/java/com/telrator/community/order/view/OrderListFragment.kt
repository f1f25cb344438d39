/*
 * Shows a paged list of orders under a horizontal row of status tabs, and reloads them after order
 * actions. Picking a tab re-requests the per-status counts and emits that status into the view
 * model's order list. Each emitted page is submitted to the list adapter. Detail, payment and
 * employee-selection screens open through result launchers. A result, a pull-to-refresh, a local
 * broadcast or a successful action reloads the list, and usually the tab counts too. Assignment
 * takes two steps: the order id waits in a field until the selection screen returns.
 */
package com.telrator.community.order.view

import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrator.community.base.route.intentSelectedEmployeeActivity
import com.telrator.community.base.util.setOnRefreshListenerAndClose
import com.telrator.community.base.view.BaseFragment
import com.telrator.community.base.view.IView
import com.telrator.community.order.adapter.OrderListAdapter
import com.telrator.community.order.adapter.OrderTabAdapter
import com.telrator.community.order.databinding.FragmentOrderListBinding
import com.telrator.community.order.entity.OrderEntity
import com.telrator.community.order.viewmodel.OrderViewModel
import com.telrator.community.order.widget.OrderActionView
import io.bridge.addInsideItemDecoration
import io.bridge.addOutsideItemDecoration
import io.bridge.appendSystemUiTopPadding
import io.bridge.emit
import io.bridge.jsonStringOf
import io.bridge.launcherForStartActivityForNotNullResultOk
import io.bridge.launcherForStartActivityForResultOk
import io.bridge.px
import io.bridge.registerLocalReceiver
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.showToast
import kotlinx.coroutines.launch

/**
 * Action buttons inside list items call back into getClickListenerByAction. Payment and assignment
 * are handled here, and every other action goes to the interface default.
 */
class OrderListFragment : BaseFragment<FragmentOrderListBinding>(), OrderActionView.SimpleCallback {

    private val mOrderViewModel by viewModels<OrderViewModel>()
    private val mOrderAdapter by lazy { OrderListAdapter(this) }
    private val mOrderTabAdapter by lazy {
        // A tab tap asks for fresh counts before emitting the new status, so the badges update
        // along with the list.
        OrderTabAdapter { status ->
            mOrderViewModel.orderListCount.emit()
            mOrderViewModel.orderList.emit(status)
        }
    }

    /**
     * These overrides hand this fragment's view model, and the fragment itself as the view, to the
     * inherited types.
     */
    override val orderViewModel: OrderViewModel
        get() = mOrderViewModel

    override val iView: IView
        get() = this
    /**
     * On return from the detail screen both list and counts reload, because the order may now
     * belong to a different tab.
     */
    private val mLauncherToDetail = launcherForStartActivityForResultOk {
        mOrderAdapter.refresh()
        mOrderViewModel.orderListCount.emit()
    }
    /**
     * Returning from payment reloads only the list; the tab counts are not re-requested here.
     */
    private val mLauncherToPay = launcherForStartActivityForResultOk {
        mOrderAdapter.refresh()
    }
    /**
     * Holds the order being assigned between the Assign tap and the selection result; null when no
     * assignment is pending.
     */
    private var mOrderId: String? = null
    private val mLauncherToAssign = launcherForStartActivityForNotNullResultOk {
        // A result without an "id" extra sends an empty serviceProviderId. Clearing mOrderId
        // afterwards means only one assign request is made per tap.
        mOrderViewModel.assign.emit(jsonStringOf("id" to mOrderId, "serviceProviderId" to (it.getStringExtra("id") ?: "")))
        mOrderId = null
    }

    override fun initView() {
        super.initView()
        // Padding is re-applied whenever the system UI changes, so the tab row stays clear of the
        // top bar.
        registerOnSystemUiChangeCallback {
            binding.rvOrderTab.appendSystemUiTopPadding()
        }
        binding.rvOrderTab.layoutManager =
            LinearLayoutManager(binding.rvOrderTab.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvOrderTab.adapter = mOrderTabAdapter
        binding.rvOrderTab.addOutsideItemDecoration(15.px)

        binding.rvOrder.layoutManager = LinearLayoutManager(binding.rvOrder.context)
        // The RecyclerView holds the load-more wrapper, not mOrderAdapter itself.
        binding.rvOrder.adapter = mOrderAdapter.withLoadMore()
        // The predicate compares against the order count only. With 10 orders, positions 0–9 give
        // false and position 10, the load-more row, gives true.
        binding.rvOrder.addInsideItemDecoration(15.px) { position ->
            position >= mOrderAdapter.itemCount//组尾不需要间隔
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Lets other screens trigger the same reload as pull-to-refresh.
        registerLocalReceiver("refresh_orderListFragment") {
            mOrderAdapter.refresh()
            mOrderViewModel.orderListCount.emit()
        }
        mOrderAdapter.bindRefreshState()
        binding.root.setOnRefreshListenerAndClose {
            mOrderAdapter.refresh()
            mOrderViewModel.orderListCount.emit()
        }

        mOrderAdapter.setOnItemClickListener { data ->
            mLauncherToDetail.launch(Intent(requireContext(), OrderDetailActivity::class.java).apply { putExtra("id", data.id ?: "") }
            )
        }
    }

    /**
     * Tab setup runs here, once, rather than on every resume.
     */
    override fun onFirstResume() {
        mOrderTabAdapter.init()
    }

    override fun collectFlow() {
        super.collectFlow()
        lifecycleScope.launch {
            // Order pages are collected raw, not through collectResultInLifecycleScope, and each
            // emission replaces the adapter's data.
            mOrderViewModel.orderList.collect {
                mOrderAdapter.submit(it)
            }
        }
        mOrderViewModel.orderListCount.collectResultInLifecycleScope {
            mOrderTabAdapter.updateCount(it)
        }
        // Completing, repricing, appointment and cancel actions all toast, then reload the list
        // and counts.
        mOrderViewModel.complete.collectResultInLifecycleScope {
            showToast("操作成功")
            mOrderAdapter.refresh()
            mOrderViewModel.orderListCount.emit()
        }
        mOrderViewModel.changePrice.collectResultInLifecycleScope {
            showToast("修改成功")
            mOrderAdapter.refresh()
            mOrderViewModel.orderListCount.emit()
        }
        mOrderViewModel.appointmentAction.collectResultInLifecycleScope {
            showToast("操作成功")
            mOrderAdapter.refresh()
            mOrderViewModel.orderListCount.emit()
        }
        mOrderViewModel.cancelAction.collectResultInLifecycleScope {
            showToast("操作成功")
            mOrderAdapter.refresh()
            mOrderViewModel.orderListCount.emit()
        }
        // A successful assignment reloads the list but leaves the tab counts as they were.
        mOrderViewModel.assign.collectResultInLifecycleScope {
            showToast("操作成功")
            mOrderAdapter.refresh()
        }
    }

    override fun getClickListenerByAction(orderAction: OrderActionView.OrderAction, orderEntity: OrderEntity) {
        when (orderAction) {
            is OrderActionView.OrderAction.JumpToPay -> {
                mLauncherToPay.launch(Intent(requireContext(), OrderPayActivity::class.java).apply { putExtra("id", orderEntity.id) })
            }

            is OrderActionView.OrderAction.Assign -> {
                // The id must be saved first, because the result callback only receives the
                // selection Intent.
                mOrderId = orderEntity.id
                mLauncherToAssign.launch(intentSelectedEmployeeActivity())
            }

            else -> {
                // Any other action falls back to the default handling from SimpleCallback.
                super.getClickListenerByAction(orderAction, orderEntity)
            }
        }
    }
}
