/*
 * Reads the registration form when its register button is tapped, packs the fields into a map and
 * hands it to registerCoroutine on an IO-dispatched coroutine. The binding exists only between
 * onCreateView and onDestroyView, and the click handler reads it within that span.
 */
package com.misavio.diamonddiaryonline.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.callbacks.registerCoroutine
import app.network.ApiService
import app.utils.AppUtils
import com.misavio.diamonddiary.R
import com.misavio.diamonddiary.databinding.FragmentRegisterBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Creates an account: name, email, password and account type (regular "0" or manager "1"). */
class RegisterFragment : Hilt_RegisterFragment() {
    /** Both are injected in onAttach by Hilt_RegisterFragment.inject(). */
    lateinit var mContext: Activity
    lateinit var service: ApiService

    /**
     * Nulled in onDestroyView so the fragment holds no view tree after the view is gone; the !!
     * reads below hold only while the view exists.
     */
    private var binding: FragmentRegisterBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // false because the fragment manager attaches the returned view itself.
        binding = FragmentRegisterBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.mrlRegister.setOnClickListener {
            val form = binding!!
            val map = HashMap<String, Any>()
            // Name and email are trimmed; the password is sent exactly as typed, spaces included.
            map["name"] = form.edtName.text.toString().trim()
            map["email"] = form.edtEmail.text.toString().trim()
            map["password"] = form.edtPassword.text.toString()
            map["role"] = if (form.rgAccountType.checkedRadioButtonId == R.id.rbManager) "1" else "0"
            // Shown on the main thread before the coroutine starts; lifecycleScope cancels the
            // launched work if the fragment is destroyed first.
            AppUtils.showLoadingDialog(mContext)
            lifecycleScope.launch(Dispatchers.IO) { registerCoroutine(map) }
        }
    }
}
