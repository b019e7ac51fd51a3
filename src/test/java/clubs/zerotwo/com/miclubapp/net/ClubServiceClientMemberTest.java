/*
 * Checks ClubServiceClient's member-facing calls: account, content, events, reservations, search,
 * requests, payments and profile photo. Most tests serve a rule whose when part lists the
 * parameters the call is expected to send, then read one or two public fields of the returned
 * wrapper through idAnd. A wrong parameter key, a wrong argument order or a wrong list element
 * therefore shows up as a mismatch. Other tests cover login state in the ClubContext, reuse and
 * renewal of the access token kept in shared preferences, the different ways refusals, null data
 * and empty data surface, the switch to employee actions when the stored user type is Empleado,
 * and the SECTION_USER_ID marker.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.content.Context;
import android.content.SharedPreferences;

import clubs.zerotwo.com.miclubapp.ClubConstants;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.ClubServerTestCase;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * ClubServiceClient's member account, content, restaurants, events, galleries, directory, guests,
 * documents, reservations, member search, requests and profile photo, against the club server
 * stand-in.
 */
public class ClubServiceClientMemberTest extends ClubServerTestCase {

    /** A rule as rule() gives, answering with the given status and message. */
    private static String rule(String when, boolean status, String message, String data) {
        // Inserts status and message just before the data field of rule()'s text. String.replace
        // changes nothing when that text lacks ,'data', so the extra fields appear only where it
        // is present. Example: rule("'eventId':'e1'", false, "unpaid", "null") answers with status
        // false and message unpaid. The message is wrapped in single quotes with no escaping, so
        // it must not contain one.
        return rule(when, data).replace(",'data'", ",'status':" + status + ",'message':'" + message + "','data'");
    }

    /** The id and the named field of a wrapper, or of the first one of a list. */
    private static String idAnd(Object reply, String field) throws ReflectiveOperationException {
        // A List gives its first element, which throws IndexOutOfBoundsException when the list is
        // empty and NullPointerException when the reply is null.
        Object item = reply instanceof List ? ((List<?>) reply).get(0) : reply;
        // getField finds only public fields, inherited ones included, so a wrapper without a
        // public id or the named field throws NoSuchFieldException. Example: a first item with id
        // n1 and title T1, asked for title, gives "n1 T1".
        return item.getClass().getField("id").get(item) + " " + item.getClass().getField(field).get(item);
    }

