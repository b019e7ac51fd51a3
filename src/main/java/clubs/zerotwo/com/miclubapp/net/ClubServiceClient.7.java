package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessResponse;
import clubs.zerotwo.com.miclubapp.employees.wrappers.pqr.ClubPQRState;
import clubs.zerotwo.com.miclubapp.employees.wrappers.schedule.ClubSchedule;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactComment;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubHistoryGuest;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.submodules.ClubSubmodule;
import clubs.zerotwo.com.miclubapp.wrappers.webview.ClubWebView;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Wraps ClubServiceRestPort calls. Each method sends the current club id, user type,
 * serverDeviceValue and a newly fetched token, then parses the body as ClubServerResponse JSON. A
 * rethrown IOException means an I/O failure, null means no context, an empty body, no mapper or
 * unparseable JSON, ServerDataException means the server reported a failure (only in methods that
 * check status), and TimeOutException covers anything else.
 */
public class ClubServiceClient {

    /**
     * When this is null, every method returns null without parsing, even though the request has
     * already been sent.
     */
    private ObjectMapper mMapper;
    ClubServiceRestPort proxy;
    String serverActionValidatePayHotel;
    String serverDeviceValue;
    String serverContactComments;
    String serverContactMemberComments;
    String serverGetSubmodules;
    String serverActionWebModule;
    String serverActionHistoryGuestV1;
    String serverActionHistoryGuestV2;
    String serverActionHistoryContractors;
    String serverActionVerifyDocument;
    String serverActionMembers;
    String serverActionGetPQRStates;
    String serverActionSchedule;
    String serverActionMemberReservations;
    String serverGetMail;
    Context gContext = null;

    /**
     * A non-static inner class, so it can only be created with an enclosing ClubServiceClient
     * instance. It carries the server's message when status is false.
     */
    public class ServerDataException extends Exception {

        public ServerDataException(String message){
            super(message);
        }

    }

    /**
     * Thrown for any failure that is not I/O, JSON parsing or a server-reported error. It has no
     * message or cause.
     */
    public class TimeOutException extends Exception {

    }

