package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubContactRegConfig;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFilePersonalDocument;
import clubs.zerotwo.com.miclubapp.wrappers.doors.ClubSectionDoor;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancy;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancyConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubVotingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.scorePoll.ClubScorePollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubMemberVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubParkingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubReqVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubScorePollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubWorkingToolResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Wraps the club web-service calls. Each method sends an action name plus club, user and device
 * values through proxy, then parses the JSON envelope into ClubServerResponse. Every method keeps
 * the same result contract. Null means no context, an empty body, unparseable JSON or no mapper.
 * ServerDataException means the server answered with status false, or without data the method
 * requires. IOException is a transport failure passed through unchanged. TimeOutException wraps
 * any other exception raised inside the try.
 */
public class ClubServiceClient {

    //ACTION GET CONFIG
    String actionWorkingTools;
    String serverActionVotingConfig;
    String serverActionPersonalDocuments;
    String serverGetParkingConfig;
    String serverJobsConfig;
    String serverGetJobs;
    String serverRemoveHotelGuest;
    String serverActionFieldsAccess;
    String serverActionDoors;
    String serverGetVehicles;
    String serverActionGetDiagnosicFields;
    String serverActionGetReqVehicles;
    String serverActionGetContactRegConfig;
    String serverActionGetConfigScorePoll;
    String serverActionGetScorePoll;
    private ObjectMapper mMapper;

    Context gContext;
    ClubServiceRestPort proxy;

    String serverDeviceValue;

    String serverErrorResponse;

    /**
     * Inner, non-static class, so it can only be created through a ClubServiceClient instance, as
     * the catch-all blocks do. It carries no message or cause, so the original exception is
     * dropped.
     */
    public class TimeOutException extends Exception {

    }

