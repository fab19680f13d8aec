package app.ui2;

import BaseActivity.BaseActivity;

import Fragment.PreViewDialogFragment.PreViewDialogFragment;

import UtilService.UtilService;

import android.content.Context;
import android.database.Cursor;
import android.util.JsonReader;

import db.b0_2;
import db.q_2;

import g5.r_2;

import h6.h_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import r6.p_2;

import v5.l_2;

/**
 * 按 kind 区分多种回调实现的合并类。
 */
public final class MultiTypeCallback implements h9.e_2, l_2.a_2, h_2, p_2.b_2, sc.f_2.a_2, eb.a_2.a_3 {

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
    public Object a(JsonReader reader) throws IOException {
        sb.a_2 encoder = eb.a_2.a_5;
        String name = null;
        Integer importance = null;
        b0_2 frames = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (androidx.appcompat.widget.b_2.b(reader)) {
                case "name":
                    name = reader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                // nextInt throws if the value is not a JSON number or does not fit in an int.
                case "importance":
                    importance = reader.nextInt();
                    break;
                case "frames": {
                    // Each array element is read in order, so the frame order from the JSON is
                    // kept.
                    ArrayList<Object> frameList = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        frameList.add(eb.a_2.a(reader));
                    }
                    reader.endArray();
                    frames = new b0_2<>(frameList);
                    break;
                }
                default:
                    // Unknown keys are skipped with skipValue, so nested objects under them are
                    // passed over whole.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        /** name \ importance \ frames 必须字段校验*/
        String missing = "";
        /** 判断 name 是否为空*/
        if (name == null) {
            missing += " name";
        }
        /** 判断 importance 是否为空*/
        if (importance == null) {
            missing += " importance";
        }
        /** 判断 frames 是否为空*/
        if (frames == null) {
            missing += " frames";
        }
        /** 如果必选项仍然缺失 则抛出异常*/
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // Returned only when name, importance and frames were all present; the fourth argument is
        // always null.
        return new q_2(name, importance, frames, null);
    }

    @Override
    public Object b(Object cursorRow) {
        switch (kind) {

            // Kind 7 reads only the first row, column 0. With no rows it returns 0, so an empty
            // result and a stored 0 look the same.
            case 7: {
                Cursor cursor = (Cursor) cursorRow;
                h6.b_2 format = p_2.f;
                /** 读取第一列的 long 值，无数据时返回 0*/
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }

            // Every other kind joins the blobs of all rows.
            default: {
                Cursor cursor = (Cursor) cursorRow;
                h6.b_2 format = p_2.f;
                return NatureBytes(cursor);
            }
        }
    }


    /**
     * 读取每条记录中的原始bytes字段并拼接
     * Loop through each record and push the raw bytes to the list.
     */
    private static byte[] NatureBytes(Cursor cursor) {
        // First pass stores each blob and sums the lengths, so the result is allocated once at its
        // exact size. Two rows of 3 and 5 bytes give 8 bytes, the second at offset 3.
        List<byte[]> list = new ArrayList<>();
        int totalLength = 0;

        while (cursor.moveToNext()) {
            byte[] bytes = cursor.getBlob(0);
            list.add(bytes);
            totalLength += bytes.length;
        }

        /** 把所有chunk的字节拼接起来*/
        byte[] result = new byte[totalLength];
        int offset = 0;

        for (int i = 0; i < list.size(); i++) {
            byte[] bytes = list.get(i);
            System.arraycopy(bytes, 0, result, offset, bytes.length);
            offset += bytes.length;
        }
        return result;
    }

    /**
     * 根据系统特性判断设备类型
     * */
    @Override
    public String d(Object obj) {
        Context context = (Context) obj;
        // Features are checked in order tv, watch, auto, embedded, so the first match wins. A
        // device with none of them gets an empty string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
    }

    @Override
    public void e(Exception e) {
        switch (kind) {
            case 0:
                int value = BaseActivity.DEFAULT_VALUE;
                e.toString();
                break;
            case 1:
                int value2 = PreViewDialogFragment.defaultType;
                break;
            default:
                UtilService instance = UtilService.INSTANCE;
                UtilService.dismissLoadDialog();
        }
    }

    /**
     * Does nothing for every kind.
     */
    @Override
    public void c(Exception e) {
    }

    @Override
    public void f(boolean z) {
        switch (kind) {
            // Kind 3 only sets the flag when z is true; false leaves it unchanged.
            case 3:
                r_2 settings = r_2.a;
                if (z) {
                    r_2.p = true;
                    break;
                }
                break;
            default:
                if (z) {
                    s5.a_2 analytics = s5.a_2.a;
                    // The analytics call runs only if this check on s5.a_2 is false. Any Throwable
                    // is passed to a6.a_2.a instead of being rethrown.
                    if (!a6.a_2.b(s5.a_2.class)) {
                        try {
                            s5.a_2.b = true;
                            analytics.b();
                        } catch (Throwable th) {
                            a6.a_2.a(th, s5.a_2.class);
                        }
                    }
                    break;
                }
                break;
        }
    }

}