    /**
     * Sends a delivery payment check with an action chosen by the caller. The parsed response is
     * returned whatever its status, so the caller must read status itself.
     */
    public ClubServerResponse validatePayDelivery(String nroOrden, String idUserWS, String action, String PartyId) throws IOException, TimeOutException {

        // This method reads the gContext field instead of taking an Activity, and it returns null
        // without any request while gContext is null.
        if(gContext != null){
            // The cast runs before the try block, so an application that is not a ClubApplication
            // throws ClassCastException straight to the caller rather than TimeOutException.
            ClubContext appContext = ((ClubApplication)gContext.getApplicationContext()).getContext();

            try {

                // A token is fetched for every request. A non-I/O failure while fetching it
                // surfaces as TimeOutException.
                String tk = TokenHelper.getToken(this);

                String responseText = proxy.validatePayDelivery(action, nroOrden, PartyId, appContext.getCurrentIdClub(), appContext.getKeyParamWSUserId(), idUserWS,
                        "38",
                        serverDeviceValue,
                        appContext.getUserType(), tk);

                // A null or empty body yields null, not an exception.
                if(responseText != null && ! TextUtils.isEmpty(responseText)) {
                    if (mMapper != null) {
                        return  mMapper.readValue(responseText, new TypeReference<ClubServerResponse>(){});
                    }
                }

            }catch (JsonProcessingException processingException){
                // JsonProcessingException extends IOException, so this catch has to stay ahead of
                // the IOException one. A malformed body is only logged here, and the method falls
                // through to return null instead of throwing.
                Log.d("json_Error", processingException.toString());
            }catch (IOException ioException){
                throw ioException;
            }
            catch (Exception ex) {
                // Any other exception, runtime ones included, reaches the caller as
                // TimeOutException with no message or cause, so the original error is not kept.
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Same flow as validatePayDelivery, without the order, party or WS user key values. Status is
     * not checked, so a false status still comes back as a normal response.
     */
    public ClubServerResponse validatePayEvent(String eventId, String idUserWS, String action) throws IOException, TimeOutException {

        if(gContext != null){
            ClubContext appContext = ((ClubApplication)gContext.getApplicationContext()).getContext();

            try {

                String tk = TokenHelper.getToken(this);

                String responseText = proxy.validatePayEvent(action, eventId, appContext.getCurrentIdClub(), idUserWS,
                        "38",
                        serverDeviceValue,
                        appContext.getUserType(), tk);


                if(responseText != null && ! TextUtils.isEmpty(responseText)) {
                    if (mMapper != null) {
                        return  mMapper.readValue(responseText, new TypeReference<ClubServerResponse>(){});
                    }
                }

            }catch (JsonProcessingException processingException){
                Log.d("json_Error", processingException.toString());
            }catch (IOException ioException){
                throw ioException;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * The action sent is serverActionValidatePayHotel, not a value from the caller. Status is not
     * checked here either.
     */
    public ClubServerResponse validatePayHotel(Activity context, String idUserWS, String idPacket) throws IOException, TimeOutException {

        if(context != null){
            ClubContext appContext = ((ClubApplication)context.getApplication()).getContext();

            try {

                String tk = TokenHelper.getToken(this);

                String responseText = proxy.validatePayHotel(idPacket, serverActionValidatePayHotel, appContext.getCurrentIdClub(), idUserWS,
                        "38",
                        serverDeviceValue,
                        appContext.getUserType(), tk);


                if(responseText != null && ! TextUtils.isEmpty(responseText)) {
                    if (mMapper != null) {
                        return  mMapper.readValue(responseText, new TypeReference<ClubServerResponse>(){});
                    }
                }

            }catch (JsonProcessingException processingException){
                Log.d("json_Error", processingException.toString());
            }catch (IOException ioException){
                throw ioException;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * A false status throws ServerDataException with the server's message. A true status with null
     * data is returned as null, which looks the same to the caller as an empty body.
     */
    public List<ClubContactComment> getContactComments(Activity context, String page) throws IOException, TimeOutException, ServerDataException {

        if(context != null) {
            ClubContext appContext = ((ClubApplication) context.getApplication()).getContext();

            try {

                String tk = TokenHelper.getToken(this);

                String responseText = proxy.getContactComments(page, serverContactComments, appContext.getCurrentIdClub(),
                        "38",
                        serverDeviceValue,
                        appContext.getUserType(), tk);

                if (responseText != null && !TextUtils.isEmpty(responseText)) {

                    if (mMapper != null) {
                        // The anonymous TypeReference keeps the full generic type at runtime, so
                        // Jackson binds data as a list of ClubContactComment rather than untyped
                        // maps.
                        ClubServerResponse<List<ClubContactComment>> serverResponse = mMapper.readValue(responseText, new TypeReference<ClubServerResponse<List<ClubContactComment>>>() {});

                        if(!serverResponse.status)
                            throw new ServerDataException(serverResponse.message);

                        return serverResponse.data;
                    }
                }

            } catch (JsonProcessingException processingException) {
                Log.d("json_Error", processingException.toString());
            } catch (IOException ioException) {
                throw ioException;
            }
            catch (ServerDataException ex){
                // Rethrown here so the catch-all below does not turn a server-reported failure
                // into TimeOutException.
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Uses the same proxy call as getContactComments. Only the action sent differs:
     * serverContactMemberComments.
     */
    public List<ClubContactComment> getContactMemberComments(Activity context, String page) throws IOException, TimeOutException, ServerDataException {

        if(context != null) {
            ClubContext appContext = ((ClubApplication) context.getApplication()).getContext();

            try {

                String tk = TokenHelper.getToken(this);

                String responseText = proxy.getContactComments(page, serverContactMemberComments, appContext.getCurrentIdClub(),
                        "38",
                        serverDeviceValue,
                        appContext.getUserType(), tk);

                if (responseText != null && !TextUtils.isEmpty(responseText)) {

                    if (mMapper != null) {
                        ClubServerResponse<List<ClubContactComment>> serverResponse = mMapper.readValue(responseText, new TypeReference<ClubServerResponse<List<ClubContactComment>>>() {});

                        if(!serverResponse.status)
                            throw new ServerDataException(serverResponse.message);

                        return serverResponse.data;
                    }
                }

            } catch (JsonProcessingException processingException) {
                Log.d("json_Error", processingException.toString());
            } catch (IOException ioException) {
                throw ioException;
            }
            catch (ServerDataException ex){
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Sends memberId, the WS user key from the context and imei along with serverGetSubmodules.
     * Null and status handling match getContactComments.
     */
    public List<ClubSubmodule> getSubModules(Activity context, String memberId, String imei) throws IOException, TimeOutException, ServerDataException {

        if(context != null) {
            ClubContext appContext = ((ClubApplication) context.getApplication()).getContext();

            try {

                String tk = TokenHelper.getToken(this);

                String responseText = proxy.getSubmodules(memberId, appContext.getKeyParamWSUserId(), imei, serverGetSubmodules,appContext.getCurrentIdClub(),
                        "38",serverDeviceValue,
                        appContext.getUserType(), tk);

                if (responseText != null && !TextUtils.isEmpty(responseText)) {

                    if (mMapper != null) {
                        ClubServerResponse<List<ClubSubmodule>> serverResponse = mMapper.readValue(responseText, new TypeReference<ClubServerResponse<List<ClubSubmodule>>>() {});

                        if(!serverResponse.status)
                            throw new ServerDataException(serverResponse.message);

                        return serverResponse.data;
                    }
                }

            } catch (JsonProcessingException processingException) {
                Log.d("json_Error", processingException.toString());
            } catch (IOException ioException) {
                throw ioException;
            }
            catch (ServerDataException ex){
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Status is never checked here. Only the first element of data is returned, extra elements are
     * ignored, and a null or empty list gives null.
     */
    public ClubWebView getWebViewModuleInfo(Activity context, String idUserWS, String idModule) throws IOException, TimeOutException {

        if(context != null){
            ClubContext appContext = ((ClubApplication)context.getApplication()).getContext();

            try {

                String tk = TokenHelper.getToken(this);

                String responseText = proxy.getModuleMemberInfo(idModule, serverActionWebModule, idUserWS, appContext.getCurrentIdClub(),
                        "38",
                        serverDeviceValue, appContext.getUserType(), tk);


                if(responseText != null && ! TextUtils.isEmpty(responseText)) {
                    if (mMapper != null) {

                        boolean good = false;
                        ClubServerResponse<List<ClubWebView>> serverResponse = mMapper.readValue(responseText, new TypeReference<ClubServerResponse<List<ClubWebView>>>() {});

                        good = serverResponse.data != null;
                        // The size check relies on && short-circuiting past a null list.
                        good = good && serverResponse.data.size() > 0;

                        if(good)
                            return serverResponse.data.get(0);

                    }
                }

            }catch (JsonProcessingException processingException){
                Log.d("json_Error", processingException.toString());
            }catch (IOException ioException){
                throw ioException;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Unlike getContactComments, a true status with null data also throws ServerDataException. A
     * parsed response therefore never yields null, though the returned list may be empty.
     */
    public List<ClubHistoryGuest> getHistoryGuestV1(Activity activity, String uuidClub, String partyId) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext appContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String tk = TokenHelper.getToken(this);
                String responseText = proxy.getHistoryGuestv1(partyId, serverActionHistoryGuestV1, uuidClub, appContext.getCurrentIdClub(),
                        "38",
                        serverDeviceValue, appContext.getUserType(), tk);

                if (responseText != null && !TextUtils.isEmpty(responseText)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubHistoryGuest>> serverResponse = this.mMapper.readValue(responseText, new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {});
                        
                        if(!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        } else if (serverResponse.data == null) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        return serverResponse.data;
                    }
                }
                return null;
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;
            } catch (IOException exc) {
                throw exc;
            } catch (ServerDataException sde){
                throw sde;
            } catch (Exception exc) {
                throw new TimeOutException();
            }
        } else {
            return null;
        }

    }

    /**
     * Same rules as getHistoryGuestV1, sent with serverActionHistoryGuestV2.
     */
    public List<ClubHistoryGuest> getHistoryGuestV2(Activity activity, String uuidClub, String partyId) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext appContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String tk = TokenHelper.getToken(this);
                String responseText = proxy.getHistoryGuestv2(partyId, serverActionHistoryGuestV2, uuidClub, appContext.getCurrentIdClub(),
                        "38",
                        serverDeviceValue, appContext.getUserType(), tk);

                if (responseText != null && !TextUtils.isEmpty(responseText)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubHistoryGuest>> serverResponse = this.mMapper.readValue(responseText, new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {});

                        if(!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        } else if (serverResponse.data == null) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        return serverResponse.data;
                    }
                }
                return null;
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;
            } catch (IOException exc) {
                throw exc;
            } catch (ServerDataException sde){
                throw sde;
            } catch (Exception exc) {
                throw new TimeOutException();
            }
        } else {
            return null;
        }

    }

    /**
     * Callers pass partyId before uuidClub, the reverse of the guest history methods. Null data
     * with a true status throws ServerDataException, as in getHistoryGuestV1.
     */
    public List<ClubHistoryGuest> getHistoryContractor(Activity activity, String partyId, String uuidClub) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext appContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String tk = TokenHelper.getToken(this);
                String responseText = proxy.getHistoryContractors(uuidClub, serverActionHistoryContractors, partyId, appContext.getCurrentIdClub(),
                        "38",
                        serverDeviceValue, appContext.getUserType(), tk);

                if (responseText != null && !TextUtils.isEmpty(responseText)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubHistoryGuest>> serverResponse = this.mMapper.readValue(responseText, new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {});

                        if(!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        } else if (serverResponse.data == null) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        return serverResponse.data;
                    }
                }
                return null;
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;
            } catch (IOException exc) {
                throw exc;
            } catch (ServerDataException sde){
                throw sde;
            } catch (Exception exc) {
                throw new TimeOutException();
            }
        } else {
            return null;
        }

    }

    /**
     * The response carries a single ClubAccessResponse, not a list. A true status with null data
     * returns null instead of throwing.
     */
    public ClubAccessResponse verifyDocument(Activity activity, String docId) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext appContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String tk = TokenHelper.getToken(this);
                String responseText = proxy.getGuestDocument(serverActionVerifyDocument, docId, appContext.getCurrentIdClub(),
                        "38",
                        serverDeviceValue, appContext.getUserType(), tk);

                if (responseText != null && !TextUtils.isEmpty(responseText)) {
                    if (mMapper != null) {
                        ClubServerResponse<ClubAccessResponse> serverResponse = this.mMapper.readValue(responseText, new TypeReference<ClubServerResponse<ClubAccessResponse>>() {});

                        if(!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        return serverResponse.data;
                    }
                }
                return null;
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;
            } catch (IOException exc) {
                throw exc;
            } catch (ServerDataException sde){
                throw sde;
            } catch (Exception exc) {
                throw new TimeOutException();
            }
        } else {
            return null;
        }
    }

    /**
     * isTitular true sends "S" as the filter flag, and false sends an empty string. A true status
     * with null data throws ServerDataException.
     */
    public List<ClubMember> getClubAllMembersFilter(Activity activity, String uuid, String query, boolean isTitular) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext appContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String tk = TokenHelper.getToken(this);
                String responseText = proxy.getSearchMemberTitularQuery(serverActionMembers, appContext.getCurrentIdClub(), query, uuid, isTitular ? "S" : "",
                        "38",
                        serverDeviceValue, appContext.getUserType(), tk);

                if (responseText != null && !TextUtils.isEmpty(responseText)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubMember>> serverResponse = this.mMapper.readValue(responseText, new TypeReference<ClubServerResponse<List<ClubMember>>>() {});

                        if(!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        } else if (serverResponse.data == null) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        return serverResponse.data;
                    }
                }
                return null;
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;
            } catch (IOException exc) {
                throw exc;
            } catch (ServerDataException sde){
                throw sde;
            } catch (Exception exc) {
                throw new TimeOutException();
            }
        } else {
            return null;
        }

    }

    /**
     * Only the action and the standard context values are sent. A true status with null data
     * returns null rather than throwing.
     */
    public List<ClubPQRState> getPQRStates(Activity activity) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext appContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String tk = TokenHelper.getToken(this);
                String responseText = proxy.getServerAction(serverActionGetPQRStates, appContext.getCurrentIdClub(),
                        "38",
                        serverDeviceValue, appContext.getUserType(), tk);

                if (responseText != null && !TextUtils.isEmpty(responseText)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubPQRState>> serverResponse = this.mMapper.readValue(responseText, new TypeReference<ClubServerResponse<List<ClubPQRState>>>() {});

                        if(!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        return serverResponse.data;
                    }
                }
                return null;
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;
            } catch (IOException exc) {
                throw exc;
            } catch (ServerDataException sde){
                throw sde;
            } catch (Exception exc) {
                throw new TimeOutException();
            }
        } else {
            return null;
        }

    }

