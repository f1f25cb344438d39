/*
 * Adapter for the star filter: it starts from default items, merges counts from init, and on every
 * tap rebuilds the list, resubmits it and reports the selected ids. Id "-1" is 全部.
 */
package com.telrator.community.evaluate.adapter

import android.graphics.Color
import com.telrator.community.base.adapter.SimpleAdapter
import com.telrator.community.evaluate.databinding.AdapterEvaluateListStarBinding
import com.telrator.community.evaluate.entity.EvaluateStartEntity
import io.bridge.setOnNoDoubleClickListener
import io.bridge.setStateTextColor

/**
 * The star filter: 全部 and 五星…一星 with their counts. 全部 excludes the stars and a star
 * excludes 全部; several stars may be chosen at once. Each change hands the chosen ids on.
 */
class EvaluateListStarAdapter(private val onSelected: (List<String>) -> Unit) :
    SimpleAdapter<EvaluateStartEntity.Item, AdapterEvaluateListStarBinding>() {

    init {
        submitList(EvaluateStartEntity.defaultItem())
    }

    /** Shows the counts, keeping the current choice. */
    fun init(entity: EvaluateStartEntity) {
        val chosen = currentList.filter { it.isSelected }.map { it.id }
        // If nothing is selected yet, the entity's own flags stand; otherwise the kept ids win,
        // e.g. with "-1" chosen only 全部 stays selected.
        submitList(entity.toItem().map { it.copy(isSelected = if (chosen.isEmpty()) it.isSelected else it.id in chosen) })
    }

    private fun toggle(item: EvaluateStartEntity.Item) {
        // If a star tap leaves nothing selected, for example the only chosen star tapped off, the
        // list falls back to 全部 alone, so some item is always selected after a tap.
        val items = when {
            item.id == "-1" -> currentList.map { it.copy(isSelected = it.id == "-1") }
            else -> currentList.map {
                when (it.id) {
                    "-1" -> it.copy(isSelected = false)
                    item.id -> it.copy(isSelected = !it.isSelected)
                    else -> it
                }
            }.let { list -> if (list.none { it.isSelected }) list.map { it.copy(isSelected = it.id == "-1") } else list }
        }
        submitList(items)
        // Receives e.g. ["-1"] for 全部, or the ids of every chosen star.
        onSelected(items.filter { it.isSelected }.map { it.id })
    }

    override fun convert(holder: ViewHolder<AdapterEvaluateListStarBinding>, item: EvaluateStartEntity.Item) {
        holder.viewBinding.root.apply {
            text = "${item.text}(${item.count})"
            isSelected = item.isSelected
            setStateTextColor(
                android.R.attr.state_selected to Color.parseColor("#FF2C78FF"),
                -android.R.attr.state_selected to Color.parseColor("#FF666666")
            )
            // toggle matches by id against currentList, so a holder bound to an older copy of the
            // item still flips the current state.
            setOnNoDoubleClickListener { toggle(item) }
        }
    }
}
