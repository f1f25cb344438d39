/*
 * Asks for camera permission, then opens a barcode scan activity, and routes the scanned text
 * either to a caller's callback or to ScanResultActivity. Each scanMap call stores the wanted type
 * and callback in shared fields and starts the permission request; canRecognize reads those fields
 * when the scan returns, so only the latest call's callback receives results.
 */
package com.telrator.community.base.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.huawei.hms.hmsscankit.ScanKitActivity
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.telrator.community.base.view.ScanResultActivity
import io.bridge.launchPermissionCompat
import io.bridge.launcherForRequestPermission
import io.bridge.launcherForStartActivityForNotNullResultOk
import io.bridge.showToast
import org.json.JSONObject

/**
 * The caller must be a Fragment or an Activity; any other kind makes mContext throw once a context
 * is needed.
 */
class Scan(private val caller: ActivityResultCaller) {
    private lateinit var mLauncher: ActivityResultLauncher<Intent>
    private lateinit var mLauncherToPermission: ActivityResultLauncher<Array<String>>
    private val mContext: Context
        get() = when (caller) {
            is Fragment -> caller.requireContext()
            is Activity -> caller
            else -> throw NullPointerException()
        }

    init {
        // Reads the HmsScan from the returned extras, using the typed getParcelable on API 33 and
        // later; a missing result or null originalValue ends silently.
        mLauncher = caller.launcherForStartActivityForNotNullResultOk { intent ->
            val scan: HmsScan? = intent.extras?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable("SCAN_RESULT", HmsScan::class.java)
                else getParcelable("SCAN_RESULT")
            }
            val json = scan?.originalValue ?: return@launcherForStartActivityForNotNullResultOk
            canRecognize(json)
        }
        mLauncherToPermission = caller.launcherForRequestPermission {
            // On full grant, opens the scanner with the default analyzer options' format mode; any
            // denial only shows a toast.
            if (it.isAllGranted) {
                val intent = Intent(mContext, ScanKitActivity::class.java)
                val option = HmsScanAnalyzerOptions.Creator().create()
                intent.putExtra("ScanFormatValue", option.mode)
                mLauncher.launch(intent)
                return@launcherForRequestPermission
            }
            showToast("没有相机权限～，冒的办法扫码撒")
        }
    }

    private var mType: String? = null

    /**
     * true 不予处理
     */
    private var mCallback: ((Map<String, Any>) -> Boolean)? = null

    private fun canRecognize(json: String) = runCatching {
        JSONObject(json)
    }.apply {
        // Text that is not valid JSON opens the result screen with the exception message instead
        // of the scanned text.
        exceptionOrNull()?.run {
            ScanResultActivity.start(mContext, message ?: "")
        }
    }.onSuccess { jsonObject ->
        if (!jsonObject.has("type") || !jsonObject.has("result")) {
            // Both keys are required; otherwise the raw scanned text is shown.
            return@onSuccess ScanResultActivity.start(mContext, json)
        }
        val type = jsonObject.getString("type") ?: ""
        val result = jsonObject.getString("result") ?: ""
        // result is parsed again as a JSON object string, and type is added after, overwriting any
        // type key inside it. A result that is not a JSON object shows the raw text.
        val map = runCatching {
            Gson().fromJson<MutableMap<String, Any>>(
                result, object : TypeToken<MutableMap<String, Any>>() {}.type
            )
        }.getOrNull() ?: return@onSuccess ScanResultActivity.start(mContext, json)
        // Example: {"type":"TYPE_ORDER_PAY","result":"{\"id\":1}"} yields {id=1.0,
        // type=TYPE_ORDER_PAY}, since Gson reads untyped numbers as Double.
        map["type"] = type
        val callback = mCallback
        // With no requested type, only the two isIn types reach the callback; a false return also
        // shows the raw text, and with no callback nothing is shown.
        if (mType == null && isIn(type)) {//不限制了
            if (callback != null && !callback(map)) {
                ScanResultActivity.start(mContext, json)
            }
            return@onSuccess
        }
        // With a requested type, only an exact match reaches the callback; every other type,
        // including isIn ones, shows the raw text.
        if (type == mType) {
            if (callback != null && !callback(map)) {
                ScanResultActivity.start(mContext, json)
            }
            return@onSuccess
        }
        ScanResultActivity.start(mContext, json)
    }

    fun scanMap(type: String, block: (Map<String, Any>) -> Unit) {
        mType = type
        // The wrapper always returns true, so a matching scan never opens the result screen.
        mCallback = {
            block(it)
            true
        }
        mLauncherToPermission.launchPermissionCompat(arrayOf(Manifest.permission.CAMERA))
    }

    fun scanMap(block: (Map<String, Any>) -> Boolean) {
        mType = null
        mCallback = block
        mLauncherToPermission.launchPermissionCompat(arrayOf(Manifest.permission.CAMERA))
    }

    companion object {
        /**
         * TYPE_VIP and TYPE_MERCHANT_VIP are not listed, so they reach a callback only through
         * scanMap with that exact type.
         */
        fun isIn(type: String) = arrayOf(TYPE_SERVICE_PROVIDER, TYPE_ORDER_PAY).contains(type)

        const val TYPE_SERVICE_PROVIDER = "SERVICE_PROVIDER"

        const val TYPE_ORDER_PAY = "TYPE_ORDER_PAY"

        const val TYPE_VIP = "TYPE_VIP"

        const val TYPE_MERCHANT_VIP = "TYPE_MERCHANT_VIP"
    }
}
