package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessContractor;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessGuest;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessParameters;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBilling;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingResponse;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfClub;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfUser;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubArea;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQR;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistant;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistantResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.beneficiaries.ClubReservationMember;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.modes.ClubReservationMode;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Client for the club server's web actions. Every public method follows one pattern: resolve the
 * club context, fetch a token, call the proxy, parse the JSON into a ClubServerResponse envelope,
 * then map the status flag. A false status becomes ServerDataException. Malformed JSON is logged
 * and yields null. Other IOExceptions pass through unchanged. Any other exception inside the try
 * becomes TimeOutException.
 */
public class ClubServiceClient {

    /**
     * Every request goes through this proxy, which hands back the raw response body as a String
     * that this class parses itself.
     */
    ClubServiceRestPort proxy;
    Context gContext;
    /**
     * When the mapper is null, every method skips parsing and returns its default result (null, or
     * false) without throwing.
     */
    private ObjectMapper mMapper;

    String serverDeviceValue;
    String serverActionFedeClub;
    String serverActionHandicapUserCode;
    String serverActionHandicapUserName;
    String serverActionClubAreas;
    String serverActionClubEmployeeAreas;
    String serverActionIsUserChangedPhoto;
    String serverActionIsEmployeeChangedPhoto;
    String serverActionBillings;
    String serverActionBillingDetail;
    String serverActionModes;
    String serverActionAssistants;
    String serverActionAccessParameters;
    String serverActionAccessEmployeeParameters;
    String serverActionBeneficiaries;
    /**
     * Used only by getAccessParameters, as the whole message when a successful response carries no
     * data.
     */
    String serverErrorData;
    /**
     * Prefix for server-side failures. With a prefix of "Error" and a server message of "x", the
     * thrown message is "Error x"; a null server message is appended as the text "null".
     */
    String serverErrorResponse;



    /**
     * Returns the first PQR in the response list, or null when the context is null, the body is
     * empty, the mapper is null or the JSON cannot be parsed.
     */
    public ClubPQR getPQRById (Activity context, String userId, String pqrCode, String deviceId) throws IOException, TimeOutException, ServerDataException  {
        ClubPQR result = null;

        if (context != null) {
            // The cast and context lookup sit outside the try, so a ClassCastException here
            // escapes as is instead of becoming TimeOutException.
            ClubApplication ca = (ClubApplication) context.getApplication();
            ClubContext cc = ca.getContext();

            try {

                // A token is fetched on every call before the request. A failure here lands in the
                // catch-all and surfaces as TimeOutException.
                String token = TokenHelper.getToken((ClubServiceClient)this);

                //servicio atender pqr numero
                String services = this.proxy.getServerPQRAction(deviceId, cc.getCurrentIdClub(), cc.getKeyParamWSUserId(), userId, pqrCode, "38",  this.serverDeviceValue, cc.getUserType(), token);

                // A null or empty body is not an error: the method falls through and returns null.
                if (services != null  && !TextUtils.isEmpty(services)) {
                    if (this.mMapper != null) {
                        // The anonymous TypeReference subclass keeps the full generic type at
                        // runtime, so Jackson builds ClubPQR elements instead of plain maps.
                        ClubServerResponse<List<ClubPQR>> responseFiltered = this.mMapper.readValue(services, new TypeReference<ClubServerResponse<List<ClubPQR>>>() {
                        });

                        if (responseFiltered.status) {
                            List<ClubPQR> item = responseFiltered.data;
                            // data is not null-checked here. A null or empty list throws inside
                            // the try, and the catch-all reports it as TimeOutException.
                            result = item.get(0);
                        } else {
                            String message = this.serverErrorResponse + " "+ responseFiltered.message ;
                            throw new ServerDataException(message);
                        }
                    }
                }
            } catch (JsonProcessingException json_Error) {
                // JsonProcessingException is a subclass of IOException, so this catch has to stay
                // ahead of the IOException one or the code no longer compiles. A malformed body is
                // only logged and the caller gets null.
                Log.d("json_Error", json_Error.toString());
            } catch (IOException io_Error) {
                // Network and other I/O failures reach the caller unchanged rather than being
                // folded into TimeOutException.
                throw io_Error;
            } catch (ServerDataException data_Error) {
                throw data_Error;
            }
            catch (Exception ex) {
                //Response is Null
                throw new TimeOutException();
            }
        }
        // null here means no usable response, not "no PQR". Callers must check for it.
        return  result;
    }

