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
import shared.Singletons
import java.util.HashMap

class PaymentResultHandler(
    val dialog: PurchasePlansDialog,
    val userDetails: UserDetails,
    val order: Order
) {
    fun handlePaymentResult(bundle: Bundle?) {
        AppLogger.log(bundle)
        if (bundle != null) {
            val status = bundle["STATUS"] as String
            if (status == "TXN_SUCCESS") {
                AppUtils.showLoadingDialog(dialog.hostActivity)
                val mResult = HashMap<String, Any?>()
                mResult["email"] = userDetails.email
                mResult["order_id"] = order.order.order_id
                mResult["checksum"] = order.order.checksumhash
                mResult["name"] = userDetails.name
                val call = ApiClient.service(
                    dialog.hostActivity
                ).confirmOrder(mResult)
                call.enqueue(
                    PurchaseCallback(
                        dialog,
                        dialog.hostActivity,
                        0
                    )
                )
            } else {
                val failedDialog = MaterialDialog(dialog.hostActivity, Singletons.BasicDialogBehavior)
                failedDialog.title(R.string.payment_failed)
                failedDialog.message(text = bundle["RESPMSG"].toString())
                failedDialog.negativeButton(R.string.close)
                failedDialog.show()
            }
        }
    }

}
