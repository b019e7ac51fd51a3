/*
 * Checks ClubServiceClient calls against the served rules: each test registers rules whose 'when'
 * keys must match what a call sends, then calls the client and compares the decoded reply. A call
 * matches only when each argument lands under its listed key, so the tests fix which argument goes
 * to which key, including orders that differ between similar methods. The later tests serve
 * status-false, null, [null] and empty-list replies and record what each method does with them.
 * Depending on the method, it throws ServerDataException with or without an 'Error: ' prefix,
 * throws TimeOutException, returns null or zero, or returns the reply as it is.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;

import clubs.zerotwo.com.miclubapp.ClubConstants;
import clubs.zerotwo.com.miclubapp.ClubServerTestCase;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelReservation;

import java.util.List;

import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

/**
 * ClubServiceClient's access control, billing, golf handicap, deliveries, ads, club exchanges,
 * school permissions, hotel, notifications, classifieds, modules, employee schedule and mail,
 * against the club server stand-in.
 */
public class ClubServiceClientClubTest extends ClubServerTestCase {

    /**
     * Both are set by serveAll and used in every test; a is the Activity that most calls take
     * first.
     */
    private ClubServiceClient c;
    private Activity a;

    /** Serves the actions, then makes the client, which reads the server address when made. */
    private void serveAll(String... actions) throws Exception {
        // Joins the action entries into the body of the 'actions' object.
        serve(String.join(",", actions));
        c = client();
        a = activity();
    }

    private void storeMember() {
        ClubMember member = new ClubMember();
        member.idMember = "1001";
        // Stored through ClubContext so that calls reading the current member send this idMember,
        // which setFlagsAction's rule expects as '1001'.
        clubContext().writeMemberInfo(member);
    }

    private static String on(String action, String... rules) {
        // Example: on("ads", r1, r2) gives 'ads':[r1,r2]. Several rules for one action are told
        // apart by their 'when' keys.
        return "'" + action + "':[" + String.join(",", rules) + "]";
    }

    /** Reply data with a server message, for rule(when, data). */
    private static String said(String data, String message) {
        // Example: rule("", said("null", "no games")) gives
        // {'when':{...},'data':null,'message':'no games'}, so the message sits beside data, not
        // inside it.
        return data + ",'message':'" + message + "'";
    }

    @Test
    public void accessControlListsTheGuestsOfAQuery() throws Exception {
        serveAll(on("guestAccess", rule("'query':'Ana','value':'guests'", "[{'id':'g1','name':'Ana Ruiz'}]")));
        // The action name is passed as an argument; 'guests' goes under value and 'Ana' under
        // query.
        var guests = c.getGuestAccessForMember(a, "guests", "guestAccess", "Ana");
        assertEquals("g1 Ana Ruiz", guests.get(0).id + " " + guests.get(0).name);
    }

    @Test
    public void accessHistoryListsTheGuestsOfAParty() throws Exception {
        serveAll(on("historyGuestV1", rule("'partyId':'p7','uuidClub':'u3'", "[{'id':'h1','name':'Luis','date':'2026-01-02'}]")));
        // uuidClub comes before partyId in the arguments.
        var history = c.getHistoryGuestV1(a, "u3", "p7");
        assertEquals("h1 Luis 2026-01-02", history.get(0).id + " " + history.get(0).name + " " + history.get(0).date);
    }

    @Test
    public void billingGivesTheBillingsOfAMemberBetweenTwoDates() throws Exception {
        serveAll(on("billings", rule("'dateStart':'2026-01-01','dateEnd':'2026-01-31','id':'m7'", "[{'id':'b1','date':'2026-01-15'},{'id':'b2','date':'x'}]")));
        // Two billings are served, but the method returns only the first.
        var billing = c.getUserBillings(a, "2026-01-01", "2026-01-31", "m7");
        assertEquals("b1 2026-01-15", billing.id + " " + billing.date);
    }

    @Test
    public void golfHandicapGivesTheHandicapOfAMemberForAYear() throws Exception {
        serveAll(on("fedeHandicap", rule("'idMember':'m7','year':'2025'", "12")));
        // A bare number as data is decoded into the int handicap.
        assertEquals(12, c.getHandicap(a, "m7", "2025"));
    }

