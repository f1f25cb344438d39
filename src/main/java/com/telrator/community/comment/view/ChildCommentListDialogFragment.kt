/*
 * Shows one comment as a header with its replies in a bottom-sheet list, and lets the user reply
 * to or like either the header or any reply. The comment comes from the "item" argument, and the
 * "id" and "type" arguments are sent as businessId and type in every request. Requests go out as
 * JSON strings emitted into the view model's commentList, doComment and doLike. Results come back
 * through collectFlow, which either reloads the list or patches the header in place. On dismiss,
 * the callback is told whether the header comment changed here, so the caller can reload.
 */
package com.telrator.community.comment.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrator.community.base.dialog.showToWhoInputDialog
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.util.load
import com.telrator.community.base.view.BaseBottomSheetDialogFragment
import com.telrator.community.comment.R
import com.telrator.community.comment.adapter.CommentAdapter
import com.telrator.community.comment.databinding.DialogFragmentChildCommentListBinding
import com.telrator.community.comment.entity.CommentEntity
import com.telrator.community.comment.viewmodel.CommentViewModel
import io.bridge.fillMaxHeight
import io.bridge.bottomSheet
import io.bridge.px
import io.bridge.jsonStringOf
import io.bridge.rightDrawable
import io.bridge.setStateLeftDrawable
import io.bridge.setStateTextColor
import io.bridge.toBitmapDrawable
import io.bridge.updateHeight
import kotlinx.coroutines.launch

class ChildCommentListDialogFragment : BaseBottomSheetDialogFragment<DialogFragmentChildCommentListBinding>() {

    /**
     * Returns this fragment so the call can be chained. The block runs from onDismiss, so it must
     * be set before the dialog is dismissed.
     */
    fun setOnDismissCallback(block: (isRefresh: Boolean) -> Unit): ChildCommentListDialogFragment {
        this.mOnDismissCallback = block
        return this@ChildCommentListDialogFragment
    }

    /**
     * A missing argument falls back to an empty string, which is then sent unchanged in every
     * request.
     */
    private val mBusinessId by lazy { arguments?.getString("id") ?: "" }

    private val mBusinessType by lazy { arguments?.getString("type") ?: "" }

    /**
     * Set in initView from the "item" argument. onFirstResume and the click handlers read it, so
     * they rely on initView having run first. It is replaced by copies as its counts change.
     */
    internal lateinit var mCommentEntity: CommentEntity

    private val mCommentViewModel by viewModels<CommentViewModel>()

    // True when the like was triggered from a list item, so the list is refreshed instead of the header
    private var mIsRefreshAdapterByDoLikeComplete: Boolean = false

    /**
     * Becomes true after any successful reply or a successful header like; likes on list items
     * leave it unchanged. Its value is passed to the dismiss callback.
     */
    private var mIsRefreshByReturn: Boolean = false

    private var mOnDismissCallback: ((isRefresh: Boolean) -> Unit)? = null

    /**
     * Recomputed on every read. Type "1" and type "2" pick different icons, and any other type
     * gives null, so no icon is shown.
     */
    private val mCommentAdapterIcon: Drawable?
        get() = when (mBusinessType) {
            "1" -> R.drawable.comment_ic_publisher.toBitmapDrawable()
            "2" -> R.drawable.comment_ic_merchant.toBitmapDrawable()
            else -> null
        }