    /**
     * Loads the club's areas, choosing the employee action when the current user type is
     * "Empleado".
     */
    public List<ClubArea> getClubAreas (Activity context) throws IOException, TimeOutException, ServerDataException {
        List<ClubArea> result = null;

        if (context != null) {
            ClubApplication ca = (ClubApplication) context.getApplication();
            ClubContext cc = ca.getContext();

            try {

                String token = TokenHelper.getToken((ClubServiceClient)this);
                String serverActionValue = this.serverActionClubAreas;
                // The comparison ignores case. A null user type throws here, inside the try, and
                // surfaces as TimeOutException.
                if (cc.getUserType().equalsIgnoreCase("Empleado")){
                    serverActionValue = this.serverActionClubEmployeeAreas;
                }
                String services = this.proxy.getServerAction(serverActionValue, cc.getCurrentIdClub(), "38", this.serverDeviceValue,cc.getUserType(), token);

                if (services != null  && !TextUtils.isEmpty(services)) {
                    if (this.mMapper != null) {
                        ClubServerResponse<List<ClubArea>> responseFiltered = this.mMapper.readValue(services, new TypeReference<ClubServerResponse<List<ClubArea>>>() {
                        });

                        if (responseFiltered.status) {
                            // A successful status with null data returns null without an
                            // exception.
                            if (responseFiltered.data != null) {
                                List<ClubArea> item = responseFiltered.data;
                                result = item;
                            }
                        } else {
                            String message = this.serverErrorResponse + " "+ responseFiltered.message ;
                            throw new ServerDataException(message);
                        }
                    }
                }
            } catch (JsonProcessingException json_Error) {
                Log.d("json_Error", json_Error.toString());
            } catch (IOException io_Error) {
                throw io_Error;
            } catch (ServerDataException data_Error) {
                throw data_Error;
            }
            catch (Exception ex) {
                //Response is Null
                throw new TimeOutException();
            }
        }
        return  result;
    }

    /**
     * Reports whether the server answered with a successful status for the photo check. Employees
     * use their own action.
     */
    public boolean isUserChangedPhoto (Activity context, String userId) throws IOException, TimeOutException, ServerDataException {
        boolean result = false;

        if (context != null) {
            ClubApplication ca = (ClubApplication) context.getApplication();
            ClubContext cc = ca.getContext();

            try {

                String token = TokenHelper.getToken((ClubServiceClient)this);
                String serverActionValue = this.serverActionIsUserChangedPhoto;
                if (cc.getUserType().equalsIgnoreCase("Empleado")){
                    serverActionValue = this.serverActionIsEmployeeChangedPhoto;
                }
                String services = this.proxy.getServerMemberUserAction(serverActionValue, cc.getCurrentIdClub(), cc.getKeyParamWSUserId(), userId, "38",  this.serverDeviceValue,cc.getUserType(), token);

                if (services != null  && !TextUtils.isEmpty(services)) {
                    if (this.mMapper != null) {
                        // The list is read as a raw List and its contents are never inspected.
                        // Only the status flag matters.
                        ClubServerResponse<List> responsePhoto = this.mMapper.readValue(services, new TypeReference<ClubServerResponse<List>>() {
                        });

                        if (responsePhoto.status) {
                            // This branch only runs when status is true, so a parsed response
                            // never yields false. false is returned only when no response was
                            // parsed.
                            result = responsePhoto.status;
                        } else {
                            String message = this.serverErrorResponse + " "+ responsePhoto.message ;
                            throw new ServerDataException(message);
                        }
                    }
                }
            } catch (JsonProcessingException json_Error) {
                Log.d("json_Error", json_Error.toString());
            } catch (IOException io_Error) {
                throw io_Error;
            } catch (ServerDataException data_Error) {
                throw data_Error;
            }
            catch (Exception ex) {
                //Response is Null
                throw new TimeOutException();
            }
        }
        return  result;
    }



    //*********    ASISTENTES/ ASSISTANTS   **********
    //App ClubApp, servicio para consultar los asistentes habilitados para el dia seleccionado