    @Test
    public void deliveriesListTheProductsForAMember() throws Exception {
        serveAll(on("delProducts", rule("'idMember':'m7'", "[{'id':'p1','name':'Bebidas'}]")));
        // Takes no activity; the action name comes first.
        var products = c.getProducts("delProducts", "m7");
        assertEquals("p1 Bebidas", products.get(0).id + " " + products.get(0).name);
    }

    @Test
    public void adsGiveTheFirstAdResponseOfAPage() throws Exception {
        serveAll(on("ads", rule("'IDSocio':'2'", "[{'id':'a1','title':'Promo'},{'id':'a2','title':'Otra'}]")));
        // '2' is sent under IDSocio, and only the first of the two ads is returned.
        var ad = c.getAdsClub(a, "2");
        assertEquals("a1 Promo", ad.id + " " + ad.title);
    }

    @Test
    public void clubExchangesListTheClubs() throws Exception {
        serveAll(on("clubExchange", rule("", "[{'id':'x1','name':'Club Norte'}]")));
        // No keys are sent beyond the common ones.
        var clubs = c.getClubesExchanges(a);
        assertEquals("x1 Club Norte", clubs.get(0).id + " " + clubs.get(0).name);
    }

    @Test
    public void schoolPermissionsListTheStudentsOfAMember() throws Exception {
        serveAll(on("schoolStudents", rule("'idMember':'m7'", "{'id':'s','students':[{'id':'st1','name':'Eva'}]}")));
        // data is an object, and only its students list is returned.
        var students = c.getStudents(a, "m7");
        assertEquals("st1 Eva", students.get(0).id + " " + students.get(0).name);
    }

    @Test
    public void hotelGivesTheWholeReplyOfTheRoomsForTheDates() throws Exception {
        serveAll(on("roomsHotel", rule("'dateStart':'2026-03-01','dateEnd':'2026-03-04','id':'h2'", said("[{'id':'r1','name':'Suite'}]", "1 room"))));
        var reply = c.getRoomsAvalaible(a, "2026-03-01", "2026-03-04", "h2");
        // The whole response is returned. status reads true although the rule sets none, and
        // message comes from said.
        assertEquals("true 1 room r1 Suite", reply.status + " " + reply.message + " " + reply.data.get(0).id + " " + reply.data.get(0).name);
    }

    @Test
    public void notificationsListTheNotificationsOfAMember() throws Exception {
        serveAll(on("memberNotification", rule("'idMember':'m7'", "[{'id':'n1','title':'Aviso'}]")));
        var notifications = c.getNotificationsUser(a, "m7");
        assertEquals("n1 Aviso", notifications.get(0).id + " " + notifications.get(0).title);
    }

    @Test
    public void classifiedsListTheClassifiedsOfASearch() throws Exception {
        serveAll(on("classifieds", rule("'searchText':'bici','categoryId':'c4','page':'2','offset':'10'", "[{'id':'k1','title':'Bici'}]")));
        // Page and offset are sent as strings.
        var classifieds = c.getClassifieds(a, "bici", "c4", "2", "10");
        assertEquals("k1 Bici", classifieds.get(0).id + " " + classifieds.get(0).title);
    }

    @Test
    public void modulesListTheSubModulesOfAMember() throws Exception {
        serveAll(on("submodules", rule("'memberId':'m7','IDSocio':'imei9'", "[{'id':'sm1','name':'Golf'}]")));
        // The second argument is sent under IDSocio.
        var modules = c.getSubModules(a, "m7", "imei9");
        assertEquals("sm1 Golf", modules.get(0).id + " " + modules.get(0).name);
    }

    @Test
    public void employeeScheduleListsTheShiftsOfAnEmployee() throws Exception {
        // Stored before serveAll so the call sends TypeApp 'Empleado', which employeeRule
        // requires.
        storePreference(ClubConstants.TYPE_CURRENT_USER, "Empleado");
        serveAll(on("schedule", employeeRule("'IDEmpleado':'m7','employeeId':'e5'", "[{'id':'t1','date':'2026-02-02'}]")));
        // The first argument goes under IDEmpleado and the second under employeeId.
        var shifts = c.getSchedule(a, "m7", "e5");
        assertEquals("t1 2026-02-02", shifts.get(0).id + " " + shifts.get(0).date);
    }

