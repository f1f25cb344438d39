/*
 * Uploads image Uris as JPEG multipart parts on Dispatchers.IO and exposes the returned strings
 * through the shared flow provider in upload.
 */
package com.telrator.community.base.viewmodel

import android.net.Uri

import com.telrator.community.base.api.uploadApi

import io.bridge.FlowDelegate
import io.bridge.FlowProvider
import io.bridge.buildSharedFlowDelegate
import io.bridge.buildSharedFlowProvider
import io.bridge.compressAsByteArray
import io.bridge.decodeAsBitmap

import kotlinx.coroutines.Dispatchers

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadViewModel : BaseViewModel() {

    //上传
    val upload = upload()
    private fun upload() = buildSharedFlowProvider<List<Uri>,List<String>>(Dispatchers.IO){
        // Uris that decode to null are dropped, so fewer parts than Uris may be sent. Each kept
        // bitmap is compressed with 1024 * 500 and sent in the field file, named by the current
        // time in milliseconds.
        uploadApi.upload(it.map(Uri::decodeAsBitmap)
            .filterNotNull()
            .map { bitmap -> bitmap.compressAsByteArray(1024 * 500) }
            .map { byteArray ->
                MultipartBody.Part.createFormData(
                "file",
                "${System.currentTimeMillis()}.jpeg",
                RequestBody.create(MediaType.parse("image/jpeg"), byteArray))
        }).toResultOrThrow()
    }

    val a = buildSharedFlowDelegate<Unit> {

    }.onStart {

    }.onComplete {

    }.catch {

    }

}
