/*
 * Declares the club server's calls for AndroidAnnotations, which generates the implementation.
 * Each @Path argument fills the template variable of its own name, and the template is appended to
 * the root URL set through setRootUrl, since @Rest names none. StringHttpMessageConverter returns
 * each reply body as a String. FormHttpMessageConverter writes setServerPost's map as
 * form-urlencoded text when every value is a String, and as multipart otherwise. Example: with an
 * employee logged in, userKey "IDEmpleado" and idUser "7" put IDEmpleado=7 into the query. Java
 * arguments go by position, so callers must follow each signature's order, which changes from call
 * to call.
 */
package clubs.zerotwo.com.miclubapp.net;

import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.util.MultiValueMap;

/**
 * REST port of the club server, whose root URL is its one endpoint. Every call but setServerPost
 * is a GET that sends each argument as a query key of its own: action, IDClub, AppVersion, Device,
 * TypeApp and TokenID as in the form posts, and {userKey}={idUser} where the key itself is
 * ClubContext.getKeyParamWSUserId(). setServerPost posts its form as it is. Replies are the raw
 * JSON text. AndroidAnnotations 4.8 binds a URL variable only to a @Path parameter of that name.
 */
@Rest(converters = { StringHttpMessageConverter.class, FormHttpMessageConverter.class })
public interface ClubServiceRestPort extends RestClientRootUrl, RestClientSupport {

