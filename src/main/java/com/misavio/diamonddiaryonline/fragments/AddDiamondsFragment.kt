/*
 * Lets a user enter diamond counts against eight weight bands, then either posts a new entry or
 * updates an existing one on the server. onCreateView binds the layout. onViewCreated reads the
 * optional "member" and "model" arguments, loads the logged-in user from preferences, and fills
 * four index-aligned lists of row views, either from the user's saved price bands or from the
 * edited item's stored bands. saveDiamonds posts a new entry and updateDiamonds posts the edited
 * bands of the passed model. addEarnings and revertEarnings adjust the home screen's current-month
 * earnings, and resetInputs clears the form. Every view access goes through binding, which exists
 * only between onCreateView and onDestroyView.
 */
package com.misavio.diamonddiaryonline.fragments

import com.misavio.diamonddiary.databinding.CustomActionBarBinding
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.network.ApiClient
import app.callbacks.AddDiamondsClickListener
import app.callbacks.AddDiamondsResponseCallback
import app.callbacks.AdListenerAdapter
import app.callbacks.PriceTextWatcher
import app.utils.AppUtils
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.misavio.diamonddiary.R
import com.misavio.diamonddiaryonline.HomeActivity
import com.misavio.diamonddiaryonline.model.Diamond
import com.misavio.diamonddiaryonline.model.DiamondItem
import com.misavio.diamonddiaryonline.model.Member
import com.misavio.diamonddiaryonline.model.User
import com.misavio.diamonddiary.databinding.FragmentAddDiamondsBinding
import app.utils.DateFormatter
import app.utils.ToastHelper
import com.google.gson.Gson
import listeners.ClickListener
import app.logging.AppLogger
import androidx.viewbinding.ViewBindings
import java.util.Calendar

class AddDiamondsFragment : Fragment() {

  /**
   * Both are set in onCreate from the host. The host must be a HomeActivity, or the cast in
   * onCreate throws.
   */
  lateinit var mContext: Activity
  lateinit var homeActivity: HomeActivity

  /**
   * The four lists are filled in onViewCreated in row order 1 to 8, so one index names the same
   * row in each list.
   */
  lateinit var fromToTextViews: ArrayList<TextView>
  lateinit var pricesTextViews: ArrayList<TextView>
  lateinit var totalTextViews: ArrayList<TextView>
  lateinit var diamondsEdTexts: ArrayList<EditText>

  /**
   * Set only when the arguments carry "member". saveDiamonds sends its mid only when it is set,
   * while addEarnings and revertEarnings read it in the branch for roles other than "0".
   */
  lateinit var member: Member
  /**
   * Parsed from the "LoginRes" preference. When it is null, no bands are shown and saveDiamonds
   * sends nothing.
   */
  var user: User? = null
  /**
   * Whether this is initialized is the edit-mode switch: onViewCreated and the save paths test it
   * with isInitialized.
   */
  lateinit var model: DiamondItem
  @JvmField
  var binding: FragmentAddDiamondsBinding? = null
  @JvmField
  var nativeBannerAd: NativeBannerAd? = null
  @JvmField
  val calendar: Calendar = Calendar.getInstance()

