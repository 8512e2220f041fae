package net.belnovio.config;

/**
 * The links point to one endpoint with the same app_id and are told apart only by the fungsi query
 * value, so a host change must be made in every link.
 */
public class ContentConfig {

    /**
     * Ganti ganti dengan link list category yang anda punya
     */
    public static final String LINK_CATEGORY = "https://wallpaper-api.example/?app_id=net.belnovio.flower_wallpapers&fungsi=category";

    /**
     * Ganti ganti dengan link latest yang anda punya
     */
    public static final String LINK_LATEST = "https://wallpaper-api.example/?app_id=net.belnovio.flower_wallpapers&fungsi=latest";

    /**
     * Ganti ganti dengan link recommended yang anda punya
     */
    public static final String RECOMMENDED_APP = "https://wallpaper-api.example/?app_id=net.belnovio.flower_wallpapers&fungsi=other";

    /**
     * Ganti ganti dengan link list wallpaper yang anda punya
     */
    public static final String LIST_WALLPAPER_APP = "";

    /**
     * Isikan dengan link untuk memunculkan halaman devloper app anda
     */
    public static final String LINK_PLAY_STORE = "https://play.google.com/store/apps/developer?id=Example+Developer";
}
