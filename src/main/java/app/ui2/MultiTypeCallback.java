/*
 * A single OnFailureListener class whose reaction to a failed Task depends on the kind number
 * fixed at construction. Shared instances exist for kinds 0 to 10, except 5. Kinds 0 and 1 take no
 * further action on a failure, while every other kind calls UtilService.dismissLoadDialog.
 */
package app.ui2;

import BaseActivity.BaseActivity;

import UtilService.UtilService;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * 按 kind 区分多种回调实现的合并类。
 */
public final class MultiTypeCallback implements OnFailureListener {

    /**
     * Shared instances, one per kind, with none for kind 5. The constructor still accepts any int,
     * so other kinds can be built directly.
     */
    public static final MultiTypeCallback KIND_0 = new MultiTypeCallback(0);
    public static final MultiTypeCallback KIND_1 = new MultiTypeCallback(1);
    public static final MultiTypeCallback KIND_2 = new MultiTypeCallback(2);
    public static final MultiTypeCallback KIND_3 = new MultiTypeCallback(3);
    public static final MultiTypeCallback KIND_4 = new MultiTypeCallback(4);
    public static final MultiTypeCallback KIND_6 = new MultiTypeCallback(6);
    public static final MultiTypeCallback KIND_7 = new MultiTypeCallback(7);
    public static final MultiTypeCallback KIND_8 = new MultiTypeCallback(8);
    public static final MultiTypeCallback KIND_9 = new MultiTypeCallback(9);
    public static final MultiTypeCallback KIND_10 = new MultiTypeCallback(10);

    public final int kind;

    public MultiTypeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 0:
                int value = BaseActivity.DEFAULT_VALUE;
                e.toString();
                break;
            case 1:
                break;
            // Any kind other than 0 or 1 ends here, including kinds with no shared constant. For
            // example, KIND_7 and new MultiTypeCallback(5) both call dismissLoadDialog.
            default:
                UtilService instance = UtilService.INSTANCE;
                UtilService.dismissLoadDialog();
        }
    }

}
