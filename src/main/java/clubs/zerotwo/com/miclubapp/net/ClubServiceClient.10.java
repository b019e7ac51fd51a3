package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.managers.LabelManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeCategory;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeConfig;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeGroup;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeHistory;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqCategory;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqConfig;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqQuestion;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubFlagLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubResponseFlagNotification;
import clubs.zerotwo.com.miclubapp.wrappers.movility.ClubMovility;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResTurnType;
import clubs.zerotwo.com.miclubapp.wrappers.routes.ClubRoute;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Thin client over ClubServiceRestPort. Most calls send the club id, member key, the literal "38",
 * device and user type, plus a token, and map the JSON envelope into ClubServerResponse. Every
 * getter can return null as well as throw, so callers must handle both.
 */
public class ClubServiceClient {

    /**
     * Returns raw response strings; a null or empty body makes the getters return null rather than
     * throw.
     */
    ClubServiceRestPort proxy;
    /**
     * While this is null no response is parsed, and the methods fall through to return null even
     * after a successful request.
     */
    private ObjectMapper mMapper;
    // Action names and request parameter keys sent to the server.
    String serverAppVersion,serverTypeApp,serverDevice,serverDeviceValue,
            serverActionCategoryFaq,serverActionLabels,serverActionAcknowledgeHistory,serverActionGetRoutes,
            serverActionGetUsersRoute,serverActionGetLocalNotification,setFlagsAction,
            serverGetAknowledgeGroup,serverGetAknowledge,serverGetCategoryAknowledge,
            serverActionGetQuestionsFaq,serverActionGetMovilityFields,serverActionGetFaqConfig,serverActionGetReservationsTurnTypes;
    /**
     * Context for the FAQ, movility, acknowledge and reservation calls. While it is null those
     * methods skip the request entirely and return null.
     */
    Context gContext;

    /**
     * Carries the server's message when the envelope reports failure or, in most getters, a
     * missing data field. It is also a non-static inner class.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String string) {
            super(string);
        }
    }

    /**
     * Thrown for any unexpected exception during the request or mapping, not only timeouts, e.g. a
     * ClassCastException or NullPointerException; no cause is attached. It is a non-static inner
     * class, so it can only be built with an enclosing ClubServiceClient.
     */
    public class TimeOutException extends Exception {}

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
    //endregion ReservationsTurn
}
