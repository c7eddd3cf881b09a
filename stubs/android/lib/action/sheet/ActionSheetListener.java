// Stand-in for the ActionSheet library's listener (com.baoyz.actionsheet), under the app's names.
package lib.action.sheet;

public interface ActionSheetListener {
    void onDismiss(ActionSheet actionSheet, boolean isCancel);

    void onItemClick(ActionSheet actionSheet, int index);
}
