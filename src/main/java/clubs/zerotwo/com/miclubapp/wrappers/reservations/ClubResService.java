/*
 * Holds an id, a name and date elements nested as a list of lists.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations;

import java.util.List;

public class ClubResService {
    public String id;
    public String name;
    public List<List<ClubResDateElement>> dateElements;
}
