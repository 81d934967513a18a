/*
 * Receives Paytm transaction callbacks for one order. A TXN_SUCCESS response sends a confirmOrder
 * request, built from the user and order details and enqueued with PurchaseCallback. Every error
 * or cancel callback is turned into a TXN_FAILURE bundle, so all other outcomes end in the same
 * failure dialog.
 */
package app.dialogs.handlers

import android.os.Bundle
import app.logging.AppLogger
import app.network.ApiClient
import app.utils.AppUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.misavio.diamonddiary.R
import com.misavio.diamonddiaryonline.dialogFragments.PurchasePlansDialog
import com.misavio.diamonddiaryonline.model.Order
import com.misavio.diamonddiaryonline.model.UserDetails
import com.afollestad.materialdialogs.ModalDialog
import java.util.HashMap
import com.paytm.pgsdk.PaytmPaymentTransactionCallback

class PaymentResultHandler(
    val dialog: PurchasePlansDialog,
    val userDetails: UserDetails,
    val order: Order
) : PaytmPaymentTransactionCallback {
    override fun onTransactionResponse(bundle: Bundle?) {
        handlePaymentResult(bundle)
    }

    // Every other outcome of the transaction counts as a failed payment.
    private fun failed(message: String?) {
        // The bundle uses the STATUS and RESPMSG keys that handlePaymentResult reads, so SDK
        // errors and real failure responses share one path.
        handlePaymentResult(Bundle().apply { putString("STATUS", "TXN_FAILURE"); putString("RESPMSG", message) })
    }

    override fun networkNotAvailable() = failed(null)
    override fun clientAuthenticationFailed(message: String?) = failed(message)
    override fun someUIErrorOccurred(message: String?) = failed(message)
    override fun onErrorLoadingWebPage(code: Int, message: String?, url: String?) = failed(message)
    override fun onBackPressedCancelTransaction() = failed(null)
    override fun onTransactionCancel(message: String?, bundle: Bundle?) = failed(message)

    fun handlePaymentResult(bundle: Bundle?) {
        AppLogger.log(bundle)
        // A null bundle is only logged; no dialog or request follows.
        if (bundle != null) {
            // This cast throws if STATUS is missing or is not a String.
            val status = bundle["STATUS"] as String
            if (status == "TXN_SUCCESS") {
                AppUtils.showLoadingDialog(dialog.getHostActivity())
                // The confirm request carries email, order_id, checksum and name; order_id and
                // checksum come from the nested order object.
                val mResult = HashMap<String, Any?>()
                mResult["email"] = userDetails.email
                mResult["order_id"] = order.order.order_id
                mResult["checksum"] = order.order.checksumhash
                mResult["name"] = userDetails.name
                val call = ApiClient.getService(
                    dialog.getHostActivity()
                ).confirmOrder(mResult)
                call.enqueue(
                    PurchaseCallback(
                        dialog,
                        dialog.getHostActivity(),
                        0
                    )
                )
            } else {
                val failedDialog = MaterialDialog(dialog.getHostActivity(), ModalDialog)
                failedDialog.title(R.string.payment_failed)
                // The dialog text is RESPMSG turned into a string, whether it came from the SDK or
                // from failed.
                failedDialog.message(text = bundle["RESPMSG"].toString())
                failedDialog.negativeButton(R.string.close)
                failedDialog.show()
            }
        }
    }

}
