package config;

/**
 * Ad settings: which kinds show, the interstitial interval and its counter, and the unit ids.
 */
public final class AdConfig {
    public static boolean bannerEnabled = true;
    public static boolean nativeEnabled = true;
    public static boolean interstitialEnabled = true;
    public static boolean rewardedEnabled = true;
    public static int interstitialInterval = 3;
    public static int interstitialCounter = 1;
    public static String appOpenAdUnitId = "ca-app-pub-3940256099942544/3419835294";
    public static String bannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
    public static String rewardedAdUnitId = "ca-app-pub-3940256099942544/5224354917";
    public static String listNativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    public static String exitNativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
}
