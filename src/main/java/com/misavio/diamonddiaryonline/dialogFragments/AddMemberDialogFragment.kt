/*
 * Shows a dialog for entering a member's number and name, and switches to edit mode when a
 * serialized Member arrives in the arguments. onCreateView caches the host activity, reads the
 * optional member and position, and inflates the binding. onViewCreated then pre-fills the fields
 * and titles when a member was read, and hands the add button to FragmentClickListener. The
 * dialog's state is exposed through getHomeActivity, getHostActivity, position and binding. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package com.misavio.diamonddiaryonline.dialogFragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.misavio.diamonddiaryonline.HomeActivity
import com.misavio.diamonddiaryonline.model.Member
import com.misavio.diamonddiary.databinding.FragmentAddMemberDialogBinding
import listeners.FragmentClickListener
import com.misavio.diamonddiary.R

class AddMemberDialogFragment : DialogFragment() {
    private lateinit var mContext: Activity
    private lateinit var homeActivity: HomeActivity
    private lateinit var member: Member
    @JvmField
    var position: Int = DEFAULT_POSITION
    private var memberNameLabel: String? = null
    private var memberNumberLabel: String? = null

    var binding: FragmentAddMemberDialogBinding? = null

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Both casts throw ClassCastException unless the fragment is hosted by a HomeActivity.
        mContext = context as Activity
        homeActivity = activity as HomeActivity
        // member stays uninitialized when no member is passed, and onViewCreated uses this to tell
        // add mode from edit mode. position is read only in edit mode, and Bundle.getInt yields 0
        // when the key is absent.
        if(arguments?.getSerializable("member") != null) {
            member = arguments?.getSerializable("member") as Member
            position = arguments?.getInt("position") ?: DEFAULT_POSITION
        }
        binding = FragmentAddMemberDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held; every binding!! use after this
        // point would throw.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // isInitialized is the add/edit switch: only an edit fills the fields and renames both the
        // title and the submit text.
        if(this::member.isInitialized) {
            binding!!.edtMNo.setText(member.m_no)
            binding!!.edtMName.setText(member.m_name)
            binding!!.tvTitle.text = getString(R.string.edit_member)
            binding!!.tvSubmit.text = getString(R.string.edit_member)
        }
        binding!!.btnAddMember.setOnClickListener(FragmentClickListener(6,this))
    }

    fun getHomeActivity(): HomeActivity {
        return homeActivity
    }

    fun getHostActivity(): Activity {
        return mContext
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A failure here is only printed, so the dialog still appears, just without the animation
        // style.
        try {
            dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
