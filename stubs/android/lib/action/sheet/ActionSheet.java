// Stand-in for the ActionSheet library (com.baoyz.actionsheet, not on any reachable registry),
// under the names the app uses: the sheet handed to the listener.
package lib.action.sheet;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public class ActionSheet {

    /** The fragment manager is not used: the builder shows a plain dialog. */
    public static ActionSheetBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new ActionSheetBuilder(context);
    }
}