    public List<ClubReservationAssistant> getAssistantsService(Activity context,
                                                               String eventDate,
                                                               String eventFrom,
                                                               String eventTo,
                                                               boolean isUpdate) throws IOException, TimeOutException, ServerDataException {
        // Assistants available for the given date and time range. isUpdate is sent to the server
        // as "S" or "N".
        List<ClubReservationAssistant> result = null;

        if (context != null) {
            ClubApplication ca = (ClubApplication) context.getApplication();
            ClubContext cc = ca.getContext();

            try {
                String token = TokenHelper.getToken((ClubServiceClient)this);
                boolean isUpdateValue = isUpdate;
                String isUpdateData = "N";
                // true maps to "S", false to "N". No other value is ever sent.
                if (isUpdateValue)
                    isUpdateData = "S";

                String services = this.proxy.getActionDateHourActionWL (this.serverActionAssistants, cc.getCurrentIdClub(), eventDate, eventFrom, eventTo, "38", this.serverDeviceValue, cc.getUserType(), token, isUpdateData);

                if (services != null  && !TextUtils.isEmpty(services)) {
                    if (this.mMapper != null) {
                        ClubServerResponse<List<ClubReservationAssistantResponse>> responseReservations = this.mMapper.readValue(services, new TypeReference<ClubServerResponse<List<ClubReservationAssistantResponse>>>() {
                        });

                        if (responseReservations.status) {
                            if (responseReservations.data != null) {
                                List<ClubReservationAssistantResponse> item = responseReservations.data;
                                // Only the first element's response field is returned, and an
                                // empty list throws inside the try, ending up as TimeOutException.
                                ClubReservationAssistantResponse reservationAnswer = item.get(0);

                                result = reservationAnswer.response;
                            } else {
                                // Unlike most list methods here, a successful status with null
                                // data is treated as a server error.
                                String message = this.serverErrorResponse + " "+ responseReservations.message ;
                                throw new ServerDataException(message);
                            }
                        } else {
                            String message = this.serverErrorResponse + " "+ responseReservations.message ;
                            throw new ServerDataException(message);
                        }
                    }
                }
            } catch (JsonProcessingException e ) {
                Log.d("json_Error", e.toString());
            } catch (IOException io_Error) {
                throw io_Error;
            } catch (ServerDataException server_Error) {
                throw server_Error;
            }
            catch (Exception ex) {
                //Response is Null
                throw new TimeOutException();
            }
        }
        return  result;
    }

    //App ClubApp, servicio para consultar los modos para cada club
    public List<ClubReservationMode> getModes(Activity context, String userId) throws IOException, TimeOutException, ServerDataException {
        // Reservation modes for the current club, looked up with userId sent as the element id of
        // the action.
        List<ClubReservationMode> result = null;

        if (context != null) {
            ClubApplication ca = (ClubApplication) context.getApplication();
            ClubContext cc = ca.getContext();

            try {

                String token = TokenHelper.getToken((ClubServiceClient)this);
                // The same mode action is used for members and employees. Only the user type sent
                // along differs.
                String services = this.proxy.getServerActionIDElement(this.serverActionModes, cc.getCurrentIdClub(), userId, "38", this.serverDeviceValue, cc.getUserType(), token);

                if (services != null  && !TextUtils.isEmpty(services)) {
                    if (this.mMapper != null) {
                        ClubServerResponse<List<ClubReservationMode>> responseReservationsModes = this.mMapper.readValue(services, new TypeReference<ClubServerResponse<List<ClubReservationMode>>>() {
                        });

                        if (responseReservationsModes.status) {
                            if (responseReservationsModes.data != null) {
                                List<ClubReservationMode> item = responseReservationsModes.data;
                                result = item;
                            }
                        } else {
                            String message = this.serverErrorResponse + " "+ responseReservationsModes.message ;
                            throw new ServerDataException(message);
                        }
                    }
                }
            } catch (JsonProcessingException json_Error ) {
                Log.d("json_Error", json_Error.toString());
            } catch (IOException io_Error) {
                throw io_Error;
            } catch (ServerDataException server_Error) {
                throw server_Error;
            }
            catch (Exception ex) {
                //Response is Null
                throw new TimeOutException();
            }
        }
        return  result;
    }

    //Access