    @Test
    public void mailGivesTheFirstMailResponseOfAMember() throws Exception {
        serveAll(on("mail", rule("'IDSocio':'m7','value':null", "[{'id':'ml1','subject':'Hola'},{'id':'ml2','subject':'x'}]")));
        // A null third argument is sent as a JSON null under value, which the rule requires. Only
        // the first of the two mails is returned.
        var mail = c.getMails(a, "m7", null);
        assertEquals("ml1 Hola", mail.id + " " + mail.subject);
    }

    @Test
    public void otherAccessAndHistoryCallsSendEachArgumentUnderItsOwnKey() throws Exception {
        serveAll(on("contractorAccess", rule("'query':'Leo','value':'contractors'", "[{'id':'ca1','name':'Leo'}]")),
                on("searchTag", rule("'query':'tag1','value':'c9'", "{'id':'sg1','name':'Eva'}")),
                on("guestDynamic", rule("", "[{'id':'gf1','name':'Placa'}]")),
                on("contractorDynamic", rule("", "[{'id':'cf1','name':'Empresa'}]")),
                on("fieldsAccess", rule("", "[{'id':'ef1','name':'Motivo'}]")),
                on("verifyDocument", rule("'docId':'d55'", "{'id':'vd1','name':'Ok'}")),
                on("doors", rule("'value':'entrada'", "[{'id':'do1','name':'Norte'}]")),
                on("historyGuestV2", rule("'partyId':'p8','uuidClub':'u4'", "[{'id':'h2','name':'Sol','date':'d2'}]")),
                on("historyContractors", rule("'partyId':'p9','uuidClub':'u5'", "[{'id':'h3','name':'Mar','date':'d3'}]")));
        assertEquals("Leo", c.getContractorAccessForMember(a, "contractors", "contractorAccess", "Leo").get(0).name);
        // Returns a single object; the first argument goes under query and the second under value.
        assertEquals("Eva", c.searchGuest(a, "tag1", "c9").name);
        assertEquals("Placa", c.getGuestDynamicFields(a).get(0).name);
        assertEquals("Empresa", c.getContractorDynamicFields(a).get(0).name);
        assertEquals("Motivo", c.getFieldsEntryEmployee(a).get(0).name);
        assertEquals("Ok", c.verifyDocument(a, "d55").name);
        assertEquals("Norte", c.getDoors(a, "entrada").get(0).name);
        assertEquals("d2", c.getHistoryGuestV2(a, "u4", "p8").get(0).date);
        // Unlike the guest-history calls, partyId comes first here and uuidClub second.
        assertEquals("Mar", c.getHistoryContractor(a, "p9", "u5").get(0).name);
    }

    @Test
    public void otherBillingAndHandicapCallsSendEachArgumentUnderItsOwnKey() throws Exception {
        serveAll(on("billingDetail", rule("'oficinaNumero':'of1','userType':'T2','billingDocumentId':'doc3'", "[{'id':'bd1','date':'d1'},{'id':'bd2','date':'d2'}]")),
                on("handicapUserCode", rule("'userId':'u77'", "[{'id':'fu1','name':'Ana'}]")),
                on("handicapUserName", rule("'userName':'Rosa'", "[{'id':'fu2','name':'Rosa'}]")),
                on("fedeClub", rule("", "[{'id':'fc1','name':'Club'}]")),
                on("fedeField", rule("'idFedeClub':'fc1'", "[{'id':'ff1','name':'Campo'}]")),
                on("fedeBrand", rule("'idFedeClub':'fc1','idField':'ff1'", "[{'id':'fb1','name':'Marca'}]")),
                on("fedegolfCardUser", rule("'idMember':'m7'", "[{'id':'card1','name':'Ana'},{'id':'card2','name':'x'}]")),
                on("fedeGamesHandicap", rule("'idMember':'m7','year':'2024'", "[{'id':'g1','date':'d4'}]")),
                on("fedeDetailHandicap", rule("'idMember':'m7','idHandicap':'hd3','year':'2023'", "[{'id':'dt1','date':'d5'},{'id':'dt2','date':'x'}]")));
        // Arguments map in order to oficinaNumero, userType and billingDocumentId, and only the
        // first of the two details is returned.
        assertEquals("bd1", c.getBillingDetail(a, "of1", "T2", "doc3").id);
        assertEquals("fu1", c.getHandicapUserCode(a, "u77").get(0).id);
        assertEquals("fu2", c.getHandicapUserName(a, "Rosa").get(0).id);
        assertEquals("Club", c.getFedegolfClub(a).get(0).name);
        assertEquals("Campo", c.getFedegolfField(a, "fc1").get(0).name);
        assertEquals("Marca", c.getFedegolfBrand(a, "fc1", "ff1").get(0).name);
        // The card and handicap-detail calls return only the first element of their lists.
        assertEquals("card1", c.getFedegolfCard(a, "m7").id);
        assertEquals("d4", c.getHandicapGames(a, "m7", "2024").get(0).date);
        assertEquals("d5", c.getHandicapDetail(a, "m7", "hd3", "2023").date);
    }

