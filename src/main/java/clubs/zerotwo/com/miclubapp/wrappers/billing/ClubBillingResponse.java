/*
 * Holds an id and a date as plain public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.billing;

public class ClubBillingResponse {
    public String id;
    public String date;
}
