/*
 * Base for fragments: onCreateView inflates the binding, onViewCreated runs initView, initEvent
 * and collectFlow, and onResume calls onFirstResume once. init is closed off, so one-time loading
 * belongs in onFirstResume.
 */
package com.telrator.community.base.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose type argument has no inflate (BaseFragment<ViewBinding>) has no view; it still
 * collects its flows. onFirstResume runs on the first onResume only.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), IView {

    lateinit var binding: VB

    private var isResumedOnce = false

    override val viewContent: Context get() = requireContext()

    override val viewScope: LifecycleCoroutineScope get() = lifecycleScope

    /**
     * Final and empty, so subclasses cannot hook in here.
     */
    final override fun init() {}

    abstract fun onFirstResume()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding = createViewBinding<VB>(inflater, container)
        // With no view, onViewCreated never runs, so collectFlow is called here instead; binding
        // stays unset and must not be read.
        if (viewBinding == null) {
            collectFlow()
            return null
        }
        binding = viewBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
        collectFlow()
    }

    override fun onResume() {
        super.onResume()
        // The flag lives on the fragment instance, so returning from the back stack, which
        // recreates the view, does not load again.
        if (!isResumedOnce) {
            isResumedOnce = true
            onFirstResume()
        }
    }
}
