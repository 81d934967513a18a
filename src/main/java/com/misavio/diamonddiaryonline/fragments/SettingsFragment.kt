package com.misavio.diamonddiaryonline.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import actions.SettingsOptionListener
import com.misavio.diamonddiary.R
import com.misavio.diamonddiary.databinding.FragmentSettingsBinding
import holders.CalendarHolder
import app.callbacks.SettingsClickListener
import app.listeners.ReminderAndReviewListener
import app.utils.AppUtils
import java.util.Calendar

class SettingsFragment : Fragment() {
    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws if used outside the window between onCreateView and onDestroyView, so only touch it
     * while the view exists.
     */
    val binding get() = _binding!!
    lateinit var mContext: Activity
    private lateinit var proVersionViews: ArrayList<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assumes the host is an Activity. Any other host throws a ClassCastException here.
        mContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.customActionbarLayout.tvTitle.text = getString(R.string.settings)
        // The action codes are read per listener class. SettingsOptionListener and
        // SettingsClickListener both get 7 for different rows.
        binding.customActionbarLayout.ivBack.setOnClickListener(
            SettingsClickListener(
                this,
                DEFAULT_VALUE
            )
        )

        //pro version views
        proVersionViews = arrayListOf(
            binding.tvProVersion,
            binding.view1ProVersion,
            binding.mrlUpgradeToPro,
            binding.view2ProVersion
        )

        //User data
        AppUtils.getUserDetails(mContext)?.also {
            binding.tvName.text = it.name
            binding.tvEmail.text = it.email

            //gone pro version views
            if (it.role == "0") {
                // Role "0" hides every pro-version view. Any other role shows them all. Without
                // user details, the layout's own visibility stays.
                proVersionViews.forEach { view -> view.isGone = true }
            } else {
                proVersionViews.forEach { view -> view.isVisible = true }
            }
        }


        //Language
        val selectedLanguageTextView = binding.tvSelectedLang
        context?.also {
            // An index other than 0–2 leaves the layout's default text in place.
            when (AppUtils.getIntForeverPref(it, "app_lang", 0)) {
                0 -> selectedLanguageTextView.text = "English"
                1 -> selectedLanguageTextView.text = "हिंदी"
                2 -> selectedLanguageTextView.text = "ગુજરાતી"
            }


            //Theme
            when (AppUtils.getIntForeverPref(it, "app_theme", 0)) {
                0 -> binding.tvThemeName.text = getString(R.string.green)
                1 -> binding.tvThemeName.text = getString(R.string.blue)
            }
        }
        //Reset data
        binding.mrlResetData.setOnClickListener(
            SettingsClickListener(
                this,
                2
            )
        )

        //Language
        binding.mrlLanguage.setOnClickListener(
            SettingsOptionListener(
                this,
                7,
                selectedLanguageTextView
            )
        )

        //Daily notification
        binding.mrlDailyNot.setOnClickListener(
            SettingsClickListener(
                this,
                3
            )
        )
        // One holder is shared by the switch listener and the notification-time listener, so both
        // act on the same calendar.
        val reminder = CalendarHolder()
        reminder.calendar = Calendar.getInstance()
        reminder.calendar?.timeInMillis =
            mContext.run {
                // When no "reminder_time" is stored, the time falls back to the value from
                // AppUtils.todayAt19().
                AppUtils.getLongPref(AppUtils.todayAt19().timeInMillis, this, "reminder_time")
            }
        binding.switchDailyNot.setOnCheckedChangeListener(
            ReminderAndReviewListener(
                this,
                8,
                reminder
            )
        )

        // The reminder counts as enabled when the preference was never set.
        if (AppUtils.getBooleanPref(mContext, "reminder", true)) {
            reminder.calendar?.let { showReminderTime(it) }
        } else binding.switchDailyNot.isChecked = false

        //Notification time
        binding.mrlNotTime.setOnClickListener(
            SettingsOptionListener(
                this,
                8,
                reminder
            )
        )

        //Request Features
        binding.mrlReqFeature.setOnClickListener(
            SettingsClickListener(
                this,
                4
            )
        )

        //Privacy policy
        binding.mrlPrivacyPolicy.setOnClickListener(
            SettingsClickListener(
                this,
                6
            )
        )

        //Contact us
        binding.mrlContactUsByEmail.setOnClickListener(
            SettingsClickListener(
                this,
                5
            )
        )

        //Upgrade to pro
        binding.mrlUpgradeToPro.setOnClickListener(
            SettingsClickListener(
                this,
                7
            )
        )

        //Customize
        binding.mrlCustomize.setOnClickListener(
            SettingsClickListener(
                this,
                1
            )
        )
    }


    fun showReminderTime(calendar: Calendar) {
        val ampm = if (calendar.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM"
        // Calendar.HOUR runs 0–11, so noon and midnight read 0 and are shown as 12. For example,
        // 00:05 shows as 12:05 AM and 12:30 shows as 12:30 PM.
        var hour = calendar.get(Calendar.HOUR)
        if (hour == 0) hour = 12
        binding.tvNotTime.text = String.format(
            getString(R.string.time_format), hour,
            calendar.get(Calendar.MINUTE), ampm
        )
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
