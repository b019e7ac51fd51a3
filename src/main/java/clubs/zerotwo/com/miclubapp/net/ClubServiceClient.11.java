package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.CandidateConfig;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.ClubCandidate;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubHistoryContactRegister;
import clubs.zerotwo.com.miclubapp.wrappers.deliverymen.DeliveryMen;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubHistoryDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborMyPermissions;
import clubs.zerotwo.com.miclubapp.wrappers.pasalapagina.PasalapaginaInfo;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayPaGoConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCharacteristics;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineBrand;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineUserInformation;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Every call follows the same pattern. It returns early with no context, gets a token, sends the
 * current club id, serverDeviceValue, the user type and the token through proxy, and parses the
 * reply as a ClubServerResponse envelope. A JSON parse failure gives null or nothing, and an
 * IOException is rethrown as is.
 */
public class ClubServiceClient {

    private ObjectMapper mMapper;
    Context gContext;
    ClubServiceRestPort proxy;
    String serverErrorResponse;
    String servergetActionServicesReservation;
    String serverErrorData;
    String serverActionGetConfigLabor;
    String  serverActionGetEndDateLabor;
    String  serverActionGetMyPermissionsLabor;
    String serverActionGetVaccines;
    String serverActionGetConfigVaccine;
    String serverActionGetInfoUserVaccine;
    String serverActionCandidatesConfig;
    String serverActionGetCandidates;
    String serverActionGetContactsRegisterHistory;
    String serverActionGetDiagnosicHistory;
    String serverActionGetPaGoConfig;
    String serverActionGetPasalapaginaInfo;
    String serverDeviceValue;

