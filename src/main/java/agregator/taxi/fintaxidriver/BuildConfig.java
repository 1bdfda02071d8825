package agregator.taxi.fintaxidriver;

// Stands in for the generated build settings; the URLs point at the stand-in backend on this machine.
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "agregator.taxi.fintaxidriver";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 20190;
    public static final String VERSION_NAME = "8.3.3";
    public static final String API_URL = "http://127.0.0.1:18089/";
    public static final String API_URL_KZT = "http://127.0.0.1:18089/";
}
