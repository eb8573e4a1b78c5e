/*
 * Plain JUnit tests that feed CountryCodes.getCountryCode, from an English country name to a code,
 * into SquareFlagSelector.getFlagDrawable, from that code to a drawable resource.
 */
package ph.talrenor.squareflagselector;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SquareFlagSelectorTest {

    private int flagOf(String countryName) {
        return new SquareFlagSelector().getFlagDrawable(new CountryCodes().getCountryCode(countryName));
    }

    @Test
    public void englishNameGivesLowerCaseCodeAndItsFlag() {
        assertEquals("de", new CountryCodes().getCountryCode("Germany"));
        assertEquals(R.drawable.de, flagOf("Germany"));
    }

    /**
     * These four codes resolve to ic_-prefixed drawables instead of a drawable named by the bare
     * code.
     */
    @Test
    public void keywordCodesUseTheirPrefixedFlags() {
        assertEquals(R.drawable.ic_as, flagOf("American Samoa"));
        assertEquals(R.drawable.ic_do, flagOf("Dominican Republic"));
        assertEquals(R.drawable.ic_in, flagOf("India"));
        assertEquals(R.drawable.ic_is, flagOf("Iceland"));
    }

    /**
     * A name with no code falls through to ic_default.
     */
    @Test
    public void unknownNameGivesDefault() {
        assertEquals(R.drawable.ic_default, flagOf("Atlantis"));
    }
}
