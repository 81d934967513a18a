package app.callbacks;

import com.misavio.diamonddiaryonline.fragments.ExportSheetFragment;

import java.io.File;

/**
 * Groups the export fragment with a file and the name to give it.
 */
public final class ExportFileInfo {
    public final File file;
    public final String fileName;
    public final ExportSheetFragment fragment;

    public ExportFileInfo(ExportSheetFragment fragment, File file, String fileName) {
        this.fragment = fragment;
        this.file = file;
        this.fileName = fileName;
    }
}
