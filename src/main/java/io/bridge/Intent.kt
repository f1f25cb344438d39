/*
 * Builds Intents: explicit ones for a reified Activity class from a Context or Fragment, plus
 * dialer, APK install and store detail intents, and a check for whether any activity resolves an
 * intent.
 */
package io.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.fragment.app.Fragment
import java.io.File

/**
 * 是否是一个空的 Activity
 */
val Intent.isEmptyActivity
    get() = resolveActivity(app.packageManager) == null

/**
 * 获取消息意图
 */
inline fun <reified T : Activity> Context.intentOf(block: Intent.() -> Unit) =
    Intent(this, T::class.java).apply(block)

/**
 * 获取消息意图
 */
inline fun <reified T : Activity> Fragment.intentOf(block: Intent.() -> Unit) =
    Intent(requireContext(), T::class.java).apply(block)

/**
 * 获取消息意图
 */
inline fun <reified T : Activity> Context.intentOf() = Intent(this, T::class.java)

/**
 * 获取消息意图
 */
inline fun <reified T : Activity> Fragment.intentOf() = Intent(requireContext(), T::class.java)

/**
 * 打开拨号界面的意图
 */
fun intentForCall(phone: String) = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))

/**
 * 安装 Apk 的意图
 */
fun intentForInstallApk(
    file: File,
    authority: String = "$appPackageName.fileProvider"
) = Intent(Intent.ACTION_VIEW)
    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    .apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setDataAndType(file.toProviderUri(authority), "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
    }

/**
 * 查看应用详情
 */
fun intentForAppDetail() = Intent(
    Intent.ACTION_VIEW,
    Uri.parse("market://details?id=$appPackageName")
)