    /**
     * Lazy, so the type argument is read only when the adapter is first used.
     */
    internal val mCommentAdapter: CommentAdapter by lazy { CommentAdapter(mCommentAdapterIcon, MAX_LEVEL) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Clears the sheet's own background once it is shown, leaving the rounded white shape
            // on binding.root as what is seen.
            setOnShowListener { bottomSheetDialog.bottomSheet.background = ColorDrawable() }
        }
    }

    override fun onStart() {
        super.onStart()
        (bottomSheetDialog.window?.attributes ?: WindowManager.LayoutParams())
            .also { it.dimAmount = 0f }
            .let { bottomSheetDialog.window?.attributes = it }
        bottomSheetDialog.updateHeight(fillMaxHeight(0.8f))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnDismissCallback?.invoke(mIsRefreshByReturn)
    }

    override fun initView() {
        super.initView()

        // The !! throws if the arguments or "item" are missing. API 33 and above use the typed
        // getParcelable overload; older versions use the untyped one.
        mCommentEntity = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("item", CommentEntity::class.java)
            } else {
                it.getParcelable("item")
            }
        }!!

        binding.root.background = ShapeDrawableBuilder().apply {
            color(Color.WHITE)
            corners(19.px)
        }.build()
        binding.top.background = ShapeDrawableBuilder().apply {
            color(Color.WHITE)
            corners(19.px)
        }.build()

        // The selected state shows the liked icon and colour. isSelected is driven by isLike, both
        // in initUi and in the doLike collector.
        binding.tvLikeCount.setStateLeftDrawable(
            android.R.attr.state_selected to R.drawable.comment_ic_like.toBitmapDrawable(),
            -android.R.attr.state_selected to R.drawable.comment_ic_un_like.toBitmapDrawable(),
        )
        binding.tvLikeCount.setStateTextColor(
            android.R.attr.state_selected to Color.parseColor("#FC517E"),
            -android.R.attr.state_selected to Color.parseColor("#666666"),
        )

        binding.rvComment.layoutManager = LinearLayoutManager(binding.rvComment.context)
        binding.rvComment.adapter = mCommentAdapter.withLoadMore()
    }

    override fun initEvent() {
        super.initEvent()

        binding.tvLikeCount.setOnClickListener {
            // Clearing the flag tells the doLike collector that this result belongs to the header.
            mIsRefreshAdapterByDoLikeComplete = false
            mCommentViewModel.doLike.emit(mCommentEntity.id ?: "")
        }

        binding.root.setOnClickListener {
            // A reply to the header sends the header's id as commentId, while a reply to a list
            // item sends that item's id.
            requireContext().showToWhoInputDialog(mCommentEntity.nickname ?: "") {
                mCommentViewModel.doComment.emit(
                    jsonStringOf(
                        "businessId" to mBusinessId,
                        "type" to mBusinessType,
                        "commentId" to mCommentEntity.id,
                        "content" to it,
                    )
                )
            }
        }

        mCommentAdapter.setOnItemClickListener { item ->
            requireContext().showToWhoInputDialog(item.nickname ?: "") { text ->
                mCommentViewModel.doComment.emit(
                    jsonStringOf(
                        "businessId" to mBusinessId,
                        "type" to mBusinessType,
                        "commentId" to item.id,
                        "content" to text,
                    )
                )
            }
        }

        mCommentAdapter.setOnItemChildClickListener("like") { item ->
            mIsRefreshAdapterByDoLikeComplete = true
            mCommentViewModel.doLike.emit(item.id ?: "")
        }

        mCommentAdapter.bindRefreshState()
    }

    override fun onFirstResume() {
        initUi(mCommentEntity)
        // Loads the replies whose rootId is the header's id; the commentList collector submits
        // them to the adapter.
        mCommentViewModel.commentList.emit(
            jsonStringOf(
                "businessId" to mBusinessId,
                "type" to mBusinessType,
                "rootId" to mCommentEntity.id,
            )
        )
    }

    override fun collectFlow() {
        super.collectFlow()
        lifecycleScope.launch {
            mCommentViewModel.commentList.collect {
                mCommentAdapter.submit(it)
            }
        }
        // Any successful reply reloads the list and adds one to the header's reply count locally,
        // so a count of 4 becomes 5.
        mCommentViewModel.doComment.collectResultInLifecycleScope {
            mIsRefreshByReturn = true
            mCommentAdapter.refresh()
            mCommentEntity = mCommentEntity.run {
                copy(count = count + 1)
            }
            binding.tvCommentCount.text = mCommentEntity.count.toString()
        }
        mCommentViewModel.doLike.collectResultInLifecycleScope {
            // The flag holds whichever like was clicked last, so that click decides where this
            // result goes. For the header, isLike "1" with a count of 7 becomes "0" with 6, and
            // any other isLike with 6 becomes "1" with 7.
            if (mIsRefreshAdapterByDoLikeComplete) {
                mCommentAdapter.refresh()
            } else {
                mIsRefreshByReturn = true
                mCommentEntity = mCommentEntity.run {
                    copy(
                        isLike = if (isLike == "1") "0" else "1",
                        likeCount = if (isLike == "1") likeCount - 1 else likeCount + 1,
                    )
                }
                binding.tvLikeCount.text = mCommentEntity.likeCount.toString()
                binding.tvLikeCount.isSelected = mCommentEntity.isLike == "1"
            }
        }
    }

    /**
     * Fills the header views from the entity; it is called once, from onFirstResume.
     */
    private fun initUi(item: CommentEntity) {
        binding.ivIcon.load(item.avatar)
        binding.tvName.text = item.nickname
        binding.tvName.rightDrawable = if (item.isPublisher == "1") mCommentAdapterIcon else null
        binding.tvContent.text = SpannedString(SpannableStringBuilder().apply {
            // The coloured prefix is added only when parentNickname is not blank. The exclusive
            // end keeps the span from growing over the content appended after it.
            if (!item.parentNickname.isNullOrBlank()) {
                append("\u56de\u590d @${item.parentNickname} ",
                    ForegroundColorSpan(Color.parseColor("#5574A5")),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            append(item.content)
        })
        binding.tvTime.text = item.createDate
        binding.tvCommentCount.text = item.count.toString()
        binding.tvLikeCount.text = item.likeCount.toString()
        binding.tvLikeCount.isSelected = item.isLike == "1"
    }

    companion object {

        /**
         * Passed to CommentAdapter together with the icon.
         */
        private const val MAX_LEVEL = 2

    }

}
