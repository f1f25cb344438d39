/*
 * Binds comment entities into rows of a paging list, showing avatar, nickname with publisher
 * badge, content with an optional reply prefix, time, like state and, at level 1, a reply count
 * and a preview of the first reply. The full convert sets every view, while the payload convert
 * re-binds only the like or count parts. Both paths call showChildUi, so the reply preview is
 * drawn the same way either way. getItemChildClickView pairs the like counter and the preview box
 * with the keys "like" and "detail".
 */
package com.telrator.community.comment.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.util.load
import com.telrator.community.comment.R
import com.telrator.community.comment.databinding.AdapterCommentBinding
import com.telrator.community.comment.entity.CommentEntity
import io.bridge.image
import io.bridge.paging.PagingAdapter
import io.bridge.paging.PagingPayload
import io.bridge.paging.PagingViewHolder
import io.bridge.px
import io.bridge.rightDrawable
import io.bridge.setStateLeftDrawable
import io.bridge.setStateTextColor
import io.bridge.toBitmapDrawable

/**
 * publisherDrawable is the badge appended after a publisher's nickname, and null leaves no badge;
 * level decides whether reply counts and previews appear, which happens only when it equals 1.
 */
class CommentAdapter(
    private val publisherDrawable: Drawable?,
    private val level: Int
) : PagingAdapter<CommentEntity, AdapterCommentBinding>() {

    override fun convert(
        holder: PagingViewHolder<AdapterCommentBinding>,
        item: CommentEntity
    ) {
        val binding = holder.viewBinding
        // The background is rebuilt on every full bind as a light grey shape with a 7.px corner
        // radius.
        binding.tvChild.background = ShapeDrawableBuilder().apply {
            corners(7.px)
            color(Color.parseColor("#F7F7F7"))
        }.build()
        //赞
        binding.tvLikeCount.setStateLeftDrawable(
            android.R.attr.state_selected to R.drawable.comment_ic_like.toBitmapDrawable(),
            -android.R.attr.state_selected to R.drawable.comment_ic_un_like.toBitmapDrawable(),
        )
        // Icon and text colour both follow the view's selected state, so setting isSelected later
        // in the bind switches the like look in one step.
        binding.tvLikeCount.setStateTextColor(
            android.R.attr.state_selected to Color.parseColor("#FC517E"),
            -android.R.attr.state_selected to Color.parseColor("#666666"),
        )
        //头像
        binding.ivIcon.load(item.avatar)
        //昵称
        binding.tvName.text = item.nickname
        //UP主标志
        binding.tvName.rightDrawable = if (item.isPublisher == "1") publisherDrawable else null
        //内容
        binding.tvContent.text = buildSpannedString {
            // The prefix is added only for a non-blank parentNickname; for example "A" puts a blue
            // "回复 @A " in front of the content.
            if (!item.parentNickname.isNullOrBlank()) {
                inSpans(ForegroundColorSpan(Color.parseColor("#5574A5"))) {
                    append("回复 @${item.parentNickname} ")
                }
            }
            append(item.content)
        }
        //二级评论
        showChildUi(holder, item)
        //发布时间
        binding.tvTime.text = item.createDate
        //二级评论个数
        if (level == 1) {
            binding.tvCommentCount.visibility = View.VISIBLE
            binding.tvCommentCount.text = item.count.toString()
        } else {
            binding.tvCommentCount.visibility = View.GONE
        }
        binding.tvLikeCount.text = item.likeCount.toString()
        // Only isLike equal to "1" selects the view; any other value, null included, shows the
        // unliked icon and grey text.
        binding.tvLikeCount.isSelected = item.isLike == "1"
    }

    override fun getItemChildClickView(viewBinding: AdapterCommentBinding): List<Pair<View, String>> {
        return listOf(viewBinding.tvLikeCount to "like", viewBinding.tvChild to "detail")
    }

    /**
     * Partial rebind: each contains block runs only when its key is in the payload, so a single
     * pass can refresh likes, counts or both.
     */
    override fun convert(
        holder: PagingViewHolder<AdapterCommentBinding>,
        item: CommentEntity,
        payloads: PagingPayload
    ) {
        val binding = holder.viewBinding
        payloads.contains("like") {
            binding.tvLikeCount.text = item.likeCount.toString()
            binding.tvLikeCount.isSelected = item.isLike == "1"
        }
        payloads.contains("count") {
            // The count also picks the preview layout, so a count change must redraw the preview
            // and not only the number.
            showChildUi(holder, item)
            binding.tvCommentCount.text = item.count.toString()
        }
    }

    private fun showChildUi(
        holder: PagingViewHolder<AdapterCommentBinding>,
        item: CommentEntity
    ) {
        val binding = holder.viewBinding
        // Rows that fail this test hide the box, so a recycled row never keeps an earlier
        // comment's preview.
        if (level == 1 && item.firstChild != null) {
            binding.tvChild.visibility = View.VISIBLE
            // Exactly one reply shows the full reply; any other count, 0 included, shows the
            // summary, e.g. count 3 gives the nickname, "等人" and "共3条回复 >".
            if (item.count == 1) {
                binding.tvChild.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(Color.parseColor("#FC517E"))) {
                        inSpans(AbsoluteSizeSpan(13.px, false)) {
                            // A null nickname or content becomes an empty string, so the spans
                            // still build.
                            append(item.firstChild.nickname ?: "")
                        }
                    }
                    if (item.firstChild.isPublisher == "1") {
                        append(" ")
                        // This badge comes from a fixed resource, not from the constructor's
                        // publisherDrawable.
                        image(R.drawable.comment_ic_publisher.toBitmapDrawable())
                    }
                    inSpans(ForegroundColorSpan(Color.parseColor("#000000"))) {
                        inSpans(AbsoluteSizeSpan(13.px, false)) {
                            append("：")
                            append(item.firstChild.content ?: "")
                        }
                    }
                }
            } else {
                binding.tvChild.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(Color.parseColor("#5574A5"))) {
                        inSpans(AbsoluteSizeSpan(13.px, false)) {
                            append(item.firstChild.nickname ?: "")
                        }
                    }
                    inSpans(ForegroundColorSpan(Color.parseColor("#000000"))) {
                        inSpans(AbsoluteSizeSpan(10.px, false)) {
                            append("    等人  ")
                        }
                    }
                    inSpans(ForegroundColorSpan(Color.parseColor("#5574A5"))) {
                        inSpans(AbsoluteSizeSpan(13.px, false)) {
                            append("共${item.count}条回复 >")
                        }
                    }
                }
            }
        } else {
            binding.tvChild.visibility = View.GONE
        }
    }
}
