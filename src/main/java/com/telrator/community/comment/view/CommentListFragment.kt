/*
 * Shows a paged list of comments for one business item, identified by the "id" and "type"
 * arguments, and handles posting, replying, liking and opening a reply thread. User actions become
 * JSON request strings emitted into CommentViewModel flows. collectFlow reacts to their results by
 * refreshing the adapter, and pages from commentList are submitted to it. The parent asks for a
 * new comment through the "doComment" fragment result and hears of changes through
 * "doCommentResult".
 */
package com.telrator.community.comment.view

import android.graphics.drawable.Drawable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrator.community.base.dialog.showInputDialog
import com.telrator.community.base.dialog.showToWhoInputDialog
import com.telrator.community.base.view.BaseFragment
import com.telrator.community.comment.R
import com.telrator.community.comment.adapter.CommentAdapter
import com.telrator.community.comment.databinding.FragmentCommentListBinding
import com.telrator.community.comment.viewmodel.CommentViewModel
import io.bridge.hideCover
import io.bridge.jsonStringOf
import io.bridge.setFragmentResultListenerFromParent
import io.bridge.setFragmentResultToParent
import io.bridge.showCover
import io.bridge.toBitmapDrawable
import io.bridge.withArguments
import kotlinx.coroutines.launch

class CommentListFragment : BaseFragment<FragmentCommentListBinding>() {
    /**
     * Read once, on first access; a missing argument becomes an empty string, which is then sent
     * in every request.
     */
    private val mBusinessId: String by lazy { arguments?.getString("id") ?: "" }
    private val mBusinessType: String by lazy { arguments?.getString("type") ?: "" }
    private val mCommentViewModel by viewModels<CommentViewModel>()

    // Badge shown on comments, chosen by business type
    private val mCommentAdapterIcon: Drawable?
        get() = when (mBusinessType) {
            "1" -> R.drawable.comment_ic_publisher.toBitmapDrawable()
            "2" -> R.drawable.comment_ic_merchant.toBitmapDrawable()
            else -> null
        }
    /**
     * Lazy, so the arguments and the icon getter are read only when the adapter is first used.
     */
    private val mCommentAdapter by lazy { CommentAdapter(mCommentAdapterIcon, 1) }
    override fun collectFlow() {
        super.collectFlow()
        // A successful post reloads the list and notifies the parent so it can react.
        mCommentViewModel.doComment.collectResultInLifecycleScope {
            mCommentAdapter.refresh()
            setFragmentResultToParent("doCommentResult")
        }
        mCommentViewModel.doLike.collectResultInLifecycleScope {
            mCommentAdapter.refresh()
        }
        lifecycleScope.launch {
            // Each emitted page result is handed straight to the adapter.
            mCommentViewModel.commentList.collect {
                mCommentAdapter.submit(it)
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.root.run {
            layoutManager = LinearLayoutManager(context)
            // The RecyclerView gets the wrapper returned by withLoadMore, not mCommentAdapter
            // itself.
            adapter = mCommentAdapter.withLoadMore()
        }
    }

    override fun initEvent() {
        super.initEvent()
        mCommentAdapter.bindRefreshState()
        // A request from the parent posts a top-level comment, so the JSON carries no commentId.
        setFragmentResultListenerFromParent("doComment") {
            requireContext().showInputDialog { content ->
                mCommentViewModel.doComment.emit(
                    jsonStringOf(
                        Pair("businessId", mBusinessId),
                        Pair("type", mBusinessType),
                        Pair("content", content)
                    )
                )
            }
        }
        // Tapping a comment replies to it: the JSON adds the tapped item's commentId, and a null
        // nickname is shown as empty.
        mCommentAdapter.setOnItemClickListener { _, item ->
            requireContext().showToWhoInputDialog(item.nickname ?: "") { content ->
                mCommentViewModel.doComment.emit(
                    jsonStringOf(
                        Pair("businessId", mBusinessId),
                        Pair("type", mBusinessType),
                        Pair("commentId", item.id),
                        Pair("content", content)
                    )
                )
            }
        }
        mCommentAdapter.setOnItemChildClickListener("detail") { _, item ->
            val dialogFragment = ChildCommentListDialogFragment().withArguments {
                putParcelable("item", item)
                putString("id", mBusinessId)
                putString("type", mBusinessType)
            }
            // The cover is always removed on dismissal; the list reloads and the parent is
            // notified only when the dialog reports true.
            dialogFragment.setOnDismissCallback { refresh ->
                requireActivity().hideCover()
                if (refresh) {
                    mCommentAdapter.refresh()
                    setFragmentResultToParent("doCommentResult")
                }
            }
            dialogFragment.show(
                childFragmentManager,
                "childCommentListDialogFragment"
            )
            // Shown after the dialog and paired with hideCover in the dismiss callback above.
            requireActivity().showCover()
        }
        // A comment with a null id sends an empty string as the like target.
        mCommentAdapter.setOnItemChildClickListener("like") { _, item ->
            mCommentViewModel.doLike.emit(item.id ?: "")
        }
    }

    /**
     * Requests the first page with rootId sent explicitly as null.
     */
    override fun onFirstResume() {
        mCommentViewModel.commentList.emit(
            jsonStringOf(
                Pair("businessId", mBusinessId),
                Pair("type", mBusinessType),
                Pair("rootId", null)
            )
        )
    }
}
