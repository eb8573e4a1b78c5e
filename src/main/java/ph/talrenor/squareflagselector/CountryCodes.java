package ph.talrenor.squareflagselector;

import java.util.Locale;

/**
 * Finds the ISO 3166 two-letter code of a country given by its English name.
 */
public class CountryCodes {

    /**
     * Returns the lower-case code of the country named countryName in English, for example
     * "Germany" gives "de", or an empty string for a name that is no known country.
     */
    public String getCountryCode(String countryName) {
        for (String code : Locale.getISOCountries()) {
            if (new Locale("", code).getDisplayCountry(Locale.ENGLISH).equalsIgnoreCase(countryName)) {
                return code.toLowerCase(Locale.ROOT);
            }
        }
        return "";
    }
}
