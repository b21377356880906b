package net.obdatia.pingpong.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filters for the value fields.
 */
public class NumberFilter {

    /**
     * Lets only letters and digits through. On a numeric field it drops the sign and decimal point
     * the keyboard offers, so the text always parses as a whole number.
     */
    public InputFilter filterAlphaNum = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String kept = source.subSequence(start, end).toString().replaceAll("[^a-zA-Z0-9]", "");
            // null keeps the input as typed.
            return kept.length() == end - start ? null : kept;
        }
    };
}
