package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessResponse;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.ClubToken;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.Benefit;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.BenefitCategory;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedConfig;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailConfig;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailType;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObj;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjCategory;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjConfig;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNewsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Client for the club server's JSON endpoints. Every call sends the same literal "38" as the
 * version value, plus the device value and the user type, and parses a ClubServerResponse
 * envelope. A null return means one of four things: no activity, an empty response, a null
 * mMapper, or JSON that failed to parse. Server-side refusals arrive as ServerDataException
 * instead.
 */
public class ClubServiceClient {
    ClubServiceRestPort proxy;
    String serverAppVersion;
    String serverDevice;
    String serverDeviceValue;
    String serverTypeApp;
    String serverActionSearchTag;
    String serverActionGetNewsConfig;
    String serverActionBenefits;
    String serverActionCategoryBenefits;
    String serverActionCategoryMissing;
    String serverActionMissingObj;
    String serverActionMissingUserObj;
    String serverClassifiedConfig;
    String serverGetContractorDynamic;
    String serverGetGuestDynamic;
    String serverGetMailConfig;
    String serverGetMailTypes;
    String serverMissingObjConfig;

    private ObjectMapper mMapper;
    String userToken;
    String pwdToken;
    String actionGetToken;

    /**
     * A non-static inner class, so code outside this client can only construct it through an
     * instance (client.new ServerDataException(msg)). The message is the server's own message and
     * may be null.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
    }

    /**
     * Carries no message or cause. Every exception that is not an IOException or
     * ServerDataException is rethrown as this, whatever its real origin.
     */
    public class TimeOutException extends Exception {}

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
                // An empty data list is not caught by this check. get(0) then throws
                // IndexOutOfBoundsException, which surfaces as TimeOutException rather than
                // ServerDataException.
                if (serverResponseToken.status && null != serverResponseToken.data
                        && null != serverResponseToken.data.get(0)) {
                    return serverResponseToken.data.get(0);
                } else {
                    // Thrown for a false status, null data or a null first element. The server's
                    // message is not used here.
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


}
