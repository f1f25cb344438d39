/*
 * The messages tab loads the newest system message with its unread count, and the shop detail used
 * for IM sign-in, both on first resume. Their collectors fill the system entry, pass the unread
 * count to the parent, and after IM login put the conversation list into flFragment.
 */
package com.telrator.community.message.view

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.telrator.community.base.util.SP
import com.telrator.community.base.view.BaseFragment
import com.telrator.community.im.utils.ImHelper
import com.telrator.community.message.R
import com.telrator.community.message.databinding.FragmentMessageBinding
import com.telrator.community.message.viewmodel.SystemMessageViewModel
import com.telrator.community.shop.viewmodel.ShopDetailViewModel
import io.bridge.appendSystemUiTopPadding
import io.bridge.emit
import io.bridge.launcherForStartActivityForResult
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.setFragmentResultToParent
import io.bridge.setOnNoDoubleClickListener

/**
 * 消息: the system-message entry (newest message, unread count) above the IM conversations.
 */
class MessageFragment : BaseFragment<FragmentMessageBinding>() {

    /**
     * Both ViewModels are scoped to this fragment.
     */
    private val mSystemMessageViewModel by viewModels<SystemMessageViewModel>()
    private val mShopDetailViewModel by viewModels<ShopDetailViewModel>()

    // Back from the system messages, the entry and the unread count are read again.
    private val mLauncherToSystemMessage = launcherForStartActivityForResult {
        mSystemMessageViewModel.latestMessage.emit()
    }

    override fun initView() {
        super.initView()
        // Runs again on every system UI change, so the toolbar's top padding is applied afresh.
        registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.clSystem.setOnNoDoubleClickListener {
            mLauncherToSystemMessage.launch(Intent(requireContext(), SystemMessageActivity::class.java))
        }
    }

    /**
     * Runs once per fragment instance, so a later resume does not sign in to IM again.
     */
    override fun onFirstResume() {
        mSystemMessageViewModel.latestMessage.emit()
        mShopDetailViewModel.shopDetail.emit()
    }

    override fun collectFlow() {
        super.collectFlow()
        // The result is a pair of the newest message, which may be null, and the unread count.
        mSystemMessageViewModel.latestMessage.collectResultInLifecycleScope { (message, unread) ->
            binding.tvSystemTime.text = message?.createDate
            binding.tvMessageContent.text = message?.title ?: "暂无消息"
            // At zero the badge is hidden though its text is still set; e.g. unread 3 shows "3"
            // and sends count 3 to the parent under "red".
            binding.tvRed.isVisible = unread > 0
            binding.tvRed.text = unread.toString()
            setFragmentResultToParent("red", bundleOf("count" to unread))
        }
        // The merchant signs in to IM as its merchant id, with its session token as the signature.
        mShopDetailViewModel.shopDetail.collectResultInLifecycleScope(catch = { imLoginFailed() }) { shop ->
            binding.llLoading.visibility = View.VISIBLE
            // A missing merchant id or token is passed as an empty string instead of skipping
            // login.
            ImHelper.login(requireContext(), shop.merchantId ?: "", SP.get().token ?: "", onSuccess = {
                binding.llLoading.visibility = View.GONE
                childFragmentManager.commit { replace(binding.flFragment.id, ImHelper.conversationFragment) }
            }, onError = { imLoginFailed() })
        }
    }

    /**
     * Used both when the shop detail fails and when IM login fails; the loading view stays visible
     * with the failure background, and nothing here hides it again.
     */
    private fun imLoginFailed() {
        binding.llLoading.visibility = View.VISIBLE
        binding.llLoading.setBackgroundResource(R.drawable.message_im_login_failed_bg)
    }
}
