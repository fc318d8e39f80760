package account;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only letters and spaces into a name.
 */
public final class NameInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Pasting "Ana2 Li" gives "Ana Li"; a returned sequence replaces source[start, end) in
        // dest.
        StringBuilder kept = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetter(c) || c == ' ') {
                kept.append(c);
            }
        }
        // null keeps the input as typed.
        return kept.length() == end - start ? null : kept;
    }
}
