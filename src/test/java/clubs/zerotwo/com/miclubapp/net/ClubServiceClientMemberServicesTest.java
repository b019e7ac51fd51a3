/*
 * Checks that ClubServiceClient's member-service calls send the expected parameters and hand back
 * the served data. Each test registers, per action name, rules whose when part lists the
 * parameters a call should send. It then compares the client's result, re-encoded as JSON with
 * single quotes, with the data string it served. Further tests cover refusals, empty or null data,
 * keeping only the first element of configuration lists, the histories the client writes to shared
 * preferences, and the IDEmpleado key used when the current user is an employee. Every test calls
 * serve before client().
 */
package clubs.zerotwo.com.miclubapp.net;

import android.content.Context;

import clubs.zerotwo.com.miclubapp.ClubConstants;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.ClubServerTestCase;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * ClubServiceClient's polls, benefits, lost objects, jobs, valet parking, health, working tools,
 * routes, FAQ, acknowledgements, page-turn info, payment gateway and labor permits, against the
 * stand-in.
 */
public class ClubServiceClientMemberServicesTest extends ClubServerTestCase {

    /** The result as JSON with ' for ", to compare with the data the stand-in sent. */
    private static String json(Object result) throws Exception {
        // Jackson writes double quotes, so swapping them for single quotes makes the result
        // comparable with the single-quoted literals given to serve. The comparison is plain
        // string equality, so field order and content must match the literal exactly.
        return new ObjectMapper().writeValueAsString(result).replace('"', '\'');
    }

