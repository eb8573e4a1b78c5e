package ph.talrenor.squareflagselector;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Picks the square flag drawable of a country code.
 */
public class SquareFlagSelector {
    // Codes that are Java keywords stand in R.drawable with an "ic_" prefix.
    private static final List<String> KEYWORD_CODES = Arrays.asList("as", "do", "in", "is");

    /**
     * Returns the id in R.drawable of the flag of the given country code, for example "de", or
     * R.drawable.ic_default when there is no flag for it.
     */
    public int getFlagDrawable(String code) {
        String name = code.toLowerCase(Locale.ROOT);
        if (KEYWORD_CODES.contains(name)) {
            name = "ic_" + name;
        }
        try {
            return R.drawable.class.getField(name).getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return R.drawable.ic_default;
        }
    }
}
