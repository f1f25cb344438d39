/*
 * Base for bottom sheets: onCreateView inflates the binding into the container, onViewCreated runs
 * initView, initEvent, collectFlow and init, and onResume calls onFirstResume once per instance.
 * It also exposes the hosting BottomSheetDialog.
 */
package com.telrator.community.base.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose content is the binding named by the type argument, run like BaseFragment.
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment(), IView {

    lateinit var binding: VB

    /**
     * Kept on the fragment, not on its view, so a later resume never triggers onFirstResume again.
     */
    private var isResumedOnce = false

    override val viewContent: Context get() = requireContext()

    override val viewScope: LifecycleCoroutineScope get() = lifecycleScope

    /**
     * requireDialog throws IllegalStateException while no dialog exists, so use this only between
     * the dialog's creation and its dismissal.
     */
    val bottomSheetDialog: BottomSheetDialog get() = requireDialog() as BottomSheetDialog

    /**
     * Empty and overridable here, unlike BaseFragment, where init is final.
     */
    override fun init() {}

    abstract fun onFirstResume()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createViewBinding<VB>(inflater, container)!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
        collectFlow()
        init()
    }

    override fun onResume() {
        super.onResume()
        if (!isResumedOnce) {
            isResumedOnce = true
            onFirstResume()
        }
    }
}
