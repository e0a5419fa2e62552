/*
 * Holds the backend base URL, read by ApiClient for calls and by OfferAdapter for images.
 */
package wa;

public class ApiConstants {
    /** The backend's address: the system property rewards.base.url, else a server on this machine. */
    public static String BASE_URL = System.getProperty("rewards.base.url", "http://localhost:8080/");
}
