package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.homedbManager.ModulesWriteDBManager;
import clubs.zerotwo.com.miclubapp.managers.SCManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.events.EventConfig;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubCommentNews;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNews;

import com.dingo.activities.net.DingoHttpComponentsClientHttpRequestFactory;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Wraps the REST proxy for the club server. Each call sends the current club id, app version "38",
 * the device value, the user type and a fresh token. Replies come in a ClubServerResponse
 * envelope. A false status becomes ServerDataException, JSON parse errors are logged and give
 * null, and other non-IO failures leave as TimeOutException.
 */
public class ClubServiceClient {

    String   serverDevice;
    String   serverDeviceValue;
    String   serverTypeApp;

    String   serverAppVersion;

    /*action for commands*/
    String   actionGetToken;
    String   actionWorkingTools;

    /*Parameters used to server api.*/
    String serverGetAknowledge;
    String serverGetAknowledgeGroup;
    String serverGetCategoryAknowledge;

    String pwdToken;
    String serverActionAccessEmployeeParameters;
    String serverActionAccessParameters;
    String serverActionAcknowledgeHistory;
    String serverActionAds;
    String serverActionAssistants;
    String serverActionAssociatedReservations;
    String serverActionAuthsMember;
    String serverActionBeneficiaries;
    String serverActionBenefits;
    String serverActionBillingDetail;
    String serverActionBillings;
    String serverActionCanUserBeAdded;
    String serverActionCandidatesConfig;
    String serverActionCategoryBenefits;
    String serverActionCategoryClassifieds;
    String serverActionCategoryFaq;
    String serverActionCategoryMissing;
    String serverActionClassifieds;
    String serverActionCloseSession;
    String serverActionClubAreas;
    String serverActionClubEmployeeAreas;
    String serverActionClubExchange;
    String serverActionConfHotel;
    String serverActionDatesService;
    String serverActionDoors;
    String serverActionElementsDateService;
    String serverActionElementsHourService;
    String serverActionElementsService;
    String serverActionEmployeeEvents;
    String serverActionEmployeeGalleries;
    String serverActionEmployeeNews;
    String serverActionEmployeeTypeDocuments;
    String serverActionEmployeeTypeDocuments1;
    String serverActionEmployeeTypeDocuments2;
    String serverActionExchangeMember;
    String serverActionFedeBrand;
    String serverActionFedeClub;
    String serverActionFedeDetailHandicap;
    String serverActionFedeField;
    String serverActionFedeGamesHandicap;
    String serverActionFedeHandicap;
    String serverActionFedegolfCardUser;
    String serverActionFieldsAccess;
    String serverActionGalleries;
    String serverActionGetCandidates;
    String serverActionGetConfigLabor;
    String serverActionGetConfigScorePoll;
    String serverActionGetConfigVaccine;
    String serverActionGetContactRegConfig;
    String serverActionGetContactsRegisterHistory;
    String serverActionGetDiagnosicFields;
    String serverActionGetDiagnosicHistory;
    String serverActionGetEndDateLabor;
    String serverActionGetFaqConfig;
    String serverActionGetInfoUserVaccine;
    String serverActionGetLocalNotification;
    String serverActionGetMovilityFields;
    String serverActionGetMyPermissionsLabor;
    String serverActionGetNewsConfig;
    String serverActionGetPQREmployeeTypes;
    String serverActionGetPQRStates;
    String serverActionGetPQRTypes;
    String serverActionGetPaGoConfig;
    String serverActionGetPasalapaginaInfo;
    String serverActionGetQuestionsFaq;
    String serverActionGetReqVehicles;
    String serverActionGetReservationsTurnTypes;
    String serverActionGetRoutes;
    String serverActionGetScorePoll;
    String serverActionGetUsersRoute;
    String serverActionGetVaccines;
    String serverActionGolfCourses;
    String serverActionGolfTeeService;
    String serverActionGuestHotel;
    String serverActionGuestMember;
    String serverActionHandicapUserCode;
    String serverActionHandicapUserName;
    String serverActionHistoryContractors;
    String serverActionHistoryGuestV1;
    String serverActionHistoryGuestV2;
    String serverActionHotelResMember;
    String serverActionHoursElementService;
    String serverActionHoursService;
    String serverActionHoursWithoutElementService;
    String serverActionInGroupMemberReservations;
    String serverActionInfoMember;
    String serverActionIsEmployeeChangedPhoto;
    String serverActionIsUserChangedPhoto;
    String serverActionLabels;
    String serverActionLogin;
    String serverActionMemberNotification;
    String serverActionMemberPQRS;
    String serverActionMemberReservations;
    String serverActionMembers;
    String serverActionMissingObj;
    String serverActionMissingUserObj;
    String serverActionModes;
    String serverActionNews;
    String serverActionPersonalDocuments;
    String serverActionPreviousGuestMember;
    String serverActionRecoverEmployeePassword;
    String serverActionRecoverPassword;
    String serverActionRestaurants;
    String serverActionRoomsHotel;
    String serverActionSchedule;
    String serverActionSchoolDelete;
    String serverActionSchoolStudents;
    String serverActionSchoolValidate;
    String serverActionSearchTag;
    String serverActionServices;
    String serverActionSplash;
    String serverActionTypeDocuments;
    String serverActionTypeDocuments1;
    String serverActionTypeDocuments2;
    String serverActionValidatePayHotel;
    String serverActionValidatePayRes;
    String serverActionVerifyDocument;
    String serverActionVotingConfig;
    String serverActionWebModule;
    String serverClassifiedConfig;
    String serverContactComments;
    String serverContactMemberComments;
    String serverGetContractorDynamic;
    String serverGetGuestDynamic;
    String serverGetJobs;
    String serverGetMail;
    String serverGetMailConfig;
    String serverGetMailTypes;
    String serverGetParkingConfig;
    String serverGetSubmodules;
    String serverGetVehicles;
    String serverJobsConfig;
    String serverMissingObjConfig;
    String serverRemoveHotelGuest;
    String servergetActionServicesReservation;
    String setFlagsAction;
    String userToken;

