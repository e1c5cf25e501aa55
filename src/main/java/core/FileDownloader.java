package core;

import logging.Logger;
import okhttp3.OkHttpClient;

/**
 * Downloads files over HTTP.
 */
public class FileDownloader {

    public static final Logger LOGGER = new Logger("FileDownloader");
    /**
     * Set once in the constructor; every download goes through this client.
     */
    public final OkHttpClient httpClient;

    public FileDownloader(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }
}
