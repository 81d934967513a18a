package com.misavio.diamonddiaryonline.fragments

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misavio.diamonddiaryonline.HomeActivity
import com.misavio.diamonddiaryonline.dialogFragments.MonthYearPicker
import com.misavio.diamonddiary.R
import com.downloader.request.DownloadRequest
import com.misavio.diamonddiary.databinding.CustomActionBarBinding
import app.events.DailyReminderAction
import app.events.RationaleAction
import adapters.MembersSheetAdapter
import app.dialogs.handlers.MonthYearPickerListener
import com.downloader.request.DownloadRequestBuilder
import com.downloader.internal.DownloadRequestQueue
import com.downloader.core.Core
import app.utils.DateFormatter
import com.misavio.diamonddiary.databinding.FragmentExportSheetBinding
import app.callbacks.ApiResponseCallback
import app.callbacks.ExportFileCallback
import app.callbacks.ExportFileInfo
import app.callbacks.ExportSheetClickListener
import app.callbacks.MainOptionsObserver
import app.callbacks.StoragePermissionAction
import app.network.ApiClient
import permissions.PermissionHelper
import app.utils.AppUtils
import androidx.viewbinding.ViewBindings as ViewLookup
import com.downloader.internal.DownloadRunnable
import java.io.File
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

class ExportSheetFragment : Fragment(), MonthYearPickerListener {
    lateinit var mContext: Activity
    lateinit var homeActivity: HomeActivity
    @JvmField
    var startDate: Long = 0
    @JvmField
    var endDate: Long = 0
    @JvmField
    var firstTime = true
    /**
     * Defaults to the current month and year, matching startDate and endDate set in onCreate.
     */
    @JvmField
    var month = Calendar.getInstance()[Calendar.MONTH]
    @JvmField
    var year = Calendar.getInstance()[Calendar.YEAR]
    @JvmField
    val calendar: Calendar = Calendar.getInstance()
    @JvmField
    var binding: FragmentExportSheetBinding? = null
    lateinit var membersSheetAdapter: MembersSheetAdapter
    @JvmField
    var fileType = "pdf"
    @JvmField
    var permissionHelper: PermissionHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = context as Activity
        homeActivity = activity as HomeActivity

