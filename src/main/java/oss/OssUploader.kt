/*
 * Each call builds a fresh client from the constructor values, with STS credentials and at most
 * one retry on error, and the put runs asynchronously. The callback gets false and null when
 * building the client or starting the put throws, or when the SDK reports a client or service
 * failure. On success it gets true and a URL. Null constructor values go to the SDK unchanged.
 */
package oss

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

/**
 * Uploads one file to OSS with the temporary credentials of CommonApi.getOssPolicy.
 */
class OssUploader(
    private val context: Context,
    private val endPoint: String?,
    private val bucket: String?,
    private val accessKeyId: String?,
    private val accessKeySecret: String?,
    private val securityToken: String?
) {

    /**
     * Puts the file at [path] under the object key [name]; [callback] gets whether it worked and the
     * object's public URL. The callback runs on the SDK's worker thread.
     */
    fun upload(path: String, name: String, callback: (Boolean, String?) -> Unit) {
        try {
            val client = OSSClient(
                context, endPoint, OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken),
                ClientConfiguration().apply { maxErrorRetry = 1 }
            )
            // The object is stored under the key name inside bucket, and the SDK reads its bytes
            // from the local file at path.
            val request = PutObjectRequest(bucket, name, path)
            client.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    // The URL is built by the client from bucket and key; it is not taken from the
                    // server's result.
                    callback(true, client.presignPublicObjectURL(bucket, name))
                }

                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    clientException?.printStackTrace()
                    serviceException?.printStackTrace()
                    callback(false, null)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            callback(false, null)
        }
    }
}
