package net.belnovio.config;

/**
 * Every field is a static final compile-time constant. Classes that read these values copy them in
 * at build time, so changing one needs a rebuild of every class that uses it.
 */
public class AdsConfig
{

    /**
     * Jaringan iklan yang digunakan
     */
    public static final String ADS_ADMOB = "ADMOB";

    /**
     * Mode pengaturan admob.
     */
    public static final int ADS_CONFIGMODE = 1;

    /**
     * Url string untuk Fitur untuk mengatur admob secara online
     */
    public static final String ADS_CONFIGMODE_ONLINE_URL = "https://wallpaper-api.example/?app_id=net.belnovio.flower_wallpapers&fungsi=setting";

    /**
     * Nama array json untuk pengaturan admob online
     */
    public static final String JSONARRAY_ADSNAME = "adsonlineconfig";

    /**
     * Identitas aplikasi Admob
     */
    public static final String ADS_APP_ID = "YOUR_ADMOB_APP_ID";

    /**
     * Identitas tambahan untuk banner Admob
     */
    public static final String ADS_ADMOB_BANNER = "YOUR_ADMOB_BANNER_UNIT_ID";

    /**
     * Identitas tambahan untuk interupsi Admob
     */
    public static final String ADS_ADMOB_INTERSTITIALS = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

    public static final int INTERSTITIAL_SHOW_RANDOM = 1;

    /**
     * Batas maksimum jumlah kemunculan interstitial admob yang akan ditampilkan dalam periode waktu yang ditentukan
     */
    public static final int INTERSTITIAL_SHOW_MAX_IN_PERIOD = 10;

    /**
     * This is the period for INTERSTITIAL_SHOW_MAX_IN_PERIOD. With the values here, at most 10
     * interstitials are shown within one period of 60.
     */
    public static final int INTERSTITIAL_SHOW_TIME_PERIOD = 60;

    /**
     * Show pesan string jika update
     */
    public static final String MESSAGE_NOTIF = "New Update is available. Update to the new version to get more benefits and features.";
    /**
     * This uses the same endpoint as ADS_CONFIGMODE_ONLINE_URL and differs only in the fungsi
     * query value.
     */
    public static final String URL_NOTIF = "https://wallpaper-api.example/?app_id=net.belnovio.flower_wallpapers&fungsi=notif";

    /**
     * Pilih animasi konektivitas, pilihan true atau false
     */
    public static final boolean SHOW_ANIMATION_CONNECT = false;


}
