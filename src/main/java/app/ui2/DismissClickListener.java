package app.ui2;

import BaseActivity.BaseActivity;

import android.view.View;

import dialog.ChooseDialog;

/**
 * 关闭选择对话框并通知页面。
 */
public final class DismissClickListener implements View.OnClickListener {

    public final ChooseDialog dialog;
    public final BaseActivity activity;

    @Override
    public void onClick(View v) {
        int value = BaseActivity.DEFAULT_VALUE;
        // The listener is told first, then the activity closes its choose dialog.
        dialog.onDismiss();
        activity.dismissChooseDialog();
    }

    public DismissClickListener(ChooseDialog dialog, BaseActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
