package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.Classified;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedCategory;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelConfig;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelGuess;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelMemReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResponse;
import clubs.zerotwo.com.miclubapp.wrappers.notifications.ClubNotification;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationRes;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolAuth;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.MultiValueMap;

/**
 * Client for the club web service. Every call sends the club id, the literal "38", the device
 * value, the user type and a fresh token. It parses the JSON reply into ClubServerResponse and
 * turns failures into one of three outcomes: an IOException, a ServerDataException or a
 * TimeOutException.
 */
public class ClubServiceClient {

	/**
	 * When this is null, every method skips parsing and returns null, even if the server replied.
	 */
	private ObjectMapper mMapper;

	ClubServiceRestPort proxy;

	/**
	 * Only getDeliveryConfig, deleteDelivery and getConfigHotel read this. While it is null they
	 * return null without calling the server.
	 */
	Context gContext;

	/**
	 * This is sent as the device parameter value; serverDevice is the key it goes under in POST
	 * bodies.
	 */
	String serverDeviceValue;
	String serverDevice;
	/**
	 * Used as the POST key that carries the literal "38". GET calls pass the same literal
	 * positionally.
	 */
	String serverAppVersion;
	String serverTypeApp;
	String serverActionAuthsMember;
	String serverActionSchoolDelete;
	String serverActionSchoolValidate;
	String serverActionConfHotel;
	String serverActionGuestHotel;
	/**
	 * Prefix of most ServerDataException messages. getConfigHotel, getRoomsAvalaible,
	 * getClassifieds and closeSession leave it out.
	 */
	String serverErrorResponse;
	String serverActionRoomsHotel;
	String serverActionHotelResMember;
	String serverActionMemberNotification;
	String serverActionCategoryClassifieds;
	String serverActionClassifieds;
	String serverActionCloseSession;
	String serverActionValidatePayRes;
	/**
	 * Thrown for any exception not handled by the earlier catches, so a NullPointerException or
	 * ClassCastException also arrives as this, not only a timeout. Being a non-static inner class,
	 * an instance needs an enclosing ClubServiceClient.
	 */
	public class TimeOutException extends Exception {
	}
	/**
	 * Means the server answered and reported failure, or sent no usable data. The message carries
	 * the server's text.
	 */
	public class ServerDataException extends Exception{
		public ServerDataException (String errormessage){
			super(errormessage);
		}
	}
	/**
	 * Returns null when the activity is null, the reply is empty or null, mMapper is null, or the
	 * reply is not valid JSON.
	 */
	public ClubServerResponse validatePwd(final Activity context, String pwd, String token) throws IOException, TimeOutException, ServerDataException {
		if(context != null) {
			final ClubContext application = ((ClubApplication) context.getApplication()).getContext();
			try {
				// A token is fetched on every call and sent as the last parameter.
				final String tokenID = TokenHelper.getToken(this);
				final String result = proxy.schoolValidatePwd(serverActionSchoolValidate,
						application.getKeyParamWSUserId(), token, pwd, application.getCurrentIdClub(),
						"38", serverDeviceValue, application.getUserType(), tokenID);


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
			final ClubContext application = ((ClubApplication) context.getApplication()).getContext();
			try {
				final String tokenID = TokenHelper.getToken(this);
				final String result = proxy.getServerMemberAction(serverActionAuthsMember,
						application.getCurrentIdClub(), memberCode, "38", serverDeviceValue, application.getUserType(), tokenID);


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
			final ClubContext application = ((ClubApplication) context.getApplication()).getContext();
			try {
				final String tokenID = TokenHelper.getToken(this);
				final String result = proxy.schoolDeletePwd(serverActionSchoolDelete, id, token, application.getCurrentIdClub(),
						"38", serverDeviceValue, application.getUserType(), tokenID);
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
				final String serverDelivery = proxy.getServerAction(serverActionConfHotel,
						cc.getCurrentIdClub(), "38", serverDeviceValue, cc.getUserType(), tokenID);



				if (serverDelivery != null && !TextUtils.isEmpty(serverDelivery) && mMapper != null) {

					final ClubServerResponse<List<ClubHotelConfiguration>> res = mMapper.readValue(serverDelivery, new TypeReference<ClubServerResponse<List<ClubHotelConfiguration>>>() {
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
			final ClubContext application = ((ClubApplication) context.getApplication()).getContext();

			try {
				final String tokenID = TokenHelper.getToken(this);
				final String serverDelivery = proxy.getDateInitEndMemberAction(serverActionRoomsHotel,
						application.getCurrentIdClub(), dateI, dateO, idHotel,
						"38", serverDeviceValue, application.getUserType(), tokenID);


				if (serverDelivery != null && !TextUtils.isEmpty(serverDelivery) && mMapper != null) {

					final ClubServerResponse<List<ClubHotelResponse>> res = mMapper.readValue(serverDelivery, new TypeReference<ClubServerResponse<List<ClubHotelResponse>>>() {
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
			final ClubContext application = ((ClubApplication) context.getApplication()).getContext();
			try {
				final String tokenID = TokenHelper.getToken(this);
				final String result = proxy.getServerMemberAction(serverActionGuestHotel,
						application.getCurrentIdClub(), memberCode, "38", serverDeviceValue, application.getUserType(), tokenID);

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
				final ClubContext application = ((ClubApplication) context
						.getApplicationContext()).getContext();

				postParam.add("IDClub", application.getCurrentIdClub());
				postParam.add(serverAppVersion, "38");
				postParam.add(serverDevice, serverDeviceValue);
				postParam.add(serverTypeApp, application.getUserType());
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
			final ClubContext application = ((ClubApplication) context.getApplication()).getContext();
			try {
				final String tokenID = TokenHelper.getToken(this);
				final String serverDelivery = proxy.getServerMemberActionIdReservation(serverActionHotelResMember,
						application.getCurrentIdClub(), memberCode, codeHotel,
						"38", serverDeviceValue, application.getUserType(), tokenID);

				if (serverDelivery != null && !TextUtils.isEmpty(serverDelivery) && mMapper != null) {

					final ClubServerResponse<List<ClubHotelMemReservation>> res = mMapper.readValue(serverDelivery, new TypeReference<ClubServerResponse<List<ClubHotelMemReservation>>>() {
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
			final ClubContext application = ((ClubApplication) context.getApplication()).getContext();
			try {
				final String tokenID = TokenHelper.getToken(this);
				final String serverDelivery = proxy.getServerMemberAction(serverActionMemberNotification,
						application.getCurrentIdClub(), memberCode, "38",
						serverDeviceValue, application.getUserType(), tokenID);


				if (serverDelivery != null && !TextUtils.isEmpty(serverDelivery) && mMapper != null) {

					final ClubServerResponse<List<ClubNotification>> res = mMapper.readValue(serverDelivery, new TypeReference<ClubServerResponse<List<ClubNotification>>>() {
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
			final ClubContext application = ((ClubApplication) context
					.getApplicationContext()).getContext();

			postParam.add("IDClub", application.getCurrentIdClub());
			postParam.add(serverAppVersion, "38");
			postParam.add(serverDevice, serverDeviceValue);
			postParam.add(serverTypeApp, application.getUserType());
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
			final ClubContext application = ((ClubApplication) context.getApplication()).getContext();
			try {
				final String tokenID = TokenHelper.getToken(this);
				final String result = proxy.getServerAction(serverActionCategoryClassifieds, application.getCurrentIdClub(),
						"38", serverDeviceValue, application.getUserType(), tokenID);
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
			final ClubContext application = ((ClubApplication) context.getApplication()).getContext();
			try {
				final String tokenID = TokenHelper.getToken(this);
				final String result = proxy.getClassified(serverActionClassifieds, application.getCurrentIdClub(),categoryID,searchText,
						page,offset,
						"38", serverDeviceValue, application.getUserType(), tokenID);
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
			final ClubContext application = ((ClubApplication) context.getApplication()).getContext();

			try {
				final String tokenID = TokenHelper.getToken(this);
				final String serverDelivery = proxy.getServerMemberUserAction(serverActionCloseSession,
						application.getCurrentIdClub(), application.getKeyParamWSUserId(), hashCode,
						 "38", serverDeviceValue, application.getUserType(), tokenID);


				if (serverDelivery != null && !TextUtils.isEmpty(serverDelivery) && mMapper != null) {

					final ClubServerResponse<?> res = mMapper.readValue(serverDelivery, new TypeReference<ClubServerResponse<?>>() {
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
			final ClubContext application = ((ClubApplication) context.getApplication()).getContext();
			try {
				// Named tokenIDServer because the token parameter is a different value, sent in
				// its own position.
				final String tokenIDServer = TokenHelper.getToken(this);
				final String result = proxy.validatePayReservation(idRes, serverActionValidatePayRes,
						application.getCurrentIdClub(), token, "38",
						serverDeviceValue, application.getUserType(), tokenIDServer);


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
}
