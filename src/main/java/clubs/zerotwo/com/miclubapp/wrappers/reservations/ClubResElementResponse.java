/*
 * Holds an id and the list of ClubResElement entries named response.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations;

import java.util.List;

public class ClubResElementResponse {
    public String id;
    public List<ClubResElement> response;
}
