/*
 * Rebuilds a zzl text result from a Parcel. It reads tagged fields until the recorded end
 * position, dispatches each one on its field id, and then constructs zzl from the collected
 * values. Fields missing from the parcel keep their defaults: null for objects, 0 for numbers,
 * false for the flag.
 */
package app.detect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_text_common.zzf;
import com.google.android.gms.internal.mlkit_vision_text_common.zzl;
import com.google.android.gms.internal.mlkit_vision_text_common.zzr;

public final class TextResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String firstString = null;
        // end is the parcel position where this object's data stops, read by m7.a_2.B from the
        // object header.
        int end = m7.a_2.B(parcel);
        int firstInt = 0;
        boolean flag = false;
        int secondInt = 0;
        int thirdInt = 0;
        zzr[] entries = null;
        zzf firstPart = null;
        zzf secondPart = null;
        zzf thirdPart = null;
        String secondString = null;
        float floatValue = 0.0f;
        // Each iteration reads one field header, then lets the matching reader consume that
        // field's payload, so dataPosition advances toward end.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, which act as the field id.
            // For example, a header whose low 16 bits equal 7 selects the float reader.
            switch ((char) header) {
                // Id 2 reads a zzr array, and ids 3 to 5 read one zzf each, in constructor order.
                case 2:
                    entries = m7.a_2.l(parcel, header, zzr.CREATOR);
                    break;
                case 3:
                    firstPart = m7.a_2.h(parcel, header, zzf.CREATOR);
                    break;
                case 4:
                    secondPart = m7.a_2.h(parcel, header, zzf.CREATOR);
                    break;
                case 5:
                    thirdPart = m7.a_2.h(parcel, header, zzf.CREATOR);
                    break;
                // Id 6 gives the first string, 8 the second string, and 7 the float.
                case 6:
                    firstString = m7.a_2.i(parcel, header);
                    break;
                case 7:
                    floatValue = m7.a_2.s(parcel, header);
                    break;
                case '\b':
                    secondString = m7.a_2.i(parcel, header);
                    break;
                // Ids 9, 11 and 12 give the three ints, and id 10 gives the boolean flag.
                case '\t':
                    firstInt = m7.a_2.v(parcel, header);
                    break;
                case '\n':
                    flag = m7.a_2.o(parcel, header);
                    break;
                case 11:
                    secondInt = m7.a_2.v(parcel, header);
                    break;
                case '\f':
                    thirdInt = m7.a_2.v(parcel, header);
                    break;
                // Unknown field ids are skipped via m7.a_2.A, so extra fields do not stop parsing.
                default:
                    m7.a_2.A(parcel, header);
                    break;
            }
        }
        // Called after the loop with the expected end position, before the object is built.
        m7.a_2.n(parcel, end);
        return new zzl(entries, firstPart, secondPart, thirdPart, firstString, floatValue, secondString, firstInt, flag, secondInt, thirdInt);
    }

    /**
     * Allocates a typed zzl array of the requested length for Parcelable array support.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzl[i];
    }
}
