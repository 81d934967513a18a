/*
 * Shows a member list in a screen that fetches its data in onCreate and draws it in onViewCreated.
 * onCreate shows a loading dialog and starts a members request for the current month range.
 * onCreateView builds the view binding by hand from looked-up child views. onViewCreated uploads
 * changed push ids, sets up the adapter, gives each button its own indexed click listener, and
 * observes the host view model's members and subUpdatedDate. While it is registered as the
 * app-wide ad-dismiss listener, closing an ad opens the options screen for selectedMember.
 */
package com.misavio.diamonddiaryonline.fragments

import app.diamonds.ui.MemberAdapter
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.network.ApiClient
import app.callbacks.ApiResponseCallback
import app.callbacks.MembersListClickListener
import app.callbacks.MembersListHolder
import app.callbacks.MembersListObserver
import app.callbacks.PushIdCallback
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.misavio.diamonddiary.R
import com.misavio.diamonddiaryonline.HomeActivity
import com.misavio.diamonddiaryonline.MyApplication
import com.misavio.diamonddiaryonline.model.Member
import com.misavio.diamonddiary.databinding.FragmentMembersListBinding
import com.misavio.diamonddiary.databinding.CustomActionBarBinding
import app.events.AdDismissListener
import app.utils.AppUtils

class MembersListFragment : Fragment(), AdDismissListener {
    private var _binding: FragmentMembersListBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding or after onDestroyView clears it, so it
     * is only usable while the view exists.
     */
    val binding get() = _binding!!

