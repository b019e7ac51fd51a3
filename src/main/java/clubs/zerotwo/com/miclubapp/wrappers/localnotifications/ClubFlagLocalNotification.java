/*
 * Holds an id and a flag value, both as public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.localnotifications;

public class ClubFlagLocalNotification {
    public String id;
    public String flag;
}
