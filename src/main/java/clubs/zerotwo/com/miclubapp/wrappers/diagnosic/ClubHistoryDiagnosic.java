/*
 * Holds an id and a date, the date kept as an unparsed string.
 */
package clubs.zerotwo.com.miclubapp.wrappers.diagnosic;

public class ClubHistoryDiagnosic {
    public String id;
    public String date;
}