    lateinit var membersAdapter: MemberAdapter
    lateinit var mContext: Activity
    lateinit var homeActivity: HomeActivity
    /**
     * onDismissed reads this, and a null value means dismissing an ad navigates nowhere.
     */
    var selectedMember: Member? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both casts require the host to be a HomeActivity; any other host throws
        // ClassCastException here.
        mContext = context as Activity
        homeActivity = activity as HomeActivity
        AppUtils.showLoadingDialog(mContext)
        // -1L is returned when the preference was never stored, and that value is sent unchanged.
        val subUpdatedDate = AppUtils.getLongPref(-1L, mContext, "subUpdatedDate")
        val params = HashMap<String, Any?>()
        val (startDate, endDate) = AppUtils.currentMonthRange()
        params["uid"] = AppUtils.getUid(mContext)
        params["access_token"] = AppUtils.getAccessToken(mContext)
        params["start_date"] = startDate
        params["end_date"] = endDate
        params["subUpdatedDate"] = subUpdatedDate
        val request = ApiClient.getService(mContext).readMembers(params)
        // Because this runs in onCreate, a fragment returning from the back stack gets a new view
        // but does not refetch. The integer passed to the callback comes from this call site.
        request.enqueue(ApiResponseCallback(this, mContext, 2))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_members_list, container, false)

        // Finds a required child view or throws when the layout lacks it
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val addNewMember = findRequired<FloatingActionButton>(R.id.addNewMember)
        val contactUsOnWP = findRequired<FloatingActionButton>(R.id.contactUsOnWP)
        val customActionbar = findRequired<FrameLayout>(R.id.customActionbar)
        val customActionbarLayout =
            CustomActionBarBinding.bind(findRequired<View>(R.id.customActionbarLayout))
        val howToUse = findRequired<FloatingActionButton>(R.id.howToUse)
        val imgExportSheet = findRequired<ImageView>(R.id.imgExportSheet)
        val imgLogout = findRequired<ImageView>(R.id.imgLogout)
        val imgSettings = findRequired<ImageView>(R.id.imgSettings)
        val menu = findRequired<FloatingActionMenu>(R.id.menu)
        val rateUs = findRequired<FloatingActionButton>(R.id.rateUs)
        val rlEmpty = findRequired<RelativeLayout>(R.id.rlEmpty)
        val rvMembers = findRequired<RecyclerView>(R.id.rvMembers)
        val saveWeightFilter = findRequired<FloatingActionButton>(R.id.saveWeightFilter)
        val shareApp = findRequired<FloatingActionButton>(R.id.shareApp)

        // The layout's root must be a RelativeLayout, or this cast throws.
        val rootLayout = view as RelativeLayout
        // Arguments are matched by position. Several are FloatingActionButtons, so swapping two of
        // them would still compile but bind the wrong views.
        _binding = FragmentMembersListBinding(
            rootLayout,
            addNewMember,
            contactUsOnWP,
            customActionbar,
            customActionbarLayout,
            howToUse,
            imgExportSheet,
            imgLogout,
            imgSettings,
            menu,
            rateUs,
            rlEmpty,
            rvMembers,
            saveWeightFilter,
            shareApp
        )
        return rootLayout
    }

    override fun onResume() {
        super.onResume()
        // This is set on resume but cleared only in onDestroy, so the field still points here
        // while the fragment is paused or stopped, until another screen replaces it.
        MyApplication.adDismissListener = this
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.adDismissListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding a view hierarchy it no longer
        // shows.
        _binding = null
    }

    override fun onDismissed() {
        // No member is selected, so there is nothing to navigate to.
        selectedMember?.let {
            val args = Bundle().apply {
                putSerializable("member", it)
            }
            // findNavController throws outside a nav host, and navigate throws if the current
            // destination has no such action. Either error is printed and ignored.
            try {
                findNavController()
                    .navigate(R.id.action_membersListFragment_to_mainOptionsFragment, args, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.customActionbarLayout.ivBack.visibility = View.GONE
        binding.customActionbarLayout.tvTitle.text = getString(R.string.home)

        // Missing values become empty strings, which the check below treats as nothing to send.
        val playerId = AppUtils.getForeverString(mContext, "onesignal_player_id") ?: ""
        val pushToken = AppUtils.getForeverString(mContext, "onesignal_push_token") ?: ""
        val prevPlayerId =
            AppUtils.getStringPref(mContext, "onesignal_prev_player_id", "")
        val prevPushToken =
            AppUtils.getStringPref(mContext, "onesignal_prev_push_token", "")
        // Send the push ids again only when they changed since the last upload
        if ((prevPlayerId != playerId || prevPushToken != pushToken) && pushToken.isNotEmpty() && playerId.isNotEmpty()) {
            // Example: prev ids "" and "", current ids "p" and "t" differ and are both non-empty,
            // so an upload is sent. If the push token is "", nothing is sent whatever the player
            // id.
            val params = HashMap<String, Any>()
            params["uid"] = AppUtils.getUid(mContext)
            params["access_token"] = AppUtils.getAccessToken(mContext)
            params["player_id"] = playerId
            params["device_token"] = pushToken
            val request = ApiClient.getService(mContext).updatePlayerIdAndPushToken(params)
            request.enqueue(
                PushIdCallback(
                    this,
                    playerId,
                    pushToken,
                    mContext,
                    1
                )
            )
        }

        // A single holder is shared through the adapter with every row.
        val holder = MembersListHolder(this)
        binding.rvMembers.layoutManager = LinearLayoutManager(mContext)
        membersAdapter = MemberAdapter(homeActivity)
        membersAdapter.membersListHolder = holder
        binding.rvMembers.adapter = membersAdapter
        // Every button gets its own listener instance, and only the integer tells the listener
        // which button was clicked.
        binding.addNewMember.setOnClickListener(MembersListClickListener(this, 0))
        binding.saveWeightFilter.setOnClickListener(MembersListClickListener(this, 1))
        binding.rateUs.setOnClickListener(MembersListClickListener(this, 2))
        binding.howToUse.setOnClickListener(MembersListClickListener(this, 3))
        binding.shareApp.setOnClickListener(MembersListClickListener(this, 4))
        binding.contactUsOnWP.setOnClickListener(MembersListClickListener(this, 5))
        binding.imgExportSheet.setOnClickListener(MembersListClickListener(this, 6))
        binding.imgSettings.setOnClickListener(MembersListClickListener(this, 7))
        binding.imgLogout.setOnClickListener(MembersListClickListener(this, 8))

        val viewModel = homeActivity.homeViewModel
        // Tying observers to viewLifecycleOwner removes them at onDestroyView, so a recreated view
        // does not stack duplicate observers. On attach, each observer also receives the latest
        // value already held.
        viewModel.members.observe(viewLifecycleOwner, MembersListObserver(this, 1))
        viewModel.subUpdatedDate.observe(viewLifecycleOwner, MembersListObserver(this, 0))
    }

    companion object {
        const val defaultValue = 0
    }
}
