/*
 * One listener class serves four export-sheet buttons, told apart by the action given at
 * construction: 0 goes back, 1 opens the month and year picker, 2 exports a PDF, and any other
 * value exports Excel. For exports it first records the file type on the fragment. It then exports
 * at once or asks for storage permission, depending on the Android version.
 */
package app.callbacks;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.ExportSheetFragment;

public final class ExportSheetClickListener implements View.OnClickListener {

    public final int action;
    public final ExportSheetFragment fragment;

    public ExportSheetClickListener(ExportSheetFragment exportSheetFragment, int action) {
        this.action = action;
        this.fragment = exportSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        ExportSheetFragment exportSheetFragment = this.fragment;
        switch (this.action) {
            case 0:
                navigation.NavigationUtils.findNavController(exportSheetFragment).navigateUp();
                return;
            case 1:
                Bundle bundle = new Bundle();
                // The fragment's current month and year are passed to the picker destination as
                // the "month" and "year" arguments.
                bundle.putInt("month", exportSheetFragment.month);
                bundle.putInt("year", exportSheetFragment.year);
                navigation.NavigationUtils.findNavController(exportSheetFragment).navigate(R.id.action_exportSheetFragment_to_monthYearPicker, bundle, null);
                return;
            case 2:
                // fileType is set before either path, so exportReport and any later step that
                // reads fileType see the chosen type.
                exportSheetFragment.fileType = "pdf";
                // On Android 11 (API 30) and above the export starts at once. Below that, only the
                // permission helper's request is made here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    exportSheetFragment.exportReport();
                    return;
                }
                exportSheetFragment.permissionHelper.request();
                return;
            default:
                exportSheetFragment.fileType = "exl";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    exportSheetFragment.exportReport();
                    return;
                }
                exportSheetFragment.permissionHelper.request();
                return;
        }
    }
}
