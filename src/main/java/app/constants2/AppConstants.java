/*
 * Shared lookup arrays of language codes, state ids, a pair of coordinates and phone numbers, read
 * by index wherever they are used.
 */
package app.constants2;

public abstract class AppConstants {

    public static final String[] languageCodes = {"ru", "az", "en", "tr", "kk", "ka", "ro", "uz"};

    public static final int[] stateIds = {1, 2, 7};

    public static final Double[] coordinates = {53.16294, 24.46399};

    public static final String[] phoneNumbers = {"+375000000000", "+70000000000"};
}
