/*
 * Holds an id and a list of ClubReservationAssistant entries named response.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant;

import java.util.List;

public class ClubReservationAssistantResponse {
    public String id;
    public List<ClubReservationAssistant> response;
}