    /**
     * Both timeouts are in milliseconds, so 30000 is 30 s. A request may wait up to 30 s to
     * connect and then up to 30 s on each read.
     */
    private static final int CONNECTION_TIME_OUT = 30000;
    private static final int READ_TIME_OUT = 30000;
    private ObjectMapper mMapper;
    String serverErrorResponse;
    String serverErrorData;
    String  serverErrorLoginData;

    ClubServiceRestPort proxy;


    Context gContext;


    /**
     * Applied to the proxy only inside init(), so changing it after init() has no effect on
     * requests.
     */
    String     baseUrl = "https://www.clubservice.example/services/club.php";

    /**
     * Must run before any request. Until it does, mMapper is null, and every method below treats
     * the reply as empty and returns null without error. proxy must already be set, because
     * setRootUrl is called on it here.
     */
    public void init() {

        this.mMapper = new ObjectMapper();
        // Lets JSON keys match fields regardless of case, so "Status" and "status" both fill the
        // status field.
        this.mMapper.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);
        this.proxy.setRootUrl(baseUrl);

        DingoHttpComponentsClientHttpRequestFactory requestFactory = new DingoHttpComponentsClientHttpRequestFactory();
        // The factory must be installed before the timeouts are set, because they are set on
        // whatever factory the template holds at that moment. The casts need that factory to be a
        // SimpleClientHttpRequestFactory, or they throw ClassCastException.
        proxy.getRestTemplate().setRequestFactory(requestFactory);
        ((SimpleClientHttpRequestFactory) proxy.getRestTemplate().getRequestFactory()).setReadTimeout(READ_TIME_OUT);
        ((SimpleClientHttpRequestFactory) proxy.getRestTemplate().getRequestFactory()).setConnectTimeout(CONNECTION_TIME_OUT);

    }


    /**
     * Fetches the club's site options and stores them in ClubContext. Returns null when activity
     * is null, the reply is empty or the JSON does not parse.
     */
    public ClubInformation getSystemParameters(Activity activity, String idUser) throws IOException, TimeOutException, ServerDataException {


        if (activity == null) return null;


        Log.d("CLUBES_SITEOPTION", "site option start");

        ClubApplication application = (ClubApplication) activity.getApplication();
        ClubContext context = application.getContext();
        ClubInformation information = null;

        try{

            String TokenID = TokenHelper.getToken(this);
            String siteOptions = null;

            // "38" is the app version sent to the server
            if (TextUtils.isEmpty(idUser))
                siteOptions = proxy.getServerAction(serverActionSplash, context.getCurrentIdClub(), "38", serverDeviceValue, context.getUserType(), TokenID);
            else
                siteOptions = proxy.getServerMemberUserAction(serverActionSplash, context.getCurrentIdClub(), context.getKeyParamWSUserId(), idUser, "38", serverDeviceValue, context.getUserType(), TokenID);

            if(!TextUtils.isEmpty(siteOptions) && this.mMapper != null){


                // JsonProcessingException is a subclass of IOException, so its catch must stay
                // before the IOException catch, or Java rejects it as unreachable.
                ClubServerResponse<List<ClubInformation>> response = this.mMapper.readValue(siteOptions,
                        new TypeReference<ClubServerResponse<List<ClubInformation>>>() {
                        });

                if (!response.status)
                    throw new ServerDataException(response.message);

                if (response.data == null)
                    throw new ServerDataException(serverErrorData);

                // Only the first entry of the data list is used.
                information = response.data.get(0);
                context.writeSplash(information.splashes);
                context.writeGeoGeneral(information.geoInfo);
                context.writeInfoClub(information);
                context.writeLabelsLoginHandicap(information);
                context.writeAppModules(information.appDrawerModules, information.appCenterModules);

                // The notification is sent only after all the writes above, so whatever reacts to
                // it sees the new modules. getInstance() may return null, and then nothing is
                // notified.
                ModulesWriteDBManager manager = ModulesWriteDBManager.getInstance();
                if (manager != null)
                    manager.notifyWriteDB();

            }

        } catch (JsonProcessingException json) {

            Log.d("info:json_Error", json.toString());

        }
        catch (IOException exception){

            Log.d("info:ioexception_Error", exception.toString());

            throw exception;
        }catch (Exception ex){
            Log.d("info:exception_Error", ex.toString());
            throw new TimeOutException();
        }

        return  information;

    }

    /**
     * Both exceptions are inner, non-static classes, so code outside this class creates them
     * through an instance, as client.new TimeOutException().
     */
    public  class TimeOutException extends  Exception{}

    public  class ServerDataException extends Exception{
        public ServerDataException(String message){
            super(message);
        }
    }

    /**
     * idUser is encoded with ednc before sending, and the reply's data is a string that goes
     * through decnc before it is parsed as ClubMember. Returns null when activity is null, the
     * reply is empty, data is null or the JSON does not parse.
     */
    public ClubMember getInfoMember(Activity activity, String idUser)throws IOException, TimeOutException, ServerDataException{

        ClubMember clubMember = null;

        if (activity != null){

            ClubApplication application = (ClubApplication)activity.getApplication();
            ClubContext context = application.getContext();

            // The ednc call sits outside the try, so whatever it throws skips the conversion to
            // TimeOutException below.
            SCManager crypt = SCManager.getInstance();

            String idUserSC = crypt.ednc(idUser);

            try {
                String TokenID = TokenHelper.getToken(this);

                // The keys for version, device and user type come from fields of this class, so
                // they must hold the server's parameter names before this runs.
                MultiValueMap<String , Object> paramsAux = new LinkedMultiValueMap<String, Object>();
                paramsAux.add("action", serverActionInfoMember);
                paramsAux.add("data",idUserSC);
                paramsAux.add(serverAppVersion, "38");
                paramsAux.add(serverDevice, serverDeviceValue);
                paramsAux.add(serverTypeApp, context.getUserType());
                paramsAux.add("TokenID", TokenID);
                paramsAux.add("IDClub", context.getCurrentIdClub());
                String response = proxy.setServerPost(paramsAux);

                response = (!TextUtils.isEmpty(response) && this.mMapper != null)? response : null;


                if(response != null){
                    // The envelope is read as a raw type, so data must arrive as a JSON string. It
                    // holds a second, encoded JSON document that is decoded and parsed below.
                    ClubServerResponse<String> clubServerResponse = this.mMapper.readValue(response,
                            new TypeReference<ClubServerResponse>() {
                            });

                    if (!clubServerResponse.status)
                        throw new ServerDataException(clubServerResponse.message);

                    if (clubServerResponse.data != null){
                        String serverStr = clubServerResponse.data;
                        clubMember = this.mMapper.readValue(crypt.decnc(serverStr),
                                new TypeReference<ClubMember>() {
                                });
                        // The member is stored in the context only after both parses succeed, so a
                        // failed parse leaves the stored member unchanged.
                        context.writeMemberInfo(clubMember);

                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch (IOException ioException){
                throw ioException;
            }catch (ServerDataException serverEx){
                throw serverEx;
            }catch (Exception ex){
                throw new TimeOutException();
            }
        }

        return clubMember;
    }

    /**
     * credentialLogin is sent as given, with no encoding here. Its reply data is decoded the same
     * way as in getInfoMember.
     */
    public ClubMember login(Activity activity, String credentialLogin)throws IOException, TimeOutException, ServerDataException{

        ClubMember clubMember = null;

        if (activity != null){

            ClubApplication application = (ClubApplication)activity.getApplication();
            ClubContext context = application.getContext();

            try {
                String TokenID = TokenHelper.getToken(this);

                MultiValueMap<String , Object> paramsAux = new LinkedMultiValueMap<String, Object>();
                paramsAux.add("action", serverActionLogin);
                paramsAux.add("data", credentialLogin);
                paramsAux.add(serverAppVersion, "38");
                paramsAux.add(serverDevice, serverDeviceValue);
                paramsAux.add(serverTypeApp, context.getUserType());
                paramsAux.add("TokenID", TokenID);
                paramsAux.add("IDClub", context.getCurrentIdClub());
                String response = proxy.setServerPost(paramsAux);

                response = (!TextUtils.isEmpty(response) && this.mMapper != null)? response : null;

                if(response != null){

                    ClubServerResponse<String> clubServerResponse = this.mMapper.readValue(response,
                            new TypeReference<ClubServerResponse>() {
                            });

                    if(!clubServerResponse.status)
                        throw new ServerDataException(clubServerResponse.message);

                    if (clubServerResponse.data != null){

                        String dataSC = clubServerResponse.data;
                        SCManager scManager = SCManager.getInstance();

                        clubMember = this.mMapper.readValue(scManager.decnc(dataSC),
                                new TypeReference<ClubMember>() {
                                });
                        // The member info is written first, then logaxz gets the credential and
                        // the idClub taken from the decoded member.
                        context.writeMemberInfo(clubMember);
                        context.logaxz(activity, credentialLogin, clubMember.idClub);
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch (IOException ioException){
                throw ioException;
            }catch (ServerDataException serverEx){
                throw serverEx;
            }catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return clubMember;
    }

    /**
     * Returns the whole envelope only when status is true. Returns null when activity is null, the
     * reply is empty or the JSON does not parse.
     */
    public ClubServerResponse recoverPassword(Activity activity, String identNumber) throws IOException, TimeOutException, ServerDataException{
        ClubServerResponse clubServerResponse = null;



        if (activity != null){
            try {
                String TokenID = TokenHelper.getToken(this);

                ClubApplication application = (ClubApplication)activity.getApplication();
                ClubContext context = application.getContext();

                String serverCommand = serverActionRecoverPassword;
                // A user type of "Empleado", in any letter case, switches to the employee recovery
                // action.
                if(context.getUserType().equalsIgnoreCase("Empleado"))
                {
                    serverCommand = serverActionRecoverEmployeePassword;
                }
                String response = proxy.recoverPassword(serverCommand, identNumber, context.getCurrentIdClub(), "38", serverDeviceValue, context.getUserType(), TokenID);

                response = (response != null && !TextUtils.isEmpty(response) && this.mMapper != null)? response : null;

                if(response != null){

                    clubServerResponse = this.mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<ClubMember>>() {
                            });

                    if(!clubServerResponse.status)
                        throw new ServerDataException(clubServerResponse.message);

                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch (IOException ioException){

                throw ioException;
            }catch (ServerDataException serverEx){

                throw serverEx;
            }catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return clubServerResponse;
    }


    /**
     * ACTION is the action name sent as given. An empty IDMEMBER makes a club-wide request,
     * otherwise the member id is added. The returned list may be null when the server's data is
     * null.
     */
    public List<ClubSection> getSectionContent(Activity activity, String ACTION, String IDMEMBER) throws  IOException, TimeOutException, ServerDataException{


        if (activity != null){
            ClubApplication app =  (ClubApplication)activity.getApplication();
            ClubContext context = app.getContext();
            try{

                String TokenID = TokenHelper.getToken(this);

                String response = null;

                if (TextUtils.isEmpty(IDMEMBER))
                    response = proxy.getServerAction(ACTION, context.getCurrentIdClub(), "38", serverDeviceValue, ((ClubApplication) activity.getApplication()).getContext().getUserType(), TokenID);
                else
                    response = proxy.getServerMemberUserAction(ACTION, context.getCurrentIdClub(), context.getKeyParamWSUserId(), IDMEMBER, "38", serverDeviceValue, context.getUserType(), TokenID);

                response = (response != null && !TextUtils.isEmpty(response) && this.mMapper != null)? response : null;

                if(response != null){

                    ClubServerResponse<List<ClubSection>> ClubSectionContentResponse = this.mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubSection>>>() {
                            });

                    if(!ClubSectionContentResponse.status)
                        throw new ServerDataException(serverErrorResponse +" "  + ClubSectionContentResponse.message);

                    return ClubSectionContentResponse.data;
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch (IOException ioException){
                throw ioException;
            }catch (ServerDataException serverEx){
                throw serverEx;
            }catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return  null;
    }


    /**
     * Uses gContext instead of an Activity, so gContext must be set first. Its application context
     * must be a ClubApplication, or the cast throws, and that ends as TimeOutException.
     */
    public List<ClubNews> getNews(String action, String member, String sectionId) throws  IOException, TimeOutException, ServerDataException
    {

        if(gContext != null){
            ClubApplication app =  (ClubApplication)gContext.getApplicationContext();
            ClubContext context = app.getContext();
            try
            {
                String TokenID = TokenHelper.getToken(this);
                String sectionLowerId = sectionId;

                // The "SECTION_USER_ID" marker is sent as an empty section id. A null sectionId is
                // sent as null.
                if (!TextUtils.isEmpty(sectionId) && sectionId.equals("SECTION_USER_ID"))
                    sectionLowerId ="";

                String data = proxy.getServerSectionAction(action, context.getCurrentIdClub(), context.getKeyParamWSUserId(), member, sectionLowerId, "38", serverDeviceValue, context.getUserType(), TokenID);

                data = (data != null && !TextUtils.isEmpty(data) && this.mMapper != null)? data : null;

                if(data != null){

                    ClubServerResponse<List<ClubNews>> ClubNewsResponse = this.mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<ClubNews>>>() {
                            });

                    if(!ClubNewsResponse.status)
                        throw new ServerDataException(serverErrorResponse +" "  + ClubNewsResponse.message);


                    return ClubNewsResponse.data;
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch (IOException | ServerDataException ioException){
                throw ioException;
            }catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return  null;
    }

    /**
     * pageNumber and comment are passed to the proxy as given, with no checking here.
     */
    public List<ClubCommentNews> getCommentNews(String action, String member, String comment,  String pageNumber) throws  IOException, TimeOutException, ServerDataException
    {

        if(gContext != null)
        {
            ClubApplication app =  (ClubApplication)gContext.getApplicationContext();
            ClubContext context = app.getContext();
            try
            {
                String TokenID = TokenHelper.getToken(this);

                String data = proxy.getServerPageAction(action, pageNumber, comment, context.getCurrentIdClub(), context.getKeyParamWSUserId(), member, "38", serverDeviceValue, context.getUserType(), TokenID);

                data = (data != null && !TextUtils.isEmpty(data) && this.mMapper != null)? data : null;

                if(data != null){

                    ClubServerResponse<List<ClubCommentNews>> ClubCommentNewsResponse = this.mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<ClubCommentNews>>>() {
                            });

                    if(!ClubCommentNewsResponse.status)
                        throw new ServerDataException(serverErrorResponse +" "  + ClubCommentNewsResponse.message);


                    return ClubCommentNewsResponse.data;
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch (IOException | ServerDataException ioException){
                throw ioException;
            }catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return  null;
    }


    /**
     * Takes no member id, so the club-wide restaurant action is always used.
     */
    public List<ClubRestaurant> getRestaurants() throws IOException, TimeOutException, ServerDataException{

        if(gContext != null){
            ClubApplication app =  (ClubApplication)gContext.getApplicationContext();
            ClubContext context = app.getContext();
            try{
                String TokenID = TokenHelper.getToken(this);

                String data = proxy.getServerAction(serverActionRestaurants, context.getCurrentIdClub(), "38", serverDeviceValue, context.getUserType(), TokenID);
                data = (data != null && !TextUtils.isEmpty(data) && this.mMapper != null)? data : null;

                if(data != null){

                    ClubServerResponse<List<ClubRestaurant>> ClubRestaurantResponse = this.mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<ClubRestaurant>>>() {
                            });

                    if(!ClubRestaurantResponse.status)
                        throw new ServerDataException(serverErrorResponse +" "  + ClubRestaurantResponse.message);

                    return ClubRestaurantResponse.data;
                }

            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch (IOException ioException){
                throw ioException;
            }catch (ServerDataException serverEx){
                throw serverEx;
            }catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return  null;
    }


    /**
     * Always sends the member id, even when it is empty. A null data field returns null, the same
     * as an empty reply.
     */
    public EventConfig getEventConfig(String action, String idMember) throws  IOException, TimeOutException, ServerDataException{

        if(gContext != null){

            ClubApplication app =  (ClubApplication)gContext.getApplicationContext();
            ClubContext context = app.getContext();

            try{
                String TokenID = TokenHelper.getToken(this);

                String data = proxy.getServerMemberUserAction(action, context.getCurrentIdClub(), context.getKeyParamWSUserId(), idMember, "38", serverDeviceValue, context.getUserType(), TokenID);
                data = (data != null && !TextUtils.isEmpty(data) && this.mMapper != null)? data : null;

                if(data != null){

                    ClubServerResponse<EventConfig> EventResponse = this.mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<EventConfig>>() {
                            });

                    if(!EventResponse.status)
                        throw new ServerDataException(serverErrorResponse +" "  + EventResponse.message);

                    if (EventResponse.data != null){

                        return  EventResponse.data;
                    }

                }

            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch (IOException ioException){
                throw ioException;
            }catch (ServerDataException serverEx){
                throw serverEx;
            }catch (Exception ex){
                throw new TimeOutException();
            }
        }

        return  null;
    }
}