    public ClubAccessParameters getAccessParameters (Activity context) throws IOException, TimeOutException, ServerDataException {
        // Returns the first access-parameter entry, using the employee action when the user type
        // is "Empleado".
        ClubAccessParameters result = null;

        if (context != null) {
            ClubApplication ca = (ClubApplication) context.getApplication();
            ClubContext cc = ca.getContext();

            try {
                String token = TokenHelper.getToken((ClubServiceClient)this);
                String serverActionValue = this.serverActionAccessParameters;
                if (cc.getUserType().equalsIgnoreCase("Empleado")){
                    serverActionValue = this.serverActionAccessEmployeeParameters;
                }
                String services = this.proxy.getServerAction(serverActionValue, cc.getCurrentIdClub(), "38", this.serverDeviceValue,cc.getUserType(), token);

                if (services != null  && !TextUtils.isEmpty(services)) {
                    if (this.mMapper != null) {
                        ClubServerResponse<List<ClubAccessParameters>> responseList = this.mMapper.readValue(services, new TypeReference<ClubServerResponse<List<ClubAccessParameters>>>() {
                        });

                        if (responseList.status) {
                            if (responseList.data != null) {
                                List<ClubAccessParameters> item = responseList.data;
                                // Entries after the first are ignored. An empty list throws inside
                                // the try and surfaces as TimeOutException.
                                result = item.get(0);
                            } else {
                                // A successful status without data is an error here, and the
                                // message carries no server text.
                                throw new ServerDataException(this.serverErrorData);
                            }
                        } else {
                            String message = this.serverErrorResponse + " "+ responseList.message ;
                            throw new ServerDataException(message);
                        }
                    }
                }
            } catch (JsonProcessingException json_Error) {
                Log.d("json_Error", json_Error.toString());
            } catch (IOException io_Error) {
                throw io_Error;
            } catch (ServerDataException server_Error) {
                throw server_Error;
            }
            catch (Exception ex) {
                //Response is Null
                throw new TimeOutException();
            }
        }
        return  result;
    }

    /**
     * Both action names come from the caller. serverActionValue is the action sent first, and
     * serverActionGuestQuery travels as a separate argument after queryValue.
     */
    public List<ClubAccessGuest> getGuestAccessForMember (Activity context,
                                                          String serverActionGuestQuery,
                                                          String serverActionValue,
                                                          String queryValue) throws IOException, TimeOutException, ServerDataException {
        List<ClubAccessGuest> result = null;

        if (context != null) {

            ClubApplication ca = (ClubApplication) context.getApplication();
            ClubContext cc = ca.getContext();

            try {
                String token = TokenHelper.getToken((ClubServiceClient)this);
                // The argument order differs from the parameter order, so the two action strings
                // must not be swapped when changing the signature.
                String services = this.proxy.getServerQueryActionUser(serverActionValue, cc.getCurrentIdClub(), queryValue, serverActionGuestQuery, "38",this.serverDeviceValue,cc.getUserType(), token);

                if (services != null  && !TextUtils.isEmpty(services)) {
                    if (this.mMapper != null) {
                        ClubServerResponse<List<ClubAccessGuest>> responseList = this.mMapper.readValue(services, new TypeReference<ClubServerResponse<List<ClubAccessGuest>>>() {
                        });

                        if (responseList.status) {
                            if (responseList.data != null) {
                                List<ClubAccessGuest> item = responseList.data;
                                result = item;
                            }
                        } else {
                            String message = this.serverErrorResponse + " "+ responseList.message ;
                            throw new ServerDataException(message);
                        }
                    }
                }
            } catch (JsonProcessingException json_Error) {
                Log.d("json_Error", json_Error.toString());
            } catch (IOException io_Error) {
                throw io_Error;
            } catch (ServerDataException server_Error) {
                throw server_Error;
            }
            catch (Exception ex) {
                //Response is Null
                throw new TimeOutException();
            }
        }
        return  result;
    }

