package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGallery;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGuestMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContact;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFile;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubEvents;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResDateElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHourResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResService;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolfCourseResElement;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Client that calls the club's remote services: events, galleries, contacts, guests,
 * services, documents and reservation dates and hours.
 */
public class ClubServiceClient {

    Context gContext;

    ClubServiceRestPort proxy;

    /**
     * Sent as the device parameter on every request.
     */
    String serverDeviceValue;
    /**
     * Prefix placed before the server's message in every ServerDataException.
     */
    String serverErrorResponse;

    /**
     * Action names passed to the proxy. The "Employee" variants are chosen when the user type is
     * "Empleado".
     */
    String serverActionGalleries;
    String serverActionEmployeeGalleries;
    String serverActionTypeDocuments;
    String serverActionEmployeeTypeDocuments;
    String serverActionTypeDocuments1;
    String serverActionEmployeeTypeDocuments1;
    String serverActionTypeDocuments2;
    String serverActionEmployeeTypeDocuments2;
    String serverActionDatesService;
    String serverActionElementsService;
    String serverActionElementsDateService;
    String serverActionGuestMember;
    String serverActionPreviousGuestMember;
    String serverActionServices;
    String serverActionGolfCourses;
    String serverActionHoursElementService;

    /**
     * A non-static inner class, so an instance can only be created through an existing
     * ClubServiceClient and holds a reference to it.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String string) {
            super(string);
        }
    }

    /**
     * Thrown for any unexpected failure in a request, not only timeouts, and it carries no message
     * or cause.
     */
    public class TimeOutException extends Exception {
        public TimeOutException() {
            super();
        }
    }

    private ObjectMapper mMapper;

    /**
     * Fetches the events of a section for a day or week date and a page, using the application
     * context from gContext. Returns null when no request is made or the body cannot be parsed.
     */
    public List<ClubEvents> getEvents(final String section, final String dayWeekDate, final String idResponsible, final String page) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            // This cast runs outside the try block. If the application or its context is not of
            // the expected type, the ClassCastException propagates as is rather than as
            // TimeOutException.
            ClubContext ccontext = (ClubContext) ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {

                // A token is fetched for each request. If this throws an IOException it is
                // rethrown; anything else becomes TimeOutException.
                String securityToken = TokenHelper.getToken(this);
                String nIdResponsible = idResponsible;

                if (!TextUtils.isEmpty(nIdResponsible)) {
                    // "SECTION_USER_ID" is a marker that is sent as an empty responsible id. Null
                    // or empty input is passed through unchanged.
                    if (nIdResponsible.equals("SECTION_USER_ID"))
                        nIdResponsible = "";
                }

                String response = this.proxy.getServerSectionDateAction(section,
                        ccontext.getCurrentIdClub(), ccontext.getKeyParamWSUserId(), dayWeekDate, nIdResponsible, "38", serverDeviceValue, ccontext.getUserType(), securityToken, page);

                if (response != null && !TextUtils.isEmpty(response)) {
                    // With no mapper set, the response is discarded and null is returned without
                    // an error.
                    if (mMapper != null) {
                        TypeReference event = new TypeReference<ClubServerResponse<List<ClubEvents>>>() {
                        };
                        ClubServerResponse downloadResponse = (ClubServerResponse) mMapper.readValue(response, event);
                        if (!downloadResponse.status)
                            throw new ServerDataException(serverErrorResponse + " " + downloadResponse.message);
                        // The cast is unchecked; the element type comes only from the
                        // TypeReference given to readValue.
                        return (List<ClubEvents>) downloadResponse.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                // JsonProcessingException is a subclass of IOException in Jackson, so this catch
                // has to stay ahead of the IOException one. A body that cannot be parsed is only
                // logged, and the method then falls through to return null instead of throwing.
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException ioException) {
                throw ioException;
            } catch (Exception exception) {
                throw new TimeOutException();
            }
        }
        // Reached when gContext is null, the response is null or empty, mMapper is null, or the
        // JSON could not be parsed. Callers must handle null.
        return null;
    }

