/*
 * Adds an Authorization header to each outgoing OkHttp request, after first checking that the
 * device has a connected network. The header value is derived from the app's own signing
 * certificate: the first signature is hashed and Base64-encoded. Without a connection the request
 * never reaches the chain.
 */
package app.network

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.util.Base64
import app.logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Response
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Interceptor for adding header information to HTTP request.
 * Also checks for internet connection.
 */
class AuthInterceptor(@JvmField val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo means there is no default network, so both conditions must hold
        // to continue.
        val isInternetConnected = networkInfo != null && networkInfo.isConnected

        if (!isInternetConnected) {
            // Thrown before chain.proceed, so no network call is made.
            throw NoInternetException(this)
        } else {


            val request = chain.request()
            val builder = request.newBuilder()

            var apiKey: String? = null

            //Get PackageManager to hold signatures of the currently used APK
            val packageInfo: PackageInfo
            try {
                packageInfo = context.packageManager.getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES)
                // If the array is empty, apiKey stays null.
                if (packageInfo.signatures.isNotEmpty()) {
                    //Only the first signature is used
                    val signature = packageInfo.signatures[0]
                    // "SHA" selects SHA-1, so a 20-byte digest becomes 28 Base64 characters; the
                    // trim removes the newline that Base64.DEFAULT appends.
                    val digest = MessageDigest.getInstance("SHA")
                    digest.update(signature.toByteArray())
                    //encode the digest in base 64
                    apiKey = Base64.encodeToString(digest.digest(), Base64.DEFAULT).trim()
                }
            } catch (e: PackageManager.NameNotFoundException) {

            } catch (e: NoSuchAlgorithmException) {

            }



            // The header is added on every request, even when no key was derived.
            builder.addHeader("Authorization", apiKey ?: "")

            val builtRequest = builder.build()
            AppLogger.log("Request-->> ${builtRequest.body}")

            // Only this rebuilt request carries the header onward.
            return chain.proceed(builtRequest)

        }
    }
}
