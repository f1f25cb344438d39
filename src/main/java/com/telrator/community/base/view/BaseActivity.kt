/*
 * Base for activities that take their layout from a ViewBinding type argument and share the IView
 * hooks. onCreate inflates the binding, sets it as content, routes back presses to exitPage, then
 * runs the setup hooks.
 */
package com.telrator.community.base.view

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

/**
 * The binding comes from the first type argument; onCreate runs initView, initEvent, collectFlow
 * and init in that order, so parameters emitted in init reach collectors already running.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), IView {

    /**
     * Assigned in onCreate before any hook runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    override val viewContent: Context get() = this

    override val viewScope: LifecycleCoroutineScope get() = lifecycleScope

    val context: Context get() = this

    // Declared here so that calls resolve to it and not to FragmentActivity's private init().
    abstract override fun init()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No parent is passed because the window hosts the root; a null binding fails here with
        // NullPointerException, whereas BaseFragment accepts one.
        binding = createViewBinding<VB>(layoutInflater, null)!!
        setContentView(binding.root)
        // Back, the title bar's arrow included, goes through exitPage.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitPage()
            }
        })
        initView()
        initEvent()
        collectFlow()
        init()
    }

    /**
     * Default closes the activity; override it to confirm or clean up before leaving, since every
     * back press arrives here.
     */
    open fun exitPage() {
        finish()
    }
}