    /**
     * Carries the server's own message text so callers can show it. It is thrown for status false
     * and also for a success envelope lacking the data a method needs.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
    }

    //************************************** PERSONAL DOCUMENTS **************************************
    public List<ClubFilePersonalDocument> getPersonalDocuments(Activity _context, String serverAction) throws IOException, TimeOutException, ServerDataException {
        // Returns the document list. A successful envelope with null data counts as an error, not
        // an empty result. A null activity returns null without any request.
        if (_context != null) {
            // This cast sits outside the try, so a ClassCastException here reaches the caller as
            // is instead of becoming TimeOutException.
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<ClubFilePersonalDocument>> resp;
            try {
                String resultJson = "";
                // A token is fetched for every request. Anything it throws other than an
                // IOException ends up as TimeOutException.
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerMemberUserAction(serverActionPersonalDocuments, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), serverAction, "38", serverDeviceValue, cContext.getUserType(), token);
                // An empty body returns null before parsing, so it is never reported as a parse
                // error.
                if (resultJson == null || TextUtils.isEmpty(resultJson)) {
                    return null;
                }

                // With no mapper the body is dropped and control falls through to the final return
                // null.
                if (mMapper != null) {
                    resp = mMapper.readValue(resultJson, new TypeReference<ClubServerResponse<List<ClubFilePersonalDocument>>>() {
                    });

                    // Status false always throws, even if data is present.
                    if (resp.status == false) {
                        throw new ServerDataException(resp.message);
                    } else {
                        // A status true envelope still needs data; null data is raised with the
                        // server message.
                        if (resp.data != null) {
                            return resp.data;
                        } else {
                            throw new ServerDataException(resp.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // JsonProcessingException extends IOException, so this catch has to stay before
                // the IOException one, or the code would not compile. Malformed JSON is logged and
                // mapped to null rather than thrown.
                Log.d("json_Error", e.toString());
                return null;

            } catch (IOException e) {
                // Transport errors pass through unchanged so callers can tell them apart from
                // TimeOutException.
                throw e;
            } catch (ServerDataException e) {
                // Rethrown explicitly; without this catch, the Exception catch below would turn
                // the server's error into TimeOutException and lose the message.
                throw e;
            } catch (Exception e) {
                // Every other exception, including runtime ones raised by the proxy or the token
                // lookup, becomes TimeOutException with no cause attached.
                throw new TimeOutException();
            }

        }
        // Reached for a null activity, or when the mapper is null.
        return null;
    }

    //************************************** JOBS CONFIG **************************************
    public JobVacancyConfig getJobObjConfiguration(Activity _context, String serverAction) throws IOException, TimeOutException, ServerDataException {
        // Returns only the first configuration in the list. Unlike getParkingConfig, an empty or
        // null list with status true does not throw. It falls through and returns null.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<JobVacancyConfig>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerMemberUserAction(serverJobsConfig, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), serverAction, "38", serverDeviceValue, cContext.getUserType(), token);
                if (resultJson == null || TextUtils.isEmpty(resultJson)) {
                    return null;
                }

                if (mMapper != null) {
                    resp = mMapper.readValue(resultJson, new TypeReference<ClubServerResponse<List<JobVacancyConfig>>>() {
                    });

                    if (resp.status == false) {
                        throw new ServerDataException(resp.message);
                    } else {
                        if (resp.data != null && resp.data.size() > 0) {
                            return resp.data.get(0);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    //************************************** JOB VACANCYS **************************************
    public List<JobVacancy> getJobsUser(Activity _context, String serverAction) throws IOException, TimeOutException, ServerDataException {
        // On status true, resp.data is returned as is and may be null, so callers must handle null
        // as well as an empty list.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<JobVacancy>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerMemberUserAction(serverGetJobs, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), serverAction, "38", serverDeviceValue, cContext.getUserType(), token);
                if (resultJson == null || TextUtils.isEmpty(resultJson)) {
                    return null;
                }

                if (mMapper != null) {
                    resp = mMapper.readValue(resultJson, new TypeReference<ClubServerResponse<List<JobVacancy>>>() {
                    });

                    if (resp.status == false) {
                        throw new ServerDataException(resp.message);

                    } else {
                        return resp.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return null;
    }

    //************************************** REMOVE HOTEL GUEST **************************************
    public ClubServerResponse removeHotelGuest(Activity _context, String guestName, String serverAction, String typeDocument, String nroDocument, String nroPhone)
            throws IOException, TimeOutException, ServerDataException {
        // Returns the whole envelope, not just data, so the caller can read the server message
        // after a successful removal. The raw ClubServerResponse type means any data is read as
        // untyped JSON (maps and lists).
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.removeHotelGuest(serverRemoveHotelGuest, guestName, typeDocument, nroDocument, nroPhone,
                        cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), serverAction, "38", serverDeviceValue, cContext.getUserType(), token);
                if (resultJson == null || TextUtils.isEmpty(resultJson)) {
                    return null;
                }

                if (mMapper != null) {
                    resp = mMapper.readValue(resultJson, new TypeReference<ClubServerResponse>() {
                    });

                    if (resp.status == false) {
                        throw new ServerDataException(resp.message);
                    } else {
                        return resp;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    //************************************** DOORS ACCESS **************************************
    public List<ClubSectionDoor> getDoors(Activity _context, String serverAction) throws IOException, TimeOutException, ServerDataException {
        // Uses the query action, so the request carries no user id, only club, action, device
        // value and user type. Null data on success is an error.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<ClubSectionDoor>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerQueryAction(serverActionDoors, cContext.getCurrentIdClub(), serverAction, "38", serverDeviceValue, cContext.getUserType(), token);
                if (resultJson == null || TextUtils.isEmpty(resultJson)) {
                    return null;
                }

                if (mMapper != null) {
                    resp = mMapper.readValue(resultJson, new TypeReference<ClubServerResponse<List<ClubSectionDoor>>>() {
                    });

                    if (resp.status == false) {
                        throw new ServerDataException(resp.message);
                    } else {
                        if (resp.data != null) {
                            return resp.data;
                        } else {
                            throw new ServerDataException(resp.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    //************************************** VALET PARKING **************************************
    public List<ClubReqVehicle> getVehicles(Activity _context, String serverAction) throws IOException, TimeOutException, ServerDataException {
        // Uses the plate action and sends no user id. Null data with status true raises
        // ServerDataException.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<ClubReqVehicle>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerPlateAction(serverActionGetReqVehicles, cContext.getCurrentIdClub(), serverAction, "38", serverDeviceValue, cContext.getUserType(), token);
                if (resultJson == null || TextUtils.isEmpty(resultJson)) {
                    return null;
                }

                if (mMapper != null) {
                    resp = mMapper.readValue(resultJson, new TypeReference<ClubServerResponse<List<ClubReqVehicle>>>() {
                    });

                    if (resp.status == false) {
                        throw new ServerDataException(resp.message);
                    } else {
                        if (resp.data != null) {
                            return resp.data;
                        } else {
                            throw new ServerDataException(resp.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    //************************************** VALET PARKING CONFIGURATION **************************************
    public ClubParkingConfig getParkingConfig(Activity _context) throws IOException, TimeOutException, ServerDataException {
        // Takes no action argument. The request carries only the club, device value and user type.
        // Only the first element of data is used, and a null or empty list is an error.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<ClubParkingConfig>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerAction(serverGetParkingConfig, cContext.getCurrentIdClub(), "38", serverDeviceValue, cContext.getUserType(), token);
                if (resultJson == null || TextUtils.isEmpty(resultJson)) {
                    return null;
                }

                if (mMapper != null) {
                    resp = mMapper.readValue(resultJson, new TypeReference<ClubServerResponse<List<ClubParkingConfig>>>() {
                    });

                    if (resp.status == false) {
                        throw new ServerDataException(resp.message);
                    } else if (resp.data != null && resp.data.size() > 0) {
                        return resp.data.get(0);
                    } else {
                        throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // ************************************** GET VEHICLES PORTERIA
    public List<ClubMemberVehicle> getVehiclesMember(Activity _context, String serverAction) throws IOException, TimeOutException, ServerDataException {
        // On success resp.data is returned unchecked, so null is possible.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<ClubMemberVehicle>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerMemberUserAction(serverGetVehicles, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), serverAction, "38", serverDeviceValue, cContext.getUserType(), token);
                if (resultJson == null || TextUtils.isEmpty(resultJson)) {
                    return null;
                }

                if (mMapper != null) {
                    resp = mMapper.readValue(resultJson, new TypeReference<ClubServerResponse<List<ClubMemberVehicle>>>() {
                    });

                    if (resp.status == false) {
                        throw new ServerDataException(resp.message);

                    } else {
                        return resp.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /// ************************************** VOTING */
    public ClubVotingConfig getConfigVoting(Activity _context, String serverAction) throws IOException, TimeOutException, ServerDataException {
        // Both error paths prefix the server message with serverErrorResponse and a space, unlike
        // most methods here, which pass the server message alone. Only the first element is used,
        // and a null or empty list throws.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<ClubVotingConfig>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerMemberUserAction(serverActionVotingConfig, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), serverAction, "38", serverDeviceValue, cContext.getUserType(), token);
                if (resultJson == null || TextUtils.isEmpty(resultJson)) {
                    return null;
                }

                if (mMapper != null) {
                    resp = mMapper.readValue(resultJson, new TypeReference<ClubServerResponse<List<ClubVotingConfig>>>() {
                    });

                    if (resp.status == false) {
                        throw new ServerDataException(serverErrorResponse + " " + resp.message);

                    } else if (resp.data != null && resp.data.size() > 0) {
                        return resp.data.get(0);
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    //************************************** FIELDS ACCESS **************************************
    public List<ClubField> getFieldsEntryEmployee(Activity _context) throws IOException, TimeOutException, ServerDataException {
        // Like getParkingConfig, the request carries no user id or action argument. Null data on
        // success is returned as null.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<ClubField>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerAction(serverActionFieldsAccess, cContext.getCurrentIdClub(), "38", serverDeviceValue, cContext.getUserType(), token);
                if (resultJson == null || TextUtils.isEmpty(resultJson)) {
                    return null;
                }

                if (mMapper != null) {
                    resp = mMapper.readValue(resultJson, new TypeReference<ClubServerResponse<List<ClubField>>>() {
                    });

                    if (resp.status == false) {
                        throw new ServerDataException(resp.message);

                    } else {
                        return resp.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    //************************************** DIAGNOSIC **************************************
    public List<ClubDiagnosic> getDiagnosic(Activity _context, String serverAction) throws IOException, TimeOutException, ServerDataException {
        // On success resp.data is returned unchecked, so null is possible.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<ClubDiagnosic>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerMemberUserAction(serverActionGetDiagnosicFields, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), serverAction, "38", serverDeviceValue, cContext.getUserType(), token);
                if (resultJson == null || TextUtils.isEmpty(resultJson)) {
                    return null;
                }

                if (mMapper != null) {
                    resp = mMapper.readValue(resultJson, new TypeReference<ClubServerResponse<List<ClubDiagnosic>>>() {
                    });

                    if (resp.status == false) {
                        throw new ServerDataException(resp.message);

                    } else {
                        return resp.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    //************************************** CONTACT REGISTER CONFIG **************************************
    public ClubContactRegConfig getConfigContactRegister(String userService) throws IOException, TimeOutException, ServerDataException {
        // Uses the stored gContext and its application context instead of an Activity argument, so
        // it needs no activity. If gContext was never set, it returns null without a request.
        // userService fills the slot other methods use for serverAction. Only the first element is
        // used, and a null or empty list throws.
        if (gContext != null) {
            ClubContext cContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            ClubServerResponse<List<ClubContactRegConfig>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerMemberUserAction(serverActionGetContactRegConfig, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), userService, "38", serverDeviceValue, cContext.getUserType(), token);
                if (resultJson == null || TextUtils.isEmpty(resultJson)) {
                    return null;
                }

                if (mMapper != null) {
                    resp = mMapper.readValue(resultJson, new TypeReference<ClubServerResponse<List<ClubContactRegConfig>>>() {
                    });

                    if (resp.status == false) {
                        throw new ServerDataException(resp.message);
                    } else {
                        if (resp.data != null && resp.data.size() > 0) {
                            return resp.data.get(0);
                        } else {
                            throw new ServerDataException(resp.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    //************************************** WORKING TOOLS RESPONSE LIST **************************************
    public List<ClubWorkingToolResponse> getWorkingTools(Activity _context, String serverAction) throws IOException, TimeOutException, ServerDataException {
        // On success resp.data is returned unchecked, so null is possible.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<ClubWorkingToolResponse>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerMemberUserAction(actionWorkingTools, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), serverAction, "38", serverDeviceValue, cContext.getUserType(), token);
                if (resultJson == null || TextUtils.isEmpty(resultJson)) {
                    return null;
                }

                if (mMapper != null) {
                    resp = mMapper.readValue(resultJson, new TypeReference<ClubServerResponse<List<ClubWorkingToolResponse>>>() {
                    });

                    if (resp.status == false) {
                        throw new ServerDataException(resp.message);
                    } else {
                        return resp.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    //************************************** CONFIG SCORING POLL **************************************
    public ClubScorePollConfig getConfigScoringPoll(Activity _context, String serverAction) throws IOException, TimeOutException, ServerDataException {
        // Same contract as getConfigVoting: messages prefixed with serverErrorResponse, first
        // element only, and a null or empty list throws.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<ClubScorePollConfig>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerMemberUserAction(serverActionGetConfigScorePoll, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), serverAction, "38", serverDeviceValue, cContext.getUserType(), token);
                if (resultJson == null || TextUtils.isEmpty(resultJson)) {
                    return null;
                }

                if (mMapper != null) {
                    resp = mMapper.readValue(resultJson, new TypeReference<ClubServerResponse<List<ClubScorePollConfig>>>() {
                    });

                    if (resp.status == false) {
                        throw new ServerDataException(serverErrorResponse + " " + resp.message);
                    } else if (resp.data != null && resp.data.size() > 0) {
                        return resp.data.get(0);
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    //************************************** SCORE POLL **************************************
    public List<ClubScorePollResponse> getScorePoll(Activity _context, String serverAction) throws IOException, TimeOutException, ServerDataException {
        // On success resp.data is returned unchecked, so null is possible.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<ClubScorePollResponse>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerMemberUserAction(serverActionGetScorePoll, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), serverAction, "38", serverDeviceValue, cContext.getUserType(), token);
                if (resultJson == null || TextUtils.isEmpty(resultJson)) {
                    return null;
                }

                if (mMapper != null) {
                    resp = mMapper.readValue(resultJson, new TypeReference<ClubServerResponse<List<ClubScorePollResponse>>>() {
                    });

                    if (resp.status == false) {
                        throw new ServerDataException(resp.message);

                    } else {
                        return resp.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                return null;

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }


}