    @Test
    public void otherDeliveryCallsSendEachArgumentUnderItsOwnKey() throws Exception {
        serveAll(on("delRestaurants", rule("'IDSocio':'u1'", "[{'id':'dr1','name':'Terraza'}]")),
                on("delOrders", rule("'idMember':'m7','IDSocio':'3'", "[{'id':'o1','date':'d1'}]")),
                on("delDates", rule("'idMember':'m8'", "[{'id':'dd1','date':'d2'}]")),
                on("delHours", rule("'idMember':'m7','date':'2026-05-01'", "[{'id':'dh1','hour':'12:00'}]")),
                on("delConfig", rule("'idMember':'m7','IDSocio':'pr1'", "[{'id':'dc1','title':'Conf'},{'id':'dc2','title':'x'}]")),
                on("delDelete", rule("'idDel':'d1','IDSocio':'m7','isPrice':'S'", "'deleted'")),
                on("delPay", rule("'nroOrden':'o5','partyId':'pt2','IDSocio':'u1'", "'paid'")),
                on("deliveryMen", rule("'IDSocio':'lc1','value':'pw'", "[{'id':'dm1','name':'Juan'}]")));
        assertEquals("Terraza", c.getRestaurantsDeliveries("delRestaurants", "u1").get(0).name);
        // IDSocio comes before idMember here, while getDeliveryHours below takes the action name
        // second.
        assertEquals("o1", c.getUserOrders("delOrders", "3", "m7").get(0).id);
        assertEquals("d2", c.getDeliveryDates("delDates", "m8").get(0).date);
        assertEquals("12:00", c.getDeliveryHours("m7", "delHours", "2026-05-01").get(0).hour);
        assertEquals("Conf", c.getDeliveryConfig("delConfig", "pr1", "m7").title);
        // Plain strings served as data come back unchanged in the response's data field.
        assertEquals("deleted", c.deleteDelivery("d1", "m7", "S", "delDelete").data);
        // Arguments go to nroOrden, IDSocio, the action and partyId, in that order.
        assertEquals("paid", c.validatePayDelivery("o5", "u1", "delPay", "pt2").data);
        assertEquals("Juan", c.getDeliveryMenList("deliveryMen", "lc1", "pw").get(0).name);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void otherExchangeSchoolAndHotelCallsSendEachArgumentUnderItsOwnKey() throws Exception {
        serveAll(on("exchangeMember", rule("'idMember':'m7'", "[{'id':'es1','date':'d1'}]")),
                on("schoolValidate", rule("'IDSocio':'t1','pwd':'pw1'", "'valid'")),
                on("authsMember", rule("'idMember':'m8'", "[{'id':'au1','date':'d2'}]")),
                on("schoolDelete", rule("'id':'au1','token':'t2'", "'gone'")),
                on("confHotel", rule("", "[{'id':'hc1','title':'Hotel'},{'id':'hc2','title':'x'}]")),
                on("guestHotel", rule("'idMember':'m9'", "[{'id':'hg1','name':'Eva'}]")),
                on("hotelRes", rule("'room':'r2'", "[{'id':'hr1','date':'d3'}]")),
                on("hotelResMember", rule("'idMember':'m7','id':'h2'", "[{'id':'hm1','date':'d4'}]")),
                on("validatePayHotel", rule("'idPacket':'pk3','idUserWS':'u1'", "'paid'")),
                on("removeHotelGuest", rule("'guestName':'Eva','typeDocument':'CC','nroDocument':'123','nroPhone':'555','IDSocio':'u1'", "'removed'")));
        assertEquals("d1", c.getExchangesMember(a, "m7").get(0).date);
        // The password comes before the id that is sent as IDSocio.
        assertEquals("valid", c.validatePwd(a, "pw1", "t1").data);
        assertEquals("au1", c.getAuthsSchoolMember(a, "m8").get(0).id);
        // token comes first, then id.
        assertEquals("gone", c.deleteAuth(a, "t2", "au1").data);
        assertEquals("Hotel", c.getConfigHotel().title);
        assertEquals("Eva", c.getGuestHotel(a, "m9").get(0).name);
        // This method takes a form the caller builds, and its 'action' entry selects the rule. The
        // reply's data is cast to the reservation list, hence the unchecked suppression.
        LinkedMultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("action", "hotelRes");
        form.add("room", "r2");
        ClubServerResponse reservation = c.sendPostHotelResAction(a, form);
        assertEquals("d3", ((List<ClubHotelReservation>) reservation.data).get(0).date);
        assertEquals("d4", c.getHotelMemberReservations(a, "m7", "h2").get(0).date);
        // idUserWS comes first, then idPacket.
        assertEquals("paid", c.validatePayHotel(a, "u1", "pk3").data);
        // Order: guest name, then IDSocio, document type, document number and phone.
        assertEquals("removed", c.removeHotelGuest(a, "Eva", "u1", "CC", "123", "555").data);
    }

    @Test
    public void otherNotificationClassifiedModuleAndMailCallsSendEachArgumentUnderItsOwnKey() throws Exception {
        storeMember();
        // setFlagsAction expects the stored member's id and the two notification ids written as
        // [n4,n9].
        serveAll(on("getLocalNotification", rule("'IDSocio':'m7'", "[{'id':'n4','title':'A'},{'id':'n9','title':'B'}]")),
                on("setFlagsAction", rule("'IDSocio':'1001','IDNotificacion':'[n4,n9]'", "{'id':'f','respNot':[{'id':'n4','flag':'S'}]}")),
                on("categoryClassifieds", rule("", "[{'id':'cc1','name':'Autos'}]")),
                on("classifiedConfig", rule("'IDSocio':'c38'", "[{'id':'cg1','title':'Conf'},{'id':'cg2','title':'x'}]")),
                on("webModule", rule("'idModule':'mod4','idUserWS':'u1'", "[{'id':'w1','url':'w.html'}]")),
                on("mailTypes", rule("", "[{'id':'mt1','name':'Queja'}]")),
                on("mailConfig", rule("", "[{'id':'mc1','title':'Correo'},{'id':'mc2','title':'x'}]")));
        // The list fetched here is passed on as it is to postLocalNotifications.
        var local = c.getLocalNotification(a, "m7");
        assertEquals("B", local.get(1).title);
        // What comes back is the reply's respNot list.
        assertEquals("S", c.postLocalNotifications(a, local).get(0).flag);
        assertEquals("Autos", c.getCategoriesClassified(a).get(0).name);
        assertEquals("Conf", c.getClasifiedConfiguration(a, "c38").title);
        // The second argument is sent as idUserWS and the third as idModule.
        assertEquals("w.html", c.getWebViewModuleInfo(a, "u1", "mod4").url);
        assertEquals("Queja", c.getMailTypes(a).get(0).name);
        assertEquals("Correo", c.getMailConfig(a).title);
    }

    @Test
    public void falseStatusGivesTheServersMessageOrTheReplyAsEachMethodSays() throws Exception {
        // Entries here are bare replies without 'when' keys, unlike rule(...).
        serveAll(on("accessParameters", refusal("closed")), on("historyGuestV1", refusal("closed")),
                on("roomsHotel", refusal("closed")), on("validatePayHotel", refusal("closed")),
                on("webModule", "{'status':false,'message':'closed','data':[{'id':'w1','url':'u'}]}"),
                on("setFlagsAction", "{'status':false,'data':{'id':'f','respNot':[]}}"));
        storeMember();
        // Each method treats status false its own way: getAccessParameters adds 'Error: ',
        // getHistoryGuestV1 passes the message as it is, and getRoomsAvalaible puts a space before
        // it.
        assertEquals("Error: closed", refused(() -> c.getAccessParameters(a)));
        assertEquals("closed", refused(() -> c.getHistoryGuestV1(a, "u3", "p7")));
        assertEquals(" closed", refused(() -> c.getRoomsAvalaible(a, "d1", "d2", "h2")));
        // validatePayHotel does not throw; it returns the response with status false and the
        // message.
        ClubServerResponse payment = c.validatePayHotel(a, "u1", "pk3");
        assertFalse(payment.status);
        assertEquals("closed", payment.message);
        // getWebViewModuleInfo ignores status false and still returns the first data element.
        assertEquals("u", c.getWebViewModuleInfo(a, "u1", "mod4").url);
        // With status false, postLocalNotifications returns null.
        assertNull(c.postLocalNotifications(a, List.of()));
    }

    @Test
    public void employeePicksTheEmployeeActionAndTheEmployeeMailQuery() throws Exception {
        storePreference(ClubConstants.TYPE_CURRENT_USER, "Empleado");
        serveAll(on("accessEmployeeParameters", employeeRule("", "[{'id':'ep1','name':'Turno'},{'id':'ep2','name':'x'}]")),
                on("mail", employeeRule("'value':'e5','IDEmpleado':null,'IDSocio':null", "[{'id':'em1','subject':'Hola'}]")));
        // With the employee type stored, getAccessParameters uses the accessEmployeeParameters
        // action and returns the first element.
        assertEquals("ep1", c.getAccessParameters(a).id);
        // For an employee, the second argument goes under value and IDEmpleado and IDSocio are
        // sent as null, so m7 is not sent under any of these keys.
        assertEquals("Hola", c.getMails(a, "m7", "e5").subject);
    }

    @Test
    public void nullDataOrANullFirstElementFollowsEachMethodsRule() throws Exception {
        // Apart from billings, these rules leave 'when' empty, so only the common keys must match
        // and the calls' own arguments make no difference.
        serveAll(on("accessParameters", rule("", "null")),
                on("billings", rule("'id':'m1'", "null"), rule("'id':'m2'", said("[null]", "no bill"))),
                on("fedeHandicap", rule("", "null")),
                on("fedeGamesHandicap", rule("", said("null", "no games"))),
                on("historyGuestV1", rule("", said("null", "no history"))),
                on("confHotel", rule("", said("[null]", "no hotel"))));
        // Null data makes getAccessParameters throw this fixed message.
        assertEquals("The club sent no data.", refused(() -> c.getAccessParameters(a)));
        // For billings, null data returns null, while a list whose first element is null throws
        // with 'Error: ' and the server message. The two rules differ only in id.
        assertNull(c.getUserBillings(a, "d1", "d2", "m1"));
        assertEquals("Error: no bill", refused(() -> c.getUserBillings(a, "d1", "d2", "m2")));
        // Null handicap data reads as 0.
        assertEquals(0, c.getHandicap(a, "m7", "2025"));
        // For null data with a message, handicap games add 'Error: ', while guest history and
        // hotel config give the message alone.
        assertEquals("Error: no games", refused(() -> c.getHandicapGames(a, "m7", "2024")));
        assertEquals("no history", refused(() -> c.getHistoryGuestV1(a, "u3", "p7")));
        assertEquals("no hotel", refused(() -> c.getConfigHotel()));
    }

    @Test
    public void emptyListFollowsEachMethodsRule() throws Exception {
        serveAll(on("accessParameters", rule("", "[]")), on("fedegolfCardUser", rule("", "[]")),
                on("deliveryMen", rule("", "[]")), on("mail", rule("", said("[]", "no mail"))),
                on("mailConfig", rule("", said("[]", "no config"))));
        // An empty list makes getAccessParameters throw TimeOutException rather than
        // ServerDataException.
        assertThrows(ClubServiceClient.TimeOutException.class, () -> c.getAccessParameters(a));
        // The card and delivery-men calls return null for an empty list.
        assertNull(c.getFedegolfCard(a, "m7"));
        assertNull(c.getDeliveryMenList("deliveryMen", "lc1", "pw"));
        // Mail and mail config throw with the server's message for an empty list.
        assertEquals("no mail", refused(() -> c.getMails(a, "m7", null)));
        assertEquals("no config", refused(() -> c.getMailConfig(a)));
    }
}
