/*
 * Holds an id and a list of ClubGolResHourTeeElement entries named response.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations.golf;

import java.util.List;

public class ClubResGolfElementResponse {
    public String id;
    public List<ClubGolResHourTeeElement> response;
}