  lateinit var firebaseAnalytics: FirebaseAnalytics

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mContext = context as Activity
    homeActivity = activity as HomeActivity
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.fragment_add_diamonds, container, false)

    // Every listed view is required; a missing one is reported by its resource name
    fun missingView(id: Int): Nothing =
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    // Each lookup yields a typed view or throws through missingView. Because missingView returns
    // Nothing, the result of the elvis is non-null.
    val btnSaveDiamonds = ViewBindings.findChildViewById(view, R.id.btnSaveDiamonds) as Button? ?: missingView(R.id.btnSaveDiamonds)
    val customActionbarView = ViewBindings.findChildViewById<View>(view, R.id.customActionbar) ?: missingView(R.id.customActionbar)
    val customActionbar = CustomActionBarBinding.bind(customActionbarView)
    val edtDiamond1 = ViewBindings.findChildViewById(view, R.id.edtDiamond1) as EditText? ?: missingView(R.id.edtDiamond1)
    val edtDiamond2 = ViewBindings.findChildViewById(view, R.id.edtDiamond2) as EditText? ?: missingView(R.id.edtDiamond2)
    val edtDiamond3 = ViewBindings.findChildViewById(view, R.id.edtDiamond3) as EditText? ?: missingView(R.id.edtDiamond3)
    val edtDiamond4 = ViewBindings.findChildViewById(view, R.id.edtDiamond4) as EditText? ?: missingView(R.id.edtDiamond4)
    val edtDiamond5 = ViewBindings.findChildViewById(view, R.id.edtDiamond5) as EditText? ?: missingView(R.id.edtDiamond5)
    val edtDiamond6 = ViewBindings.findChildViewById(view, R.id.edtDiamond6) as EditText? ?: missingView(R.id.edtDiamond6)
    val edtDiamond7 = ViewBindings.findChildViewById(view, R.id.edtDiamond7) as EditText? ?: missingView(R.id.edtDiamond7)
    val edtDiamond8 = ViewBindings.findChildViewById(view, R.id.edtDiamond8) as EditText? ?: missingView(R.id.edtDiamond8)
    val fbNativeAdLayout = ViewBindings.findChildViewById(view, R.id.fbNativeAdLayout) as NativeAdLayout? ?: missingView(R.id.fbNativeAdLayout)
    val tvDiamondsTotal = ViewBindings.findChildViewById(view, R.id.tvDiamondsTotal) as TextView? ?: missingView(R.id.tvDiamondsTotal)
    val tvFinalTotal = ViewBindings.findChildViewById(view, R.id.tvFinalTotal) as TextView? ?: missingView(R.id.tvFinalTotal)
    val tvFromTo1 = ViewBindings.findChildViewById(view, R.id.tvFromTo1) as TextView? ?: missingView(R.id.tvFromTo1)
    val tvFromTo2 = ViewBindings.findChildViewById(view, R.id.tvFromTo2) as TextView? ?: missingView(R.id.tvFromTo2)
    val tvFromTo3 = ViewBindings.findChildViewById(view, R.id.tvFromTo3) as TextView? ?: missingView(R.id.tvFromTo3)
    val tvFromTo4 = ViewBindings.findChildViewById(view, R.id.tvFromTo4) as TextView? ?: missingView(R.id.tvFromTo4)
    val tvFromTo5 = ViewBindings.findChildViewById(view, R.id.tvFromTo5) as TextView? ?: missingView(R.id.tvFromTo5)
    val tvFromTo6 = ViewBindings.findChildViewById(view, R.id.tvFromTo6) as TextView? ?: missingView(R.id.tvFromTo6)
    val tvFromTo7 = ViewBindings.findChildViewById(view, R.id.tvFromTo7) as TextView? ?: missingView(R.id.tvFromTo7)
    val tvFromTo8 = ViewBindings.findChildViewById(view, R.id.tvFromTo8) as TextView? ?: missingView(R.id.tvFromTo8)
    val tvPrice1 = ViewBindings.findChildViewById(view, R.id.tvPrice1) as TextView? ?: missingView(R.id.tvPrice1)
    val tvPrice2 = ViewBindings.findChildViewById(view, R.id.tvPrice2) as TextView? ?: missingView(R.id.tvPrice2)
    val tvPrice3 = ViewBindings.findChildViewById(view, R.id.tvPrice3) as TextView? ?: missingView(R.id.tvPrice3)
    val tvPrice4 = ViewBindings.findChildViewById(view, R.id.tvPrice4) as TextView? ?: missingView(R.id.tvPrice4)
    val tvPrice5 = ViewBindings.findChildViewById(view, R.id.tvPrice5) as TextView? ?: missingView(R.id.tvPrice5)
    val tvPrice6 = ViewBindings.findChildViewById(view, R.id.tvPrice6) as TextView? ?: missingView(R.id.tvPrice6)
    val tvPrice7 = ViewBindings.findChildViewById(view, R.id.tvPrice7) as TextView? ?: missingView(R.id.tvPrice7)
    val tvPrice8 = ViewBindings.findChildViewById(view, R.id.tvPrice8) as TextView? ?: missingView(R.id.tvPrice8)
    val tvTotal1 = ViewBindings.findChildViewById(view, R.id.tvTotal1) as TextView? ?: missingView(R.id.tvTotal1)
    val tvTotal2 = ViewBindings.findChildViewById(view, R.id.tvTotal2) as TextView? ?: missingView(R.id.tvTotal2)
    val tvTotal3 = ViewBindings.findChildViewById(view, R.id.tvTotal3) as TextView? ?: missingView(R.id.tvTotal3)
    val tvTotal4 = ViewBindings.findChildViewById(view, R.id.tvTotal4) as TextView? ?: missingView(R.id.tvTotal4)
    val tvTotal5 = ViewBindings.findChildViewById(view, R.id.tvTotal5) as TextView? ?: missingView(R.id.tvTotal5)
    val tvTotal6 = ViewBindings.findChildViewById(view, R.id.tvTotal6) as TextView? ?: missingView(R.id.tvTotal6)
    val tvTotal7 = ViewBindings.findChildViewById(view, R.id.tvTotal7) as TextView? ?: missingView(R.id.tvTotal7)
    val tvTotal8 = ViewBindings.findChildViewById(view, R.id.tvTotal8) as TextView? ?: missingView(R.id.tvTotal8)
    val txtDate = ViewBindings.findChildViewById(view, R.id.txtDate) as TextView? ?: missingView(R.id.txtDate)
    // txtPrice must exist in the layout but is not kept in the binding.
    if (ViewBindings.findChildViewById(view, R.id.txtPrice) as TextView? == null) missingView(R.id.txtPrice)

    // The layout's root must be a LinearLayout for this cast and for the binding constructor.
    val root = view as LinearLayout
    binding = FragmentAddDiamondsBinding(
      root, btnSaveDiamonds, customActionbar,
      edtDiamond1, edtDiamond2, edtDiamond3, edtDiamond4,
      edtDiamond5, edtDiamond6, edtDiamond7, edtDiamond8,
      fbNativeAdLayout, tvDiamondsTotal, tvFinalTotal,
      tvFromTo1, tvFromTo2, tvFromTo3, tvFromTo4,
      tvFromTo5, tvFromTo6, tvFromTo7, tvFromTo8,
      tvPrice1, tvPrice2, tvPrice3, tvPrice4,
      tvPrice5, tvPrice6, tvPrice7, tvPrice8,
      tvTotal1, tvTotal2, tvTotal3, tvTotal4,
      tvTotal5, tvTotal6, tvTotal7, tvTotal8,
      txtDate
    )
    return root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding lets the old view hierarchy be released while the fragment itself lives
    // on.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Analytics is set first because processFBNativeAdBanner passes it to trackNativeAdRequest.
    firebaseAnalytics = Firebase.analytics

    processFBNativeAdBanner()

    binding!!.customActionbar.tvTitle.text = getString(R.string.add_diamonds)

    // A "model" argument switches to edit mode: it loads the stored item, moves the calendar to
    // the item's date and changes the title. "member" is optional in both modes.
    arguments?.let {
      if (it.containsKey("member"))
        member = it.get("member") as Member

      if (it.containsKey("model")) {
        model = it.get("model") as DiamondItem
        calendar.timeInMillis = model.date
        binding!!.customActionbar.tvTitle.text = getString(R.string.edit_diamonds)
      }
    }

    // The stored login JSON is turned into a User; user stays null if the preference gives null.
    val loginJson = AppUtils.getStringPref(mContext, "LoginRes", "")
    user = loginJson?.let { AppUtils.fromJson(User::class.java, it) }

    // Row order 1 to 8 is kept identical across these four lists, which later loops rely on when
    // they index them together.
    fromToTextViews = arrayListOf<TextView>(
      binding!!.tvFromTo1,
      binding!!.tvFromTo2,
      binding!!.tvFromTo3,
      binding!!.tvFromTo4,
      binding!!.tvFromTo5,
      binding!!.tvFromTo6,
      binding!!.tvFromTo7,
      binding!!.tvFromTo8
    )

    pricesTextViews = arrayListOf<TextView>(
      binding!!.tvPrice1, binding!!.tvPrice2,
      binding!!.tvPrice3, binding!!.tvPrice4,
      binding!!.tvPrice5, binding!!.tvPrice6,
      binding!!.tvPrice7, binding!!.tvPrice8
    )

    totalTextViews = arrayListOf<TextView>(
      binding!!.tvTotal1, binding!!.tvTotal2,
      binding!!.tvTotal3, binding!!.tvTotal4,
      binding!!.tvTotal5, binding!!.tvTotal6,
      binding!!.tvTotal7, binding!!.tvTotal8,
    )

    diamondsEdTexts = arrayListOf<EditText>(
      binding!!.edtDiamond1, binding!!.edtDiamond2,
      binding!!.edtDiamond3, binding!!.edtDiamond4,
      binding!!.edtDiamond5, binding!!.edtDiamond6,
      binding!!.edtDiamond7, binding!!.edtDiamond8,
    )

    // Each watcher is given its row's index along with this fragment.
    diamondsEdTexts.forEachIndexed { index, editText ->
      editText.addTextChangedListener(PriceTextWatcher(this, index))
    }

    // Row i shows the user's i-th saved band: its from and to through the weight format string,
    // and its price. The loop runs over all eight rows, reading entries 0 to 7 of prices.
    user?.let {
      it.user?.saved_prices?.let { prices ->
        AppLogger.log(prices.size)
        for (index in 0 until fromToTextViews.size) {
          fromToTextViews[index].text = String.format(
            mContext.getString(R.string.format_weight_filter_text),
            AppUtils.formatAmount(prices[index].from), AppUtils.formatAmount(prices[index].to)
          )
          pricesTextViews[index].text = AppUtils.formatAmount(prices[index].price)
        }
      }
    }

    // Action code 0 goes to the back arrow and code 1 to the save button; AddDiamondsClickListener
    // acts on the code.
    binding!!.customActionbar.ivBack.setOnClickListener(AddDiamondsClickListener(this, 0))
    // Shows the calendar's date as day/month/year.
    binding!!.txtDate.text = DateFormatter.format("dd/MM/yyyy", calendar.timeInMillis)

    // The date can be picked only when adding; an edited item keeps the date taken from model.
    if (!::model.isInitialized) {
      binding!!.txtDate.setOnClickListener(ClickListener(this, 5, binding!!.txtDate))
    }

    binding!!.btnSaveDiamonds.setOnClickListener(AddDiamondsClickListener(this, 1))

    // In edit mode the stored bands and counts replace what the user's saved prices wrote above,
    // row by row, for as many rows as the item holds.
    if (::model.isInitialized) {
      model.diamonds_with_price?.let { savedPrices ->
        fromToTextViews.forEachIndexed { index, textView ->
          // An item saved with a row left out holds fewer entries; the rows past them keep the
          // user's bands with no count.
          if (index >= savedPrices.size) return@forEachIndexed
          textView.text = String.format(
            mContext.getString(R.string.format_weight_filter_text),
            AppUtils.formatAmount(savedPrices[index].from), AppUtils.formatAmount(savedPrices[index].to)
          )
          pricesTextViews[index].text = AppUtils.formatAmount(savedPrices[index].price)
          diamondsEdTexts[index].setText(AppUtils.formatAmount(savedPrices[index].diamond))
        }
      }
    }
  }

  /**
   * Shows and loads a native banner only when the "isProUser" preference is false and the Audience
   * Network SDK reports itself initialized. Otherwise the ad layout's visibility is left as the
   * layout sets it.
   */
  private fun processFBNativeAdBanner() {
    val hasProTag = AppUtils.getBooleanPref(mContext, "isProUser", false)
    if (!hasProTag) {
      if (AudienceNetworkAds.isInitialized(mContext)) {
        binding!!.fbNativeAdLayout.visibility = View.VISIBLE
        // The placement id is read from preferences, with a fixed default.
        nativeBannerAd = NativeBannerAd(mContext, AppUtils.getStringPref(mContext, "fb_native_banner_ad_id", "YOUR_FB_NATIVE_BANNER_AD_ID"))
        // The config chain is null-safe. Without a config no load is issued, yet the request is
        // still tracked below.
        val loadAdConfig = nativeBannerAd!!.buildLoadAdConfig()?.withAdListener(AdListenerAdapter(0, this))?.build()
        if (loadAdConfig != null) nativeBannerAd?.loadAd(loadAdConfig)
        AppUtils.trackNativeAdRequest(firebaseAnalytics, "fb_native_banner")
      }
    }
  }

  /*
  * Logic to save diamonds. Builds the diamond(s) from the saved prices and the entered counts and sends them to the server.
  * */
  fun saveDiamonds() {

    // Nothing is built or sent unless a user with saved_prices was loaded.
    user?.let {
      it.user?.saved_prices?.let { savedPrices ->
        val gson = Gson()
        val diamonds = ArrayList<Diamond>()
        // Pairs band i with box i to make one Diamond per band. A row whose count cannot be read
        // shows a toast, is logged and is left out, and the other rows are still sent.
        for (i in 0 until savedPrices.size) {
          try {
            val from = savedPrices[i].from
            val to = savedPrices[i].to
            val amount = savedPrices[i].price
            val count: Double = AppUtils.getEditDouble(diamondsEdTexts[i])
            diamonds.add(Diamond(from, to, amount, count))
          } catch (e: Exception) {
            ToastHelper.show(e.localizedMessage)
            AppLogger.log(e)
          }
        }
        // The bands travel as a JSON string inside the form fields.
        val updatedDiamonds = gson.toJson(diamonds)

        // The calendar's hour is set to 0 through AppUtils.setHourOfDay before its time is sent as
        // date.
        AppUtils.setHourOfDay(calendar, 0)
        val fields = HashMap<String, Any>()
        fields["uid"] = user?.user?.uid ?: ""
        fields["access_token"] = user?.user?.access_token ?: ""
        // mid is sent only when a member argument was given.
        if (::member.isInitialized) fields["mid"] = member.mid

        fields["diamonds_with_price"] = updatedDiamonds
        // Empty boxes and text that is not a number count as zero, as in the rows left out above.
        // For example, "3", "" and "2.5" give 5.5.
        var totalDiamonds = 0.0
        diamondsEdTexts.forEach {
          if (it.text.toString().isNotEmpty())
            totalDiamonds += it.text.toString().toDoubleOrNull() ?: 0.0
        }
        fields["total_diamonds"] = totalDiamonds
        // Sends the final total exactly as the text view shows it; the amount is not recomputed
        // here.
        fields["diamonds_total_amount"] = binding!!.tvFinalTotal.text

        fields["date"] = calendar.timeInMillis
        // The post is asynchronous, and AddDiamondsResponseCallback with code 0 handles the reply.
        val addCall = ApiClient.getService(mContext).addDiamonds(fields)
        addCall.enqueue(AddDiamondsResponseCallback(this, mContext, 0))
      }
    }
  }

  /*
  * Adds the final total to the current month's earnings shown in the home screen.
  * */
  fun addEarnings() {
    // Only entries dated within the current month range, both ends included, change the home
    // screen.
    val monthRange = AppUtils.currentMonthRange()
    val fromDate = monthRange.first
    val toDate = monthRange.second
    if (calendar.timeInMillis in fromDate..toDate) {
      // Role "0" adds the final total to currentMonthEarnings, but only when that already holds a
      // value. Any other role adds it to the first member in members whose mid matches, then
      // returns.
      if (user?.user?.role == "0") {
        val earnings = homeActivity.getHomeViewModel().currentMonthEarnings.value
        if (earnings != null) {
          homeActivity.getHomeViewModel().currentMonthEarnings.value = binding!!.tvFinalTotal.text.toString().toDouble() + earnings
        }
      } else {
        val members = homeActivity.getHomeViewModel().members.value
        members?.forEach {
          if (it.mid == member.mid) {
            // This changes the member object held in the list; members.value itself is not
            // reassigned.
            it.current_month_earnings += binding!!.tvFinalTotal.text.toString().toDouble()
            return
          }
        }
      }
    }
  }

  /**
   * Clears all eight count boxes, then writes "0" to both totals. Because the totals are written
   * last, they end as "0" even if the boxes' watchers react to the clearing.
   */
  fun resetInputs() {
    diamondsEdTexts.forEach { it.text.clear() }
    binding!!.tvFinalTotal.text = "0"
    binding!!.tvDiamondsTotal.text = "0"
  }

  /*
   * Logic to update the diamond(s).
   * */
  fun updateDiamonds() {

    // Edit mode only: model must be initialized, and nothing is sent when it has no
    // diamonds_with_price.
    model.diamonds_with_price?.let { savedPrices ->
      val gson = Gson()
      // Walks all eight boxes. For an item stored with fewer entries, savedPrices[i] throws for
      // the later rows. Each such row shows a toast, is logged and keeps no count.
      for (i in 0 until diamondsEdTexts.size) {
        try {
          val band = savedPrices[i]
          val count = AppUtils.getEditDouble(diamondsEdTexts[i])
          // The count is written into the model's own band objects, so model holds the new counts
          // after this call.
          band.diamond = count
        } catch (e: Exception) {
          ToastHelper.show(e.localizedMessage)
          AppLogger.log(e)
        }
      }
      val updatedDiamonds = gson.toJson(savedPrices)

      AppUtils.setHourOfDay(calendar, 0)
      val fields = HashMap<String, Any>()
      // The item is named by tid. This request carries no date or mid field.
      fields["tid"] = model.tid
      fields["uid"] = user?.user?.uid ?: ""
      fields["access_token"] = user?.user?.access_token ?: ""

      fields["diamonds_with_price"] = updatedDiamonds
      // Counts all eight boxes, including any past the item's stored bands.
      var totalDiamonds = 0.0
      diamondsEdTexts.forEach {
        if (it.text.toString().isNotEmpty())
          totalDiamonds += it.text.toString().toDoubleOrNull() ?: 0.0
      }
      fields["total_diamonds"] = totalDiamonds
      fields["diamonds_total_amount"] = binding!!.tvFinalTotal.text

      val updateCall = ApiClient.getService(mContext).updateDiamonds(fields)
      // Uses the same response callback as saving, with code 1.
      updateCall.enqueue(AddDiamondsResponseCallback(this, mContext, 1))
    }
  }

  /*
  * Replaces the edited item's old amount with the new final total in the current month's earnings shown in the home screen.
  * */
  fun revertEarnings() {
    val monthRange = AppUtils.currentMonthRange()
    val fromDate = monthRange.first
    val toDate = monthRange.second
    if (calendar.timeInMillis in fromDate..toDate) {
      if (user?.user?.role == "0") {
        homeActivity.getHomeViewModel().currentMonthEarnings.value?.let {
          var earnings = homeActivity.getHomeViewModel().currentMonthEarnings.value!!
          // Old amount out, new amount in. For example, earnings 1000, stored amount 200 and new
          // total 350 give 800 and then 1150. Observers of currentMonthEarnings receive both values.
          earnings -= model.diamonds_total_amount.toDouble()
          homeActivity.getHomeViewModel().currentMonthEarnings.value = earnings

          earnings = homeActivity.getHomeViewModel().currentMonthEarnings.value!!
          earnings += binding!!.tvFinalTotal.text.toString().toDouble()
          homeActivity.getHomeViewModel().currentMonthEarnings.value = earnings
        }
      } else {
        val members = homeActivity.getHomeViewModel().members.value
        members?.forEach {
          if (it.mid == member.mid) {
            // For members the old amount is subtracted and the new one added, as in the role "0"
            // branch. Only the first member with a matching mid changes.
            it.current_month_earnings -= model.diamonds_total_amount.toDouble()
            it.current_month_earnings = (binding!!.tvFinalTotal.text.toString().toDouble() + it.current_month_earnings)
            return
          }
        }
      }
    }
  }

  companion object {
    const val ZERO_INDEX = 0
  }
}
