package dialogs;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;

import kotlin.jvm.functions.Function3;

/** Invented name of material-dialogs' {@code listItems(res, selection)} as Java calls it. */
public final class DialogLists {
    private DialogLists() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static MaterialDialog listItems(MaterialDialog dialog, int res, Function3 selection) {
        return DialogListExtKt.listItems(dialog, res, null, null, true, selection);
    }
}
