/*
 * Holds static mutable values shared across screens: the selected sign and interstitial ad
 * counters.
 */
package Data;

public class Global_Data {

    public static String zodiac_sign;
    static int x = 1;
    public static int ad_counter = 0;
    public static int admob_interstitial = 3;

}