        val range = AppUtils.currentMonthRange()
        startDate = range.first
        endDate = range.second
        firstTime = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_export_sheet, container, false)
        // id always holds the last view looked up, so the exception below names the first missing
        // one.
        var id = R.id.btnExportExcel
        val btnExportExcel = ViewLookup.findChildViewById(view, R.id.btnExportExcel) as Button?
        if (btnExportExcel != null) {
            id = R.id.btnExportPDF
            val btnExportPDF = ViewLookup.findChildViewById(view, R.id.btnExportPDF) as Button?
            if (btnExportPDF != null) {
                id = R.id.customActionbar
                val customActionbar = ViewLookup.findChildViewById(view, R.id.customActionbar) as FrameLayout?
                if (customActionbar != null) {
                    id = R.id.customActionbarLayout
                    val customActionbarLayout = ViewLookup.findChildViewById<View>(view, R.id.customActionbarLayout)
                    if (customActionbarLayout != null) {
                        val actionBarBinding = CustomActionBarBinding.bind(customActionbarLayout)
                        id = R.id.hsvMonthlyTrans
                        val hsvMonthlyTrans =
                            ViewLookup.findChildViewById(view, R.id.hsvMonthlyTrans) as HorizontalScrollView?
                        if (hsvMonthlyTrans != null) {
                            id = R.id.rvMembersSheet
                            val rvMembersSheet =
                                ViewLookup.findChildViewById(view, R.id.rvMembersSheet) as RecyclerView?
                            if (rvMembersSheet != null) {
                                id = R.id.txtDate
                                val txtDate = ViewLookup.findChildViewById(view, R.id.txtDate) as TextView?
                                if (txtDate != null) {
                                    id = R.id.txtNoData
                                    val txtNoData = ViewLookup.findChildViewById(view, R.id.txtNoData) as TextView?
                                    if (txtNoData != null) {
                                        binding = FragmentExportSheetBinding(
                                            view as LinearLayout,
                                            btnExportExcel,
                                            btnExportPDF,
                                            customActionbar,
                                            actionBarBinding,
                                            hsvMonthlyTrans,
                                            rvMembersSheet,
                                            txtDate,
                                            txtNoData
                                        )
                                        return binding!!.root as LinearLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Binding failed: report the first view that is missing from the layout
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is cleared with the view. Later binding!! reads throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ((binding!!.customActionbarLayout as CustomActionBarBinding).tvTitle as TextView).text =
            getString(R.string.monthly_report)
        ((binding!!.customActionbarLayout as CustomActionBarBinding).ivBack as ImageView).setOnClickListener(
            ExportSheetClickListener(
                this, ExportSheetFragment.DEFAULT_INDEX
            )
        )
        (binding!!.txtDate as TextView).text = String.format(
            getString(R.string.month_format),
            context?.resources?.getStringArray(R.array.months)?.get(month), year
        )
        (binding!!.txtDate as TextView).setOnClickListener(
            ExportSheetClickListener(this, 1)
        )
        // pickerListener is a shared static field. The most recently created view of this fragment
        // receives picker results until it is replaced.
        MonthYearPicker.pickerListener = this
        membersSheetAdapter = MembersSheetAdapter(homeActivity)
        val rvMembersSheet = binding!!.rvMembersSheet as RecyclerView
        rvMembersSheet.layoutManager = LinearLayoutManager(rvMembersSheet.context)
        rvMembersSheet.adapter = membersSheetAdapter
        (binding!!.btnExportPDF as Button).setOnClickListener(
            ExportSheetClickListener(this, 2)
        )
        (binding!!.btnExportExcel as Button).setOnClickListener(
            ExportSheetClickListener(this, 3)
        )
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not get duplicate callbacks.
        homeActivity.homeViewModel.monthlyReport.observe(
            viewLifecycleOwner,
            MainOptionsObserver(this, 2)
        )
        AppUtils.showLoadingDialog(mContext)
        // The first load covers the current month, from startDate to endDate set in onCreate.
        loadMembersSheet()

        permissionHelper = PermissionHelper(
            arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            requireActivity(),
            RationaleAction(
                DEFAULT_INDEX + 1,
                this
            ),
            StoragePermissionAction(
                this, 0
            ),
            DailyReminderAction(
                DEFAULT_INDEX + 1,
                this
            ),
            StoragePermissionAction(this, 1)
        )
    }

    /**
     * Requests the members sheet for startDate..endDate. The result goes to ApiResponseCallback
     * with index 0.
     */
    fun loadMembersSheet() {
        val hashMap = HashMap<String, Any>()
        hashMap["uid"] = AppUtils.getUid(mContext)
        hashMap["access_token"] = AppUtils.getAccessToken(mContext)
        hashMap["start_date"] = startDate
        hashMap["end_date"] = endDate
        val call = ApiClient.getService(mContext).readMonthlyReport(hashMap)
        call.enqueue(
            ApiResponseCallback(
                this,
                mContext,
                0
            )
        )
    }

    fun exportReport() {
        AppUtils.showLoadingDialog(mContext)
        val uid = AppUtils.getUid(mContext)
        // Labels the file by the month of startDate, e.g. a start in March 2024 gives "Mar-2024"
        // in an English locale.
        val monthYear = DateFormatter.format("MMM-yyyy", startDate)
        val hashMap = java.util.HashMap<String, Any>()
        hashMap["uid"] = uid
        hashMap["access_token"] = AppUtils.getAccessToken(mContext)
        hashMap["start_date"] = startDate
        hashMap["end_date"] = endDate
        // fileType is "pdf" unless changed before this call.
        hashMap["fileType"] = fileType
        hashMap["month_year"] = monthYear
        hashMap["lang"] = AppUtils.getLanguageCode(mContext)
        val call = ApiClient.getService(mContext).exportMonthlyReport(hashMap)
        call.enqueue(
            ExportFileCallback(
                this,
                uid,
                mContext
            )
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Builds a download request for url into the app folder and registers it under a numeric
         * id before running it.
         */
        @JvmStatic
        fun enqueueDownload(fragment: ExportSheetFragment, url: String?, outputFileName: String) {
            val rootDir: File = AppUtils.getAppFolder(fragment.mContext)
            val request =
                DownloadRequest(DownloadRequestBuilder(url, rootDir.absolutePath, outputFileName))
            request.onDownloadListener = ExportFileInfo(fragment, rootDir, outputFileName)

            // Download id: hash of the hex MD5 of url, directory and file name
            val key = StringBuilder().append(request.url).append(File.separator).append(request.dirPath)
                .append(File.separator).append(request.fileName).toString()
            // MD5 and UTF-8 are required on every Java platform, so these catches only wrap the
            // checked exceptions and are not expected to run.
            val digest: ByteArray = try {
                MessageDigest.getInstance("MD5").digest(key.toByteArray(charset("UTF-8")))
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException("NoSuchAlgorithmException", e)
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("UnsupportedEncodingException", e)
            }
            val hex = StringBuilder(digest.size * 2)
            for (b in digest) {
                // Masks the signed byte to 0..255 and pads values below 16, so every byte gives
                // two hex digits (0x0a gives "0a", not "a"). The result is always 32 characters.
                val value = b.toInt() and 0xff
                if (value < 16) {
                    hex.append("0")
                }
                hex.append(Integer.toHexString(value))
            }
            request.downloadId = hex.toString().hashCode()

            // Register the request in the queue and run it on the download executor
            val queue = DownloadRequestQueue.getInstance()
            @Suppress("UNCHECKED_CAST")
            (queue.currentRequestMap as MutableMap<Any?, Any?>)[request.downloadId] = request
            request.status = 1
            // Each enqueue takes the next value of the shared counter, so values are unique and
            // increasing within the process.
            request.sequenceNumber = (queue.sequenceGenerator as AtomicInteger).incrementAndGet()
            // The download runs on the executor's download pool, not on the calling thread.
            Core.getInstance().executorSupplier.forDownloadTasks().submit(DownloadRunnable(request))
        }
    }
}