    /**
     * Inner (non-static) class, so an instance needs an enclosing ClubServiceClient; code outside
     * this class creates it through an existing client.
     */
    public class TimeOutException extends Exception {}
    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
    }


    /**
     * Retrieves the Pasalapagina information of the current user.
     *
     * @param pasword
     * @return Object
     * @throws IOException
     * @throws TimeOutException
     */

    public PasalapaginaInfo getPasalapaginaIngo(String pasword) throws IOException, TimeOutException {
        // Without a context there is no ClubApplication to read the club and user from, so the
        // call is skipped and null is returned.
        if (gContext == null)
            return null;

        // The cast sits outside the try, so a context whose application is not a ClubApplication
        // fails with ClassCastException rather than TimeOutException.
        ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
        ClubContext clubContext = clubApplication.getContext();

        try {

            // The token is fetched inside the try, so any non-IO failure here is reported to the
            // caller as TimeOutException.
            String stringToken = TokenHelper.getToken(this);

            String club = clubContext.getCurrentIdClub();

            String user = clubContext.getKeyParamWSUserId();
            String serverResponse = proxy.getServerMemberUserAction(this.serverActionGetPasalapaginaInfo, club, user, pasword, "38", serverDeviceValue, clubContext.getUserType(), stringToken);
            if (serverResponse != null && !TextUtils.isEmpty(serverResponse)) {
                if (mMapper != null) {

                    ClubServerResponse<List<PasalapaginaInfo>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<PasalapaginaInfo>>>() {
                    });
                    // No status check here: if data holds at least one entry, the first is
                    // returned even when status is false. Any further entries are ignored.
                    if (response.data != null && response.data.size() > 0)
                        return response.data.get(0);
                }
            }

        } catch (JsonProcessingException ex) {
            Log.d("json_Error", ex.toString());
        } catch (IOException ex) {
            // JsonProcessingException extends IOException and is caught by the earlier clause, so
            // it never reaches here. Putting this clause first would let parse errors propagate
            // instead of returning null.
            throw ex;
        } catch (Exception ex) {
            // Catch-all: runtime errors such as a NullPointerException from a missing field are
            // all reported as TimeOutException, not only timeouts.
            throw new TimeOutException();
        }
        return null;

    }
    /**
     * Returns the reservation characteristics list. A false status or null data throws
     * ServerDataException, prefixed with serverErrorResponse. An empty list is returned as is, not
     * treated as an error.
     */
    public List<ServiceCharacteristics> getCharacteristicsServiceReservation(String HourElementCode, String service, String regionDate, String password) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String stringToken = TokenHelper.getToken(this);

                String serverResponse = proxy.getHourElementAction(servergetActionServicesReservation, clubContext.getCurrentIdClub(), HourElementCode, service, regionDate, "38", serverDeviceValue, clubContext.getUserType(), stringToken, clubContext.getKeyParamWSUserId(), password);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse)) {
                    if (mMapper != null) {

                        ClubServerResponse<List<ServiceCharacteristics>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ServiceCharacteristics>>>() {
                        });

                        if (!response.status)
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        else if (response.data == null)
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        else
                            return response.data;
                    }
                }

            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }

        // Reached when there is no context, the reply is empty, mMapper is null or the JSON did
        // not parse.
        return null;
    }
    /**
     * Reads the club-level payment configuration; no user or password is sent. Only the first
     * entry of data is used.
     */
    public PayPaGoConfig getPGConfig() throws IOException, TimeOutException, ServerDataException  {
        if (gContext == null)
            return null;

        ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
        ClubContext clubContext = clubApplication.getContext();

        try {
            String stringToken = TokenHelper.getToken(this);

            String club = clubContext.getCurrentIdClub();
            String serverResponse = proxy.getServerAction(this.serverActionGetPaGoConfig, club, "38", serverDeviceValue, clubContext.getUserType(), stringToken);

            if (serverResponse != null && !TextUtils.isEmpty(serverResponse)) {

                if (mMapper != null) {

                    ClubServerResponse<List<PayPaGoConfig>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<PayPaGoConfig>>>() {
                    });

                    if (!response.status)
                        throw new ServerDataException(response.message);
                    else if (response.data == null || response.data.size() == 0)
                        throw new ServerDataException(serverErrorData);

                    // Safe to index here because the previous branch rejected null and empty data.
                    return response.data.get(0);
                }
            }

        } catch (JsonProcessingException ex) {
        } catch (IOException ex) {
            // The JsonProcessingException clause above is empty, so a malformed reply returns null
            // without any log entry.
            throw ex;
        } catch (Exception ex) {
            throw new TimeOutException();
        }
        return null;
    }
    /**
     * Stores the history through clubContext.writeContactsRegister instead of returning it.
     * Callers must read it back from ClubContext, and a failed call leaves the stored copy
     * untouched.
     */
    public void getContactsRegisterHistory(String password) throws IOException, TimeOutException, ServerDataException  {
        if (gContext == null)
            return;

        ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
        ClubContext clubContext = clubApplication.getContext();

        try {

            String stringToken = TokenHelper.getToken(this);

            String club = clubContext.getCurrentIdClub();
            String user = clubContext.getKeyParamWSUserId();
            String serverResponse = proxy.getServerMemberUserAction(this.serverActionGetContactsRegisterHistory, club, user , password, "38", serverDeviceValue, clubContext.getUserType(), stringToken);

            // TextUtils.isEmpty is true for null as well as "", so this single check covers both
            // cases.
            if (!TextUtils.isEmpty(serverResponse)) {

                if (mMapper != null) {

                    ClubServerResponse<List<ClubHistoryContactRegister>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubHistoryContactRegister>>>() {
                    });

                    if (!response.status)
                        throw new ServerDataException(response.message);
                    else if (response.data == null)
                        throw new ServerDataException(serverErrorData);

                    // An empty list passes the checks above and is still written, replacing
                    // whatever was stored before.
                    clubContext.writeContactsRegister(response.data);
                }
            }

        } catch (JsonProcessingException ex) {
        } catch (IOException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new TimeOutException();
        }
    }

    /**
     * Same flow as getContactsRegisterHistory, but the result goes to clubContext.writeDiagnosic.
     */
    public void getDiagnosicHistory(String password) throws IOException, TimeOutException, ServerDataException  {
        if (gContext == null)
            return;

        ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
        ClubContext clubContext = clubApplication.getContext();

        try {

            String stringToken = TokenHelper.getToken(this);

            String club = clubContext.getCurrentIdClub();
            String user = clubContext.getKeyParamWSUserId();
            String serverResponse = proxy.getServerMemberUserAction(this.serverActionGetDiagnosicHistory, club, user, password, "38", serverDeviceValue, clubContext.getUserType(), stringToken);

            if (!TextUtils.isEmpty(serverResponse)) {

                if (mMapper != null) {

                    ClubServerResponse<List<ClubHistoryDiagnosic>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubHistoryDiagnosic>>>() {
                    });

                    if (!response.status)
                        throw new ServerDataException(response.message);
                    else if (response.data == null)
                        throw new ServerDataException(serverErrorData);

                    clubContext.writeDiagnosic(response.data);
                }
            }

        } catch (JsonProcessingException ex) {
        } catch (IOException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new TimeOutException();
        }
    }

    /**
     * Returns the first vaccine configuration entry. A false status throws ServerDataException
     * with the server message only. Empty or null data gives null.
     */
    public ClubVaccineConfiguration getConfigVaccine(String password) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String stringToken = TokenHelper.getToken(this);

                String user = clubContext.getKeyParamWSUserId();

                String serverResponse = proxy.getServerMemberUserAction(this.serverActionGetConfigVaccine, clubContext.getCurrentIdClub(), user , password, "38", serverDeviceValue, clubContext.getUserType(), stringToken);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse)) {
                    if (mMapper != null) {

                        ClubServerResponse<List<ClubVaccineConfiguration>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubVaccineConfiguration>>>() {
                        });

                        // Status is checked before data, so a failure reply carrying data still
                        // throws.
                        if (!response.status)
                            throw new ServerDataException(response.message);
                        else if (response.data != null && response.data.size() > 0)
                            return response.data.get(0);
                    }
                }

            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Same rules as getConfigVaccine, for the current user's vaccine information.
     */
    public ClubVaccineUserInformation getInfoUserVaccine(String password) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String stringToken = TokenHelper.getToken(this);

                String user = clubContext.getKeyParamWSUserId();

                String serverResponse = proxy.getServerMemberUserAction(this.serverActionGetInfoUserVaccine, clubContext.getCurrentIdClub(), user , password, "38", serverDeviceValue, clubContext.getUserType(), stringToken);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse)) {
                    if (mMapper != null) {

                        ClubServerResponse<List<ClubVaccineUserInformation>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubVaccineUserInformation>>>() {
                        });

                        if (!response.status)
                            throw new ServerDataException(response.message);
                        else if (response.data != null && response.data.size() > 0)
                            return response.data.get(0);
                    }
                }

            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Club-wide list, so no user or password is sent. A false status throws with the
     * serverErrorResponse prefix.
     */
    public List<ClubVaccineBrand> getVaccineBrands() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String stringToken = TokenHelper.getToken(this);

                String serverResponse = proxy.getServerAction(this.serverActionGetVaccines, clubContext.getCurrentIdClub(), "38", serverDeviceValue, clubContext.getUserType(), stringToken);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse)) {
                    if (mMapper != null) {

                        ClubServerResponse<List<ClubVaccineBrand>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubVaccineBrand>>>() {
                        });

                        if (!response.status)
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        else if (response.data != null && response.data.size() > 0)
                            return response.data;
                    }
                }

            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns only the first CandidateConfig entry. Empty or null data gives null, and a false
     * status throws with the serverErrorResponse prefix.
     */
    public CandidateConfig getCandidatesConfig() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String stringToken = TokenHelper.getToken(this);

                String serverResponse = proxy.getServerAction(this.serverActionCandidatesConfig, clubContext.getCurrentIdClub(), "38", serverDeviceValue, clubContext.getUserType(), stringToken);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse)) {
                    if (mMapper != null) {

                        ClubServerResponse<List<CandidateConfig>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<CandidateConfig>>>() {
                        });

                        if (!response.status)
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        else if (response.data != null && response.data.size() > 0)
                            return response.data.get(0);
                    }
                }

            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException| ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Unlike most calls here, null data throws ServerDataException even when status is true. An
     * empty list is returned as is.
     */
    public List<ClubCandidate> getCandidates(String password) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String stringToken = TokenHelper.getToken(this);

                String user = clubContext.getKeyParamWSUserId();

                String serverResponse = proxy.getServerMemberUserAction(this.serverActionGetCandidates, clubContext.getCurrentIdClub(), user , password, "38", serverDeviceValue, clubContext.getUserType(), stringToken);
                if (serverResponse != null && !TextUtils.isEmpty(serverResponse)) {
                    if (mMapper != null) {

                        ClubServerResponse<List<ClubCandidate>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubCandidate>>>() {
                        });

                        // Both a false status and null data end in
                        // ServerDataException(response.message), so the message may be null when
                        // the server omits it.
                        if (response.status && response.data != null)
                            return response.data;
                        else
                            throw new ServerDataException(response.message);
                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException ex) {
                throw ex;
            } catch (ServerDataException se) {
                // Rethrown unchanged so the catch-all below does not turn it into
                // TimeOutException.
                throw se;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the first labor configuration entry, or null when data is empty or null.
     */
    public ClubLaborConfiguration getConfigLabor(String password) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String stringToken = TokenHelper.getToken(this);
                String user = clubContext.getKeyParamWSUserId();

                String serverResponse = proxy.getServerMemberUserAction(this.serverActionGetConfigLabor, clubContext.getCurrentIdClub(), user, password, "38", serverDeviceValue, clubContext.getUserType(), stringToken);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse)) {
                    if (mMapper != null) {

                        ClubServerResponse<List<ClubLaborConfiguration>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubLaborConfiguration>>>() {
                        });

                        if (!response.status)
                            throw new ServerDataException(response.message);
                        else if (response.data != null && response.data.size() > 0)
                            return response.data.get(0);
                    }
                }

            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * The reply's data is a single string, not a list, so the envelope is parsed as
     * ClubServerResponse<String>. idConfig and monthData are passed through to proxy as given.
     */
    public String getLaborEndDate(String idConfig, String monthData, String password) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();
            try {

                String stringToken = TokenHelper.getToken(this);
                String user = clubContext.getKeyParamWSUserId();

                String serverResponse = proxy.getLaborEndDate(this.serverActionGetEndDateLabor, clubContext.getCurrentIdClub(), user, idConfig, monthData, password, "38", serverDeviceValue, clubContext.getUserType(), stringToken);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse)) {
                    if (mMapper != null) {
                        // A reply whose data is a JSON array or object instead of a string fails
                        // here and ends in the silent-null path.
                        ClubServerResponse<String> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<String>>() {
                        });
                        if (!response.status)
                                throw new ServerDataException(response.message);
                        else if (response.data != null)
                            return response.data;
                        }
                    }


            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the first permissions entry, or null when data is empty or null. A false status
     * throws with the server message only.
     */
    public ClubLaborMyPermissions getLaborMyPermissions(String password) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String stringToken = TokenHelper.getToken(this);
                String user = clubContext.getKeyParamWSUserId();

                String serverResponse = proxy.getServerMemberUserAction(this.serverActionGetMyPermissionsLabor, clubContext.getCurrentIdClub(), user, password, "38", serverDeviceValue, clubContext.getUserType(), stringToken);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse)) {
                    if (mMapper != null) {

                        ClubServerResponse<List<ClubLaborMyPermissions>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubLaborMyPermissions>>>() {
                        });

                        if (!response.status)
                            throw new ServerDataException(response.message);
                        else if (response.data != null && response.data.size() > 0)
                            return response.data.get(0);
                    }
                }

            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * The action name comes from the caller instead of a field, so the same parsing serves any
     * action that returns a DeliveryMen list. laborConfigId travels in the tag argument.
     */
    public List<DeliveryMen> getDeliveryMenList(String actionToExecute, String laborConfigId, String password) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String stringToken = TokenHelper.getToken(this);
                String user = clubContext.getKeyParamWSUserId();

                // Uses getServerMemberUserActionTag, the only call here that sends an extra tag
                // value alongside user and password.
                String serverResponse = proxy.getServerMemberUserActionTag(actionToExecute, clubContext.getCurrentIdClub(), user, laborConfigId, password, "38", serverDeviceValue, clubContext.getUserType(), stringToken);


                if (serverResponse != null && !TextUtils.isEmpty(serverResponse)) {
                    if (mMapper != null) {

                        ClubServerResponse<List<DeliveryMen>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<DeliveryMen>>>() {
                        });

                        if (!response.status)
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        else if (response.data != null && response.data.size() > 0)
                            return response.data;
                    }
                }

            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException | ServerDataException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }
}