    public List<ClubAccessContractor> getContractorAccessForMember (Activity context,
                                                                    String serverActionContractorQuery,
                                                                    String serverActionValue,
                                                                    String queryValue) throws IOException, TimeOutException, ServerDataException {
        // Same request shape as getGuestAccessForMember, with the contractor query name in the
        // guest query's position.
        List<ClubAccessContractor> result = null;

        if (context != null) {
            ClubApplication ca = (ClubApplication) context.getApplication();
            ClubContext cc = ca.getContext();

            try {
                String token = TokenHelper.getToken((ClubServiceClient)this);
                // serverActionValue is sent as the action and serverActionContractorQuery after
                // queryValue, mirroring the guest lookup.
                String services = this.proxy.getServerQueryActionUser(serverActionValue, cc.getCurrentIdClub(), queryValue, serverActionContractorQuery,  "38",this.serverDeviceValue,cc.getUserType(), token);

                if (services != null  && !TextUtils.isEmpty(services)) {
                    if (this.mMapper != null) {
                        ClubServerResponse<List<ClubAccessContractor>> responseList = this.mMapper.readValue(services, new TypeReference<ClubServerResponse<List<ClubAccessContractor>>>() {
                        });

                        if (responseList.status) {
                            if (responseList.data != null) {
                                List<ClubAccessContractor> item = responseList.data;
                                result = item;
                            }
                        } else {
                            String message = this.serverErrorResponse + " "+ responseList.message ;
                            throw new ServerDataException(message);
                        }
                    }
                }
            } catch (JsonProcessingException json_Error) {
                Log.d("json_Error", json_Error.toString());
            } catch (IOException io_Error) {
                throw io_Error;
            } catch (ServerDataException server_Error) {
                throw server_Error;
            }
            catch (Exception ex) {
                //Response is Null
                throw new TimeOutException();
            }
        }
        return  result;
    }

    public ClubReservationMember getBeneficiaries (String courtNumber,
                                                   String dateValue,
                                                   String hourFrom,
                                                   String hourTo) throws IOException, TimeOutException, ServerDataException {
        // Takes no Activity. It resolves the club context from the stored gContext, and the
        // response data is a single object rather than a list.
        ClubReservationMember result = null;

        // When gContext is null nothing is requested and null is returned.
        if (this.gContext != null) {
            // The application context is cast outside the try, so a context whose application is
            // not ClubApplication throws ClassCastException directly to the caller.
            ClubApplication ca = (ClubApplication) this.gContext.getApplicationContext();

            ClubContext cc = ca.getContext();
            try {
                String token = TokenHelper.getToken((ClubServiceClient)this);
                // The date and hours are sent before the club id and courtNumber, the reverse of
                // the parameter order.
                String services = this.proxy.getBeneficiaries(this.serverActionBeneficiaries, dateValue, hourFrom, hourTo,  cc.getCurrentIdClub(), courtNumber, "38",this.serverDeviceValue,cc.getUserType(), token);

                if (services != null  && !TextUtils.isEmpty(services)) {
                    if (this.mMapper != null) {
                        ClubServerResponse<ClubReservationMember> responseReservations = this.mMapper.readValue(services, new TypeReference<ClubServerResponse<ClubReservationMember>>() {
                        });

                        if (responseReservations.status) {
                            if (responseReservations.data != null) {
                                ClubReservationMember item = responseReservations.data;
                                result = item;
                            }
                        } else {
                            String message = this.serverErrorResponse + " "+ responseReservations.message ;
                            throw new ServerDataException(message);
                        }
                    }
                }
            } catch (JsonProcessingException e ) {
                Log.d("json_Error", e.toString());
            } catch (IOException io_Error) {
                throw io_Error;
            } catch (ServerDataException server_Error) {
                throw server_Error;
            }
            catch (Exception ex) {
                //Response is Null
                throw new TimeOutException();
            }
        }
        return  result;
    }

    //App ClubApp, servicio para consultar las facturas del socio

