/*
 * Holds an id and a title as two public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.jobvacancies;

public class JobVacancyConfig {
    public String id;
    public String title;
}