    /** No action argument reaches this call, so the action name is fixed in the URL. */
    @Get("?action=cancelAutorization&userName={userName}&IDClub={idClub}&id={id}&invitation={invitation}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String cancelAutorizationAction(@Path String userName, @Path String idClub, @Path String id, @Path String invitation, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    /** No action argument reaches this call, so the action name is fixed in the URL. */
    @Get("?action=cancelGuestInvitation&userName={userName}&IDClub={idClub}&id={id}&invitation={invitation}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String cancelGuestInvitationAction(@Path String userName, @Path String idClub, @Path String id, @Path String invitation, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // The delivery id goes first in both the URL and the parameters, and the user pair follows
    // action. isPrice is passed as text. The action is still the caller's, not fixed in the URL as
    // in the two cancel calls.
    @Get("?idDel={idDel}&action={action}&{userKey}={idUser}&isPrice={isPrice}&IDClub={idClub}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String deleteDelivery(@Path String idDel, @Path String action, @Path String userKey, @Path String idUser, @Path String isPrice, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds date, gSimpleId and gSimpleId2 to the common keys. getGolfElements has the very same
    // template and parameter order, so the two requests differ only by the arguments passed.
    @Get("?action={action}&IDClub={idClub}&date={date}&gSimpleId={gSimpleId}&gSimpleId2={gSimpleId2}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getActionDateHourAction(@Path String action, @Path String idClub, @Path String date, @Path String gSimpleId, @Path String gSimpleId2, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds eventDate, eventFrom and eventTo. isUpdateData is the last key and the last parameter,
    // after tokenId, where most calls end, so it is the tenth argument.
    @Get("?action={action}&IDClub={idClub}&eventDate={eventDate}&eventFrom={eventFrom}&eventTo={eventTo}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}&isUpdateData={isUpdateData}")
    String getActionDateHourActionWL(@Path String action, @Path String idClub, @Path String eventDate, @Path String eventFrom, @Path String eventTo, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId, @Path String isUpdateData);

    // Sends a date, hourFrom, hourTo and courtNumber. idClub is the fifth argument here, after the
    // hours, rather than the second as in most calls, so copying a neighbouring call's argument
    // order would put the club id under hourFrom.
    @Get("?action={action}&date={date}&hourFrom={hourFrom}&hourTo={hourTo}&IDClub={idClub}&courtNumber={courtNumber}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getBeneficiaries(@Path String action, @Path String date, @Path String hourFrom, @Path String hourTo, @Path String idClub, @Path String courtNumber, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Sends IDClub and clubId as two separate keys and idMember apart from the user pair, so each
    // is set on its own. getMissingObj has the identical template and parameter order.
    @Get("?action={action}&IDClub={idClub}&idCat={idCat}&clubId={clubId}&idMember={idMember}&{userKey}={idUser}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getBenefit(@Path String action, @Path String idClub, @Path String idCat, @Path String clubId, @Path String idMember, @Path String userKey, @Path String idUser, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds idFedeClub and idField; getFieldFedeGolf sends the same keys without idField.
    @Get("?action={action}&IDClub={idClub}&idFedeClub={idFedeClub}&idField={idField}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getBrandFedeGolf(@Path String action, @Path String idClub, @Path String idFedeClub, @Path String idField, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds categoryId, searchText, page and offset. page and offset are text, so no range or
    // number check happens before the request.
    @Get("?action={action}&IDClub={idClub}&categoryId={categoryId}&searchText={searchText}&page={page}&offset={offset}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getClassified(@Path String action, @Path String idClub, @Path String categoryId, @Path String searchText, @Path String page, @Path String offset, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Only page joins the common keys, and it comes first, so callers pass the page before the
    // action.
    @Get("?page={page}&action={action}&IDClub={idClub}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getContactComments(@Path String page, @Path String action, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds a dateStart and dateEnd pair and an id, with no user pair.
    @Get("?action={action}&IDClub={idClub}&dateStart={dateStart}&dateEnd={dateEnd}&id={id}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getDateInitEndMemberAction(@Path String action, @Path String idClub, @Path String dateStart, @Path String dateEnd, @Path String id, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // idMember and date lead both the query and the parameter list, with action third; no user
    // pair is sent.
    @Get("?idMember={idMember}&date={date}&action={action}&IDClub={idClub}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getDeliveryHoursAction(@Path String idMember, @Path String date, @Path String action, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds date and idCategory, then the user pair before AppVersion.
    @Get("?action={action}&IDClub={idClub}&date={date}&idCategory={idCategory}&{userKey}={idUser}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getFaqQuestion(@Path String action, @Path String idClub, @Path String date, @Path String idCategory, @Path String userKey, @Path String idUser, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds idFedeClub alone; it is getBrandFedeGolf without idField.
    @Get("?action={action}&IDClub={idClub}&idFedeClub={idFedeClub}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getFieldFedeGolf(@Path String action, @Path String idClub, @Path String idFedeClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Same template as getActionDateHourAction: date, gSimpleId and gSimpleId2.
    @Get("?action={action}&IDClub={idClub}&date={date}&gSimpleId={gSimpleId}&gSimpleId2={gSimpleId2}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getGolfElements(@Path String action, @Path String idClub, @Path String date, @Path String gSimpleId, @Path String gSimpleId2, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // docId sits between action and IDClub, so it is the second argument.
    @Get("?action={action}&docId={docId}&IDClub={idClub}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getGuestDocument(@Path String action, @Path String docId, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds idMember, idHandicap and year; getListHandicapsAction sends the same keys without
    // idHandicap.
    @Get("?action={action}&IDClub={idClub}&idMember={idMember}&idHandicap={idHandicap}&year={year}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getHandicapDetailGamesAction(@Path String action, @Path String idClub, @Path String idMember, @Path String idHandicap, @Path String year, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Identical template to getListHandicapsAction: idMember and year.
    @Get("?action={action}&IDClub={idClub}&idMember={idMember}&year={year}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getHandicapFedeGolf(@Path String action, @Path String idClub, @Path String idMember, @Path String year, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds userId, a plain key unlike the {userKey} pair, so it keeps its name whatever the user
    // type. getServerActionIDElement has the same template.
    @Get("?action={action}&IDClub={idClub}&userId={userId}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getHandicapUserByCode(@Path String action, @Path String idClub, @Path String userId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds userName; getServerServiceAction has the same template.
    @Get("?action={action}&IDClub={idClub}&userName={userName}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getHandicapUserByName(@Path String action, @Path String idClub, @Path String userName, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // uuidClub goes first, before action, and partyId sits between action and IDClub, so both
    // uuidClub and IDClub reach the server.
    @Get("?uuidClub={uuidClub}&action={action}&partyId={partyId}&IDClub={idClub}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getHistoryContractors(@Path String uuidClub, @Path String action, @Path String partyId, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds partyId and uuidClub, partyId first; getHistoryGuestv2 builds the very same query from
    // the same argument order.
    @Get("?partyId={partyId}&action={action}&uuidClub={uuidClub}&IDClub={idClub}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getHistoryGuestv1(@Path String partyId, @Path String action, @Path String uuidClub, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Same template and parameter order as getHistoryGuestv1.
    @Get("?partyId={partyId}&action={action}&uuidClub={uuidClub}&IDClub={idClub}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getHistoryGuestv2(@Path String partyId, @Path String action, @Path String uuidClub, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds element, service and date. The user pair comes after TokenID, so userKey and idUser are
    // the last two arguments, not sitting after idClub as in most calls.
    @Get("?action={action}&IDClub={idClub}&element={element}&service={service}&date={date}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}&{userKey}={idUser}")
    String getHourElementAction(@Path String action, @Path String idClub, @Path String element, @Path String service, @Path String date, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId, @Path String userKey, @Path String idUser);

    // Adds date, gSimpleId, totalPeople and subElement, with no user pair; totalPeople is passed
    // as text.
    @Get("?action={action}&IDClub={idClub}&date={date}&gSimpleId={gSimpleId}&totalPeople={totalPeople}&subElement={subElement}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getHourWithoutElementAction(@Path String action, @Path String idClub, @Path String date, @Path String gSimpleId, @Path String totalPeople, @Path String subElement, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // monthData and idMember follow the user pair, so idMember is sent apart from the user id and
    // may hold another value.
    @Get("?action={action}&IDClub={idClub}&{userKey}={idUser}&monthData={monthData}&idMember={idMember}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getLaborEndDate(@Path String action, @Path String idClub, @Path String userKey, @Path String idUser, @Path String monthData, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds idMember and year; getHandicapFedeGolf has the same template.
    @Get("?action={action}&IDClub={idClub}&idMember={idMember}&year={year}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getListHandicapsAction(@Path String action, @Path String idClub, @Path String idMember, @Path String year, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Same template and parameter order as getBenefit.
    @Get("?action={action}&IDClub={idClub}&idCat={idCat}&clubId={clubId}&idMember={idMember}&{userKey}={idUser}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getMissingObj(@Path String action, @Path String idClub, @Path String idCat, @Path String clubId, @Path String idMember, @Path String userKey, @Path String idUser, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Names the user with the fixed key idUserWS, so the member or employee choice of
    // getKeyParamWSUserId does not apply to this call; the same id is sent under the same name for
    // both kinds of user.
    @Get("?idModule={idModule}&action={action}&idUserWS={idUserWS}&IDClub={idClub}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getModuleMemberInfo(@Path String idModule, @Path String action, @Path String idUserWS, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds filterName, filterLastName and filterDocument. All three keys are part of every
    // request, whatever the caller fills in.
    @Get("?action={action}&IDClub={idClub}&filterName={filterName}&filterLastName={filterLastName}&filterDocument={filterDocument}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getSearchMemberServiceQuery(@Path String action, @Path String idClub, @Path String filterName, @Path String filterLastName, @Path String filterDocument, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds query, uuid and isTitular, the last passed as text.
    @Get("?action={action}&IDClub={idClub}&query={query}&uuid={uuid}&isTitular={isTitular}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getSearchMemberTitularQuery(@Path String action, @Path String idClub, @Path String query, @Path String uuid, @Path String isTitular, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // The smallest request: action, IDClub and the four device and app keys that every other GET
    // also carries. Example: action "A" and idClub "3" give a query that starts with
    // action=A&IDClub=3.
    @Get("?action={action}&IDClub={idClub}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerAction(@Path String action, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds idMember right after action, so idMember is the second argument and idClub the third.
    @Get("?action={action}&idMember={idMember}&IDClub={idClub}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerActionDelivery(@Path String action, @Path String idMember, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds userId; same template as getHandicapUserByCode.
    @Get("?action={action}&IDClub={idClub}&userId={userId}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerActionIDElement(@Path String action, @Path String idClub, @Path String userId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds oficinaNumero, userType and billingDocumentId. userType here is an ordinary value under
    // a fixed key, not the {userKey} pair.
    @Get("?action={action}&IDClub={idClub}&oficinaNumero={oficinaNumero}&userType={userType}&billingDocumentId={billingDocumentId}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerBillingDetailAction(@Path String action, @Path String idClub, @Path String oficinaNumero, @Path String userType, @Path String billingDocumentId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Sends employeeId after the user pair, so an employee id travels even when userKey names a
    // member.
    @Get("?action={action}&IDClub={idClub}&{userKey}={idUser}&employeeId={employeeId}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerDateMemberAction(@Path String action, @Path String idClub, @Path String userKey, @Path String idUser, @Path String employeeId, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds value and id after the user pair; getServerServiceDateAction sends the same two without
    // the pair.
    @Get("?action={action}&IDClub={idClub}&{userKey}={idUser}&value={value}&id={id}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerDateReservationValidateAction(@Path String action, @Path String idClub, @Path String userKey, @Path String idUser, @Path String value, @Path String id, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // service comes before IDClub, making idClub the third argument. element and
    // idGolfCourseService follow, and the user pair ends the query after TokenID, so userKey and
    // idUser are the last two arguments.
    @Get("?action={action}&service={service}&IDClub={idClub}&element={element}&idGolfCourseService={idGolfCourseService}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}&{userKey}={idUser}")
    String getServerDateServiceAction(@Path String action, @Path String service, @Path String idClub, @Path String element, @Path String idGolfCourseService, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId, @Path String userKey, @Path String idUser);

    // idMember precedes IDClub, and the user pair follows it.
    @Get("?action={action}&idMember={idMember}&IDClub={idClub}&{userKey}={idUser}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerDeliveryMemberAction(@Path String action, @Path String idMember, @Path String idClub, @Path String userKey, @Path String idUser, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds memberId and employeeId. id sits between Device and TypeApp, so it is the seventh
    // argument, between device and typeApp.
    @Get("?action={action}&IDClub={idClub}&memberId={memberId}&employeeId={employeeId}&AppVersion={appVersion}&Device={device}&id={id}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerEmployeeMemberActionIdReservation(@Path String action, @Path String idClub, @Path String memberId, @Path String employeeId, @Path String appVersion, @Path String device, @Path String id, @Path String typeApp, @Path String tokenId);

    // Same keys as getServerActionDelivery, but here idClub is the second argument and idMember
    // the third, so switching between the two calls means reordering arguments.
    @Get("?action={action}&IDClub={idClub}&idMember={idMember}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerMemberAction(@Path String action, @Path String idClub, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // The keys of getServerMemberAction plus an id, passed fourth.
    @Get("?action={action}&IDClub={idClub}&idMember={idMember}&id={id}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerMemberActionIdReservation(@Path String action, @Path String idClub, @Path String idMember, @Path String id, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds filter after the user pair.
    @Get("?action={action}&IDClub={idClub}&{userKey}={idUser}&filter={filter}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerMemberAknowledgeAction(@Path String action, @Path String idClub, @Path String userKey, @Path String idUser, @Path String filter, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Just the user pair beyond the common keys. The three calls below each add one key after it:
    // idMember, value or idDocument.
    @Get("?action={action}&IDClub={idClub}&{userKey}={idUser}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerMemberUserAction(@Path String action, @Path String idClub, @Path String userKey, @Path String idUser, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds idMember after the user pair.
    @Get("?action={action}&IDClub={idClub}&{userKey}={idUser}&idMember={idMember}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerMemberUserActionRoute(@Path String action, @Path String idClub, @Path String userKey, @Path String idUser, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds value after the user pair.
    @Get("?action={action}&IDClub={idClub}&{userKey}={idUser}&value={value}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerMemberUserActionTag(@Path String action, @Path String idClub, @Path String userKey, @Path String idUser, @Path String value, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds idDocument after the user pair.
    @Get("?action={action}&IDClub={idClub}&{userKey}={idUser}&idDocument={idDocument}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerMemberUserSubModuleAction(@Path String action, @Path String idClub, @Path String userKey, @Path String idUser, @Path String idDocument, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    /** The one caller passes deviceId where the other calls pass the action, so the action name is fixed. */
    @Get("?action=getPQRById&deviceId={deviceId}&IDClub={idClub}&{userKey}={idUser}&pqrCode={pqrCode}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerPQRAction(@Path String deviceId, @Path String idClub, @Path String userKey, @Path String idUser, @Path String pqrCode, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // page and comment come before IDClub, and the user pair comes after it, so idClub is the
    // fourth argument.
    @Get("?action={action}&page={page}&comment={comment}&IDClub={idClub}&{userKey}={idUser}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerPageAction(@Path String action, @Path String page, @Path String comment, @Path String idClub, @Path String userKey, @Path String idUser, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds value alone; getServerQueryAction has the identical template.
    @Get("?action={action}&IDClub={idClub}&value={value}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerPlateAction(@Path String action, @Path String idClub, @Path String value, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Identical template to getServerPlateAction.
    @Get("?action={action}&IDClub={idClub}&value={value}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerQueryAction(@Path String action, @Path String idClub, @Path String value, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds query, then value, with no user pair.
    @Get("?action={action}&IDClub={idClub}&query={query}&value={value}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerQueryActionUser(@Path String action, @Path String idClub, @Path String query, @Path String value, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds id after the user pair.
    @Get("?action={action}&IDClub={idClub}&{userKey}={idUser}&id={id}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerSectionAction(@Path String action, @Path String idClub, @Path String userKey, @Path String idUser, @Path String id, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds idResponsible after the user pair. page is the last key and the last argument, after
    // tokenId.
    @Get("?action={action}&IDClub={idClub}&{userKey}={idUser}&idResponsible={idResponsible}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}&page={page}")
    String getServerSectionDateAction(@Path String action, @Path String idClub, @Path String userKey, @Path String idUser, @Path String idResponsible, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId, @Path String page);

    // Adds userName; same template as getHandicapUserByName.
    @Get("?action={action}&IDClub={idClub}&userName={userName}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerServiceAction(@Path String action, @Path String idClub, @Path String userName, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds idReservation, then idMember, with no user pair.
    @Get("?action={action}&IDClub={idClub}&idReservation={idReservation}&idMember={idMember}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerServiceAssociateReservationsAction(@Path String action, @Path String idClub, @Path String idReservation, @Path String idMember, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds value and id, with no user pair.
    @Get("?action={action}&IDClub={idClub}&value={value}&id={id}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerServiceDateAction(@Path String action, @Path String idClub, @Path String value, @Path String id, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Thirteen arguments: element, service, dates, idGolfCourseService and day precede the user
    // pair. Here the pair stands before AppVersion, unlike in getServerDateServiceAction, where it
    // ends the query.
    @Get("?action={action}&IDClub={idClub}&element={element}&service={service}&dates={dates}&idGolfCourseService={idGolfCourseService}&day={day}&{userKey}={idUser}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getServerServiceDateTurnsAction(@Path String action, @Path String idClub, @Path String element, @Path String service, @Path String dates, @Path String idGolfCourseService, @Path String day, @Path String userKey, @Path String idUser, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // memberId and the user pair come before action, so action is the fourth argument.
    @Get("?memberId={memberId}&{userKey}={idUser}&action={action}&IDClub={idClub}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String getSubmodules(@Path String memberId, @Path String userKey, @Path String idUser, @Path String action, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds identNumber only, with no user pair or member id.
    @Get("?action={action}&identNumber={identNumber}&IDClub={idClub}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String recoverPassword(@Path String action, @Path String identNumber, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds guestName, typeDocument, nroDocument and nroPhone. With IDClub and the user pair after
    // them, it takes twelve arguments.
    @Get("?action={action}&guestName={guestName}&typeDocument={typeDocument}&nroDocument={nroDocument}&nroPhone={nroPhone}&IDClub={idClub}&{userKey}={idUser}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String removeHotelGuest(@Path String action, @Path String guestName, @Path String typeDocument, @Path String nroDocument, @Path String nroPhone, @Path String idClub, @Path String userKey, @Path String idUser, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds id and token; token is a key of its own, separate from TokenID.
    @Get("?action={action}&id={id}&token={token}&IDClub={idClub}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String schoolDeletePwd(@Path String action, @Path String id, @Path String token, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // The user pair comes right after action, then pwd, then IDClub.
    @Get("?action={action}&{userKey}={idUser}&pwd={pwd}&IDClub={idClub}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String schoolValidatePwd(@Path String action, @Path String userKey, @Path String idUser, @Path String pwd, @Path String idClub, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    /** Not a raw MultiValueMap: the generated HttpEntity would take a raw one as headers, not as the body. */
    @Post("")
    String setServerPost(@Body MultiValueMap<String, ?> data);

    // Adds nroOrden and partyId before IDClub; the user pair follows IDClub.
    @Get("?action={action}&nroOrden={nroOrden}&partyId={partyId}&IDClub={idClub}&{userKey}={idUser}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String validatePayDelivery(@Path String action, @Path String nroOrden, @Path String partyId, @Path String idClub, @Path String userKey, @Path String idUser, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // Adds eventId; the user goes under the fixed key idUserWS rather than the {userKey} pair.
    @Get("?action={action}&eventId={eventId}&IDClub={idClub}&idUserWS={idUserWS}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String validatePayEvent(@Path String action, @Path String eventId, @Path String idClub, @Path String idUserWS, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // idPacket leads, before action, and the user goes under the fixed key idUserWS.
    @Get("?idPacket={idPacket}&action={action}&IDClub={idClub}&idUserWS={idUserWS}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String validatePayHotel(@Path String idPacket, @Path String action, @Path String idClub, @Path String idUserWS, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);

    // idRes leads, before action; token is a key of its own, apart from TokenID.
    @Get("?idRes={idRes}&action={action}&IDClub={idClub}&token={token}&AppVersion={appVersion}&Device={device}&TypeApp={typeApp}&TokenID={tokenId}")
    String validatePayReservation(@Path String idRes, @Path String action, @Path String idClub, @Path String token, @Path String appVersion, @Path String device, @Path String typeApp, @Path String tokenId);
}
