package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.ClubLogicConstants;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessResponse;
import clubs.zerotwo.com.miclubapp.employees.wrappers.pqr.ClubPQRState;
import clubs.zerotwo.com.miclubapp.employees.wrappers.schedule.ClubSchedule;
import clubs.zerotwo.com.miclubapp.homedbManager.ModulesWriteDBManager;
import clubs.zerotwo.com.miclubapp.managers.LabelManager;
import clubs.zerotwo.com.miclubapp.managers.SCManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGallery;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGuestMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.ClubToken;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessContractor;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessGuest;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessParameters;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeCategory;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeConfig;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeGroup;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeHistory;
import clubs.zerotwo.com.miclubapp.wrappers.advertising.ClubAdResponse;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.Benefit;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.BenefitCategory;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBilling;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingResponse;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.CandidateConfig;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.ClubCandidate;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.Classified;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedCategory;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedConfig;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubContactRegConfig;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubHistoryContactRegister;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelConfig;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelDate;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelHour;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.OrderUser;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.ProductCategory;
import clubs.zerotwo.com.miclubapp.wrappers.deliverymen.DeliveryMen;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubHistoryDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContact;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactComment;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFile;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFilePersonalDocument;
import clubs.zerotwo.com.miclubapp.wrappers.doors.ClubSectionDoor;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubEvents;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubMyEvent;
import clubs.zerotwo.com.miclubapp.wrappers.events.EventConfig;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchange;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeStory;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqCategory;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqConfig;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqQuestion;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubHistoryGuest;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfBrand;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfClub;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfField;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapDetail;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapGame;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfUser;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelGuess;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelMemReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResponse;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancy;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancyConfig;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborMyPermissions;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubFlagLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubResponseFlagNotification;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailConfig;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailResponse;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailType;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObj;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjCategory;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjConfig;
import clubs.zerotwo.com.miclubapp.wrappers.movility.ClubMovility;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubCommentNews;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNews;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNewsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.notifications.ClubNotification;
import clubs.zerotwo.com.miclubapp.wrappers.pasalapagina.PasalapaginaInfo;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayPaGoConfig;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationRes;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayResponse;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolAuth;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudent;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudentResponse;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubVotingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubArea;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQR;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRSType;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResDateElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHourResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResService;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResTurnType;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistant;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistantResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.beneficiaries.ClubReservationMember;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolResHourTeeElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolfCourseResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubResGolfElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.modes.ClubReservationMode;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCharacteristics;
import clubs.zerotwo.com.miclubapp.wrappers.routes.ClubRoute;
import clubs.zerotwo.com.miclubapp.wrappers.scorePoll.ClubScorePollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.submodules.ClubSubmodule;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineBrand;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineUserInformation;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubMemberVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubParkingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubReqVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.webview.ClubWebView;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubScorePollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubWorkingToolResponse;

import com.dingo.activities.net.DingoHttpComponentsClientHttpRequestFactory;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.res.StringRes;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Wraps the REST proxy for the club server. Each call sends the current club id, app version "38",
 * the device value, the user type and a fresh token. Replies come in a ClubServerResponse
 * envelope. A false status becomes ServerDataException, JSON parse errors are logged and give
 * null (the form posts and the stored histories throw them), and other non-IO failures leave as
 * TimeOutException.
 */
@EBean
public class ClubServiceClient {

    @StringRes
    String   serverDevice;
    @StringRes
    String   serverDeviceValue;
    @StringRes
    String   serverTypeApp;

    @StringRes
    String   serverAppVersion;

    /*action for commands*/
    @StringRes
    String   actionGetToken;
    @StringRes
    String   actionWorkingTools;

    /*Parameters used to server api.*/
    @StringRes
    String serverGetAknowledge;
    @StringRes
    String serverGetAknowledgeGroup;
    @StringRes
    String serverGetCategoryAknowledge;

    @StringRes
    String pwdToken;
    @StringRes
    String serverActionAccessEmployeeParameters;
    @StringRes
    String serverActionAccessParameters;
    @StringRes
    String serverActionAcknowledgeHistory;
    @StringRes
    String serverActionAds;
    @StringRes
    String serverActionAssistants;
    @StringRes
    String serverActionAssociatedReservations;
    @StringRes
    String serverActionAuthsMember;
    @StringRes
    String serverActionBeneficiaries;
    @StringRes
    String serverActionBenefits;
    @StringRes
    String serverActionBillingDetail;
    @StringRes
    String serverActionBillings;
    @StringRes
    String serverActionCanUserBeAdded;
    @StringRes
    String serverActionCandidatesConfig;
    @StringRes
    String serverActionCategoryBenefits;
    @StringRes
    String serverActionCategoryClassifieds;
    @StringRes
    String serverActionCategoryFaq;
    @StringRes
    String serverActionCategoryMissing;
    @StringRes
    String serverActionClassifieds;
    @StringRes
    String serverActionCloseSession;
    @StringRes
    String serverActionClubAreas;
    @StringRes
    String serverActionClubEmployeeAreas;
    @StringRes
    String serverActionClubExchange;
    @StringRes
    String serverActionConfHotel;
    @StringRes
    String serverActionDatesService;
    @StringRes
    String serverActionDoors;
    @StringRes
    String serverActionElementsDateService;
    @StringRes
    String serverActionElementsHourService;
    @StringRes
    String serverActionElementsService;
    @StringRes
    String serverActionEmployeeEvents;
    @StringRes
    String serverActionEmployeeGalleries;
    @StringRes
    String serverActionEmployeeNews;
    @StringRes
    String serverActionEmployeeTypeDocuments;
    @StringRes
    String serverActionEmployeeTypeDocuments1;
    @StringRes
    String serverActionEmployeeTypeDocuments2;
    @StringRes
    String serverActionExchangeMember;
    @StringRes
    String serverActionFedeBrand;
    @StringRes
    String serverActionFedeClub;
    @StringRes
    String serverActionFedeDetailHandicap;
    @StringRes
    String serverActionFedeField;
    @StringRes
    String serverActionFedeGamesHandicap;
    @StringRes
    String serverActionFedeHandicap;
    @StringRes
    String serverActionFedegolfCardUser;
    @StringRes
    String serverActionFieldsAccess;
    @StringRes
    String serverActionGalleries;
    @StringRes
    String serverActionGetCandidates;
    @StringRes
    String serverActionGetConfigLabor;
    @StringRes
    String serverActionGetConfigScorePoll;
    @StringRes
    String serverActionGetConfigVaccine;
    @StringRes
    String serverActionGetContactRegConfig;
    @StringRes
    String serverActionGetContactsRegisterHistory;
    @StringRes
    String serverActionGetDiagnosicFields;
    @StringRes
    String serverActionGetDiagnosicHistory;
    @StringRes
    String serverActionGetEndDateLabor;
    @StringRes
    String serverActionGetFaqConfig;
    @StringRes
    String serverActionGetInfoUserVaccine;
    @StringRes
    String serverActionGetLocalNotification;
    @StringRes
    String serverActionGetMovilityFields;
    @StringRes
    String serverActionGetMyPermissionsLabor;
    @StringRes
    String serverActionGetNewsConfig;
    @StringRes
    String serverActionGetPQREmployeeTypes;
    @StringRes
    String serverActionGetPQRStates;
    @StringRes
    String serverActionGetPQRTypes;
    @StringRes
    String serverActionGetPaGoConfig;
    @StringRes
    String serverActionGetPasalapaginaInfo;
    @StringRes
    String serverActionGetQuestionsFaq;
    @StringRes
    String serverActionGetReqVehicles;
    @StringRes
    String serverActionGetReservationsTurnTypes;
    @StringRes
    String serverActionGetRoutes;
    @StringRes
    String serverActionGetScorePoll;
    @StringRes
    String serverActionGetUsersRoute;
    @StringRes
    String serverActionGetVaccines;
    @StringRes
    String serverActionGolfCourses;
    @StringRes
    String serverActionGolfTeeService;
    @StringRes
    String serverActionGuestHotel;
    @StringRes
    String serverActionGuestMember;
    @StringRes
    String serverActionHandicapUserCode;
    @StringRes
    String serverActionHandicapUserName;
    @StringRes
    String serverActionHistoryContractors;
    @StringRes
    String serverActionHistoryGuestV1;
    @StringRes
    String serverActionHistoryGuestV2;
    @StringRes
    String serverActionHotelResMember;
    @StringRes
    String serverActionHoursElementService;
    @StringRes
    String serverActionHoursService;
    @StringRes
    String serverActionHoursWithoutElementService;
    @StringRes
    String serverActionInGroupMemberReservations;
    @StringRes
    String serverActionInfoMember;
    @StringRes
    String serverActionIsEmployeeChangedPhoto;
    @StringRes
    String serverActionIsUserChangedPhoto;
    @StringRes
    String serverActionLabels;
    @StringRes
    String serverActionLogin;
    @StringRes
    String serverActionMemberNotification;
    @StringRes
    String serverActionMemberPQRS;
    @StringRes
    String serverActionMemberReservations;
    @StringRes
    String serverActionMembers;
    @StringRes
    String serverActionMissingObj;
    @StringRes
    String serverActionMissingUserObj;
    @StringRes
    String serverActionModes;
    @StringRes
    String serverActionNews;
    @StringRes
    String serverActionPersonalDocuments;
    @StringRes
    String serverActionPreviousGuestMember;
    @StringRes
    String serverActionRecoverEmployeePassword;
    @StringRes
    String serverActionRecoverPassword;
    @StringRes
    String serverActionRestaurants;
    @StringRes
    String serverActionRoomsHotel;
    @StringRes
    String serverActionSchedule;
    @StringRes
    String serverActionSchoolDelete;
    @StringRes
    String serverActionSchoolStudents;
    @StringRes
    String serverActionSchoolValidate;
    @StringRes
    String serverActionSearchTag;
    @StringRes
    String serverActionServices;
    @StringRes
    String serverActionSplash;
    @StringRes
    String serverActionTypeDocuments;
    @StringRes
    String serverActionTypeDocuments1;
    @StringRes
    String serverActionTypeDocuments2;
    @StringRes
    String serverActionValidatePayHotel;
    @StringRes
    String serverActionValidatePayRes;
    @StringRes
    String serverActionVerifyDocument;
    @StringRes
    String serverActionVotingConfig;
    @StringRes
    String serverActionWebModule;
    @StringRes
    String serverClassifiedConfig;
    @StringRes
    String serverContactComments;
    @StringRes
    String serverContactMemberComments;
    @StringRes
    String serverGetContractorDynamic;
    @StringRes
    String serverGetGuestDynamic;
    @StringRes
    String serverGetJobs;
    @StringRes
    String serverGetMail;
    @StringRes
    String serverGetMailConfig;
    @StringRes
    String serverGetMailTypes;
    @StringRes
    String serverGetParkingConfig;
    @StringRes
    String serverGetSubmodules;
    @StringRes
    String serverGetVehicles;
    @StringRes
    String serverJobsConfig;
    @StringRes
    String serverMissingObjConfig;
    @StringRes
    String serverRemoveHotelGuest;
    @StringRes
    String servergetActionServicesReservation;
    @StringRes
    String setFlagsAction;
    @StringRes
    String userToken;

    /**
     * Both timeouts are in milliseconds, so 30000 is 30 s. A request may wait up to 30 s to
     * connect and then up to 30 s on each read.
     */
    private static final int CONNECTION_TIME_OUT = 30000;
    private static final int READ_TIME_OUT = 30000;
    private ObjectMapper mMapper;
    @StringRes
    String serverErrorResponse;
    @StringRes
    String serverErrorData;
    @StringRes
    String  serverErrorLoginData;

    @RestService
    ClubServiceRestPort proxy;


    @RootContext
    Context gContext;


    /**
     * Applied to the proxy only inside init(), so changing it after init() has no effect on
     * requests.
     */
    String     baseUrl = System.getProperty("club.server.url", ClubLogicConstants.ROOT_URL);

