package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.advertising.ClubAdResponse;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelDate;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelHour;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.OrderUser;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.ProductCategory;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchange;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeStory;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfBrand;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfField;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapDetail;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapGame;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfUser;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudent;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudentResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/*
 * Request methods that fetch fedegolf, delivery, advertising, exchange and school data from the server
 * and parse the responses.
 */
public class ClubServiceClient {
    /**
     * Prefix placed before the server message in every ServerDataException.
     */
    String serverErrorResponse;
    /**
     * Sent with every request, right after the "38" argument.
     */
    String serverDeviceValue;

    /**
     * Action names passed as the first argument to the proxy. These methods read them but never
     * assign them. The delivery methods take their action from the caller instead.
     */
    String serverActionAds;
    String serverActionClubExchange;
    String serverActionExchangeMember;

    String serverActionFedeField;
    String serverActionFedeBrand;
    String serverActionFedegolfCardUser;
    String serverActionFedeGamesHandicap;
    String serverActionFedeHandicap;
    String serverActionFedeDetailHandicap;

    String serverActionSchoolStudents;

    /**
     * When this is null, the request is still sent and the token still fetched. The body is then
     * ignored and the method returns null (0 for the handicap).
     */
    private ObjectMapper mMapper;
    ClubServiceRestPort proxy;
    Context gContext;

    /**
     * Both exceptions are inner, non-static classes, so creating one outside an instance method
     * needs an enclosing client, as in client.new TimeOutException(). TimeOutException is thrown
     * for any unexpected failure, not only timeouts.
     */
    public class TimeOutException extends Exception {}
    public class ServerDataException extends Exception {
        /**
         * The argument becomes the exception message. Every throw in this class passes the
         * prefixed server text.
         */
        public ServerDataException(String stringResId) {
            super(stringResId);
        }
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


}
