/*
 * Holds a member's ids and name, plus two password-change flags that plain getters return
 * unchanged.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

public class ClubMember {
    public String idMember;
    public String idClub;
    public String name;
    public boolean changePasswordNeed;
    public boolean secondChangePasswordNeed;

    public boolean isChangePasswordNeed() {
        return changePasswordNeed;
    }

    public boolean isSecondChangePasswordNeed() {
        return secondChangePasswordNeed;
    }
}
