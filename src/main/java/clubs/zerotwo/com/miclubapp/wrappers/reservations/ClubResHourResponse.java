/*
 * Holds an id and the list of ClubResHour entries named response.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations;

import java.util.List;

public class ClubResHourResponse {
    public String id;
    public List<ClubResHour> response;
}
