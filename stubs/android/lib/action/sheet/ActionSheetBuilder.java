// Stand-in for the ActionSheet library's builder (com.baoyz.actionsheet), under the app's names:
// the choices are shown as an AlertDialog list with a cancel button.
package lib.action.sheet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ActionSheetBuilder {
    private final Context context;
    private String cancelButtonTitle;
    private String[] otherButtonTitles;
    private boolean cancelable;
    private ActionSheetListener listener;

    ActionSheetBuilder(Context context) {
        this.context = context;
    }

    public void setCancelButtonTitle(String title) {
        cancelButtonTitle = title;
    }

    public void setOtherButtonTitles(String... titles) {
        otherButtonTitles = titles;
    }

    /** Whether a tap outside the sheet cancels it, as the library's cancelable-on-touch-outside. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setListener(ActionSheetListener listener) {
        this.listener = listener;
    }

    /** A choice reports its index and then a dismiss; cancel, back or outside tap a cancel. */
    public ActionSheet show() {
        final ActionSheet actionSheet = new ActionSheet();
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(otherButtonTitles, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.onItemClick(actionSheet, which);
                        listener.onDismiss(actionSheet, false);
                    }
                })
                .setNegativeButton(cancelButtonTitle, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.onDismiss(actionSheet, true);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialogInterface) {
                        listener.onDismiss(actionSheet, true);
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        return actionSheet;
    }
}