    /**
     * Fetches the galleries of a section, choosing the employee or member action from the current
     * user type. Returns null on the same conditions as getEvents.
     */
    public List<ClubGallery> getGalleries(final String section, final String idResponsible) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext ccontext = (ClubContext) ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String securityToken = TokenHelper.getToken(this);
                String nIdResponsible = idResponsible;

                if (!TextUtils.isEmpty(nIdResponsible)) {
                    if (nIdResponsible.equals("SECTION_USER_ID"))
                        nIdResponsible = "";
                }

                String actionGalleries = serverActionGalleries;

                // Users whose type matches "Empleado", ignoring case, are sent to the employee
                // gallery action; any other type uses the member action.
                if (ccontext.getUserType().equalsIgnoreCase("Empleado")) {
                    actionGalleries = serverActionEmployeeGalleries;
                }

                String response = this.proxy.getServerSectionAction(actionGalleries,
                        ccontext.getCurrentIdClub(), ccontext.getKeyParamWSUserId(), section, nIdResponsible, "38", serverDeviceValue, ccontext.getUserType(), securityToken);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference gallery = new TypeReference<ClubServerResponse<List<ClubGallery>>>() {
                        };
                        ClubServerResponse downloadResponse = (ClubServerResponse) mMapper.readValue(response, gallery);
                        if (!downloadResponse.status)
                            throw new ServerDataException(serverErrorResponse + " " + downloadResponse.message);
                        return (List<ClubGallery>) downloadResponse.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException ioException) {
                throw ioException;
            } catch (Exception exception) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Fetches the contacts that match a query within the given entity. No user id is sent, only
     * the club and user type.
     */
    public List<ClubContact> getContacts(String query, String entity) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext ccontext = (ClubContext) ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String securityToken = TokenHelper.getToken(this);
                String response = this.proxy.getServerQueryAction(query,
                        ccontext.getCurrentIdClub(), entity, "38", serverDeviceValue, ccontext.getUserType(), securityToken);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference contact = new TypeReference<ClubServerResponse<List<ClubContact>>>() {
                        };
                        ClubServerResponse downloadResponse = (ClubServerResponse) mMapper.readValue(response, contact);
                        if (!downloadResponse.status)
                            throw new ServerDataException(serverErrorResponse + " " + downloadResponse.message);
                        return (List<ClubContact>) downloadResponse.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException ioException) {
                throw ioException;
            } catch (Exception exception) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Fetches the guests registered for the given username through serverActionGuestMember.
     */
    public List<ClubGuestMember> getMemberGuests(Activity activity, String username) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            // Uses the activity's application instead of gContext, so these calls do not depend on
            // gContext but return null for a null activity.
            ClubContext ccontext = (ClubContext) ((ClubApplication) activity.getApplication()).getContext();
            try {
                String securityToken = TokenHelper.getToken(this);
                String response = this.proxy.getServerMemberAction(serverActionGuestMember,
                        ccontext.getCurrentIdClub(), username, "38", serverDeviceValue, ccontext.getUserType(), securityToken);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference guest = new TypeReference<ClubServerResponse<List<ClubGuestMember>>>() {
                        };
                        ClubServerResponse downloadResponse = (ClubServerResponse) mMapper.readValue(response, guest);
                        if (!downloadResponse.status)
                            throw new ServerDataException(serverErrorResponse + " " + downloadResponse.message);
                        return (List<ClubGuestMember>) downloadResponse.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException ioException) {
                throw ioException;
            } catch (Exception exception) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Same request shape as getMemberGuests, but against serverActionPreviousGuestMember.
     */
    public List<ClubGuestMember> getPreviousGuestMember(Activity activity, String username) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext ccontext = (ClubContext) ((ClubApplication) activity.getApplication()).getContext();
            try {
                String securityToken = TokenHelper.getToken(this);
                String response = this.proxy.getServerMemberAction(serverActionPreviousGuestMember,
                        ccontext.getCurrentIdClub(), username, "38", serverDeviceValue, ccontext.getUserType(), securityToken);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference guest = new TypeReference<ClubServerResponse<List<ClubGuestMember>>>() {
                        };
                        ClubServerResponse downloadResponse = (ClubServerResponse) mMapper.readValue(response, guest);
                        if (!downloadResponse.status)
                            throw new ServerDataException(serverErrorResponse + " " + downloadResponse.message);
                        return (List<ClubGuestMember>) downloadResponse.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException ioException) {
                throw ioException;
            } catch (Exception exception) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Cancels a guest invitation. A false status throws ServerDataException; otherwise the full
     * response is returned.
     */
    public ClubServerResponse cancelGuestInvitation(Activity activity, String id, String invitation, String userName) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext ccontext = (ClubContext) ((ClubApplication) activity.getApplication()).getContext();
            try {
                String securityToken = TokenHelper.getToken(this);
                String response = this.proxy.cancelGuestInvitationAction(userName,
                        ccontext.getCurrentIdClub(), id, invitation, "38", serverDeviceValue, ccontext.getUserType(), securityToken);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // The raw ClubServerResponse type leaves data untyped, so only status and
                        // message are checked.
                        TypeReference guest = new TypeReference<ClubServerResponse>() {
                        };
                        ClubServerResponse downloadResponse = (ClubServerResponse) mMapper.readValue(response, guest);
                        if (!downloadResponse.status)
                            throw new ServerDataException(serverErrorResponse + " " + downloadResponse.message);
                        // The whole parsed response is returned on success so the caller can read
                        // its message.
                        return (ClubServerResponse) downloadResponse;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException ioException) {
                throw ioException;
            } catch (Exception exception) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Cancels an authorization. It follows the same rules as cancelGuestInvitation but uses a
     * different proxy call.
     */
    public ClubServerResponse cancelAutorization(Activity activity, String id, String invitation, String userName) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext ccontext = (ClubContext) ((ClubApplication) activity.getApplication()).getContext();
            try {
                String securityToken = TokenHelper.getToken(this);
                String response = this.proxy.cancelAutorizationAction(userName,
                        ccontext.getCurrentIdClub(), id, invitation, "38", serverDeviceValue, ccontext.getUserType(), securityToken);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference guest = new TypeReference<ClubServerResponse>() {
                        };
                        ClubServerResponse downloadResponse = (ClubServerResponse) mMapper.readValue(response, guest);
                        if (!downloadResponse.status)
                            throw new ServerDataException(serverErrorResponse + " " + downloadResponse.message);
                        return (ClubServerResponse) downloadResponse;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException ioException) {
                throw ioException;
            } catch (Exception exception) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Fetches the reservable services for a user, sending both the stored web-service user id and
     * the given userName.
     */
    public List<ClubResService> getServices(Activity activity, String userName) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext ccontext = (ClubContext) ((ClubApplication) activity.getApplication()).getContext();
            try {
                String securityToken = TokenHelper.getToken(this);
                String response = this.proxy.getServerMemberUserAction(serverActionServices,
                        ccontext.getCurrentIdClub(), ccontext.getKeyParamWSUserId(), userName, "38", serverDeviceValue, ccontext.getUserType(), securityToken);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference services = new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                        };
                        ClubServerResponse downloadResponse = (ClubServerResponse) mMapper.readValue(response, services);
                        if (!downloadResponse.status)
                            throw new ServerDataException(serverErrorResponse + " " + downloadResponse.message);
                        return (List<ClubResService>) downloadResponse.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException ioException) {
                throw ioException;
            } catch (Exception exception) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Fetches documents of a given type. nType selects one of three action pairs, and the user
     * type picks the employee or member action within the pair.
     */
    public List<ClubFile> getTypeDocuments(Activity activity, String documentsType, String idDocument, int nType) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext ccontext = (ClubContext) ((ClubApplication) activity.getApplication()).getContext();
            try {
                String securityToken = TokenHelper.getToken(this);

                String actiondocuments = serverActionTypeDocuments;

                // Values other than 0, 1 and 2 keep the default serverActionTypeDocuments, even
                // for an employee user.
                switch (nType) {
                    case 0: {
                        if (ccontext.getUserType().equalsIgnoreCase("Empleado"))
                            actiondocuments = serverActionEmployeeTypeDocuments;
                        else actiondocuments = serverActionTypeDocuments;
                    }
                    break;
                    case 1: {
                        if (ccontext.getUserType().equalsIgnoreCase("Empleado"))
                            actiondocuments = serverActionEmployeeTypeDocuments1;
                        else actiondocuments = serverActionTypeDocuments1;
                    }
                    break;
                    case 2: {
                        if (ccontext.getUserType().equalsIgnoreCase("Empleado"))
                            actiondocuments = serverActionEmployeeTypeDocuments2;
                        else actiondocuments = serverActionTypeDocuments2;
                    }
                    break;
                }

                String response = this.proxy.getServerMemberUserSubModuleAction(actiondocuments,
                        ccontext.getCurrentIdClub(), ccontext.getKeyParamWSUserId(), documentsType, idDocument, "38", serverDeviceValue, ccontext.getUserType(), securityToken);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference filedocument = new TypeReference<ClubServerResponse<List<ClubFile>>>() {
                        };
                        ClubServerResponse downloadResponse = (ClubServerResponse) mMapper.readValue(response, filedocument);
                        if (!downloadResponse.status)
                            throw new ServerDataException(serverErrorResponse + " " + downloadResponse.message);
                        return (List<ClubFile>) downloadResponse.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException ioException) {
                throw ioException;
            } catch (Exception exception) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Fetches the reservable elements for a username through serverActionElementsService.
     */
    public List<ClubResElement> getElements(Activity activity, String username) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext ccontext = (ClubContext) ((ClubApplication) activity.getApplication()).getContext();
            try {
                String securityToken = TokenHelper.getToken(this);
                String response = this.proxy.getServerServiceAction(serverActionElementsService,
                        ccontext.getCurrentIdClub(), username, "38", serverDeviceValue, ccontext.getUserType(), securityToken);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference elements = new TypeReference<ClubServerResponse<List<ClubResElement>>>() {
                        };
                        ClubServerResponse downloadResponse = (ClubServerResponse) mMapper.readValue(response, elements);
                        if (!downloadResponse.status)
                            throw new ServerDataException(serverErrorResponse + " " + downloadResponse.message);
                        return (List<ClubResElement>) downloadResponse.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException ioException) {
                throw ioException;
            } catch (Exception exception) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Fetches the available dates for an element and service. This is one of the few calls here
     * that relies on gContext instead of an activity.
     */
    public ClubServerResponse<List<ClubResService>> getDates(String element, String service, String idGolfCourseService, String provider) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext ccontext = (ClubContext) ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String securityToken = TokenHelper.getToken(this);
                String response = this.proxy.getServerDateServiceAction(serverActionDatesService, service,
                        ccontext.getCurrentIdClub(), element, idGolfCourseService, "38", serverDeviceValue, ccontext.getUserType(), securityToken, ccontext.getKeyParamWSUserId(), provider);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference date = new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                        };
                        ClubServerResponse downloadResponse = (ClubServerResponse) mMapper.readValue(response, date);
                        if (!downloadResponse.status)
                            throw new ServerDataException(serverErrorResponse + " " + downloadResponse.message);
                        // Unlike most calls here, a successful status with null data is still
                        // treated as a server error, so a non-null return always carries data.
                        if (downloadResponse.data == null)
                            throw new ServerDataException(serverErrorResponse + " " + downloadResponse.message);
                        // The whole response is returned rather than only its data, so the caller
                        // can also read the status and message fields.
                        return (ClubServerResponse<List<ClubResService>>) downloadResponse;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException ioException) {
                throw ioException;
            } catch (Exception exception) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Fetches the turns of an element and service for a day and returns a single date element
     * unpacked from the nested response.
     */
    public List<ClubResDateElement> getElementsDate(Activity activity, String element, String service, int dates, String idGolfCourseService, String day, String provider) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext ccontext = (ClubContext) ((ClubApplication) activity.getApplication()).getContext();
            try {
                String securityToken = TokenHelper.getToken(this);
                String response = this.proxy.getServerServiceDateTurnsAction(serverActionElementsDateService,
                        ccontext.getCurrentIdClub(), element, service, dates + "", idGolfCourseService, day, ccontext.getKeyParamWSUserId(), provider, "38", serverDeviceValue, ccontext.getUserType(), securityToken);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference date = new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                        };
                        ClubServerResponse downloadResponse = (ClubServerResponse) mMapper.readValue(response, date);
                        if (!downloadResponse.status)
                            throw new ServerDataException(serverErrorResponse + " " + downloadResponse.message);

                        // The data is read as a list of ClubResService. Null data or an empty list
                        // throws from get(0) and surfaces as TimeOutException; this check only
                        // covers a first entry that is itself null.
                        if (((List<ClubResService>) downloadResponse.data).get(0) == null)
                            throw new ServerDataException(serverErrorResponse + " " + downloadResponse.message);
                        // Only the first date element of the first service is returned. For a
                        // response with two services each holding three date elements, the other
                        // five are dropped.
                        return ((List<ClubResService>) downloadResponse.data).get(0).dateElements.get(0);

                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException ioException) {
                throw ioException;
            } catch (Exception exception) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Fetches the golf courses available for an element and service.
     */
    public List<ClubGolfCourseResElement> getGolfCourses(Activity activity, String element, String service) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext ccontext = (ClubContext) ((ClubApplication) activity.getApplication()).getContext();
            try {
                String securityToken = TokenHelper.getToken(this);
                String response = this.proxy.getServerServiceDateAction(serverActionGolfCourses,
                        ccontext.getCurrentIdClub(), element, service, "38", serverDeviceValue, ccontext.getUserType(), securityToken);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference services = new TypeReference<ClubServerResponse<List<ClubGolfCourseResElement>>>() {
                        };
                        ClubServerResponse downloadResponse = (ClubServerResponse) mMapper.readValue(response, services);
                        if (!downloadResponse.status)
                            throw new ServerDataException(serverErrorResponse + " " + downloadResponse.message);
                        return (List<ClubGolfCourseResElement>) downloadResponse.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException ioException) {
                throw ioException;
            } catch (Exception exception) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Fetches the hours of an element and service for a day and turn, unpacking the list from the
     * first wrapper entry.
     */
    public List<ClubResHour> getHoursElementService(Activity activity, String element, String service, String day, String idTurn) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext ccontext = (ClubContext) ((ClubApplication) activity.getApplication()).getContext();
            try {
                String securityToken = TokenHelper.getToken(this);
                String response = this.proxy.getHourElementAction(serverActionHoursElementService,
                        ccontext.getCurrentIdClub(), element, service, day, "38", serverDeviceValue, ccontext.getUserType(), securityToken, ccontext.getKeyParamWSUserId(), idTurn);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        TypeReference hours = new TypeReference<ClubServerResponse<List<ClubResHourResponse>>>() {
                        };
                        ClubServerResponse downloadResponse = (ClubServerResponse) mMapper.readValue(response, hours);
                        if (!downloadResponse.status)
                            throw new ServerDataException(serverErrorResponse + " " + downloadResponse.message);
                        if (downloadResponse.data == null)
                            throw new ServerDataException(serverErrorResponse + " " + downloadResponse.message);
                        // Returns the response list of the first ClubResHourResponse only. An
                        // empty data list throws from get(0) and is reported as TimeOutException.
                        return ((List<ClubResHourResponse>) downloadResponse.data).get(0).response;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException ioException) {
                throw ioException;
            } catch (Exception exception) {
                throw new TimeOutException();
            }
        }
        return null;
    }

}
