/*
 * Holds an id and a date as two public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.pay;

public class PayResponse {
    public String id;
    public String date;
}
