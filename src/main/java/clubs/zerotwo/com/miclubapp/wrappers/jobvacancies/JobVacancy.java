/*
 * Holds an id and a title, with no behaviour of its own.
 */
package clubs.zerotwo.com.miclubapp.wrappers.jobvacancies;

public class JobVacancy {
    public String id;
    public String title;
}
