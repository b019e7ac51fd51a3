/*
 * Holds an id and a date, the date kept as an unparsed string.
 */
package clubs.zerotwo.com.miclubapp.wrappers.pay;

public class PayReservationRes {
    public String id;
    public String date;
}
