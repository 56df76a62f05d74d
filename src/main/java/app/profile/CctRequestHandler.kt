/*
 * Implements three unrelated callbacks, and each one casts the shared target to a different type.
 * The apply method gzips a BackendRequest as JSON, POSTs it, and maps the outcome to an m_2
 * without following redirects. The onActivityResult method takes a picked image and opens an oval
 * crop screen for the profile fragment. The onSuccess method hands its value to an
 * ItemClickListener.
 */
package app.profile

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.google.android.datatransport.runtime.retries.Function
import com.google.android.gms.internal.clearcut.m_2
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.encoders.EncodingException
import com.gartebex.ui.main.profileScreen.ProfileFragment
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import util.DebugFlags

import listeners.ItemClickListener

import json.JsonEncoderConfig
import json.JsonRequestEncoder

import logging.LogUtil

import transport.BackendRequest
import transport.CctBackendConfig

import backend.SupportRepository

/**
 * The target must match the callback used: CctBackendConfig for apply, ProfileFragment for
 * onActivityResult, ItemClickListener for onSuccess. Any other type throws ClassCastException.
 */
class CctRequestHandler(val target: Any) :
    ActivityResultCallback<Any?>, Function<Any?, m_2, IOException>, OnSuccessListener<Any?> {

    @Throws(IOException::class)
    override fun apply(parameter: Any?): m_2 {
        // The parameter must be a BackendRequest; any other type throws ClassCastException before
        // a connection is opened.
        val backendRequest = parameter as BackendRequest
        val cctBackendConfig = target as CctBackendConfig
        val messageTag = LogUtil.tagFor("CctTransportBackend")
        // Level 4 is Log.INFO, and the check gates only the request-URL log line.
        val shouldLog = Log.isLoggable(messageTag, 4)
        val originalUrl = backendRequest.url
        if (shouldLog) {
            Log.i(messageTag, String.format("Making request to: %s", originalUrl))
        }

        val connection = originalUrl.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 s, while the read timeout comes from the config.
        connection.connectTimeout = 30000
        connection.readTimeout = cctBackendConfig.readTimeout
        connection.doOutput = true
        // Redirects are not followed, so 301, 302 and 307 reach the status check below and return
        // their Location.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body is written through GZIPOutputStream, so the gzip encoding is declared here.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = backendRequest.apiKey
        if (apiKey != null) {
            // The API key header is sent only when the request carries a key.
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            // The nested use blocks close the gzip stream before the connection stream; closing
            // the gzip stream writes its trailer.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    val subject = cctBackendConfig.subject
                    val requestPayload = backendRequest.payload
                    val bufferedWriter = BufferedWriter(OutputStreamWriter(gzipOutputStream))
                    // The subject's b_3 must be a JsonEncoderConfig; a ClassCastException here is
                    // not caught by the handlers below.
                    val encoderConfig = subject.b_3 as JsonEncoderConfig
                    val jsonRequestEncoder = JsonRequestEncoder(
                        bufferedWriter,
                        encoderConfig.objectEncoders,
                        encoderConfig.valueEncoders,
                        encoderConfig.fallbackEncoder,
                        encoderConfig.ignoreNullValues
                    )
                    jsonRequestEncoder.encode(requestPayload)
                    jsonRequestEncoder.writeEnd()
                    // Flushing pushes the buffered JSON into the gzip stream before use{} closes
                    // it; without this the body could be cut short.
                    jsonRequestEncoder.jsonWriter.flush()
                }
            }
        } catch (exception: ConnectException) {
            LogUtil.logError(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                exception
            )
            // Connection failures while writing become a 500 result instead of an exception. These
            // catches sit before the IOException catch because both exception types subclass
            // IOException.
            return m_2(500, null, 0L)
        } catch (exception: UnknownHostException) {
            LogUtil.logError(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                exception
            )
            return m_2(500, null, 0L)
        } catch (exception: EncodingException) {
            LogUtil.logError(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                exception
            )
            return m_2(400, null, 0L)
        } catch (exception: IOException) {
            LogUtil.logError(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                exception
            )
            // Any other IOException during the write is reported as 400. Only the write phase is
            // guarded; failures while reading the response propagate as declared by @Throws.
            return m_2(400, null, 0L)
        }

        // Reading the response code completes the request and blocks until the server answers.
        val responseCode = connection.responseCode
        val statusTag = LogUtil.tagFor("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }

        val contentType = connection.getHeaderField("Content-Type")
        LogUtil.logHeader(contentType, "CctTransportBackend", "Content-Type: %s")
        val contentEncoding = connection.getHeaderField("Content-Encoding")
        LogUtil.logHeader(contentEncoding, "CctTransportBackend", "Content-Encoding: %s")

        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                // Any other non-200 status returns without reading the body; for example, a 404
                // gives m_2(404, null, 0L).
                return m_2(responseCode, null, 0L)
            }

            val inputStream = connection.inputStream

            return inputStream.use { stream ->
                val bodyStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(stream)
                } else {
                    stream
                }

                bodyStream.use { body ->
                    val bufferedReader = BufferedReader(InputStreamReader(body))
                    // The parsed value becomes the third constructor argument alongside status
                    // 200.
                    val value = SupportRepository.parse(bufferedReader).value
                    m_2(responseCode, null, value)
                }
            }
        } else {
            val locationHeader = connection.getHeaderField("Location")
            // Redirect statuses carry the Location header as a URL, and no body is read.
            return m_2(responseCode, URL(locationHeader), 0L)
        }
    }

    /**
     * The parameter must be an ActivityResult.
     */
    override fun onActivityResult(parameter: Any?) {
        val result = parameter as ActivityResult
        val context = (target as ProfileFragment).context
        if (context != null) {
            val uri = DebugFlags.getPickedUri(context, result.data)
            // -1 is Activity.RESULT_OK; cropping starts only when the pick succeeded and yielded a
            // URI.
            if (uri != null && result.resultCode == -1) {
                val options = CropImageOptions().apply {
                    cropShape = CropImageView.CropShape.OVAL
                    // validate() runs after the oval shape is set, so the options are checked as
                    // they will be sent.
                    validate()
                }
                val intent = Intent()
                intent.setClass(context, CropImageActivity::class.java)
                val bundle = Bundle().apply {
                    putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
                    putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                }
                // The source URI and options travel in a nested bundle, and the crop result
                // returns to the fragment under request code 203.
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                (target as ProfileFragment).startActivityForResult(intent, 203)
            }
        }
    }

    /**
     * The value is forwarded unchanged.
     */
    override fun onSuccess(parameter: Any?) {
        (target as ItemClickListener).invoke(parameter)
    }
}