    public ClubBillingResponse getUserBillings(Activity context,
                                               String filterDateStart,
                                               String filterDateEnd,
                                               String userId) throws IOException, TimeOutException, ServerDataException {
        // Billings for userId between the two filter dates. The first list element holds the whole
        // billing response.
        ClubBillingResponse result = null;

        if (context != null) {
            ClubApplication ca = (ClubApplication) context.getApplication();

            ClubContext cc = ca.getContext();
            try {
                String token = TokenHelper.getToken((ClubServiceClient)this);
                String services = this.proxy.getDateInitEndMemberAction(this.serverActionBillings, cc.getCurrentIdClub(),  filterDateStart, filterDateEnd, userId, "38", this.serverDeviceValue, cc.getUserType(), token);

                if (services != null  && !TextUtils.isEmpty(services)) {
                    if (this.mMapper != null) {
                        ClubServerResponse<List<ClubBillingResponse>> responseReservations = this.mMapper.readValue(services, new TypeReference<ClubServerResponse<List<ClubBillingResponse>>>() {
                        });

                        if (responseReservations.status) {
                            if (responseReservations.data != null) {
                                List<ClubBillingResponse> item = responseReservations.data;
                                ClubBillingResponse responseBilling = item.get(0);
                                // A null first element is a server error. Null data, by contrast,
                                // just returns null.
                                if (!(responseBilling == null)) {
                                    result = responseBilling;
                                } else {
                                    String message = this.serverErrorResponse + " "+ responseReservations.message ;
                                    throw new ServerDataException(message);
                                }
                            }
                        } else {
                            String message = this.serverErrorResponse + " "+ responseReservations.message ;
                            throw new ServerDataException(message);
                        }
                    }
                }
            } catch (JsonProcessingException e ) {
                Log.d("json_Error", e.toString());
            } catch (IOException io_Error) {
                throw io_Error;
            } catch (ServerDataException server_Error) {
                throw server_Error;
            }
            catch (Exception ex) {
                //Response is Null
                throw new TimeOutException();
            }
        }
        return  result;
    }

    public ClubBilling getBillingDetail (Activity context,
                                         String oficinaNumero,
                                         String userType,
                                         String billingDocumentId) throws IOException, TimeOutException, ServerDataException {
        // The userType parameter is sent in addition to the context's user type. Both reach the
        // proxy in separate positions.
        ClubBilling result = null;

        if (context != null) {
            ClubApplication ca = (ClubApplication) context.getApplication();
            ClubContext cc = ca.getContext();
            try {
                String token = TokenHelper.getToken((ClubServiceClient)this);
                String services = this.proxy.getServerBillingDetailAction(this.serverActionBillingDetail, cc.getCurrentIdClub(),  oficinaNumero, userType, billingDocumentId, "38",  this.serverDeviceValue, cc.getUserType(), token);

                if (services != null  && !TextUtils.isEmpty(services)) {
                    if (this.mMapper != null) {
                        ClubServerResponse<List<ClubBilling>> responseBillingDetail = this.mMapper.readValue(services, new TypeReference<ClubServerResponse<List<ClubBilling>>>() {
                        });

                        if (responseBillingDetail.status) {
                            if (responseBillingDetail.data != null) {
                                List<ClubBilling> itemList = responseBillingDetail.data;
                                // Only the first billing is returned. An empty list throws inside
                                // the try and becomes TimeOutException.
                                result = itemList.get(0);
                            }
                        } else {
                            String message = this.serverErrorResponse + " "+ responseBillingDetail.message ;
                            throw new ServerDataException(message);
                        }
                    }
                }
            } catch (JsonProcessingException e ) {
                Log.d("json_Error", e.toString());
            } catch (IOException io_Error) {
                throw io_Error;
            } catch (ServerDataException server_Error) {
                throw server_Error;
            }
            catch (Exception ex) {
                //Response is Null
                throw new TimeOutException();
            }
        }
        return  result;
    }


    //Fedegolf handicap

