package com.misavio.diamonddiaryonline.dialogFragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.misavio.diamonddiaryonline.HomeActivity
import com.misavio.diamonddiaryonline.model.Order
import com.misavio.diamonddiaryonline.model.UserDetails
import com.misavio.diamonddiary.databinding.FragmentPurchasePlansDialogBinding
import app.dialogs.handlers.PaymentResultHandler
import app.dialogs.handlers.PurchasePlansClickListener
import app.utils.AppUtils
import app.logging.AppLogger
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPGService
import com.misavio.diamonddiary.R

class PurchasePlansDialog: DialogFragment() {
    private lateinit var mContext: Activity
    lateinit var homeActivity: HomeActivity

    private var binding: FragmentPurchasePlansDialogBinding? = null

    /**
     * 1 means the first plan and 0 the second; startPayment turns this into the amount.
     */
    @JvmField
    var selectedPlan: Int = 1
    /**
     * Filled in onViewCreated; calling selectPlan before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var plan1Tvs: ArrayList<TextView>
    private lateinit var plan2Tvs: ArrayList<TextView>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        mContext = context as Activity
        homeActivity = activity as HomeActivity
        binding = FragmentPurchasePlansDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        plan1Tvs = arrayListOf(binding!!.tvPlanName1,binding!!.tvPlanPrice1,binding!!.tvBenifits1,binding!!.tvBenifit11,binding!!.tvBenifit12,binding!!.tvBenifit13)
        plan2Tvs = arrayListOf(binding!!.tvPlanName2,binding!!.tvPlanPrice2,binding!!.tvBenifits2,binding!!.tvBenifit21,binding!!.tvBenifit22,binding!!.tvBenifit23)
        binding!!.mrlPlan1.setOnClickListener (PurchasePlansClickListener(this,0))
        binding!!.mrlPlan2.setOnClickListener (PurchasePlansClickListener(this,1))
        binding!!.btnPurchase.setOnClickListener(PurchasePlansClickListener(this,3))
        binding!!.ibClose.setOnClickListener(PurchasePlansClickListener(this,2))
    }

    fun getHostActivity(): Activity {
        return mContext
    }

    /**
     * Only i == 1 highlights the first plan; any other value selects the second and sets
     * selectedPlan to 0.
     */
    fun selectPlan(i: Int) {
        if(i == 1){
            selectedPlan = 1
            binding!!.mrlPlan1.background = ContextCompat.getDrawable(getHostActivity(),R.drawable.plan_bg_selected)
            binding!!.mrlPlan2.background = ContextCompat.getDrawable(getHostActivity(),R.drawable.plan_bg_unselected)
            for(view in plan1Tvs){
                view.setTextColor(ContextCompat.getColor(getHostActivity(),R.color.white))
            }
            for(view in plan2Tvs){
                view.setTextColor(ContextCompat.getColor(getHostActivity(),R.color.black))
            }
        }else{
            selectedPlan = 0
            binding!!.mrlPlan1.background = ContextCompat.getDrawable(getHostActivity(),R.drawable.plan_bg_unselected)
            binding!!.mrlPlan2.background = ContextCompat.getDrawable(getHostActivity(),R.drawable.plan_bg_selected)
            for(view in plan1Tvs){
                view.setTextColor(ContextCompat.getColor(getHostActivity(),R.color.black))
            }
            for(view in plan2Tvs){
                view.setTextColor(ContextCompat.getColor(getHostActivity(),R.color.white))
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object{
        const val NO_PLAN: Int = 0
        @JvmStatic
        fun startPayment(dialog: PurchasePlansDialog, order: Order) {
            val paytm: PaytmPGService = PaytmPGService.getProductionService()
            // Throws NullPointerException if no user details are stored for this activity.
            val details: UserDetails = AppUtils.getUserDetails(dialog.getHostActivity())!!
            val paramMap: HashMap<String, String?> = HashMap<String, String?>()
            paramMap["MID"] = "YOUR_PAYTM_MID" // Merchant Id
            paramMap["EMAIL"] = details.email
            paramMap["ORDER_ID"] = order.order.order_id
            paramMap["CUST_ID"] = AppUtils.getUid(dialog.getHostActivity())
            // Example: selectedPlan 1 sends "499" and any other value sends "299", as strings.
            if(dialog.selectedPlan == 1)
                paramMap["TXN_AMOUNT"] = "499"
            else
                paramMap["TXN_AMOUNT"] = "299"
            paramMap["CHANNEL_ID"] = "WAP"
            paramMap["WEBSITE"] = "DEFAULT"
            paramMap["INDUSTRY_TYPE_ID"] = "Retail"
            // Carries the same order id as ORDER_ID, so the callback matches this order.
            paramMap["CALLBACK_URL"] = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + order.order.order_id
            // The checksum comes with the order and is not computed here; a null value throws
            // before any request is made.
            val checkSum = order.order.checksumhash!!
            paramMap["CHECKSUMHASH"] = checkSum
            AppLogger.logParams(paramMap)
            val paramsPaytm = PaytmOrder(paramMap)
            // attach the order to the service and remember its merchant and order ids
            synchronized(paytm) {
                paytm.mOrder = paramsPaytm
                // If the order has no parameter map, the ids keep their previous values.
                if (paytm.mOrder.requestParamMap != null) {
                    paytm.mid = paytm.mOrder.requestParamMap["MID"]
                    paytm.orderId = paytm.mOrder.requestParamMap["ORDER_ID"]
                }
            }
            // start transaction
            paytm.startPaymentTransaction(dialog.getHostActivity(), true, true, PaymentResultHandler(dialog,details,order))
        }

    }
}
