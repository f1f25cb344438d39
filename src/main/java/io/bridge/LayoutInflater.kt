/*
 * Gives Views and Contexts a layoutInflater property.
 */
package io.bridge

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View

val View.layoutInflater: LayoutInflater
    get() = context.layoutInflater

/**
 * In the Activity branch, layoutInflater resolves to the Activity's own member, since members win
 * over extensions; other contexts use LayoutInflater.from.
 */
val Context.layoutInflater: LayoutInflater
    get() = if (this is Activity) layoutInflater
    else LayoutInflater.from(this)
