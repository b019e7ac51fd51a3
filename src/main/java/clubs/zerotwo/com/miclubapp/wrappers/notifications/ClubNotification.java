/*
 * Holds an id and a title, with no behaviour of its own.
 */
package clubs.zerotwo.com.miclubapp.wrappers.notifications;

public class ClubNotification {
    public String id;
    public String title;
}
