/*
 * Stand-in for the wallpaper server https://wallpaper-api.example/ (taken up for https through
 * -Djava.protocol.handler.pkgs=wallpaperapi): ?app_id=A&fungsi=F answers <dir>/A/F.json, /img/a.png
 * <dir>/img/a.png, <dir> being -Dwallpaperapi.dir or stubs/api. No file: 404; other hosts: unknown.
 */
package wallpaperapi.https;

import java.io.*;
import java.net.*;

public class Handler extends URLStreamHandler {

    @Override
    protected URLConnection openConnection(URL link) {
        return new HttpURLConnection(link) {
            File file;

            @Override
            public void connect() throws IOException {
                // Every host but wallpaper-api.example fails here with UnknownHostException,
                // unlike the platform's https handler, which would try to reach it over the
                // network.
                if (!"wallpaper-api.example".equals(url.getHost()))
                    throw new UnknownHostException(url.getHost());
                String dir = System.getProperty("wallpaperapi.dir", "stubs/api");
                String query = "&" + url.getQuery() + "&";
                file = url.getQuery() == null ? new File(dir, url.getPath()) : new File(dir,
                        query.replaceAll(".*&app_id=([^&]*)&.*", "$1/") + query.replaceAll(".*&fungsi=([^&]*)&.*", "$1.json"));
                connected = true;
            }

            @Override
            public int getResponseCode() throws IOException {
                connect();
                return responseCode = file.isFile() ? HTTP_OK : HTTP_NOT_FOUND;
            }

            @Override
            public InputStream getInputStream() throws IOException {
                if (getResponseCode() != HTTP_OK)
                    throw new FileNotFoundException(url.toString());
                return new FileInputStream(file);
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }
        };
    }
}
