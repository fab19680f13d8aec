/*
 * Click listener that holds a dialog and a fixed caseIndex set at construction. Each click turns
 * that index into an option number and passes it to the dialog's onChoose.
 */
package app.ui2;

import BaseActivity.BaseActivity;

import android.view.View;

import dialog.ChooseDialog;

/**
 * 根据 caseIndex 把对应的选项传给对话框。
 */
public final class ChoiceClickListenerE implements View.OnClickListener {
    public final int caseIndex;
    public final ChooseDialog dialog;

    public ChoiceClickListenerE(ChooseDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int value = BaseActivity.DEFAULT_VALUE;
        // Indexes 0 and 1 send 1, index 2 sends 7, and index 3 sends 3. Any other value also sends
        // 1, so only indexes 2 and 3 change the result.
        switch (caseIndex) {
            case 0:
            case 1:
                dialog.onChoose(1);
                return;
            case 2:
                dialog.onChoose(7);
                return;
            case 3:
                dialog.onChoose(3);
                return;
            default:
                dialog.onChoose(1);
        }
    }

}
