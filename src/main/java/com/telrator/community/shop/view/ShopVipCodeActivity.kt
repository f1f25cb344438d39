/*
 * Shows a QR code that another screen can scan, built from a merchant VIP type and the "id" passed
 * in the launching intent. The toolbar is padded to sit below the immersive system bars.
 */
package com.telrator.community.shop.view

import com.telrator.community.base.util.Scan
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.shop.databinding.ActivityShopVipCodeBinding
import com.uuzuche.lib_zxing.activity.CodeUtils
import io.bridge.appendSystemUiTopPadding
import io.bridge.px
import io.bridge.immersionSystemBars
import io.bridge.jsonOf
import io.bridge.jsonStringOf
import io.bridge.registerOnSystemUiChangeCallback

class ShopVipCodeActivity : BaseActivity<ActivityShopVipCodeBinding>() {

    /**
     * Read lazily from the intent extras and may be null, in which case an empty id is encoded.
     */
    private val mId by lazy { intent.getStringExtra("id") }

    override fun init() {

    }

    override fun initView() {
        super.initView()
        immersionSystemBars()
        // The padding is applied inside the callback so it follows system UI changes after the
        // bars become immersive.
        registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
        }

        // QR code carries the merchant VIP type and the id as JSON
        binding.ivCode.setImageBitmap(
            CodeUtils.createImage(
                jsonStringOf(
                    "type" to Scan.TYPE_MERCHANT_VIP,
                    "result" to jsonOf("id" to (mId ?: ""))
                ),
                300.px, 300.px, null
            )
        )
    }
}
