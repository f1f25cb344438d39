/*
 * Defines a view-layer contract for screens that supply a context and a lifecycle coroutine scope,
 * and adds default helpers that turn paging refresh states and flow results into visible feedback.
 * A paging adapter's refresh state drives either a SwipeRefreshLayout spinner or a loading dialog.
 * Flow collection is launched in viewScope, shows a dialog on each Start and dismisses it on the
 * matching Complete. Errors from all of these paths go to dispatchThrowable, which shows a
 * re-login tip dialog for certain codes and a toast otherwise. createViewBinding inspects the
 * implementer's generic superclass to find and inflate its binding class.
 */
package com.telrator.community.base.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.LoadState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.telrator.community.base.dialog.showTipDialog
import com.telrator.community.base.http.ErrorCodeException
import com.telrator.community.base.route.intentLoginActivity
import com.telrator.community.base.util.SP
import com.telrator.community.base.util.UniqueLoading
import io.bridge.FlowProvider
import io.bridge.FlowResult
import io.bridge.inflate
import io.bridge.paging.BasePagingAdapter
import io.bridge.showToast
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.launch

interface IView {

    val viewContent: Context

    val viewScope: LifecycleCoroutineScope

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class)
    fun init()

    fun initView() {}

    fun initEvent() {}

    /**
     * 绑定刷新布局与 adapter
     */
    fun BasePagingAdapter<*, *>.bindRefreshLayout(
        refreshLayout: SwipeRefreshLayout
    ) {
        // On Error the spinner is stopped before the error reaches dispatchThrowable, so a failed
        // load does not leave the indicator spinning.
        addRefreshListener {
            when (it) {
                is LoadState.Loading -> refreshLayout.isRefreshing = true
                is LoadState.NotLoading -> refreshLayout.isRefreshing = false
                is LoadState.Error -> {
                    refreshLayout.isRefreshing = false
                    dispatchThrowable(it.error)
                }
            }
        }
        // A pull gesture calls the adapter's refresh, and the Loading state that follows comes
        // back through the listener above.
        refreshLayout.setOnRefreshListener {
            refresh()
        }
    }

    /**
     * 绑定加载对话框与 adapter
     */
    fun BasePagingAdapter<*, *>.bindRefreshState() {
        // The listener lambda captures this variable, so the dialog reference survives between
        // state callbacks for this adapter.
        var loading: Dialog? = null
        addRefreshListener {
            when (it) {
                is LoadState.Loading -> {
                    // Each Loading state creates and shows a dialog and stores it here, so a later
                    // NotLoading or Error can dismiss it.
                    UniqueLoading(viewContent).apply {
                        loading = this
                        show()
                    }
                }
                is LoadState.NotLoading -> loading?.dismiss().run { loading = null }
                is LoadState.Error -> {
                    // Dismiss happens only when a dialog is held, but run clears the reference in
                    // either case, so a repeated state does nothing more.
                    loading?.dismiss().run { loading = null }
                    dispatchThrowable(it.error)
                }
            }
        }
    }


    fun collectFlow() {}

    /**
     * 在 [viewScope] 中收集 flow
     *
     * 同时处理加载对话框的显示与关闭
     */
    fun <P, R> FlowProvider<P, R>.collectResultInLifecycleScope(
        onStart: () -> Unit = {},
        onComplete: () -> Unit = {},
        catch: (Throwable) -> Unit = { dispatchThrowable(it) },
        collect: (R) -> Unit
    ) {
        viewScope.launch {
            // Open dialogs are keyed by the uuid carried on Start results, and each launched
            // collection gets its own map.
            val dialogs = LinkedHashMap<Long, Dialog>()
            this@collectResultInLifecycleScope.collect {
                when (it) {
                    is FlowResult.Start -> {
                        // A new Start first dismisses and forgets every open dialog, so at most
                        // one loading dialog per collection stays visible.
                        dialogs.forEach { (_, dialog) ->
                            dialog.dismiss()
                        }
                        dialogs.clear()
                        UniqueLoading(viewContent).let { dialog ->
                            dialog.show()
                            dialogs[it.uuid] = dialog
                            onStart()
                        }
                    }
                    is FlowResult.Complete -> {
                        // Only a Complete whose uuid matches a stored dialog dismisses it, while
                        // onComplete runs for every Complete.
                        dialogs[it.uuid]?.run {
                            dismiss()
                            dialogs.remove(it.uuid)
                        }
                        onComplete()
                    }
                    is FlowResult.Failure -> {
                        catch(it.throwable)
                    }
                    is FlowResult.Successful -> {
                        collect(it.result)
                    }
                }
            }
        }
    }

    fun <VB : ViewBinding> createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): VB? {
        return try {
            // This requires the implementer's direct superclass to be parameterized with the
            // binding class as its first type argument, as in
            // BaseActivity<ActivityScanResultBinding>.
            val parameterizedType = this.javaClass.genericSuperclass as ParameterizedType
            val bindingClass = parameterizedType.actualTypeArguments[0] as Class<VB>
            bindingClass.inflate(layoutInflater, container, false)
        } catch (e: Exception) {
            null
        }
    }

    fun dispatchThrowable(throwable: Throwable) {
        if (throwable is ErrorCodeException) {
            when (throwable.code) {
                // For these codes, confirming the tip dialog clears the stored token and opens the
                // login screen. Any other ErrorCodeException shows a toast.
                1008, 1009, 1011, 1030 -> {
                    viewContent.showTipDialog(
                        "登录已失效，请重新登录。",
                        null,
                        "登录"
                    ) {
                        SP.get().token = null
                        viewContent.startActivity(intentLoginActivity())
                    }
                }
                else -> {
                    showToast(throwable.message) {
                        "服务器内部错误"
                    }
                }
            }
        } else {
            // An error without a code gets a toast, and the lambda supplies the exception's simple
            // class name.
            showToast(throwable.message) {
                throwable::class.java.simpleName
            }
        }
    }

}
