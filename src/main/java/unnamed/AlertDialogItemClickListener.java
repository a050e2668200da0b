/*
 * Handles a tap on a dialog list item. It passes the dialog and the tapped position to the params'
 * click listener, then dismisses the dialog unless the params ask for it to stay open.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class AlertDialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams params;
    public final DialogController dialog;

    public AlertDialogItemClickListener(DialogParams params, DialogController dialog) {
        this.params = params;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        DialogParams dialogParams = this.params;
        DialogInterface.OnClickListener onClickListener = dialogParams.onClickListener;
        DialogController controller = this.dialog;
        // The listener runs before any dismiss, so the dialog is still showing when it is called;
        // onClickListener must be set, or this throws NullPointerException.
        onClickListener.onClick(controller.dialog, position);
        if (dialogParams.keepOpenOnItemClick) {
            return;
        }
        controller.dialog.dismiss();
    }
}
