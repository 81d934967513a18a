package app.callbacks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.ExportSheetFragment;

import java.io.File;

import app.utils.AppUtils;
import app.utils.ToastHelper;

/**
 * Groups the export fragment with a file and the name to give it. It hears how the file's
 * download ends: on completion it tells the user where the file is and opens it when an app can,
 * on error it shows the error.
 */
public final class ExportFileInfo implements OnDownloadListener {
    public final File file;
    public final String fileName;
    public final ExportSheetFragment fragment;

    public ExportFileInfo(ExportSheetFragment fragment, File file, String fileName) {
        this.fragment = fragment;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void onDownloadComplete() {
        AppUtils.dismissLoading();
        Activity activity = fragment.mContext;
        File saved = new File(file, fileName);
        ToastHelper.show(activity.getString(R.string.file_saved_at, saved.getAbsolutePath()));
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".files", saved);
        Intent open = new Intent(Intent.ACTION_VIEW);
        open.setDataAndType(uri, fileName.endsWith(".pdf") ? "application/pdf"
                : "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        open.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(open);
        } catch (ActivityNotFoundException e) {
            // No app opens this kind of file; the user still has the path.
        }
    }

    @Override
    public void onError(Error error) {
        AppUtils.dismissLoading();
        String message = error.getServerErrorMessage();
        AppUtils.showErrorDialog(fragment.mContext,
                message != null ? message : fragment.mContext.getString(R.string.something_went_wrong));
    }
}
