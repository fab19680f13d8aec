package app.ui2;

import BaseActivity.BaseActivity;

import android.view.View;

import chooser.ChooseDialog;

/**
 * 关闭选择对话框并通知页面。
 */
public final class DismissClickListener implements View.OnClickListener {

    public final ChooseDialog dialog;
    public final BaseActivity activity;

    @Override
    public void onClick(View v) {
        int value = BaseActivity.DEFAULT_VALUE;
        // The dialog is dismissed first, then the page is told, so the page sees the dialog
        // already closed.
        dialog.onDismiss();
        activity.onChooseDialogDismissed();
    }

    public DismissClickListener(ChooseDialog dialog, BaseActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
