/*
 * Holds an id and a title, and getNotificationValue hands back the id unchanged.
 */
package clubs.zerotwo.com.miclubapp.wrappers.localnotifications;

public class ClubLocalNotification {
    public String id;
    public String title;

    /** The value posted back to the server: the notification's id. */
    public String getNotificationValue() {
        return id;
    }
}
