/*
 * Holds an id and a date, the date kept as an unparsed string.
 */
package clubs.zerotwo.com.miclubapp.wrappers.exchanges;

public class ClubExchangeStory {
    public String id;
    public String date;
}
