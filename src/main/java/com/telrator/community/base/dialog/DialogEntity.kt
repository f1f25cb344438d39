/*
 * Selectable option: id for matching, title to show, selection flag.
 */
package com.telrator.community.base.dialog

data class DialogEntity(
    val id: String,
    val title: String,
    val isSelected: Boolean = false
)