    private static MultiValueMap<String, String> form(String... pairs) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        // Arguments are read as key, value in turn, and an odd count throws
        // ArrayIndexOutOfBoundsException on the last key. LinkedMultiValueMap keeps insertion
        // order and allows a key to repeat.
        for (int i = 0; i < pairs.length; i += 2)
            form.add(pairs[i], pairs[i + 1]);
        return form;
    }

    @Test
    public void memberAccountLogsInAndReadsTheMemberItAskedFor() throws Exception {
        // The second argument is the member record that both login and getInfoMember return in
        // this test.
        serve("", "{'idMember':'m7','idClub':'38','name':'Eva','changePasswordNeed':true,'secondChangePasswordNeed':false}");
        ClubServiceClient c = client();
        assertEquals("m7", c.login(activity(), "member-1:secret").idMember);
        // These two assertions show that a successful login leaves the ClubContext logged in and
        // holding the served member.
        assertTrue(clubContext().isLoggedIn(null));
        assertEquals("Eva", clubContext().getMemberInfo(null).name);
        ClubMember member = c.getInfoMember(activity(), "m7");
        // changePasswordNeed is true in the served record, and isChangePasswordNeed reports it.
        assertEquals("m7 Eva true", member.idMember + " " + member.name + " " + member.isChangePasswordNeed());
    }

    @Test
    public void contentAndNewsListsTheSectionsNews() throws Exception {
        serve("'news':[" + rule("'IDSocio':'m7','id':'s3'", "[{'id':'n1','title':'T1','date':'2026-01-02'}]") + "]");
        // The member goes out under IDSocio, and the section s3 under id.
        List<?> news = client().getNews("news", "m7", "s3");
        assertEquals("n1 T1", idAnd(news, "title"));
        assertEquals("n1 2026-01-02", idAnd(news, "date"));
    }

    @Test
    public void restaurantsListsTheClubsRestaurants() throws Exception {
        serve("'restaurants':[" + rule("", "[{'id':'r1','name':'Casa'}]") + "]");
        assertEquals("r1 Casa", idAnd(client().getRestaurants(), "name"));
    }

    @Test
    public void eventsListsTheSectionsEventsOfTheDay() throws Exception {
        // The day goes out under IDSocio, the responsible person p4 under idResponsible, and the
        // page as the string 2.
        serve("'events':[" + rule("'IDSocio':'2026-03-02','idResponsible':'p4','page':'2'", "[{'id':'e1','title':'Gala','date':'2026-03-05'}]") + "]");
        assertEquals("e1 Gala", idAnd(client().getEvents("events", "2026-03-02", "p4", "2"), "title"));
    }

    @Test
    public void galleriesListsTheSectionsGalleries() throws Exception {
        serve("'galleries':[" + rule("'IDSocio':'sec9','id':'p4'", "[{'id':'g1','title':'Pool'}]") + "]");
        assertEquals("g1 Pool", idAnd(client().getGalleries("sec9", "p4"), "title"));
    }

    @Test
    public void directoryListsTheContactsOfTheEntity() throws Exception {
        serve("'contacts':[" + rule("'value':'ent2'", "[{'id':'ct1','name':'Desk'}]") + "]");
        assertEquals("ct1 Desk", idAnd(client().getContacts("contacts", "ent2"), "name"));
    }

    @Test
    public void guestInvitationsListsTheMembersGuests() throws Exception {
        serve("'guestMember':[" + rule("'idMember':'u5'", "[{'id':'gu1','name':'Leo'}]") + "]");
        assertEquals("gu1 Leo", idAnd(client().getMemberGuests(activity(), "u5"), "name"));
    }

    @Test
    public void documentsListsTheDocumentsOfTheType() throws Exception {
        serve("'typeDocuments1':[" + rule("'IDSocio':'docs1','idDocument':'d8'", "[{'id':'f1','name':'Bylaws'}]") + "]");
        // For a member, type 1 reaches the action typeDocuments1.
        assertEquals("f1 Bylaws", idAnd(client().getTypeDocuments(activity(), "docs1", "d8", 1), "name"));
    }

    @Test
    public void reservationAvailabilityListsTheServices() throws Exception {
        serve("'services':[" + rule("'IDSocio':'u5'", "[{'id':'sv2','name':'Tennis'}]") + "]");
        assertEquals("sv2 Tennis", idAnd(client().getServices(activity(), "u5"), "name"));
    }

    @Test
    public void bookingPostsTheBookingForm() throws Exception {
        serve("'reserve':[" + rule("'element':'el3','date':'2026-03-02'", "'b1'") + "]");
        MultiValueMap<String, String> booking = form("action", "reserve", "element", "el3", "date", "2026-03-02");
        // The form is posted as built, with its action entry included; the reply's data is the raw
        // served value b1, not a wrapper.
        ClubServerResponse reply = client().sendPostAction(activity(), booking);
        assertTrue(reply.status);
        assertEquals("b1", reply.data);
    }

    @Test
    public void myReservationsListsTheMembersReservations() throws Exception {
        serve("'memberReservations':[" + rule("'idMember':'m7'", "[{'id':'rs1','date':'2026-03-06'}]") + "]");
        assertEquals("rs1 2026-03-06", idAnd(client().getReservations(activity(), "m7"), "date"));
    }

    @Test
    public void memberSearchListsTheMembersFound() throws Exception {
        serve("'members':[" + rule("'filterName':'Ana','filterLastName':'Ruiz','filterDocument':'1020'", "[{'idMember':'m8','name':'Ana Ruiz'}]") + "]");
        ClubMember found = client().getClubMembersFilter(activity(), "Ana", "Ruiz", "1020").get(0);
        assertEquals("m8 Ana Ruiz", found.idMember + " " + found.name);
    }

    @Test
    public void requestsListsTheMembersPQRs() throws Exception {
        serve("'memberPQRS':[" + rule("'IDSocio':'m7'", "[{'id':'q1','title':'Noise'}]") + "]");
        assertEquals("q1 Noise", idAnd(client().getPQRs(activity(), "m7", "memberPQRS"), "title"));
    }

    @Test
    public void profilePhotoTellsThePhotoChanged() throws Exception {
        serve("'isUserChangedPhoto':[" + rule("'IDSocio':'m7'", "[]") + "]");
        // The data is an empty list, yet the call gives true. A status-false reply is refused
        // instead, as a later test shows.
        assertTrue(client().isUserChangedPhoto(activity(), "m7"));
    }

    @Test
    public void memberAccountRefusalsCarryTheServersMessageAlone() throws Exception {
        serve("'closeSession':[" + refusal("session unknown") + "],'recoverPassword':[" + refusal("no such id") + "]");
        ClubServiceClient c = client();
        // A wrong password is refused and leaves the context logged out. None of these four
        // refusals carries the Error: prefix that getRestaurants adds.
        assertEquals("login data not valid", refused(() -> c.login(activity(), "member-1:wrong")));
        assertFalse(clubContext().isLoggedIn(null));
        assertEquals("member not found", refused(() -> c.getInfoMember(activity(), "m9")));
        assertEquals("session unknown", refused(() -> c.closeSession(activity(), "h1")));
        assertEquals("no such id", refused(() -> c.recoverPassword(activity(), "900")));
    }

    @Test
    public void tokenIsFetchedOnceAndReusedWhileValid() throws Exception {
        serve("'restaurants':[" + rule("", "[]") + "]");
        ClubServiceClient c = client();
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences(ClubContext.PREFERENCES_NAME, Context.MODE_PRIVATE);
        c.getRestaurants();
        // The first call fetched a token and stored it; the second call must leave that token
        // unchanged, showing it was reused.
        String token = preferences.getString(ClubConstants.TOKEN_ACCESS, null);
        assertTrue(c.getRestaurants().isEmpty());
        assertEquals(token, preferences.getString(ClubConstants.TOKEN_ACCESS, null));
        // a stored token that has not expired is sent without asking the server for one
        preferences.edit().putString(ClubConstants.TOKEN_ACCESS, "t-unknown").commit();
        // The unknown token is refused rather than renewed, because its stored expiry is still
        // ahead.
        assertEquals("Error: the token is not valid", refused(c::getRestaurants));
        // An expiry of zero makes the stored token count as expired, so the next call fetches a
        // new one and replaces t-unknown.
        preferences.edit().putLong(ClubConstants.TOKEN_EXPIRES_IN, 0).commit();
        assertTrue(c.getRestaurants().isEmpty());
        assertNotEquals("t-unknown", preferences.getString(ClubConstants.TOKEN_ACCESS, null));
    }

    @Test
    public void contentListsComeBackWithEveryArgumentSent() throws Exception {
        // An empty member id goes out as IDSocio null, so the first sections rule answers the
        // empty id and the second answers m7.
        serve("'sections':[" + rule("'IDSocio':null", "[{'id':'sc1','title':'Club'}]") + "," + rule("'IDSocio':'m7'", "[{'id':'sc2','title':'Mine'}]") + "],"
                + "'newsComments':[" + rule("'IDSocio':'m7','comment':'great','page':'3'", "[{'id':'cm1','comment':'great'}]") + "],"
                + "'myEvents':[" + rule("'idMember':'g1'", "[{'id':'me1','title':'Cup'}]") + "],"
                + "'contactComments':[" + rule("'page':'2'", "[{'id':'cc1','comment':'Kind'}]") + "],"
                + "'contactMemberComments':[" + rule("'page':'4'", "[{'id':'cc2','comment':'Fast'}]") + "],"
                + "'previousGuestMember':[" + rule("'idMember':'u5'", "[{'id':'gu2','name':'Ada'}]") + "],"
                + "'personalDocuments':[" + rule("'IDSocio':'passport'", "[{'id':'pd1','name':'Passport'}]") + "]");
        ClubServiceClient c = client();
        assertEquals("sc1 Club", idAnd(c.getSectionContent(activity(), "sections", ""), "title"));
        assertEquals("sc2 Mine", idAnd(c.getSectionContent(activity(), "sections", "m7"), "title"));
        // getCommentNews takes no activity; it sends member, comment and page as given.
        assertEquals("cm1 great", idAnd(c.getCommentNews("newsComments", "m7", "great", "3"), "comment"));
        assertEquals("me1 Cup", idAnd(c.getUserEvents("myEvents", "g1"), "title"));
        assertEquals("cc1 Kind", idAnd(c.getContactComments(activity(), "2"), "comment"));
        assertEquals("cc2 Fast", idAnd(c.getContactMemberComments(activity(), "4"), "comment"));
        assertEquals("gu2 Ada", idAnd(c.getPreviousGuestMember(activity(), "u5"), "name"));
        assertEquals("pd1 Passport", idAnd(c.getPersonalDocuments(activity(), "passport"), "name"));
    }

    @Test
    public void reservationListsComeBackWithEveryArgumentSent() throws Exception {
        // Several of these calls use generic keys: getElements sends its id as userName,
        // getHoursService sends the date as value and the element as id, and
        // getCharacteristicsServiceReservation sends its fourth argument pw1 as IDSocio.
        serve("'elementsService':[" + rule("'userName':'u5'", "[{'id':'el3','name':'Court'}]") + "],"
                + "'golfCourses':[" + rule("'value':'el3','id':'sv2'", "[{'id':'gc1','name':'North'}]") + "],"
                + "'hoursService':[" + rule("'value':'2026-03-02','id':'el3'", "[{'id':'h1','hour':'08:00'}]") + "],"
                + "'getReservationsTurnTypes':[" + rule("'IDSocio':'m7','value':'2026-03-03','id':'gr1'", "[{'id':'tt1','name':'Day'}]") + "],"
                + "'servicesReservation':[" + rule("'element':'he1','service':'sv2','date':'2026-03-04','IDSocio':'pw1'", "[{'id':'ch1','name':'Lights'}]") + "],"
                + "'modes':[" + rule("'userId':'u6'", "[{'id':'md1','name':'Singles'}]") + "],"
                + "'inGroupMemberReservations':[" + rule("'idMember':'m8'", "[{'id':'rs2','date':'2026-03-07'}]") + "],"
                + "'memberReservations':[" + rule("'idMember':'m7','id':'rs3'", "[{'id':'rs3','date':'2026-03-08'}]") + "],"
                + "'associatedReservations':[" + rule("'idReservation':'rs3','idMember':'g1'", "[{'id':'rs4','date':'2026-03-09'}]") + "]");
        ClubServiceClient c = client();
        assertEquals("el3 Court", idAnd(c.getElements(activity(), "u5"), "name"));
        assertEquals("gc1 North", idAnd(c.getGolfCourses(activity(), "el3", "sv2"), "name"));
        assertEquals("h1 08:00", idAnd(c.getHoursService(activity(), "2026-03-02", "el3"), "hour"));
        assertEquals("tt1 Day", idAnd(c.getReservationsTurn("m7", "2026-03-03", "gr1"), "name"));
        assertEquals("ch1 Lights", idAnd(c.getCharacteristicsServiceReservation("he1", "sv2", "2026-03-04", "pw1"), "name"));
        assertEquals("md1 Singles", idAnd(c.getModes(activity(), "u6"), "name"));
        assertEquals("rs2 2026-03-07", idAnd(c.getReservationsInGroup(activity(), "m8"), "date"));
        // getReservationById uses the same memberReservations action as the plain reservation
        // list, adding the reservation id under id, and still returns a list.
        assertEquals("rs3 2026-03-08", idAnd(c.getReservationById(activity(), "m7", "rs3"), "date"));
        assertEquals("rs4 2026-03-09", idAnd(c.getAssociatedReservations(activity(), "g1", "rs3"), "date"));
    }

    @Test
    public void searchAndRequestListsComeBackWithEveryArgumentSent() throws Exception {
        // isTitular goes out as S for true and as an empty string for false, so each flag meets
        // its own rule.
        serve("'members':[" + rule("'query':'Ruiz','uuid':'uu1','isTitular':'S'", "[{'idMember':'m8','name':'Ana'}]") + "," + rule("'query':'Ruiz','uuid':'uu1','isTitular':''", "[{'idMember':'m9','name':'Bo'}]") + "],"
                + "'getPQRTypes':[" + rule("", "[{'id':'pt1','name':'Claim'}]") + "],"
                + "'clubAreas':[" + rule("", "[{'id':'ar1','name':'Pool'}]") + "],"
                + "'getPQRStates':[" + rule("", "[{'id':'st1','name':'Open'}]") + "]");
        ClubServiceClient c = client();
        assertEquals("m8", c.getClubAllMembersFilter(activity(), "uu1", "Ruiz", true).get(0).idMember);
        assertEquals("m9", c.getClubAllMembersFilter(activity(), "uu1", "Ruiz", false).get(0).idMember);
        assertEquals("pt1 Claim", idAnd(c.getPQRsTypes(activity()), "name"));
        assertEquals("ar1 Pool", idAnd(c.getClubAreas(activity()), "name"));
        assertEquals("st1 Open", idAnd(c.getPQRStates(activity()), "name"));
    }

    @Test
    public void objectBooleanAndEnvelopeRepliesComeBackAsTheMethodReturnsThem() throws Exception {
        // getDates returns the whole envelope, and canUserBeAdded's null data still lets
        // isUserValidableForAdd return true. That call sends its day under IDSocio.
        serve("'eventConfig':[" + rule("'IDSocio':'m7'", "{'id':'ec1','title':'Season'}") + "],"
                + "'beneficiaries':[" + rule("'courtNumber':'c2','date':'2026-03-02','hourFrom':'08:00','hourTo':'09:00'", "{'id':'bn1','name':'Leo'}") + "],"
                + "'datesService':[" + rule("'service':'sv2','element':'el3','idGolfCourseService':'gc1','IDSocio':'pv5'", "[{'id':'sv2','name':'Tennis'}]") + "],"
                + "'canUserBeAdded':[" + rule("'IDSocio':'2026-03-02','value':'g1','id':'g2'", "null") + "]");
        ClubServiceClient c = client();
        assertEquals("ec1 Season", idAnd(c.getEventConfig("eventConfig", "m7"), "title"));
        assertEquals("bn1 Leo", idAnd(c.getBeneficiaries("c2", "2026-03-02", "08:00", "09:00"), "name"));
        ClubServerResponse<?> dates = c.getDates("el3", "sv2", "gc1", "pv5");
        assertTrue(dates.status);
        assertEquals("sv2 Tennis", idAnd(dates.data, "name"));
        assertTrue(c.isUserValidableForAdd(activity(), "2026-03-02", "g1", "g2"));
    }

    @Test
    public void configListsGiveTheirFirstElement() throws Exception {
        // The second element in each list is there to show that only the first is kept.
        serve("'getNewsConfig':[" + rule("'IDSocio':'c40'", "[{'id':'nc1','title':'Cfg'},{'id':'nc2','title':'Old'}]") + "],"
                + "'getPQRById':[" + rule("'deviceId':'dv1','IDSocio':'m7','pqrCode':'q4'", "[{'id':'q4','title':'Noise'},{'id':'q5','title':'Old'}]") + "],"
                + "'memberReservations':[" + rule("'memberId':'m7','employeeId':'em2','id':'rs3'", "[{'id':'rs3','date':'2026-03-08'},{'id':'rs0','date':'x'}]") + "]");
        ClubServiceClient c = client();
        assertEquals("nc1 Cfg", idAnd(c.getConfigNews(activity(), "c40"), "title"));
        assertEquals("q4 Noise", idAnd(c.getPQRById(activity(), "m7", "q4", "dv1"), "title"));
        // The employee variant sends memberId and employeeId in place of idMember.
        assertEquals("rs3 2026-03-08", idAnd(c.getReservationEmployeeById(activity(), "m7", "em2", "rs3"), "date"));
    }

    @Test
    public void availabilityWrappersGiveTheListOfTheirFirstEntry() throws Exception {
        // Each wrapper call keeps the list of its first entry only; for elementsDateService that
        // is the first inner list of dateElements. Integer arguments such as 7 and the 4 people go
        // out as strings.
        serve("'elementsDateService':[" + rule("'element':'el3','service':'sv2','dates':'7','idGolfCourseService':'gc1','day':'2026-03-02','IDSocio':'pv5'",
                "[{'id':'sv2','name':'Tennis','dateElements':[[{'id':'d1','date':'2026-03-02'}],[{'id':'d2','date':'x'}]]}]") + "],"
                + "'hoursElementService':[" + rule("'element':'el3','service':'sv2','date':'2026-03-03','IDSocio':'t1'", "[{'id':'w1','response':[{'id':'h1','hour':'08:00'}]},{'id':'w2','response':[]}]") + "],"
                + "'hoursWithoutElementService':[" + rule("'date':'2026-03-04','gSimpleId':'g1','totalPeople':'4','subElement':'se1'", "[{'id':'w3','response':[{'id':'h2','hour':'10:00'}]}]") + "],"
                + "'elementsHourService':[" + rule("'date':'2026-03-05','gSimpleId':'g1','gSimpleId2':'g2'", "[{'id':'w4','response':[{'id':'el4','name':'Court 4'}]}]") + "],"
                + "'golfTeeService':[" + rule("'date':'2026-03-06','gSimpleId':'g3','gSimpleId2':'g4'", "[{'id':'w5','response':[{'id':'tee1','hour':'07:10'}]}]") + "],"
                + "'assistants':[" + rule("'eventDate':'2026-03-07','eventFrom':'08:00','eventTo':'09:00','isUpdateData':'S'", "[{'id':'w6','response':[{'id':'as1','name':'Luis'}]}]")
                + "," + rule("'eventDate':'2026-03-07','eventFrom':'08:00','eventTo':'09:00','isUpdateData':'N'", "[{'id':'w7','response':[{'id':'as2','name':'Rosa'}]}]") + "]");
        ClubServiceClient c = client();
        assertEquals("d1 2026-03-02", idAnd(c.getElementsDate(activity(), "el3", "sv2", 7, "gc1", "2026-03-02", "pv5"), "date"));
        assertEquals("h1 08:00", idAnd(c.getHoursElementService(activity(), "el3", "sv2", "2026-03-03", "t1"), "hour"));
        assertEquals("h2 10:00", idAnd(c.getHoursWithoutElementService(activity(), "2026-03-04", "g1", 4, "se1"), "hour"));
        assertEquals("el4 Court 4", idAnd(c.getElementsHourService(activity(), "2026-03-05", "g1", "g2"), "name"));
        assertEquals("tee1 07:10", idAnd(c.getElementsGolfService(activity(), "2026-03-06", "g3", "g4"), "hour"));
        // true and false go out as S and N under isUpdateData, and each meets its own rule.
        assertEquals("as1 Luis", idAnd(c.getAssistantsService(activity(), "2026-03-07", "08:00", "09:00", true), "name"));
        assertEquals("as2 Rosa", idAnd(c.getAssistantsService(activity(), "2026-03-07", "08:00", "09:00", false), "name"));
    }

    @Test
    public void envelopeCallsReturnTheWholeReply() throws Exception {
        // cancelGuestInvitation and cancelAutorization take id, invitation and user name in that
        // order, and send them under id, invitation and userName.
        serve("'recoverPassword':[" + rule("'identNumber':'900'", true, "mail sent", "{'idMember':'m7'}") + "],"
                + "'closeSession':[" + rule("'IDSocio':'h1'", true, "bye", "null") + "],"
                + "'cancelGuestInvitation':[" + rule("'userName':'u5','id':'g2','invitation':'i3'", "'g2'") + "],"
                + "'cancelAutorization':[" + rule("'userName':'u6','id':'a2','invitation':'i4'", "'a2'") + "],"
                + "'payEvent':[" + rule("'eventId':'e1'", "{'id':'py1','date':'2026-03-05'}") + "],"
                + "'payReservation':[" + rule("'idRes':'rs3'", "{'id':'py2','date':'2026-03-06'}") + "]");
        ClubServiceClient c = client();
        ClubServerResponse<?> recovered = c.recoverPassword(activity(), "900");
        // recoverPassword's data is read as a ClubMember, while the envelope keeps the server's
        // message.
        assertEquals("mail sent m7", recovered.message + " " + ((ClubMember) recovered.data).idMember);
        assertEquals("bye", c.closeSession(activity(), "h1").message);
        assertEquals("g2", c.cancelGuestInvitation(activity(), "g2", "i3", "u5").data);
        assertEquals("a2", c.cancelAutorization(activity(), "a2", "i4", "u6").data);
        assertEquals("py1 2026-03-05", idAnd(c.sendPostPayEventAction(activity(), form("action", "payEvent", "eventId", "e1")).data, "date"));
        assertEquals("py2 2026-03-06", idAnd(c.sendPostPayAction(activity(), form("action", "payReservation", "idRes", "rs3")).data, "date"));
    }

    @Test
    public void paymentPostThrowsTheParseErrorOfAReplyItCannotRead() throws Exception {
        // 'paid' is a bare string where a payment object is expected. The reader's
        // JsonProcessingException escapes the call instead of becoming a refusal.
        serve("'payEvent':[" + rule("'eventId':'e1'", "'paid'") + "]");
        assertThrows(JsonProcessingException.class,
                () -> client().sendPostPayEventAction(activity(), form("action", "payEvent", "eventId", "e1")));
    }

    @Test
    public void paymentChecksReturnTheReplyWhateverItsStatus() throws Exception {
        // Both checks answer status false, yet the calls return the envelope instead of refusing.
        serve("'payEventCheck':[" + rule("'eventId':'e1','idUserWS':'w2'", false, "unpaid", "null") + "],"
                + "'validatePayRes':[" + rule("'idRes':'rs3','token':'tk9'", false, "pending", "null") + "]");
        ClubServiceClient c = client();
        ClubServerResponse<?> event = c.validatePayEvent("e1", "w2", "payEventCheck");
        assertEquals("false unpaid", event.status + " " + event.message);
        // The token and the reservation are passed in that order and go out under token and idRes.
        ClubServerResponse<?> reservation = c.validatePayReservation(activity(), "tk9", "rs3");
        assertEquals("false pending", reservation.status + " " + reservation.message);
    }

    @Test
    public void statusFalseGivesTheServersMessageAfterThePrefixWhereTheMethodPutsIt() throws Exception {
        // getRestaurants, isUserValidableForAdd and isUserChangedPhoto put Error: before the
        // server's message, while getContactComments passes it bare.
        serve("'restaurants':[" + refusal("closed") + "],'contactComments':[" + refusal("no comments") + "],"
                + "'canUserBeAdded':[" + refusal("full") + "],'isUserChangedPhoto':[" + refusal("no photo") + "]");
        ClubServiceClient c = client();
        assertEquals("Error: closed", refused(c::getRestaurants));
        assertEquals("no comments", refused(() -> c.getContactComments(activity(), "2")));
        assertEquals("Error: full", refused(() -> c.isUserValidableForAdd(activity(), "2026-03-02", "g1", "g2")));
        assertEquals("Error: no photo", refused(() -> c.isUserChangedPhoto(activity(), "m7")));
    }

    @Test
    public void employeeVariantsPickTheEmployeeAction() throws Exception {
        // Storing Empleado as the user type switches actions to their employee names and the id
        // key to IDEmpleado.
        storePreference(ClubConstants.TYPE_CURRENT_USER, "Empleado");
        serve("'recoverEmployeePassword':[" + employeeRule("'identNumber':'700'", "null") + "],"
                + "'employeeGalleries':[" + employeeRule("'IDEmpleado':'sec9','id':'p4'", "[{'id':'g2','title':'Staff'}]") + "],"
                + "'employeeTypeDocuments':[" + employeeRule("'IDEmpleado':'docs0','idDocument':'d0'", "[{'id':'f0','name':'Shifts'}]") + "],"
                + "'employeeTypeDocuments2':[" + employeeRule("'IDEmpleado':'docs2','idDocument':'d2'", "[{'id':'f2','name':'Rules'}]") + "],"
                + "'typeDocuments':[" + employeeRule("'IDEmpleado':'docs5','idDocument':'d5'", "[{'id':'f5','name':'Map'}]") + "],"
                + "'getPQREmployeeTypes':[" + employeeRule("", "[{'id':'pt2','name':'Shift'}]") + "],"
                + "'clubEmployeeAreas':[" + employeeRule("", "[{'id':'ar2','name':'Kitchen'}]") + "],"
                + "'isEmployeeChangedPhoto':[" + employeeRule("'IDEmpleado':'e5'", "[]") + "]");
        ClubServiceClient c = client();
        // Null data still leaves recoverPassword's envelope with status true.
        assertTrue(c.recoverPassword(activity(), "700").status);
        assertEquals("g2 Staff", idAnd(c.getGalleries("sec9", "p4"), "title"));
        assertEquals("f0 Shifts", idAnd(c.getTypeDocuments(activity(), "docs0", "d0", 0), "name"));
        // Types 0 and 2 pick employeeTypeDocuments and employeeTypeDocuments2.
        assertEquals("f2 Rules", idAnd(c.getTypeDocuments(activity(), "docs2", "d2", 2), "name"));
        // a type other than 0, 1 and 2 keeps the member action
        assertEquals("f5 Map", idAnd(c.getTypeDocuments(activity(), "docs5", "d5", 5), "name"));
        assertEquals("pt2 Shift", idAnd(c.getPQRsTypes(activity()), "name"));
        assertEquals("ar2 Kitchen", idAnd(c.getClubAreas(activity()), "name"));
        // The same method sends the employee action isEmployeeChangedPhoto.
        assertTrue(c.isUserChangedPhoto(activity(), "e5"));
    }

    @Test
    public void sectionUserIdMarkerIsSentAsAnEmptyId() throws Exception {
        // The literal SECTION_USER_ID given as section or responsible id goes out as an empty
        // string under the same key; any other value goes out unchanged.
        serve("'news':[" + rule("'IDSocio':'m7','id':''", "[{'id':'n2','title':'Mine'}]") + "],"
                + "'events':[" + rule("'IDSocio':'2026-03-02','idResponsible':'','page':'1'", "[{'id':'e2','title':'Mine'}]") + "],"
                + "'galleries':[" + rule("'IDSocio':'sec9','id':''", "[{'id':'g3','title':'Mine'}]") + "]");
        ClubServiceClient c = client();
        assertEquals("n2 Mine", idAnd(c.getNews("news", "m7", "SECTION_USER_ID"), "title"));
        assertEquals("e2 Mine", idAnd(c.getEvents("events", "2026-03-02", "SECTION_USER_ID", "1"), "title"));
        assertEquals("g3 Mine", idAnd(c.getGalleries("sec9", "SECTION_USER_ID"), "title"));
    }

    @Test
    public void nullDataGivesNullWhereTheMethodAllowsIt() throws Exception {
        // Each of these three calls turns null data into a null result instead of refusing.
        serve("'eventConfig':[" + rule("'IDSocio':'m7'", "null") + "],'memberReservations':[" + rule("'idMember':'m7'", "null") + "],"
                + "'clubAreas':[" + rule("", "null") + "]");
        ClubServiceClient c = client();
        assertNull(c.getEventConfig("eventConfig", "m7"));
        assertNull(c.getReservations(activity(), "m7"));
        assertNull(c.getClubAreas(activity()));
    }

    @Test
    public void nullOrEmptyDataIsAnErrorWhereTheMethodSaysSo() throws Exception {
        // The first three rules answer status true with null or empty data, and each is refused
        // with the served message; only getDates puts Error: before it. hoursElementService gets
        // an empty list.
        serve("'datesService':[" + rule("'element':'el3'", true, "no dates", "null") + "],"
                + "'getNewsConfig':[" + rule("'IDSocio':'c40'", true, "no config", "[]") + "],"
                + "'personalDocuments':[" + rule("'IDSocio':'passport'", true, "no documents", "null") + "],"
                + "'hoursElementService':[" + rule("'element':'el3'", "[]") + "]");
        ClubServiceClient c = client();
        assertEquals("Error: no dates", refused(() -> c.getDates("el3", "sv2", "gc1", "pv5")));
        assertEquals("no config", refused(() -> c.getConfigNews(activity(), "c40")));
        assertEquals("no documents", refused(() -> c.getPersonalDocuments(activity(), "passport")));
        // get(0) of an empty list ends as TimeOutException
        assertThrows(ClubServiceClient.TimeOutException.class, () -> c.getHoursElementService(activity(), "el3", "sv2", "2026-03-03", "t1"));
    }
}
