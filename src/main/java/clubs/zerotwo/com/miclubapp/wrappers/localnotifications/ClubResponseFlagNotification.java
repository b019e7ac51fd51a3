/*
 * Holds an id and a list of flag notifications, each an id-flag pair.
 */
package clubs.zerotwo.com.miclubapp.wrappers.localnotifications;

import java.util.List;

public class ClubResponseFlagNotification {
    public String id;
    public List<ClubFlagLocalNotification> respNot;
}
