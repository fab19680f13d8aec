package com.torvovik.tripforu.model.google.textsearch;

/**
 * Reply of the Text Search web API. No caller reads its fields yet.
 */
public class TextSearch {
}