    /**
     * Reads the raw text the client saved under the key in the app's private preferences file,
     * with quotes swapped the same way. getString returns null for a missing key, so replace then
     * throws NullPointerException when nothing was stored.
     */
    private static String stored(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(ClubContext.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(key, null).replace('"', '\'');
    }

    @Test
    public void pollsAndVotingListsTheMembersPolls() throws Exception {
        String polls = "[{'id':'p1','title':'Board election'}]";
        // The member id goes out under IDSocio, and the action name is whatever the third argument
        // says, here openPolls.
        serve("'openPolls':[" + rule("'IDSocio':'m7'", polls) + "]");
        assertEquals(polls, json(client().getPollsUser(activity(), "m7", "openPolls")));
    }

    @Test
    public void benefitsListsTheBenefitsOfACategory() throws Exception {
        String benefits = "[{'id':'b1','title':'Spa day'}]";
        // The argument order differs from the key order: the fourth argument, m7, goes under
        // idMember and the fifth, 20, under IDSocio.
        serve("'benefits':[" + rule("'idCat':'cat4','clubId':'c9','idMember':'m7','IDSocio':'20'", benefits) + "]");
        assertEquals(benefits, json(client().getBenefits(activity(), "c9", "cat4", "m7", "20")));
    }

    @Test
    public void lostObjectsListsTheObjectsOfACategory() throws Exception {
        String objects = "[{'id':'o1','name':'Umbrella'}]";
        serve("'missingObj':[" + rule("'idCat':'cat4','clubId':'c9','idMember':'m7','IDSocio':'20'", objects) + "]");
        assertEquals(objects, json(client().getMissingObj(activity(), "c9", "cat4", "m7", "20")));
    }

    @Test
    public void jobVacanciesListsTheUsersJobs() throws Exception {
        String jobs = "[{'id':'j1','title':'Lifeguard'}]";
        serve("'jobs':[" + rule("'IDSocio':'m7'", jobs) + "]");
        assertEquals(jobs, json(client().getJobsUser(activity(), "m7")));
    }

    @Test
    public void valetParkingListsTheRequestedVehicles() throws Exception {
        String vehicles = "[{'id':'v1','plate':'ABC123'}]";
        // The plate is sent under the generic value key rather than under a member id.
        serve("'getReqVehicles':[" + rule("'value':'ABC123'", vehicles) + "]");
        assertEquals(vehicles, json(client().getVehicles(activity(), "ABC123")));
    }

    @Test
    public void healthListsTheDiagnosisFields() throws Exception {
        String fields = "[{'id':'d1','title':'Fever'}]";
        serve("'getDiagnosicFields':[" + rule("'IDSocio':'m7'", fields) + "]");
        assertEquals(fields, json(client().getDiagnosic(activity(), "m7")));
    }

    @Test
    public void workingToolsListsTheTools() throws Exception {
        String tools = "[{'id':'w1','name':'Mower'}]";
        serve("'workingTools':[" + rule("'IDSocio':'m7'", tools) + "]");
        assertEquals(tools, json(client().getWorkingTools(activity(), "m7")));
    }

    @Test
    public void routesListsTheRoutesAndThePersonsOfARoute() throws Exception {
        String routes = "[{'id':'r3','name':'North'}]", persons = "[{'id':'u1','name':'Ana'}]";
        // getRoutes sends its first argument under IDSocio and its second under value, while
        // getPersonsRoute sends the route id r3 under IDSocio and the member under idMember.
        serve("'getRoutes':[" + rule("'IDSocio':'t5','value':'s2'", routes) + "],'getUsersRoute':["
                + rule("'IDSocio':'r3','idMember':'m7'", persons) + "]");
        ClubServiceClient client = client();
        assertEquals(routes, json(client.getRoutes(activity(), "t5", "s2")));
        assertEquals(persons, json(client.getPersonsRoute(activity(), "r3", "m7")));
    }

    @Test
    public void faqListsTheQuestionsOfACategory() throws Exception {
        String questions = "[{'id':'q1','question':'Opening hours?'}]";
        serve("'getQuestionsFaq':[" + rule("'date':'2026-01-02','idCategory':'cat3','IDSocio':'m7'", questions) + "]");
        // getFaqQuestions takes no activity, and its arguments (category, date, member) go out as
        // idCategory, date and IDSocio.
        assertEquals(questions, json(client().getFaqQuestions("cat3", "2026-01-02", "m7")));
    }

    @Test
    public void acknowledgementsListsTheFilteredCategories() throws Exception {
        String categories = "[{'id':'k1','name':'Service'}]";
        serve("'categoryAknowledge':[" + rule("'IDSocio':'m7','filter':'f1'", categories) + "]");
        assertEquals(categories, json(client().getAcknowledgeCategories("m7", "f1")));
    }

    @Test
    public void pageTurnInfoGivesTheUsersInfo() throws Exception {
        serve("'getPasalapaginaInfo':[" + rule("'IDSocio':'m7'", "[{'id':'pp1','title':'Issue 4'}]") + "]");
        // The served list has one element, but the call returns that element as a single object,
        // not as a list.
        assertEquals("{'id':'pp1','title':'Issue 4'}", json(client().getPasalapaginaIngo("m7")));
    }

    @Test
    public void paymentGatewayConfigGivesTheClubsConfig() throws Exception {
        // getPGConfig takes no arguments, so its rule names no parameters.
        serve("'getPaGoConfig':[" + rule("", "[{'id':'g1','title':'Gateway'}]") + "]");
        assertEquals("{'id':'g1','title':'Gateway'}", json(client().getPGConfig()));
    }

    @Test
    public void laborPermitsGivesThePermitsEndDate() throws Exception {
        serve("'getEndDateLabor':[" + rule("'IDSocio':'cfg2','monthData':'2026-03','idMember':'m7'", "'2026-03-31'") + "]");
        // The end date comes back as a plain String, so it is compared without json().
        assertEquals("2026-03-31", client().getLaborEndDate("cfg2", "2026-03", "m7"));
    }

    @Test
    public void mendedCallsPassOnTheServersRefusal() throws Exception {
        // For these three calls, refused() yields exactly the server's message with no prefix,
        // unlike the voting calls further down.
        serve("'getPaGoConfig':[" + refusal("gateway off") + "],'getContactsRegisterHistory':[" + refusal("register closed")
                + "],'getDiagnosicHistory':[" + refusal("no diagnosis") + "]");
        ClubServiceClient client = client();
        assertEquals("gateway off", refused(client::getPGConfig));
        assertEquals("register closed", refused(() -> client.getContactsRegisterHistory("m7")));
        assertEquals("no diagnosis", refused(() -> client.getDiagnosicHistory("m7")));
    }

    @Test
    public void healthHistoriesAreStoredAsJsonAndNullDataIsRefused() throws Exception {
        String contacts = "[{'id':'h1','date':'2026-01-05'}]", diagnoses = "[{'id':'h2','date':'2026-02-06'}]";
        serve("'getContactsRegisterHistory':[" + rule("'IDSocio':'m7'", contacts) + "],'getDiagnosicHistory':["
                + rule("'IDSocio':'m8'", diagnoses) + "," + rule("'IDSocio':'m9'", "null") + "]");
        ClubServiceClient client = client();
        client.getContactsRegisterHistory("m7");
        client.getDiagnosicHistory("m8");
        assertEquals(contacts, stored(ClubContext.CONTACTS_REGISTER_KEY));
        assertEquals(diagnoses, stored(ClubContext.DIAGNOSIC_KEY));
        // A null history is refused with client.serverErrorData as the message, and the next
        // assertion shows the diagnoses stored by the earlier call are left in place.
        assertEquals(client.serverErrorData, refused(() -> client.getDiagnosicHistory("m9")));
        assertEquals(diagnoses, stored(ClubContext.DIAGNOSIC_KEY));
    }

    @Test
    public void configListsGiveTheirFirstElement() throws Exception {
        // Only a1 is expected; a2 is there to show that the client keeps the first element of a
        // configuration list and drops the rest.
        serve("'aknowledge':[" + rule("'IDSocio':'m7'", "[{'id':'a1','title':'Thanks'},{'id':'a2','title':'Other'}]") + "]");
        assertEquals("{'id':'a1','title':'Thanks'}", json(client().getAcknowledge("m7")));
    }

    @Test
    public void emptyConfigListsGiveNullOrARefusal() throws Exception {
        // The same empty list has three outcomes: jobsConfig gives null, parkingConfig is refused
        // with the served message, and getPGConfig is refused with serverErrorData.
        serve("'jobsConfig':[" + rule("'IDSocio':'m7'", "[]") + "],'parkingConfig':[{'when':{},'message':'no parking','data':[]}],"
                + "'getPaGoConfig':[" + rule("", "[]") + "]");
        ClubServiceClient client = client();
        assertNull(client.getJobObjConfiguration(activity(), "m7"));
        assertEquals("no parking", refused(() -> client.getParkingConfig(activity())));
        assertEquals(client.serverErrorData, refused(client::getPGConfig));
    }

    @Test
    public void votingRefusalsLeadWithServerErrorResponse() throws Exception {
        // m1 is refused through status false, and m2 through a message with empty data. Both
        // messages come back after serverErrorResponse and a space.
        serve("'votingConfig':[{'when':{'IDSocio':'m1'},'status':false,'message':'voting closed'},"
                + "{'when':{'IDSocio':'m2'},'message':'no voting','data':[]}]");
        ClubServiceClient client = client();
        assertEquals(client.serverErrorResponse + " voting closed", refused(() -> client.getConfigVoting(activity(), "m1")));
        assertEquals(client.serverErrorResponse + " no voting", refused(() -> client.getConfigVoting(activity(), "m2")));
    }

    @Test
    public void nullOrEmptyListsGiveNullOrARefusal() throws Exception {
        // Null score data gives null, a candidates reply carrying only a message is refused with
        // that message, and an empty vaccine list gives null.
        serve("'getScorePoll':[" + rule("'IDSocio':'m7'", "null") + "],'getCandidates':[{'when':{},'message':'no candidates'}],"
                + "'getVaccines':[" + rule("", "[]") + "]");
        ClubServiceClient client = client();
        assertNull(client.getScorePoll(activity(), "m7"));
        assertEquals("no candidates", refused(() -> client.getCandidates("m7")));
        assertNull(client.getVaccineBrands());
    }

    @Test
    public void pageTurnInfoIgnoresTheStatus() throws Exception {
        // The m1 rule has status false, yet its data is returned, so this call reads the data
        // whatever the status. m2 matches only the refusal rule, and that gives null rather than
        // an exception.
        serve("'getPasalapaginaInfo':[{'when':{'IDSocio':'m1'},'status':false,'data':[{'id':'pp1','title':'Issue 4'}]},"
                + refusal("no issue") + "]");
        ClubServiceClient client = client();
        assertEquals("{'id':'pp1','title':'Issue 4'}", json(client.getPasalapaginaIngo("m1")));
        assertNull(client.getPasalapaginaIngo("m2"));
    }

    @Test
    public void anEmployeeSendsItsIdUnderIDEmpleado() throws Exception {
        storePreference(ClubConstants.TYPE_CURRENT_USER, "Empleado");
        String candidates = "[{'id':'c1','name':'Luis'}]";
        // With Empleado stored as the user type, the id goes out under IDEmpleado. The when part
        // here also spells out the common parameters sent with the request: IDClub, AppVersion,
        // Device and TypeApp.
        serve("'getCandidates':[{'when':{'IDClub':'38','AppVersion':'38','Device':'Android','TypeApp':'Empleado','IDEmpleado':'e5'},'data':"
                + candidates + "}]");
        assertEquals(candidates, json(client().getCandidates("e5")));
    }
}
