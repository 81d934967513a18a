/*
 * Handles the server's reply to an export request. Response code "1" starts a download of the
 * generated file, code "6" shows a dialog offering a purchase, and any other code is ignored. The
 * file name and folder come from the fragment's fileType and dates plus the report name given at
 * construction, and the server address comes from the "serverUrl" preference. Failures are only
 * logged, and exceptions while handling the reply end in an error dialog.
 */
package app.callbacks;

import com.afollestad.materialdialogs.MaterialDialog;

import android.app.Activity;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.ExportSheetFragment;
import com.misavio.diamonddiaryonline.model.BasicStringRes;

import app.logging.AppLogger;
import retrofit2.Call;
import app.network.ApiCallback;
import com.afollestad.materialdialogs.ModalDialog;
import app.util.ActivityCallbackFunction;
import app.utils.AppUtils;

import java.util.Objects;

public final class ExportFileCallback extends ApiCallback {
    public final ExportSheetFragment fragment;
    public final String reportName;

    public ExportFileCallback(ExportSheetFragment fragment, String reportName, Activity activity) {
        super(activity);
        this.fragment = fragment;
        this.reportName = reportName;
    }

    @Override
    public final void handleFailure(Call call, Throwable t) {
        AppLogger.log(t, AppUtils.formatWords(t.getLocalizedMessage()));
    }

    @Override
    public final void hideProgress() {
        AppUtils.dismissLoading();
    }

    @Override
    public final void handleResponseError(Call call, String response) {
        // Used when the stored preference comes back null.
        String defaultServerUrl = "https://records.example/app/api/";
        ExportSheetFragment exportSheetFragment = this.fragment;
        try {
            BasicStringRes basicStringRes = AppUtils.fromJson(BasicStringRes.class, response);
            if (Objects.equals(basicStringRes.getResponseCode(), "1")) {
                // The download starts only while the fragment has a context. Otherwise a
                // successful reply is dropped without a message.
                if (exportSheetFragment.getContext() != null) {
                    AppUtils.showLoadingDialog(exportSheetFragment.mContext);
                    // With reportName "monthly", startDate "S" and endDate "E", this gives
                    // "monthly_S_E.pdf". defaultFileName is the current epoch milliseconds with
                    // the same extension.
                    String fileName = this.reportName + "_" + exportSheetFragment.startDate + "_" + exportSheetFragment.endDate + ".pdf";
                    String defaultFileName = System.currentTimeMillis() + ".pdf";
                    String serverUrl = AppUtils.getStringPref(exportSheetFragment.mContext, "serverUrl", "https://records.example/app/api/");
                    // A fileType of "pdf" selects the "files/pdf/" folder and any other value
                    // selects "files/excel/". Only "exl" switches the two names below to .xlsx.
                    String fileUrl = (serverUrl != null ? serverUrl : defaultServerUrl).concat(Objects.equals(exportSheetFragment.fileType, "pdf") ? "files/pdf/" : "files/excel/");
                    if (Objects.equals(exportSheetFragment.fileType, "exl")) {
                        fileName = this.reportName + "_" + exportSheetFragment.startDate + "_" + exportSheetFragment.endDate + ".xlsx";
                        defaultFileName = System.currentTimeMillis() + ".xlsx";
                    }
                    // The file is requested at the folder URL plus the report-based name, and
                    // defaultFileName is passed along with it.
                    ExportSheetFragment.enqueueDownload(exportSheetFragment, fileUrl + fileName, defaultFileName);
                }
            } else if (Objects.equals(basicStringRes.getResponseCode(), "6")) {
                MaterialDialog dialog = new MaterialDialog(exportSheetFragment.mContext, ModalDialog.INSTANCE);
                dialog.title(R.string.app_name_title, null);
                dialog.message(R.string.can_not_use_export_pdf, null, null);
                // The positive button passes the fragment to ActivityCallbackFunction with the
                // value 8. The negative button only closes the dialog.
                dialog.positiveButton(R.string.purchase, null, new ActivityCallbackFunction(8, exportSheetFragment));
                dialog.negativeButton(R.string.no_thanks, null, null);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showErrorDialog(exportSheetFragment.mContext, AppUtils.formatWords(e.getLocalizedMessage()));
        }
    }
}