    /**
     * Sends the WS user key from the context together with memberId and employeeId. Null data with
     * a true status returns null, as in getPQRStates.
     */
    public List<ClubSchedule> getSchedule(Activity activity, String memberId, String employeeId) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext appContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String tk = TokenHelper.getToken(this);
                String responseText = proxy.getServerDateMemberAction(serverActionSchedule, appContext.getCurrentIdClub(), appContext.getKeyParamWSUserId(), memberId, employeeId,
                        "38",
                        serverDeviceValue, appContext.getUserType(), tk);

                if (responseText != null && !TextUtils.isEmpty(responseText)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubSchedule>> serverResponse = this.mMapper.readValue(responseText, new TypeReference<ClubServerResponse<List<ClubSchedule>>>() {});

                        if(!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        return serverResponse.data;
                    }
                }
                return null;
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;
            } catch (IOException exc) {
                throw exc;
            } catch (ServerDataException sde){
                throw sde;
            } catch (Exception exc) {
                throw new TimeOutException();
            }
        } else {
            return null;
        }

    }

    /**
     * The server answers with a list, but only its first reservation is returned.
     */
    public ClubMyReservation getReservationEmployeeById(Activity activity, String memberId, String empleadoId, String id) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext appContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String tk = TokenHelper.getToken(this);
                String responseText = proxy.getServerEmployeeMemberActionIdReservation(serverActionMemberReservations, appContext.getCurrentIdClub(), memberId, empleadoId,
                        "38",
                        serverDeviceValue, id, appContext.getUserType(), tk);

                if (responseText != null && !TextUtils.isEmpty(responseText)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubMyReservation>> serverResponse = this.mMapper.readValue(responseText, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {});

                        // Status false, null data or an empty list all throw ServerDataException.
                        // A parsed response therefore always yields a reservation.
                        if(!serverResponse.status || serverResponse.data == null || serverResponse.data.size() <= 0) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        return serverResponse.data.get(0);
                    }
                }
                return null;
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;
            } catch (IOException exc) {
                throw exc;
            } catch (ServerDataException sde){
                throw sde;
            } catch (Exception exc) {
                throw new TimeOutException();
            }
        } else {
            return null;
        }

    }

    /**
     * Only the first element of the returned list is used. Status false, null data or an empty
     * list throw ServerDataException, as in getReservationEmployeeById.
     */
    public ClubMailResponse getMails(Activity activity, String userId, String employId) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext appContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String responseText;
                String tk = TokenHelper.getToken(this);
                // An employee id selects the employee query; otherwise the member's mails are requested
                if(!TextUtils.isEmpty(employId)) {
                    // userId is not sent in this branch.
                    responseText = proxy.getServerQueryAction(serverGetMail, appContext.getCurrentIdClub(), employId, "38", serverDeviceValue, appContext.getUserType(), tk);
                } else {
                    responseText = proxy.getServerMemberUserAction(serverGetMail, appContext.getCurrentIdClub(), appContext.getKeyParamWSUserId(), userId,
                            "38",
                            serverDeviceValue, appContext.getUserType(), tk);
                }

                if (responseText != null && !TextUtils.isEmpty(responseText)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubMailResponse>> serverResponse = this.mMapper.readValue(responseText, new TypeReference<ClubServerResponse<List<ClubMailResponse>>>() {});

                        if(!serverResponse.status || serverResponse.data == null || serverResponse.data.size() <= 0) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        return serverResponse.data.get(0);
                    }
                }
                return null;
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;
            } catch (IOException exc) {
                throw exc;
            } catch (ServerDataException sde){
                throw sde;
            } catch (Exception exc) {
                throw new TimeOutException();
            }
        } else {
            return null;
        }

    }

}