    /**
     * Must run before any request. Until it does, mMapper is null, and every method below treats
     * the reply as empty and returns null without error. proxy must already be set, because
     * setRootUrl is called on it here.
     */
    @AfterInject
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
        }catch (ServerDataException serverEx){
            throw serverEx;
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
     * idUser is encoded with SCManager.encode before sending, and the reply's data is a string that
     * goes through SCManager.decode before it is parsed as ClubMember. Returns null when activity is
     * null, the reply is empty, data is null or the JSON does not parse.
     */
    public ClubMember getInfoMember(Activity activity, String idUser)throws IOException, TimeOutException, ServerDataException{

        ClubMember clubMember = null;

        if (activity != null){

            ClubApplication application = (ClubApplication)activity.getApplication();
            ClubContext context = application.getContext();

            // The encode call sits outside the try, so whatever it throws skips the conversion to
            // TimeOutException below.
            SCManager crypt = SCManager.getInstance();

            String idUserSC = crypt.encode(idUser);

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
                        clubMember = this.mMapper.readValue(crypt.decode(serverStr),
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

                        clubMember = this.mMapper.readValue(scManager.decode(dataSC),
                                new TypeReference<ClubMember>() {
                                });
                        // The member info is written first, then writeLogin gets the credential
                        // and the idClub taken from the decoded member.
                        context.writeMemberInfo(clubMember);
                        context.writeLogin(activity, credentialLogin, clubMember.idClub);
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
                    response = proxy.getServerAction(ACTION, context.getCurrentIdClub(), "38", serverDeviceValue, context.getUserType(), TokenID);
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

    /**
     * Fetches the events of a section for a day or week date and a page, using the application
     * context from gContext. Returns null when no request is made or the body cannot be parsed.
     */
    public List<ClubEvents> getEvents(final String section, final String dayWeekDate, final String idResponsible, final String page) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            // This cast runs outside the try block. If the application is not of the expected
            // type, the ClassCastException propagates as is rather than as TimeOutException.
            ClubContext ccontext = ((ClubApplication) gContext.getApplicationContext()).getContext();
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
            } catch (ServerDataException serverEx) {
                throw serverEx;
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
            ClubContext ccontext = ((ClubApplication) gContext.getApplicationContext()).getContext();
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
            } catch (ServerDataException serverEx) {
                throw serverEx;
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
            ClubContext ccontext = ((ClubApplication) gContext.getApplicationContext()).getContext();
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
            } catch (ServerDataException serverEx) {
                throw serverEx;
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
            ClubContext ccontext = ((ClubApplication) activity.getApplication()).getContext();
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
            } catch (ServerDataException serverEx) {
                throw serverEx;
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
            ClubContext ccontext = ((ClubApplication) activity.getApplication()).getContext();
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
            } catch (ServerDataException serverEx) {
                throw serverEx;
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
            ClubContext ccontext = ((ClubApplication) activity.getApplication()).getContext();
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
                        return downloadResponse;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException serverEx) {
                throw serverEx;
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
            ClubContext ccontext = ((ClubApplication) activity.getApplication()).getContext();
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
                        return downloadResponse;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioException) {
                throw ioException;
            } catch (ServerDataException serverEx) {
                throw serverEx;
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
            ClubContext ccontext = ((ClubApplication) activity.getApplication()).getContext();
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
            } catch (ServerDataException serverEx) {
                throw serverEx;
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
            ClubContext ccontext = ((ClubApplication) activity.getApplication()).getContext();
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
            } catch (ServerDataException serverEx) {
                throw serverEx;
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
            ClubContext ccontext = ((ClubApplication) activity.getApplication()).getContext();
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
            } catch (ServerDataException serverEx) {
                throw serverEx;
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
            ClubContext ccontext = ((ClubApplication) gContext.getApplicationContext()).getContext();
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
            } catch (ServerDataException serverEx) {
                throw serverEx;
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
            ClubContext ccontext = ((ClubApplication) activity.getApplication()).getContext();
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
            } catch (ServerDataException serverEx) {
                throw serverEx;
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
            ClubContext ccontext = ((ClubApplication) activity.getApplication()).getContext();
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
            } catch (ServerDataException serverEx) {
                throw serverEx;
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
            ClubContext ccontext = ((ClubApplication) activity.getApplication()).getContext();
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
            } catch (ServerDataException serverEx) {
                throw serverEx;
            } catch (Exception exception) {
                throw new TimeOutException();
            }
        }
        return null;
    }


	/**
	 * Returns hours for a service booked without a fixed element, for one date and party size.
	 * totalPeople is sent as its decimal string, for example 4 as "4". The result is null when
	 * activity is null or no usable body arrives.
	 */
	public List<ClubResHour> getHoursWithoutElementService(Activity activity, String dateString, String gSimpleId, int totalPeople, String subElement) throws IOException, TimeOutException, ServerDataException {
		if (activity != null) {
			ClubContext context = ((ClubApplication)activity.getApplication()).getContext();

			String responseText;
			try {
				String token = TokenHelper.getToken(this);
				// The literal "38" is sent in the app version position of every request, including
				// as the serverAppVersion value in posts, so change all of them together.
				responseText = proxy.getHourWithoutElementAction(serverActionHoursWithoutElementService, context.getCurrentIdClub(),
						dateString, gSimpleId, String.valueOf(totalPeople), subElement, "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					// When mMapper is null the request has still gone out, but the body is dropped
					// and null is returned.
					if (mMapper != null) {
						ClubServerResponse<List<ClubResHourResponse>> response = mMapper.readValue(responseText,
								new TypeReference<ClubServerResponse<List<ClubResHourResponse>>>() {
								});

						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						if (response.data == null)
							throw new ServerDataException(serverErrorResponse + " " + response.message);
						else {
							// The server wraps the hours in a list whose first entry holds the
							// real list under response. Only that first entry is read. An empty
							// data list makes get(0) throw, which the catch-all turns into
							// TimeOutException.
							return response.data.get(0).response;
						}
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}
			catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Here data is the hour list itself, with no inner wrapper to unpack.
	 */
	public List<ClubResHour> getHoursService(Activity activity, String dateString, String element) throws IOException, TimeOutException, ServerDataException {
		if (activity != null) {
			ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
			String responseText;
			try {
				String token = TokenHelper.getToken(this);
				responseText = proxy.getServerServiceDateAction(serverActionHoursService, context.getCurrentIdClub(), dateString, element, "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubResHour>> response = mMapper.readValue(
								responseText,
								new TypeReference<ClubServerResponse<List<ClubResHour>>>() {});

						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						if (response.data == null)
							throw new ServerDataException(serverErrorResponse + " " + response.message);
						else
							return response.data;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}
			catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	public List<ClubResElement> getElementsHourService(Activity activity, String dateString, String gSimpleId, String gSimpleId2) throws IOException, TimeOutException, ServerDataException {
		if (activity != null) {
			ClubContext context = ((ClubApplication)activity.getApplication()).getContext();

			String responseText;
			try {
				String token = TokenHelper.getToken(this);
				responseText = proxy.getActionDateHourAction(serverActionElementsHourService, context.getCurrentIdClub(), dateString, gSimpleId, gSimpleId2, "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubResElementResponse>> response =
								mMapper.readValue(responseText,
										new TypeReference<ClubServerResponse<List<ClubResElementResponse>>>() {
										});

						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						if (response.data == null)
							throw new ServerDataException(serverErrorResponse + " " + response.message);
						else {
							// Same wrapper shape as the hours call: only the first entry's
							// response list is returned.
							return response.data.get(0).response;
						}
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}
			catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	public List<ClubGolResHourTeeElement> getElementsGolfService(Activity activity, String dateString, String gSimpleId, String gSimpleId2) throws IOException, TimeOutException, ServerDataException {
		if (activity != null) {
			ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
			String responseText;
			try {
				String token = TokenHelper.getToken(this);
				responseText = proxy.getGolfElements(serverActionGolfTeeService, context.getCurrentIdClub(), dateString, gSimpleId, gSimpleId2, "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubResGolfElementResponse>> response =
								mMapper.readValue(responseText, new TypeReference<ClubServerResponse<List<ClubResGolfElementResponse>>>() {
								});

						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						if (response.data == null)
							throw new ServerDataException(serverErrorResponse + " " + response.message);
						else {
							// Only the first golf wrapper entry is read, and an empty data list
							// ends as TimeOutException.
							return response.data.get(0).response;
						}
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Member search. The three filters are forwarded exactly as given, and a null data list is
	 * raised as ServerDataException.
	 */
	public List<ClubMember> getClubMembersFilter(Activity activity, String filterName, String filterLastName, String filterDocument) throws IOException, TimeOutException, ServerDataException {
		if (activity != null) {
			ClubContext context = ((ClubApplication)activity.getApplication()).getContext();

			String responseText;
			try {
				String token = TokenHelper.getToken(this);
				responseText = proxy.getSearchMemberServiceQuery(serverActionMembers, context.getCurrentIdClub(), filterName, filterLastName, filterDocument,
						"38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubMember>> response =
								mMapper.readValue(responseText,
										new TypeReference<ClubServerResponse<List<ClubMember>>>() {
										});
						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						if (response.data == null)
							throw new ServerDataException(serverErrorResponse + " " + response.message);
						else {
							return response.data;
						}
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}


	/**
	 * Asks the server whether the current user, taken from getKeyParamWSUserId, can be added for
	 * the given date and ids. A refusal arrives as ServerDataException, not as false.
	 */
	public boolean isUserValidableForAdd(Activity activity, String dateString, String gSimpleId, String gSimpleId2) throws IOException, TimeOutException, ServerDataException {
		if (activity != null) {
			ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
			String responseText;
			try {
                String token = TokenHelper.getToken(this);
				responseText = proxy.getServerDateReservationValidateAction(serverActionCanUserBeAdded, context.getCurrentIdClub(), context.getKeyParamWSUserId(), dateString,
                        gSimpleId, gSimpleId2, "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<Object> response = mMapper.readValue(
                                responseText,
								new TypeReference<ClubServerResponse<Object>>() {});

						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						// A false status has already thrown above, so this line always returns
						// true. False comes back only when activity is null, the body is empty,
						// mMapper is null or the JSON could not be parsed.
						return response.status;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return false;
	}

	/**
	 * Posts a payment form after adding club, app version, device, user type and token fields. The
	 * data part of the response is read as PayResponse.
	 */
	public ClubServerResponse sendPostPayEventAction(Context activity, MultiValueMap obj) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {

		String responseText;
		try {
            String token = TokenHelper.getToken(this);
            ClubContext context = ((ClubApplication) activity.getApplicationContext()).getContext();
            // These add calls append to the caller's map, so it is changed in place. Passing the
            // same map again sends every key twice, because MultiValueMap.add keeps earlier
            // values.
            obj.add("IDClub", context.getCurrentIdClub());
			obj.add(serverAppVersion, "38");
            obj.add(serverDevice, serverDeviceValue);
            obj.add(serverTypeApp, context.getUserType());
            obj.add("TokenID", token);
			responseText = proxy.setServerPost(obj);
			// TextUtils.isEmpty is also true for null, so a null body skips parsing and the method
			// returns null.
			if (!TextUtils.isEmpty(responseText)) {
				if (mMapper != null) {
					ClubServerResponse<PayResponse> response = mMapper.readValue(responseText,
							new TypeReference<ClubServerResponse<PayResponse>>() {});
					if (!response.status)
						throw new ServerDataException(serverErrorResponse + " " + response.message);

					return response;
				}
			}
		} catch (JsonProcessingException e) {
			Log.d("json_Error", e.toString());
			throw e;
		} catch (ServerDataException e) {
			throw e;
		} catch(IOException e) {
			throw e;
		} catch (Exception e) {
			throw new TimeOutException();
		}
		return null;
	}

    /**
     * General form post with the same added fields as the payment post. The data part of the
     * response is left untyped.
     */
    public ClubServerResponse sendPostAction(Context activity, MultiValueMap obj) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        String responseText;
        try {
            String token = TokenHelper.getToken(this);
            ClubContext context = ((ClubApplication)activity.getApplicationContext()).getContext();
            // As in the payment post, the caller's map gains these fields. Reusing one map across
            // calls duplicates them.
            obj.add("IDClub", context.getCurrentIdClub());
            obj.add(serverAppVersion, "38");
            obj.add(serverDevice, serverDeviceValue);
            obj.add(serverTypeApp, context.getUserType());
            obj.add("TokenID", token);
            responseText = proxy.setServerPost(obj);
            if (responseText != null && !TextUtils.isEmpty(responseText)) {
                if (mMapper != null) {
                    ClubServerResponse response = mMapper.readValue(responseText,
                            new TypeReference<ClubServerResponse<Object>>() {});
                    if (!response.status)
                        throw new ServerDataException(serverErrorResponse + " " + response.message);

                    return response;
                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch(IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

	/**
	 * Unlike the other getters, this one reads the gContext field rather than a passed Activity,
	 * so it returns null until gContext is set. The action name comes from the caller.
	 */
	public List<ClubMyEvent> getUserEvents(String serverAction, String idMember) throws IOException, TimeOutException, ServerDataException {
		if (gContext != null) {
			ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();

			String responseText;
			try {
                String token = TokenHelper.getToken(this);
				responseText = proxy.getServerMemberAction(serverAction, context.getCurrentIdClub(), idMember, "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubMyEvent>> response =
								mMapper.readValue(responseText,
										new TypeReference<ClubServerResponse<List<ClubMyEvent>>>() {});
						// No null check on data: a true status with no data returns null, the same
						// as the failure paths.
						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);
						else
							return response.data;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}
			catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	public List<ClubMyReservation> getReservations(Activity activity, String idMember) throws IOException, TimeOutException, ServerDataException {
		if (activity != null) {
			ClubContext context = ((ClubApplication)activity.getApplication()).getContext();

			String responseText;
			try {
                String token = TokenHelper.getToken(this);
                responseText = proxy.getServerMemberAction(serverActionMemberReservations, context.getCurrentIdClub(), idMember,
                        "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubMyReservation>> response =
								mMapper.readValue(responseText,
										new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {});
						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						// Unlike the hour, element and member lookups, a successful response with
						// null data is returned as null rather than raising ServerDataException.
						// The methods below behave the same way.
						return response.data;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}
			catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	public List<ClubMyReservation> getReservationsInGroup(Activity activity, String idMember) throws IOException, TimeOutException, ServerDataException {
		if (activity != null) {
			ClubContext context = ((ClubApplication)activity.getApplication()).getContext();

			String responseText;
			try {
                String token = TokenHelper.getToken(this);
                responseText = proxy.getServerMemberAction(serverActionInGroupMemberReservations, context.getCurrentIdClub(), idMember,
                        "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubMyReservation>> response =
								mMapper.readValue(responseText,
										new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {});
						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						return response.data;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}
			catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Reuses the member reservations action and adds idRes. The result is still a list, not a
	 * single reservation.
	 */
	public List<ClubMyReservation> getReservationById(Activity activity, String idMember, String idRes) throws IOException, TimeOutException, ServerDataException {
		if (activity != null) {
			ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
			String responseText;
			try {
                String token = TokenHelper.getToken(this);
                responseText = proxy.getServerMemberActionIdReservation(serverActionMemberReservations, context.getCurrentIdClub(), idMember,
                        idRes, "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubMyReservation>> response =
								mMapper.readValue(responseText,
										new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {});
						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						return response.data;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}
			catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * The reservation id goes before idMember in this proxy call, the reverse of the order used
	 * by getReservationById.
	 */
	public List<ClubMyReservation> getAssociatedReservations(Activity activity, String idMember, String idReservacion) throws IOException, TimeOutException, ServerDataException {

		if (activity != null) {
			ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
			String responseText;
			try {
                String token = TokenHelper.getToken(this);
                responseText = proxy.getServerServiceAssociateReservationsAction(serverActionAssociatedReservations, context.getCurrentIdClub(),
                        idReservacion, idMember, "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubMyReservation>> response =
								mMapper.readValue(responseText,
										new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {});
						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						return response.data;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}
			catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	public List<ClubPQRSType> getPQRsTypes(Activity activity) throws IOException, TimeOutException, ServerDataException {
		if (activity != null) {
			ClubContext context = ((ClubApplication)activity.getApplication()).getContext();

			String responseText;
			try {
                String token = TokenHelper.getToken(this);
				String serverActionValue = serverActionGetPQRTypes;

				// getUserType() must not be null here; a null value throws and surfaces as
				// TimeOutException. The match ignores case, so any casing of "Empleado" selects
				// the employee PQR types.
				if (context.getUserType().equalsIgnoreCase("Empleado"))
					serverActionValue = serverActionGetPQREmployeeTypes;

                responseText = proxy.getServerAction(serverActionValue, context.getCurrentIdClub(),
                        "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubPQRSType>> response =
								mMapper.readValue(responseText,
										new TypeReference<ClubServerResponse<List<ClubPQRSType>>>() {});
						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						return response.data;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}
			catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Sends idMember under the user-id key from the context. The action name is chosen by the
	 * caller.
	 */
	public List<ClubPQR> getPQRs(Activity activity, String idMember, String serverAction) throws IOException, TimeOutException, ServerDataException {
		if (activity != null) {
			ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
			String responseText;
			try {
                String token = TokenHelper.getToken(this);
				responseText = proxy.getServerMemberUserAction(serverAction, context.getCurrentIdClub(), context.getKeyParamWSUserId(),
						idMember, "38", serverDeviceValue, context.getUserType(), token);
				if (responseText != null && !TextUtils.isEmpty(responseText)) {
					if (mMapper != null) {
						ClubServerResponse<List<ClubPQR>> response =
								mMapper.readValue(responseText,
										new TypeReference<ClubServerResponse<List<ClubPQR>>>() {});
						if (!response.status)
							throw new ServerDataException(serverErrorResponse + " " + response.message);

						return response.data;
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}
			catch(IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}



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
                String token = TokenHelper.getToken(this);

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

                String token = TokenHelper.getToken(this);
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
                                result = responseFiltered.data;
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

                String token = TokenHelper.getToken(this);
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
                String token = TokenHelper.getToken(this);
                String isUpdateData = "N";
                // true maps to "S", false to "N". No other value is ever sent.
                if (isUpdate)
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

                String token = TokenHelper.getToken(this);
                // The same mode action is used for members and employees. Only the user type sent
                // along differs.
                String services = this.proxy.getServerActionIDElement(this.serverActionModes, cc.getCurrentIdClub(), userId, "38", this.serverDeviceValue, cc.getUserType(), token);

                if (services != null  && !TextUtils.isEmpty(services)) {
                    if (this.mMapper != null) {
                        ClubServerResponse<List<ClubReservationMode>> responseReservationsModes = this.mMapper.readValue(services, new TypeReference<ClubServerResponse<List<ClubReservationMode>>>() {
                        });

                        if (responseReservationsModes.status) {
                            if (responseReservationsModes.data != null) {
                                result = responseReservationsModes.data;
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
                String token = TokenHelper.getToken(this);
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
                String token = TokenHelper.getToken(this);
                // The argument order differs from the parameter order, so the two action strings
                // must not be swapped when changing the signature.
                String services = this.proxy.getServerQueryActionUser(serverActionValue, cc.getCurrentIdClub(), queryValue, serverActionGuestQuery, "38",this.serverDeviceValue,cc.getUserType(), token);

                if (services != null  && !TextUtils.isEmpty(services)) {
                    if (this.mMapper != null) {
                        ClubServerResponse<List<ClubAccessGuest>> responseList = this.mMapper.readValue(services, new TypeReference<ClubServerResponse<List<ClubAccessGuest>>>() {
                        });

                        if (responseList.status) {
                            if (responseList.data != null) {
                                result = responseList.data;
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
                String token = TokenHelper.getToken(this);
                // serverActionValue is sent as the action and serverActionContractorQuery after
                // queryValue, mirroring the guest lookup.
                String services = this.proxy.getServerQueryActionUser(serverActionValue, cc.getCurrentIdClub(), queryValue, serverActionContractorQuery,  "38",this.serverDeviceValue,cc.getUserType(), token);

                if (services != null  && !TextUtils.isEmpty(services)) {
                    if (this.mMapper != null) {
                        ClubServerResponse<List<ClubAccessContractor>> responseList = this.mMapper.readValue(services, new TypeReference<ClubServerResponse<List<ClubAccessContractor>>>() {
                        });

                        if (responseList.status) {
                            if (responseList.data != null) {
                                result = responseList.data;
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
                String token = TokenHelper.getToken(this);
                // The date and hours are sent before the club id and courtNumber, the reverse of
                // the parameter order.
                String services = this.proxy.getBeneficiaries(this.serverActionBeneficiaries, dateValue, hourFrom, hourTo,  cc.getCurrentIdClub(), courtNumber, "38",this.serverDeviceValue,cc.getUserType(), token);

                if (services != null  && !TextUtils.isEmpty(services)) {
                    if (this.mMapper != null) {
                        ClubServerResponse<ClubReservationMember> responseReservations = this.mMapper.readValue(services, new TypeReference<ClubServerResponse<ClubReservationMember>>() {
                        });

                        if (responseReservations.status) {
                            if (responseReservations.data != null) {
                                result = responseReservations.data;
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
                String token = TokenHelper.getToken(this);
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
                String token = TokenHelper.getToken(this);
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
                String token = TokenHelper.getToken(this);
                // The code travels in the userId position of the handicap request. The club id
                // comes from the context, not from the caller.
                String services = this.proxy.getHandicapUserByCode(this.serverActionHandicapUserCode, cc.getCurrentIdClub(),  userId, "38", this.serverDeviceValue, cc.getUserType(), token);

                if (services != null  && !TextUtils.isEmpty(services)) {
                    if (this.mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfUser>> responseHandicap = this.mMapper.readValue(services, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                        });

                        if (responseHandicap.status) {
                            if (responseHandicap.data != null) {
                                result = responseHandicap.data;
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
                String token = TokenHelper.getToken(this);
                String services = this.proxy.getHandicapUserByName (this.serverActionHandicapUserName, cc.getCurrentIdClub(),  userName, "38", this.serverDeviceValue, cc.getUserType(), token);

                if (services != null  && !TextUtils.isEmpty(services)) {
                    if (this.mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfUser>> responseHandicap = this.mMapper.readValue(services, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                        });

                        if (responseHandicap.status) {
                            if (responseHandicap.data != null) {
                                result = responseHandicap.data;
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
                String token = TokenHelper.getToken(this);
                String services = this.proxy.getServerAction(this.serverActionFedeClub, cc.getCurrentIdClub(), "38", this.serverDeviceValue, cc.getUserType(), token);

                if (services != null  && !TextUtils.isEmpty(services)) {
                    if (this.mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfClub>> responseFedegolfClub = this.mMapper.readValue(services, new TypeReference<ClubServerResponse<List<ClubFedegolfClub>>>() {
                        });

                        if (responseFedegolfClub.status) {
                            if (responseFedegolfClub.data != null) {
                                result = responseFedegolfClub.data;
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

    public List<ClubFedegolfField> getFedegolfField( Activity ownerActivity, String idClub ) throws IOException, TimeOutException,
            ServerDataException {

        if( ownerActivity != null ){

            // This cast is outside the try. An application that is not a ClubApplication therefore
            // throws ClassCastException to the caller, not TimeOutException.
            ClubContext clubContext   = ((ClubApplication)ownerActivity.getApplication()).getContext();


            // The catch order below matters. JsonProcessingException extends IOException, so it
            // has to come first or the compiler rejects it as unreachable. Malformed JSON is then
            // only logged, and the method falls through to return null. Every other IOException is
            // rethrown unchanged. ServerDataException must come before the catch-all so it keeps
            // its message instead of becoming TimeOutException. Any other exception inside the
            // try, including runtime ones from the token lookup, the proxy or reads of the parsed
            // response, reaches the caller as TimeOutException. Every method in this class repeats
            // this layout.
            try {
                // A token is fetched on every call. An IOException from it is rethrown, and any
                // other failure becomes TimeOutException.
                String currentToken = TokenHelper.getToken( this );
                String json = proxy.getFieldFedeGolf(serverActionFedeField, clubContext.getCurrentIdClub(), idClub, "38", serverDeviceValue, clubContext.getUserType(), currentToken);

                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        // The anonymous TypeReference subclass keeps the full generic type at
                        // runtime. With a plain class literal, erasure would leave the list
                        // elements as maps instead of ClubFedegolfField objects.
                        ClubServerResponse<List<ClubFedegolfField>> response = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubFedegolfField>>>(){});

                        // A false status becomes ServerDataException, with the prefix and the
                        // server message joined by one space. For example, prefix "X" and message
                        // "Y" give "X Y". A null message is appended as the text "null".
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message );
                        }

                        if(response.data != null) {
                            return response.data;
                        }
                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException sdte) {
                throw sdte;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        // Null here covers several cases the caller cannot tell apart: a null activity, an empty
        // body, a null mapper, unparsable JSON, and a successful response with null data.
        return null;
    }

    public List<ClubFedegolfBrand> getFedegolfBrand( Activity ownerActivity, String idClub, String idField ) throws IOException, TimeOutException,
            ServerDataException {

        if( ownerActivity != null ){
            ClubContext clubContext   = ((ClubApplication)ownerActivity.getApplication()).getContext();


            try {
                String currentToken = TokenHelper.getToken( this );
                String json = proxy.getBrandFedeGolf(serverActionFedeBrand, clubContext.getCurrentIdClub(), idClub, idField, "38", serverDeviceValue, clubContext.getUserType(), currentToken);

                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfBrand>> response = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubFedegolfBrand>>>(){});

                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message );
                        }

                        if(response.data != null) {
                            return response.data;
                        }
                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException sdte) {
                throw sdte;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /*Obtenemos el handicap*/
    public int getHandicap( Activity ownerActivity,String idmember, String year ) throws IOException, TimeOutException,
            ServerDataException {

        // A null activity skips the request entirely and returns 0.
        if( ownerActivity != null ){
            ClubContext clubContext   = ((ClubApplication)ownerActivity.getApplication()).getContext();


            try {
                String currentToken = TokenHelper.getToken( this );
                String json = proxy.getHandicapFedeGolf(serverActionFedeHandicap, clubContext.getCurrentIdClub(), idmember, year, "38", serverDeviceValue, clubContext.getUserType(), currentToken);

                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        ClubServerResponse<Integer> response = mMapper.readValue(json, new TypeReference<ClubServerResponse<Integer>>(){});

                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message );
                        }

                        // data is an Integer and is unboxed by the return. This null check keeps
                        // that unboxing from throwing.
                        if(response.data != null) {
                            return response.data;
                        }
                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException sdte) {
                throw sdte;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        // 0 is returned on every no-data path and also for a real handicap of 0, so callers cannot
        // use it to detect failure.
        return 0;
    }


    public ClubFedegolfUser getFedegolfCard( Activity ownerActivity,String idmember ) throws IOException, TimeOutException,
            ServerDataException {

        if( ownerActivity != null ){
            ClubContext clubContext   = ((ClubApplication)ownerActivity.getApplication()).getContext();


            try {
                String currentToken = TokenHelper.getToken( this );
                String json = proxy.getServerMemberAction(serverActionFedegolfCardUser, clubContext.getCurrentIdClub(), idmember, "38", serverDeviceValue, clubContext.getUserType(), currentToken);

                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfUser>> response = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>(){});

                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message );
                        }

                        // Only the first card is used. Further entries are ignored, and an empty
                        // list yields null rather than an exception.
                        if(response.data != null && response.data.size() > 0) {
                            return response.data.get(0);
                        }
                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException sdte) {
                throw sdte;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    public List<ClubFedegolfHandicapGame> getHandicapGames( Activity ownerActivity, String idMember, String year ) throws IOException, TimeOutException,
            ServerDataException {

        if( ownerActivity != null ) {

            ClubContext clubContext   = ((ClubApplication)ownerActivity.getApplication()).getContext();

            try {
                String currentToken = TokenHelper.getToken( this );
                String json = proxy.getListHandicapsAction(serverActionFedeGamesHandicap, clubContext.getCurrentIdClub(), idMember, year, "38", serverDeviceValue, clubContext.getUserType(), currentToken);

                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfHandicapGame>> response = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubFedegolfHandicapGame>>>() {});

                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }

                        // A successful status with null data is treated as a server error here,
                        // unlike the other list methods. Null is returned only when no request was
                        // made or the body was empty or unparsable.
                        if (response.data != null) {
                            return response.data;
                        }
                        else{
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }

                    }
                }
            } catch (JsonProcessingException e) {
                    Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException sdte) {
                throw sdte;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    public ClubFedegolfHandicapDetail getHandicapDetail( Activity ownerActivity,String idMember, String idHandicap, String year ) throws IOException, TimeOutException,
            ServerDataException {
        if( ownerActivity != null ){

            ClubContext clubContext   = ((ClubApplication)ownerActivity.getApplication()).getContext();

            try {
                String currentToken = TokenHelper.getToken( this );
                String json = proxy.getHandicapDetailGamesAction(serverActionFedeDetailHandicap, clubContext.getCurrentIdClub(), idMember, idHandicap, year, "38", serverDeviceValue, clubContext.getUserType(), currentToken);

                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfHandicapDetail>> response = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubFedegolfHandicapDetail>>>() {});

                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }

                        // Same first-element rule as the card lookup: extra entries are ignored
                        // and an empty list returns null.
                        if (response.data != null && response.data.size() > 0) {
                            return response.data.get(0);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException sdte) {
                throw sdte;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    public List<ProductCategory> getProducts( String actionServer, String idMember ) throws  IOException, TimeOutException, ServerDataException {

        // Delivery methods read gContext instead of an activity. If it is null, no request is sent
        // and null is returned. Its application context must be a ClubApplication, and that cast
        // is outside the try.
        if( gContext != null ) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {
                String currentToken = TokenHelper.getToken( this );
                // Argument order differs between proxy methods. Here the member id comes before
                // the club id, while getServerMemberUserAction takes the club id first. All are
                // plain positional strings, so a swap still compiles.
                String json = proxy.getServerActionDelivery(actionServer, idMember, clubContext.getCurrentIdClub(), "38", serverDeviceValue, clubContext.getUserType(), currentToken);

                if(json != null && !TextUtils.isEmpty(json)) {
                    if(mMapper != null) {
                        ClubServerResponse<List<ProductCategory>> categoryResponse = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ProductCategory>>>(){});
                        if(!categoryResponse.status) {
                            throw new ServerDataException(serverErrorResponse + " " + categoryResponse.message );
                        }

                        // data is returned as parsed, so a successful response may still yield
                        // null or an empty list.
                        return categoryResponse.data;

                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException sdte) {
                throw sdte;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return null;
    }

    public List<DeliveryRestaurant> getRestaurantsDeliveries( String actionServer, String idUser ) throws IOException, TimeOutException,
            ServerDataException {

        if( gContext != null ){
            ClubContext clubContext   = ((ClubApplication)gContext.getApplicationContext()).getContext();

            try {
                String currentToken = TokenHelper.getToken( this );
                String json =  proxy.getServerMemberUserAction( actionServer, clubContext.getCurrentIdClub(),clubContext.getKeyParamWSUserId(),idUser, "38", serverDeviceValue, clubContext.getUserType(), currentToken );

                if(json != null && !TextUtils.isEmpty(json)) {
                    if(mMapper != null) {
                        ClubServerResponse<List<DeliveryRestaurant>> deliveryRestResponse = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<DeliveryRestaurant>>>(){});

                        if(!deliveryRestResponse.status) {
                            throw new ServerDataException(serverErrorResponse + " " + deliveryRestResponse.message );
                        }

                        return deliveryRestResponse.data;
                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException sdte) {
                throw sdte;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return null;
    }


    public List<OrderUser> getUserOrders( String actionServer, String currentPage, String idMember ) throws IOException, TimeOutException,
            ServerDataException {

        if( gContext != null ) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {
                String currentToken = TokenHelper.getToken( this );
                String json = proxy.getServerDeliveryMemberAction(actionServer, idMember, clubContext.getCurrentIdClub(),clubContext.getKeyParamWSUserId(),currentPage, "38", serverDeviceValue, clubContext.getUserType(), currentToken);

                if(json != null && !TextUtils.isEmpty(json)) {
                    if(mMapper != null) {
                        ClubServerResponse<List<OrderUser>> ordersResponse = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<OrderUser>>>(){});

                        if(!ordersResponse.status) {
                            throw new ServerDataException(serverErrorResponse + " " + ordersResponse.message );
                        }

                        return ordersResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException sdte) {
                throw sdte;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }


    public List<DelDate> getDeliveryDates( String actionServer, String idMember) throws IOException, TimeOutException, ServerDataException {

        if( gContext != null ) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {
                String currentToken = TokenHelper.getToken( this );
                // This is the same proxy call as getProducts. Only the action name and the parsed
                // element type differ, so the action passed in decides what the JSON must hold.
                String json = proxy.getServerActionDelivery(actionServer, idMember, clubContext.getCurrentIdClub(), "38", serverDeviceValue, clubContext.getUserType(), currentToken);

                if(json != null && !TextUtils.isEmpty(json)) {
                    if(mMapper != null) {
                        ClubServerResponse<List<DelDate>> datesServer = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<DelDate>>>(){});

                        if(!datesServer.status) {
                            throw new ServerDataException(serverErrorResponse + " " + datesServer.message );
                        }

                        return datesServer.data;

                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException sdte) {
                throw sdte;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return null;
    }


    public List<DelHour> getDeliveryHours( String idMember, String actioncdelivery, String currentDate ) throws IOException, TimeOutException,
            ServerDataException {

        if( gContext != null ) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();


            try {
                String currentToken = TokenHelper.getToken( this );
                // This proxy method takes the member id, the date and the action before the club
                // id, unlike the other delivery calls.
                String json = proxy.getDeliveryHoursAction(idMember, currentDate, actioncdelivery, clubContext.getCurrentIdClub(), "38", serverDeviceValue, clubContext.getUserType(), currentToken);

                if(json != null && !TextUtils.isEmpty(json)) {
                    if(mMapper != null) {
                        ClubServerResponse<List<DelHour>> deliveryHoursServer = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<DelHour>>>(){});

                        if (!deliveryHoursServer.status) {
                            throw new ServerDataException(serverErrorResponse + " " + deliveryHoursServer.message );
                        }

                        return deliveryHoursServer.data;

                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException sdte) {
                throw sdte;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return null;
    }


    public ClubAdResponse getAdsClub( Activity ownerActivity,String currentPage ) throws IOException, TimeOutException,
            ServerDataException {
        if( ownerActivity != null ) {
            ClubContext clubContext = ((ClubApplication) ownerActivity.getApplication()).getContext();


            try {
                String currentToken = TokenHelper.getToken( this );
                // The ads request reuses getServerMemberUserAction and sends currentPage in the
                // slot where getRestaurantsDeliveries sends the user id.
                String json = proxy.getServerMemberUserAction(serverActionAds, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), currentPage, "38", serverDeviceValue, clubContext.getUserType(), currentToken);

                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        // The ad response arrives wrapped in a list, and only its first element is
                        // returned.
                        ClubServerResponse<List<ClubAdResponse>> response = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubAdResponse>>>() {});

                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }

                        if (response.data != null && response.data.size() > 0) {
                            return response.data.get(0);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException sdte) {
                throw sdte;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }


    public List<ClubExchange> getClubesExchanges( Activity ownerActivity ) throws IOException, TimeOutException,
            ServerDataException {

        if( ownerActivity != null ){
            ClubContext clubContext   = ((ClubApplication)ownerActivity.getApplication()).getContext();


            try {
                String currentToken = TokenHelper.getToken( this );
                String json = proxy.getServerAction(serverActionClubExchange, clubContext.getCurrentIdClub(), "38", serverDeviceValue, clubContext.getUserType(), currentToken);

                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubExchange>> serverResponse = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubExchange>>>(){});

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message );
                        }

                        return serverResponse.data;

                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException sdte) {
                throw sdte;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }



    public List<ClubExchangeStory> getExchangesMember( Activity ownerActivity,String idmember ) throws IOException, TimeOutException,
            ServerDataException {

        if( ownerActivity != null ){
            ClubContext clubContext   = ((ClubApplication)ownerActivity.getApplication()).getContext();


            try {
                String currentToken = TokenHelper.getToken( this );
                String json = proxy.getServerMemberAction(serverActionExchangeMember, clubContext.getCurrentIdClub(), idmember, "38", serverDeviceValue, clubContext.getUserType(), currentToken);

                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubExchangeStory>> response = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubExchangeStory>>>(){});

                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message );
                        }

                        return response.data;

                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException sdte) {
                throw sdte;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /** OBTENER ESTUDIANTES **/
    public List<SchoolStudent> getStudents( Activity ownerActivity,String idmember ) throws IOException, TimeOutException,
            ServerDataException {
        if( ownerActivity != null ){
            ClubContext clubContext   = ((ClubApplication)ownerActivity.getApplication()).getContext();


            try {
                String currentToken = TokenHelper.getToken( this );
                String json = proxy.getServerMemberAction(serverActionSchoolStudents, clubContext.getCurrentIdClub(), idmember, "38", serverDeviceValue, clubContext.getUserType(), currentToken);

                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        ClubServerResponse<SchoolStudentResponse> response = mMapper.readValue(json, new TypeReference<ClubServerResponse<SchoolStudentResponse>>(){});

                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message );
                        }

                        // Students are unwrapped from the SchoolStudentResponse object instead of
                        // being parsed as a top-level list.
                        if (response.data != null)
                            return response.data.students;
                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException io) {
                throw io;
            } catch (ServerDataException sdte) {
                throw sdte;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }
	/**
	 * Returns null when the activity is null, the reply is empty or null, mMapper is null, or the
	 * reply is not valid JSON.
	 */
	public ClubServerResponse validatePwd(final Activity context, String pwd, String token) throws IOException, TimeOutException, ServerDataException {
		if(context != null) {
			final ClubContext clubContext = ((ClubApplication) context.getApplication()).getContext();
			try {
				// A token is fetched on every call and sent as the last parameter.
				final String tokenID = TokenHelper.getToken(this);
				final String result = proxy.schoolValidatePwd(serverActionSchoolValidate,
						clubContext.getKeyParamWSUserId(), token, pwd, clubContext.getCurrentIdClub(),
						"38", serverDeviceValue, clubContext.getUserType(), tokenID);


				// TextUtils.isEmpty is also true for null.
				if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

					final ClubServerResponse<Object> res = mMapper.readValue(result, new TypeReference<ClubServerResponse<Object>>() {
					});
					// If message is null, string concatenation makes the text end in "null".
					if(res.status == false){
						throw new ServerDataException(serverErrorResponse + " " + res.message);
					}
					return res;
				}
			} catch (final JsonProcessingException e) {
				// JsonProcessingException extends IOException, so this catch must stay above the
				// IOException one. Otherwise it would not compile. Parse errors are only logged,
				// and the method falls through to return null.
				Log.d("json_Error", e.toString());
			} catch (final IOException e) {
				throw e;
			}catch (ServerDataException e) {
				// Rethrown here so the catch-all below does not turn a server-reported failure
				// into a TimeOutException.
				throw e;
			} catch (final Exception e) {
				// The original exception and its stack trace are dropped.
				throw new TimeOutException();
			}
		}
		return null;
	}
	public List<SchoolAuth> getAuthsSchoolMember(final Activity context, String memberCode) throws IOException, TimeOutException, ServerDataException {

		if(context != null) {
			final ClubContext clubContext = ((ClubApplication) context.getApplication()).getContext();
			try {
				final String tokenID = TokenHelper.getToken(this);
				final String result = proxy.getServerMemberAction(serverActionAuthsMember,
						clubContext.getCurrentIdClub(), memberCode, "38", serverDeviceValue, clubContext.getUserType(), tokenID);


				if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

					final ClubServerResponse<List<SchoolAuth>> res = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<SchoolAuth>>>() {
					});
					if (res.status == false) {
						throw new ServerDataException(serverErrorResponse + " " + res.message);
					}
					// data may be null even when status is true; callers get it as is.
					return res.data;
				}
			}catch (final JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (final IOException e) {
				throw e;
			}  catch(ServerDataException e){
				throw e;
			} catch (final Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}
    public ClubServerResponse deleteAuth(final Activity context, String token, String id) throws IOException, TimeOutException, ServerDataException {

		if(context != null) {
			final ClubContext clubContext = ((ClubApplication) context.getApplication()).getContext();
			try {
				final String tokenID = TokenHelper.getToken(this);
				final String result = proxy.schoolDeletePwd(serverActionSchoolDelete, id, token, clubContext.getCurrentIdClub(),
						"38", serverDeviceValue, clubContext.getUserType(), tokenID);
				if (result != null && !TextUtils.isEmpty(result)  && mMapper != null) {

					final ClubServerResponse<Object> res = mMapper.readValue(result, new TypeReference<ClubServerResponse<Object>>() {
					});
					if (res.status == false) {
						throw new ServerDataException(serverErrorResponse + " " + res.message);
					}
					return res;
				}
			} catch (final JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (final IOException e) {
				throw e;
			}  catch(ServerDataException e){
				throw e;
			} catch (final Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}


	/**
	 * Reads the application from gContext instead of an activity. Only the first entry of the
	 * returned list is used.
	 */
	public DelConfig getDeliveryConfig(String serverActionConfDeliveries,String pricesId, String memberCode) throws IOException, TimeOutException, ServerDataException {
		if(gContext != null) {
			final ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
			try {
				final String tokenID = TokenHelper.getToken(this);
				final String serverDelivery = proxy.getServerDeliveryMemberAction(serverActionConfDeliveries,
						memberCode, cc.getCurrentIdClub(), cc.getKeyParamWSUserId(), pricesId,
						"38", serverDeviceValue, cc.getUserType(), tokenID);

				if (serverDelivery != null && !TextUtils.isEmpty(serverDelivery) && mMapper != null) {

					final ClubServerResponse<List<DelConfig>> res = mMapper.readValue(serverDelivery, new TypeReference<ClubServerResponse<List<DelConfig>>>() {
					});
					if(res.status == false){
						throw new ServerDataException(serverErrorResponse + " " + res.message);
					}else if (res.data != null && res.data.size() > 0){
						// An empty or null list with status true ends in a null return, not an
						// exception.
						return res.data.get(0);
					}
				}
			} catch (final JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (final IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			} catch (final Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}
	/**
	 * Success returns the whole response, and its data is not inspected.
	 */
	public ClubServerResponse deleteDelivery(String idDel,String idMem,String isPrice,String action) throws IOException, TimeOutException, ServerDataException {
		if(gContext != null) {
			final ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
			try {
				final String tokenID = TokenHelper.getToken(this);
				final String serverDelivery = proxy.deleteDelivery(idDel,
						action, cc.getKeyParamWSUserId(), idMem,
						isPrice, cc.getCurrentIdClub(), "38", serverDeviceValue, cc.getUserType(), tokenID);

				if (serverDelivery != null && !TextUtils.isEmpty(serverDelivery) && mMapper != null) {

					final ClubServerResponse<Object> res = mMapper.readValue(serverDelivery, new TypeReference<ClubServerResponse<Object>>() {
					});
					if(res.status == false){
						throw new ServerDataException(serverErrorResponse + " " + res.message);
					}
					return res;

				}
			} catch (final JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (final IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			} catch (final Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

    /**
     * Returns the first configuration; a null first entry counts as a server error. An empty list
     * returns null.
     */
    public ClubHotelConfiguration getConfigHotel() throws IOException, TimeOutException, ServerDataException {
		if(gContext != null) {
			final ClubContext cc = ((ClubApplication) gContext.getApplicationContext()).getContext();
			try {
				final String tokenID = TokenHelper.getToken(this);
				final String result = proxy.getServerAction(serverActionConfHotel,
						cc.getCurrentIdClub(), "38", serverDeviceValue, cc.getUserType(), tokenID);



				if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

					final ClubServerResponse<List<ClubHotelConfiguration>> res = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubHotelConfiguration>>>() {
					});

					if (res.status == false) {
						// No serverErrorResponse prefix here, unlike the other calls.
						throw new ServerDataException(res.message);
					} else if (res.data != null && res.data.size() > 0) {
						ClubHotelConfiguration chc = res.data.get(0);
						if(chc != null){
							return chc;
						}else{
							throw new ServerDataException(res.message);
						}
					}
				}
			} catch (final JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (final IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			} catch (final Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * The caller receives the whole response, including message, not only data.
	 */
	public ClubServerResponse<List<ClubHotelResponse>> getRoomsAvalaible(final Activity context, String dateI, String dateO, String idHotel) throws IOException, TimeOutException, ServerDataException {
		if(context != null) {
			final ClubContext clubContext = ((ClubApplication) context.getApplication()).getContext();

			try {
				final String tokenID = TokenHelper.getToken(this);
				final String result = proxy.getDateInitEndMemberAction(serverActionRoomsHotel,
						clubContext.getCurrentIdClub(), dateI, dateO, idHotel,
						"38", serverDeviceValue, clubContext.getUserType(), tokenID);


				if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

					final ClubServerResponse<List<ClubHotelResponse>> res = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubHotelResponse>>>() {
					});
					if (res.status != true) {
						// The message starts with a space because no prefix is prepended.
						throw new ServerDataException(" " + res.message);
					}
						return res;
				}
			} catch (final JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (final IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			}  catch (final Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	public List<ClubHotelGuess> getGuestHotel(final Activity context, String memberCode) throws IOException, TimeOutException, ServerDataException {

		if(context != null) {
			final ClubContext clubContext = ((ClubApplication) context.getApplication()).getContext();
			try {
				final String tokenID = TokenHelper.getToken(this);
				final String result = proxy.getServerMemberAction(serverActionGuestHotel,
						clubContext.getCurrentIdClub(), memberCode, "38", serverDeviceValue, clubContext.getUserType(), tokenID);

				if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

					final ClubServerResponse<List<ClubHotelGuess>> res = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubHotelGuess>>>() {
					});
					if (res.status == false) {
						throw new ServerDataException(serverErrorResponse + " " + res.message);
					}
					return res.data;

				}
			} catch (final JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (final IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			} catch (final Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Appends club id, version, device, user type and token to the caller's map. MultiValueMap.add
	 * appends, so reusing the same map for a second call sends each key twice. No null check on
	 * context: a null context ends in a TimeOutException.
	 */
	public ClubServerResponse sendPostHotelResAction(final Context context,final MultiValueMap<String, String> postParam) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        	try {
				// The token is fetched before anything is added, so if it fails the caller's map
				// is left unchanged.
				final String tokenID = TokenHelper.getToken(this);
				final ClubContext clubContext = ((ClubApplication) context
						.getApplicationContext()).getContext();

				postParam.add("IDClub", clubContext.getCurrentIdClub());
				postParam.add(serverAppVersion, "38");
				postParam.add(serverDevice, serverDeviceValue);
				postParam.add(serverTypeApp, clubContext.getUserType());
				postParam.add("TokenID", tokenID);
        		final String result = proxy.setServerPost(postParam);
        		// Unlike the GET calls, there is no explicit null check; TextUtils.isEmpty covers
        		// null.
        		if (!TextUtils.isEmpty(result) && mMapper != null) {

        			// Parsed as a list of reservations; callers read data as
        			// List<ClubHotelReservation>.
        			final ClubServerResponse<List<ClubHotelReservation>> res = mMapper
        					.readValue(
        							result,
									new TypeReference<ClubServerResponse<List<ClubHotelReservation>>>() {
        							});
        			if (res.status == false) {
        				throw new ServerDataException(serverErrorResponse + " " + res.message);
        			}
        			return res;
        		}
        	} catch (final JsonProcessingException e) {
        		Log.d("json_Error", e.toString());
        		throw e;
        	} catch(ServerDataException e){
			throw e;
		 }  catch (final IOException e) {
				throw e;
		    }  catch (final Exception e) {
			    throw new TimeOutException();
		    }
        	return null;
	}

	public List<ClubHotelMemReservation> getHotelMemberReservations(final Activity context, final String memberCode, String codeHotel) throws IOException, TimeOutException, ServerDataException {
		if(context != null) {
			final ClubContext clubContext = ((ClubApplication) context.getApplication()).getContext();
			try {
				final String tokenID = TokenHelper.getToken(this);
				final String result = proxy.getServerMemberActionIdReservation(serverActionHotelResMember,
						clubContext.getCurrentIdClub(), memberCode, codeHotel,
						"38", serverDeviceValue, clubContext.getUserType(), tokenID);

				if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

					final ClubServerResponse<List<ClubHotelMemReservation>> res = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubHotelMemReservation>>>() {
					});
					if (res.status == false) {
						throw new ServerDataException(serverErrorResponse + " " + res.message);
					}
					return res.data;

				}
			} catch (final JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (final IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			} catch (final Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	public List<ClubNotification> getNotificationsUser(final Activity context, String memberCode) throws IOException, TimeOutException, ServerDataException {
		if(context != null) {
			final ClubContext clubContext = ((ClubApplication) context.getApplication()).getContext();
			try {
				final String tokenID = TokenHelper.getToken(this);
				final String result = proxy.getServerMemberAction(serverActionMemberNotification,
						clubContext.getCurrentIdClub(), memberCode, "38",
						serverDeviceValue, clubContext.getUserType(), tokenID);


				if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

					final ClubServerResponse<List<ClubNotification>> res = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubNotification>>>() {
					});
					if (res.status == false) {
						throw new ServerDataException(serverErrorResponse + " " + res.message);
					}
					return res.data;

				}
			} catch (final JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}  catch (final IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			}  catch (final Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Same parameter appending as sendPostHotelResAction, so the same rule about reusing the map
	 * applies. The reply data is a single PayReservationRes, not a list.
	 */
	public ClubServerResponse sendPostPayAction(final Context context,final MultiValueMap<String, String> postParam) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
		try {
			final String tokenID = TokenHelper.getToken(this);
			final ClubContext clubContext = ((ClubApplication) context
					.getApplicationContext()).getContext();

			postParam.add("IDClub", clubContext.getCurrentIdClub());
			postParam.add(serverAppVersion, "38");
			postParam.add(serverDevice, serverDeviceValue);
			postParam.add(serverTypeApp, clubContext.getUserType());
			postParam.add("TokenID", tokenID);

			final String result = proxy.setServerPost(postParam);
			if (!TextUtils.isEmpty(result) && mMapper != null) {

				final ClubServerResponse<PayReservationRes> res = mMapper
						.readValue(
								result,
								new TypeReference<ClubServerResponse<PayReservationRes>>() {
								});
				if (res.status == false) {
					throw new ServerDataException(serverErrorResponse + " " + res.message);
				}
				return res;
			}
		} catch (final JsonProcessingException e) {
			Log.d("json_Error", e.toString());
			throw e;
		} catch (ServerDataException e){
			throw e;
		} catch (final IOException e) {
			throw e;
		}  catch (final Exception e) {
			throw new TimeOutException();
		}
		return null;
	}

	/**
	 * A successful reply with null data counts as a server error. So a non-null return always
	 * comes with a list.
	 */
	public List<ClassifiedCategory> getCategoriesClassified(final Activity context) throws IOException, TimeOutException, ServerDataException {

		if(context != null) {
			final ClubContext clubContext = ((ClubApplication) context.getApplication()).getContext();
			try {
				final String tokenID = TokenHelper.getToken(this);
				final String result = proxy.getServerAction(serverActionCategoryClassifieds, clubContext.getCurrentIdClub(),
						"38", serverDeviceValue, clubContext.getUserType(), tokenID);
				if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

					final ClubServerResponse<List<ClassifiedCategory>> res = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClassifiedCategory>>>() {
					});
					if (res.status == false ) {
						throw new ServerDataException(serverErrorResponse + " " + res.message);
					}else if(res.data == null){
						throw new ServerDataException(serverErrorResponse + " " + res.message);
					}
					return res.data;

				}
			}  catch (final JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (final IOException e) {
				throw e;
			}  catch(ServerDataException e){
				throw e;
			} catch (final Exception e) {
				throw new TimeOutException();
			}
		}
		return null;	}

	/**
	 * page and offset are passed to the server untouched as strings.
	 */
	public List<Classified> getClassifieds(final Activity context, String searchText,String categoryID,String page,String offset) throws IOException, TimeOutException, ServerDataException {

		if(context != null) {
			final ClubContext clubContext = ((ClubApplication) context.getApplication()).getContext();
			try {
				final String tokenID = TokenHelper.getToken(this);
				final String result = proxy.getClassified(serverActionClassifieds, clubContext.getCurrentIdClub(),categoryID,searchText,
						page,offset,
						"38", serverDeviceValue, clubContext.getUserType(), tokenID);
				if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

					final ClubServerResponse<List<Classified>> res = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<Classified>>>() {
					});
					if (res.status == false ) {
						// Message is the server text alone, with no serverErrorResponse prefix.
						throw new ServerDataException(res.message);
					}else if(res.data == null){
						throw new ServerDataException(res.message);
					}
					return res.data;

				}
			}catch (final JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (final IOException e) {
				throw e;
			}  catch(ServerDataException e){
				throw e;
			} catch (final Exception e) {
				throw new TimeOutException();
			}
		}
		return null;	}

	/**
	 * Parsed with a wildcard type, so data is whatever Jackson builds for an unknown type.
	 */
	public ClubServerResponse closeSession(final Activity context, String hashCode) throws IOException, TimeOutException, ServerDataException {
		if(context != null) {
			final ClubContext clubContext = ((ClubApplication) context.getApplication()).getContext();

			try {
				final String tokenID = TokenHelper.getToken(this);
				final String result = proxy.getServerMemberUserAction(serverActionCloseSession,
						clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), hashCode,
						 "38", serverDeviceValue, clubContext.getUserType(), tokenID);


				if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

					final ClubServerResponse<?> res = mMapper.readValue(result, new TypeReference<ClubServerResponse<?>>() {
					});
					if (res.status != true) {
						throw new ServerDataException(res.message);
					}

					return res;
				}
			} catch (final JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (final IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			} catch (final Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Declares no ServerDataException: the response is returned whatever its status. Callers must
	 * check status themselves.
	 */
	public ClubServerResponse validatePayReservation(final Activity context, String token, String idRes) throws IOException, TimeOutException {
		if(context != null) {
			final ClubContext clubContext = ((ClubApplication) context.getApplication()).getContext();
			try {
				// Named tokenIDServer because the token parameter is a different value, sent in
				// its own position.
				final String tokenIDServer = TokenHelper.getToken(this);
				final String result = proxy.validatePayReservation(idRes, serverActionValidatePayRes,
						clubContext.getCurrentIdClub(), token, "38",
						serverDeviceValue, clubContext.getUserType(), tokenIDServer);


				if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

					final ClubServerResponse<Object> res = mMapper.readValue(result, new TypeReference<ClubServerResponse<Object>>() {
					});

					return res;
				}
			}catch (final JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			}  catch (final IOException e) {
				throw e;
			}  catch (final Exception e) {
				throw new TimeOutException();
			}
		}
		return null;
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

    /**
     * Returns the mail types, or null when the activity is null. With status true and null data it
     * also returns null rather than throwing.
     */
    public List<ClubMailType> getMailTypes(Activity activity) throws IOException, TimeOutException, ServerDataException {
        List<ClubMailType> mailTypes = null;
        if(null != activity){
            // The cast and getContext() sit outside the try. A ClassCastException here escapes
            // unchecked instead of becoming TimeOutException. A null context only fails inside the
            // try, and so surfaces as TimeOutException.
            ClubApplication ca = (ClubApplication) activity.getApplication();
            ClubContext context = ca.getContext();
            try {
                // A token is fetched before every request. Anything it throws goes through the
                // same catch chain as the request itself.
                String token = TokenHelper.getToken(this);
                // The "38" literal is repeated in every call and in getToken. Keep them identical
                // when changing it.
                String response = proxy.getServerAction(serverGetMailTypes ,
                        context.getCurrentIdClub(), "38", serverDeviceValue, context.getUserType(), token);
                // A null or empty body, or a null mMapper, skips parsing and leaves the result
                // null with no exception.
                if(null != response && !TextUtils.isEmpty(response) && null != mMapper) {
                    ClubServerResponse<List<ClubMailType>> clubServerResponse =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMailType>>>(){});
                    // Only status is checked here. A true status with missing data returns null.
                    if(clubServerResponse.status) {
                        mailTypes = clubServerResponse.data;
                    } else {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                }
            } catch (JsonProcessingException e) {
                // JsonProcessingException extends IOException, so this catch must stay before the
                // IOException one or the code will not compile. Malformed JSON is only logged, and
                // the method then returns null.
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                // Other I/O failures reach the caller unchanged.
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                // Catches runtime failures too, such as a NullPointerException from a null
                // context. The original cause is dropped.
                throw new TimeOutException();
            }
        }
        return mailTypes;
    }

    /**
     * Unlike the other calls, the action name is supplied by the caller. IDClub is sent alongside
     * the context's current club id, as a separate argument.
     */
    public List<ClubPollResponse> getPollsUser(Activity activity, String IDClub, String pollAction) throws IOException, TimeOutException, ServerDataException {
        List<ClubPollResponse> list = null;
        if(activity != null){
            ClubApplication ca = (ClubApplication) activity.getApplication();
            ClubContext context = ca.getContext();
            try {
                String token = TokenHelper.getToken(this);
                String response = proxy.getServerMemberUserAction(
                        pollAction,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        IDClub ,
                        "38",
                        serverDeviceValue,
                        context.getUserType(),
                        token);

                if(null != response && !TextUtils.isEmpty(response) && null != mMapper) {
                    ClubServerResponse<List<ClubPollResponse>> pollResponse =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubPollResponse>>>(){});
                    if(pollResponse.status) {
                        list = pollResponse.data;
                    } else {
                        throw new ServerDataException(pollResponse.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return list;
    }

    /**
     * Posts credentials as a form and returns the first token in the response. It returns null on
     * an empty response, a null mMapper or malformed JSON. A null context fails inside the try and
     * becomes TimeOutException.
     */
    public ClubToken getToken(ClubContext context) throws IOException, TimeOutException, ServerDataException{
        try {
            // LinkedMultiValueMap keeps insertion order. The first four keys are literals, while
            // the version, device and app-type keys come from fields.
            MultiValueMap<String, Object> submitForm = new LinkedMultiValueMap<>();
            submitForm.add("Usuario", userToken);
            submitForm.add("Clave", pwdToken);
            submitForm.add("action", actionGetToken);
            submitForm.add("IDClub", context.getCurrentIdClub());
            // Here the field is the parameter name and "38" is its value, the reverse of the query
            // calls.
            submitForm.add(serverAppVersion, "38");
            submitForm.add(serverDevice, serverDeviceValue);
            submitForm.add(serverTypeApp, context.getUserType());
            String response  = proxy.setServerPost(submitForm);

            // TextUtils.isEmpty is true for null as well, so a null response skips parsing.
            if(!TextUtils.isEmpty(response) && null != mMapper) {
                ClubServerResponse<List<ClubToken>> serverResponseToken =
                        mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubToken>>>() {
                        });
                if (serverResponseToken.status && null != serverResponseToken.data
                        && !serverResponseToken.data.isEmpty() && null != serverResponseToken.data.get(0)) {
                    return serverResponseToken.data.get(0);
                } else {
                    // Thrown for a false status, null or empty data or a null first element. The
                    // server's message is not used here.
                    throw new ServerDataException("Unathorized");
                }
            }
        }catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        }catch (ServerDataException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        }catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Uses only the first element of the returned list. A false status, null data or an empty list
     * all throw ServerDataException carrying the server message, even when status is true.
     */
    public ClubMailConfig getMailConfig(Activity activity) throws IOException, TimeOutException, ServerDataException {
        ClubMailConfig mailConfig = null;
        if(null != activity){
            ClubApplication ca = (ClubApplication) activity.getApplication();
            ClubContext context = ca.getContext();
            try {
                String token = TokenHelper.getToken(this);
                String response = proxy.getServerAction(serverGetMailConfig ,
                        context.getCurrentIdClub(), "38", serverDeviceValue, context.getUserType(), token);
                if(null != response && !TextUtils.isEmpty(response) && null != mMapper) {
                    ClubServerResponse<List<ClubMailConfig>> clubServerResponse =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMailConfig>>>(){});
                    if(clubServerResponse.status && null != clubServerResponse.data &&
                            clubServerResponse.data.size() > 0) {
                        mailConfig = clubServerResponse.data.get(0);
                    } else {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return mailConfig;
    }

    /**
     * Same contract as getMailConfig: the first element, with an empty or null list treated as a
     * server error.
     */
    public ClubNewsConfig getConfigNews(Activity activity, String IDClub) throws IOException, TimeOutException, ServerDataException{
        ClubNewsConfig newsConfig = null;
        if(activity != null){
            ClubApplication ca = (ClubApplication) activity.getApplication();
            ClubContext context = ca.getContext();
            try {
                String token = TokenHelper.getToken(this);
                String response = proxy.getServerMemberUserAction(
                        serverActionGetNewsConfig,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        IDClub ,
                        "38",
                        serverDeviceValue,
                        context.getUserType(),
                        token);

                if(null != response && !TextUtils.isEmpty(response) && null != mMapper) {
                    ClubServerResponse<List<ClubNewsConfig>> newsListResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubNewsConfig>>>(){});
                    if(newsListResponse.status && null != newsListResponse.data
                            && newsListResponse.data.size() > 0) {
                        newsConfig =  newsListResponse.data.get(0);
                    } else {
                        throw new ServerDataException(newsListResponse.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return newsConfig;
    }

    /**
     * Unlike getConfigNews, only a false status throws. A true status with null or empty data
     * returns null.
     */
    public ClassifiedConfig getClasifiedConfiguration(Activity activity, String IDClub) throws IOException, TimeOutException, ServerDataException{
        ClassifiedConfig clasifiedConfig = null;
        if(activity != null){
            ClubApplication ca = (ClubApplication) activity.getApplication();
            ClubContext context = ca.getContext();
            try {
                String token = TokenHelper.getToken(this);
                String response = proxy.getServerMemberUserAction(
                        serverClassifiedConfig,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        IDClub ,
                        "38",
                        serverDeviceValue,
                        context.getUserType(),
                        token);
                if(null != response && !TextUtils.isEmpty(response) && null != mMapper) {
                    ClubServerResponse<List<ClassifiedConfig>> clasifiedListResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClassifiedConfig>>>(){});
                    // Checked separately so an empty but successful response is not reported as an
                    // error.
                    if(!clasifiedListResponse.status) {
                        throw new ServerDataException(clasifiedListResponse.message);
                    }
                    if(null != clasifiedListResponse.data &&
                            clasifiedListResponse.data.size() > 0) {
                        clasifiedConfig =  clasifiedListResponse.data.get(0);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return clasifiedConfig;
    }


    /**
     * The data is a single object rather than a list. A true status with null data returns null.
     */
    public ClubAccessResponse searchGuest(Activity activity, String tag, String IDClub) throws IOException, TimeOutException, ServerDataException{
        ClubAccessResponse guest = null;
        if(null != activity){
            ClubApplication ca = (ClubApplication) activity.getApplication();
            ClubContext context = ca.getContext();
            try {
                String token = TokenHelper.getToken(this);
                // The tag is passed between the current club id and IDClub. The arguments are
                // positional strings, so a swap still compiles.
                String response = proxy.getServerQueryActionUser(
                        serverActionSearchTag,
                        context.getCurrentIdClub(),
                        tag,
                        IDClub , "38", serverDeviceValue, context.getUserType(), token);

                if(null != response && !TextUtils.isEmpty(response) && null != mMapper) {
                    ClubServerResponse<ClubAccessResponse> guestClub = mMapper.readValue(response, new TypeReference<ClubServerResponse<ClubAccessResponse>>(){});
                    if(guestClub.status) {
                        guest =  guestClub.data;
                    } else {
                        throw new ServerDataException(guestClub.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return guest;
    }

    /**
     * Same contract as getMailTypes: a true status with null data returns null.
     */
    public List<ClubField> getGuestDynamicFields(Activity activity) throws IOException, TimeOutException, ServerDataException {
        List<ClubField> fields = null;
        if(activity != null){
            ClubApplication ca = (ClubApplication) activity.getApplication();
            ClubContext context = ca.getContext();
            try {
                String token = TokenHelper.getToken(this);
                String response = proxy.getServerAction(serverGetGuestDynamic ,
                        context.getCurrentIdClub(), "38", serverDeviceValue, context.getUserType(), token);
                if(null != response && !TextUtils.isEmpty(response) && null != mMapper) {
                    ClubServerResponse<List<ClubField>> clubServerResponse =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubField>>>(){});
                    if(clubServerResponse.status) {
                        fields = clubServerResponse.data;
                    } else {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return fields;
    }

    /**
     * Identical to getGuestDynamicFields apart from the action field sent.
     */
    public List<ClubField> getContractorDynamicFields(Activity activity) throws IOException, TimeOutException, ServerDataException {
        List<ClubField> fields = null;
        if(activity != null){
            ClubApplication ca = (ClubApplication) activity.getApplication();
            ClubContext context = ca.getContext();
            try {
                String token = TokenHelper.getToken(this);
                String response = proxy.getServerAction(serverGetContractorDynamic ,
                        context.getCurrentIdClub(), "38", serverDeviceValue, context.getUserType(), token);
                if(null != response && !TextUtils.isEmpty(response) && null != mMapper) {
                    ClubServerResponse<List<ClubField>> clubServerResponse =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubField>>>(){});
                    if(clubServerResponse.status) {
                        fields = clubServerResponse.data;
                    } else {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return fields;
    }

    /**
     * A null data list throws ServerDataException even when status is true, so a successful return
     * is never null.
     */
    public List<BenefitCategory> getCategoriesBenefit(Activity activity, String IDMember) throws IOException, TimeOutException, ServerDataException {
        List<BenefitCategory> categories = null;
        if(activity != null){
            ClubApplication ca = (ClubApplication) activity.getApplication();
            ClubContext context = ca.getContext();
            try {
                String token = TokenHelper.getToken(this);
                String response = proxy.getServerMemberUserAction(
                        serverActionCategoryBenefits,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        IDMember ,
                        "38",
                        serverDeviceValue,
                        context.getUserType(),
                        token);

                // With status true and data null, the thrown message is whatever the server sent,
                // possibly null.
                if(null != response && !TextUtils.isEmpty(response) && null != mMapper) {
                    ClubServerResponse<List<BenefitCategory>> benefitCategoryResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<BenefitCategory>>>(){});
                    if(benefitCategoryResponse.status) {
                        if(null != benefitCategoryResponse.data) {
                            categories = benefitCategoryResponse.data;
                        } else {
                            throw new ServerDataException(benefitCategoryResponse.message);
                        }
                    } else {
                        throw new ServerDataException(benefitCategoryResponse.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return categories;
    }


    /**
     * Returns a non-null list on success. A false status or null data throws. strStart is sent as
     * given, with no parsing or range check here.
     */
    public List<Benefit> getBenefits(Activity activity, String IDClub, String IDCat, String IDMember, String strStart) throws IOException, TimeOutException, ServerDataException{
        List<Benefit> benefits = null;
        if(activity != null){
            ClubApplication ca = (ClubApplication) activity.getApplication();
            ClubContext context = ca.getContext();
            try {
                String token = TokenHelper.getToken(this);
                // Order matters and every argument is a String. It runs current club id, category,
                // IDClub, member, the context's user id, then start. Two club ids are sent: the
                // context's and the parameter.
                String response = proxy.getBenefit(
                        serverActionBenefits,
                        context.getCurrentIdClub(),
                        IDCat ,
                        IDClub, IDMember,
                        context.getKeyParamWSUserId(), strStart,
                        "38", serverDeviceValue,
                        context.getUserType(), token
                );
                if(null != response && !TextUtils.isEmpty(response) && null != mMapper) {
                    ClubServerResponse<List<Benefit>> benefitResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<Benefit>>>(){});
                    if(benefitResponse.status && null != benefitResponse.data) {
                        benefits = benefitResponse.data;
                    } else {
                        throw new ServerDataException(benefitResponse.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return benefits;
    }

    /**
     * Same contract as getClasifiedConfiguration: only a false status throws, and an empty list
     * yields null.
     */
    public MissingObjConfig getMissingObjConfiguration(Activity activity,
                                                       String IDClub) throws IOException,
            TimeOutException, ServerDataException{
        MissingObjConfig missingObjConfig = null;
        if(activity != null){
            ClubApplication ca = (ClubApplication) activity.getApplication();
            ClubContext context = ca.getContext();
            try {
                String token = TokenHelper.getToken(this);
                String response = proxy.getServerMemberUserAction(
                        serverMissingObjConfig,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        IDClub ,
                        "38",
                        serverDeviceValue,
                        context.getUserType(),
                        token);
                if(null != response && !TextUtils.isEmpty(response) && null != mMapper) {
                    ClubServerResponse<List<MissingObjConfig>> missingObjListResponse =
                            mMapper.readValue(response,
                                    new TypeReference<ClubServerResponse<List<MissingObjConfig>>>(){});
                    if(!missingObjListResponse.status) {
                        throw new ServerDataException(missingObjListResponse.message);
                    }
                    if(null != missingObjListResponse.data &&
                            missingObjListResponse.data.size() > 0) {
                        missingObjConfig =  missingObjListResponse.data.get(0);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return missingObjConfig;
    }

    /**
     * Same contract as getCategoriesBenefit: null data throws, so success always returns a list.
     */
    public List<MissingObjCategory> getCategoriesMissingObj(Activity activity,
                                                            String IDMember) throws IOException,
            TimeOutException, ServerDataException {
        List<MissingObjCategory> categories = null;
        if(activity != null){
            ClubApplication ca = (ClubApplication) activity.getApplication();
            ClubContext context = ca.getContext();
            try {
                String token = TokenHelper.getToken(this);
                String response = proxy.getServerMemberUserAction(
                        serverActionCategoryMissing,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        IDMember ,
                        "38",
                        serverDeviceValue,
                        context.getUserType(),
                        token);

                if(null != response && !TextUtils.isEmpty(response) && null != mMapper) {
                    ClubServerResponse<List<MissingObjCategory>> missingObjecategoryResponse =
                            mMapper.readValue(response,
                                    new TypeReference<ClubServerResponse<List<MissingObjCategory>>>(){});
                    if(missingObjecategoryResponse.status) {
                        if(null != missingObjecategoryResponse.data) {
                            categories = missingObjecategoryResponse.data;
                        } else {
                            throw new ServerDataException(missingObjecategoryResponse.message);
                        }
                    } else {
                        throw new ServerDataException(missingObjecategoryResponse.message);
                    }

                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return categories;
    }

    /**
     * Same argument order and contract as getBenefits, sent through getMissingObj instead.
     */
    public List<MissingObj> getMissingObj(Activity activity, String IDClub,
                                          String IDCat, String IDMember,
                                          String strStart) throws IOException,
            TimeOutException, ServerDataException{
        List<MissingObj> missingObjs = null;
        if(activity != null){
            ClubApplication ca = (ClubApplication) activity.getApplication();
            ClubContext context = ca.getContext();
            try {
                String token = TokenHelper.getToken(this);
                String response = proxy.getMissingObj(
                        serverActionMissingObj,
                        context.getCurrentIdClub(),
                        IDCat ,
                        IDClub, IDMember,
                        context.getKeyParamWSUserId(), strStart,
                        "38", serverDeviceValue,
                        context.getUserType(), token
                );
                if(null != response && !TextUtils.isEmpty(response) && null != mMapper) {
                    ClubServerResponse<List<MissingObj>> missingObjResponse =
                            mMapper.readValue(response,
                                    new TypeReference<ClubServerResponse<List<MissingObj>>>(){});
                    if(missingObjResponse.status && null != missingObjResponse.data) {
                        missingObjs = missingObjResponse.data;
                    } else {
                        throw new ServerDataException(missingObjResponse.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return missingObjs;
    }

    /**
     * Throws when data is null even with a true status. An empty list is returned as is.
     */
    public List<MissingObj> getMemberMissingRequests(Activity activity, String IDClub) throws IOException, TimeOutException, ServerDataException{
        List<MissingObj> missingObjs = null;
        if(activity != null){
            ClubApplication ca = (ClubApplication) activity.getApplication();
            ClubContext context = ca.getContext();
            try {
                String token = TokenHelper.getToken(this);
                String response = proxy.getServerMemberUserAction(
                        serverActionMissingUserObj,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        IDClub ,
                        "38",
                        serverDeviceValue,
                        context.getUserType(),
                        token);
                if(null != response && !TextUtils.isEmpty(response) && null != mMapper) {
                    ClubServerResponse<List<MissingObj>> userMissingObjResponse =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<MissingObj>>>(){});
                    if(userMissingObjResponse.status && null != userMissingObjResponse.data) {
                        missingObjs = userMissingObjResponse.data;
                    } else {
                        throw new ServerDataException(userMissingObjResponse.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return missingObjs;
    }

    //************************************** PERSONAL DOCUMENTS **************************************
    public List<ClubFilePersonalDocument> getPersonalDocuments(Activity _context, String idMember) throws IOException, TimeOutException, ServerDataException {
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

                resultJson = proxy.getServerMemberUserAction(serverActionPersonalDocuments, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), idMember, "38", serverDeviceValue, cContext.getUserType(), token);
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
    public JobVacancyConfig getJobObjConfiguration(Activity _context, String idMember) throws IOException, TimeOutException, ServerDataException {
        // Returns only the first configuration in the list. Unlike getParkingConfig, an empty or
        // null list with status true does not throw. It falls through and returns null.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<JobVacancyConfig>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerMemberUserAction(serverJobsConfig, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), idMember, "38", serverDeviceValue, cContext.getUserType(), token);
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
    public List<JobVacancy> getJobsUser(Activity _context, String idMember) throws IOException, TimeOutException, ServerDataException {
        // On status true, resp.data is returned as is and may be null, so callers must handle null
        // as well as an empty list.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<JobVacancy>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerMemberUserAction(serverGetJobs, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), idMember, "38", serverDeviceValue, cContext.getUserType(), token);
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
    public ClubServerResponse removeHotelGuest(Activity _context, String guestName, String idMember, String typeDocument, String nroDocument, String nroPhone)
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
                        cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), idMember, "38", serverDeviceValue, cContext.getUserType(), token);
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
    public List<ClubSectionDoor> getDoors(Activity _context, String query) throws IOException, TimeOutException, ServerDataException {
        // Uses the query action, so the request carries no user id, only club, action, device
        // value and user type. Null data on success is an error.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<ClubSectionDoor>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerQueryAction(serverActionDoors, cContext.getCurrentIdClub(), query, "38", serverDeviceValue, cContext.getUserType(), token);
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
    public List<ClubReqVehicle> getVehicles(Activity _context, String plate) throws IOException, TimeOutException, ServerDataException {
        // Uses the plate action and sends no user id. Null data with status true raises
        // ServerDataException.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<ClubReqVehicle>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerPlateAction(serverActionGetReqVehicles, cContext.getCurrentIdClub(), plate, "38", serverDeviceValue, cContext.getUserType(), token);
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
    public List<ClubMemberVehicle> getVehiclesMember(Activity _context, String idMember) throws IOException, TimeOutException, ServerDataException {
        // On success resp.data is returned unchecked, so null is possible.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<ClubMemberVehicle>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerMemberUserAction(serverGetVehicles, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), idMember, "38", serverDeviceValue, cContext.getUserType(), token);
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
    public ClubVotingConfig getConfigVoting(Activity _context, String idMember) throws IOException, TimeOutException, ServerDataException {
        // Both error paths prefix the server message with serverErrorResponse and a space, unlike
        // most methods here, which pass the server message alone. Only the first element is used,
        // and a null or empty list throws.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<ClubVotingConfig>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerMemberUserAction(serverActionVotingConfig, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), idMember, "38", serverDeviceValue, cContext.getUserType(), token);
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
    public List<ClubDiagnosic> getDiagnosic(Activity _context, String idMember) throws IOException, TimeOutException, ServerDataException {
        // On success resp.data is returned unchecked, so null is possible.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<ClubDiagnosic>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerMemberUserAction(serverActionGetDiagnosicFields, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), idMember, "38", serverDeviceValue, cContext.getUserType(), token);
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
        // userService fills the slot other methods use for idMember. Only the first element is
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
    public List<ClubWorkingToolResponse> getWorkingTools(Activity _context, String idMember) throws IOException, TimeOutException, ServerDataException {
        // On success resp.data is returned unchecked, so null is possible.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<ClubWorkingToolResponse>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerMemberUserAction(actionWorkingTools, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), idMember, "38", serverDeviceValue, cContext.getUserType(), token);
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
    public ClubScorePollConfig getConfigScoringPoll(Activity _context, String idMember) throws IOException, TimeOutException, ServerDataException {
        // Same contract as getConfigVoting: messages prefixed with serverErrorResponse, first
        // element only, and a null or empty list throws.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<ClubScorePollConfig>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerMemberUserAction(serverActionGetConfigScorePoll, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), idMember, "38", serverDeviceValue, cContext.getUserType(), token);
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
    public List<ClubScorePollResponse> getScorePoll(Activity _context, String idMember) throws IOException, TimeOutException, ServerDataException {
        // On success resp.data is returned unchecked, so null is possible.
        if (_context != null) {
            ClubContext cContext = ((ClubApplication) _context.getApplication()).getContext();
            ClubServerResponse<List<ClubScorePollResponse>> resp;
            try {
                String resultJson = "";
                String token = TokenHelper.getToken(this);

                resultJson = proxy.getServerMemberUserAction(serverActionGetScorePoll, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), idMember, "38", serverDeviceValue, cContext.getUserType(), token);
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

    /**
     * Returns the routes for tag and section. Returns null when activity is null, the body is
     * empty, the mapper is unset or the JSON is malformed. Throws ServerDataException when status
     * is false or data is null.
     */
    public List<ClubRoute> getRoutes(Activity activity, String tag, String section) throws IOException, TimeOutException, ServerDataException {
        if(activity!=null){
            final ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();
            try {
                final ClubServerResponse response;

                // A token is fetched for every request and sent as the last argument.
                String strToken=TokenHelper.getToken(this);

                // "38" is the value that postLocalNotifications posts under the serverAppVersion
                // key. It is repeated literally in every request, so changing it means changing
                // each call.
                String strResponse = proxy.getServerMemberUserActionTag(serverActionGetRoutes,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        tag,
                        section,
                        "38",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        strToken);

                // TextUtils.isEmpty already covers null. Either way an empty body yields null, not
                // an exception.
                if(strResponse!=null && !TextUtils.isEmpty(strResponse)) {

                    if (mMapper!=null) {
                        // The anonymous TypeReference subclass keeps the generic element type at
                        // runtime. With a plain class, Jackson would fill the list with maps, and
                        // the cast below would fail only when elements are read.
                        response = mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<List<ClubRoute>>>() {});
                        if(response.status){

                            if(response.data==null){
                                throw new ServerDataException(response.message);
                            }

                            // Unchecked cast because ClubServerResponse is used raw; it holds
                            // because of the TypeReference above.
                            List<ClubRoute> list =(List<ClubRoute>)response.data;

                            return list;
                        }else {

                            throw new ServerDataException(response.message);

                        }

                    }
                }


            } catch (JsonProcessingException e) {

                // JsonProcessingException extends IOException, so this clause must stay before the
                // IOException one. Moving it would turn malformed JSON into a rethrown IOException
                // instead of a logged null result.
                Log.d("json_Error",e.toString());
            } catch (IOException ioException){

                // Network errors reach the caller unchanged.
                throw ioException;
            } catch (ServerDataException customException){

                // Caught separately so it is not rewrapped as TimeOutException by the clause
                // below.
                throw customException;
            }catch (Exception e){

                // Everything else is reported as a timeout, including runtime errors from
                // TokenHelper, the proxy or the casts.
                throw new TimeOutException();
            }
        }
        // Reached on a null activity, an empty body, a null mapper or malformed JSON.
        return null;
    }

    /**
     * Same contract as getRoutes, for the members of one route; idRoute and idMember are passed
     * through unchecked.
     */
    public List<ClubRoute> getPersonsRoute(Activity activity, String idRoute, String idMember) throws IOException, TimeOutException, ServerDataException {
        if(activity!=null){
            final ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();
            try {
                final ClubServerResponse response;
                String strResponse;

                String strToken=TokenHelper.getToken(this);

                strResponse = proxy.getServerMemberUserActionRoute(serverActionGetUsersRoute,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        idRoute,
                        idMember,
                        "38",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        strToken);

                if(strResponse!=null && !TextUtils.isEmpty(strResponse)) {

                    if (mMapper!=null) {
                        response = mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<List<ClubRoute>>>() {});
                        if(response.status){

                            if(response.data==null){
                                throw new ServerDataException(response.message);
                            }

                            List<ClubRoute> list =(List<ClubRoute>)response.data;

                            return list;

                        }else {

                            throw new ServerDataException(response.message);

                        }

                    }

                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());

            } catch (IOException ioException){

                throw ioException;

            } catch (ServerDataException customException){

                throw customException;

            }catch (Exception e){

                throw new TimeOutException();

            }
        }
        return null;
    }

    /**
     * Unlike getRoutes, a successful status with null data returns null instead of throwing.
     */
    public List<ClubLocalNotification> getLocalNotification(Context context, String idMember) throws IOException, TimeOutException, ServerDataException {

        if (context!=null){
            // The application context must be a ClubApplication; otherwise the ClassCastException
            // surfaces as TimeOutException.
            final ClubContext clubContext = ((ClubApplication)context.getApplicationContext()).getContext();
            try {
                final ClubServerResponse response;
                String strResponse;

                String strToken=TokenHelper.getToken(this);

                strResponse = proxy.getServerMemberUserAction(serverActionGetLocalNotification,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        idMember,
                        "38",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        strToken);

                if(strResponse!=null && !TextUtils.isEmpty(strResponse)) {

                    if (mMapper!=null) {

                        response = mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<List<ClubLocalNotification>>>() {});
                        if(response.status){
                            List<ClubLocalNotification> list;
                            list =(List<ClubLocalNotification>)response.data;
                            return list;
                        }else {
                            throw new ServerDataException(response.message);
                        }
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());

            } catch (IOException ioException) {

                throw ioException;

            } catch (ServerDataException customException) {

                throw customException;

            }catch (Exception e) {

                throw new TimeOutException();

            }
        }
        return null;
    }

    /**
     * Posts the values of lstNotifications and returns the server's per-notification flags. A
     * failed status or missing data returns null rather than throwing. context is used without a
     * null check, so a null context or list ends as TimeOutException.
     */
    public List<ClubFlagLocalNotification> postLocalNotifications(Context context, List<ClubLocalNotification> lstNotifications) throws IOException, TimeOutException, ServerDataException {
        try {

            String strToken;
            final ClubServerResponse response;
            String idNotifications;
            strToken=TokenHelper.getToken(this);

            ClubContext clubContext = ((ClubApplication) context.getApplicationContext()).getContext();

            // LinkedMultiValueMap keeps insertion order and allows several values per key, so
            // adding a key twice sends both values rather than replacing the first.
            final MultiValueMap<String, Object> parts = new LinkedMultiValueMap<String, Object>();
            parts.add("action", setFlagsAction);

            // Builds a JSON-like array of the notification values
            idNotifications = "[";

            // Values are joined unquoted: 4, 17 and 9 give "[4,17,9]", and an empty list gives
            // "[]". A comma goes in whenever the text already holds more than the opening bracket.
            for(ClubLocalNotification notification:lstNotifications){
                if(!idNotifications.equals("[")){
                    idNotifications = idNotifications+",";
                }
                idNotifications = idNotifications + notification.getNotificationValue();
            }

            idNotifications = idNotifications + "]";

            // The member id comes from the stored member info, not from a parameter, and is sent
            // under the key returned by getKeyParamWSUserId.
            parts.add(clubContext.getKeyParamWSUserId(), clubContext.getMemberInfo(null).idMember);
            // The whole bracketed string goes as one form value.
            parts.add("IDNotificacion", idNotifications);
            parts.add("IDClub", clubContext.getCurrentIdClub());
            parts.add(this.serverAppVersion, "38");
            parts.add(this.serverDevice, serverDeviceValue);
            parts.add(this.serverTypeApp, clubContext.getUserType());
            parts.add("TokenID",strToken);

            String strResponse=proxy.setServerPost(parts);

            if(!TextUtils.isEmpty(strResponse)) {

                if (mMapper!=null) {

                    response = mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<ClubResponseFlagNotification>>() {});
                    // Both status and data must hold; respNot itself may still be null.
                    if(response.status && response.data != null) {
                        return ((ClubResponseFlagNotification)response.data).respNot;
                    }else {
                        return null;
                    }
                }
            }

        } catch (JsonProcessingException e) {

            Log.d("json_Error",e.toString());
            // Unlike the getters, malformed JSON here becomes a ServerDataException with a fixed
            // user-facing message instead of a null result. This clause stays before the
            // IOException one for the same reason as in getRoutes.
            throw new ServerDataException("La respuesta está mal formateada");

        } catch (ServerDataException ex){
            throw ex;

        } catch (IOException ex){
            throw ex;

        } catch (Exception e) {

            throw new TimeOutException();

        }

        // Reached when the body is empty or the mapper is unset.
        return null;
    }

    /**
     * Fetches the labels and stores them through LabelManager. The returned value is null on every
     * path, and no exception leaves the method; failures are only logged or ignored.
     */
    public ClubServerResponse getLabelsApp(Activity activity){
        if(activity!=null){
            final ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();
            try {
                final ClubServerResponse response;
                String strResponse;

                String strToken=TokenHelper.getToken(this);

                strResponse = proxy.getServerAction(serverActionLabels,
                        clubContext.getCurrentIdClub(),
                        "38",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        strToken);

                if(strResponse!=null && !TextUtils.isEmpty(strResponse)) {

                    if (mMapper!=null) {
                        // Raw TypeReference leaves data as generic maps. Here it is only checked
                        // for null, because the whole body is what gets saved.
                        response = mMapper.readValue(strResponse, new TypeReference<ClubServerResponse>() {});
                        if(response.status){
                            if(response.data!=null){
                                // Saves the full response string, envelope included, not just
                                // data.
                                LabelManager.getInstance().saveFile(activity, strResponse);
                            }else {
                                // These ServerDataExceptions are caught by the generic clause
                                // below and only logged.
                                throw new ServerDataException(response.message);
                            }
                        }else {
                            throw new ServerDataException(response.message);
                        }
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());

            } catch (IOException ioException){

            }catch (Exception e){
                Log.d("EXCEPTION",e.toString());
            }
        }
        return null;
    }

    //region Category FAQs

    public ClubFaqConfig getConfigFaqs(String strIdMember) throws IOException, TimeOutException, ServerDataException {
        // Uses the gContext field, not a parameter. A null gContext returns null without any
        // request.
        if(gContext!=null){
            final ClubContext clubContext=((ClubApplication)gContext.getApplicationContext()).getContext();
            try {
                final ClubServerResponse response;
                String strResponse;

                String strToken=TokenHelper.getToken(this);

                strResponse = proxy.getServerMemberUserAction(serverActionGetFaqConfig,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        strIdMember,
                        "38",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        strToken);

                if(strResponse!=null && !TextUtils.isEmpty(strResponse)) {
                    if (mMapper!=null) {
                        response = mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<List<ClubFaqConfig>>>() {});
                        // The server sends the config as a list; an empty list is treated like a
                        // failed status.
                        if(response.status && response.data != null && ((List) response.data).size() > 0){

                            // Only the first element is used; any further ones are dropped.
                            return (((List<ClubFaqConfig>) response.data).get(0));
                        }else {
                            throw new ServerDataException(response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException ioException){
                throw ioException;
            } catch (ServerDataException customException){
                throw customException;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Throws ServerDataException on a failed status or null data. Returns null when gContext or
     * the mapper is unset, the body is empty or the JSON is malformed.
     */
    public List<ClubFaqCategory> getCategoriesFaq(String strIdMember) throws IOException, TimeOutException, ServerDataException {
        if(gContext!=null){
            final ClubContext clubContext=((ClubApplication)gContext.getApplicationContext()).getContext();
            try {
                final ClubServerResponse response;
                String strResponse;

                String strToken=TokenHelper.getToken(this);

                strResponse = proxy.getServerMemberUserAction(serverActionCategoryFaq,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        strIdMember,
                        "38",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        strToken);

                if(strResponse!=null && !TextUtils.isEmpty(strResponse)) {
                    if (mMapper!=null) {
                        response = mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<List<ClubFaqCategory>>>() {});
                        if(response.status){
                            if(response.data != null){
                                return (List<ClubFaqCategory>) response.data;
                            }else {
                                throw new ServerDataException(response.message);
                            }
                        }else {
                            throw new ServerDataException(response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException ioException){
                throw ioException;
            } catch (ServerDataException customException){
                throw customException;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }
        return null;
    }

    public List<ClubFaqQuestion> getFaqQuestions(String strIdCategory, String strDate, String strIdMember) throws IOException, TimeOutException, ServerDataException {
        // strDate and strIdCategory are passed as given. The proxy call takes the date before the
        // category, the reverse of this method's parameters.
        if(gContext!=null){
            final ClubContext clubContext=((ClubApplication)gContext.getApplicationContext()).getContext();
            try {
                final ClubServerResponse response;
                String strResponse;

                String strToken=TokenHelper.getToken(this);

                strResponse = proxy.getFaqQuestion(serverActionGetQuestionsFaq,
                        clubContext.getCurrentIdClub(),
                        strDate,
                        strIdCategory,
                        clubContext.getKeyParamWSUserId(),
                        strIdMember,
                        "38",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        strToken);

                if(strResponse!=null && !TextUtils.isEmpty(strResponse)) {
                    if (mMapper!=null) {
                        response = mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<List<ClubFaqQuestion>>>() {});
                        if(response.status){
                            if(response.data != null){
                                return (List<ClubFaqQuestion>) response.data;
                            }else {
                                throw new ServerDataException(response.message);
                            }
                        }else {
                            throw new ServerDataException(response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException ioException){
                throw ioException;
            } catch (ServerDataException customException){
                throw customException;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }
        return null;
    }

    //endregion Category FAQs

    //region Movility
    public List<ClubMovility> getMovility(String idMember) throws IOException, TimeOutException, ServerDataException {
        // Same flow as getCategoriesFaq, except that null data with a true status is returned as
        // null.
        if(gContext!=null){
            final ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try {
                final ClubServerResponse response;
                String strToken=TokenHelper.getToken(this);

                String strResponse = proxy.getServerMemberUserAction(serverActionGetMovilityFields,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember,
                        "38",
                        serverDeviceValue,
                        context.getUserType(),
                        strToken);

                if(strResponse!=null && !TextUtils.isEmpty(strResponse)) {
                    if (mMapper!=null) {
                        response = mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<List<ClubMovility>>>() {});
                        if(response.status){
                            List<ClubMovility> list =(List<ClubMovility>)response.data;
                            return list;
                        }else {
                            throw new ServerDataException(response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException ioException){
                throw ioException;
            } catch (ServerDataException customException){
                throw customException;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }
        return null;
    }
    //endregion Movility

    //region Acknowledge
    public ClubAcknowledgeConfig getAcknowledge(String strIdMember) throws IOException, TimeOutException, ServerDataException {
        // Same first-element rule as getConfigFaqs: an empty list throws ServerDataException with
        // the server's message.
        if(gContext!=null){
            final ClubContext clubContext=((ClubApplication)gContext.getApplicationContext()).getContext();
            try {
                final ClubServerResponse response;
                String strResponse;

                String strToken=TokenHelper.getToken(this);

                strResponse = proxy.getServerMemberUserAction(serverGetAknowledge,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        strIdMember,
                        "38",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        strToken);

                if(strResponse!=null && !TextUtils.isEmpty(strResponse)) {
                    if (mMapper!=null) {
                        response = mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<List<ClubAcknowledgeConfig>>>() {});
                        if(response.status && response.data != null && ((List) response.data).size() > 0){

                            return (((List<ClubAcknowledgeConfig>) response.data).get(0));
                        }else {
                            throw new ServerDataException(response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException ioException){
                throw ioException;
            } catch (ServerDataException customException){
                throw customException;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * filter is forwarded unchanged as an extra request value. Otherwise this has the same
     * contract as getCategoriesFaq.
     */
    public List<ClubAcknowledgeCategory> getAcknowledgeCategories(String idMember, String filter) throws IOException, TimeOutException, ServerDataException {
        if(gContext!=null){
            final ClubContext clubContext=((ClubApplication)gContext.getApplicationContext()).getContext();
            try {
                final ClubServerResponse response;
                String strResponse;

                String strToken=TokenHelper.getToken(this);

                strResponse = proxy.getServerMemberAknowledgeAction(serverGetCategoryAknowledge,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        idMember,
                        filter,
                        "38",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        strToken);

                if(strResponse!=null && !TextUtils.isEmpty(strResponse)) {

                    if (mMapper!=null) {
                        response = mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<List<ClubAcknowledgeCategory>>>() {});
                        if(response.status){
                            if(response.data != null){
                                return (List<ClubAcknowledgeCategory>) response.data;
                            }else {
                                throw new ServerDataException(response.message);
                            }
                        }else {
                            throw new ServerDataException(response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException ioException){
                throw ioException;
            } catch (ServerDataException customException){
                throw customException;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Same contract as getCategoriesFaq.
     */
    public List<ClubAcknowledgeGroup> getAcknowledgeGroups(String idMember) throws IOException, TimeOutException, ServerDataException {
        if(gContext!=null){
            final ClubContext clubContext=((ClubApplication)gContext.getApplicationContext()).getContext();
            try {
                final ClubServerResponse response;
                String strResponse;

                String strToken=TokenHelper.getToken(this);

                strResponse = proxy.getServerMemberUserAction(serverGetAknowledgeGroup,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        idMember,
                        "38",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        strToken);

                if(strResponse!=null && !TextUtils.isEmpty(strResponse)) {
                    if (mMapper!=null) {
                        response = mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<List<ClubAcknowledgeGroup>>>() {});
                        if(response.status){
                            if(response.data != null){
                                return (List<ClubAcknowledgeGroup>) response.data;
                            }else {
                                throw new ServerDataException(response.message);
                            }
                        }else {
                            throw new ServerDataException(response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException ioException){
                throw ioException;
            } catch (ServerDataException customException){
                throw customException;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Same contract as getCategoriesFaq.
     */
    public List<ClubAcknowledgeHistory> getAcknowledgeHistory(String idMember) throws IOException, TimeOutException, ServerDataException {
        if(gContext!=null){
            final ClubContext clubContext=((ClubApplication)gContext.getApplicationContext()).getContext();
            try {
                final ClubServerResponse response;
                String strResponse;

                String strToken=TokenHelper.getToken(this);

                strResponse = proxy.getServerMemberUserAction(serverActionAcknowledgeHistory,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        idMember,
                        "38",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        strToken);

                if(strResponse!=null && !TextUtils.isEmpty(strResponse)) {

                    if (mMapper!=null) {
                        response = mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<List<ClubAcknowledgeHistory>>>() {});
                        if(response.status){

                            if(response.data != null){
                                return (List<ClubAcknowledgeHistory>) response.data;
                            }else {
                                throw new ServerDataException(response.message);
                            }
                        }else {
                            throw new ServerDataException(response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException ioException){
                throw ioException;
            } catch (ServerDataException customException){
                throw customException;
            }catch (Exception e){
                throw new TimeOutException();
            }
        }
        return null;
    }
    //endregion

    //region ReservationsTurn
    public List<ClubResTurnType> getReservationsTurn(String idMember, String date, String idGroup) throws IOException, TimeOutException, ServerDataException {

        // date and idGroup are forwarded as given; no format check happens on this side.
        if (gContext!=null){
            final ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            try {
                final ClubServerResponse response;
                String strResponse;

                String strToken=TokenHelper.getToken(this);

                strResponse = proxy.getServerDateReservationValidateAction(serverActionGetReservationsTurnTypes,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        idMember,
                        date,
                        idGroup,
                        "38",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        strToken);

                if(strResponse!=null && !TextUtils.isEmpty(strResponse)) {

                    if (mMapper!=null) {

                        response = mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<List<ClubResTurnType>>>() {});
                        if(response.status){
                            List<ClubResTurnType> list;
                            // Null data with a true status is returned as null, not thrown.
                            list =(List<ClubResTurnType>)response.data;
                            return list;
                        }else {
                            throw new ServerDataException(response.message);
                        }
                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());

            } catch (IOException ioException) {
                throw ioException;

            } catch (ServerDataException customException) {
                throw customException;

            }catch (Exception e) {
                throw new TimeOutException();

            }
        }
        return null;
    }


    /**
     * Retrieves the Pasalapagina information of the current user.
     *
     * @param idMember
     * @return Object
     * @throws IOException
     * @throws TimeOutException
     */

    public PasalapaginaInfo getPasalapaginaIngo(String idMember) throws IOException, TimeOutException {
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
            String serverResponse = proxy.getServerMemberUserAction(this.serverActionGetPasalapaginaInfo, club, user, idMember, "38", serverDeviceValue, clubContext.getUserType(), stringToken);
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
    public List<ServiceCharacteristics> getCharacteristicsServiceReservation(String HourElementCode, String service, String regionDate, String idMember) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String stringToken = TokenHelper.getToken(this);

                String serverResponse = proxy.getHourElementAction(servergetActionServicesReservation, clubContext.getCurrentIdClub(), HourElementCode, service, regionDate, "38", serverDeviceValue, clubContext.getUserType(), stringToken, clubContext.getKeyParamWSUserId(), idMember);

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
     * Reads the club-level payment configuration; no user id is sent. Only the first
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
        } catch (ServerDataException ex) {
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
    public void getContactsRegisterHistory(String idMember) throws IOException, TimeOutException, ServerDataException  {
        if (gContext == null)
            return;

        ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
        ClubContext clubContext = clubApplication.getContext();

        try {

            String stringToken = TokenHelper.getToken(this);

            String club = clubContext.getCurrentIdClub();
            String user = clubContext.getKeyParamWSUserId();
            String serverResponse = proxy.getServerMemberUserAction(this.serverActionGetContactsRegisterHistory, club, user , idMember, "38", serverDeviceValue, clubContext.getUserType(), stringToken);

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
            throw ex;
        } catch (IOException ex) {
            throw ex;
        } catch (ServerDataException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new TimeOutException();
        }
    }

    /**
     * Same flow as getContactsRegisterHistory, but the result goes to clubContext.writeDiagnosic.
     */
    public void getDiagnosicHistory(String idMember) throws IOException, TimeOutException, ServerDataException  {
        if (gContext == null)
            return;

        ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
        ClubContext clubContext = clubApplication.getContext();

        try {

            String stringToken = TokenHelper.getToken(this);

            String club = clubContext.getCurrentIdClub();
            String user = clubContext.getKeyParamWSUserId();
            String serverResponse = proxy.getServerMemberUserAction(this.serverActionGetDiagnosicHistory, club, user, idMember, "38", serverDeviceValue, clubContext.getUserType(), stringToken);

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
            throw ex;
        } catch (IOException ex) {
            throw ex;
        } catch (ServerDataException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new TimeOutException();
        }
    }

    /**
     * Returns the first vaccine configuration entry. A false status throws ServerDataException
     * with the server message only. Empty or null data gives null.
     */
    public ClubVaccineConfiguration getConfigVaccine(String idMember) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String stringToken = TokenHelper.getToken(this);

                String user = clubContext.getKeyParamWSUserId();

                String serverResponse = proxy.getServerMemberUserAction(this.serverActionGetConfigVaccine, clubContext.getCurrentIdClub(), user , idMember, "38", serverDeviceValue, clubContext.getUserType(), stringToken);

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
    public ClubVaccineUserInformation getInfoUserVaccine(String idMember) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String stringToken = TokenHelper.getToken(this);

                String user = clubContext.getKeyParamWSUserId();

                String serverResponse = proxy.getServerMemberUserAction(this.serverActionGetInfoUserVaccine, clubContext.getCurrentIdClub(), user , idMember, "38", serverDeviceValue, clubContext.getUserType(), stringToken);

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
     * Club-wide list, so no user id is sent. A false status throws with the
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
    public List<ClubCandidate> getCandidates(String idMember) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String stringToken = TokenHelper.getToken(this);

                String user = clubContext.getKeyParamWSUserId();

                String serverResponse = proxy.getServerMemberUserAction(this.serverActionGetCandidates, clubContext.getCurrentIdClub(), user , idMember, "38", serverDeviceValue, clubContext.getUserType(), stringToken);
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
    public ClubLaborConfiguration getConfigLabor(String idMember) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String stringToken = TokenHelper.getToken(this);
                String user = clubContext.getKeyParamWSUserId();

                String serverResponse = proxy.getServerMemberUserAction(this.serverActionGetConfigLabor, clubContext.getCurrentIdClub(), user, idMember, "38", serverDeviceValue, clubContext.getUserType(), stringToken);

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
    public String getLaborEndDate(String idConfig, String monthData, String idMember) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();
            try {

                String stringToken = TokenHelper.getToken(this);
                String user = clubContext.getKeyParamWSUserId();

                String serverResponse = proxy.getLaborEndDate(this.serverActionGetEndDateLabor, clubContext.getCurrentIdClub(), user, idConfig, monthData, idMember, "38", serverDeviceValue, clubContext.getUserType(), stringToken);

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
    public ClubLaborMyPermissions getLaborMyPermissions(String idMember) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String stringToken = TokenHelper.getToken(this);
                String user = clubContext.getKeyParamWSUserId();

                String serverResponse = proxy.getServerMemberUserAction(this.serverActionGetMyPermissionsLabor, clubContext.getCurrentIdClub(), user, idMember, "38", serverDeviceValue, clubContext.getUserType(), stringToken);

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
    public List<DeliveryMen> getDeliveryMenList(String actionToExecute, String laborConfigId, String idMember) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {

                String stringToken = TokenHelper.getToken(this);
                String user = clubContext.getKeyParamWSUserId();

                // Uses getServerMemberUserActionTag, the only call here that sends an extra tag
                // value alongside user and idMember.
                String serverResponse = proxy.getServerMemberUserActionTag(actionToExecute, clubContext.getCurrentIdClub(), user, laborConfigId, idMember, "38", serverDeviceValue, clubContext.getUserType(), stringToken);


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
