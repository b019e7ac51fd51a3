/*
 * Holds an id and the list of SchoolStudent entries named students.
 */
package clubs.zerotwo.com.miclubapp.wrappers.permissions;

import java.util.List;

public class SchoolStudentResponse {
    public String id;
    public List<SchoolStudent> students;
}