    //*****************    Federación Golfista conseguir usuario por codigo    *******************************
    public List<ClubFedegolfUser> getHandicapUserCode (Activity context, String userId) throws IOException, TimeOutException, ServerDataException {
        // Handicap users matching the given user code. Null data or any failure before parsing
        // gives null rather than an empty list.
        List<ClubFedegolfUser> result = null;

        if (context != null) {
            ClubApplication ca = (ClubApplication) context.getApplication();
            ClubContext cc = ca.getContext();
            try {
                String token = TokenHelper.getToken((ClubServiceClient)this);
                // The code travels in the userId position of the handicap request. The club id
                // comes from the context, not from the caller.
                String services = this.proxy.getHandicapUserByCode(this.serverActionHandicapUserCode, cc.getCurrentIdClub(),  userId, "38", this.serverDeviceValue, cc.getUserType(), token);

                if (services != null  && !TextUtils.isEmpty(services)) {
                    if (this.mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfUser>> responseHandicap = this.mMapper.readValue(services, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                        });

                        if (responseHandicap.status) {
                            if (responseHandicap.data != null) {
                                List<ClubFedegolfUser> responseHandicapList = responseHandicap.data;
                                result = responseHandicapList;
                            }
                        } else {
                            String message = this.serverErrorResponse + " "+ responseHandicap.message ;
                            throw new ServerDataException(message);
                        }
                    }
                }
            } catch (JsonProcessingException json_Error ) {
                Log.d("json_Error", json_Error.toString());
            } catch (IOException io_Error) {
                throw io_Error;
            } catch (ServerDataException server_Error) {
                throw server_Error;
            }
            catch (Exception ex) {
                //Response is Null
                throw new TimeOutException();
            }
        }
        return  result;
    }

    //Handicap por nombre

    public List<ClubFedegolfUser> getHandicapUserName (Activity context, String userName) throws IOException, TimeOutException, ServerDataException  {
        // Same as getHandicapUserCode, with the lookup done by name on its own action.
        List<ClubFedegolfUser> result = null;

        if (context != null) {
            ClubApplication ca = (ClubApplication) context.getApplication();
            ClubContext cc = ca.getContext();
            try {
                String token = TokenHelper.getToken((ClubServiceClient)this);
                String services = this.proxy.getHandicapUserByName (this.serverActionHandicapUserName, cc.getCurrentIdClub(),  userName, "38", this.serverDeviceValue, cc.getUserType(), token);

                if (services != null  && !TextUtils.isEmpty(services)) {
                    if (this.mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfUser>> responseHandicap = this.mMapper.readValue(services, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                        });

                        if (responseHandicap.status) {
                            if (responseHandicap.data != null) {
                                List<ClubFedegolfUser> responseHandicapList = responseHandicap.data;
                                result = responseHandicapList;
                            }
                        } else {
                            String message = this.serverErrorResponse + " "+ responseHandicap.message ;
                            throw new ServerDataException(message);
                        }
                    }
                }
            } catch (JsonProcessingException json_Error ) {
                Log.d("json_Error", json_Error.toString());
            } catch (IOException io_Error) {
                throw io_Error;
            } catch (ServerDataException server_Error) {
                throw server_Error;
            }
            catch (Exception ex) {
                //Response is Null
                throw new TimeOutException();
            }
        }
        return  result;
    }

    //App ClubApp, servicio para consultar club que esta configurado para consultar el handicap
    public List<ClubFedegolfClub> getFedegolfClub(Activity context) throws IOException, TimeOutException, ServerDataException {
        // Handicap club configuration for the current club. The same action is used whatever the
        // user type.
        List<ClubFedegolfClub> result = null;

        if (context != null) {
            ClubApplication ca = (ClubApplication) context.getApplication();
            ClubContext cc = ca.getContext();
            try {
                String token = TokenHelper.getToken((ClubServiceClient)this);
                String services = this.proxy.getServerAction(this.serverActionFedeClub, cc.getCurrentIdClub(), "38", this.serverDeviceValue, cc.getUserType(), token);

                if (services != null  && !TextUtils.isEmpty(services)) {
                    if (this.mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfClub>> responseFedegolfClub = this.mMapper.readValue(services, new TypeReference<ClubServerResponse<List<ClubFedegolfClub>>>() {
                        });

                        if (responseFedegolfClub.status) {
                            if (responseFedegolfClub.data != null) {
                                List<ClubFedegolfClub> itemList = responseFedegolfClub.data;
                                result = itemList;
                            }
                        } else {
                            String message = this.serverErrorResponse + " "+ responseFedegolfClub.message ;
                            throw new ServerDataException(message);
                        }
                    }
                }
            } catch (JsonProcessingException e ) {
                Log.d("json_Error", e.toString());
            } catch (IOException io_Error) {
                throw io_Error;
            } catch (ServerDataException server_Error) {
                throw server_Error;
            }
            catch (Exception ex) {
                //Response is Null
                throw new TimeOutException();
            }
        }
        return  result;
    }

    /**
     * Thrown for any unexpected exception inside a request, such as a NullPointerException or an
     * index error, not only for timeouts. It carries no message or cause. It is a non-static inner
     * class, so creating one outside this class needs a ClubServiceClient instance.
     */
    public class TimeOutException extends Exception {

    }

    /**
     * Signals a false server status or missing data. Like TimeOutException it is an inner class
     * tied to a client instance, and callers catch it as ClubServiceClient.ServerDataException.
     */
    public class ServerDataException extends Exception {

        /**
         * The message is used as given. Request methods pass the prefixed server text or
         * serverErrorData.
         */
        public ServerDataException(String theExpcetion){
            super (theExpcetion);
        }

    }
}
