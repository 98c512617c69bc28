/*
 * Holds the constants the web-service calls share: form and JSON key names, and endpoint URLs.
 * Every URL except one is built by appending an action name to a single base address.
 */
package info.com.comman;

public class ParameterUtill {

    /**
     * Callers put these values into request maps, so it is the string value, not the constant's
     * name, that must match what the server expects.
     */
    public static final String MSG = "message";
    public static final String MOBILE_NUMBER = "contact_no";
    public static final String IMEI_NUMBER = "imei_no";
    public static final String NAME = "name";
    public static final String LATITUTE = "latitude";
    public static final String LONGITUTE = "longitude";
    public static final String ADDRESS = "address";
    public static final String CITY = "city";
    public static final String IMAGE = "image";
    public static final String CONTANT = "content";

    public static final String TITLE = "title";
    public static final String NEWS = "news";
    // *************** DTO PARAMETER *********************************//
    public static final String name = "name";
    public static final String email = "email";
    public static final String username = "username";
    public static final String contact_name = "contact_name";
    public static final String address = "address";
    public static final String latitude = "latitude";
    public static final String longitude = "longitude";
    public static final String password = "password";
    /**
     * Same key that VideoGalleryListActivity sends as a literal.
     */
    public static final String date = "date";

    /**
     * Ends with "action=", so each endpoint is the base plus an action name; for example, adding
     * "videos" gives "...webservices.php?action=videos".
     */
    public static String BASE_URL = "https://www.app-backend.example/webservices.php?action=";
    public static String ID = "Id";
    public static String REGISTRATION_ID = "device_id";


    /**
     * Derived URLs are computed once when the class initializes, so assigning BASE_URL afterwards
     * does not change them.
     */
    public static String BOOKS_URL = BASE_URL+"books";

    public static final String SENDER_ID = "YOUR_SENDER_ID";
    public static String DASHBOARD_URL = BASE_URL+"dashboard";
    public static String CONTACT_URL = BASE_URL+"directory";
    public static String DEVICE_REGISTRATION_URL = BASE_URL+"device_registration";
    public static String CURRENT_LOCATION = BASE_URL+"currentlocation";
    /**
     * Unlike the others, this address carries no action query.
     */
    public static String SEND_MSG_URL = "https://app-backend.example/webservices.php";
    public static String NEWS_URL =BASE_URL+"news";
    /**
     * VideoGalleryListActivity posts its "date" form field here.
     */
    public static String Video_URL =BASE_URL+"videos";
    public static String splash_screen =BASE_URL+"splash_screen";



    public static String ABHIGRAH_URL = BASE_URL+"abhigrah";
    public static String tapasvi_abhinandan = BASE_URL+"tapasvi_abhinandan";
    public static String STAVAN_URL =BASE_URL+"stavan";
    public static String save_faq_URL =BASE_URL+"save_faq";
    public static String get_faq_URL =BASE_URL+"get_faq";
    public static String LOGIN_URL =BASE_URL+"login";
    public static String UpdateCurrentLocation_URL =BASE_URL+"updatecurrentlocation";

    // for Quiz
    public static String question = BASE_URL + "questions";
    public static String quizs = BASE_URL + "quizs";
    public static String save_result = BASE_URL + "save_result";
    public static String get_user_quizes = BASE_URL + "get_user_quizes";
    public static String get_quiz_result = BASE_URL + "get_quiz_result";


}
