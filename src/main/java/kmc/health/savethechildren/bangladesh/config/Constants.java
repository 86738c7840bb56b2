package kmc.health.savethechildren.bangladesh.config;

public class Constants {
    public  static  final  String BASE_URL = "https://server.example/api/";

    public  static final String mBenId = "BenId";
    public static  final String EMAIL_ADDRESS_1 = "contact.one@mail.example";
    public static  final String EMAIL_ADDRESS_2 = "contact.two@mail.example";
    public static String ACTION_USB_PERMISSION = "kmc.health.savethechildren.bangladesh";
    public static  final String PREF_NAME = "ScibdPrefKmc";

    // constant fields
    // topic to which app is subscribed to get the notification
    public static final String TOPIC_GLOBAL = "global";
    // broadcast receiver intent filters
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";
    // id to handle the notification in the notification tray
    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;
    public static final String SHARED_PREF = "ah_firebase";


    public static String FINGER_USB_VID = "4450";//vendor id
    public static String FINGER_USB_PID = "8704";//product id

    public final static String DB_NAME = "scibdKmc";
    public final static int DATABASE_VERSION = 1;
}
