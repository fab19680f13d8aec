// Stand-in for Firebase Dynamic Links' ShortDynamicLink (com.google.firebase:firebase-dynamic-links).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    /**
     * The real interface also has getPreviewLink and getWarnings.
     */
    Uri getShortLink();
}
